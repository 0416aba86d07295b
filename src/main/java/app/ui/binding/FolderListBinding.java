/*
 * Abstract base holding the views of a folder list screen: a swipe-to-refresh list, an empty-state
 * image, a banner view and the layouts that hold ads. The constructor takes nine views, but keeps
 * only six of them as public fields. The subclass must pass all nine, in exactly this order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FolderListBinding extends ViewDataBinding {

    public final android.widget.FrameLayout adContainer;
    public final com.appnext.banners.BannerView appNextBanner;
    public final LinearLayout bannerContainer;
    public final ImageView emptyString;
    public final androidx.recyclerview.widget.RecyclerView folderList;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are matched by position only. adContainer and adLayout are both FrameLayouts, so
     * if two of them are swapped, the code still compiles but the fields point at the wrong views.
     */
    public FolderListBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,android.widget.FrameLayout adContainer
         ,android.widget.FrameLayout adLayout
         ,android.widget.RelativeLayout adLayouts
         ,androidx.cardview.widget.CardView adcard
         ,com.appnext.banners.BannerView appNextBanner
         ,LinearLayout bannerContainer
         ,ImageView emptyString
         ,androidx.recyclerview.widget.RecyclerView folderList
         ,androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.appNextBanner = appNextBanner;
        this.bannerContainer = bannerContainer;
        this.emptyString = emptyString;
        this.folderList = folderList;
        this.refreshLayout = refreshLayout;
    }
}
