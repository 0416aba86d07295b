/*
 * Tests VideoPlayerActivity on a five-entry list with a placeholder first and an empty-named entry
 * between b and c. Last positions are stored per path through VideoPrefs before opening. The tests
 * check which path the VideoView shadow was given, and whether playback starts at 0 or at the
 * stored position. They also check that pausing saves the position and puts the video first in
 * continue watching, and which video the completion listener moves to with auto play on or off.
 */
package hdvideo.player.videoplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    private final VideoPrefs prefs = new VideoPrefs(RuntimeEnvironment.getApplication());

    // a placeholder row first, as the history and folder lists have, and one between b and c
    private static List<Video> list() {
        List<Video> videos = new ArrayList<>();
        videos.add(new Video(0, "", 0, 0, null, "0", "0", 0, 1));
        for (String name : new String[]{"a", "b", "", "c"}) {
            // Paths become /m/a.mp4, /m/b.mp4, /m/.mp4 and /m/c.mp4, at indices 1 to 4. The empty
            // name gets the same last argument, 1, as the placeholder.
            videos.add(new Video(1, name, 60000, 10L, "/m/" + name + ".mp4", "0", "0", 0, name.isEmpty() ? 1 : 2));
        }
        return videos;
    }

    private static ActivityController<VideoPlayerActivity> open(Intent intent) {
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
    }

    private static ShadowVideoView video(ActivityController<VideoPlayerActivity> player) {
        return shadowOf(player.get().videoView);
    }

    private void savePosition(String path, int position) {
        HashMap<String, Integer> positions = new HashMap<>();
        positions.put(path, position);
        // Stores a map holding only this path's position.
        prefs.saveLastPositions(positions);
    }

    @Test
    public void playsTheChosenVideoAndKeepsWhereItWasLeft() {
        savePosition("/m/b.mp4", 9000);
        ActivityController<VideoPlayerActivity> player =
                open(VideoPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), list(), 2));
        assertEquals("/m/b.mp4", video(player).getVideoPath());
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());
        assertEquals(0, player.get().videoView.getCurrentPosition());

        player.get().videoView.seekTo(5000);
        // Pausing saves the current position, 5000, in place of 9000, and puts the video at the
        // head of continue watching.
        player.pause();

        assertEquals(5000, (int) prefs.getLastPositions().get("/m/b.mp4"));
        Video first = prefs.getContinueWatchingVideos().get(0);
        assertEquals("/m/b.mp4", first.getFullPath());
        assertEquals(5000, first.getVideoLastPlayPosition());
    }

    @Test
    public void resumeStartsAtTheStoredPosition() {
        savePosition("/m/a.mp4", 7000);
        ActivityController<VideoPlayerActivity> player =
                open(VideoPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), list(), 1, true));
        assertEquals("/m/a.mp4", video(player).getVideoPath());
        assertEquals(7000, player.get().videoView.getCurrentPosition());
    }

    @Test
    public void theEndPlaysTheNextVideoOnlyWithAutoPlay() {
        ActivityController<VideoPlayerActivity> player =
                open(VideoPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), list(), 2));
        // Ending b.mp4 at index 2 passes over the empty entry at 3 and plays c.mp4 at 4.
        video(player).getOnCompletionListener().onCompletion(null);
        assertEquals("/m/c.mp4", video(player).getVideoPath());

        // With auto play off, restarting at a.mp4 (index 1) and ending it leaves the path on a.mp4
        // instead of moving to b.mp4.
        prefs.setAutoPlay(false);
        player.get().playFrom(1);
        video(player).getOnCompletionListener().onCompletion(null);
        assertEquals("/m/a.mp4", video(player).getVideoPath());
    }
}
