// Stands in for the theme engine's activity (App Theme Engine's ATEActivity): sets its theme before onCreate.
package c.a.a;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.q.a_2;

public abstract class c_2 extends AppCompatActivity {

    private String themeState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = this instanceof a_2 ? ((a_2) this).i() : b_2.a(this, u()).activityTheme();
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
        String key = u();
        return key + "#" + b_2.a(this, key).changeCount();
    }

    // the key of this activity's config
    public abstract String u();
}
