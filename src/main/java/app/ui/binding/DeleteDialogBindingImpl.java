/*
 * Binds a dialog layout that holds a message text and two buttons. The public constructor looks up
 * the views by ID and gives the three text views to the parent binding. It then tags the root as
 * owned by this binding and requests a first rebind. After that, a one-bit dirty flag tracks
 * whether a rebind is pending; executeBindings only clears it, because this layout binds no values
 * to its views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class DeleteDialogBindingImpl extends FolderTextBinding {

    /**
     * Maps each view ID to its slot in the array built by mapBindings. Slot 0 is the root layout,
     * so the size passed below is 4, one past the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteText, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnDelete, 3);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public DeleteDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private DeleteDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots go to the parent in the order 2, 3, 1. The parent's parameter order, not this
        // table, decides which view ends up in which field.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Set to all bits here, but invalidateAll below narrows it to bit 1 before anything reads
        // it.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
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
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no values to push into views, so a run just clears the flag;
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
