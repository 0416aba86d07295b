/*
 * Robolectric tests for VideoListFragment, run under VideoPlayerApp on a tall screen so every row
 * is laid out. Videos reach the fragment through the static VideoDataService list, marked as
 * loaded, and AsyncTasks run inline, so loading happens on the thread that starts it. show() adds
 * to that list and hosts a new fragment in a new HistoryFragmentTest.Host. Prefs set before show()
 * decide hidden and unhidden videos, continue watching, history, last play, positions and sort
 * order. The adapter puts its video rows from position 2, with the continue-watching strip at
 * position 1, so video i is at row 2 + i
 */
package app.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import app.EventBus;
import app.event.FolderChangedEvent;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoDataService;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.Video;
import hdvideo.player.videoplayer.ui.activity.VideoPlayerActivity;
import host.media.MediaStoreProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = VideoPlayerApp.class, qualifiers = "h1000dp")
public class VideoListFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final VideoPrefs prefs = new VideoPrefs(context);
    private File dir;
    private ActivityController<HistoryFragmentTest.Host> host;
    private VideoListFragment fragment;

    // the data service has loaded; the list task runs on the main thread
    @Before
    public void setUp() throws Exception {
        // registers the media provider under the "media" authority, so MediaStore inserts in the
        // folder test reach it
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // a fresh folder for each test keeps files from other tests apart
        dir = Files.createTempDirectory("movies").toFile();
        // running each AsyncTask right where it is executed makes the list task finish before
        // show() returns
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the static list and flag outlive a test, so they are reset here; isLoaded true makes the
        // fragment take the list as already loaded
        VideoDataService.videoList = new ArrayList<>();
        VideoDataService.isLoaded = true;
    }

    @After
    public void tearDown() {
        // the EventBus is a singleton, so a fragment left registered would take events posted by
        // later tests
        EventBus.getInstance().unregister(fragment);
    }

    // a video file in a folder of its own, with a duration for its row
    static Video video(File dir, long id, String folder, String name, int duration, long size, String date,
                       String resolution, int frameRate) throws Exception {
        // each video sits under dir/folder/name, so the folder argument decides how the paths sort
        File file = new File(dir, folder + "/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        // the duration is registered for the file's Uri data source, as the string form of the
        // given milliseconds
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.fromFile(file)), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        return new Video(id, name, duration, size, file.getPath(), date, resolution, frameRate, 2);
    }

    private Video video(long id, String name, String date) throws Exception {
        // defaults for most tests: folder m, 60 s, 10 bytes, resolution "0" and frame rate 0, so
        // only title and date differ
        return video(dir, id, "m", name, 60000, 10L, date, "0", 0);
    }

    private void show(Video... videos) {
        // appends rather than replaces, so a test that calls show() twice resets the list in
        // between
        VideoDataService.videoList.addAll(List.of(videos));
        // the fragment from an earlier show() is taken off the bus before a new one is made
        EventBus.getInstance().unregister(fragment);
        host = Robolectric.buildActivity(HistoryFragmentTest.Host.class).setup();
        fragment = new VideoListFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // runs the main-looper work the fragment posted on creation
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // waits for work that hops to another thread and back
    public static void await(BooleanSupplier done) throws InterruptedException {
        // up to 500 rounds, 10 ms apart, about five seconds; the final assert fails the test if
        // the condition never held
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // a pull: the spinner shows and the layout's listener is told
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) only shows the spinner and does not call the listener
        layout.setRefreshing(true);
        // the listener is read from the layout's private field by reflection and called as a real
        // swipe would
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }

    static List<String> titles(List<Video> videos) {
        List<String> titles = new ArrayList<>();
        for (Video video : videos) {
            titles.add(video.getTitle());
        }
        return titles;
    }

    private List<String> shown() {
        return titles(fragment.adapter.videos);
    }

    private View row(int position) {
        // returns null, and so throws here, for a position with no laid-out row
        return fragment.binding.videoList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheFoundVideosLessHiddenPlusUnhiddenWithContinueWatchingAbove() throws Exception {
        // an empty data service list shows the empty text, and the list goes to GONE only after a
        // later step
        show();
        assertEquals(View.VISIBLE, fragment.binding.emptyString.getVisibility());
        await(() -> fragment.binding.videoList.getVisibility() == View.GONE);
        // swaps in a new list so the second show() starts from nothing
        VideoDataService.videoList = new ArrayList<>();
        Video a = video(1, "a.mp4", "1");
        Video hidden = video(3, "h.mp4", "4");
        prefs.addHiddenVideo(hidden);
        prefs.addUnhiddenVideo(video(4, "u.mp4", "3"));
        prefs.addContinueWatchingVideo(a);
        // dates are a 1, b 2, h 4, u 3; h is hidden, and u is unhidden though not in the data
        // service list
        show(a, video(2, "b.mp4", "2"), hidden);
        // h is dropped and u is added, with the default date order, newest first, giving u 3, b 2,
        // a 1
        assertEquals(List.of("u.mp4", "b.mp4", "a.mp4"), shown());
        assertEquals(View.GONE, fragment.binding.emptyString.getVisibility());
        // row 1 is the continue-watching strip, shown since a is in continue watching, and row 2
        // is the first video
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.continueWatchingLayout).getVisibility());
        assertEquals("u.mp4", ((TextView) row(2).findViewById(R.id.videoName)).getText().toString());
    }

    @Test
    public void pullToRefreshLoadsWhatTheDataServiceFound() throws Exception {
        show();
        await(() -> fragment.binding.videoList.getVisibility() == View.GONE);
        // a new list is set after show(), so only the pull can bring it in
        VideoDataService.videoList = new ArrayList<>(List.of(video(1, "a.mp4", "1"), video(2, "b.mp4", "2")));
        pull(fragment.binding.refreshLayout);
        // date order, newest first, puts b ("2") before a ("1"), and the spinner stops once loaded
        assertEquals(List.of("b.mp4", "a.mp4"), shown());
        assertEquals(false, fragment.binding.refreshLayout.isRefreshing());
    }

    @Test
    public void onResumeDropsAVideoWhoseFileIsGone() throws Exception {
        Video a = video(1, "a.mp4", "1");
        show(a, video(2, "b.mp4", "2"));
        new File(a.getFullPath()).delete();
        // pausing and resuming the activity makes the fragment check its files again
        host.pause().resume();
        idle();
        // a's file was deleted, so only b remains
        assertEquals(List.of("b.mp4"), shown());
    }

    @Test
    public void theSortSheetShowsTheStoredOrderAndAPickReordersTheList() throws Exception {
        show(video(1, "a.mp4", "1"), video(2, "b.mp4", "2"));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_by));
        idle();
        SortByDialog sheet = (SortByDialog) host.get().getSupportFragmentManager()
                .findFragmentByTag("Bottom Sheet Dialog Fragment");
        RecyclerView options = sheet.getDialog().findViewById(R.id.sortList);
        // ten options, one for each sort order the next test goes through
        assertEquals(10, options.getChildCount());
        RadioButton date = (RadioButton) options.getChildAt(8);
        assertEquals("Date", date.getText().toString());
        // index 8 is Date, checked because it is the stored order
        assertTrue(date.isChecked());

        // picking an option stores its index, closes the sheet and sorts at once: index 0, by
        // title, gives a, b
        options.getChildAt(0).performClick();
        idle();
        assertEquals(0, prefs.getSortBy());
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment"));
        assertEquals(List.of("a.mp4", "b.mp4"), shown());
    }

    @Test
    public void eachSortOrderReordersTheList() throws Exception {
        Video a = video(dir, 1, "y", "a.mp4", 30000, 300L, "1", "640x480", 24);
        Video b = video(dir, 2, "z", "b.mp4", 90000, 100L, "3", "1280x720", 30);
        Video c = video(dir, 3, "x", "c.mp4", 60000, 200L, "2", "1920x1080", 60);
        // file dates give b 1.60e12, a 1.61e12, c 1.62e12 ms, so the file-date order, newest
        // first, is c, a, b
        new File(b.getFullPath()).setLastModified(1_600_000_000_000L);
        new File(a.getFullPath()).setLastModified(1_610_000_000_000L);
        new File(c.getFullPath()).setLastModified(1_620_000_000_000L);
        // b as last play and c in the history give those two orders something to move to the front
        prefs.setLastPlayVideo(b);
        prefs.addHistoryVideo(c);
        show(a, b, c);
        // each order starts from the one before it
        String[][] orders = {
                {"a.mp4", "b.mp4", "c.mp4"}, // title
                {"b.mp4", "a.mp4", "c.mp4"}, // last played first
                {"c.mp4", "b.mp4", "a.mp4"}, // history first
                {"a.mp4", "c.mp4", "b.mp4"}, // resolution, as text, descending
                {"b.mp4", "c.mp4", "a.mp4"}, // longest first
                {"c.mp4", "b.mp4", "a.mp4"}, // highest frame rate first
                {"c.mp4", "a.mp4", "b.mp4"}, // path
                {"a.mp4", "c.mp4", "b.mp4"}, // largest first
                {"b.mp4", "c.mp4", "a.mp4"}, // date, newest first
                {"c.mp4", "a.mp4", "b.mp4"}, // file date, newest first
        };
        for (int sortBy = 0; sortBy < orders.length; sortBy++) {
            prefs.setSortBy(sortBy);
            // onSortChanged re-sorts the shown list by the order just stored
            fragment.onSortChanged();
            assertEquals("sort " + sortBy, List.of(orders[sortBy]), shown());
        }
    }

    @Test
    public void searchNarrowsByTitleAndAnEmptyQueryRestores() throws Exception {
        show(video(1, "Dog.mp4", "1"), video(2, "cat.mp4", "2"));
        // "dO" matches Dog.mp4, so the match ignores case; the result arrives later, hence await
        fragment.onQueryTextChange("dO");
        await(() -> shown().equals(List.of("Dog.mp4")));
        // an empty query brings back both videos
        fragment.onQueryTextChange("");
        await(() -> shown().size() == 2);
    }

    @Test
    public void aRowClickPlaysTheListFromThatRowAndRecordsIt() throws Exception {
        show(video(1, "a.mp4", "1"), video(2, "b.mp4", "2"));
        // rows are b at 2 and a at 3, so this clicks a
        row(3).performClick();
        idle();

        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // the position is the index in the played list, 3 - 2 = 1, not the adapter position
        assertEquals(1, started.getIntExtra("extra_position", -1));
        List<Video> played = Parcels.unwrap(started.getParcelableExtra("extra_videos"));
        // the whole shown list is passed in, wrapped with Parceler
        assertEquals(List.of("b.mp4", "a.mp4"), titles(played));
        assertEquals("a.mp4", prefs.getHistoryVideos().get(0).getTitle());
        assertEquals("a.mp4", prefs.getLastPlayVideo().getTitle());
        // after the click, the clicked row's title shows in md_blue_500
        assertEquals(context.getColor(R.color.md_blue_500),
                ((TextView) row(3).findViewById(R.id.videoName)).getCurrentTextColor());
    }

    // the rescan finds a, b and the hidden h in the media store, not the unhidden u
    @Test
    public void aFolderChangedEventReloadsTheListLessHiddenPlusUnhidden() throws Exception {
        // h is hidden and u unhidden before show(); only a is in the data service list
        Video hidden = video(3, "h.mp4", "3");
        prefs.addHiddenVideo(hidden);
        prefs.addUnhiddenVideo(video(4, "u.mp4", "4"));
        show(video(1, "a.mp4", "1"));
        // a's path matches the file show() made; b is made here, so only the rescan can find it
        for (String path : new String[]{new File(dir, "m/a.mp4").getPath(), video(2, "b.mp4", "2").getFullPath(), hidden.getFullPath()}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, path);
            // each insert puts one path into the media store that the rescan reads
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        await(() -> {
            // the event is posted again each round until the reloaded list shows b
            EventBus.getInstance().bus.subject.onNext(new FolderChangedEvent());
            return shown().contains("b.mp4");
        });
        List<String> shown = shown();
        // sorted by title, since only what is shown is checked here, not its order
        shown.sort(null);
        // h is left out as hidden, and u is added though the media store lacks it
        assertEquals(List.of("a.mp4", "b.mp4", "u.mp4"), shown);
    }

    @Test
    public void aVideoWithoutDurationMetadataShowsItsStoredDuration() throws Exception {
        File file = new File(dir, "n.mp4");
        file.createNewFile();
        // no duration is registered for this file, so the row must fall back to the 61000 ms
        // stored in the Video
        Video video = new Video(1, "n.mp4", 61000, 10L, file.getPath(), "1", "0", 0, 2);
        prefs.addContinueWatchingVideo(video);
        show(video);
        // 61000 ms is 61 s, shown as 01:01 in the video row at position 2
        assertEquals("01:01", ((TextView) row(2).findViewById(R.id.videoDuration)).getText().toString());
        RecyclerView strip = row(1).findViewById(R.id.continueVideoList);
        // the continue-watching strip in row 1 shows the same fallback
        assertEquals("01:01", ((TextView) strip.getChildAt(0).findViewById(R.id.videoDuration)).getText().toString());
    }

    @Test
    public void aRowReusedForAVideoWithoutAPositionHidesItsBar() throws Exception {
        Video b = video(2, "b.mp4", "2");
        HashMap<String, Integer> positions = new HashMap<>();
        // saved positions are keyed by full path
        positions.put(b.getFullPath(), 30000);
        prefs.saveLastPositions(positions);
        prefs.setResumeStatus(true);
        show(video(1, "a.mp4", "1"), b);
        // a single holder of view type 2 is bound twice to imitate a recycled row
        RecyclerView.ViewHolder holder = fragment.adapter.onCreateViewHolder(fragment.binding.videoList, 2);
        View bar = holder.itemView.findViewById(R.id.videoProgress);
        // video rows start at adapter position 2, hence the offset
        fragment.adapter.onBindViewHolder(holder, 2 + shown().indexOf("b.mp4"));
        assertEquals(View.VISIBLE, bar.getVisibility());
        fragment.adapter.onBindViewHolder(holder, 2 + shown().indexOf("a.mp4"));
        // a has no saved position, so binding it must hide the bar the bind for b made visible
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }
}
