package app.video.core;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import timber.log.Timber;

/**
 * Told by the system media scanner when each video the app asked about is scanned.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(Context context) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Timber.d("scanned %s: %s", path, uri);
    }
}
