/*
 * Builds the concrete binding for the ad list item. A static id table tells the library which
 * views to collect, and the public constructor gathers them into an array. The private constructor
 * then casts each array slot into the fields of AdListItemBinding. No variables are bound, so the
 * dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class AdListItemViewBinding extends AdListItemBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so three
     * ids need an array of four slots, which is the 4 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoTitle, 1);
        sViewsWithIds.put(R.id.adcard, 2);
        sViewsWithIds.put(R.id.adLayout, 3);
    }

    public AdListItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    // indexes into bindings follow sViewsWithIds
    private AdListItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 3 for the FrameLayout, 0 for the root LinearLayout, 2 for the card and 1
        // for the title, as the id table sets them. A view of another type under one of these ids
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , (CardView) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        // Storing this binding under the library's dataBinding tag lets the library find it again
        // from the root view.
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
