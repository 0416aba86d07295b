/*
 * Checks that PermissionUtils tells its callback granted only when every requested permission
 * comes back granted, and denied when any one is refused.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void grantedOnlyWhenEveryPermissionIsGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> answers = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                answers.add("granted");
            }

            @Override
            public void onPermissionDenied() {
                answers.add("denied");
            }
        };
        int granted = PackageManager.PERMISSION_GRANTED;

        // Each result is fed back with the request code that Robolectric recorded for the
        // activity's last permission request.
        PermissionUtils.requestPermissions(activity, permissions, callback);
        PermissionUtils.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new int[]{granted, granted});
        // A second request, with one of its two answers denied, must yield denied.
        PermissionUtils.requestPermissions(activity, permissions, callback);
        PermissionUtils.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new int[]{granted, PackageManager.PERMISSION_DENIED});

        // One answer per request, in request order.
        assertEquals(Arrays.asList("granted", "denied"), answers);
    }
}
