/*
 * Concrete binding for the video list layout with ad views. mapBindings collects the root and
 * eight id-mapped views into nine slots, and the constructor casts them into VideoListAdBinding's
 * parameters. It then tags the root with this binding and marks it dirty; executeBindings only
 * clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class VideoListAdBindingImpl extends VideoListAdBinding {

	/**
	 * Slot numbers here must match the bindings indexes cast in the constructor.
	 */
	public static final SparseIntArray viewIds  = new SparseIntArray();

	static {
		viewIds.put(R.id.adcard, 1);
		viewIds.put(R.id.adLayout, 2);
		viewIds.put(R.id.videoList, 3);
		viewIds.put(R.id.emptyString, 4);
		viewIds.put(R.id.adLayouts, 5);
		viewIds.put(R.id.adContainer, 6);
		viewIds.put(R.id.app_next_banner, 7);
		viewIds.put(R.id.banner_container, 8);
	}

	public final LinearLayout rootLayout;

	/**
	 * -1 sets every flag until the constructor's invalidateAll narrows it to 0x1
	 */
	public long       dirtyFlags = -1L;

	public VideoListAdBindingImpl(
			androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9,
				viewIds));
	}

	private VideoListAdBindingImpl(
			androidx.databinding.DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		// Casts follow the base constructor's parameter order, so slot 6 (adContainer) comes first
		// and slot 3 (videoList) last. A type mismatch throws ClassCastException.
		super(_bindingComponent, _root, 0,
				(android.widget.FrameLayout) bindings[6],
				(android.widget.FrameLayout) bindings[2],
				(android.widget.RelativeLayout) bindings[5],
				(androidx.cardview.widget.CardView) bindings[1],
				(com.appnext.banners.BannerView) bindings[7],
				(android.widget.LinearLayout) bindings[8],
				(android.widget.TextView) bindings[4],
				(androidx.recyclerview.widget.RecyclerView) bindings[3]);
		// initialize components
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// lets the binding be found from its root view
		_root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// clears every flag under the same lock used by invalidateAll
			dirtyFlags = 0 ;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Reports true from construction or any invalidateAll until executeBindings clears the
		// flag.
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	// flags all bindings as dirty
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1 ;
		}
		// Requested after the lock is released.
		requestRebind();
	}
}
