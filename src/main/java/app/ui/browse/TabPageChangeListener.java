package app.ui.browse;

import android.graphics.PorterDuff;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import hdvideo.player.videoplayer.R;

/**
 * Keeps MainFragment's three custom tab indicators, each an icon and a label for video, folder and
 * history, in step with the ViewPager page. On each page selection it tints the chosen pair with
 * colorPrimary and the other two with tab_unselected_transparent. PorterDuff SRC_IN makes each
 * icon take the flat tint color. Unlike TabSelectedListener, every call recolors all three pairs,
 * so no earlier state matters. Scroll callbacks do nothing.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

  public final MainFragment fragment;

  public TabPageChangeListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPageSelected(int position) {
    // Position 0 is video and 1 is folder; the else branch covers 2 and any higher position as
    // history.
    if (position == 0) {
      // ContextCompat.getColor resolves the color resource through the fragment's context, so the
      // fragment must still be attached when a page is selected.
      fragment.videoImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.videoTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));

      fragment.folderImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.folderTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent));

      fragment.historyImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.historyTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent));
    } else if (position == 1) {
      fragment.folderImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.folderTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));

      fragment.videoImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.videoTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent));

      fragment.historyImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.historyTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent));
    } else {
      fragment.folderImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.folderTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent));

      fragment.videoImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
      fragment.videoTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.tab_unselected_transparent));

      fragment.historyImage.setColorFilter(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      fragment.historyTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
    }
  }

  /**
   * Page scrolling needs no recoloring; only a settled selection changes the tints.
   */
  @Override public void onPageScrollStateChanged(int position) {
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }
}
