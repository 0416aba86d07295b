package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public class FolderListToolbarBindingImpl extends FolderListToolbarBinding {

	/**
	 * slot 0 is the root, so the two mapped views use 1 and 2
	 */
	public static final SparseIntArray viewIds  = new SparseIntArray();

	static {
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.folderList, 2);
	}

	public final LinearLayout rootLayout;

	/**
	 * -1 sets every flag until the constructor's invalidateAll narrows it to 0x1
	 */
	public long       dirtyFlags = -1L;

	public FolderListToolbarBindingImpl(
			androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
		// 3 is the array size: the root plus toolbar and folder list
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3,
				viewIds));
	}

	private FolderListToolbarBindingImpl(
			androidx.databinding.DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		// argument order follows the parent constructor (folder list first), not slot order
		super(_bindingComponent, _root, 0,
				(androidx.recyclerview.widget.RecyclerView) bindings[2],
				(androidx.appcompat.widget.Toolbar) bindings[1]);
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
