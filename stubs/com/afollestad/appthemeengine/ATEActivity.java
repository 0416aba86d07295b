// Stands in for the theme engine's activity (App Theme Engine, not served): sets its theme before onCreate.
package com.afollestad.appthemeengine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;

public abstract class ATEActivity extends AppCompatActivity {

    private String themeState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = this instanceof ATEActivityThemeCustomizer ? ((ATEActivityThemeCustomizer) this).getActivityTheme()
                : ATE.config(this, getATEKey()).getActivityTheme();
        if (theme != 0) {
            setTheme(theme);
        }
        themeState = themeState();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the key changed, or was marked changed, since this activity was themed
        if (!themeState().equals(themeState)) {
            recreate();
        }
    }

    private String themeState() {
        String key = getATEKey();
        return key + "#" + ATE.config(this, key).changeCount();
    }

    // the key of this activity's config
    public abstract String getATEKey();
}
