/*
 * Shows the folder list in a RecyclerView, with a banner ad picked by platform id when the device
 * is online and a search box that filters the adapter. Folder data comes from the static
 * VideoDataService.folders. FolderLoadTask waits off the main thread until
 * VideoDataService.isLoaded is true, then fills folders if it is still empty, while onResume()
 * refills it each time. refreshFolders() turns folders into displayedFolders, with a blank entry
 * first, and hands that to the adapter. onCreate builds the presenter by hand through the Dagger
 * component; onActivityCreated sets up the list and the FolderChangedEvent subscription, and
 * onDestroy unregisters it.
 */
package app.ui.browse;

import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.prefs.ThemeUtils;
import dagger.internal.Preconditions;

import com.appnext.banners.BannerView;

import app.EventBus;
import app.ads.AdManager;
import app.mvp.repository.VideoRepository;
import app.ui.binding.FolderListBinding;
import app.di.component.AppComponent;
import app.di.component.DaggerAppComponent;
import app.di.module.ContextModule;
import app.di.module.FolderModule;
import app.event.FolderChangedEvent;
import app.mvp.contract.FolderPresenter;
import app.mvp.contract.FolderView;
import app.mvp.interactor.FolderInteractor;
import app.prefs.VideoPrefs;
import app.ui.adapter.FolderAdapter;
import app.widget.ListDividerDecoration;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoDataService;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.FolderInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Fragment for folder list.
 */
public class FolderFragment extends Fragment implements FolderView,
    SearchView.OnQueryTextListener {

  /**
   * Built in onCreate with a true flag; refreshFolders() gives it the list to show, and the search
   * callbacks drive its filter.
   */
  public FolderAdapter adapter;
  public FolderPresenter presenter;
  /**
   * Source list. Once onResume() or FolderLoadTask assigns it, it is the very same list object as
   * VideoDataService.folders, not a copy.
   */
  public List<FolderInfo> folders;
  /**
   * A fresh copy of folders is made on each refreshFolders() call, with one blank FolderInfo at
   * index 0; the adapter's allFolders and folders both point to it.
   */
  public List<FolderInfo> displayedFolders;
  public FolderListBinding binding;
  public AdManager adManager;
  /**
   * Platform id read in onCreate. onCreateView compares it, ignoring case, against "admob",
   * "facebook" and "appnext"; any other value loads no banner.
   */
  public String adType;


  /**
   * Builds the component by hand from the application's AppComponent, then asks the folder module
   * for the interactor and the presenter. Each provided object is passed to Preconditions.checkNotNull with a
   * null-check message before it is used.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AppComponent appComponent =
        ((VideoPlayerApp) getActivity().getApplication()).getDataManager();
    DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
    builder.appComponent(appComponent);
    builder.contextModule(new ContextModule(getActivity()));
    // The module is set straight on the builder's field, and below it is read back from the built
    // component's folderModule field.
    builder.folderModule = new FolderModule();
    DaggerAppComponent component = (DaggerAppComponent) builder.build();

    FolderModule folderModule = component.folderModule;
    VideoRepository videoRepository =
        ((DaggerAppComponent) component.appComponent).videoRepository();
    Preconditions.checkNotNull(videoRepository, "Cannot return null from a non-@Nullable component method");
    // Each provider takes the result of the step before it, so the order repository, interactor,
    // presenter cannot change.
    FolderInteractor interactor = folderModule.provideFolderInteractor(videoRepository);
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    FolderPresenter folderPresenter = folderModule.provideFolderPresenter(interactor);
    Preconditions.checkNotNull(folderPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = folderPresenter;

    // The presenter gets this fragment as its view here, and onDestroy() unsubscribes it.
    presenter.attachView(this);

    // Starts empty. FolderLoadTask only copies VideoDataService.folders in while this list is
    // still empty, so a list already set by onResume() is kept.
    folders = new ArrayList<>();
    adapter = new FolderAdapter(getContext(), true);

    VideoPrefs.getInstance(getContext());
    adManager = AdManager.getInstance(getContext());

    adType = VideoPlayerApp.getShowPlatformId(getActivity());

    setHasOptionsMenu(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.unsubscribe();
    EventBus.getInstance().unregister(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        (FolderListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_folder, container, false);

    ConnectivityManager cm =
        (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // With no active network getActiveNetworkInfo() gives null, which counts as not connected, and
    // then no banner of any kind is loaded.
    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

    if (isConnected) {
      // Only the container that matches adType gets an ad; the other two containers in the layout
      // are left as they are.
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

  @Override
  public void onResume() {
    super.onResume();

    timber.log.Timber.d("videoList -----> " + VideoDataService.folders.size());

    // An empty service list shows the empty text and stops the spinner; the block below still
    // runs, and refreshFolders() shows the empty text again.
    if (VideoDataService.folders.size() == 0) {
      VideoDataService.folders.clear();
      binding.emptyString.setVisibility(View.VISIBLE);
      binding.refreshLayout.setRefreshing(false);
    }
    // Each time onResume() runs, the shared service list replaces the local one and the adapter is
    // refilled.
    if (adapter != null) {
      folders = VideoDataService.folders;
      refreshFolders();
      binding.refreshLayout.setRefreshing(false);
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // No menu is inflated here, so action_sort_by and action_search must already be in the menu;
    // findItem returns null for a missing item, and the call on it would then throw.
    menu.findItem(R.id.action_sort_by).setVisible(false);

    MenuItem searchItem = menu.findItem(R.id.action_search);
    SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setOnQueryTextListener(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    com.afollestad.appthemeengine.ATE.apply(this, ThemeUtils.getThemeKey(getActivity()));
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The adapter is attached before FolderLoadTask starts, so the notifyDataSetChanged() from
    // refreshFolders() reaches a list that already shows it.
    binding.folderList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.folderList.setAdapter(adapter);
    binding.folderList.addItemDecoration(new ListDividerDecoration(getActivity(), 1, false));
    // The empty String array only satisfies execute(); doInBackground never reads its arguments.
    new FolderLoadTask().execute(new String[0]);

    binding.refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

    // FolderChangedEvent values are handled by ListLoadAction and errors by
    // SwipeErrorAction. The subscription is stored with this fragment as its key, the same
    // object onDestroy() passes to unregister.
    Subscription folderEventSubscription =
        EventBus.getInstance().bus.toObservable(FolderChangedEvent.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ListLoadAction(FolderFragment.this),
            new SwipeErrorAction(FolderFragment.this));
    EventBus.getInstance().addSubscription(FolderFragment.this, folderEventSubscription);
  }

  public void refreshFolders() {
    // Example: three folders give a displayedFolders of four entries, with the blank
    // FolderInfo("", "", 0, 1, false, null) first and the three folders at positions 1 to 3.
    if (folders.size() != 0) {
      displayedFolders = new ArrayList<>();
      displayedFolders.addAll(folders);
      displayedFolders.add(0, new FolderInfo("", "", 0, 1, false, null));
      adapter.allFolders = adapter.folders = displayedFolders;
      adapter.notifyDataSetChanged();
      binding.refreshLayout.setRefreshing(false);
    } else {
      // With no folders the empty text is shown, and the adapter keeps whatever list it had
      // before.
      binding.emptyString.setVisibility(View.VISIBLE);
    }
    binding.refreshLayout.setRefreshing(false);
  }

  @Override public boolean onQueryTextSubmit(String query) {
    // Submit and change both run the same adapter filter; returning true tells the SearchView the
    // query was handled.
    adapter.getFilter().filter(query);
    return true;
  }

  @Override public boolean onQueryTextChange(String newText) {
    adapter.getFilter().filter(newText);
    return true;
  }

  /**
   * Not static, so it reads and writes the enclosing fragment's binding, adapter and folders
   * fields.
   */
  public class FolderLoadTask extends AsyncTask {

    @Override public void onPreExecute() {
      super.onPreExecute();
      binding.emptyString.setVisibility(View.GONE);
    }

    @Override public Object doInBackground(Object[] objects) {
      // Waits until the video service has finished loading.
      while (true) {
        // The static flag is re-read in a tight loop, and the background thread stays on it until
        // the flag turns true.
        if (VideoDataService.isLoaded) {
          break;
        }
      }

      return null;
    }

    @Override public void onPostExecute(Object o) {
      // Any exception raised in this block is caught and dropped, so the task ends without
      // reporting it.
      try {
        if (VideoDataService.folders.size() == 0) {
          binding.emptyString.setVisibility(View.VISIBLE);
          binding.refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
          if (folders.size() == 0) {
            folders = VideoDataService.folders;
            refreshFolders();
          }
          binding.refreshLayout.setRefreshing(false);
        }
      } catch (Exception e) {
      }
    }
  }
}
