/*
 * Preference screen for theme, resume, auto-play and history options, inflated from the settings
 * XML in onCreatePreferences and wired in setupPreferences once the view exists. Each toggle
 * writes its value through the shared VideoPrefs instance and posts events on the app EventBus,
 * while the dark-theme switch marks both theme configs changed and recreates the activity.
 * Clearing history goes through a MaterialDialog whose buttons use ClearHistoryListener and
 * DismissListener. The host must be SettingActivity, whose ATE key is read into title and then
 * used to theme the view.
 */
package app.ui.browse;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import androidx.preference.PreferenceFragmentCompat;

import com.afollestad.appthemeengine.ATE;
import com.afollestad.appthemeengine.Config;
import app.prefs.ThemeUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import app.EventBus;
import app.event.FolderEvent;
import app.event.HistoryClearedEvent;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.ui.activity.SettingActivity;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    public VideoPrefs prefs;
    /**
     * ATE key copied from SettingActivity in setupPreferences and read immediately afterwards by
     * ATE.apply in onViewCreated.
     */
    public String title;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the preferences inflated in onCreatePreferences exist for
        // findPreference, and before ATE.apply, which needs title.
        setupPreferences();
        ATE.apply(view, title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = VideoPrefs.getInstance(getActivity());
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(hdvideo.player.videoplayer.R.xml.settings, rootKey);
    }

    public void setupPreferences() {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // SettingActivity.
        title = ((SettingActivity) getActivity()).getATEKey();
        // Each key must exist in the settings XML, since findPreference returns null otherwise and
        // the listener call throws.
        findPreference("dark_theme").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Both theme keys are marked changed because the switch moves from one to the
                // other; the recreate then rebuilds the activity under the new theme.
                Config.markChanged(getActivity(), "light_theme");
                Config.markChanged(getActivity(), "dark_theme");
                getActivity().recreate();
                // Returning true lets the preference store the new value.
                return true;
            }
        });

        findPreference("autoPlayNext").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // newValue is cast to Boolean, so this key must belong to a two-state preference.
                prefs.setAutoPlay((Boolean) newValue);
                // Every one of the three toggles posts the same two events after writing its
                // value.
                EventBus.getInstance().bus.subject.onNext(new FolderEvent());
                EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
                return true;
            }
        });

        findPreference("resumeVideo").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                prefs.setResumeVideo((Boolean) newValue);
                EventBus.getInstance().bus.subject.onNext(new FolderEvent());
                EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
                return true;
            }
        });

        findPreference("resumeStatus").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                prefs.setResumeStatus((Boolean) newValue);
                EventBus.getInstance().bus.subject.onNext(new FolderEvent());
                EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
                return true;
            }
        });

        // Confirmation dialog before clearing the watch history.
        findPreference("clearHistory").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                SettingsFragment fragment = SettingsFragment.this;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
                CharSequence content = builder.getContext().getText(hdvideo.player.videoplayer.R.string.clear_history_summary);
                builder.content(content);
                builder.title(hdvideo.player.videoplayer.R.string.clear_history);
                builder.onPositive(new ClearHistoryListener(fragment));
                int positiveColor = ThemeUtils.getAccentColor(fragment.getActivity());
                builder.positiveColor(positiveColor);
                builder.positiveText(hdvideo.player.videoplayer.R.string.action_clear);
                int neutralColor = ThemeUtils.getAccentColor(fragment.getActivity());
                // The cancel button uses the same accent color as the clear button.
                builder.negativeColor(neutralColor);
                builder.negativeText(android.R.string.cancel);
                builder.onNegative(new DismissListener(fragment));
                builder.buttonRippleColor(fragment.getResources().getColor(hdvideo.player.videoplayer.R.color.colorAccent));
                builder.show();
                // Returns false, telling the preference framework the click was not fully handled.
                return false;
            }
        });
    }
}
