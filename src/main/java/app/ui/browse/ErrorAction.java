/*
 * An Rx error callback that casts the delivered value to Throwable and does nothing else with it.
 */
package app.ui.browse;

import rx.functions.Action1;

public class ErrorAction implements Action1 {
        public ErrorAction(VideoListFragment fragment) {
        }

        @Override
        public void call(Object o) {
            // Errors are ignored
            Throwable t = (Throwable) o;
        }
    }
