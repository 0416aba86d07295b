/*
 * An RxJava error callback that takes an activity it never stores and discards every Throwable it
 * is given.
 */
package app.ui.handler;

import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;

import rx.functions.Action1;

public class DismissErrorAction implements Action1<Throwable> {

    public DismissErrorAction(final FolderInVideoActivity activity) {
    }

    @Override
    public void call(final Throwable throwable) {
        // errors are ignored
    }

}
