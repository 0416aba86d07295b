package app.ui.browse;

import android.widget.Toast;

import c.a.b.b_2;
import c.a.b.g_2;

import app.EventBus;
import app.event.HistoryClearedEvent;

import hdvideo.player.videoplayer.R;

public class ClearHistoryListener implements g_2.j_2 {
    public final SettingsFragment fragment;

    @Override
    public void a(g_2 dialog, b_2 which) {
        this.fragment.prefs.addHistoryVideo(null);
        EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
        Toast.makeText(this.fragment.h(),
                R.string.clear_history, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    public ClearHistoryListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

}
