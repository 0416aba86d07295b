/*
 * Reloads the history list when a HistoryClearedEvent arrives. It re-reads the history from the
 * fragment's prefs, drops entries whose parent folder is named ".VideoPlayer", rebuilds the list
 * through refreshList(), then hands the filtered videos to the adapter.
 */
package app.ui.browse;

import java.io.File;

import rx.functions.Action1;

public class HistoryRefreshAction implements Action1 {

  public final HistoryFragment fragment;

  public HistoryRefreshAction(HistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object event) {
    fragment.videos.clear();

    fragment.videos = fragment.prefs.getHistoryVideos();
    // Leaves out the entries in the vault's ".VideoPlayer" folder, as onCreate does.
    for (int itemPosition = fragment.videos.size() - 1; itemPosition >= 0; itemPosition--) {
      // Walking from the end means a removal never shifts the indexes still to be checked.
      if (new File(fragment.videos.get(itemPosition).getFullPath()).getParentFile().getName().equals(".VideoPlayer")) {
        fragment.videos.remove(itemPosition);
      }
    }

    fragment.refreshList();

    fragment.adapter.setVideos(fragment.videos);
    fragment.adapter.notifyDataSetChanged();
  }
}
