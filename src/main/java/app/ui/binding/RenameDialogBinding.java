/*
 * Abstract base for a rename dialog that holds an editable name field and two buttons; the
 * constructor stores each view in the field of the same name.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RenameDialogBinding extends ViewDataBinding {

    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnRename;
    public final android.widget.EditText renameText;

    /**
     * Two of the parameters are TextViews, so if the two buttons are passed in the wrong order,
     * the code still compiles but the fields are swapped.
     */
    public RenameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,android.widget.TextView btnCancel
         ,android.widget.TextView btnRename
         ,android.widget.EditText renameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRename = btnRename;
        this.renameText = renameText;
    }
}
