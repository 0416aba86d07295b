/*
 * Abstract base for a video list row that holds a thumbnail, name, extension, duration, size,
 * progress bar, heading text and a menu button. The static inflate method builds the row from
 * list_item_video. The constructor stores the views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import hdvideo.player.videoplayer.R;

public abstract class ListItemVideoBinding extends ViewDataBinding {

    public final ImageView menuButton;
    public final android.widget.TextView videoDuration;
    public final android.widget.TextView videoExtension;
    public final android.widget.TextView videoName;
    public final android.widget.ProgressBar videoProgress;
    public final android.widget.TextView videoSize;
    public final ImageView videoThumbnail;
    public final android.widget.TextView header;

    /**
     * Inflates list_item_video using the library's default binding component. The cast is correct
     * only if that layout's binding is this class or a subclass. Pass attachToRoot as true only
     * when the row should be added to root right away.
     */
    public static ListItemVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_video, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public ListItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,ImageView popupMenu
         ,android.widget.TextView videoDuration
         ,android.widget.TextView videoExtension
         ,android.widget.TextView videoName
         ,android.widget.ProgressBar videoProgress
         ,android.widget.TextView videoSize
         ,ImageView videoThumbnail
         ,android.widget.TextView videoTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Some field names differ from the constructor parameters: popupMenu is stored as
        // menuButton, and videoTitle is stored as header.
        this.menuButton = popupMenu;
        this.videoDuration = videoDuration;
        this.videoExtension = videoExtension;
        this.videoName = videoName;
        this.videoProgress = videoProgress;
        this.videoSize = videoSize;
        this.videoThumbnail = videoThumbnail;
        this.header = videoTitle;
    }
}
