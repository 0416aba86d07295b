/*
 * Builds the concrete video-list binding. Nine ids map to slots 1 to 9, the library fills a
 * ten-slot array with the root at slot 0, and the private constructor casts the slots into the
 * parameter order of VideoListBinding. The root LinearLayout is kept here and registered with this
 * binding. A rebind is then requested, and it only clears the dirty flag because no variables are
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appnext.banners.BannerView;

import hdvideo.player.videoplayer.R;

public class VideoListFragmentBinding extends VideoListBinding {

    /**
     * Slots go by table order. For example, app_next_banner takes slot 8 and banner_container
     * takes slot 9, while the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adcard, 1);
        sViewsWithIds.put(R.id.adLayout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.videoList, 4);
        sViewsWithIds.put(R.id.emptyString, 5);
        sViewsWithIds.put(R.id.adLayouts, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
        sViewsWithIds.put(R.id.app_next_banner, 8);
        sViewsWithIds.put(R.id.banner_container, 9);
    }
    public final LinearLayout rootLayout;

    public VideoListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 is the nine mapped ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    // indexes into bindings follow sViewsWithIds
    private VideoListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, adContainer, comes from slot 7, and the last, videoList, from slot
        // 4. Each slot must hold the type cast here: a BannerView at 8 and a SwipeRefreshLayout at
        // 3.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[2]
                , (RelativeLayout) bindings[6]
                , (CardView) bindings[1]
                , (BannerView) bindings[8]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[5]
                , (SwipeRefreshLayout) bindings[3]
                , (RecyclerView) bindings[4]
                );
        // The root at slot 0 must be a LinearLayout. Its tag is cleared before the binding is
        // stored on root.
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
     * Called at the end of the constructor, so a new binding always starts with a pending rebind
     * until executeBindings runs.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
