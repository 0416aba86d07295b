package app.ui.browse;

import c.a.b.b_2;
import c.a.b.g_2;

public class DismissListener implements g_2.j_2 {
    public DismissListener(SettingsFragment fragment) {
    }

    @Override
    public void a(g_2 dialog, b_2 which) {
        dialog.dismiss();
    }
}
