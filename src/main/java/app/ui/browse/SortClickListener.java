/*
 * Click handler for the protection-type choice dialog in SecretVideoFragment's recovery flow: the
 * chosen index goes to setViewState, then the dialog closes.
 */
package app.ui.browse;

import android.content.DialogInterface;

public class SortClickListener implements DialogInterface.OnClickListener {
    public final SecretVideoFragment fragment;

    public SortClickListener(SecretVideoFragment secretVideoFragment) {
        this.fragment = secretVideoFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        this.fragment.setViewState(item);
        dialog.dismiss();
    }
}
