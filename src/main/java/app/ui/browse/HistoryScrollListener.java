/*
 * Scroll listener for a VideoListFragment's list. It turns the swipe-to-refresh layout on only
 * when the list is at its top, and it stops a drag while a refresh is already running.
 */
package app.ui.browse;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HistoryScrollListener extends RecyclerView.OnScrollListener {

  public final VideoListFragment fragment;
  public final LinearLayoutManager layoutManager;

  public HistoryScrollListener(VideoListFragment fragment, LinearLayoutManager layoutManager) {
    this.fragment = fragment;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    try {
      // Pull-to-refresh is enabled only when layoutManager.findFirstCompletelyVisibleItemPosition() is 0.
      if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
        fragment.binding.refreshLayout.setEnabled(false);
      } else {
        fragment.binding.refreshLayout.setEnabled(true);
        // While enabled, a drag that happens while refreshLayout.isRefreshing() is true stops the list
        // scroll.
        if (fragment.binding.videoList.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
            && fragment.binding.refreshLayout.isRefreshing()) {
          fragment.binding.videoList.stopScroll();
        }
      }
    } catch (Exception ex) {
      // Any exception from these checks is logged under the tag "ContentValues" and otherwise
      // ignored.
      Log.e("ContentValues", "Scroll Error : " + ex.getLocalizedMessage());
    }
  }
}
