/*
 * Robolectric tests for SecretVideoFragment: first-time setup of a PIN with a confirmation and a
 * security answer, unlocking by PIN or pattern, recovery through the answer, search and unhiding.
 * hide() makes a real file in a fresh ".VideoPlayer" folder and adds it to the stored hidden list.
 * The tests expect the protection to be kept as the SHA-1 hex of the PIN digits or of the
 * pattern's dot numbers, with type 1 for a PIN and 0 for a pattern. Input goes through the views a
 * user touches: pin() clicks keypad keys, draw() sends touch events, and idle() runs the main
 * looper's work due within half a second
 */
package app.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.prefs.VideoPrefs;
import app.ui.adapter.VideoListAdapter;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecretVideoFragmentTest {

    private final VideoPrefs prefs = new VideoPrefs(RuntimeEnvironment.getApplication());

    static String sha1(String text) throws Exception {
        // hashes the UTF-8 bytes, so sha1("1234") hashes the four digit characters, not a number
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        // the sign value 1 reads the digest as positive, and %040x pads to 40 hex digits so a
        // leading zero byte is kept rather than dropped
        return String.format("%040x", new BigInteger(1, digest));
    }

    // a hidden video, its file in the ".VideoPlayer" folder of a new folder
    private Video hide(String name) throws Exception {
        // each call makes its own temp folder, so two hidden videos never share a ".VideoPlayer"
        // folder, and unhiding moves the file to that folder's parent
        File hidden = new File(Files.createTempDirectory("movies").toFile(), ".VideoPlayer/" + name);
        hidden.getParentFile().mkdirs();
        hidden.createNewFile();
        // gives the hidden file a duration in the shadow retriever
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.fromFile(hidden)), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        Video video = new Video(1, name, 60000, 10L, hidden.getPath(), "0", "0", 0, 2);
        // only the stored hidden list is changed here; the fragment finds the video through it
        prefs.addHiddenVideo(video);
        return video;
    }

    private static SecretVideoFragment open() {
        // a plain AppCompatActivity, with no theme set, is enough to host this fragment
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SecretVideoFragment fragment = new SecretVideoFragment();
        // each call builds a new activity and fragment, so a second open() reads the protection
        // stored since the first
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private static void idle() {
        // advances the main looper clock by 500 ms, so tasks posted with a delay up to that also
        // run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void pin(SecretVideoFragment fragment, String digits) {
        // indexed by digit value, so keys[3] is the three key
        View[] keys = {fragment.binding.numZeroLayout, fragment.binding.numOneLayout, fragment.binding.numTwoLayout,
                fragment.binding.numThreeLayout, fragment.binding.numFourLayout, fragment.binding.numFiveLayout,
                fragment.binding.numSixLayout, fragment.binding.numSevenLayout, fragment.binding.numEightLayout,
                fragment.binding.numNineLayout};
        for (char digit : digits.toCharArray()) {
            // digit - '0' maps '0' to 0 through '9' to 9; "1234" clicks the one, two, three and
            // four keys in that order
            keys[digit - '0'].performClick();
        }
    }

    // draws the dots (row * 3 + column) with the finger
    private static void draw(PatternLockView view, int... dots) {
        // every event shares one down and event time
        long now = SystemClock.uptimeMillis();
        // the press starts at the view's corner, before any dot
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int dot : dots) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
                    (dot % 3 + 0.5f) * view.getWidth() / 3, (dot / 3 + 0.5f) * view.getHeight() / 3, 0));
        }
        // lifting the finger ends the gesture, and the idle below runs the fragment's check of the
        // pattern
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    private static String title(SecretVideoFragment fragment) {
        return fragment.binding.titleText.getText().toString();
    }

    private static boolean listShown(SecretVideoFragment fragment) {
        return fragment.binding.videoLayout.getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstVisitSetsPinTwiceAndAnAnswerThenShowsTheHiddenList() throws Exception {
        hide("a.mp4");
        SecretVideoFragment fragment = open();
        assertEquals("Set your password", title(fragment));
        pin(fragment, "1234");
        fragment.binding.confirmButton.performClick();
        assertEquals("Confirm your password", title(fragment));
        pin(fragment, "9999");
        fragment.binding.confirmButton.performClick();
        // a confirmation that differs from the first entry gives a toast and starts the setup over
        assertEquals("Wrong PIN, try again", ShadowToast.getTextOfLatestToast());
        assertEquals("Set your password", title(fragment));

        pin(fragment, "1234");
        fragment.binding.confirmButton.performClick();
        pin(fragment, "1234");
        fragment.binding.confirmButton.performClick();
        // the two entries matched, so the question step appears
        assertEquals(View.VISIBLE, fragment.binding.securityQuestionLayout.getVisibility());
        fragment.binding.saveQuestionButton.performClick();
        // saving an empty answer gives a toast and the list stays hidden
        assertEquals("Enter an answer", ShadowToast.getTextOfLatestToast());
        assertFalse(listShown(fragment));

        fragment.binding.securityAnswer.setText("blue");
        fragment.binding.saveQuestionButton.performClick();
        idle();
        // the stored hash is SHA-1 of the digit string "1234", type 1 marks a PIN, and the answer
        // is stored as typed
        assertEquals(sha1("1234"), prefs.getProtectedHash());
        assertEquals(1, prefs.getProtectedType());
        assertEquals("blue", prefs.getSecurityAnswer());
        assertTrue(listShown(fragment));
        assertEquals(1, fragment.videoAdapter.getItemCount());
    }

    @Test
    public void theVaultOpensWithItsPinOrPatternOnly() throws Exception {
        hide("a.mp4");
        prefs.setProtection(sha1("1234"), 1);
        SecretVideoFragment fragment = open();
        // four digits submit on their own here, without the confirm button
        pin(fragment, "1111");
        assertEquals("Wrong PIN, try again", title(fragment));
        // a wrong PIN clears the digits entered so far
        assertEquals("", fragment.pin);
        pin(fragment, "1234");
        idle();
        assertTrue(listShown(fragment));
        assertEquals(1, fragment.videoAdapter.getItemCount());

        // a pattern's hash is over its dot numbers written as digits, so the path 0, 1, 2, 5
        // stores sha1("0125")
        prefs.setProtection(sha1("0125"), 0);
        fragment = open();
        draw(fragment.binding.patternLockView, 0, 1, 2);
        // a pattern that is only the first part of the right one does not open the list
        assertFalse(listShown(fragment));
        draw(fragment.binding.patternLockView, 0, 1, 2, 5);
        assertTrue(listShown(fragment));
    }

    @Test
    public void forgotPasswordWithTheRightAnswerSetsANewPattern() throws Exception {
        prefs.setProtection(sha1("1234"), 1);
        prefs.setSecurityAnswer("blue");
        SecretVideoFragment fragment = open();
        fragment.binding.forgotPasswordButton.performClick();
        fragment.binding.recoveryAnswerInput.setText("red");
        fragment.binding.nextButton.performClick();
        assertEquals("The answer is wrong", ShadowToast.getTextOfLatestToast());

        fragment.binding.recoveryAnswerInput.setText("blue");
        fragment.binding.nextButton.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = ((AlertDialog) dialog).getListView();
        // the dialog offers two choices; the test picks the first and goes on to draw a pattern
        assertEquals(2, choices.getAdapter().getCount());
        choices.performItemClick(null, 0, 0);
        idle();
        assertFalse(dialog.isShowing());
        // the diagonal 0, 4, 8 is drawn twice, once to set and once to confirm
        draw(fragment.binding.patternLockView, 0, 4, 8);
        assertEquals("Confirm your password", title(fragment));
        draw(fragment.binding.patternLockView, 0, 4, 8);
        // the new protection is sha1("048") with type 0 for a pattern, and the list opens once it
        // is saved
        assertEquals(sha1("048"), prefs.getProtectedHash());
        assertEquals(0, prefs.getProtectedType());
        assertTrue(listShown(fragment));
    }

    @Test
    public void searchNarrowsTheSecretListByTitle() throws Exception {
        hide("dog.mp4");
        hide("cat.mp4");
        prefs.setProtection(sha1("1234"), 1);
        SecretVideoFragment fragment = open();
        pin(fragment, "1234");
        idle();
        // "CA" matches cat.mp4, so the match ignores case
        fragment.onQueryTextChange("CA");
        VideoListAdapter adapter = fragment.videoAdapter;
        // the filtered result arrives after onQueryTextChange returns, so this polls up to 200
        // times, 10 ms apart, about two seconds
        for (int i = 0; i < 200 && adapter.getItemCount() != 1; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(1, adapter.getItemCount());
        assertEquals("cat.mp4", adapter.videos.get(0).getTitle());
    }

    /**
     * opens row 0's menu and fires the popup's click listener with the unhide item directly, then
     * lets the result land on the main looper
     */
    private static void unhideFirstRow(SecretVideoFragment fragment) {
        ((VideoListAdapter.VideoHolder) fragment.binding.videoRecyclerView.findViewHolderForAdapterPosition(0))
                .binding.menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_unhide));
        idle();
    }

    @Test
    public void unhideMovesTheFileBackAndKeepsTheRestOfTheList() throws Exception {
        Video b = hide("b.mp4");
        // a is hidden after b, and the test expects a in row 0
        Video a = hide("a.mp4");
        prefs.setProtection(sha1("1234"), 1);
        SecretVideoFragment fragment = open();
        pin(fragment, "1234");
        idle();
        // a move that fails, here because the hidden file went missing, changes nothing
        File away = new File(a.getFullPath() + ".away");
        // the hidden file is moved away so the unhide move fails
        new File(a.getFullPath()).renameTo(away);
        unhideFirstRow(fragment);
        assertEquals(2, prefs.getHiddenVideos().size());
        assertEquals(0, prefs.getUnhiddenVideos().size());
        // after the failed move the hidden list, the unhidden list and the shown rows all keep
        // their counts
        assertEquals(2, fragment.videoAdapter.getItemCount());

        // the file is put back, so the second try can move it
        away.renameTo(new File(a.getFullPath()));
        unhideFirstRow(fragment);
        // the file goes up out of the ".VideoPlayer" folder into its parent, keeping its name
        File back = new File(new File(a.getFullPath()).getParentFile().getParentFile(), "a.mp4");
        assertTrue(back.exists());
        assertFalse(new File(a.getFullPath()).exists());
        // the unhidden list records the file's new path, not the hidden one
        assertEquals(back.getPath(), prefs.getUnhiddenVideos().get(0).getFullPath());
        assertEquals(1, prefs.getHiddenVideos().size());
        assertEquals(1, fragment.videoAdapter.getItemCount());
        // only the unhidden row goes, and b stays in the list
        assertEquals(b.getFullPath(), fragment.videoAdapter.videos.get(0).getFullPath());
    }
}
