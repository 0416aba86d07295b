package app.ui.browse;

import rx.functions.Action1;

public class HistoryRefreshAction implements Action1 {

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
    fragment.adapter.notifyDataSetChanged();
  }
}
