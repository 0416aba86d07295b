package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import hdvideo.player.videoplayer.R;

/**
 * The theme's key and accent colour.
 */
public class ThemeUtils {

    // the theme key: "dark_theme" while the dark theme setting is on, else "light_theme"
    public static String getThemeKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dark_theme", false)
                ? "dark_theme" : "light_theme";
    }

    public static int getAccentColor(Context context) {
        return ContextCompat.getColor(context, R.color.colorAccent);
    }
}
