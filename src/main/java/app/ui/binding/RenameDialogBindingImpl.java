/*
 * Binds the rename dialog. mapBindings finds the edit field and both buttons by ID. The
 * constructor casts them and passes them to RenameDialogBinding in its cancel, rename, text order.
 * The root is tagged as owned, and the one-bit dirty flag is set. Running executeBindings clears
 * that flag and leaves the views as the layout set them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class RenameDialogBindingImpl extends RenameDialogBinding {

    /**
     * The edit field takes slot 1 and the buttons take slots 2 and 3. Slot 0 is the root, so the
     * array needs four entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.renameText, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnRename, 3);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public RenameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private RenameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 must be an EditText. If that view is a plain TextView in the layout, the cast
        // throws while the dialog is being built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // This starts with all bits set and then drops to just bit 1 in invalidateAll. Code that
        // reads the flag only tests whether it is zero.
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
                // The check runs under the lock, so it sees the latest value written by
                // invalidateAll or executeBindings on another thread.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in the edit field is bound, so text the user types is not changed when a
            // rebind runs.
            mDirtyFlags = 0;
        }
    }
}
