/*
 * Shows the storage-permission screen that comes before the main screen: Allow runs the same
 * three-way check as MainActivity, and Not now closes the screen. If permission is already held,
 * is not needed, or is granted through the request callback, startMainActivity starts
 * VideoDataService and then MainActivity; denial finishes this screen.
 */
package hdvideo.player.videoplayer.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.prefs.ThemeUtils;

import com.google.android.material.snackbar.Snackbar;

import app.permission.PermissionCallback;
import app.permission.PermissionUtils;
import app.prefs.FormatUtils;
import app.ui.binding.PermissionDialogBinding;
import app.ui.handler.PermissionClickListener;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoDataService;

public class PermissionActivity extends AppCompatActivity {
  public PermissionDialogBinding binding;
  public boolean isDarkTheme;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);

    // Compares the theme key with dark_theme to choose the Allow button's rounded background.
    isDarkTheme = ThemeUtils.getThemeKey(PermissionActivity.this).equals("dark_theme");

    if (isDarkTheme) {
      binding.btnAllow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_dark_color_primary));
    } else {
      binding.btnAllow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_color_primary));
    }

          binding.btnAllow.setOnClickListener(v -> {

            // Goes straight to the main screen when no runtime check is needed or both storage
            // permissions are held; otherwise shows a rationale snackbar or requests both
            // permissions.
            if (FormatUtils.needsPermissionCheck()) {
              // Load media if permission has already been granted
              if (PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                  && PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startMainActivity();
              } else if (PermissionUtils.shouldShowRationale(PermissionActivity.this,
                      Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Snackbar snackbar =
                        Snackbar.make(binding.getRoot(),
                                "Video player will need to read external storage to display videos on your device.",
                                Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(android.R.string.ok, new PermissionClickListener(this));
                snackbar.show();
              } else {
                // Request read and write permission
                PermissionUtils.requestPermissions(PermissionActivity.this,
                        new String[] {
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, permissionCallback);
              }
            } else {
              startMainActivity();
            }
          });

          binding.btnNotNow.setOnClickListener(v -> {
            finish();
          });

  }

  /**
   * Field initializers run during construction, so the callback exists when the Allow lambda uses
   * it, even though it is declared after onCreate.
   */
  public final PermissionCallback permissionCallback = new PermissionCallback() {
    @Override public void onPermissionDenied() {
      finish();
    }

    @Override public void onPermissionGranted() {
      startMainActivity();
    }
  };

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Forwards the grant results so PermissionUtils can settle the request started with
    // permissionCallback.
    PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
  }

  public void startMainActivity() {
    // startForegroundService exists only from API 26, so older devices start the service the plain
    // way.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForegroundService(new Intent(PermissionActivity.this, VideoDataService.class));
    } else {
      startService(new Intent(PermissionActivity.this, VideoDataService.class));
    }
    // finish only schedules this activity's removal, so the following startActivity still launches
    // MainActivity from it.
    finish();
    startActivity(new Intent(PermissionActivity.this, MainActivity.class));
  }
}
