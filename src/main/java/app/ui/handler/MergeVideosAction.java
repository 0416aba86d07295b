/*
 * On each DataLoadedEvent, appends the store's unhidden videos to the activity's list, skipping
 * any whose title matches an entry already there; the event itself is never read.
 */
package app.ui.handler;

import app.event.DataLoadedEvent;

import hdvideo.player.videoplayer.mvp.model.Video;
import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;

import java.util.List;

import rx.functions.Action1;

public class MergeVideosAction implements Action1<DataLoadedEvent> {

    private final FolderInVideoActivity activity;

    public MergeVideosAction(final FolderInVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final DataLoadedEvent event) {
        List<Video> unhiddenList = activity.videoStore.getUnhiddenVideos();
        for (int i = 0; i < unhiddenList.size(); i++) {
            boolean isDuplicate = false;
            for (int j = 0; j < activity.videos.size(); j++) {
                // Matching is by exact title only, and videos added earlier in this loop count
                // too, so a list [a] merged with unhidden [a, b, b] becomes [a, b].
                if (unhiddenList.get(i).getTitle().equals(activity.videos.get(j).getTitle())) {
                    isDuplicate = true;
                }
            }
            if (!isDuplicate) activity.videos.add(unhiddenList.get(i));
        }
    }

}
