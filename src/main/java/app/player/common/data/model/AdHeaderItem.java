package app.player.common.data.model;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.List;

/**
 * A list of videos as one object: the JSON form of VideoPrefs' stored lists, and the
 * continue-watching row of the video list.
 */
public class AdHeaderItem {

    public List<Video> videos;

    public AdHeaderItem(List<Video> videos) {
        this.videos = videos;
    }
}
