/*
 * Abstract data-binding class holding final references to a layout's RecyclerView and Toolbar. The
 * subclass finds both in the inflated view and passes them through this constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FolderListToolbarBinding extends ViewDataBinding {
	public final RecyclerView folderList;
	public final Toolbar      toolbar;

	public FolderListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView folderList, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.folderList = folderList;
		this.toolbar = toolbar;
	}
}
