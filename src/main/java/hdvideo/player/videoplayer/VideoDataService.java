package hdvideo.player.videoplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.media.scan.FolderScanner;
import app.media.scan.VideoScanner;

import hdvideo.player.videoplayer.mvp.model.FolderInfo;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the videos and folders once the storage permission is given, then stops. The list
 * screens wait for isLoaded and then show videoList and folders.
 */
public class VideoDataService extends Service {

    public static List<Video> videoList = new ArrayList<>();
    public static List<FolderInfo> folders = new ArrayList<>();
    public static volatile boolean isLoaded;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // started with startForegroundService from O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("video_scan", getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            startForeground(1, new Notification.Builder(this, "video_scan")
                    .setSmallIcon(android.R.drawable.ic_popup_sync)
                    .setContentTitle(getString(R.string.app_name))
                    .build());
        }
        // a thread of its own: the list tasks busy-wait for isLoaded on AsyncTask's serial executor
        new Thread(() -> {
            List<Video> videos = VideoScanner.loadVideos(this).toBlocking().single();
            List<FolderInfo> found = FolderScanner.loadFolders(this).toBlocking().first();
            videoList = videos;
            folders = found;
            isLoaded = true;
            stopSelf();
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
