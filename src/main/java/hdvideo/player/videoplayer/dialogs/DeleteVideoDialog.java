/*
 * Confirms and carries out deleting one or more videos by MediaStore id. On confirm it shows an
 * interstitial and reads each video's file path. It then removes the MediaStore rows and the
 * files, strips the ids from the saved history and continue-watching lists, and posts three change
 * events on the app event bus. context, videoName and videoIds have no setter here, so the caller
 * must assign them before the dialog shows; context is already read in onCreateView.
 */
package hdvideo.player.videoplayer.dialogs;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.prefs.ThemeUtils;

import app.EventBus;
import app.ads.AdManager;
import app.ui.binding.FolderTextBinding;
import app.event.FolderChangedEvent;
import app.event.FolderEvent;
import app.event.HistoryClearedEvent;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.mvp.model.Video;
import hdvideo.player.videoplayer.ui.activity.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeleteVideoDialog extends androidx.fragment.app.DialogFragment {

    public String videoName;
    /**
     * MediaStore video ids to remove; also matched against getId of the saved history and
     * continue-watching entries.
     */
    public long[] videoIds;
    public AdManager database;

    public DeleteVideoDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        database = AdManager.getInstance(context);
        binding = (FolderTextBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, hdvideo.player.videoplayer.R.layout.dialog_delete, viewGroup, false);
        return binding.getRoot();
    }

    public Context context;
    public FolderTextBinding binding;
    /**
     * Static, and reassigned from context each time a view is created.
     */
    public static VideoPrefs repository;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        repository = VideoPrefs.getInstance(context);
        binding.secondaryText.setTextColor(ThemeUtils.getAccentColor(context));
        // For example, videoName "clip.mp4" yields the summary string, a space, then "clip.mp4 ?".
        binding.tertiaryText.setText(context.getString
                (hdvideo.player.videoplayer.R.string.delete_video_summary) + " " + videoName + " ?");
        binding.primaryText.setOnClickListener(v -> getDialog().dismiss());
        binding.secondaryText.setOnClickListener(v -> {
            database.showInterstitial(3);
            Context context = DeleteVideoDialog.this.context;
            long[] mVideoIdsToDelete = videoIds;
            Cursor mediaCursor = null;
            String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};

            // The ids are inlined into the selection, e.g. {5, 9} gives "_id IN (5,9)". videoIds
            // must hold at least one id.
            StringBuilder where = new StringBuilder(MediaStore.Video.Media._ID + " IN (");
            for (int l = 0; l < mVideoIdsToDelete.length; l++) {
                where.append(mVideoIdsToDelete[l]);
                if (l < mVideoIdsToDelete.length - 1) {
                    where.append(",");
                }
            }
            where.append(")");

            // Column 1 of this projection is DATA, the file path read in the loop below.
            mediaCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, where.toString(), null, null);
            if (mediaCursor != null) {
                // Remove the index entries first, then the files the cursor still points to
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        where.toString(), null);
                mediaCursor.moveToFirst();
                while (!mediaCursor.isAfterLast()) {
                    String filePath = mediaCursor.getString(1);
                    File file = new File(filePath);
                    try {
                        // File.delete reports failure by returning false, which is only logged;
                        // the loop moves on either way.
                        boolean deleted = file.delete();
                        if (!deleted) {
                            Log.e("VideoUtils", "Failed to delete file " + filePath);
                        }
                        mediaCursor.moveToNext();
                    } catch (SecurityException ex) {
                        mediaCursor.moveToNext();
                    }
                }
                mediaCursor.close();
            }
            // Shown even when the query returned null or some files stayed on disk.
            android.widget.Toast.makeText(context, "Video delete successfully", Toast.LENGTH_SHORT).show();
            // Notifies observers registered on the whole media authority.
            context.getContentResolver().notifyChange(Uri.parse("content://" + "media"), null);
            // History and continue-watching lose every deleted id.
            List<Long> deletedIds = new ArrayList<>();
            // Boxed into a list so contains can test each saved entry's id.
            for (long id : videoIds) {
                deletedIds.add(id);
            }
            List<Video> videos = new ArrayList<>();
            videos = repository.getHistoryVideos();
            // Iterator.remove drops entries during the walk without a
            // ConcurrentModificationException.
            for (Iterator<Video> iterator = videos.iterator(); iterator.hasNext(); ) {
                Video video = iterator.next();
                if (deletedIds.contains(video.getId())) {
                    iterator.remove();
                }
            }
            repository.saveHistoryVideos(videos);

            List<Video> videos1 = new ArrayList<>();
            videos1 = repository.getContinueWatchingVideos();
            for (Iterator<Video> iterator1 = videos1.iterator(); iterator1.hasNext(); ) {
                Video video = iterator1.next();
                if (deletedIds.contains(video.getId())) {
                    iterator1.remove();
                }
            }

            repository.saveContinueWatchingVideos(videos1);
            // FolderChangedEvent, FolderEvent and HistoryClearedEvent are emitted in this order on
            // the shared bus subject.
            EventBus.getInstance().bus.subject.onNext(new FolderChangedEvent());
            EventBus.getInstance().bus.subject.onNext(new FolderEvent());
            EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
            getDialog().dismiss();
            // When the dialog was shown from the player activity, that activity is finished after
            // the dialog closes.
            if (DeleteVideoDialog.this.context instanceof VideoPlayerActivity) {
                ((Activity) DeleteVideoDialog.this.context).finish();
            }
        });
    }

}
