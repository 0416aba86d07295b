/*
 * Holds the six views of one continue-watching list row: thumbnail, progress bar, name, extension,
 * size and duration. The static inflate method builds list_item_continue_watching through the
 * data-binding library, and a subclass constructor supplies the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public abstract class ContinueWatchingItemBinding extends ViewDataBinding {
    public final TextView duration;
    public final TextView extension;
    public final TextView name;
    public final ProgressBar progress;
    public final TextView size;
    public final ImageView thumbnail;
    /**
     * Inflates with the default binding component. The cast means the binding the library creates
     * for this layout must be a ContinueWatchingItemBinding.
     */
    public static ContinueWatchingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContinueWatchingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_continue_watching, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parameters come in alphabetical order of their view ids, videoDuration through
     * videoThumbnail. They are stored under shorter field names, so videoDuration becomes
     * duration, and so on.
     */
    public ContinueWatchingItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView videoDuration
        , TextView videoExtension
        , TextView videoName
        , ProgressBar videoProgress
        , TextView videoSize
        , ImageView videoThumbnail
    ) {
        super(bindingComponent, root, localFieldCount);
        this.duration = videoDuration;
        this.extension = videoExtension;
        this.name = videoName;
        this.progress = videoProgress;
        this.size = videoSize;
        this.thumbnail = videoThumbnail;
    }
}
