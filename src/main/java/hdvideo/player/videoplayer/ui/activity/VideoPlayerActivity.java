package hdvideo.player.videoplayer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import org.parceler.Parcels;

import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.HashMap;
import java.util.List;

/**
 * Plays a list's video at a position in a VideoView. Leaving it keeps the position for the video and puts the video
 * first in continue watching; at the end the next video plays when autoplay is on.
 */
public class VideoPlayerActivity extends FragmentActivity {

    private static final String EXTRA_VIDEOS = "extra_videos";
    private static final String EXTRA_POSITION = "extra_position";
    private static final String EXTRA_RESUME = "extra_resume";

    public VideoView videoView;
    public VideoPrefs prefs;
    public List<Video> videos;
    public int position;
    // start each video where it was left
    public boolean resume;
    // where the current video starts when the screen is shown
    public int startAt;

    public static Intent createIntent(Context context, List<Video> videos, int position) {
        return createIntent(context, videos, position, false);
    }

    public static Intent createIntent(Context context, List<Video> videos, int position, boolean resume) {
        return new Intent(context, VideoPlayerActivity.class)
                .putExtra(EXTRA_VIDEOS, Parcels.wrap(videos))
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_RESUME, resume);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        prefs = VideoPrefs.getInstance(this);
        videos = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_VIDEOS));
        resume = getIntent().getBooleanExtra(EXTRA_RESUME, false) || prefs.isResumeVideo();
        videoView.setOnCompletionListener(player -> {
            if (prefs.isAutoPlay() && playFrom(position + 1)) {
                videoView.seekTo(startAt);
                videoView.start();
            }
        });
        playFrom(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    // opens the first video at or after index; rows that are not videos (layout type 2) are placeholders
    public boolean playFrom(int index) {
        while (index < videos.size() && videos.get(index).getLayoutType() != 2) {
            index++;
        }
        if (index >= videos.size()) {
            return false;
        }
        position = index;
        String path = videos.get(index).getFullPath();
        startAt = 0;
        HashMap<String, Integer> lastPositions = prefs.getLastPositions();
        Integer saved = lastPositions == null ? null : lastPositions.get(path);
        if (resume && saved != null) {
            startAt = saved;
        }
        videoView.setVideoPath(path);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.seekTo(startAt);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Video video = videos.get(position);
        startAt = videoView.getCurrentPosition();
        HashMap<String, Integer> lastPositions = new HashMap<>();
        lastPositions.put(video.getFullPath(), startAt);
        prefs.saveLastPositions(lastPositions);
        video.setVideoLastPlayPosition(startAt);
        prefs.addContinueWatchingVideo(video);
        videoView.pause();
    }
}
