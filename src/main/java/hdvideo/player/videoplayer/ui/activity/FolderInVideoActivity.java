/*
 * Lists the videos of one folder path, loading them through a presenter that setupDependencies
 * builds and onCreate attaches before any list setup. The presenter's results arrive through
 * showVideos or showEmptyState. showVideos keeps the list in videos, sortVideos reorders it by the
 * stored sort key, and updateVideoList hands a copy with a leading placeholder to
 * VideoListAdapter. Event-bus subscriptions for folder, data, removal and folder-change events are
 * registered under this activity and delivered on the main thread. onDestroy releases them
 * together with the presenter. Search text filters the adapter, and the sort dialog calls back
 * into onSortChanged.
 */
package hdvideo.player.videoplayer.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.prefs.ThemeUtils;
import dagger.internal.Preconditions;

import core.base.ui.BaseActivity;
import core.base.ui.contract.BaseView;

import app.EventBus;
import app.SortListener;
import app.ads.AdManager;
import app.context.api.ContextProvider;
import app.di.component.AppComponent;
import app.di.component.ContextComponent;
import app.di.component.DaggerAppComponent;
import app.di.module.ContextModule;
import app.di.module.RepositoryModule;
import app.event.DataLoadedEvent;
import app.event.FolderChangedEvent;
import app.event.FolderEvent;
import app.event.HistoryEvent;
import app.event.VideoRemovedEvent;
import app.mvp.contract.VideoPresenter;
import app.mvp.contract.VideoView;
import app.mvp.presenter.VideoListPresenter;
import app.mvp.repository.VideoRepository;
import app.ui.adapter.VideoListAdapter;
import app.ui.binding.VideoListEmptyBinding;
import app.ui.browse.SortByDialog;
import app.ui.handler.RefreshListAction;
import app.ui.handler.ShowErrorAction;
import app.ui.handler.MergeVideosAction;
import app.ui.handler.ReportErrorAction;
import app.ui.handler.RemoveVideoAction;
import app.ui.handler.DismissErrorAction;
import app.ui.handler.SaveFolderAction;
import app.ui.handler.LogErrorAction;
import app.prefs.VideoPrefs;
import app.prefs.FormatUtils;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;

public class FolderInVideoActivity extends BaseActivity implements VideoView, SearchView.OnQueryTextListener, BaseView, SortListener {

    public String folderName;
    public VideoPresenter presenter;
    public String folderPath = "";
    /**
     * Holds the loaded list in sort order. The adapter never receives this list itself, only the
     * copies made by updateVideoList.
     */
    public List<Video> videos;
    /**
     * A copy of videos with one placeholder at index 0, so adapter positions run one ahead of
     * positions in videos.
     */
    public List<Video> displayVideos;
    public VideoListAdapter videoAdapter;
    public VideoListEmptyBinding binding;
    public VideoPrefs videoStore;
    /**
     * Used here only for showInterstitial calls when the screen opens and on back or up
     * navigation.
     */
    public AdManager sortStore;

    /**
     * Without a folder_name extra, onCreate reads null and the toolbar gets a null title.
     */
    public static Intent createIntent(Context context, String folderPath) {
        return new Intent(context, FolderInVideoActivity.class).putExtra("folder_path", folderPath)
                ;
    }

    public static Intent createIntent(Context context, String folderPath, String folderName) {
        return new Intent(context, FolderInVideoActivity.class).putExtra("folder_path", folderPath)
                .putExtra("folder_name", folderName);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the one captureVideo starts with. Only a successful recording posts
        // FolderChangedEvent, which setupVideoList routes to SaveFolderAction.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    EventBus.getInstance().bus.subject.onNext(new FolderChangedEvent());
                    break;
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_folder_in_video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoStore = VideoPrefs.getInstance(this);
        sortStore = AdManager.getInstance(this);
        sortStore.showInterstitial(3);

        // Order matters: the presenter must exist and be attached before setupVideoList calls
        // loadVideos, and videos and videoAdapter must already be created.
        setupDependencies();
        presenter.attachView(this);
        videos = new ArrayList<>();
        videoAdapter = new VideoListAdapter(this);
        // folderPath is read before setupVideoList passes it to loadVideos; a missing extra
        // replaces the empty-string default with null.
        if (getIntent() != null) {
            folderPath = getIntent().getStringExtra("folder_path");
            folderName = getIntent().getStringExtra("folder_name");
        }

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(folderName);
        setupVideoList();
        // Each stream subscribes on the io scheduler but is observed on the main thread, so the
        // actions can touch views. The second action handles that stream's errors.
        Subscription folderListSubscription = EventBus.getInstance().bus.toObservable(FolderEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RefreshListAction(this), new ShowErrorAction(this));
        // Each subscription is registered under this activity, the same object onDestroy passes to
        // unregister.
        EventBus.getInstance().addSubscription(this, folderListSubscription);

        Subscription dataSubscription = EventBus.getInstance().bus.toObservable(DataLoadedEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MergeVideosAction(this), new ReportErrorAction(this));
        EventBus.getInstance().addSubscription(this, dataSubscription);

        Subscription removeVideoSubscription = EventBus.getInstance().bus.toObservable(VideoRemovedEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RemoveVideoAction(this), new DismissErrorAction(this));
        EventBus.getInstance().addSubscription(this, removeVideoSubscription);
    }
    @Override
    public void onBackPressed() {
        sortStore.showInterstitial(3);
        // The interstitial is shown first, and then back handling goes to the dispatcher.
        getOnBackPressedDispatcher().onBackPressed();
    }
    public void setupVideoList() {
        ((VideoListPresenter) presenter).loadVideos(folderPath);
        binding.videoList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.videoList.setHasFixedSize(true);
        binding.videoList.setItemViewCacheSize(20);
        binding.videoList.setDrawingCacheEnabled(true);
        binding.videoList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.videoList.setAdapter(videoAdapter);

        // Besides the three streams set up in onCreate, folder-change events go to
        // SaveFolderAction, including the one onActivityResult posts after a capture.
        Subscription folderListSubscription = EventBus.getInstance().bus.toObservable(FolderChangedEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SaveFolderAction(this), new LogErrorAction(this));
        EventBus.getInstance().addSubscription(this, folderListSubscription);
    }

    // Builds the component and resolves the presenter through the module's providers
    public void setupDependencies() {
        AppComponent dataComponent = ((VideoPlayerApp) getApplication()).getDataManager();
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appComponent(dataComponent);
        builder.contextModule(new ContextModule(this));
        builder.repositoryModule = new RepositoryModule();
        DaggerAppComponent component = (DaggerAppComponent) builder.build();
        RepositoryModule repositoryModule = component.repositoryModule;
        // The context provider comes from the app component, which must also implement
        // ContextComponent or this cast fails.
        ContextProvider dataManager = ((ContextComponent) component.appComponent).dataManager();
        // Each checkNotNull throws a NullPointerException with its message when a provider returns
        // null, so this method never leaves presenter null.
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        VideoRepository repository = repositoryModule.provideVideoRepository(dataManager);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        VideoPresenter videoPresenter = repositoryModule.provideVideoPresenter(repository);
        Preconditions.checkNotNull(videoPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = videoPresenter;
    }

    public void showSortDialog() {
        SortByDialog bottomSheetDialogFragment = new SortByDialog();
        // Sort choices come back through listener, which is set to this activity as its
        // SortListener.
        bottomSheetDialogFragment.listener = this;
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
    }
    @Override
    public int getThemeResId() {
        // Same dark_theme lookup as the folder list screen, defaulting to the light theme.
        boolean isDarkTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false);
        return isDarkTheme ? R.style.AppThemeDark : R.style.AppThemeLight;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        return true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter, then unregisters this activity from the bus it registered its
        // subscriptions under.
        presenter.unsubscribe();
        EventBus.getInstance().unregister(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                sortStore.showInterstitial(3);
                finish();
                return true;
            case R.id.action_capture_video:
                captureVideo();
                return true;
            case R.id.action_sort_by:
                showSortDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public void captureVideo() {
        try {
            // Request code 1 ties the result to the case handled in onActivityResult.
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1);
        } catch (ActivityNotFoundException e) {
            // no app on the device records video
        }
    }

    @Override
    public void onSortChanged() {
        // videos starts as an empty list, so a sort change that comes before any load is ignored.
        if (videos != null && videos.size() != 0) {
            sortVideos();
        }
    }
    @Override
    public void showVideos(List<Video> videos) {
        binding.emptyText.setVisibility(View.GONE);
        binding.videoList.setVisibility(View.VISIBLE);
        // The presenter's list is kept by reference, so sorting reorders that same list in place.
        this.videos = videos;
        sortVideos();
    }
    @Override
    public void showEmptyState() {
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.videoList.setVisibility(View.GONE);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Both query callbacks filter through the adapter's Filter, which does its filtering off
        // the main thread. Returning true marks the query as handled.
        videoAdapter.getFilter().filter(newText);
        return true;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        videoAdapter.getFilter().filter(query);
        return true;
    }

    public void sortVideos() {
        // Keys 0 to 9 each select an order. Any other value leaves the list and adapter untouched,
        // though HistoryEvent is still posted.
        switch (videoStore.getSortBy()) {
            case 0:
                // Sorts ascending by title.
                Collections.sort(videos, new Comparator<Video>() {

                    public int compare(Video video1, Video video2) {
                        return video1.getTitle().compareTo(video2.getTitle());
                    }
                });
                updateVideoList();
                break;
            case 1:
                // Move the last played video to the top
                if (videoStore.getLastPlayVideo() != null) {
                    Video video = videoStore.getLastPlayVideo();
                    for (Video video1 : videos) {
                        // Videos are matched by id. The loop breaks right after the remove and
                        // add, because continuing a for-each over a modified ArrayList throws
                        // ConcurrentModificationException.
                        if (video1.getId() == video.getId()) {
                            videos.remove(video1);
                            videos.add(0, video1);
                            break;
                        }
                    }
                    // When no last-played video is stored, the adapter is not refreshed.
                    updateVideoList();
                }
                break;
            case 2:
                // Put history videos first, then drop later duplicates
                List<Video> uniqueVideos = new ArrayList<>();
                List<Video> historyVideos = videoStore.getHistoryVideos();
                uniqueVideos = new ArrayList<>();
                historyVideos = videoStore.getHistoryVideos();
                // only history videos of this folder are put first
                for (Iterator<Video> iterator = historyVideos.iterator(); iterator.hasNext(); ) {
                    // History entries whose parent directory differs from folderPath are removed
                    // from the list that getHistoryVideos returned.
                    if (!folderPath.equals(new File(iterator.next().getFullPath()).getParent())) {
                        iterator.remove();
                    }
                }
                // Matching history entries go to the front in history order, so the same video can
                // now appear twice.
                for (int i = 0; i < historyVideos.size(); i++) {
                    videos.add(i, historyVideos.get(i));
                }
                for (Video video2 : videos) {
                    boolean flag = false;
                    for (Iterator<Video> iterator1 = uniqueVideos.iterator(); iterator1.hasNext(); ) {
                        Video video1 = iterator1.next();
                        // Keeps the first copy of each id, so the history copy wins. Example:
                        // videos [X id 5, Y id 7] with history [Y id 7] become [Y, X, Y], then [Y,
                        // X]. Videos with id 0 are never treated as duplicates.
                        if (video1.getId() != 0L && video1.getId() == video2.getId()) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        uniqueVideos.add(video2);
                    }
                }
                videos.clear();
                videos.addAll(uniqueVideos);
                updateVideoList();
                break;

            case 3:
                Collections.sort(videos, new Comparator<Video>() {
                    public int compare(Video video1, Video video2) {
                        // Highest resolution first, using the reverse of its compareTo order.
                        return video2.getResolution().compareTo(video1.getResolution());
                    }
                });
                updateVideoList();
                break;


            case 4:
                Collections.sort(videos, new Comparator<Video>() {

                    public int compare(Video video1, Video video2) {
                        // Longest duration first.
                        return Integer.compare(video2.getVideoDuration(), video1.getVideoDuration());
                    }
                });
                updateVideoList();
                break;

            case 5:
                Collections.sort(videos, new Comparator<Video>() {

                    public int compare(Video video1, Video video2) {
                        // Highest frame rate first.
                        return Integer.compare(video2.getFrameRate(), video1.getFrameRate());
                    }

                });
                updateVideoList();
                break;


            case 6:
                Collections.sort(videos, new Comparator<Video>() {

                    public int compare(Video video1, Video video2) {
                        // Sorts ascending by full path.
                        return video1.getFullPath().compareTo(video2.getFullPath());

                    }

                });

                updateVideoList();

                break;


            case 7:
                Collections.sort(videos, new Comparator<Video>() {

                    public int compare(Video video1, Video video2) {
                        // Largest size first, compared without subtraction so long values cannot
                        // overflow. With sizes 10 and 20, size2 = 20 is neither below nor equal to
                        // size1 = 10, so the result is 1 and the 20-byte video sorts first.
                        long size2 = video2.getSize();
                        long size1 = video1.getSize();
                        if (size2 < size1)
                            return -1;
                        return (size2 == size1) ? 0 : 1;
                    }

                });

                updateVideoList();

                break;

            case 8:

                Collections.sort(videos, new Comparator<Video>() {

                    public int compare(Video video1, Video video2) {
                        // Newest modify date first.
                        return video2.getModifiyDate().compareTo(video1.getModifiyDate());
                    }

                });

                updateVideoList();


                break;

            case 9:

                Collections.sort(videos, new Comparator<Video>() {

                    public int compare(Video video1, Video video2) {
                        // Newest file date first. FormatUtils.getFileDate is called again for both
                        // paths on every comparison.
                        return FormatUtils.getFileDate(video2.getFullPath())
                                .compareTo(FormatUtils.getFileDate(video1.getFullPath()));
                    }

                });

                updateVideoList();


                break;

            default:
                break;
        }
        // Posted after every sort, whichever key was chosen.
        EventBus.getInstance().bus.subject.onNext(new HistoryEvent());
    }

    public void updateVideoList() {
        // A fresh list is built on each call, so the list given to the adapter is never the videos
        // list itself.
        displayVideos = new ArrayList<>();
        displayVideos.addAll(videos);
        // The placeholder has id 0 and empty strings, and it sits at adapter position 0 ahead of
        // every real video.
        displayVideos.add(0, new Video(0L, "", 0, 0L, "", "", "", 0, 1));
        videoAdapter.setVideos(displayVideos);
    }


    @Override
    public String getScreenName() {
        // Reports the theme key from ThemeUtils as the screen name.
        return ThemeUtils.getThemeKey(this);
    }
}
