package app.ui.browse;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b.h.f.a_2;
import b.l.a.j_2;
import b.l.a.q;

import c.a.a.b_2;
import c.g.b.b.g.a.n21;

import app.ui.binding.ViewPagerTabBinding;

import com.google.android.material.tabs.TabLayout;

import hdvideo.player.videoplayer.R;

/**
 * Hosts three pages behind a tab layout whose tabs use a custom view (icon plus title) instead of
 * plain text.
 */
public class MainFragment extends Fragment {

    public ViewPagerTabBinding binding;
    public MainPagerAdapter adapter;
    public ImageView videoImage, folderImage, historyImage;
    public View videoListTab, folderListTab, recentListTab;
    public TextView videoTextView, folderTextView, historyTextView;

    public MainFragment() {
        super();
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (ViewPagerTabBinding) b.k.e_2.a(layoutInflater, R.layout.fragment_main, viewGroup, false);
        return binding.d;
    }

    @Override
    public void a(View view, Bundle bundle) {
        b_2.a(this, n21.a(h()));
    }

    @Override
    public void b(Bundle bundle) {
        super.b(bundle);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        F = true;
        adapter = new MainPagerAdapter(k(), 0);
        binding.viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 on each side of the current page keeps every page alive
        // while switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0);

        // Tabs are added in the order video, folder, history, giving positions 0, 1 and 2.
        // Inflating with a null root ignores the layout params of the tab's root view.
        videoListTab = LayoutInflater.from(l()).inflate(R.layout.layout_tab, null);
        videoImage = videoListTab.findViewById(R.id.tabIcon);
        videoTextView = videoListTab.findViewById(R.id.tabTitle);
        videoImage.setImageResource(R.drawable.ic_play_circle_outline_white_36dp);
        videoTextView.setText(R.string.title_video);
        // Only the video tab starts in colorPrimary, matching current item 0. The other two start
        // in tab_unselected_transparent.
        videoImage.setColorFilter(a_2.a(l(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        videoTextView.setTextColor(s().
                getColor(R.color.colorPrimary));
        TabLayout.g_2 videoTab = binding.tabLayout.d();
        videoTab.e = videoListTab;
        videoTab.a();
        binding.tabLayout.a(videoTab);



        folderListTab = LayoutInflater.from(l()).inflate(R.layout.layout_tab, null);
        folderImage = folderListTab.findViewById(R.id.tabIcon);
        folderTextView = folderListTab.findViewById(R.id.tabTitle);
        folderImage.setImageResource(R.drawable.ic_folder_black_24dp);
        folderTextView.setText(R.string.title_folder);
        folderImage.setColorFilter(a_2.a(l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
        folderTextView.setTextColor(a_2.a(l(), R.color.tab_unselected_transparent));
        TabLayout.g_2 folderTab = binding.tabLayout.d();
        folderTab.e = folderListTab;
        folderTab.a();
        binding.tabLayout.a(folderTab);

        recentListTab = LayoutInflater.from(l()).inflate(R.layout.layout_tab, null);
        historyImage = recentListTab.findViewById(R.id.tabIcon);
        historyTextView = recentListTab.findViewById(R.id.tabTitle);
        historyImage.setImageResource(R.drawable.ic_history_black_24dp);
        historyTextView.setText(R.string.title_history);
        historyImage.setColorFilter(a_2.a(l(), R.color.tab_unselected_transparent), PorterDuff.Mode.SRC_IN);
        historyTextView.setTextColor(a_2.a(l(), R.color.tab_unselected_transparent));
        TabLayout.g_2 historyTab = binding.tabLayout.d();
        historyTab.e = recentListTab;
        historyTab.a();
        binding.tabLayout.a(historyTab);

        // Listeners are attached only after all three tabs exist.
        binding.tabLayout.a(new MainTabListener(this));
        binding.viewPager.a(new MainPageChangeListener(this));
    }

    public class MainPagerAdapter extends q {
        public MainPagerAdapter(j_2 fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int a(Object object) {
            // Always recreate pages when the adapter is notified
            return -2;
        }

        @Override
        public int a() {
            // This count must stay equal to the number of tabs added in a(Bundle).
            return 3;
        }
    }

}
