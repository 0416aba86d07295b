package app.ui.browse;

import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import hdvideo.player.videoplayer.R;

/**
 * Handles MainFragment's TabLayout. Selecting or reselecting a tab moves the ViewPager to that
 * tab's position. Selection tints that tab's icon and label with colorPrimary, and unselection
 * tints the tab being left with tab_unselected_transparent. Each call recolors only one pair, so
 * TabLayout's report of the old tab to onTabUnselected and the new tab to onTabSelected is what
 * keeps all three right.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

  public final MainFragment fragment;

  public TabSelectedListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onTabReselected(TabLayout.Tab tab) {
    // Reselecting only moves the pager; the colors are already set from the earlier selection.
    fragment.binding.viewPager.setCurrentItem(tab.getPosition());
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {
    if (tab.getPosition() == 0) {
      fragment.videoImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.videoTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent));
    } else if (tab.getPosition() == 1) {
      fragment.folderImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.folderTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent));
    } else {
      fragment.historyImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.historyTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent));
    }
  }

  @Override public void onTabSelected(TabLayout.Tab tab) {
    // The pager is moved before recoloring, and tab positions are taken to match page indexes.
    fragment.binding.viewPager.setCurrentItem(tab.getPosition());

    if (tab.getPosition() == 0) {
      fragment.videoImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.videoTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
    } else if (tab.getPosition() == 1) {
      fragment.folderImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.folderTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
    } else {
      fragment.historyImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.historyTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
    }
  }
}
