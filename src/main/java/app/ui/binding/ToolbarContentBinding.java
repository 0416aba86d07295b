/*
 * Exposes the toolbar of a toolbar-and-content layout, which a subclass constructor supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public ToolbarContentBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout contentFrame
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
