package app.ui.browse;

import android.graphics.PorterDuff;

import androidx.viewpager.widget.ViewPager;

import b.h.f.a_2;

import hdvideo.player.videoplayer.R;

/**
 * Keeps the tab colours right when the pager is swiped rather than a tab being tapped.
 */
public class TabPageChangeListener implements ViewPager.j_2 {

  public final MainFragment fragment;

  public TabPageChangeListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Exactly one tab gets colorPrimary and the other two get tab_unselected_transparent. Any
   * position above 1 is treated as history, as in TabSelectedListener.
   */
  @Override public void b(int position) {
    if (position == 0) {
      fragment.videoIconView.setColorFilter(a_2.a(fragment.l(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.videoTitleView.setTextColor(a_2.a(fragment.l(), R.color.colorPrimary));

      fragment.folderIconView.setColorFilter(a_2.a(fragment.l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.folderTitleView.setTextColor(a_2.a(fragment.l(), R.color.tab_unselected_transparent));

      fragment.historyIconView.setColorFilter(a_2.a(fragment.l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.historyTitleView.setTextColor(a_2.a(fragment.l(), R.color.tab_unselected_transparent));
    } else if (position == 1) {
      fragment.folderIconView.setColorFilter(a_2.a(fragment.l(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.folderTitleView.setTextColor(a_2.a(fragment.l(), R.color.colorPrimary));

      fragment.videoIconView.setColorFilter(a_2.a(fragment.l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.videoTitleView.setTextColor(a_2.a(fragment.l(), R.color.tab_unselected_transparent));

      fragment.historyIconView.setColorFilter(a_2.a(fragment.l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.historyTitleView.setTextColor(a_2.a(fragment.l(), R.color.tab_unselected_transparent));
    } else {
      fragment.folderIconView.setColorFilter(a_2.a(fragment.l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.folderTitleView.setTextColor(a_2.a(fragment.l(), R.color.tab_unselected_transparent));

      fragment.videoIconView.setColorFilter(a_2.a(fragment.l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.videoTitleView.setTextColor(a_2.a(fragment.l(), R.color.tab_unselected_transparent));

      fragment.historyIconView.setColorFilter(a_2.a(fragment.l(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.historyTitleView.setTextColor(a_2.a(fragment.l(), R.color.colorPrimary));
    }
  }

  /**
   * Scroll-state and offset callbacks are not needed, because colours change only when a page is
   * selected.
   */
  @Override public void a(int position) {
  }

  @Override public void a(int position, float positionOffset, int positionOffsetPixels) {
  }
}
