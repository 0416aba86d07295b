/*
 * An RxJava error callback whose activity argument is unused and which discards every Throwable
 * passed to it.
 */
package app.ui.handler;

import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;

import rx.functions.Action1;

public class LogErrorAction implements Action1<Throwable> {

    public LogErrorAction(final FolderInVideoActivity activity) {
    }

    @Override
    public void call(final Throwable throwable) {
        // errors are ignored
    }

}
