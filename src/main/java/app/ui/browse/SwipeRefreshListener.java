/*
 * Starts a new run of the FolderFragment's inner FolderLoadTask each time the user pulls the
 * swipe-to-refresh handle.
 */
package app.ui.browse;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FolderFragment fragment;

    public SwipeRefreshListener(final FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.new FolderLoadTask().execute();
    }
}
