/*
 * Handles a VideoRemovedEvent by removing the event's video from the fragment's filteredVideos,
 * matched by equals, then calling updateAdapter and notifying the adapter.
 */
package app.ui.browse;

import app.event.VideoRemovedEvent;

import rx.functions.Action1;

public class VideoRemovedAction implements Action1 {

    public final VideoListFragment fragment;

    public VideoRemovedAction(final VideoListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void call(final Object video) {
        final VideoRemovedEvent videoRemovedEvent = (VideoRemovedEvent)video;
        fragment.filteredVideos.remove(videoRemovedEvent.getVideo());
        fragment.updateAdapter();
        fragment.adapter.notifyDataSetChanged();
    }
}
