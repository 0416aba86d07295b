/*
 * Binds the folder list screen. One mapBindings pass finds nine views by ID plus the root. They
 * are cast to their widget types and handed to FolderListBinding, in that class's parameter order.
 * After that, the binding tags the root as its own and requests a rebind. It does not set any view
 * values, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class FolderListBindingImpl extends FolderListBinding {

    /**
     * Nine IDs use slots 1 to 9 and slot 0 is the root, which is why the array size below is 10. A
     * view whose ID is missing from the inflated layout leaves its slot null.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adcard, 1);
        sViewsWithIds.put(R.id.adLayout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.folderList, 4);
        sViewsWithIds.put(R.id.emptyString, 5);
        sViewsWithIds.put(R.id.adLayouts, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
        sViewsWithIds.put(R.id.app_next_banner, 8);
        sViewsWithIds.put(R.id.banner_container, 9);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public FolderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    private FolderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the order 7, 2, 6, 1, 8, 9, 5, 4, 3, to follow the parent's
        // parameter list. For example, slot 7 (adContainer) goes first because adContainer is the
        // parent's first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.appnext.banners.BannerView) bindings[8]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mDirtyFlags = -1;
        // The root must be a LinearLayout; a different root type in the layout makes this cast
        // fail.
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
        // requestRebind asks the library to schedule executeBindings later instead of running it
        // now. Until that run, hasPendingBindings returns true.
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
            // The lock matches invalidateAll and hasPendingBindings, so a reader never sees a
            // half-updated flag.
            mDirtyFlags = 0;
        }
    }
}
