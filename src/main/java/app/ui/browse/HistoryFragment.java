/*
 * Shows the watch history kept in VideoPrefs as a RecyclerView list, with a banner ad picked by
 * platform id when the device is online. onCreate reads the history and drops entries whose parent
 * folder is named ".VideoPlayer". onActivityCreated builds the list with refreshList() and
 * subscribes to HistoryClearedEvent; on each event HistoryRefreshAction re-filters videos and
 * calls refreshList() again. refreshList() appends videos to displayedVideos, puts a blank Video
 * first and gives that list to the adapter. The search item is hidden, and its callbacks do
 * nothing.
 */
package app.ui.browse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.prefs.ThemeUtils;

import com.appnext.banners.BannerView;

import app.EventBus;
import app.ads.AdManager;
import app.ui.binding.VideoListAdBinding;
import app.event.HistoryClearedEvent;
import app.prefs.VideoPrefs;
import app.ui.adapter.VideoAdapter2;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class HistoryFragment extends Fragment implements SearchView.OnQueryTextListener {

  public VideoAdapter2 adapter;
  /**
   * History after entries in a ".VideoPlayer" folder are removed; this is what refreshList()
   * shows.
   */
  public List<Video> videos;
  /**
   * List handed to the adapter: videos plus a blank Video at index 0 whenever videos is non-empty.
   */
  public List<Video> displayedVideos;
  public VideoPrefs prefs;
  /**
   * Unfiltered history; onCreate compares its size with the size of videos to work out removal
   * indexes.
   */
  public List<Video> historyVideos;
  public VideoListAdBinding binding;
  public String adType;
  public AdManager adManager;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    prefs = VideoPrefs.getInstance(getContext());
    videos = new ArrayList<>();
    historyVideos = new ArrayList<>();
    displayedVideos = new ArrayList<>();

    adapter = new VideoAdapter2(getContext());

    prefs.getHistoryVideos();

    historyVideos = prefs.getHistoryVideos();
    // The index arithmetic in the loop below depends on historyVideos and videos being separate
    // lists, so that removing from videos leaves historyVideos and its size unchanged.
    videos = prefs.getHistoryVideos();

    // Hides videos stored in the app's own ".VideoPlayer" folder.
    for (int itemPosition = 0; itemPosition < historyVideos.size(); itemPosition++) {
      String fullPath = historyVideos.get(itemPosition).getFullPath();
      File videoFile = new File(fullPath);
      String selectedFolder = videoFile.getParent();
      // The folder name is the last segment of the parent path: for "/x/.VideoPlayer/a.mp4" the
      // parent is "/x/.VideoPlayer" and the name is ".VideoPlayer".
      String folderName = selectedFolder.substring(selectedFolder.lastIndexOf(File.separator) + 1);
      if (folderName.equals(".VideoPlayer")) {
        // historyVideos.size() - videos.size() is how many items are already gone, so the index is
        // shifted back by that count. Example: five entries with matches at 1 and 3. At 1 nothing
        // is gone yet, so index 1 is removed. At 3 one is gone, so index 2 is removed, and it
        // holds the original item 3.
        videos.remove(itemPosition - (historyVideos.size() - videos.size()));
      }
    }

    adManager = AdManager.getInstance(getContext());

    adType = VideoPlayerApp.getShowPlatformId(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        (VideoListAdBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);

    ConnectivityManager cm =
        (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

    if (isConnected) {
      if (adType.equalsIgnoreCase("admob")) {
        FrameLayout adContainer = binding.adContainer;
        adManager.loadAdmobBanner(getActivity(), adContainer);
      } else if (adType.equalsIgnoreCase("facebook")) {
        LinearLayout nativeContainer = binding.bannerContainer;
        adManager.loadFacebookBanner(nativeContainer);
      } else if (adType.equalsIgnoreCase("appnext")) {
        BannerView appNextBanner = binding.appNextBanner;
        adManager.loadAppnextBanner(appNextBanner);
      }
    }
    return binding.getRoot();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Unlike FolderFragment, this inflates menu_main itself. Sort and search are then both hidden,
    // so the query listener below is set on an item the user cannot open.
    inflater.inflate(R.menu.menu_main, menu);
    menu.findItem(R.id.action_sort_by).setVisible(false);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    searchItem.setVisible(false);
    SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setOnQueryTextListener(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    com.afollestad.appthemeengine.ATE.apply(this, ThemeUtils.getThemeKey(getActivity()));
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // binding is set by onCreateView, which runs before this callback, so refreshList() can use it
    // here.
    refreshList();

    // Events are delivered on the main thread, where HistoryRefreshAction rebuilds the list; the
    // subscription is stored under this fragment as its key.
    Subscription historyEventSubscription =
        EventBus.getInstance().bus.toObservable(HistoryClearedEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new HistoryRefreshAction(HistoryFragment.this),
                new HistoryErrorAction(HistoryFragment.this));
    EventBus.getInstance().addSubscription(HistoryFragment.this, historyEventSubscription);
  }

  public void refreshList() {
    binding.videoList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.videoList.setHasFixedSize(true);
    binding.videoList.setItemViewCacheSize(20);
    binding.videoList.setDrawingCacheEnabled(true);
    binding.videoList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    binding.videoList.setAdapter(adapter);

    displayedVideos.addAll(videos);

    // With no videos the empty text replaces the list, and the adapter keeps its earlier list.
    if (videos != null && videos.size() != 0) {
      binding.emptyText.setVisibility(View.GONE);
      binding.videoList.setVisibility(View.VISIBLE);
      // Example: two history videos give an adapter list of three, with the blank Video at
      // position 0 followed by the two videos.
      displayedVideos.add(0, new Video(0L, "", 0, 0L, "", "", "", 0, 1));
      adapter.videos = displayedVideos;
      adapter.notifyDataSetChanged();
    } else {
      binding.emptyText.setVisibility(View.VISIBLE);
      binding.videoList.setVisibility(View.GONE);
    }
  }

  @Override public boolean onQueryTextSubmit(String query) {
    // Returning false leaves the query to the SearchView's default handling; the history list is
    // never filtered.
    return false;
  }

  @Override public boolean onQueryTextChange(String newText) {
    return false;
  }
}
