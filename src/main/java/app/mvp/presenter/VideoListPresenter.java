/*
 * One presenter serves three screen contracts. Each attachView stores its view in one untyped
 * field, and VideoListSubscriber later picks what to do from that view's type. Loads query the
 * media store on the io scheduler and deliver on the main thread. They are tracked in a
 * CompositeSubscription that unsubscribe clears, together with the view.
 */
package app.mvp.presenter;

import android.content.Context;
import android.provider.MediaStore;

import app.context.ContextHolder;
import app.media.scan.VideoScanner;
import app.mvp.contract.FolderPresenter;
import app.mvp.contract.FolderView;
import app.mvp.contract.ListPresenter;
import app.mvp.contract.VideoListView;
import app.mvp.contract.VideoPresenter;
import app.mvp.contract.VideoView;
import app.mvp.repository.VideoRepository;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The presenter of the video list, a folder's videos and the folder list. Loads run on the io
 * scheduler and reach the view through a VideoListSubscriber on the main thread.
 */
public class VideoListPresenter implements ListPresenter, VideoPresenter, FolderPresenter {

    public final VideoRepository repository;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Package-private so VideoListSubscriber can read it. Attaching any view replaces the previous
     * one, whichever contract that view belongs to.
     */
    Object view;

    public VideoListPresenter(VideoRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(VideoListView view) {
        this.view = view;
    }

    @Override
    public void attachView(VideoView view) {
        this.view = view;
    }

    @Override
    public void attachView(FolderView view) {
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        // clear ends the running loads but, unlike unsubscribe, leaves the composite able to
        // accept new ones. The presenter can therefore load again after a later attachView.
        subscriptions.clear();
        view = null;
    }

    // every video on the device
    public void loadVideos() {
        // The cast needs the repository's dataSource to be a ContextHolder, as DaggerAppComponent
        // builds it; any other ContextProvider throws ClassCastException here.
        final Context context = ((ContextHolder) repository.dataSource).context;
        subscribe(Observable.defer(() -> VideoScanner.loadVideos(context)));
    }

    // the videos directly in folderPath, not those of its sub-folders
    public void loadVideos(final String folderPath) {
        final Context context = ((ContextHolder) repository.dataSource).context;
        // defer holds off the query until subscription, so it runs on the io thread that subscribe
        // picks. The LIKE pattern also matches files in sub-folders of folderPath.
        subscribe(Observable.defer(() -> VideoScanner.loadVideosFromCursor(VideoScanner.queryVideos(context,
                MediaStore.Video.Media.DATA + " LIKE ?", new String[]{folderPath + "/%"})))
                .map(videos -> {
                    List<Video> inFolder = new ArrayList<>();
                    for (Video video : videos) {
                        // Example with folderPath "/a": "/a/x.mp4" has parent "/a" and is kept;
                        // "/a/b/y.mp4" has parent "/a/b" and is dropped. A folderPath ending in
                        // '/' would match nothing.
                        if (folderPath.equals(new File(video.getFullPath()).getParent())) {
                            inFolder.add(video);
                        }
                    }
                    return inFolder;
                }));
    }

    private void subscribe(Observable<List<Video>> videos) {
        subscriptions.add(videos.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoListSubscriber(this)));
    }
}
