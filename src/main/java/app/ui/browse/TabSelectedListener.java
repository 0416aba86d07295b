package app.ui.browse;

import android.graphics.PorterDuff;

import b.h.f.a_2;

import com.google.android.material.tabs.TabLayout;

import hdvideo.player.videoplayer.R;

/**
 * Tab positions map to views as follows: 0 is video, 1 is folder, and any other position is
 * history. TabPageChangeListener uses the same mapping, so the two must change together.
 */
public class TabSelectedListener implements TabLayout.d_2 {

  public final MainFragment fragment;

  public TabSelectedListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a(TabLayout.g_2 tab) {
    fragment.binding.viewPager.setCurrentItem(tab.d);
  }

  /**
   * Dims the tab being left. SRC_IN tints the icon's own shape with the colour.
   */
  @Override public void b(TabLayout.g_2 tab) {
    if (tab.d == 0) {
      fragment.videoIconView.setColorFilter(a_2.a(fragment.l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.videoTitleView.setTextColor(a_2.a(fragment.l(), R.color.tab_unselected_transparent));
    } else if (tab.d == 1) {
      fragment.folderIconView.setColorFilter(a_2.a(fragment.l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.folderTitleView.setTextColor(a_2.a(fragment.l(), R.color.tab_unselected_transparent));
    } else {
      fragment.historyIconView.setColorFilter(a_2.a(fragment.l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.historyTitleView.setTextColor(a_2.a(fragment.l(), R.color.tab_unselected_transparent));
    }
  }

  /**
   * Moves the pager to the chosen tab and tints that tab with colorPrimary.
   */
  @Override public void c(TabLayout.g_2 tab) {
    fragment.binding.viewPager.setCurrentItem(tab.d);

    if (tab.d == 0) {
      fragment.videoIconView.setColorFilter(a_2.a(fragment.l(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.videoTitleView.setTextColor(a_2.a(fragment.l(), R.color.colorPrimary));
    } else if (tab.d == 1) {
      fragment.folderIconView.setColorFilter(a_2.a(fragment.l(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.folderTitleView.setTextColor(a_2.a(fragment.l(), R.color.colorPrimary));
    } else {
      fragment.historyIconView.setColorFilter(a_2.a(fragment.l(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.historyTitleView.setTextColor(a_2.a(fragment.l(), R.color.colorPrimary));
    }
  }
}
