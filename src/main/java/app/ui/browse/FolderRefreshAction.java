package app.ui.browse;

import k.o.b_2;

/**
 * Passes the event on to the adapter only when fragment.dataManager.s() returns true.
 */
public class FolderRefreshAction implements b_2 {

  public final VideoListFragment fragment;

  public FolderRefreshAction(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The event value itself is never read.
   */
  @Override public void call(Object event) {
    if (fragment.dataManager.s()) {
      fragment.adapter.a_6.b();
    }
  }
}
