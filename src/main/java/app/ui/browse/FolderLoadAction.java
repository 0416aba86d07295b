package app.ui.browse;

import rx.functions.Action1;

/**
 * Event callback for a VideoListFragment subscription: each event, whatever its value, makes the
 * fragment run sortVideos().
 */
public class FolderLoadAction implements Action1 {

  public final VideoListFragment fragment;

  public FolderLoadAction(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object event) {
    fragment.sortVideos();
  }
}
