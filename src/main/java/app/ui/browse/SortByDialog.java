/*
 * Bottom-sheet list of the sort choices from the sort_array resource. onCreate loads the options
 * and tints the rounded-corner background drawable for the current theme. setupDialog, which
 * DialogFragment runs after onCreate, then inflates the layout, tints the close icon and divider,
 * and builds a SortAdapter over those options with this dialog as its SortByListener. Callers
 * create it with newInstance and may attach a SortListener with setListener.
 */
package app.ui.browse;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.prefs.ThemeUtils;

import app.SortListener;
import app.ui.adapter.SortAdapter;
import app.prefs.VideoPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortByDialog extends BottomSheetDialogFragment implements SortAdapter.SortByListener {

    /**
     * Filled in onCreate; it must be set before setupDialog passes it to SortAdapter.
     */
    public List<String> sortOptions;
    public SortAdapter sortAdapter;
    public SortListener listener;

    public VideoPrefs prefs;

    public static SortByDialog newInstance() {
        return new SortByDialog();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View view = View.inflate(getContext(), hdvideo.player.videoplayer.R.layout.dialog_sort_by, null);
        dialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        ImageView imageView = view.findViewById(hdvideo.player.videoplayer.R.id.close);
        TextView textView = view.findViewById(hdvideo.player.videoplayer.R.id.divider);

        // Same theme test as elsewhere: only the key "dark_theme" counts as dark; any other key
        // gets black and the dark divider color.
        if (ThemeUtils.getThemeKey(getContext()).equals("dark_theme")) {
            imageView.setColorFilter(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.white));
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.md_divider_white));
        } else {
            imageView.setColorFilter(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.black));
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.md_divider_black));
        }

        RecyclerView recyclerView = view.findViewById(hdvideo.player.videoplayer.R.id.sortList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The close icon dismisses the dialog that this method was given.
        imageView.setOnClickListener(v -> dialog.dismiss());

        sortAdapter = new SortAdapter(getContext(), sortOptions, this);
        recyclerView.setAdapter(sortAdapter);
    }

    /**
     * Only stores the reference; nothing else is set up.
     */
    public void setListener(SortListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = VideoPrefs.getInstance(getContext());
        String[] sortArray =
                getResources().getStringArray(hdvideo.player.videoplayer.R.array.sort_array);
        // Wrapped in an ArrayList because Arrays.asList returns a fixed-size list.
        sortOptions = new ArrayList<>(Arrays.asList(sortArray));
        if (ThemeUtils.getThemeKey(getContext()).equals("dark_theme")) {
            // Tints a wrapped copy of bg_top_rounded_corner with the dark or light window
            // background color.
            DrawableCompat.setTint(DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), hdvideo.player.videoplayer.R.drawable.bg_top_rounded_corner)), ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.window_background_dark));
        } else {
            DrawableCompat.setTint(DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), hdvideo.player.videoplayer.R.drawable.bg_top_rounded_corner)), ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.window_background));
        }
    }

}
