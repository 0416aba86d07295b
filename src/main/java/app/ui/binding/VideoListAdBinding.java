/*
 * Abstract data-binding class keeping final references to an ad container, a banner view and its
 * container, an empty-text label and a video RecyclerView. The subclass passes views found in the
 * inflated layout through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;

public abstract class VideoListAdBinding extends ViewDataBinding {
	public final FrameLayout adContainer;
	public final BannerView   appNextBanner;
	public final LinearLayout bannerContainer;
	public final TextView     emptyText;

	public final RecyclerView videoList;

	/**
	 * Subclasses pass views in this order, and a null argument leaves its field null; the fields
	 * are final, so they cannot change later.
	 */
	public VideoListAdBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, FrameLayout adLayout, RelativeLayout adLayouts, CardView adcard, BannerView appNextBanner, LinearLayout bannerContainer, TextView emptyText, RecyclerView videoList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.adContainer = adContainer;
		this.appNextBanner = appNextBanner;
		this.bannerContainer = bannerContainer;
		this.emptyText = emptyText;
		this.videoList = videoList;
	}
}
