package app.ui.browse;

import k.o.b_2;

/**
 * Error action for the FolderChangedEvent subscription; the throwable is cast and discarded.
 */
public class FragmentErrorAction implements b_2 {

    public FragmentErrorAction(VideoListFragment fragment) {
    }

    @Override
    public void call(final Object throwable) {
        Throwable throwable1 = (Throwable)throwable;
    }
}
