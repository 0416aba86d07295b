package app.ui.browse;

import k.o.b_2;

/**
 * Discards any error passed in. The cast throws if o is not a Throwable.
 */
public class ErrorAction implements b_2 {
        public ErrorAction(VideoListFragment fragment) {
        }

        @Override
        public void call(Object o) {
            // Errors are ignored
            Throwable t = (Throwable) o;
        }
    }
