package app.ui.browse;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.g.b.b.g.a.n21;

import app.SortListener;
import app.ui.adapter.SortAdapter;
import app.prefs.VideoPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortByDialog extends c.g.b.c.q.c_2 implements SortAdapter.SortByListener {

    public List<String> sortOptions;
    public SortAdapter sortAdapter;
    public SortListener listener;

    public VideoPrefs prefs;

    public static SortByDialog newInstance() {
        return new SortByDialog();
    }

    @Override
    public void a(Dialog dialog, int style) {
        View view = View.inflate(l(), hdvideo.player.videoplayer.R.layout.dialog_sort_by, null);
        dialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(s().getColor(android.R.color.transparent));

        ImageView imageView = view.findViewById(hdvideo.player.videoplayer.R.id.close);
        TextView textView = view.findViewById(hdvideo.player.videoplayer.R.id.divider);

        if (n21.a(l()).equals("dark_theme")) {
            imageView.setColorFilter(b.h.f.a_2.a(l(), hdvideo.player.videoplayer.R.color.white));
            textView.setBackgroundColor(b.h.f.a_2.a(l(), hdvideo.player.videoplayer.R.color.md_divider_white));
        } else {
            imageView.setColorFilter(b.h.f.a_2.a(l(), hdvideo.player.videoplayer.R.color.black));
            textView.setBackgroundColor(b.h.f.a_2.a(l(), hdvideo.player.videoplayer.R.color.md_divider_black));
        }

        RecyclerView recyclerView = view.findViewById(hdvideo.player.videoplayer.R.id.sortList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(l()));

        imageView.setOnClickListener(v -> dialog.dismiss());

        sortAdapter = new SortAdapter(l(), sortOptions, this);
        recyclerView.setAdapter(sortAdapter);
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        prefs = VideoPrefs.getInstance(l());
        String[] sortArray =
                s().getStringArray(hdvideo.player.videoplayer.R.array.sort_array);
        sortOptions = new ArrayList<>(Arrays.asList(sortArray));
        if (n21.a(l()).equals("dark_theme")) {
            a.a.b.a.a_2.b(a.a.b.a.a_2.e(b.b.l.a.a_2.c(l(), hdvideo.player.videoplayer.R.drawable.bg_top_rounded_corner)), b.h.f.a_2.a(l(), hdvideo.player.videoplayer.R.color.window_background_dark));
        } else {
            a.a.b.a.a_2.b(a.a.b.a.a_2.e(b.b.l.a.a_2.c(l(), hdvideo.player.videoplayer.R.drawable.bg_top_rounded_corner)), b.h.f.a_2.a(l(), hdvideo.player.videoplayer.R.color.window_background));
        }
    }

}
