/*
 * Calls the app's onCreate again after a video has been added to the fake media store and read
 * storage granted. It then waits until the media scanner has been asked to scan something. It
 * checks that the scanned paths are exactly the one added video, that the data manager is the
 * Dagger component, and that the light and dark theme configs are both set up.
 */
package hdvideo.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.di.component.DaggerAppComponent;
import app.ui.browse.VideoListFragmentTest;
import app.media.scan.MediaScanTest;
import host.media.MediaStoreProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerAppTest {

    @Test
    public void startBuildsTheComponentThemesAndRescansTheFoundVideos() throws Exception {
        VideoPlayerApp app = (VideoPlayerApp) RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File video = new File(Files.createTempDirectory("movies").toFile(), "a.mp4");
        MediaScanTest.addVideo(video);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // the host started the app before the media store and the permission were there
        app.onCreate();

        // The rescan runs asynchronously, so await polls until the scanner shadow has saved at
        // least one path. The Set.of comparison below then requires that the added file is the
        // only path scanned.
        VideoListFragmentTest.await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals(Set.of(video.getPath()), ShadowMediaScannerConnection.getSavedPaths());
        assertTrue(app.getDataManager() instanceof DaggerAppComponent);
        assertTrue(com.afollestad.appthemeengine.ATE.config(app, "light_theme").isConfigured());
        assertTrue(com.afollestad.appthemeengine.ATE.config(app, "dark_theme").isConfigured());
    }
}
