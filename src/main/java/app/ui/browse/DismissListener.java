/*
 * Negative-button callback for the clear-history dialog: it only dismisses the dialog and ignores
 * the fragment argument.
 */
package app.ui.browse;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DismissListener implements MaterialDialog.SingleButtonCallback {
    public DismissListener(SettingsFragment fragment) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
