/*
 * Tests FolderInVideoActivity against the fake media store: each test builds a Trip folder holding
 * two sized videos, opens the activity on a folder and reads the list's row titles. open
 * unregisters any previous activity from the singleton EventBus before building a new one, and
 * tearDown unregisters the last. This way, events posted in one test reach only the current
 * screen. Rows are changed through the sort preference, the sort sheet, a search query, a
 * FolderChangedEvent and a VideoRemovedEvent, and the asserts compare titles in order.
 */
package hdvideo.player.videoplayer.ui.activity;

import static app.ui.browse.VideoListFragmentTest.await;
import static app.ui.browse.VideoListFragmentTest.idle;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import app.EventBus;
import app.event.FolderChangedEvent;
import app.event.VideoRemovedEvent;
import app.prefs.VideoPrefs;
import app.ui.browse.HistoryFragmentTest;
import app.ui.browse.SortByDialog;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.Video;
import host.media.MediaStoreProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = VideoPlayerApp.class)
public class FolderInVideoActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built on the same application context the activity runs in, so the sort and history written
     * here are the ones the screen reads.
     */
    private final VideoPrefs prefs = new VideoPrefs(context);
    private File trip;
    private FolderInVideoActivity activity;

    // the Trip folder holds a.mp4 (100 bytes) and b.mp4 (300 bytes), shown largest first
    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        trip = new File(Files.createTempDirectory("movies").toFile(), "Trip");
        add(trip, "a.mp4", 100);
        add(trip, "b.mp4", 300);
        // Stored before any activity opens, so the first load already uses this order.
        prefs.setSortBy(7);
    }

    @After
    public void tearDown() {
        // open makes this same call while activity is still null, so unregister is relied on to
        // accept null.
        EventBus.getInstance().unregister(activity);
    }

    // a video file in the media store, with a duration for its row
    private void add(File folder, String name, long size) throws Exception {
        File file = new File(folder, name);
        // The parent is created first so nested folders such as Trip/Day1 exist; createNewFile
        // throws IOException when the directory is missing.
        file.getParentFile().mkdirs();
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.SIZE, size);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // Registers a 60000 ms duration for the file's Uri with the metadata retriever shadow, so
        // code reading the video's duration finds one.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.fromFile(file)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
    }

    private void open(File folder) throws Exception {
        EventBus.getInstance().unregister(activity);
        activity = Robolectric.buildActivity(FolderInVideoActivity.class,
                FolderInVideoActivity.createIntent(context, folder.getPath(), folder.getName())).setup().get();
        // the empty text shows from the start; an empty folder hides the list
        await(() -> !rows().isEmpty() || activity.binding.videoList.getVisibility() == View.GONE);
    }

    private List<String> rows() {
        return HistoryFragmentTest.rowTitles(activity.binding.videoList);
    }

    @Test
    public void listsOnlyThatFoldersVideosInTheStoredOrderOrTheEmptyView() throws Exception {
        // c.mp4 sits in a subfolder of Trip and d.mp4 in a sibling folder; the two-row assert
        // shows that neither is listed.
        add(new File(trip, "Day1"), "c.mp4", 500);
        add(new File(trip.getParentFile(), "Party"), "d.mp4", 500);
        open(trip);
        assertEquals("Trip", activity.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("b.mp4", "a.mp4"), rows());
        // history first: a video played from another folder stays out
        prefs.addHistoryVideo(new Video(9, "d.mp4", 60000, 500L, new File(trip.getParentFile(), "Party/d.mp4").getPath(), "0", "0", 0, 2));
        // Switches to sort 2 and reloads through onSortChanged. The order stays b then a, and the
        // history entry from Party stays out.
        prefs.setSortBy(2);
        activity.onSortChanged();
        idle();
        assertEquals(List.of("b.mp4", "a.mp4"), rows());

        File empty = new File(trip.getParentFile(), "Empty");
        empty.mkdirs();
        // An empty folder loads no rows, so open returns once the list is gone and the empty text
        // is left showing.
        open(empty);
        assertEquals(View.VISIBLE, activity.binding.emptyText.getVisibility());
    }

    @Test
    public void theSortSheetResortsThem() throws Exception {
        open(trip);
        // Calls the menu handler directly to open the sort sheet; idle lets the fragment
        // transaction commit before the sheet is looked up by its tag.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_by));
        idle();
        SortByDialog sheet = (SortByDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("Bottom Sheet Dialog Fragment");
        ((RecyclerView) sheet.getDialog().findViewById(R.id.sortList)).getChildAt(0).performClick();
        idle();
        assertEquals(0, prefs.getSortBy());
        assertEquals(List.of("a.mp4", "b.mp4"), rows());
    }

    @Test
    public void searchNarrowsThem() throws Exception {
        open(trip);
        // The query "B" leaves only b.mp4, so matching ignores case; await covers filtering that
        // finishes after the call returns.
        activity.onQueryTextChange("B");
        await(() -> rows().equals(List.of("b.mp4")));
    }

    @Test
    public void aFolderChangedEventReloadsThem() throws Exception {
        open(trip);
        add(trip, "c.mp4", 200);
        // The event is posted again on each poll because a reload may run before the new row is
        // visible in the store. By size, c.mp4 (200 bytes) falls between b (300) and a (100).
        await(() -> {
            EventBus.getInstance().bus.subject.onNext(new FolderChangedEvent());
            return rows().equals(List.of("b.mp4", "c.mp4", "a.mp4"));
        });
    }

    @Test
    public void hidingAVideoRemovesItsRow() throws Exception {
        open(trip);
        // the vault reports the row it took (row 0 is the placeholder); a repeat finds no such row
        await(() -> {
            // Position 2 is a.mp4, after the placeholder at 0 and b.mp4 at 1, so removing it
            // leaves only b.mp4's title.
            EventBus.getInstance().bus.subject.onNext(new VideoRemovedEvent(2));
            return rows().equals(List.of("b.mp4"));
        });
        // Two items remain, the placeholder and b.mp4: the adapter counts the placeholder even
        // though it adds no title.
        assertEquals(2, activity.videoAdapter.getItemCount());
    }
}
