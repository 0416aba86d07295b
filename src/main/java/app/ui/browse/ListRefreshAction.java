/*
 * Answers a FolderChangedEvent for a VideoListFragment by asking its presenter, cast to
 * VideoListPresenter, to load the videos again and then notifying the adapter; the event's
 * contents are not read.
 */
package app.ui.browse;

import app.event.FolderChangedEvent;
import app.mvp.presenter.VideoListPresenter;

import rx.functions.Action1;

public class ListRefreshAction implements Action1 {

    public final VideoListFragment fragment;

    public ListRefreshAction(final VideoListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void call(final Object video) {
        final FolderChangedEvent folderChangedEvent = (FolderChangedEvent)video;
        ((VideoListPresenter) fragment.presenter).loadVideos();
        fragment.adapter.notifyDataSetChanged();
    }
}
