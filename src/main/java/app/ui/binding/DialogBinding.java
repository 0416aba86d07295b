/*
 * Abstract base for a dialog binding with a message and two buttons; only the root and the field
 * count reach ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {

    public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,TextView btnCancel
         ,TextView btnRateUs
         ,TextView dialogMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
