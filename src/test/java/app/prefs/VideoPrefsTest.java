/*
 * Checks the video lists kept in VideoPrefs. History and continue watching keep the newest entry
 * first with no repeated path, and the hidden list removes entries by title.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPrefsTest {

    private final VideoPrefs prefs = new VideoPrefs(RuntimeEnvironment.getApplication());

    /**
     * Builds a video row of layout type 2 in which only the id, title and path vary.
     */
    private static Video video(long id, String title, String path) {
        return new Video(id, title, 1000, 10L, path, "0", "0", 0, 2);
    }

    @Test
    public void historyAndContinueWatchingPutNewestFirstWithoutDuplicates() {
        prefs.addHistoryVideo(video(1, "a", "/m/a.mp4"));
        prefs.addHistoryVideo(video(2, "b", "/m/b.mp4"));
        // Adding a again moves it back to the front instead of adding a second copy.
        prefs.addHistoryVideo(video(1, "a", "/m/a.mp4"));
        prefs.addContinueWatchingVideo(video(1, "a", "/m/a.mp4"));
        prefs.addContinueWatchingVideo(video(2, "b", "/m/b.mp4"));
        prefs.addContinueWatchingVideo(video(1, "a", "/m/a.mp4"));

        for (List<Video> list : List.of(prefs.getHistoryVideos(), prefs.getContinueWatchingVideos())) {
            assertEquals(2, list.size());
            assertEquals("/m/a.mp4", list.get(0).getFullPath());
            assertEquals("/m/b.mp4", list.get(1).getFullPath());
        }
    }

    @Test
    public void hiddenListAddsAndRemovesByTitle() {
        prefs.addHiddenVideo(video(1, "a", "/m/.VideoPlayer/a.mp4"));
        prefs.addHiddenVideo(video(2, "b", "/m/.VideoPlayer/b.mp4"));

        // Only the title matches: the id and path differ from the stored video a, yet a is
        // removed.
        prefs.removeHiddenVideo(video(9, "a", "/elsewhere/a.mp4"));

        List<Video> hidden = prefs.getHiddenVideos();
        assertEquals(1, hidden.size());
        assertEquals("b", hidden.get(0).getTitle());
    }
}
