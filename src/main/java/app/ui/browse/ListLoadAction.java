package app.ui.browse;

import app.context.ContextHolder;
import app.event.FolderChangedEvent;
import app.media.scan.FolderScanner;
import app.mvp.presenter.VideoListSubscriber;
import app.mvp.presenter.VideoListPresenter;

import k.l_2;
import k.m.b.a_2;
import k.o.b_2;

/**
 * Rescans folders on FolderChangedEvent and adds the new subscription to presenter.subscriptions.
 * The casts require the presenter to be a VideoPresenter and its repository data source to be a
 * ContextHolder.
 */
public class ListLoadAction implements b_2 {

    public final FolderFragment fragment;

    public ListLoadAction(final FolderFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void call(final Object video) {
        final FolderChangedEvent folderChangedEvent = (FolderChangedEvent)video;
        VideoListPresenter presenter = (VideoListPresenter) fragment.presenter;
        presenter.subscriptions.a();
        //scan the folders again off the main thread and deliver the result on the main thread
        l_2 subscription = FolderScanner.scanFolders(((ContextHolder) presenter.repository.dataSource).context)
                .b(k.s.a_2.b()).a(a_2.a()).a(new VideoListSubscriber(presenter));
        presenter.subscriptions.a(subscription);
        fragment.adapter.a_6.b();
    }
}
