/*
 * Binds a video details dialog: six text views for name, duration, size, path, resolution and
 * modified date, plus an OK button. The views are found by ID and passed to
 * DialogVideoDetailsBinding in its own parameter order. The root is then tagged as owned and a
 * rebind is scheduled. The rebind only clears the dirty flag, so the detail values must be filled
 * in by the code that uses this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class VideoInfoDialogBindingImpl extends DialogVideoDetailsBinding {

    /**
     * Seven IDs take slots 1 to 7, with slot 0 for the root, so the array size is 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoName, 1);
        sViewsWithIds.put(R.id.videoDuration, 2);
        sViewsWithIds.put(R.id.videoSize, 3);
        sViewsWithIds.put(R.id.videoPath, 4);
        sViewsWithIds.put(R.id.videoResolution, 5);
        sViewsWithIds.put(R.id.videoModifyDate, 6);
        sViewsWithIds.put(R.id.btnOk, 7);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public VideoInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private VideoInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slots are passed in the order 7, 2, 6, 1, 4, 5, 3. All seven views are TextViews, so
        // the compiler cannot catch a misordered argument. Each position must match the parent's
        // parameter list, or details will show up in the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, before the ownership tag
        // is set on the next line.
        this.rootLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The first rebind is only requested here, after the root is tagged. When it runs, it
        // finds the binding fully set up.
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
            // This leaves every detail view as the layout set it. A reused dialog keeps its old
            // text unless the caller sets new values.
            mDirtyFlags = 0;
        }
    }
}
