package app.ui.browse;

import k.o.b_2;

/**
 * Error action for the folder fragment; the throwable is cast and discarded.
 */
public class SwipeErrorAction implements b_2 {

    public SwipeErrorAction(final FolderFragment fragment) {
    }

    @Override
    public void call(final Object throwable) {
        Throwable throwable1 = (Throwable) throwable;
    }

}
