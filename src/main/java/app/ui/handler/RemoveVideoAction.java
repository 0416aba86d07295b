package app.ui.handler;

import app.event.VideoRemovedEvent;

import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;

import rx.functions.Action1;

public class RemoveVideoAction implements Action1<VideoRemovedEvent> {

    private final FolderInVideoActivity activity;

    public RemoveVideoAction(FolderInVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(VideoRemovedEvent event) {
        // The event carries the row; row 0 is the placeholder, so row p is videos.get(p - 1).
        activity.videos.remove(event.getVideo() - 1);
        // The list is handed back to the adapter before notifyDataSetChanged() is called.
        activity.updateVideoList();
        activity.videoAdapter.notifyDataSetChanged();
    }

}
