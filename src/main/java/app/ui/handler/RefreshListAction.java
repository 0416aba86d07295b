package app.ui.handler;

import app.event.FolderEvent;

import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;

import rx.functions.Action1;

public class RefreshListAction implements Action1<FolderEvent> {

    private final FolderInVideoActivity activity;

    public RefreshListAction(FolderInVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * The event's contents are never read; it only calls notifyDataSetChanged() on the activity's videoAdapter.
     */
    @Override
    public void call(FolderEvent event) {
        activity.videoAdapter.notifyDataSetChanged();
    }

}
