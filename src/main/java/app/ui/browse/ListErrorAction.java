/*
 * Handles errors of the VideoRemovedEvent subscription by casting the received object to Throwable
 * and taking no further action.
 */
package app.ui.browse;

import rx.functions.Action1;

public class ListErrorAction implements Action1 {

    public ListErrorAction(VideoListFragment fragment) {
    }

    @Override
    public void call(final Object throwable) {
        Throwable throwable1 = (Throwable)throwable;
    }
}
