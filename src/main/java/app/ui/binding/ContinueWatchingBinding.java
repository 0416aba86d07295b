/*
 * Exposes the continue-watching header and its RecyclerView from layout_continue_watching. The
 * static inflate method builds the layout through the data-binding library, and a subclass
 * constructor fills both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hdvideo.player.videoplayer.R;

public abstract class ContinueWatchingBinding extends ViewDataBinding {
    public final RecyclerView continueWatchingList;
    public final LinearLayout continueWatchingHeader;
    /**
     * Uses the default binding component. When attachToRoot is false and root is not null, the
     * inflated view takes root's layout params but is not added to root.
     */
    public static ContinueWatchingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContinueWatchingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_continue_watching, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * continueWatchingList comes before continueWatchingHeader because its id, continueVideoList, sorts
     * first.
     */
    public ContinueWatchingBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView videoList
        , LinearLayout continueWatchingLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.continueWatchingList = videoList;
        this.continueWatchingHeader = continueWatchingLayout;
    }
}
