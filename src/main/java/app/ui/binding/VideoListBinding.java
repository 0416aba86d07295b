package app.ui.binding;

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

/**
 * Holds the views of a video list screen: an ad container, a banner view and its container, an
 * empty-state image, a SwipeRefreshLayout and the RecyclerView of videos. A subclass constructor
 * supplies them.
 */
public abstract class VideoListBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final BannerView appNextBanner;
    public final LinearLayout bannerContainer;
    public final ImageView emptyString;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView videoList;
    /**
     * The parameters are in case-sensitive id order, so adLayouts comes before adcard because
     * uppercase L sorts before lowercase c. Callers must pass the views in exactly this order.
     */
    public VideoListBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout adContainer
        , FrameLayout adLayout
        , RelativeLayout adLayouts
        , CardView adcard
        , BannerView appNextBanner
        , LinearLayout bannerContainer
        , ImageView emptyString
        , SwipeRefreshLayout refreshLayout
        , RecyclerView videoList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.appNextBanner = appNextBanner;
        this.bannerContainer = bannerContainer;
        this.emptyString = emptyString;
        this.refreshLayout = refreshLayout;
        this.videoList = videoList;
    }
}
