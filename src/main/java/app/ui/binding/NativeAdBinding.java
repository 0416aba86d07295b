/*
 * Holds the views of a native ad layout: an ad frame, its card, a relative layout for the ad and a
 * skipCount text. A subclass constructor supplies them in that parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final CardView adCard;
    public final RelativeLayout nativeAdLayout;
    public final TextView skipCount;
    /**
     * The parameter adcard is stored in the field adCard.
     */
    public NativeAdBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout adLayout
        , CardView adcard
        , RelativeLayout nativeAdLayout
        , TextView skipCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.adCard = adcard;
        this.nativeAdLayout = nativeAdLayout;
        this.skipCount = skipCount;
    }
}
