package app.event;

/**
 * carries the list position of the video that was removed
 */
public class VideoRemovedEvent {

    private final int position;

    public VideoRemovedEvent(int position) {
        this.position = position;
    }

    public int getVideo() {
        return position;
    }
}
