/*
 * Seeds the fake media store with two videos in separate folders under a temp directory, then
 * starts VideoDataService. It polls the service's static isLoaded flag for at most about five
 * seconds (500 sleeps of 10 ms). It then checks the static video list size, and that both folder
 * paths appear among the folders, either directly or inside a folder's merged list.
 */
package hdvideo.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import hdvideo.player.videoplayer.mvp.model.FolderInfo;
import hdvideo.player.videoplayer.mvp.model.ParentFolder;
import app.media.scan.MediaScanTest;
import host.media.MediaStoreProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDataServiceTest {

    @Test
    public void scansVideosAndFoldersOffTheMainThread() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File root = Files.createTempDirectory("videos").toFile();
        File trip = new File(root, "Trip");
        File party = new File(root, "Party");
        for (File file : new File[]{new File(trip, "a.mp4"), new File(party, "b.mp4")}) {
            MediaScanTest.addVideo(file);
        }
        // isLoaded is static and keeps its value from earlier tests, so it is reset here;
        // otherwise the wait below would end at once.
        VideoDataService.isLoaded = false;

        // startCommand(0, 1) passes no flags and start id 1. The scan finishes on another thread,
        // hence the polling loop that follows.
        Robolectric.buildService(VideoDataService.class).create().startCommand(0, 1);
        for (int i = 0; i < 500 && !VideoDataService.isLoaded; i++) {
            Thread.sleep(10);
        }

        assertTrue(VideoDataService.isLoaded);
        assertEquals(2, VideoDataService.videoList.size());
        Set<String> folderPaths = new HashSet<>();
        for (FolderInfo folder : VideoDataService.folders) {
            folderPaths.add(folder.folderPath);
            // A folder may carry other folders' paths merged into it instead of each being listed
            // alone, so paths are collected from both places.
            if (folder.getMultiFolderList() != null) {
                for (ParentFolder merged : folder.getMultiFolderList()) {
                    folderPaths.add(merged.folderPath);
                }
            }
        }
        assertTrue(folderPaths.containsAll(Arrays.asList(trip.getPath(), party.getPath())));
    }
}
