package app.ui.browse;

import k.o.b_2;

/**
 * Error action for the VideoRemovedEvent subscription; the throwable is cast and discarded.
 */
public class ListErrorAction implements b_2 {

    public ListErrorAction(VideoListFragment fragment) {
    }

    @Override
    public void call(final Object throwable) {
        Throwable throwable1 = (Throwable)throwable;
    }
}
