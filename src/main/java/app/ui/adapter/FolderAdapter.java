/*
 * Shows folder rows mixed with ad rows in a RecyclerView, filters the rows by name, and opens
 * either a nested folder screen or a video list when a folder row is tapped. Each FolderInfo's
 * layoutType picks the row kind: 1 is an ad slot filled from the network in adNetwork, and 2 is a
 * folder. The adapter draws `folders`, while FolderFilter searches `allFolders` and publishes its
 * result into `folders`. The public fields currentLevel and searchText decide which name from a
 * parent's folder list is shown and which level a tap opens. multiMode decides whether a tapped
 * folder is saved and which FolderInfo drives the count text.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ThemeUtils;

import app.ads.AdManager;
import app.ui.binding.AdListItemBinding;
import app.ui.binding.FolderItemBinding;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.FolderInfo;
import hdvideo.player.videoplayer.mvp.model.ParentFolder;
import hdvideo.player.videoplayer.ui.activity.FolderInFolderActivity;
import hdvideo.player.videoplayer.ui.activity.FolderInVideoActivity;

import app.prefs.VideoPrefs;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter implements Filterable {

    public AdManager adManager;
    public Context context;
    /**
     * The list that is drawn and indexed by position. publishResults replaces it outright, so
     * after an empty filter it is the very same list object as allFolders.
     */
    public List<FolderInfo> folders = new ArrayList<>();
    /**
     * The unfiltered source that FolderFilter reads. It must be filled before filtering, or every
     * search yields nothing.
     */
    public List<FolderInfo> allFolders = new ArrayList<>();
    /**
     * -1 means no level is set. onBindViewHolder then falls back to the last index of a parent's
     * folder list.
     */
    public int currentLevel = -1;
    public FolderFilter filter;
    /**
     * When this is non-empty, a parent row shows the entry just before searchText in its folder
     * list, not the entry at currentLevel.
     */
    public String searchText = "";
    /**
     * Read once in each constructor and compared without regard to case against three network
     * names. Any other value leaves ad rows unfilled.
     */
    public final String adNetwork;
    public boolean multiMode = false;
    /**
     * Scratch list for the folder count. It is rebuilt on every folder bind, and only its final
     * size reaches the screen.
     */
    public List<ParentFolder> selectedParents = new ArrayList<>();
    public VideoPrefs settings;

    public FolderAdapter(Context context) {
        this.context = context;
        this.adManager = AdManager.getInstance(context);
        adNetwork = VideoPlayerApp.getShowPlatformId(context);
        settings = VideoPrefs.getInstance(context);
    }

    /**
     * Same setup as the single-argument constructor, but it also sets multiMode. That flag changes
     * click handling and where the count is taken from.
     */
    public FolderAdapter(Context context, boolean multi) {
        this.context = context;
        this.multiMode = multi;
        this.adManager = AdManager.getInstance(context);
        adNetwork = VideoPlayerApp.getShowPlatformId(context);
        settings = VideoPrefs.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Passes 1 and 2 through and maps every other layoutType to -1. onCreateViewHolder builds
        // holders only for 1 and 2.
        int layoutType = folders.get(position).layoutType;

        if (layoutType == 1) {
            return 1;
        } else if (layoutType == 2) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                return new AdHolder(AdListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            case 2:
                return new FolderHolder(FolderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        int layoutType = folders.get(position).layoutType;
        if (layoutType == 1) {
            AdHolder holder = (AdHolder) viewHolder;

            // Each network loads its own folder ad layout into the same adLayout and adCard views.
            if (adNetwork.equalsIgnoreCase("admob")) {
                adManager.loadAdmobAd(holder.binding.adLayout, holder.binding.adCard, 0, 0, R.layout.ads_folder);
            } else if (adNetwork.equalsIgnoreCase("facebook")) {
                adManager.loadFacebookAd(holder.binding.adLayout, holder.binding.adCard, 0, 0, R.layout.ads_folder_facebook);
            } else if (adNetwork.equalsIgnoreCase("appnext")) {
                adManager.loadAppnextAd(holder.binding.adLayout, holder.binding.adCard, 0, 0, R.layout.ads_folder_appnext);
            }

        } else if (layoutType == 2) {

            final FolderHolder holder = (FolderHolder) viewHolder;
            // Reset on each bind so that the counting below starts empty for this row.
            selectedParents = new ArrayList<>();
            int keety = currentLevel;
            final FolderInfo folderInfo = folders.get(position);

            if (ThemeUtils.getThemeKey(context).equals("dark_theme")) {
                holder.binding.folderIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.binding.folderIcon.setColorFilter(ContextCompat.getColor(context, R.color.md_divider_black));
            }

            if (folderInfo.isParent && folderInfo.getFolderList() != null && !TextUtils.isEmpty(this.searchText)) {
                // Example: a list [A, B, C] with searchText "B" gives indexOf 1, so keety becomes
                // 0 and the row shows A. If the text is absent, indexOf returns -1 and keety
                // becomes -2.
                keety = folderInfo.getFolderList().indexOf(this.searchText) - 1;
            } else if (keety == -1 && folderInfo.isParent && folderInfo.getFolderList() != null) {
                // With no level set, the last index is used: three entries give keety 2, so the
                // row shows C.
                keety = folderInfo.getFolderList().size() - 1;
            }

            // A final copy of keety, because both the click listener and the count loop below read
            // it.
            final int temp = keety;

            // Non-parents, a keety below 0 (no level, or the search text is not in the list) or a
            // missing list all show the stored folderName.
            if (!folderInfo.isParent || keety < 0 || folderInfo.getFolderList() == null) {
                holder.binding.folderName.setText(folderInfo.folderName);
            } else {
                holder.binding.folderName.setText(folderInfo.getFolderList().get(keety));
            }

            // position is captured at bind time, but folders.get(position) is evaluated at click
            // time. The lookup therefore uses whatever list is current when the tap happens.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent launchIntent;
                    // A parent above level 0 opens the nested view one level up (temp - 1). In
                    // multi mode the folder is saved first. Level 0 and below fall through to the
                    // video list.
                    if (folderInfo.isParent && folderInfo.getFolderList() != null && temp > 0) {

                        if (multiMode)
                            settings.setFolder(folderInfo);

                        // Example: temp 2 launches FolderInFolderActivity with level 1.
                        launchIntent = FolderInFolderActivity.createIntent(holder.binding.getRoot().getContext(), temp - 1, multiMode);
                        holder.binding.getRoot().getContext().startActivity(launchIntent);
                    } else if (folders.get(position).getFolderList() == null || folders.get(position).getFolderList().size() == 0) {
                        launchIntent = FolderInVideoActivity.createIntent(holder.binding.getRoot().getContext(), folders.get(position).folderPath);
                        holder.binding.getRoot().getContext().startActivity(launchIntent);
                    } else {
                        launchIntent = FolderInVideoActivity.createIntent(holder.binding.getRoot().getContext(), folders.get(position).folderPath, folders.get(position).getFolderList().get(0));
                        holder.binding.getRoot().getContext().startActivity(launchIntent);
                    }
                }
            });

            FolderInfo folderInfo2;
            if (!multiMode) {
                // In single mode the count comes from the folder stored in VideoPrefs, not from
                // the bound row. In multi mode it comes from the row itself.
                folderInfo2 = settings.getFolder();
            } else {
                folderInfo2 = folderInfo;
            }

            // Non-parents, a missing list or level 0 and below show the video count instead of a
            // folder count.
            if (!folderInfo2.isParent || folderInfo2.getFolderList() == null || keety <= 0) {
                // The video count is taken from the bound row even when folderInfo2 is the stored
                // folder.
                holder.binding.itemCount.setText(folderInfo.videoCount + " video");
            } else {
                if (folderInfo2.getMultiFolderList() == null || folderInfo2.getMultiFolderList().size() == 0) {
                    holder.binding.itemCount.setText("1 folder");
                } else {

                    // Gather the distinct sub-folders below this level to show their count
                    int variableIndex = 0;

                    // Each entry of the multi folder list is checked against the parents kept so
                    // far, and unmatched entries are added. The count shown is how many remain.
                    for (int sp = 0; sp < folderInfo2.getMultiFolderList().size(); sp++) {
                        int index = -1;
                        if (multiMode)
                            index = 0;
                        variableIndex = 0;
                        for (int pa = 0; pa < selectedParents.size(); pa++) {
                            // Only entries with a name at index temp are compared.
                            if (folderInfo2.getMultiFolderList().get(sp).getFolderList().size() > temp) {
                                if (multiMode) {
                                    // Multi mode looks up folderInfo2's own name at temp, while
                                    // single mode looks up the entry's name at temp. The -1 then
                                    // points one position before the match.
                                    index = selectedParents.get(pa).getFolderList().indexOf(folderInfo2.getFolderList().get(temp)) - 1;
                                } else {
                                    index = selectedParents.get(pa).getFolderList().indexOf(folderInfo2.getMultiFolderList().get(sp).getFolderList().get(temp)) - 1;
                                }

                                // A match is a kept parent whose name at index equals the entry's
                                // name at the same index. A negative index drops that kept parent,
                                // and pa-- stops the loop from skipping the element that slides
                                // into its slot.
                                if (index >= 0) {
                                    if (index < folderInfo2.getMultiFolderList().get(sp).getFolderList().size() && selectedParents.get(pa).getFolderList().get(index).equals(folderInfo2.getMultiFolderList().get(sp).getFolderList().get(index))) {
                                        variableIndex = 1;
                                    }
                                } else {
                                    selectedParents.remove(pa--);
                                }
                            }
                        }

                        // The then-branch is empty. An entry is added only when no kept parent
                        // matched it and either index is above -1 or its list size differs from
                        // temp.
                        if (!(index > -1 || folderInfo2.getMultiFolderList().get(sp).getFolderList().size() != temp) || variableIndex != 0) {
                        } else {
                            selectedParents.add(((FolderInfo) folderInfo2).getMultiFolderList().get(sp));
                        }
                    }

                    // Each kept parent is wrapped as a layoutType 2 FolderInfo. Only the size of
                    // this list is used.
                    List<FolderInfo> folderItems = new ArrayList<>();
                    for (ParentFolder pr : selectedParents) {
                        folderItems.add(new FolderInfo(pr.folderName, pr.folderPath, pr.videoCount, 2, pr.isParent, pr.getFolderList()));
                    }

                    holder.binding.itemCount.setText(folderItems.size() + " folder");
                }
            }

            // Applies the pending binding changes at once, so a recycled row does not keep showing
            // its previous text.
            holder.binding.executePendingBindings();
        }
    }

    @Override
    public Filter getFilter() {
        // Created on first use, then reused for every later filter call.
        if (filter == null) {
            filter = new FolderFilter();
        }
        return filter;
    }

    public class AdHolder extends RecyclerView.ViewHolder {

        public AdListItemBinding binding;

        public AdHolder(AdListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class FolderHolder extends RecyclerView.ViewHolder {
        public FolderItemBinding binding;

        public FolderHolder(FolderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class FolderFilter extends Filter {

        public FolderFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns allFolders itself, not a copy.
            if (constraint == null || constraint.length() <= 0) {
                results.count = allFolders.size();
                results.values = allFolders;
            } else {
                List<FolderInfo> filteredList = new ArrayList<>();
                for (int i = 0; i < allFolders.size(); i++) {
                    // A case-insensitive substring match on folderName, so "vid" matches "My
                    // Videos". searchText is not changed here.
                    if (allFolders.get(i).folderName.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(allFolders.get(i));
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            folders = (List) results.values;
            // Every row is redrawn, because the list object was replaced as a whole.
            notifyDataSetChanged();
        }
    }
}
