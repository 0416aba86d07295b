/*
 * Drives SettingActivity's preference screen by key through the PreferenceFragmentCompat in
 * R.id.content_frame, draining the main looper after each click. The tests cover three switches
 * and the events they post on the EventBus subject, and the dark theme recreating the activity
 * with another window background. They also cover the clear-history confirm dialog, and closing
 * the screen through up and back. Values are checked through a VideoPrefs on the same application
 * context.
 */
package hdvideo.player.videoplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.EventBus;
import app.event.FolderEvent;
import app.event.HistoryClearedEvent;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final VideoPrefs prefs = new VideoPrefs(RuntimeEnvironment.getApplication());
    private ActivityController<SettingActivity> controller;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
    }

    private void click(String key) {
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat)
                controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // findPreference returns null for an unknown key, which would throw here. performClick
        // toggles a switch or runs the preference's own click action.
        settings.findPreference(key).performClick();
        // Runs whatever the click posted, such as a recreate or a dialog, before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int windowBackground() {
        TypedValue value = new TypedValue();
        // Resolves through the current theme with references followed, so resourceId is the colour
        // resource the theme's background points to.
        controller.get().getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        return value.resourceId;
    }

    @Test
    public void eachSwitchStoresItsValueAndRedrawsTheLists() {
        List<Object> events = new ArrayList<>();
        // Subscribes to the raw subject, so every event type posted during the three clicks is
        // collected.
        Subscription posted = EventBus.getInstance().bus.subject.subscribe(events::add);
        click("autoPlayNext");
        click("resumeVideo");
        click("resumeStatus");
        posted.unsubscribe();

        // One click each flips the switches from their defaults: auto play ends false and both
        // resume switches end true.
        assertFalse(prefs.isAutoPlay());
        assertTrue(prefs.isResumeVideo());
        assertTrue(prefs.isResumeStatus());
        // Each switch posts two events, FolderEvent then HistoryClearedEvent, so three clicks give
        // six in that alternating order.
        assertEquals(6, events.size());
        for (int i = 0; i < 6; i += 2) {
            assertTrue(events.get(i) instanceof FolderEvent);
            assertTrue(events.get(i + 1) instanceof HistoryClearedEvent);
        }
    }

    @Test
    public void darkThemeRecreatesTheScreenDark() {
        assertEquals(R.color.window_background, windowBackground());
        SettingActivity before = controller.get();
        click("dark_theme");
        // Compared by identity: after the theme switch the controller holds a recreated activity
        // instance.
        assertTrue(before != controller.get());
        assertEquals(R.color.window_background_dark, windowBackground());
    }

    @Test
    public void clearHistoryAsksFirst() {
        // One history entry, so the count shows the difference between cancelling and confirming.
        prefs.addHistoryVideo(new Video(1, "a", 60000, 10L, "/m/a.mp4", "0", "0", 0, 2));
        click("clearHistory");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove every video from the watch history?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling closes the dialog, keeps the entry and shows no toast.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, prefs.getHistoryVideos().size());
        assertNull(ShadowToast.getLatestToast());

        // A second click opens a new dialog, which is fetched again as the latest one.
        click("clearHistory");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getHistoryVideos().size());
        assertEquals("Clear history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upAndBackCloseTheScreen() {
        // android.R.id.home is the menu id of the up arrow.
        shadowOf(controller.get()).clickMenuItem(android.R.id.home);
        assertTrue(controller.get().isFinishing());

        // A separate activity is used because the first one is already finishing.
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
