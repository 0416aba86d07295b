/*
 * Restarts the folder scan for a FolderFragment's presenter when a FolderChangedEvent arrives. It
 * clears the presenter's subscriptions and runs FolderScanner.loadFolders on the I/O scheduler,
 * using the context from the repository's data source. Results go to a VideoListSubscriber on the
 * Android main thread, and the new subscription is stored on the presenter.
 */
package app.ui.browse;

import app.context.ContextHolder;
import app.event.FolderChangedEvent;
import app.media.scan.FolderScanner;
import app.mvp.presenter.VideoListSubscriber;
import app.mvp.presenter.VideoListPresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ListLoadAction implements Action1 {

    public final FolderFragment fragment;

    public ListLoadAction(final FolderFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void call(final Object video) {
        final FolderChangedEvent folderChangedEvent = (FolderChangedEvent)video;
        VideoListPresenter presenter = (VideoListPresenter) fragment.presenter;
        presenter.subscriptions.clear();
        //scan the folders again off the main thread and deliver the result on the main thread
        Subscription subscription = FolderScanner.loadFolders(((ContextHolder) presenter.repository.dataSource).context)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoListSubscriber(presenter));
        presenter.subscriptions.add(subscription);
        // This notify happens right after subscribing, not when the scan result reaches the
        // subscriber.
        fragment.adapter.notifyDataSetChanged();
    }
}
