/*
 * Shows the subfolders one level below a chosen folder level. It reads the stored folder from
 * VideoPrefs, and the level index and fragment flag from the launching intent. onCreate fills
 * these fields before calling setupFolderList. setupFolderList merges the stored folder's
 * multi-folder entries into parentFolders, skipping duplicates and pruning stale ones, then
 * converts each entry to a FolderInfo and hands the result to FolderAdapter. When the stored
 * folder has no multi-folder entries, that folder alone is shown, with the adapter's current level
 * set to the index.
 */
package hdvideo.player.videoplayer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.prefs.ThemeUtils;

import core.base.ui.BaseActivity;
import core.base.ui.contract.BaseView;

import app.ui.adapter.FolderAdapter;
import app.ui.binding.FolderListToolbarBinding;
import app.prefs.VideoPrefs;
import app.widget.ListDividerDecoration;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.mvp.model.FolderInfo;
import hdvideo.player.videoplayer.mvp.model.ParentFolder;

import java.util.ArrayList;
import java.util.List;

public class FolderInFolderActivity extends BaseActivity implements BaseView {

    public FolderListToolbarBinding binding;
    public VideoPrefs folderStore;
    public FolderInfo folderInfo;
    public List<ParentFolder> parentFolders;
    public FolderAdapter folderAdapter;
    public boolean isFragment = false;
    public int parentFolderIndex;

    /**
     * These extra keys must match the ones onCreate reads; a missing index defaults to 0 and a
     * missing flag to false.
     */
    public static Intent createIntent(Context context, int parentFolderIndex, boolean isFragment) {
        return new Intent(context, FolderInFolderActivity.class)
                .putExtra("extra_parent_folder_index", parentFolderIndex)
                .putExtra("is_fragment", isFragment);
    }
    @Override
    public int getThemeResId() {
        // Reads the dark_theme preference and falls back to the light theme when it is unset.
        boolean isDarkTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false);
        return isDarkTheme ? R.style.AppThemeDark : R.style.AppThemeLight;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_folder_in_folder);
        folderAdapter = new FolderAdapter(this);
        parentFolders = new ArrayList<>();
        folderStore = VideoPrefs.getInstance(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent() != null) {
            parentFolderIndex = getIntent().getIntExtra("extra_parent_folder_index", 0);
            isFragment = getIntent().getBooleanExtra("is_fragment", false);
        }

        // setupFolderList reads folderInfo without a null check, so the store must already hold a
        // folder when this screen opens.
        if (folderStore.getFolder() != null) {
            folderInfo = folderStore.getFolder();
        }
        setupFolderList();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    public void setupFolderList() {
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed, and the divider uses the
        // same orientation.
        binding.folderList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.folderList.setAdapter(folderAdapter);
        binding.folderList.addItemDecoration(new ListDividerDecoration(this, 1, false));

        if (folderInfo.getMultiFolderList() != null && folderInfo.getMultiFolderList().size() != 0) {
            // Collect the folders found below the selected parent level, skipping ones already listed
            for (int k = 0; k < folderInfo.getMultiFolderList().size(); k++) {
                boolean flag = false;
                // The starting value matters only for entries whose folder list holds at most
                // parentFolderIndex + 1 names, because index and flag never change for those. With
                // -1 such an entry is skipped; in fragment mode, 0 lets it be added.
                int index = isFragment ? 0 : -1;
                for (int j = 0; j < parentFolders.size(); j++) {
                    // Only entries deeper than the chosen level are compared. The name one level
                    // below that level is looked up in existing entry j, and the slot just before
                    // the match is compared with the same slot in entry k. Example: level 1, k =
                    // [A,B,C,D], j = [A,B,C]: C is at 2 in j, so index is 1; both lists hold B
                    // there, so k counts as already listed.
                    if (folderInfo.getMultiFolderList().get(k).getFolderList().size() > parentFolderIndex + 1) {
                        index = isFragment
                                ? parentFolders.get(j).getFolderList().indexOf(folderInfo.getFolderList().get(parentFolderIndex + 1)) - 1
                                : parentFolders.get(j).getFolderList().indexOf(folderInfo.getMultiFolderList().get(k).getFolderList().get(parentFolderIndex + 1)) - 1;
                        if (index >= 0) {
                            String s = parentFolders.get(j).getFolderList().get(index);
                            if (index < folderInfo.getMultiFolderList().get(k).getFolderList().size() && s.equals(folderInfo.getMultiFolderList().get(k).getFolderList().get(index))) {
                                flag = true;
                            }
                        } else {
                            // If the name is missing from j or sits in its first slot, index is
                            // below 0 and j is dropped; j-- makes the loop revisit the entry that
                            // shifted into its place.
                            parentFolders.remove(j--);
                        }
                    }
                }
                // An entry is skipped when flag marks it as a duplicate, or when it is no deeper
                // than the chosen level and index is still -1. Every other entry is appended.
                if ((index <= -1 && folderInfo.getMultiFolderList().get(k).getFolderList().size() <= parentFolderIndex + 1) || flag) {

                } else {
                    parentFolders.add(folderInfo.getMultiFolderList().get(k));
                }
            }
            List<FolderInfo> folders = new ArrayList<>();
            for (ParentFolder parentFolder : parentFolders) {
                // Each merged entry keeps its name, path, video count, parent flag and folder
                // list, with the constant 2 passed as the fourth argument.
                FolderInfo folderInfo = new FolderInfo(parentFolder.folderName, parentFolder.folderPath, parentFolder.videoCount, 2, parentFolder.isParent, parentFolder.getFolderList());
                folders.add(folderInfo);
            }
            // The title and search text come from the first merged folder's name one level below
            // the index. This needs parentFolders to be non-empty and that folder list to be long
            // enough.
            getSupportActionBar().setTitle(folders.get(0).getFolderList().get(parentFolderIndex + 1));
            String folderName = folders.get(0).getFolderList().get(parentFolderIndex + 1);
            // The list object the adapter currently holds is emptied first. Then both folders and
            // allFolders point at the one new list.
            folderAdapter.folders.clear();
            folderAdapter.folders = folders;
            folderAdapter.allFolders = folders;
            folderAdapter.searchText = folderName;
            folderAdapter.notifyDataSetChanged();
        } else {
            List<FolderInfo> folders = new ArrayList<>();
            folders.add(folderInfo);
            // This needs folderInfo's folder list to hold at least parentFolderIndex + 2 names.
            getSupportActionBar().setTitle(folderInfo.getFolderList().get(parentFolderIndex + 1));
            folderAdapter.folders = folders;
            folderAdapter.allFolders = folders;
            folderAdapter.currentLevel = parentFolderIndex;
            folderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getScreenName() {
        // The screen name reported is the theme key from ThemeUtils.
        return ThemeUtils.getThemeKey(this);
    }
}
