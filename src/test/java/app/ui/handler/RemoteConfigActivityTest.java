/*
 * Checks under Robolectric that the launcher activity, once set up and its main looper drained,
 * saves the chosen platform id and four unit ids into the app's preferences. It also checks that
 * the activity starts PermissionActivity and finishes itself.
 */
package app.ui.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.ui.activity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigActivityTest {

    @Test
    public void splashStoresTheChosenPlatformsIdsAndOpensThePermissionScreen() {
        Context context = RuntimeEnvironment.getApplication();

        RemoteConfigActivity splash = Robolectric.buildActivity(RemoteConfigActivity.class).setup().get();
        // Drains queued main-thread work, so whatever the activity posts during setup has run
        // before the asserts. This includes storing the ids and starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("admob", VideoPlayerApp.getShowPlatformId(context));
        // The app id is read straight from the default shared preferences under that key; the
        // other ids go through the app's static getters.
        assertEquals("admob-app-id", PreferenceManager.getDefaultSharedPreferences(context).getString("admob_unit_id", ""));
        assertEquals("admob-banner-id", VideoPlayerApp.getBannerAdId(context));
        assertEquals("admob-interstitial-id", VideoPlayerApp.getInterstitialAdId(context));
        assertEquals("admob-native-id", VideoPlayerApp.getNativeAdId(context));
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
