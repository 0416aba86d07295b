/*
 * Runs FolderFragment and FolderInFolderActivity over folders scanned from MediaStoreProvider. The
 * tests check the rows these screens list, search, pull to refresh, and where a click on a folder
 * leads. scan fills the shared VideoDataService.folders as the data service would. show adds a new
 * fragment to a fresh host activity so that it reads the current folders. The fragment is
 * unregistered from the shared bus before it is replaced and after each test, since the bus
 * outlives both.
 */
package app.ui.browse;

import static app.ui.browse.VideoListFragmentTest.await;
import static app.ui.browse.VideoListFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.EventBus;
import app.media.scan.FolderScanner;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoDataService;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.FolderInfo;
import hdvideo.player.videoplayer.ui.activity.FolderInFolderActivity;
import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;
import host.media.MediaStoreProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs under the app's own Application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VideoPlayerApp.class)
public class FolderFragmentTest {

    private static final String ROOT = "/storage/emulated/0/";
    private final Context context = RuntimeEnvironment.getApplication();
    private HistoryFragmentTest.Host host;
    private FolderFragment fragment;

    // the data service has loaded; the list task runs on the main thread
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // AsyncTasks run at once on the calling thread, so list loading finishes inside the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        VideoDataService.folders = new ArrayList<>();
        VideoDataService.isLoaded = true;
    }

    @After
    public void tearDown() {
        EventBus.getInstance().unregister(fragment);
    }

    // the data service's folder scan of these videos
    private void scan(String... paths) {
        for (String path : paths) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, ROOT + path);
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        FolderScanner.folderCounter = 1; // no ad entry from the scan itself
        VideoDataService.folders = FolderScanner.loadFolders(context).toBlocking().first();
    }

    private void show() {
        EventBus.getInstance().unregister(fragment);
        host = Robolectric.buildActivity(HistoryFragmentTest.Host.class).setup().get();
        fragment = new FolderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Lets the list bind its rows before they are read.
        idle();
    }

    // "name: count" of each folder row, "ad" for an ad row
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.folderTitle);
            TextView count = list.getChildAt(i).findViewById(R.id.videoCount);
            // An ad row has no folderTitle view.
            rows.add(name == null ? "ad" : name.getText() + ": " + count.getText());
        }
        return rows;
    }

    private View row(String name) {
        RecyclerView list = fragment.binding.folderList;
        // rows reads the children in order, so the index of the text is also the child index.
        return list.getChildAt(rows(list).indexOf(name));
    }

    @Test
    public void listsOneRowPerTopFolderAfterAnAdRowAndPullToRefreshEnds() throws Exception {
        show();
        // With no folders scanned, the empty text shows.
        assertEquals(View.VISIBLE, fragment.binding.emptyString.getVisibility());

        scan("Movies/Trip/a.mp4", "Movies/Party/b.mp4", "DCIM/c.mp4", "DCIM/d.mp4");
        show();
        // After the ad row, DCIM holds videos directly and counts them, while Movies holds only
        // sub-folders and counts those.
        assertEquals(List.of("ad", "DCIM: 2 video", "Movies: 2 folder"), rows(fragment.binding.folderList));
        VideoListFragmentTest.pull(fragment.binding.refreshLayout);
        assertFalse(fragment.binding.refreshLayout.isRefreshing());
    }

    @Test
    public void searchNarrowsTheFoldersByName() throws Exception {
        scan("Movies/Trip/a.mp4", "DCIM/c.mp4");
        show();
        // Matching ignores case. The filtered list updates later, so the test waits for the rows.
        fragment.onQueryTextChange("mOV");
        await(() -> rows(fragment.binding.folderList).equals(List.of("Movies: 1 folder")));
    }

    @Test
    public void aFolderWithSubFoldersOpensThemAndAPlainFolderItsVideos() {
        scan("Movies/Trip/a.mp4", "Movies/Party/b.mp4", "DCIM/c.mp4");
        show();
        row("DCIM: 1 video").performClick();
        Intent videos = shadowOf(host).getNextStartedActivity();
        assertEquals(FolderInVideoActivity.class.getName(), videos.getComponent().getClassName());
        // A plain folder opens its videos, with the folder's full path and name as extras.
        assertEquals(ROOT + "DCIM", videos.getStringExtra("folder_path"));
        assertEquals("DCIM", videos.getStringExtra("folder_name"));

        row("Movies: 2 folder").performClick();
        Intent folders = shadowOf(host).getNextStartedActivity();
        assertEquals(FolderInFolderActivity.class.getName(), folders.getComponent().getClassName());
        // A folder with sub-folders opens FolderInFolderActivity and leaves the folder itself in
        // VideoPrefs for that screen to read.
        assertEquals(0, folders.getIntExtra("extra_parent_folder_index", -1));
        assertEquals("Movies", VideoPrefs.getInstance(context).getFolder().folderName);
    }

    @Test
    public void subFoldersListTheChosenLevelUnderItsNameAndUpCloses() {
        scan("Movies/Trip/a.mp4", "Movies/Party/b.mp4", "Movies/Party/c.mp4", "DCIM/d.mp4");
        // Index 1 of the scanned folders is Movies. It is stored as the folder that the sub-folder
        // screen shows.
        FolderInfo movies = VideoDataService.folders.get(1);
        new VideoPrefs(context).setFolder(movies);
        FolderInFolderActivity activity = Robolectric.buildActivity(FolderInFolderActivity.class,
                FolderInFolderActivity.createIntent(context, 0, true)).setup().get();
        idle();
        assertEquals("Movies", activity.getSupportActionBar().getTitle().toString());
        // The title is the stored folder's name, and each row is one of its sub-folders with its
        // video count.
        assertEquals(List.of("Party: 2 video", "Trip: 1 video"), rows(activity.binding.folderList));

        // The up button finishes the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subFoldersOfUnevenDepthOpenLevelByLevel() {
        // Old reaches its video only through B/X, while Zap holds one video directly.
        scan("Movies/Old/B/X/a.mp4", "Movies/Zap/b.mp4");
        show();
        assertEquals(List.of("ad", "Movies: 2 folder"), rows(fragment.binding.folderList));
        row("Movies: 2 folder").performClick();
        FolderInFolderActivity activity = Robolectric.buildActivity(FolderInFolderActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("Movies", activity.getSupportActionBar().getTitle().toString());
        // At the first level, Old counts one sub-folder and Zap counts one video.
        assertEquals(List.of("Old: 1 folder", "Zap: 1 video"), rows(activity.binding.folderList));

        // Opening Old starts another FolderInFolderActivity titled Old, whose first row is its
        // sub-folder B.
        activity.binding.folderList.getChildAt(0).performClick();
        activity = Robolectric.buildActivity(FolderInFolderActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("Old", activity.getSupportActionBar().getTitle().toString());
        TextView name = activity.binding.folderList.getChildAt(0).findViewById(R.id.folderTitle);
        assertEquals("B", name.getText().toString());
    }
}
