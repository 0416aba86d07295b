/*
 * Exercises the two media scans against MediaStoreProvider, which Robolectric registers under the
 * media authority. VideoScanner turns media store rows into videos, and FolderScanner groups their
 * paths into top folders with sub-folders. Rows are inserted through the context's content
 * resolver, and each scan's observable is read blocking on the test thread.
 * FolderScanner.folderCounter is static and is set before each folder scan, since its value
 * changes where placeholder entries appear.
 */
package app.media.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import hdvideo.player.videoplayer.mvp.model.FolderInfo;
import hdvideo.player.videoplayer.mvp.model.Video;
import host.media.MediaStoreProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaScanTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The provider is registered anew for each test, so the first test's third inserted row
        // gets id 3.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /**
     * Adds a row with a fixed duration of 61000 and a size of 2048. The date taken and the
     * resolution may be null so the scanner's defaults can be tested.
     */
    private void insert(String path, Long dateTaken, String resolution) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.DURATION, 61000);
        values.put(MediaStore.Video.Media.SIZE, 2048L);
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Video.Media.RESOLUTION, resolution);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    // a new video file and its row in the media store stand-in; gives the row's id
    public static long addVideo(File file) throws Exception {
        // Parent folders are made first, since createNewFile throws when the parent directory is
        // missing.
        file.getParentFile().mkdirs();
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values));
    }

    @Test
    public void loadVideosListsExistingFilesNewestFirst() throws Exception {
        File dir = Files.createTempDirectory("movies").toFile();
        File older = new File(dir, "older.mp4");
        File newer = new File(dir, "newer.mp4");
        older.createNewFile();
        newer.createNewFile();
        // The older file gets no date or resolution, which the scanner reports as "0".
        insert(older.getPath(), null, null);
        // This row's file is never created, so the scan drops it even though its date is the
        // newest.
        insert(new File(dir, "gone.mp4").getPath(), 3000L, "640x480");
        insert(newer.getPath(), 2000L, "1280x720");

        List<Video> videos = VideoScanner.loadVideos(context).toBlocking().single();

        assertEquals(2, videos.size());
        Video first = videos.get(0);
        // Id 3 is the newer file's row, the third one inserted.
        assertEquals(3, first.getId());
        assertEquals("newer.mp4", first.getTitle());
        assertEquals(61000, first.getVideoDuration());
        assertEquals(2048L, first.getSize());
        assertEquals(newer.getPath(), first.getFullPath());
        assertEquals("2000", first.getModifiyDate());
        assertEquals("1280x720", first.getResolution());
        // Layout type 2 marks a video row.
        assertEquals(2, first.getLayoutType());
        assertEquals(older.getPath(), videos.get(1).getFullPath());
        assertEquals("0", videos.get(1).getModifiyDate());
        assertEquals("0", videos.get(1).getResolution());
    }

    @Test
    public void loadFoldersMergesFoldersUnderOneTopFolder() {
        // A counter of 0 puts a placeholder entry first.
        FolderScanner.folderCounter = 0;
        String root = "/storage/emulated/0/";
        insert(root + "Movies/Trip/a.mp4", 1L, null);
        insert(root + "Movies/Trip/b.mp4", 1L, null);
        insert(root + "Movies/Party/c.mp4", 1L, null);
        for (String top : new String[]{"A", "B", "C", "D", "E"}) {
            insert(root + top + "/v.mp4", 1L, null);
        }

        List<FolderInfo> folders = FolderScanner.loadFolders(context).toBlocking().first();

        // grouped by parent folder: placeholder, A, B, C, D, E, placeholder (fifth new folder), Movies
        assertEquals(8, folders.size());
        assertEquals(1, folders.get(0).layoutType);
        assertEquals("A", folders.get(1).folderName);
        assertEquals(1, folders.get(6).layoutType);
        FolderInfo movies = folders.get(7);
        assertEquals("Movies", movies.folderName);
        // Movies has two direct sub-folders, Trip and Party, in no fixed order, so each count is
        // checked by name: Trip 2, Party 1, total 3.
        assertEquals(2, movies.getMultiFolderList().size());
        int videos = 0;
        for (int i = 0; i < 2; i++) {
            String name = movies.getMultiFolderList().get(i).getFolderList().get(0);
            int count = movies.getMultiFolderList().get(i).videoCount;
            assertEquals(name.equals("Trip") ? 2 : 1, count);
            videos += count;
        }
        assertEquals(3, videos);
    }

    @Test
    public void loadFoldersKeepsCardAndRootVideosOutOfTheAdEntry() {
        FolderScanner.folderCounter = 0;
        insert("/storage/ABCD-1234/Movies/a.mp4", 1L, null);
        insert("/storage/emulated/0/b.mp4", 1L, null);

        List<FolderInfo> folders = FolderScanner.loadFolders(context).toBlocking().first();

        assertEquals(2, folders.size());
        // The first entry has no sub-folder list. The card video and the root video both fall
        // under the entry named storage, as its two sub-folders.
        assertNull(folders.get(0).getMultiFolderList());
        assertEquals("storage", folders.get(1).folderName);
        assertEquals(2, folders.get(1).getMultiFolderList().size());
    }
}
