/*
 * Binds the continue-watching layout. Its id table sends the header to slot 1 and the list to slot
 * 2, and the public constructor has the library collect those views plus the root. The private
 * constructor passes them to ContinueWatchingBinding and keeps the root itself. With no bound
 * variables, a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hdvideo.player.videoplayer.R;

public class ContinueWatchingFragmentBinding extends ContinueWatchingBinding {

    /**
     * Slot 0 is kept for the root, so two ids give an array of three slots, the 3 passed to
     * mapBindings below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continueWatchingLayout, 1);
        // The continueVideoList id feeds the continueWatchingList field in ContinueWatchingBinding.
        sViewsWithIds.put(R.id.continueVideoList, 2);
    }
    public final LinearLayout rootLayout;

    public ContinueWatchingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    // indexes into bindings follow sViewsWithIds
    private ContinueWatchingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the list before the header.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (LinearLayout) bindings[1]
                );
        // The base class has no field for the root, so this class keeps the root LinearLayout from
        // slot 0 itself.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Nothing is bound to the views, so clearing the flags under the lock is all a rebind does.
     */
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
