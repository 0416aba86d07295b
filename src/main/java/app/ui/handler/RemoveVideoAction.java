package app.ui.handler;

import app.event.VideoRemovedEvent;

import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;

import k.o.b_2;

public class RemoveVideoAction implements b_2<VideoRemovedEvent> {

    private final FolderInVideoActivity activity;

    public RemoveVideoAction(FolderInVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(VideoRemovedEvent event) {
        // Removal uses equals() on the event's video; if it is absent the list is left unchanged.
        activity.videos.remove(event.getVideo());
        // The list is handed back to the adapter before a_6.b() is called.
        activity.videoAdapter.setVideos(activity.videos);
        activity.videoAdapter.a_6.b();
    }

}
