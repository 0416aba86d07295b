/*
 * Checks the formatting helpers: durations given in seconds, byte sizes, and the hidden vault path
 * for a video.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void durationShowsHoursOnlyFromAnHour() {
        assertEquals("00:00", FormatUtils.formatDuration(0));
        // 125 seconds is 2 minutes 5 seconds, each padded to two digits.
        assertEquals("02:05", FormatUtils.formatDuration(125));
        assertEquals("59:59", FormatUtils.formatDuration(3599));
        // From 3600 seconds on, an unpadded hour field is added in front.
        assertEquals("1:00:00", FormatUtils.formatDuration(3600));
        assertEquals("2:03:04", FormatUtils.formatDuration(7384));
    }

    @Test
    public void sizeTakesTheLargestWholeUnit() {
        assertEquals("1023 B", FormatUtils.formatSize(1023));
        assertEquals("1.0 KB", FormatUtils.formatSize(1024));
        // 1536 KB is 1.5 MB, shown with one decimal.
        assertEquals("1.5 MB", FormatUtils.formatSize(1536L * 1024));
        assertEquals("2.0 GB", FormatUtils.formatSize(2L * 1024 * 1024 * 1024));
    }

    @Test
    public void vaultPathIsTheHiddenFolderBesideTheVideo() {
        assertEquals("/sdcard/Movies", FormatUtils.getParentPath("/sdcard/Movies/a.mp4"));
        // The hidden copy goes into a .VideoPlayer folder inside the video's own parent folder.
        assertEquals("/sdcard/Movies/.VideoPlayer/a.mp4",
                FormatUtils.getHiddenPath(RuntimeEnvironment.getApplication(), "/sdcard/Movies/a.mp4"));
    }
}
