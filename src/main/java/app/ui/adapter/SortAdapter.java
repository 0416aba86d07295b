/*
 * Lists sort options as radio buttons and checks the one at the index stored in VideoPrefs. When a
 * button is tapped, it saves that option's index and closes the dialog. The listener is cast to
 * SortByDialog, and that dialog's prefs, sortOptions and listener carry out the change.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.VideoPrefs;
import app.ui.browse.SortByDialog;

import hdvideo.player.videoplayer.R;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter {

    public int selectedIndex;
    public SortByListener listener;
    public List<String> options;
    public VideoPrefs settings;

    /**
     * Declares no methods. onClick casts any listener to SortByDialog, so the listener passed in
     * must be one.
     */
    public interface SortByListener {
    }

    public class SortHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RadioButton radioButton;
        public String value;

        public SortHolder(View view) {
            super(view);
            this.radioButton = (RadioButton) view.findViewById(R.id.sortBy);
            this.radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (SortAdapter.this.listener != null) {
                SortByListener sortByListener = SortAdapter.this.listener;
                String str = this.value;

                SortByDialog sortByDialog = (SortByDialog) sortByListener;
                // The index is found by text in the dialog's own sortOptions. Labels must
                // therefore be distinct and match that list, or indexOf stores the wrong position
                // or -1.
                sortByDialog.prefs.setSortBy(sortByDialog.sortOptions.indexOf(str));
                sortByDialog.listener.onSortChanged();
                sortByDialog.getDialog().dismiss();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SortHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_sort_by, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SortHolder sortHolder = (SortHolder) viewHolder;
        String str = this.options.get(i);
        sortHolder.value = str;
        // The stored index is re-read on every bind and must lie within options. Both branches set
        // the checked state explicitly, which clears any state left over in a recycled holder.
        this.selectedIndex = this.settings.getSortBy();
        if (this.options.get(this.selectedIndex).equals(str)) {
            sortHolder.radioButton.setChecked(true);
        } else {
            sortHolder.radioButton.setChecked(false);
        }
        sortHolder.radioButton.setText(str);
    }

    public SortAdapter(Context context, List<String> list, SortByListener sortByListener) {
        this.options = list;
        this.listener = sortByListener;
        this.settings = VideoPrefs.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }
}
