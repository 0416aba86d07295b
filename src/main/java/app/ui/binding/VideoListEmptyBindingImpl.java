package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class VideoListEmptyBindingImpl extends VideoListEmptyBinding {

	/**
	 * slot 0 is the root; R.id.emptyString fills the emptyText field
	 */
	public static final SparseIntArray viewIds  = new SparseIntArray();

	static {
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.videoList, 2);
		viewIds.put(R.id.emptyString, 3);
	}

	public final LinearLayout rootLayout;

	/**
	 * -1 sets every flag until the constructor's invalidateAll narrows it to 0x1
	 */
	public long       dirtyFlags = -1L;

	public VideoListEmptyBindingImpl(
			androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
		// 4 is the array size: the root plus three mapped views
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4,
				viewIds));
	}

	private VideoListEmptyBindingImpl(
			androidx.databinding.DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		// argument order follows the parent constructor, so the empty text comes from slot 3 first
		super(_bindingComponent, _root, 0,
				(android.widget.TextView) bindings[3],
				(androidx.appcompat.widget.Toolbar) bindings[1],
				(androidx.recyclerview.widget.RecyclerView) bindings[2]);
		// initialize components
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// lets the binding be found from its root view
		_root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// starts dirty so the first pass binds everything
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
		synchronized (this) {
			// true while any flag is still set
			return dirtyFlags != 0;
		}
	}

	// flags all bindings as dirty
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1 ;
		}
		requestRebind();
	}
}
