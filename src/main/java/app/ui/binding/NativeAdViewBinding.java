/*
 * Builds the concrete native ad binding. Four ids map to slots 1 to 4, and the library collects
 * them with the root at slot 0. The private constructor casts the slots into the fields of
 * NativeAdBinding and keeps the root as a FrameLayout. Dirty-flag handling matches the other
 * bindings: set to 1 on invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class NativeAdViewBinding extends NativeAdBinding {

    /**
     * The four ids fill slots 1 to 4, and slot 0 holds the root, which is the 5 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAdLayout, 1);
        sViewsWithIds.put(R.id.skipCount, 2);
        sViewsWithIds.put(R.id.adcard, 3);
        sViewsWithIds.put(R.id.adLayout, 4);
    }
    public final FrameLayout rootLayout;

    public NativeAdViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    // indexes into bindings follow sViewsWithIds
    private NativeAdViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is frame, card, relative layout, then text. That order draws from slots
        // 4, 3, 1 and 2, as the table above sets them.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (CardView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                );
        // Here the root is a FrameLayout, not the LinearLayout used by most rows in this package.
        // A root of another type would throw ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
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
    /**
     * requestRebind runs outside the lock, after the flag is set, so a scheduled executeBindings
     * sees a nonzero flag.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
