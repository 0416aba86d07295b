package app.ui.handler;

import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;

import k.o.b_2;

public class LogErrorAction implements b_2<Throwable> {

    public LogErrorAction(final FolderInVideoActivity activity) {
    }

    @Override
    public void call(final Throwable throwable) {
        // errors are ignored
    }

}
