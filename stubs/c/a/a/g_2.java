// Stands in for the theme engine's Config (App Theme Engine): one config per key, kept in SharedPreferences.
package c.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class g_2 {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private final String key;

    g_2(Context context, String key) {
        prefs = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
        editor = prefs.edit();
        this.key = key;
    }

    // isConfigured: committed at least once
    public boolean b() {
        return prefs.getBoolean(key + ".configured", false);
    }

    // the activity theme
    public g_2 a(int themeRes) {
        editor.putInt(key + ".activity_theme", themeRes);
        return this;
    }

    // the app's two boolean options; the stand-in only keeps them
    public g_2 a(boolean value) {
        editor.putBoolean(key + ".option_a", value);
        return this;
    }

    public g_2 b(boolean value) {
        editor.putBoolean(key + ".option_b", value);
        return this;
    }

    // commit
    public void a() {
        editor.putBoolean(key + ".configured", true).commit();
    }

    int activityTheme() {
        return prefs.getInt(key + ".activity_theme", 0);
    }

    int changeCount() {
        return prefs.getInt(key + ".changes", 0);
    }

    // markChanged: activities themed by these keys are recreated when they come back
    public static void a(Context context, String... keys) {
        SharedPreferences prefs = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.putInt(key + ".changes", prefs.getInt(key + ".changes", 0) + 1);
        }
        editor.commit();
    }
}
