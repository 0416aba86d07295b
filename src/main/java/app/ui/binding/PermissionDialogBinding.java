/*
 * Holds the allow and not-now buttons of a permission dialog, both TextViews, which a subclass
 * constructor supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBinding extends ViewDataBinding {
    public final TextView btnAllow;
    public final TextView btnNotNow;
    public PermissionDialogBinding(Object bindingComponent, View root, int localFieldCount
        , TextView btnAllow
        , TextView btnNotNow
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAllow = btnAllow;
        this.btnNotNow = btnNotNow;
    }
}
