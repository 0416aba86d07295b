/*
 * Hosts the main screen: a drawer-driven shell that swaps browse fragments into one container,
 * guarded by a storage-permission check at start. onCreate sets up the toolbar and drawer and
 * builds the exit dialog with a native ad through loadAd. It then either shows MainFragment
 * directly, shows a rationale snackbar, or starts a permission request whose callback shows
 * MainFragment or finishes. Drawer taps go through onNavigationItemSelected to selectMenuItem,
 * which picks a fragment and title, or opens settings, the rate dialog or a share sheet. Both
 * dialogs share the builder field, and back presses rely on exitDialog having been built during
 * onCreate.
 */
package hdvideo.player.videoplayer.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.afollestad.appthemeengine.ATEActivity;
import app.prefs.ThemeUtils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import app.EventBus;
import app.ads.AdManager;
import app.event.FolderChangedEvent;
import app.permission.PermissionCallback;
import app.permission.PermissionUtils;
import app.prefs.FormatUtils;
import app.prefs.VideoPrefs;
import app.ui.binding.NavigationDrawerBinding;
import app.ui.handler.StoragePermissionClickListener;
import app.ui.browse.FolderFragment;
import app.ui.browse.HistoryFragment;
import app.ui.browse.MainFragment;
import app.ui.browse.SecretVideoFragment;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoPlayerApp;

public class MainActivity extends ATEActivity
    implements NavigationView.OnNavigationItemSelectedListener, com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer {

  public AdManager adManager;
  /**
   * Network name from VideoPlayerApp; loadAd compares it case-insensitively with three names and
   * loads no ad for any other value.
   */
  public String adNetwork;
  public VideoPrefs prefs;
  /**
   * Built once during onCreate through setupDrawer and loadAd; showExitDialog and onBackPressed
   * assume it is already set.
   */
  public AlertDialog exitDialog;
  /**
   * Shared by createExitDialog and showRateDialog, and each call replaces it with a fresh builder.
   */
  public AlertDialog.Builder builder;
  public NavigationDrawerBinding binding;
  public ActionBarDrawerToggle drawerToggle;
  public AlertDialog rateDialog;

  /**
   * Held in a field so it exists before onCreate passes it to requestPermissions; denial closes
   * the activity and a grant shows the video list.
   */
  public final PermissionCallback permissionCallback = new PermissionCallback() {
    @Override public void onPermissionDenied() {
      finish();
    }

    @Override public void onPermissionGranted() {
      showFragment(new MainFragment());
    }
  };

  /**
   * Handle result of video capture intent
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 must match the one startVideoCapture uses. A successful recording posts
    // FolderChangedEvent so subscribers can reload their folders.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      EventBus.getInstance().bus.subject.onNext(new FolderChangedEvent());
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set the content view
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    adManager = AdManager.getInstance(this);
    adNetwork=VideoPlayerApp.getShowPlatformId(this);
    // Requests an interstitial as soon as the screen opens, with the same argument 1 that
    // SettingActivity uses when it is left.
    adManager.showInterstitial(1);
    prefs = VideoPrefs.getInstance(this);
    // Setup toolbar
    binding.toolbar.setTitle(R.string.title_video);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);

    // Setup drawer view
    setupDrawer();

    // When no runtime check is needed, the else branch shows MainFragment at once. Otherwise both
    // read and write storage must already be granted to skip the prompt.
    if (FormatUtils.needsPermissionCheck()) {
      // Load media if permission has already been granted
      if (PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
          && PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        showFragment(new MainFragment());
      } else if (PermissionUtils.shouldShowRationale(MainActivity.this,
          Manifest.permission.READ_EXTERNAL_STORAGE)) {
        // Indefinite duration keeps the rationale on screen until the user acts; the OK action
        // goes to StoragePermissionClickListener, which is given this activity.
        Snackbar snackbar =
            Snackbar.make(binding.contentFrame,
                "Video Player will need to read external storage to display videos on your device.",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(android.R.string.ok, new StoragePermissionClickListener(this));
        snackbar.show();
      } else {
        // Request read and write permission
        PermissionUtils.requestPermissions(MainActivity.this,
            new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, permissionCallback);
      }
    } else {
      showFragment(new MainFragment());
    }
  }

  /**
   * Ties the drawer to the toolbar's indicator, routes item taps to this activity and prepares the
   * exit dialog. The two overrides only delegate to super, and the zeros are the open and close
   * description resource ids.
   */
  public void setupDrawer() {
    drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
        0, 0) {
      @Override public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
      }

      @Override public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
      }
    };
    drawerToggle.setDrawerIndicatorEnabled(true);
    binding.drawerLayout.addDrawerListener(drawerToggle);
    // Matches the indicator to the drawer's current state once the toggle is attached as a
    // listener.
    drawerToggle.syncState();
    binding.navigationView.setNavigationItemSelectedListener(this);
    // onCreate runs on the UI thread, so runOnUiThread runs loadAd immediately instead of posting
    // it, and exitDialog exists before setupDrawer returns.
    runOnUiThread(new Runnable() {
      @Override public void run() {
        loadAd(MainActivity.this);
      }
    });
  }

  /**
   * Builds the exit dialog and loads the native ad of the selected network into it.
   */
  public static void loadAd(MainActivity mainActivity) {
    // createExitDialog also assigns exitDialog; the view it returns supplies the ad slot and its
    // card.
    View dialogView = mainActivity.createExitDialog();
    FrameLayout nativeAdContainer = dialogView.findViewById(R.id.adLayout);
    CardView adCard = dialogView.findViewById(R.id.adcard);
    // Picks the loader by network name; an unrecognised name leaves the ad slot empty, but the
    // dialog still works.
    if (mainActivity.adNetwork.equalsIgnoreCase("admob")) {
      mainActivity.adManager.loadAdmobAd(nativeAdContainer,adCard,0,1, R.layout.ads_unified);
    } else if (mainActivity.adNetwork.equalsIgnoreCase("facebook")) {
      mainActivity.adManager.loadFacebookAd(nativeAdContainer,adCard, 0,1,R.layout.ads_unified_facebook);
    } else if (mainActivity.adNetwork.equalsIgnoreCase("appnext")) {
      mainActivity.adManager.loadAppnextAd(nativeAdContainer,adCard,0, 1,R.layout.ads_unified_app_next);
    }
  }

  /**
   * Inflates the exit layout, wires Cancel to dismiss the dialog and Exit to dismiss it and then
   * finish, and stores the dialog in exitDialog. The lambdas read exitDialog only when clicked,
   * which is after create() has assigned it.
   */
  public View createExitDialog() {
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
    TextView btnCancel = dialogView.findViewById(R.id.cancel);
    TextView btnExit = dialogView.findViewById(R.id.app_close);
    btnCancel.setOnClickListener(v -> exitDialog.dismiss());
    btnExit.setOnClickListener(v -> {
      exitDialog.dismiss();
      finish();
    });
    builder = new AlertDialog.Builder(MainActivity.this);
    builder.setView(dialogView);
    // Not cancelable, so outside taps and the back key do not close it; only the two buttons do.
    builder.setCancelable(false);

    exitDialog = builder.create();
    return dialogView;
  }

  /**
   * Builds and shows a new non-cancelable dialog on each call; Rate opens the store page before
   * dismissing, and Cancel only dismisses.
   */
  public void showRateDialog() {
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_rate_us, null);
    TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
    TextView btnRateUs = dialogView.findViewById(R.id.btnRateUs);
    btnRateUs.setOnClickListener(v -> {
      openMarketPage();
      rateDialog.dismiss();
    });
    btnCancel.setOnClickListener(v -> rateDialog.dismiss());
    builder = new AlertDialog.Builder(MainActivity.this);
    builder.setView(dialogView);
    builder.setCancelable(false);

    rateDialog = builder.create();
    rateDialog.show();
  }

  /**
   * Replaces whatever the container holds and records the change on the back stack under an empty
   * name, so each call adds one entry.
   */
  public void showFragment(Fragment fragment) {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.replace(R.id.container, fragment);
    ft.addToBackStack("");
    ft.commit();
  }

  public void showExitDialog() {
    exitDialog.show();
  }

  /**
   * Passes 3 to showInterstitial, unlike the 1 used when the screen opens; only the video, folder
   * and history items call it.
   */
  public void hideAds() {
    adManager.showInterstitial(3);
  }

  @Override public String getATEKey() {
    return ThemeUtils.getThemeKey(this);
  }

  @Override public boolean onNavigationItemSelected(MenuItem item) {
    binding.drawerLayout.closeDrawer(Gravity.START);
    selectMenuItem(item.getItemId());

    return true;
  }

  /**
   * Starts from MainFragment, so an id matching no case still shows the video list. Settings, rate
   * and share return early and leave the current fragment and toolbar title unchanged.
   */
  public void selectMenuItem(int menuItemId) {
    Fragment fragment = new MainFragment();
    switch (menuItemId) {
      case R.id.nav_video:
        hideAds();
        fragment = new MainFragment();
        binding.toolbar.setTitle(R.string.title_video);
        break;
      case R.id.nav_folder:
        hideAds();
        fragment = new FolderFragment();
        binding.toolbar.setTitle(R.string.title_folder);
        break;
      case R.id.nav_history:
        hideAds();
        fragment = new HistoryFragment();
        binding.toolbar.setTitle(R.string.title_history);
        break;
      case R.id.nav_secrate_video:
        fragment = new SecretVideoFragment();
        binding.toolbar.setTitle(R.string.title_secret_video);
        break;
      case R.id.nav_setting:
        Intent i = new Intent(this, SettingActivity.class);
        startActivity(i);
        return;
      case R.id.nav_rate:
        showRateDialog();
        return;
      case R.id.nav_share:
        shareApp();
        return;
    }
    showFragment(fragment);
  }

  /**
   * Sends the app's store link as plain text; any exception from startActivity is swallowed, so
   * the user gets no feedback.
   */
  public void shareApp() {

    try {
      Intent sendIntent = new Intent(Intent.ACTION_SEND);
      sendIntent.setType("text/plain");
      sendIntent.putExtra(Intent.EXTRA_TEXT,
          "https://play.google.com/store/apps/details?id=hdvideo.player.videoplayer");
      startActivity(sendIntent);
    } catch (Exception ignored) {

    }
  }

  /**
   * Reads the boolean dark_theme preference, which defaults to false, to choose the dark or light
   * style.
   */
  @Override public int getActivityTheme() {
    return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false) ? R.style.AppThemeDark
        : R.style.AppThemeLight;
  }

  /**
   * Closes an open drawer first. With floating video enabled the task moves to the background
   * instead of showing the exit dialog. Back never reaches the default handler here, so it does
   * not pop fragments that showFragment added.
   */
  @Override public void onBackPressed() {
    if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
      binding.drawerLayout.closeDrawer(Gravity.START);
    } else if (prefs.isFloatingVideo()) {
      moveTaskToBack(true);
    } else {
      showExitDialog();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {

    // Inflate the main menu
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.action_capture_video:
        startVideoCapture();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Forwards only the request code and grant results, so PermissionUtils can settle the request
    // made with permissionCallback.
    PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
  }

  public void startVideoCapture() {

    // Code 1 ties the result back to onActivityResult; if no app handles the capture intent, the
    // tap does nothing.
    Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    try {
      startActivityForResult(videoIntent, 1);
    } catch (ActivityNotFoundException anfe) {
      // no app on the device records video
    }
  }

  /**
   * Tries the market scheme first and falls back to the web store address when nothing handles it.
   */
  public void openMarketPage() {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
    } catch (ActivityNotFoundException anfe) {
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }
  }
}
