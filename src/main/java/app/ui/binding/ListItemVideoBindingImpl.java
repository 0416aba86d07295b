/*
 * Binds the video list row. One mapBindings pass fills nine slots: the root in slot 0 and eight
 * views in slots 1 to 8. The constructor casts each slot to its widget type and passes them in the
 * parent's parameter order. It then tags the root as owned and sets the single dirty bit. Because
 * executeBindings sets no view values, the flag only records whether a rebind is still queued.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class ListItemVideoBindingImpl extends ListItemVideoBinding {

    /**
     * The slot order here is independent of the parent's field order. The constructor reorders the
     * slots when it passes them on.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoTitle, 1);
        sViewsWithIds.put(R.id.videoThumbnail, 2);
        sViewsWithIds.put(R.id.videoProgress, 3);
        sViewsWithIds.put(R.id.videoName, 4);
        sViewsWithIds.put(R.id.videoExtension, 5);
        sViewsWithIds.put(R.id.videoDuration, 6);
        sViewsWithIds.put(R.id.videoSize, 7);
        // The menuButton field is read from R.id.popup_menu, index 8.
        sViewsWithIds.put(R.id.popup_menu, 8);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public ListItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 9 is the root slot plus the eight ID slots. If an ID is added to the table
        // without raising this number, the new slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }

    private ListItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order is 8, 6, 5, 4, 3, 7, 2, 1. For example, slot 1 (videoTitle) is passed
        // last and is stored in the parent's header field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to recognise the root, before the root is tagged
        // as owned by this binding.
        this.rootLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the scheduled rebind does not wait on this object's
        // monitor.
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
            // A run leaves all eight row views as the layout set them. Any text or image a row
            // shows must be set by code outside this binding.
            mDirtyFlags = 0;
        }
    }
}
