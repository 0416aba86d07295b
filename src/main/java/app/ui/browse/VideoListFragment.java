/*
 * Shows videos in a RecyclerView, built from the shared VideoDataService.videoList plus the
 * unhidden videos saved in VideoPrefs, minus the hidden ones, in the order chosen by the stored
 * sort index. onCreate builds the presenter and subscribes to six EventBus event types, several of
 * whose action classes read and change the public fields. onCreateView inflates the layout and may
 * load a banner, and onActivityCreated sets up the list and starts LoadVideosTask, which waits for
 * the service to finish loading. onResume drops entries whose files are gone and merges again;
 * both fill paths end in sortVideos, which normally calls updateAdapter to publish the list.
 */
package app.ui.browse;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.prefs.ThemeUtils;
import dagger.internal.Preconditions;

import app.EventBus;
import app.SortListener;
import app.ads.AdManager;
import app.context.api.ContextProvider;
import app.di.component.AppComponent;
import app.di.component.DaggerAppComponent;
import app.di.module.ContextModule;
import app.di.module.RepositoryModule;
import app.event.DataLoadedEvent;
import app.event.FolderChangedEvent;
import app.event.FolderEvent;
import app.event.HistoryEvent;
import app.event.ListChangedEvent;
import app.event.VideoRemovedEvent;
import app.mvp.contract.ListPresenter;
import app.mvp.contract.VideoListView;
import app.player.common.data.model.AdHeaderItem;
import app.mvp.presenter.VideoListPresenter;
import app.mvp.repository.VideoRepository;
import app.prefs.FormatUtils;
import app.prefs.VideoPrefs;
import app.ui.adapter.VideoAdapter;
import app.ui.adapter.VideoListAdapter;
import app.ui.binding.VideoListBinding;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoDataService;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;

/**
 * displays videos in list format with search support
 * implements listeners for receiving events
 */

public class VideoListFragment extends Fragment implements VideoListView, SearchView.OnQueryTextListener, SortListener {

    /**
     * Set in onCreateView; LoadVideosTask, updateAdapter and onResume reach views through it, so
     * they rely on onCreateView having run first.
     */
    public VideoListBinding binding;
    /**
     * Created in onCreate; updateAdapter fills its items with an "Ad" string, a JSON header string
     * and then the Video objects.
     */
    public VideoListAdapter adapter;
    /**
     * A VideoListPresenter built in onCreate; ListRefreshAction and onResume cast it back to call
     * loadVideos.
     */
    public ListPresenter presenter;
    /**
     * Starts as an empty list in onCreate; once LoadVideosTask fills it or onResume runs, it is
     * the same object as VideoDataService.videoList, so sorting, merging and removals here change
     * that shared list too.
     */
    public List<Video> videos;
    /**
     * A fresh copy of videos made by each updateAdapter call and handed to the adapter; null until
     * the first call.
     */
    public List<Video> filteredVideos;
    /**
     * Source of the sort index, the hidden and unhidden video lists, the history and the last
     * played video.
     */
    public VideoPrefs dataManager;
    public AdManager adLoader;
    /**
     * Platform id read in onCreate; onCreateView compares it, ignoring case, with "admob",
     * "facebook" and "appnext", and any other value loads no banner.
     */
    public String adNetwork;

    /**
     * Waits off the main thread for VideoDataService to finish loading, then on the main thread
     * fills videos from it, but only while videos is still empty.
     */
    public class LoadVideosTask extends AsyncTask<String, Integer, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The spinner shows and the empty text hides while the background wait runs;
            // onPostExecute or updateAdapter turns the spinner off.
            binding.refreshLayout.setRefreshing(true);
            binding.emptyString.setVisibility(View.GONE);
        }

        /**
         * Returns only after VideoDataService.isLoaded becomes true, checking it over and over
         * without pausing; the returned null is not read by onPostExecute.
         */
        @Override
        public String doInBackground(String... strings) {

            //wait until all videos are loaded
            while (!VideoDataService.isLoaded) {

            }
            return null;
        }


        @Override
        public void onPostExecute(String result) {

            // Any exception in this block is caught and dropped; in that case the spinner is not
            // turned off here and the list stays as far as it got.
            try {
                //show empty state if no videos are present
                if (VideoDataService.videoList.size() == 0) {
                    binding.emptyString.setVisibility(View.VISIBLE);
                }
                //only fill the list if it is still empty
                if (videos != null && videos.size() == 0) {
                    // On the first run videos is the empty list from onCreate, so this branch
                    // runs; from here videos and VideoDataService.videoList are one list, and a
                    // later run that finds it non-empty skips all of this.
                    videos = VideoDataService.videoList;
                    //add the saved videos that are not in the list yet
                    List<Video> addedVideos = dataManager.getUnhiddenVideos();
                    // Matching is by title only. Example: listed titles a and b with saved
                    // unhidden titles b and c append only c.
                    for (int i = 0; i < addedVideos.size(); i++) {
                        boolean b = false;
                        for (int j = 0; j < videos.size(); j++) {
                            if (addedVideos.get(i).getTitle().equals(videos.get(j).getTitle())) {
                                b = true;
                            }
                        }
                        if (!b) {
                            videos.add(addedVideos.get(i));
                        }
                    }
                    //remove the hidden videos from the list
                    List<Video> hidden = dataManager.getHiddenVideos();
                    // The inner loop keeps the last matching index, so each hidden entry removes
                    // at most one video. Example: titles [x, y, x] with hidden x remove index 2,
                    // leaving [x, y].
                    for (int i = 0; i < hidden.size(); i++) {
                        boolean b = false;
                        int index = 0;
                        for (int j = 0; j < videos.size(); j++) {
                            if (hidden.get(i).getTitle().equals(videos.get(j).getTitle())) {
                                index = j;
                                b = true;
                            }
                        }
                        if (b) {
                            videos.remove(index);
                        }
                    }
                    // sortVideos normally ends by calling updateAdapter; when it returns early,
                    // for last-played order with no last played video or for an unknown sort
                    // index, the adapter is not refreshed here.
                    sortVideos();

                }
                binding.refreshLayout.setRefreshing(false);

            }
            catch (Exception ex) {
                // ignored
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates fragment_video without attaching it to the container; the fragment system
        // attaches the returned root.
        binding = (VideoListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // A banner is requested only when an active network exists and reports itself connected;
        // adNetwork was set in onCreate, which runs before this method.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (adNetwork.equalsIgnoreCase("admob")) {
                adLoader.loadAdmobBanner(getActivity(), binding.adContainer);
            } else if (adNetwork.equalsIgnoreCase("facebook")) {
                adLoader.loadFacebookBanner(binding.bannerContainer);
            } else if (adNetwork.equalsIgnoreCase("appnext")) {
                adLoader.loadAppnextBanner(binding.appNextBanner);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Applies the theme engine's colors to this fragment using the key ThemeUtils gives for
        // the activity.
        com.afollestad.appthemeengine.ATE.apply(this, ThemeUtils.getThemeKey(getActivity()));

    }

    /**
     * Reorders videos in place by the index from dataManager.getSortBy(), then rebuilds the
     * adapter; indices 0 to 9 are handled, and index 1 with no last played video or any other
     * index returns without touching the adapter.
     */
    public void sortVideos() {
        switch (dataManager.getSortBy()) {

            case 0:
                // Case 0: title order by String.compareTo, which compares character codes, so
                // "Zoo" sorts before "apple".
                Collections.sort(videos, new Comparator<Video>() {
                    @Override
                    public int compare(Video o1, Video o2) {
                        String name1 = o1.getTitle();
                        String name2 = o2.getTitle();
                        return name1.compareTo(name2);
                    }
                });
                break;

            case 1:
                // Case 1: only the last played video, matched by id, moves to the front; the rest
                // keep their order.
                if (dataManager.getLastPlayVideo() != null) {
                    Video video = dataManager.getLastPlayVideo();
                    for (Video video1 : videos) {
                        if (video1.getId() == video.getId()) {
                            videos.remove(video1);
                            videos.add(0, video1);
                            // For an ArrayList, stepping the for-each loop again after remove and
                            // add throws ConcurrentModificationException, so the break must follow
                            // them at once.
                            break;
                        }
                    }
                } else {
                    return;
                }
                break;

            case 2:
                /*
                combines the history with the videos list and then removes the duplicates
                 */
                List<Video> finalList = new ArrayList<>();
                List<Video> history = new ArrayList<>();

                history = dataManager.getHistoryVideos();
                // History entries are inserted at the front in history order, then the loop below
                // keeps the first video for each non-zero id. Example: videos [A(5), B(7)] with
                // history [B(7)] become [B, A, B] and then [B, A].
                for (int i = 0; i < history.size(); i++) {
                    videos.add(i, history.get(i));
                }

                for (Video video1 : videos) {

                    boolean isDuplicate = false;
                    for (Video video2 : finalList) {
                        // An id of 0 never marks a duplicate, so every video with id 0 stays,
                        // including repeated ones.
                        if (video2.getId() != 0) {
                            if (video2.getId() == video1.getId()) {
                                isDuplicate = true;
                            }
                        }
                    }


                    if (!isDuplicate) {
                        finalList.add(video1);
                    }

                }

                // videos is refilled in place rather than replaced, so a list shared with
                // VideoDataService keeps the new order.
                videos.clear();
                videos.addAll(finalList);


                break;

            case 3:
                // Case 3: resolutions compared as text, highest first; for strings "720" and
                // "1080", "720" comes first because '7' follows '1'.
                Collections.sort(videos, new Comparator<Video>() {
                    @Override
                    public int compare(Video o1, Video o2) {
                        String res1 = o1.getResolution();
                        String res2 = o2.getResolution();
                        return res2.compareTo(res1);
                    }
                });
                break;

            case 4:
                // Cases 4 and 5 order by duration and by frame rate, largest first;
                // Integer.compare avoids the overflow a subtraction could hit.
                Collections.sort(videos, new Comparator<Video>() {
                    @Override
                    public int compare(Video o1, Video o2) {
                        return Integer.compare(o2.getVideoDuration(), o1.getVideoDuration());
                    }
                });
                break;

            case 5:
                Collections.sort(videos, new Comparator<Video>() {
                    @Override
                    public int compare(Video o1, Video o2) {
                        return Integer.compare(o2.getFrameRate(), o1.getFrameRate());
                    }
                });
                break;


            case 6:
                // Case 6: full path compared as text, ascending.
                Collections.sort(videos, new Comparator<Video>() {
                    @Override
                    public int compare(Video o1, Video o2) {
                        String folder1 = o1.getFullPath();
                        String folder2 = o2.getFullPath();
                        return folder1.compareTo(folder2);
                    }
                });
                break;

            case 7:
                Collections.sort(videos, new Comparator<Video>() {
                    @Override
                    public int compare(Video o1, Video o2) {
                        // Case 7: size, largest first. Example: sizes 10 and 20 give 1 for (10,
                        // 20), so 20 comes first.
                        return o2.getSize() < o1.getSize() ? -1 : o2.getSize() == o1.getSize() ? 0 : 1;
                    }
                });
                break;

            case 8:
                // Case 8: the getModifiyDate strings compared as text, greatest first; the order
                // follows time only as far as the string format does.
                Collections.sort(videos, new Comparator<Video>() {
                    @Override
                    public int compare(Video o1, Video o2) {
                        String size1 = o1.getModifiyDate();
                        String size2 = o2.getModifiyDate();
                        return size2.compareTo(size1);
                    }
                });
                break;

            case 9:
                Collections.sort(videos, new Comparator<Video>() {
                    @Override
                    public int compare(Video o1, Video o2) {
                        // Case 9: FormatUtils.getFileDate is called for both paths on every
                        // comparison, and its results are compared as text, greatest first.
                        String date1 = FormatUtils.getFileDate(o1.getFullPath());
                        String date2 = FormatUtils.getFileDate(o2.getFullPath());
                        return date2.compareTo(date1);
                    }
                });
                break;

            default:
                return;

        }
        updateAdapter();

    }


    /**
     * Wires the presenter, adapter, prefs and ad settings, then subscribes to six event types.
     * Every subscription is added under this fragment, and onDestroy() passes this fragment to EventBus
     * unregister.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent appComponent = ((VideoPlayerApp) getActivity().getApplication()).getDataManager();
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appComponent(appComponent);
        builder.contextModule(new ContextModule(getActivity()));
        builder.repositoryModule = new RepositoryModule();
        // The component is assembled here by hand, and the repository and presenter are then made
        // directly from its module and context provider.
        DaggerAppComponent component = (DaggerAppComponent) builder.build();
        RepositoryModule repositoryModule = component.repositoryModule;
        ContextProvider contextProvider = ((DaggerAppComponent) component.appComponent).getContextProvider();
        // Dagger's Preconditions.checkNotNull throws NullPointerException with the given message
        // when the value is null, so onCreate stops at the first missing object.
        Preconditions.checkNotNull(contextProvider, "Cannot return null from a non-@Nullable component method");
        VideoRepository repository = repositoryModule.provideVideoRepository(contextProvider);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        VideoListPresenter listPresenter = new VideoListPresenter(repository);
        Preconditions.checkNotNull(listPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = listPresenter;
        setHasOptionsMenu(true);
        presenter.attachView(this);
        // This empty list is what lets LoadVideosTask fill videos on its first run.
        videos = new ArrayList<>();
        new ArrayList<>();
        adapter = new VideoListAdapter(getContext());
        new VideoAdapter(getContext());
        dataManager = VideoPrefs.getInstance(getContext());
        String[] alphabets = getResources().getStringArray(R.array.sort_array);
        new ArrayList<>(Arrays.asList(alphabets));
        adLoader = AdManager.getInstance(getContext());
        // Read here because onCreateView, which runs later, picks the banner network from it.
        adNetwork = VideoPlayerApp.getShowPlatformId(getActivity());

        // Each subscription is set up on the I/O scheduler but delivers on the main thread, so the
        // actions may touch views and the adapter.
        Subscription folderSubscription = EventBus.getInstance().bus.toObservable(FolderEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FolderRefreshAction(this), new FolderErrorAction(this));
        EventBus.getInstance().addSubscription(this, folderSubscription);

        // HistoryEvent goes to FolderLoadAction and DataLoadedEvent to VideoSyncAction, each
        // paired with its own error action.
        Subscription historySubscription = EventBus.getInstance().bus.toObservable(HistoryEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FolderLoadAction(this), new TabErrorAction(this));
        EventBus.getInstance().addSubscription(this, historySubscription);

        Subscription dataLoadedSubscription = EventBus.getInstance().bus.toObservable(DataLoadedEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VideoSyncAction(this), new ErrorAction(this));
        EventBus.getInstance().addSubscription(this, dataLoadedSubscription);

        // FolderChangedEvent reloads through the presenter via ListRefreshAction;
        // VideoRemovedEvent and ListChangedEvent below go to VideoRemovedAction and
        // ListChangedAction.
        Subscription folderChangedSubscription = EventBus.getInstance().bus.toObservable(FolderChangedEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ListRefreshAction(this), new FragmentErrorAction(this));
        EventBus.getInstance().addSubscription(this, folderChangedSubscription);

        Subscription videoRemovedSubscription = EventBus.getInstance().bus.toObservable(VideoRemovedEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VideoRemovedAction(this), new ListErrorAction(this));
        EventBus.getInstance().addSubscription(this, videoRemovedSubscription);

        Subscription listChangedSubscription = EventBus.getInstance().bus.toObservable(ListChangedEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ListChangedAction(this), new ReloadErrorAction(this));
        EventBus.getInstance().addSubscription(this, listChangedSubscription);

    }

    public void showEmptyState() {
        binding.emptyString.setVisibility(View.VISIBLE);
        binding.videoList.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing is inflated here, so the menu must already hold action_search; both query
        // callbacks below are wired to its SearchView.
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.videoList.setLayoutManager(layoutManager);
        binding.videoList.setNestedScrollingEnabled(false);
        // The RecyclerView is told adapter changes do not alter its own size, and up to 20
        // off-screen item views are cached.
        binding.videoList.setHasFixedSize(true);
        binding.videoList.setItemViewCacheSize(20);
        binding.videoList.setDrawingCacheEnabled(true);
        binding.videoList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.videoList.setAdapter(adapter);
        binding.videoList.setOnScrollListener(new HistoryScrollListener(this, layoutManager));

        //update contents of the list when user pulls down the refresh handle
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // Started after the adapter is attached, so the list built when the task finishes lands in
        // a RecyclerView that is already set up.
        new LoadVideosTask().execute();

    }


    /**
     * Rebuilds the adapter from videos: items become "Ad", then the header JSON, then each video,
     * so three videos give five items with the first video at index 2.
     */
    public void updateAdapter() {

        // A new copy each time keeps the adapter's list separate from videos, so reordering videos
        // later changes nothing shown until the next call.
        filteredVideos = new ArrayList<>();
        filteredVideos.addAll(videos);
        //rebuild the adapter items: the ad placeholder and the ad header come before the videos
        adapter.videos.clear();
        adapter.items.clear();
        // adapter.videos and adapter.allVideos both point at this same copy; the clear above
        // emptied the copy from the previous call.
        adapter.videos = filteredVideos;
        adapter.hasHeader = true;
        adapter.items.add(0, "Ad");
        adapter.includeHeader = true;
        AdHeaderItem headerItem = new AdHeaderItem(adapter.videoStore.getContinueWatchingVideos());
        // The header, built from the continue-watching videos, is stored as a Gson JSON string, so
        // the items list mixes strings and Video objects.
        adapter.items.add(new com.google.gson.Gson().toJson(headerItem));
        adapter.items.addAll(filteredVideos);
        adapter.allVideos = filteredVideos;
        adapter.notifyDataSetChanged();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSortChanged() {
        // Sorting is skipped while videos is null or empty; the list is sorted when LoadVideosTask
        // or onResume fills it.
        if (videos != null && videos.size() != 0) {

            sortVideos();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort_by:
                // This fragment becomes the dialog's SortListener, so onSortChanged is its
                // callback.
                SortByDialog sortByDialog = SortByDialog.newInstance();
                sortByDialog.setListener(this);
                sortByDialog.show(getFragmentManager(), "Bottom Sheet Dialog Fragment");
                return true;
            default:
                break;
        }
        // Other items go to the superclass, but false is returned whatever it answers.
        super.onOptionsItemSelected(item);
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is unsubscribed, and EventBus is given this fragment, the key under which
        // every subscription in onCreate was added.
        presenter.unsubscribe();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Drops entries whose file no longer exists; i is stepped back so the entry that shifts
        // into slot i is checked too. Example: [gone, b] removes index 0, i returns to 0, and b is
        // checked next.
        for (int i = 0; i < VideoDataService.videoList.size(); i++) {
            File file = new File(VideoDataService.videoList.get(i).getFullPath());
            if (!file.exists()) {
                VideoDataService.videoList.remove(i);
                i--;
            }
        }
        if (VideoDataService.videoList.size() == 0) {
            ((VideoListPresenter) presenter).loadVideos();
            VideoDataService.videoList.clear();
        }

        // adapter is set in onCreate, so this guard only stops the rebuild before onCreate has
        // run.
        if (adapter != null) {
            videos = new ArrayList<>();
            // videos becomes the shared service list itself, so the merge below adds to and
            // removes from VideoDataService.videoList.
            videos = VideoDataService.videoList;
            // Unlike LoadVideosTask this merge runs on every resume; matching by title keeps a
            // saved video from being added twice, and the hidden step again removes at most one
            // entry per hidden video.
            List<Video> newList = dataManager.getUnhiddenVideos();
            for (int i = 0; i < newList.size(); i++) {
                boolean b = false;
                for (int j = 0; j < videos.size(); j++) {
                    if (newList.get(i).getTitle().equals(videos.get(j).getTitle())) {
                        b = true;
                    }
                }
                if (!b) {
                    videos.add(newList.get(i));
                }
            }
            List<Video> hidden = dataManager.getHiddenVideos();
            for (int i = 0; i < hidden.size(); i++) {
                boolean b = false;
                int index = 0;
                for (int j = 0; j < videos.size(); j++) {
                    if (hidden.get(i).getTitle().equals(videos.get(j).getTitle())) {
                        index = j;
                        b = true;
                    }
                }
                if (b) {
                    videos.remove(index);
                }
            }
            // sortVideos normally ends in updateAdapter, which publishes the merged list.
            sortVideos();
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitted text and typed text go to the same adapter filter, and returning true marks
        // the event handled.
        adapter.getFilter().filter(query);
        return true;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.getFilter().filter(newText);
        return true;
    }


}
