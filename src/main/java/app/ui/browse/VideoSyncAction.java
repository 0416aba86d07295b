/*
 * Merges the fragment's videos with the data manager's lists, matching entries only by title with
 * equals. First every unhidden video whose title is not yet in fragment.videos is appended. Then,
 * for each hidden video, one entry with the same title is removed. The list is changed in place,
 * and the adapter is not notified here.
 */
package app.ui.browse;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.List;

import rx.functions.Action1;

/**
 * Syncs the fragment's videos with the data manager's lists.
 */
public class VideoSyncAction implements Action1 {

  public final VideoListFragment fragment;

  public VideoSyncAction(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object event) {
    List<Video> newPlaylistVideos = fragment.dataManager.getUnhiddenVideos();
    boolean isPresent = false;

    for (int itemPosition = 0; itemPosition < newPlaylistVideos.size(); itemPosition++) {
      isPresent = false;
      for (int currentVideoPosition = 0; currentVideoPosition < fragment.videos.size();
          currentVideoPosition++) {
        // The inner loop does not stop at the first match. Because appended videos join
        // fragment.videos at once, a title repeated in the unhidden list is appended only once.
        if (newPlaylistVideos.get(itemPosition)
            .getTitle()
            .equals(fragment.videos.get(currentVideoPosition)
                .getTitle())) {
          isPresent = true;
        }
      }
      if (!isPresent) {
        fragment.videos.add(newPlaylistVideos.get(itemPosition));
      }
    }

    List<Video> dataManagerVideos = fragment.dataManager.getHiddenVideos();

    // Second pass checks the titles from dataManager.getHiddenVideos() against the current videos.
    for (int itemPosition = 0; itemPosition < dataManagerVideos.size(); itemPosition++) {
      isPresent = false;
      int index = 0;
      for (int currentVideoPosition = 0; currentVideoPosition < fragment.videos.size();
          currentVideoPosition++) {
        if (dataManagerVideos.get(itemPosition)
            .getTitle()
            .equals(fragment.videos.get(currentVideoPosition)
                .getTitle())) {
          isPresent = true;
          // index keeps the last matching position, and only that one entry is removed per hidden
          // video. Example: titles [A, B, A] with hidden [A] give index 2 and leave [A, B].
          index = currentVideoPosition;
        }
      }
      if (isPresent) {
        fragment.videos.remove(index);
      }
    }

  }
}
