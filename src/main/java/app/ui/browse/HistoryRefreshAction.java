package app.ui.browse;

import k.o.b_2;

public class HistoryRefreshAction implements b_2 {

  public final HistoryFragment fragment;

  public HistoryRefreshAction(HistoryFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Reloads history from prefs, rebuilds the list through refreshList, then hands the reloaded
   * videos to the adapter.
   */
  @Override public void call(Object event) {
    fragment.videos.clear();

    fragment.videos = fragment.prefs.getHistoryVideos();

    fragment.refreshList();

    fragment.adapter.setVideos(fragment.videos);
    fragment.adapter.a_6.b();
  }
}
