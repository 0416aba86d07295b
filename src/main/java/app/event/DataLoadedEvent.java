/*
 * Bus event that carries a loaded list of videos; the list reference is kept as given, not copied.
 */
package app.event;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.List;

public class DataLoadedEvent {

    public final List<Video> videos;

    public DataLoadedEvent(List<Video> videos) {
        this.videos = videos;
    }
}
