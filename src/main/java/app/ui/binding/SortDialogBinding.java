/*
 * Abstract base for a sort dialog that holds a bottom bar, a close icon, a divider and a list of
 * sort options; the constructor stores each view in its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SortDialogBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final ImageView close;
    public final TextView divider;
    public final androidx.recyclerview.widget.RecyclerView sortList;

    /**
     * The bottom bar, close icon, divider and list have four different types. A misordered call
     * therefore fails to compile instead of swapping the views.
     */
    public SortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,LinearLayout bottomLayout
         ,ImageView close
         ,TextView divider
         ,androidx.recyclerview.widget.RecyclerView sortList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.close = close;
        this.divider = divider;
        this.sortList = sortList;
    }
}
