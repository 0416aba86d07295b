/*
 * Maps a layout id to a new binding object for a view of that layout, one case per layout, and
 * returns null for any other id. A switch needs the R.layout ids to be compile-time constants,
 * which holds for R fields in an app module.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

/**
 * The layout-to-binding table the data binding runtime asks: each binding layout and the Impl it creates.
 */
public class DataBinderMapperImpl {

    /** null for a layout that has no binding */
    public static ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each call builds a new binding over the given view and passes bindingComponent through
        // unchanged.
        switch (layoutId) {
            // Binding class names do not follow the layout names (activity_main gives
            // DrawerBinding), so look up a layout's binding here rather than by name.
            case R.layout.activity_main: return new DrawerBinding(bindingComponent, view);
            case R.layout.activity_folder_in_folder: return new FolderListToolbarBindingImpl(bindingComponent, view);
            case R.layout.activity_folder_in_video: return new VideoListEmptyBindingImpl(bindingComponent, view);
            case R.layout.activity_permission: return new PermissionDialogViewBinding(bindingComponent, view);
            case R.layout.activity_secure_vault: return new PasswordLockFragmentBinding(bindingComponent, view);
            case R.layout.activity_setting: return new ToolbarContentViewBinding(bindingComponent, view);
            case R.layout.dialog_delete: return new DeleteDialogBindingImpl(bindingComponent, view);
            case R.layout.dialog_rename: return new RenameDialogBindingImpl(bindingComponent, view);
            case R.layout.dialog_video_details: return new VideoInfoDialogBindingImpl(bindingComponent, view);
            case R.layout.fragment_folder: return new FolderListBindingImpl(bindingComponent, view);
            case R.layout.fragment_history: return new VideoListAdBindingImpl(bindingComponent, view);
            case R.layout.fragment_main: return new ViewPagerTabBindingImpl(bindingComponent, view);
            case R.layout.fragment_secret_video: return new PasswordLockBindingImpl(bindingComponent, view);
            case R.layout.fragment_video: return new VideoListFragmentBinding(bindingComponent, view);
            case R.layout.layout_continue_watching: return new ContinueWatchingFragmentBinding(bindingComponent, view);
            case R.layout.list_item_ad: return new AdListItemViewBinding(bindingComponent, view);
            case R.layout.list_item_continue_watching: return new ContinueWatchingItemViewBinding(bindingComponent, view);
            case R.layout.list_item_folder: return new FolderItemBindingImpl(bindingComponent, view);
            case R.layout.list_item_video: return new ListItemVideoBindingImpl(bindingComponent, view);
            // A new binding layout needs its own case here, or it falls through to this null.
            default: return null;
        }
    }
}
