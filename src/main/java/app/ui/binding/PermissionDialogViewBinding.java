/*
 * Builds the concrete permission-dialog binding. The allow and not-now ids map to slots 1 and 2,
 * the library collects them with the root at slot 0, and the private constructor passes them to
 * PermissionDialogBinding. The root LinearLayout is kept, tagged with this binding and marked for
 * a rebind that only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class PermissionDialogViewBinding extends PermissionDialogBinding {

    /**
     * Two ids give slots 1 and 2, and the root at slot 0 makes the array size 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAllow, 1);
        sViewsWithIds.put(R.id.btnNotNow, 2);
    }
    public final LinearLayout rootLayout;

    public PermissionDialogViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    // indexes into bindings follow sViewsWithIds
    private PermissionDialogViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The allow button comes from slot 1 and not now from slot 2, both cast to TextView.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        // The root must be a LinearLayout, or the cast throws ClassCastException before any tag is
        // set.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
