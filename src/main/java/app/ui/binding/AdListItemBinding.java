/*
 * Holds typed references to the views of the list_item_ad layout. The static inflate method builds
 * that layout through the data-binding library and returns the concrete binding. That binding's
 * constructor passes the views it looks up to this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public abstract class AdListItemBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final LinearLayout rootLayout;
    public final CardView adCard;
    /**
     * Inflates list_item_ad with the library's default binding component and casts the result to
     * this type. attachToRoot decides whether the new view is added to root.
     */
    public static AdListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AdListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_ad, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public AdListItemBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout adLayout
        , LinearLayout rootLayout
        , CardView adcard
        , TextView videoTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.rootLayout = rootLayout;
        this.adCard = adcard;
    }
}
