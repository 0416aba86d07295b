/*
 * Binds a folder row layout with an icon, a title and a video count. The views are found by ID in
 * a single pass, cast to their widget types and passed to the parent binding. The constructor ends
 * with invalidateAll, so a rebind is already pending when the object is returned. No value is ever
 * pushed into a view, so executeBindings only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class FolderItemBindingImpl extends FolderItemBinding {

    /**
     * Slot numbers start at 1 because slot 0 holds the root LinearLayout. Adding a view means
     * giving it the next slot and raising the count of 4 in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.folderIcon, 1);
        sViewsWithIds.put(R.id.folderTitle, 2);
        sViewsWithIds.put(R.id.videoCount, 3);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public FolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private FolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The icon must be an ImageView and the other two views TextViews, or these casts throw
        // ClassCastException while the row is built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root, so the root view is left with
        // no plain tag.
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
            // The only dirty bit is cleared under the same lock that invalidateAll uses. A call
            // racing with invalidateAll therefore either keeps or clears the whole flag, never
            // part of it.
            mDirtyFlags = 0;
        }
    }
}
