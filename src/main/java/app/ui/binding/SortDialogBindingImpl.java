/*
 * Binds the sort dialog. A single mapBindings pass finds four views by ID, and they are passed on
 * in slot order 1 to 4, matching SortDialogBinding's parameters. The constructor tags the root as
 * owned and calls invalidateAll. That sets the dirty bit and schedules a rebind. The rebind binds
 * no values and only clears the bit, so hasPendingBindings is true only until it runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class SortDialogBindingImpl extends SortDialogBinding {

    /**
     * Four IDs take slots 1 to 4, with slot 0 kept for the root. That gives an array size of 5,
     * not 4 as in the other dialogs here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.sortList, 4);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public SortDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates the binding array with 5 entries. A slot whose view is not found stays null,
        // and the cast passes that null through to the parent field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private SortDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // This is the only binding in this set where the slot order matches the parent's parameter
        // order one to one.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag from the root. The next line then tags the root view as owned by
        // this binding.
        this.rootLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The check reads the flag under the same lock that invalidateAll and
                // executeBindings use.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this call hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
