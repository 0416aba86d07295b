/*
 * Receives each loaded list and routes it by the type of the presenter's current view. For a
 * folder view or the all-videos view, it refills the shared static lists in VideoDataService; a
 * folder's video view gets the list directly. Completion and errors leave the view as it was.
 */
package app.mvp.presenter;

import app.EventBus;
import app.event.ListChangedEvent;
import app.mvp.contract.FolderView;
import app.mvp.contract.VideoListView;
import app.mvp.contract.VideoView;

import hdvideo.player.videoplayer.VideoDataService;
import hdvideo.player.videoplayer.mvp.model.FolderInfo;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.List;

import rx.Subscriber;

/**
 * Hands a loaded list (videos, or folders for a FolderView) to the presenter's view, on the
 * thread it is observed on.
 */
public class VideoListSubscriber extends Subscriber<List<?>> {

    private final VideoListPresenter presenter;

    public VideoListSubscriber(VideoListPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(List<?> list) {
        // Read when the list arrives, not when the load began. A view attached in between gets the
        // result; a null view, after unsubscribe, matches no branch.
        Object view = presenter.view;
        if (view instanceof FolderView) {
            // Refilled in place rather than reassigned, so code holding the
            // VideoDataService.folders reference sees the new contents.
            VideoDataService.folders.clear();
            VideoDataService.folders.addAll((List<FolderInfo>) list);
            ((FolderView) view).refreshFolders();
        } else if (view instanceof VideoView) {
            if (list.isEmpty()) {
                ((VideoView) view).showEmptyState();
            } else {
                ((VideoView) view).showVideos((List<Video>) list);
            }
        } else if (view instanceof VideoListView) {
            // the list screen shows VideoDataService.videoList itself
            VideoDataService.videoList.clear();
            // Same in-place refill as for folders, so existing references to videoList stay
            // current.
            VideoDataService.videoList.addAll((List<Video>) list);
            if (list.isEmpty()) {
                ((VideoListView) view).showEmptyState();
            }
            // Posted after the refill, and also when the list is empty, so ListChangedEvent
            // subscribers read the new contents.
            EventBus.getInstance().bus.subject.onNext(new ListChangedEvent());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // the view keeps what it shows
    }
}
