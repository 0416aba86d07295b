package app.ui.handler;

import app.event.FolderChangedEvent;
import app.mvp.presenter.VideoListPresenter;

import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;

import rx.functions.Action1;

public class SaveFolderAction implements Action1<FolderChangedEvent> {

    private final FolderInVideoActivity activity;

    public SaveFolderAction(final FolderInVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads activity.folderPath through the presenter and then calls notifyDataSetChanged(). The presenter must
     * be a VideoListPresenter or the cast throws.
     */
    @Override
    public void call(final FolderChangedEvent event) {
        ((VideoListPresenter) activity.presenter).loadVideos(activity.folderPath);
        activity.videoAdapter.notifyDataSetChanged();
    }

}
