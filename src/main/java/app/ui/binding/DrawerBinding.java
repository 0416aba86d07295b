/*
 * Binds a drawer screen whose root is a DrawerLayout holding a toolbar, a content container and a
 * NavigationView. The public constructor collects the views by id, and the private constructor
 * passes them, root included, to NavigationDrawerBinding. Afterwards it registers this binding on
 * the root and marks it for a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import hdvideo.player.videoplayer.R;

public class DrawerBinding extends NavigationDrawerBinding {

    /**
     * Toolbar, container and navigation view take slots 1 to 3, with the root DrawerLayout at slot
     * 0, giving the array size of 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
    }

    public DrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    // indexes into bindings follow sViewsWithIds
    private DrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, the root at slot 0 is passed to the base constructor
        // rather than kept in a field of this class. Its tag is then cleared through drawerLayout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (DrawerLayout) bindings[0]
                , (NavigationView) bindings[3]
                , (Toolbar) bindings[1]
                );
        this.drawerLayout.setTag(null);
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

    /**
     * Starts with every bit set. Field initializers run before the rest of the constructor body,
     * so invalidateAll replaces this value with 1 before construction ends.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
