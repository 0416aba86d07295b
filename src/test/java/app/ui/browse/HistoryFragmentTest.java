/*
 * Robolectric tests for HistoryFragment, hosted alone in a bare activity. play() puts a video at
 * the head of the stored history and registers a duration for its file, and show() attaches a new
 * fragment and drains the main looper so its rows exist before any assertion. The tests expect
 * newest-first order, videos under a ".VideoPlayer" folder left out, a reload when a
 * HistoryClearedEvent arrives, and a history that a row click reorders. Prefs written before
 * show() are what the fragment reads, and tearDown takes the fragment off the shared EventBus
 */
package app.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import app.EventBus;
import app.event.HistoryClearedEvent;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.mvp.model.Video;
import hdvideo.player.videoplayer.ui.activity.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for every row
public class HistoryFragmentTest {

    // hosts the fragment on its own, outside the main screen's tabs
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // the theme is set before super.onCreate so the views built during creation already
            // use it
            setTheme(R.style.AppThemeLight);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * the tests write history, positions and resume status through this, and the fragment is
     * expected to read the same stored values
     */
    private final VideoPrefs prefs = new VideoPrefs(RuntimeEnvironment.getApplication());
    private Host host;
    private HistoryFragment fragment;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so a fragment can be added
        // with commitNow right away
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        // the EventBus is a singleton that outlives a test, so a fragment left registered would
        // still take events posted by later tests
        EventBus.getInstance().unregister(fragment);
    }

    // plays a video: it goes first in the history, and its file has a duration
    private void play(String path) {
        prefs.addHistoryVideo(new Video(1, new File(path).getName(), 60000, 10L, path, "0", "0", 0, 2));
        // the duration is registered for the file's Uri data source; d.mp4 in the first test is
        // added without it and still listed
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(host, Uri.fromFile(new File(path))),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
    }

    private void show() {
        fragment = new HistoryFragment();
        // commitNow attaches the fragment before returning, so its binding exists for the
        // assertions that follow
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // runs every task queued on the main looper, including ones queued while it runs, so the
        // list is filled before it is read
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    // the titles of the video rows a list shows
    public static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // only attached child views are read, so a row laid out off screen is missed; the tall
        // h1000dp screen keeps all rows attached
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.videoName);
            // children without a videoName view are skipped, so only video rows count
            if (name != null) {
                titles.add(name.getText().toString());
            }
        }
        return titles;
    }

    // the event hops to the io thread and back: post it until the list shows the change
    private void postUntil(BooleanSupplier shown) throws InterruptedException {
        // up to 500 rounds, 10 ms apart, about five seconds; it asserts nothing, so a timeout
        // shows up in the caller's own assertion
        for (int i = 0; i < 500 && !shown.getAsBoolean(); i++) {
            // the event is pushed straight into the bus subject and sent again each round until
            // the list shows the change
            EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
            Thread.sleep(10);
            // runs the work the reload posted back to the main looper
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsThePlayedVideosNewestFirstWithoutVaultEntries() {
        play("/m/a.mp4");
        play("/m/.VideoPlayer/hidden1.mp4");
        play("/m/b.mp4");
        play("/m/.VideoPlayer/hidden2.mp4");
        play("/m/c.mp4");
        // played, but its file gives no duration
        prefs.addHistoryVideo(new Video(1, "d.mp4", 60000, 10L, "/m/d.mp4", "0", "0", 0, 2));
        show();
        // history is c, b, a from the plays with d added last on top; the two hidden paths are
        // left out and d stays despite having no duration
        assertEquals(List.of("d.mp4", "c.mp4", "b.mp4", "a.mp4"), rowTitles(fragment.binding.videoList));
        assertEquals(View.GONE, fragment.binding.emptyText.getVisibility());
    }

    @Test
    public void showsTheEmptyViewThenTheListAnewWithoutVaultEntriesOnHistoryCleared() throws InterruptedException {
        show();
        // with no history yet, the empty text shows and the list is gone
        assertEquals(View.VISIBLE, fragment.binding.emptyText.getVisibility());
        assertEquals(View.GONE, fragment.binding.videoList.getVisibility());

        // these plays come after the fragment loaded, so the list only changes once the event
        // makes it reload
        play("/m/a.mp4");
        play("/m/.VideoPlayer/hidden.mp4");
        postUntil(() -> rowTitles(fragment.binding.videoList).contains("a.mp4"));
        // the reload shows a.mp4 only, leaving out the hidden entry
        assertEquals(List.of("a.mp4"), rowTitles(fragment.binding.videoList));
        assertEquals(View.VISIBLE, fragment.binding.videoList.getVisibility());
    }

    @Test
    public void aRowClickPlaysFromThatRowAndRecordsIt() {
        play("/m/a.mp4");
        play("/m/b.mp4");
        play("/m/c.mp4");
        show();
        fragment.binding.videoList.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("extra_position", -1));
        assertEquals("/m/b.mp4", prefs.getHistoryVideos().get(0).getFullPath());
        // the size stays 3, so recording a video already in the history moves it to the front
        // instead of adding it again
        assertEquals(3, prefs.getHistoryVideos().size());
    }

    @Test
    public void aRowReusedForAVideoWithoutAPositionHidesItsBar() {
        play("/m/a.mp4");
        play("/m/b.mp4");
        HashMap<String, Integer> positions = new HashMap<>();
        positions.put("/m/b.mp4", 30000);
        prefs.saveLastPositions(positions);
        prefs.setResumeStatus(true);
        show();
        // a single holder of view type 2 is bound twice to imitate a recycled row
        RecyclerView.ViewHolder holder = fragment.adapter.onCreateViewHolder(fragment.binding.videoList, 2);
        View bar = holder.itemView.findViewById(R.id.videoProgress);
        List<String> titles = VideoListFragmentTest.titles(fragment.adapter.videos);
        fragment.adapter.onBindViewHolder(holder, titles.indexOf("b.mp4"));
        // b has a saved position of 30000 and resume is on, so its bar shows
        assertEquals(View.VISIBLE, bar.getVisibility());
        fragment.adapter.onBindViewHolder(holder, titles.indexOf("a.mp4"));
        // binding a, which has no position, must reset the bar the earlier bind made visible;
        // INVISIBLE keeps the row's layout space
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }
}
