/*
 * Tests MainActivity's drawer, rate and share actions, back handling, capture result and tab strip
 * under Robolectric. setUp grants storage, registers the fake media store and runs AsyncTasks
 * inline. It also fills VideoDataService's static lists as an empty, finished scan before building
 * the activity. tearDown takes the controller through destroy, so the fragments drop their
 * EventBus subscriptions before the next test. The helpers read the fragment in the container and
 * select drawer items through onNavigationItemSelected, draining the main looper after each
 * selection.
 */
package hdvideo.player.videoplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.EventBus;
import app.event.FolderChangedEvent;
import app.prefs.VideoPrefs;
import app.ui.browse.FolderFragment;
import app.ui.browse.HistoryFragment;
import app.ui.browse.MainFragment;
import app.ui.browse.SecretVideoFragment;
import app.ui.browse.VideoListFragment;
import app.ui.browse.VideoListFragmentTest;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoDataService;
import host.media.MediaStoreProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    // storage granted and the data service done, as after the permission screen
    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // the preferences of this test's app, empty, not those a test before left in VideoPrefs
        new VideoPrefs(RuntimeEnvironment.getApplication());
        // AsyncTasks run on the calling thread, so their work is done when execute returns instead
        // of landing later from a pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        VideoDataService.videoList = new ArrayList<>();
        VideoDataService.folders = new ArrayList<>();
        // These statics are shared with other tests. They are set before the activity is built so
        // the screens see a finished scan with no videos or folders.
        VideoDataService.isLoaded = true;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        VideoListFragmentTest.idle();
    }

    // the screens end their event subscriptions, so none reaches a later test
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private Fragment shown() {
        // Each drawer screen is placed in R.id.container, so this returns whichever one was
        // committed last.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void select(int item) {
        activity.onNavigationItemSelected(activity.binding.navigationView.getMenu().findItem(item));
        // Drains the looper so the fragment transaction and anything it posts are done before the
        // caller checks.
        VideoListFragmentTest.idle();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndTitleTheToolbar() {
        // Three parallel arrays are read at the same index, so their entries must stay in matching
        // order.
        int[] items = {R.id.nav_folder, R.id.nav_history, R.id.nav_secrate_video, R.id.nav_video};
        Class<?>[] screens = {FolderFragment.class, HistoryFragment.class, SecretVideoFragment.class, MainFragment.class};
        int[] titles = {R.string.title_folder, R.string.title_history, R.string.title_secret_video, R.string.title_video};
        for (int i = 0; i < items.length; i++) {
            select(items[i]);
            assertEquals(screens[i], shown().getClass());
            assertEquals(activity.getString(titles[i]), activity.binding.toolbar.getTitle().toString());
        }

        // Settings starts an activity instead of swapping a fragment, so it is checked through the
        // started intent.
        select(R.id.nav_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePageAndShareSendsTheStoreLink() {
        select(R.id.nav_rate);
        // rateDialog exists only after nav_rate has been selected; its button starts a view of the
        // store's market URI.
        activity.rateDialog.findViewById(R.id.btnRateUs).performClick();
        assertEquals("market://details?id=hdvideo.player.videoplayer", shadowOf(activity).getNextStartedActivity().getDataString());

        select(R.id.nav_share);
        // getNextStartedActivity takes started intents in order, and the rate intent was already
        // taken above, so this one is the share intent.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=hdvideo.player.videoplayer",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() {
        // false opens the drawer without animation, so it is open at once.
        activity.binding.drawerLayout.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        // the drawer slides shut as the frames go by
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.binding.drawerLayout.computeScroll();
        VideoListFragmentTest.idle();
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
        // The first back only closed the drawer, so the exit dialog must not have appeared.
        assertFalse(activity.exitDialog.isShowing());

        // With the drawer shut, back now opens the exit dialog, whose close button finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.app_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCaptureResultPostsFolderChanged() {
        List<Object> events = new ArrayList<>();
        // Subscribed before the result arrives so the posted event is caught; unsubscribing
        // afterwards keeps later posts out of the list.
        Subscription subscription = EventBus.getInstance().bus.toObservable(FolderChangedEvent.class).subscribe(events::add);

        // Request code 1 with RESULT_OK is the case that posts; the intent may be null.
        activity.onActivityResult(1, Activity.RESULT_OK, null);

        subscription.unsubscribe();
        assertEquals(1, events.size());
    }

    @Test
    public void tabsShowTheirPageAndColourTheChosenOne() {
        MainFragment main = (MainFragment) shown();
        // Three pages: videos, folders and history at positions 0, 1 and 2.
        assertEquals(3, main.adapter.getCount());
        assertEquals(VideoListFragment.class, main.adapter.getItem(0).getClass());
        assertEquals(FolderFragment.class, main.adapter.getItem(1).getClass());
        assertEquals(HistoryFragment.class, main.adapter.getItem(2).getClass());

        // Selecting tab 2 moves the pager to the history page, and the colours of the tab labels
        // are checked after that.
        main.binding.tabLayout.getTabAt(2).select();
        VideoListFragmentTest.idle();

        assertEquals(2, main.binding.viewPager.getCurrentItem());
        int chosen = ContextCompat.getColor(activity, R.color.colorPrimary);
        int dimmed = ContextCompat.getColor(activity, R.color.tab_unselected_transparent);
        // Only the chosen tab's label gets colorPrimary; the other two get the dimmed colour.
        assertEquals(chosen, main.historyTextView.getCurrentTextColor());
        assertEquals(dimmed, main.videoTextView.getCurrentTextColor());
        assertEquals(dimmed, main.folderTextView.getCurrentTextColor());
    }
}
