package app.mvp.contract;

/**
 * all videos; the list itself goes to VideoDataService.videoList
 */
public interface VideoListView {

    void showEmptyState();
}
