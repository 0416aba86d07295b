/*
 * Abstract binding that holds the seven text views of the video details dialog under its own field
 * names. It takes them, in a fixed order, as constructor arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * views of the video details dialog, named as VideoDetailsDialog reads them
 */
public abstract class DialogVideoDetailsBinding extends ViewDataBinding {
    public final TextView closeButton;
    public final TextView durationText;
    public final TextView dateText;
    public final TextView titleText;
    public final TextView pathText;
    public final TextView resolutionText;
    public final TextView sizeText;

    public DialogVideoDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView btnOk
        , TextView videoDuration
        , TextView videoModifyDate
        , TextView videoName
        , TextView videoPath
        , TextView videoResolution
        , TextView videoSize
    ) {
        // The arguments are matched by position: btnOk becomes closeButton, videoModifyDate
        // becomes dateText and videoName becomes titleText. A subclass that passes them in another
        // order binds the wrong views.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = btnOk;
        this.durationText = videoDuration;
        this.dateText = videoModifyDate;
        this.titleText = videoName;
        this.pathText = videoPath;
        this.resolutionText = videoResolution;
        this.sizeText = videoSize;
    }
}
