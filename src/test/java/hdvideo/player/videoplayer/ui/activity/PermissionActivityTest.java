/*
 * Checks both outcomes of PermissionActivity. With storage already granted, Allow starts
 * VideoDataService and MainActivity and finishes the screen. Without it, Allow requests the
 * permissions, and either a denial or Not now finishes the screen.
 */
package hdvideo.player.videoplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import hdvideo.player.videoplayer.VideoDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private final String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionActivity open() {
        return Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    @Test
    public void allowWithThePermissionStartsTheScanAndTheMainScreen() {
        // Granted before the activity is built, so Allow goes straight on to the scan and the main
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        PermissionActivity activity = open();

        activity.binding.btnAllow.performClick();

        assertEquals(VideoDataService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedOrNotNowCloses() {
        PermissionActivity denied = open();
        denied.binding.btnAllow.performClick();
        // Reads back the request code the screen used, so the simulated answer matches its request
        // whatever that code is.
        int request = shadowOf(denied).getLastRequestedPermission().requestCode;
        // Both permissions are denied, in the order of the storage array.
        denied.onRequestPermissionsResult(request, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());

        PermissionActivity notNow = open();
        notNow.binding.btnNotNow.performClick();
        assertTrue(notNow.isFinishing());
    }
}
