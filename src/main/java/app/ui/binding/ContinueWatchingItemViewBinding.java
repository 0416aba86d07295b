/*
 * Builds the concrete binding for a continue-watching row. Six view ids are mapped to slots 1 to
 * 6, and the library fills an array of seven with the root at slot 0. The private constructor
 * reorders those slots into the alphabetical parameter order of the base class. Calling
 * invalidateAll at the end of construction leaves a pending rebind, which executeBindings answers
 * by only clearing the flag.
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

public class ContinueWatchingItemViewBinding extends ContinueWatchingItemBinding {

    /**
     * Six ids fill slots 1 to 6, and the root takes slot 0, which is why the array size passed to
     * mapBindings is 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoThumbnail, 1);
        sViewsWithIds.put(R.id.videoProgress, 2);
        sViewsWithIds.put(R.id.videoName, 3);
        sViewsWithIds.put(R.id.videoExtension, 4);
        sViewsWithIds.put(R.id.videoSize, 5);
        sViewsWithIds.put(R.id.videoDuration, 6);
    }
    public final LinearLayout rootLayout;

    public ContinueWatchingItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    // indexes into bindings follow sViewsWithIds
    private ContinueWatchingItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is matched to its parameter: duration comes from slot 6, extension from 4,
        // name from 3, progress from 2, size from 5 and thumbnail from 1. The three TextViews
        // share a type, so swapping their slots would still compile and cast.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                );
        // The root row is a LinearLayout taken from slot 0 and kept in this class, since the base
        // class has no root field.
        this.rootLayout = (LinearLayout) bindings[0];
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
     * The flag is set to 1 under the lock before requestRebind. This way hasPendingBindings
     * reports true until executeBindings clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
