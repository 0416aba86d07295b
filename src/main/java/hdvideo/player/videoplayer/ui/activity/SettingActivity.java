/*
 * Hosts the settings screen: it shows a themed toolbar with an up arrow and places
 * SettingsFragment in the content frame. Leaving by the back key or by the up arrow both request
 * an interstitial with the same argument, 1.
 */
package hdvideo.player.videoplayer.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.afollestad.appthemeengine.ATEActivity;
import app.prefs.ThemeUtils;

import app.ads.AdManager;
import app.ui.binding.ToolbarContentBinding;
import app.ui.browse.SettingsFragment;

import hdvideo.player.videoplayer.R;

public class SettingActivity extends ATEActivity implements com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer {
  public AdManager adManager;
  public ToolbarContentBinding binding;

  /**
   * The default back handling runs first and the interstitial is requested afterwards, so the ad
   * call follows the finish request.
   */
  @Override public void onBackPressed() {
    // Dispatch the default back navigation
    super.onBackPressed();
    adManager.showInterstitial(1);
  }

  @Override public int getActivityTheme() {
    return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false) ? R.style.AppThemeDark
        : R.style.AppThemeLight;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    adManager = AdManager.getInstance(this);
    binding.toolbar.setTitle(R.string.title_setting);
    setSupportActionBar(binding.toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Only a fresh start adds the fragment. After recreation the fragment manager restores it, and
    // setupPreferences is called on the restored instance, which assumes the content frame holds a
    // SettingsFragment.
    if (savedInstanceState == null) {
      // Create the settings fragment
      FragmentManager fm = getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      ft.replace(R.id.content_frame, new SettingsFragment());
      ft.commit();
    } else {
      Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
      if (fragment != null) {
        ((SettingsFragment) fragment).setupPreferences();
      }
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow finishes directly rather than through onBackPressed, so it requests the
      // interstitial itself.
      case android.R.id.home:
        adManager.showInterstitial(1);
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Theme key for the theme engine, taken from ThemeUtils as in MainActivity.
   */
  @Override public String getATEKey() {
    return ThemeUtils.getThemeKey(this);
  }
}
