package app.mvp.contract;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.List;

/**
 * the videos of one folder
 */
public interface VideoView {

    void showVideos(List<Video> videos);

    void showEmptyState();
}
