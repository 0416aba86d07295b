/*
 * On each pull-to-refresh gesture, creates a new LoadVideosTask, an inner class of the given
 * VideoListFragment, and executes it with an empty argument array.
 */
package app.ui.browse;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public final VideoListFragment fragment;

        public RefreshListener(VideoListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            fragment.new LoadVideosTask().execute(new String[0]);
        }
    }
