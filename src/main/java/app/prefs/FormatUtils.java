package app.prefs;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.dialogs.DeleteVideoDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text formats, file paths and file actions shared by the screens.
 */
public class FormatUtils {

    // storage permissions are asked for at run time from Android 6.0 on
    public static boolean needsPermissionCheck() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // "h:mm:ss" from an hour on, else "mm:ss"
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }

    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    // the text after the last '.', or "" when there is none
    public static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    // the frame rate the file records, 0 when it has none
    public static int getVideoType(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String frameRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            return frameRate == null ? 0 : Math.round(Float.parseFloat(frameRate));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // the duration the file records in milliseconds, the given one when it records none or can't be read
    public static long getDuration(Context context, String path, long stored) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(new File(path)));
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return stored;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // the file's last change as text that sorts like the date
    public static String getFileDate(String path) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(new File(path).lastModified()));
    }

    // asks, in the delete dialog, to delete the video with these ids
    public static void deleteVideos(Context context, String videoName, long[] ids) {
        DeleteVideoDialog dialog = new DeleteVideoDialog();
        dialog.context = context;
        dialog.videoName = videoName;
        dialog.videoIds = ids;
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
    }

    public static void shareVideo(long id, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));
        context.startActivity(Intent.createChooser(intent, null));
    }

    // moves the file into the hidden folder beside it and takes it out of the media store
    public static void hideVideo(Context context, String path) {
        File hidden = new File(getHiddenPath(context, path));
        hidden.getParentFile().mkdirs();
        new File(path).renameTo(hidden);
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", new String[]{path});
        context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
    }

    // "<folder>/.<app name>/<file>"
    public static String getHiddenPath(Context context, String path) {
        return getParentPath(path) + "/." + context.getString(R.string.app_name) + "/"
                + path.substring(path.lastIndexOf('/') + 1);
    }

    // the folder holding the file, without a trailing '/'
    public static String getParentPath(String path) {
        return path.substring(0, Math.max(path.lastIndexOf('/'), 0));
    }
}
