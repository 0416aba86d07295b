// Stands in for the theme engine's Config (App Theme Engine, not served): one config per key, kept in SharedPreferences.
package com.afollestad.appthemeengine;

import android.content.Context;
import android.content.SharedPreferences;

public class Config {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private final String key;

    Config(Context context, String key) {
        prefs = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
        editor = prefs.edit();
        this.key = key;
    }

    // committed at least once
    public boolean isConfigured() {
        return prefs.getBoolean(key + ".configured", false);
    }

    public Config activityTheme(int themeRes) {
        editor.putInt(key + ".activity_theme", themeRes);
        return this;
    }

    // the app's two boolean options; the stand-in only keeps them
    public Config a(boolean value) {
        editor.putBoolean(key + ".option_a", value);
        return this;
    }

    public Config b(boolean value) {
        editor.putBoolean(key + ".option_b", value);
        return this;
    }

    public void commit() {
        editor.putBoolean(key + ".configured", true).commit();
    }

    int getActivityTheme() {
        return prefs.getInt(key + ".activity_theme", 0);
    }

    int changeCount() {
        return prefs.getInt(key + ".changes", 0);
    }

    // activities themed by these keys are recreated when they come back
    public static void markChanged(Context context, String... keys) {
        SharedPreferences prefs = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.putInt(key + ".changes", prefs.getInt(key + ".changes", 0) + 1);
        }
        editor.commit();
    }
}
