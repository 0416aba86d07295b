/*
 * Builds the concrete toolbar binding. The toolbar and the content frame ids map to slots 1 and 2,
 * and the library collects them with the root at slot 0. The private constructor passes slot 2 and
 * slot 1 to ToolbarContentBinding in its order, then keeps the root LinearLayout. As in the other
 * bindings, invalidateAll sets the flag and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class ToolbarContentViewBinding extends ToolbarContentBinding {

    /**
     * Two ids plus the root at slot 0 give the array size of 3 used below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content_frame, 2);
    }
    public final LinearLayout rootLayout;

    public ToolbarContentViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    // indexes into bindings follow sViewsWithIds
    private ToolbarContentViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The content frame in slot 2 goes before the toolbar in slot 1 because the base
        // constructor takes the frame first.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (Toolbar) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering under the dataBinding tag lets the library return this object when asked for
        // the binding of root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
