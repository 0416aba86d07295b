/*
 * Hosts a three-page view pager under a tab bar whose tabs are built by hand from one shared tab
 * layout. The binding comes from onCreateView and theming is applied in onViewCreated. The pager,
 * tabs and their listeners are wired in onActivityCreated, which runs after both. Page order in
 * MainPagerAdapter follows tab order: video, folder, history.
 */
package app.ui.browse;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.afollestad.appthemeengine.ATE;
import app.prefs.ThemeUtils;

import app.ui.binding.ViewPagerTabBinding;

import com.google.android.material.tabs.TabLayout;

import hdvideo.player.videoplayer.R;

public class MainFragment extends Fragment {

    /**
     * Set in onCreateView and read by onActivityCreated; null before the view exists.
     */
    public ViewPagerTabBinding binding;
    public MainPagerAdapter adapter;
    /**
     * The three tab views and their icon and title children, kept in fields once onActivityCreated
     * builds them.
     */
    public ImageView videoImage, folderImage, historyImage;
    public View videoListTab, folderListTab, recentListTab;
    public TextView videoTextView, folderTextView, historyTextView;

    public MainFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (ViewPagerTabBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_main, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // ATE restyles this fragment's views with the theme key read for the host activity.
        ATE.apply(this, ThemeUtils.getThemeKey(getActivity()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child fragment manager makes the pages belong to this fragment; behavior 0 is
        // FragmentStatePagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT.
        adapter = new MainPagerAdapter(getChildFragmentManager(), 0);
        binding.viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0);

        // Inflated with no parent, since the tab bar attaches it as a custom view.
        videoListTab = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, null);
        videoImage = videoListTab.findViewById(R.id.tabIcon);
        videoTextView = videoListTab.findViewById(R.id.tabTitle);
        videoImage.setImageResource(R.drawable.ic_play_circle_outline_white_36dp);
        videoTextView.setText(R.string.title_video);
        // The video tab starts in the primary color because page 0 is current; the other two tabs
        // start in the unselected color.
        videoImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        videoTextView.setTextColor(getResources().
                getColor(R.color.colorPrimary));
        TabLayout.Tab videoTab = binding.tabLayout.newTab();
        videoTab.setCustomView(videoListTab);
        // Adding the first tab to an empty TabLayout selects it before any selection listener
        // exists, so no callback fires for that initial selection.
        binding.tabLayout.addTab(videoTab);



        folderListTab = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, null);
        folderImage = folderListTab.findViewById(R.id.tabIcon);
        folderTextView = folderListTab.findViewById(R.id.tabTitle);
        folderImage.setImageResource(R.drawable.ic_folder_black_24dp);
        folderTextView.setText(R.string.title_folder);
        folderImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
        folderTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_unselected_transparent));
        TabLayout.Tab folderTab = binding.tabLayout.newTab();
        folderTab.setCustomView(folderListTab);
        binding.tabLayout.addTab(folderTab);

        recentListTab = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, null);
        historyImage = recentListTab.findViewById(R.id.tabIcon);
        historyTextView = recentListTab.findViewById(R.id.tabTitle);
        historyImage.setImageResource(R.drawable.ic_history_black_24dp);
        historyTextView.setText(R.string.title_history);
        historyImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
        historyTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_unselected_transparent));
        TabLayout.Tab historyTab = binding.tabLayout.newTab();
        historyTab.setCustomView(recentListTab);
        binding.tabLayout.addTab(historyTab);

        // Listeners are attached only after all three tabs exist and their starting colors are
        // set.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    public class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE.
         */
        @Override
        public int getItemPosition(Object object) {
            // Always recreate pages when the adapter is notified
            return -2;
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs added in onActivityCreated.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // the pages in the tabs' order: video, folder, history
            return position == 0 ? new VideoListFragment() : position == 1 ? new FolderFragment() : new HistoryFragment();
        }
    }

}
