/*
 * Binds the rate dialog, which holds a message text and two buttons. The views are found by ID and
 * passed to DialogBinding in its parameter order. The root is tagged as owned, and a first rebind
 * is requested. A later rebind has no values to apply and only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class RateDialogBindingImpl extends DialogBinding {

    /**
     * The message goes in slot 1 and the two buttons in slots 2 and 3; slot 0 is the root, so the
     * array size is 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogMessage, 1);
        sViewsWithIds.put(R.id.btnRateUs, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public RateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private RateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots go to DialogBinding as 3, 2, 1, which matches its cancel, rate, message parameter
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // This value is overwritten straight away by invalidateAll below, which sets bit 1.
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
                // Returns true from construction until the first executeBindings, and again after
                // each invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because this binding has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
