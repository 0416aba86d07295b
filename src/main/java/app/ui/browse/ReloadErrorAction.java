package app.ui.browse;

import k.o.b_2;

/**
 * Error action for the ListChangedEvent subscription; the throwable is cast and discarded.
 */
public class ReloadErrorAction implements b_2 {

    public ReloadErrorAction(VideoListFragment fragment) {
    }

    @Override
    public void call(final Object throwable) {
        Throwable throwable1 = (Throwable)throwable;
    }
}
