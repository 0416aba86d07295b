/*
 * Data holder for one video file, with getters and a few setters. After construction only title,
 * fullPath and the last play position can change. Parceler's @Parcel writes and reads the
 * package-private fields directly.
 */
package hdvideo.player.videoplayer.mvp.model;

import org.parceler.Parcel;

/**
 * One video file as the media store lists it. Stored as JSON by VideoPrefs, so the field names are
 * the storage format; handed between screens with Parceler.
 */
@Parcel
public class Video {

    long id;
    String title;
    int videoDuration;
    long size;
    String fullPath;
    /**
     * Keep the spelling: renaming this field would stop entries stored before the rename from
     * reading their date.
     */
    String modifiyDate;
    String resolution;
    int frameRate;
    // 1 = placeholder row (ad), 2 = video
    int layoutType;
    /**
     * Not set by the constructor: it starts at 0 and changes only through
     * setVideoLastPlayPosition.
     */
    long videoLastPlayPosition;

    /**
     * Needed by Parceler, which creates the object empty and then fills its fields.
     */
    public Video() {
    }

    public Video(long id, String title, int videoDuration, long size, String fullPath, String modifiyDate,
                 String resolution, int frameRate, int layoutType) {
        this.id = id;
        this.title = title;
        this.videoDuration = videoDuration;
        this.size = size;
        this.fullPath = fullPath;
        this.modifiyDate = modifiyDate;
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.layoutType = layoutType;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public long getSize() {
        return size;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public String getModifiyDate() {
        return modifiyDate;
    }

    public String getResolution() {
        return resolution;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public long getVideoLastPlayPosition() {
        return videoLastPlayPosition;
    }

    public void setVideoLastPlayPosition(long videoLastPlayPosition) {
        this.videoLastPlayPosition = videoLastPlayPosition;
    }
}
