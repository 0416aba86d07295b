/*
 * Positive-button callback for the clear-history confirmation dialog built in SettingsFragment. It
 * passes null to the fragment's prefs history entry, publishes a HistoryClearedEvent on the app
 * EventBus, shows a short toast and closes the dialog; the toast uses the fragment's activity, so
 * the fragment must still be attached.
 */
package app.ui.browse;

import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.EventBus;
import app.event.HistoryClearedEvent;

import hdvideo.player.videoplayer.R;

public class ClearHistoryListener implements MaterialDialog.SingleButtonCallback {
    public final SettingsFragment fragment;

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        this.fragment.prefs.addHistoryVideo(null);
        EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
        Toast.makeText(this.fragment.getActivity(),
                R.string.clear_history, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    public ClearHistoryListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

}
