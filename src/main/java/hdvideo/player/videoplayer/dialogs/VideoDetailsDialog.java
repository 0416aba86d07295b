/*
 * Shows read-only details of one Video passed in through newInstance: title, path, modified date,
 * resolution, size and duration, with a close button. Size and duration are formatted by
 * FormatUtils, and the date string by getDateCreated.
 */
package hdvideo.player.videoplayer.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.DialogVideoDetailsBinding;
import app.prefs.FormatUtils;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.Date;

public class VideoDetailsDialog extends androidx.fragment.app.DialogFragment {

    public Video video;

    public VideoDetailsDialog() {
    }

    public static VideoDetailsDialog newInstance(Video video) {
        VideoDetailsDialog dialog = new VideoDetailsDialog();
        // video must be set before the view is created, since onViewCreated dereferences it.
        dialog.video = video;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (DialogVideoDetailsBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_video_details, viewGroup, false);
        return binding.getRoot();
    }

    public DialogVideoDetailsBinding binding;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        binding.titleText.setText(video.getTitle());
        binding.pathText.setText(video.getFullPath());
        binding.dateText.setText(getDateCreated(video.getModifiyDate()));
        binding.resolutionText.setText(video.getResolution());
        binding.sizeText.setText(FormatUtils.formatSize(video.getSize()));
        getContext();
        String formatDuration = FormatUtils.formatDuration(video.getVideoDuration() / 1000);
        binding.durationText.setText(formatDuration);
        binding.closeButton.setOnClickListener(v -> getDialog().dismiss());
    }

    private String getDateCreated(String date) {
        if (date != null && !TextUtils.isEmpty(date)) {
            // The string must hold epoch milliseconds; a non-numeric value makes parseLong throw
            // NumberFormatException. The output is day/month/year followed by a 12-hour time with
            // an AM/PM marker.
            return DateFormat.format("dd/MM/yyyy hh:mm a", new Date(Long.parseLong(date))).toString();
        }
        // Null or empty input leaves the date field blank.
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
