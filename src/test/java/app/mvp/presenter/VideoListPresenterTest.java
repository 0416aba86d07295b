/*
 * Builds the video presenter through the same dependency modules the app uses. Loading a folder
 * path must deliver only the videos lying directly in that folder, or the empty state when there
 * are none. A fake view records what it is shown, and each load waits for delivery on the main
 * looper.
 */
package app.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.di.component.AppComponent;
import app.di.component.ContextComponent;
import app.di.module.AppModule;
import app.di.module.RepositoryModule;
import app.mvp.contract.VideoPresenter;
import app.mvp.contract.VideoView;

import hdvideo.player.videoplayer.mvp.model.Video;
import app.media.scan.MediaScanTest;
import host.media.MediaStoreProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoListPresenterTest {

    private final List<String> shown = new ArrayList<>();
    private boolean delivered;

    /**
     * Records each shown path, or "empty", and flags that a result arrived.
     */
    private final VideoView view = new VideoView() {
        @Override
        public void showVideos(List<Video> videos) {
            for (Video video : videos) {
                shown.add(video.getFullPath());
            }
            delivered = true;
        }

        @Override
        public void showEmptyState() {
            shown.add("empty");
            delivered = true;
        }
    };

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds in all. Each pass idles the main
     * looper so results posted to the main thread reach the view. Fails if nothing arrived.
     */
    private void load(VideoPresenter presenter, File folder) throws InterruptedException {
        delivered = false;
        ((VideoListPresenter) presenter).loadVideos(folder.getPath());
        for (int i = 0; i < 500 && !delivered; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(delivered);
    }

    @Test
    public void loadVideosGivesTheVideosDirectlyInTheFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File root = Files.createTempDirectory("videos").toFile();
        File trip = new File(root, "Trip");
        File empty = new File(root, "Empty");
        empty.mkdirs();
        // Only a and b are expected for Trip: c sits in a sub-folder, and e sits in Trip2, whose
        // path starts with the same letters.
        String[] paths = {"Trip/a.mp4", "Trip/b.mp4", "Trip/Day1/c.mp4", "Party/d.mp4", "Trip2/e.mp4"};
        for (String path : paths) {
            MediaScanTest.addVideo(new File(root, path));
        }
        // the presenter as FolderInVideoActivity gets it
        ContextComponent.Builder builder = ContextComponent.builder();
        builder.module(new AppModule(context));
        AppComponent appComponent = builder.build();
        RepositoryModule module = new RepositoryModule();
        VideoPresenter presenter = module.provideVideoPresenter(
                module.provideVideoRepository(((ContextComponent) appComponent).dataManager()));
        presenter.attachView(view);

        load(presenter, trip);
        assertEquals(new HashSet<>(List.of(new File(trip, "a.mp4").getPath(), new File(trip, "b.mp4").getPath())),
                new HashSet<>(shown));

        shown.clear();
        // Empty exists on disk but has no videos in the media store, so the view gets the empty
        // state.
        load(presenter, empty);
        assertEquals(List.of("empty"), shown);
    }
}
