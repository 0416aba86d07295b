package c.g.b.b.g.a;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import hdvideo.player.videoplayer.R;

/**
 * The app's static helpers that the shrinker merged into one class.
 */
public class n21 {

    // the theme key: "dark_theme" while the dark theme setting is on, else "light_theme"
    public static String a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dark_theme", false)
                ? "dark_theme" : "light_theme";
    }

    public static <T> T b(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    // the accent colour
    public static int d(Context context) {
        return ContextCompat.getColor(context, R.color.colorAccent);
    }
}
