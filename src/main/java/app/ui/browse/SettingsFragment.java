package app.ui.browse;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import b.t.f_2;

import c.a.a.b_2;
import c.a.a.g_2;
import c.g.b.b.g.a.n21;

import app.EventBus;
import app.event.FolderEvent;
import app.event.HistoryClearedEvent;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.ui.activity.SettingActivity;

public class SettingsFragment extends f_2 implements SharedPreferences.OnSharedPreferenceChangeListener {

    public VideoPrefs prefs;
    public String title;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        setupPreferences();
        b_2.a(view, title);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    public void setupPreferences() {
        title = ((SettingActivity) h()).getThemeName();
        (Z == null ? null : Z.a("dark_theme")).a(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                g_2.a(h(), new String[]{"light_theme"});
                g_2.a(h(), new String[]{"dark_theme"});
                h().recreate();
                return true;
            }
        });

        (Z == null ? null : Z.a("autoPlayNext")).a(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                prefs.setAutoPlay((Boolean) newValue);
                EventBus.getInstance().bus.subject.onNext(new FolderEvent());
                EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
                return true;
            }
        });

        (Z == null ? null : Z.a("resumeVideo")).a(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                prefs.setResumeVideo((Boolean) newValue);
                EventBus.getInstance().bus.subject.onNext(new FolderEvent());
                EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
                return true;
            }
        });

        (Z == null ? null : Z.a("resumeStatus")).a(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                prefs.setResumeStatus((Boolean) newValue);
                EventBus.getInstance().bus.subject.onNext(new FolderEvent());
                EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
                return true;
            }
        });

        // Confirmation dialog before clearing the watch history.
        (Z == null ? null : Z.a("clearHistory")).a(new Preference.e_2() {
            @Override
            public boolean a(Preference preference) {
                SettingsFragment fragment = SettingsFragment.this;
                c.a.b.g_2.a_2 builder = new c.a.b.g_2.a_2(fragment.h());
                CharSequence content = builder.a.getText(hdvideo.player.videoplayer.R.string.clear_history_summary);
                if (builder.s != null) {
                    throw new IllegalStateException("You cannot set content() when you're using a custom view.");
                }
                builder.k = content;
                builder.b_4 = builder.a.getText(hdvideo.player.videoplayer.R.string.clear_history);
                builder.A = new ClearHistoryListener(fragment);
                int positiveColor = n21.d(fragment.h());
                builder.v = b.x.z.a(builder.a, positiveColor);
                builder.F0 = true;
                builder.m = builder.a.getText(hdvideo.player.videoplayer.R.string.action_clear);
                int neutralColor = n21.d(fragment.h());
                builder.w = b.x.z.a(builder.a, neutralColor);
                builder.H0 = true;
                builder.o = builder.a.getText(android.R.string.cancel);
                builder.B = new DismissListener(fragment);
                builder.h = fragment.s().getColor(hdvideo.player.videoplayer.R.color.colorAccent);
                new c.a.b.g_2(builder).show();
                return false;
            }
        });
    }
}
