/*
 * Holds the icon, name and item-count views of one folder row. The static inflate method builds
 * list_item_folder through the data-binding library with the default component and casts the
 * result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public abstract class FolderItemBinding extends ViewDataBinding {
    public final ImageView folderIcon;
    public final TextView folderName;
    public final TextView itemCount;
    public static FolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FolderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_folder, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Stores each view exactly as passed. localFieldCount goes unchanged to ViewDataBinding, and
     * the concrete bindings here pass 0.
     */
    public FolderItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView folderIcon
        , TextView folderName
        , TextView itemCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.folderIcon = folderIcon;
        this.folderName = folderName;
        this.itemCount = itemCount;
    }
}
