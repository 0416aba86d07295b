/*
 * Casts the error object it receives to Throwable and takes no further action; the FolderFragment
 * argument is not kept.
 */
package app.ui.browse;

import rx.functions.Action1;

public class SwipeErrorAction implements Action1 {

    public SwipeErrorAction(final FolderFragment fragment) {
    }

    @Override
    public void call(final Object throwable) {
        Throwable throwable1 = (Throwable) throwable;
    }

}
