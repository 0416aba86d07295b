package app.ui.browse;

import rx.functions.Action1;

/**
 * Passes the event on to the adapter only when fragment.dataManager.isResumeStatus() returns true.
 */
public class FolderRefreshAction implements Action1 {

  public final VideoListFragment fragment;

  public FolderRefreshAction(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The event value itself is never read.
   */
  @Override public void call(Object event) {
    if (fragment.dataManager.isResumeStatus()) {
      fragment.adapter.notifyDataSetChanged();
    }
  }
}
