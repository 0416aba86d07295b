/*
 * Abstract data-binding class holding final references to an empty-text label, a Toolbar and a
 * video RecyclerView. VideoListEmptyBindingImpl finds them by id and passes slots 3, 1 and 2, in
 * that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoListEmptyBinding extends ViewDataBinding {
	public final TextView     emptyText;
	public final Toolbar      toolbar;
	public final RecyclerView videoList;

	public VideoListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, Toolbar toolbar, RecyclerView videoList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyText = emptyText;
		this.toolbar = toolbar;
		this.videoList = videoList;
	}
}
