// Stands in for the theme engine's entry point (App Theme Engine's ATE): configs per key, apply leaves views as the theme draws them.
package c.a.a;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class b_2 {

    // the config stored under this key
    public static g_2 a(Context context, String key) {
        return new g_2(context, key);
    }

    // apply the key's colours to a fragment's views: the activity theme already drew them
    public static void a(Fragment fragment, String key) {
    }

    // apply the key's colours to a view: the activity theme already drew it
    public static void a(View view, String key) {
    }
}
