/*
 * Renames one video file from a text field. On confirm it renames the file on disk and replaces
 * its MediaStore row with one for the new path. It then sets the new title on matching entries in
 * the saved history and continue-watching lists and posts the same three bus events used after a
 * deletion. The dialog is built through newInstance, which stores context, name, id and path
 * directly in fields.
 */
package hdvideo.player.videoplayer.dialogs;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.prefs.ThemeUtils;

import app.EventBus;
import app.ui.binding.RenameDialogBinding;
import app.event.FolderChangedEvent;
import app.event.FolderEvent;
import app.event.HistoryClearedEvent;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RenameVideoDialog extends androidx.fragment.app.DialogFragment {

    public String currentName, filePath;
    public long videoId;

    public RenameVideoDialog() {
    }

    /**
     * onViewCreated and the rename handler read all four fields, so currentName and filePath must
     * not be null.
     */
    public static RenameVideoDialog newInstance(Activity context, String currentName, long videoId, String filePath) {
        RenameVideoDialog dialog = new RenameVideoDialog();
        dialog.context = context;
        dialog.currentName = currentName;
        dialog.videoId = videoId;
        dialog.filePath = filePath;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (RenameDialogBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, hdvideo.player.videoplayer.R.layout.dialog_rename, viewGroup, false);
        return binding.getRoot();
    }

    public Context context;
    public RenameDialogBinding binding;
    public static VideoPrefs repository;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Static, and reassigned from context on each view creation.
        repository = VideoPrefs.getInstance(context);
        binding.btnRename.setTextColor(ThemeUtils.getAccentColor(context));
        binding.renameText.setText(currentName);
        // Places the cursor after the last character of the current name.
        binding.renameText.setSelection(currentName.length());
        binding.btnCancel.setOnClickListener(v -> getDialog().dismiss());
        binding.btnRename.setOnClickListener(v -> {

            // Only an empty field is refused; a name made only of spaces passes.
            if (!binding.renameText.getText().toString().isEmpty()) {
                Context context = RenameVideoDialog.this.context;
                String newVideoName = binding.renameText.getText().toString();
                File file = new File(filePath);
                String directory = file.getParent();
                // For example, filePath "/sdcard/Movies/a.mp4" gives directory "/sdcard/Movies"
                // and old name "a.mp4".
                File oldFile = new File(directory, filePath.substring(filePath.lastIndexOf("/") + 1));
                // The typed text is used as the whole file name, so typing "b" gives
                // "/sdcard/Movies/b" with no extension added.
                File newFile = new File(directory, newVideoName);
                boolean success = false;
                // renameTo runs only if the old file exists; otherwise success stays false.
                if (oldFile.exists()) {
                    success = oldFile.renameTo(newFile);
                }
                if (success) {
                    ContentValues values = new ContentValues();
                    // The old row is matched by its absolute path. A new row is then inserted
                    // holding only the new path and its last-modified time in milliseconds as
                    // DATE_TAKEN.
                    context.getContentResolver().delete(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Video.Media.DATA + "=?",
                            new String[]{oldFile.getAbsolutePath()});
                    // Add new file to index
                    values.put(MediaStore.Video.Media.DATA, newFile.getPath());
                    values.put(MediaStore.Video.Media.DATE_TAKEN, newFile.lastModified());
                    context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    // the file keeps its name, so the lists keep theirs and the dialog stays open
                    android.widget.Toast.makeText(RenameVideoDialog.this.context, "Video could not be renamed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Saved entries are still matched by the original id, and the new title is the
                // typed text as entered.
                long videoId = this.videoId;
                String videoName = binding.renameText.getText().toString();
                List<Video> videos = new ArrayList<>();
                videos = repository.getHistoryVideos();
                for (Video video : videos) {
                    if (video.getId() == videoId) {
                        video.setTitle(videoName);
                    }
                }
                repository.saveHistoryVideos(videos);

                List<Video> videos1 = new ArrayList<>();
                videos1 = repository.getContinueWatchingVideos();
                for (Video video : videos1) {
                    if (video.getId() == videoId) {
                        video.setTitle(videoName);
                    }
                }
                repository.saveContinueWatchingVideos(videos1);
                // The same three events, in the same order, as after a deletion.
                EventBus.getInstance().bus.subject.onNext(new FolderChangedEvent());
                EventBus.getInstance().bus.subject.onNext(new FolderEvent());
                EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());

                android.widget.Toast.makeText(RenameVideoDialog.this.context, hdvideo.player.videoplayer.R.string.rename_success, Toast.LENGTH_SHORT).show();
                getDialog().dismiss();

            } else {
                // Shown when the field is empty; nothing is renamed.
                android.widget.Toast.makeText(RenameVideoDialog.this.context, "Please enter video name", Toast.LENGTH_SHORT).show();
            }

        });
    }

}
