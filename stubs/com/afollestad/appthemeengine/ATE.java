// Stands in for the theme engine's entry point (App Theme Engine, not served): configs per key, apply leaves views as the theme draws them.
package com.afollestad.appthemeengine;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ATE {

    public static Config config(Context context, String key) {
        return new Config(context, key);
    }

    // apply the key's colours to a fragment's views: the activity theme already drew them
    public static void apply(Fragment fragment, String key) {
    }

    // apply the key's colours to a view: the activity theme already drew it
    public static void apply(View view, String key) {
    }
}
