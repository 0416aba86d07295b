/*
 * Drives each item of a video row's popup menu in VideoListAdapter inside a plain activity. Each
 * test checks what the item changes: the file on disk, its media store row, the history and
 * continue watching lists in VideoPrefs, events on the shared bus, and the dialogs shown. setUp
 * builds two videos, a.mp4 and b.mp4, present in all of these. menu opens a row's menu, picks an
 * item and returns the dialog, which the test then drives through its binding.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.EventBus;
import app.event.FolderChangedEvent;
import app.event.FolderEvent;
import app.event.HistoryClearedEvent;
import app.event.VideoRemovedEvent;
import app.prefs.VideoPrefs;
import app.ui.binding.PasswordLockBinding2;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.dialogs.DeleteVideoDialog;
import hdvideo.player.videoplayer.dialogs.RenameVideoDialog;
import hdvideo.player.videoplayer.dialogs.VideoDetailsDialog;
import hdvideo.player.videoplayer.mvp.model.Video;
import hdvideo.player.videoplayer.ui.activity.SecureVaultActivity;
import app.media.scan.MediaScanTest;
import host.media.MediaStoreProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoMenuListenerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final VideoPrefs prefs = new VideoPrefs(context);
    /**
     * Every event posted on the bus during a test, collected by the subscription made in setUp.
     */
    private final List<Object> events = new ArrayList<>();
    private File dir;
    private AppCompatActivity activity;
    private VideoListAdapter adapter;
    private RecyclerView list;

    // two videos a.mp4 and b.mp4 in a folder, in the media store, in history and continue watching;
    // their rows show a duration in the folder and in its hidden folder
    @Before
    public void setUp() throws Exception {
        // A fresh media store for each test, so the two inserted rows are the only ones.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        dir = Files.createTempDirectory("movies").toFile();
        List<Video> videos = new ArrayList<>();
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            File file = new File(dir, name);
            long id = MediaScanTest.addVideo(file);
            // Durations are registered for both the file and its place in the hidden folder, so a
            // row can still read the duration after its video is hidden.
            for (File shown : new File[]{file, new File(dir, ".VideoPlayer/" + name)}) {
                ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.fromFile(shown)),
                        MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
            }
            Video video = new Video(id, name, 61000, 2048L, file.getPath(), "0", "1280x720", 0, 2);
            // a is added before b, so both lists hold b first and a second.
            prefs.addHistoryVideo(video);
            prefs.addContinueWatchingVideo(video);
            videos.add(video);
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        adapter = new VideoListAdapter(activity, false);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setVideos(videos);
        // Subscribing to Object collects events of every type.
        EventBus.getInstance().bus.toObservable(Object.class).subscribe(events::add);
    }

    // picks an item of the row's menu and returns the dialog it shows, if any
    private <T extends DialogFragment> T menu(int row, int item) {
        // Idling first lets the list lay out its rows, so the holder for the row exists.
        shadowOf(Looper.getMainLooper()).idle();
        ((VideoListAdapter.VideoHolder) list.findViewHolderForAdapterPosition(row)).binding.menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        // Dialogs are looked up under the empty tag. The result is null when the item shows no
        // dialog.
        return (T) activity.getSupportFragmentManager().findFragmentByTag("");
    }

    /**
     * Counts the media store rows whose data column equals the path.
     */
    private int rows(String path) {
        return context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Video.Media.DATA + "=?", new String[]{path}, null).getCount();
    }

    /**
     * True when any collected event is an instance of the type.
     */
    private boolean eventPosted(Class<?> type) {
        for (Object event : events) {
            if (type.isInstance(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void deleteAsksThenRemovesTheFileItsRowAndItsHistory() {
        DeleteVideoDialog dialog = menu(0, R.id.action_delete);
        assertEquals("Delete a.mp4 ?", dialog.binding.tertiaryText.getText().toString());
        // The secondary text acts as the confirm button. The main looper is then idled so work
        // posted to it runs.
        dialog.binding.secondaryText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String path = new File(dir, "a.mp4").getPath();
        assertFalse(new File(path).exists());
        assertEquals(0, rows(path));
        // Each list drops a and keeps b.
        assertEquals(1, prefs.getHistoryVideos().size());
        assertEquals(1, prefs.getContinueWatchingVideos().size());
        assertTrue(eventPosted(FolderChangedEvent.class) && eventPosted(FolderEvent.class) && eventPosted(HistoryClearedEvent.class));
        // The dialog dismisses itself after the deletion.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void detailsShowTheVideosFields() {
        VideoDetailsDialog dialog = menu(1, R.id.action_details);
        assertEquals("b.mp4", dialog.binding.titleText.getText().toString());
        assertEquals(new File(dir, "b.mp4").getPath(), dialog.binding.pathText.getText().toString());
        assertEquals("1280x720", dialog.binding.resolutionText.getText().toString());
        // 2048 bytes shows as 2.0 KB, and 61000 ms shows as 01:01.
        assertEquals("2.0 KB", dialog.binding.sizeText.getText().toString());
        assertEquals("01:01", dialog.binding.durationText.getText().toString());
    }

    @Test
    public void renameNeedsANameThenRenamesFileRowAndHistory() {
        RenameVideoDialog dialog = menu(0, R.id.action_rename);
        assertEquals("a.mp4", dialog.binding.renameText.getText().toString());
        // An empty name is refused with a toast, and the dialog stays open.
        dialog.binding.renameText.setText("");
        dialog.binding.btnRename.performClick();
        assertEquals("Please enter video name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());

        // a rename that fails, here because the file went missing, changes nothing
        File a = new File(dir, "a.mp4");
        File away = new File(dir, "away");
        a.renameTo(away);
        dialog.binding.renameText.setText("c.mp4");
        dialog.binding.btnRename.performClick();
        assertEquals("Video could not be renamed", ShadowToast.getTextOfLatestToast());
        // History index 1 is a, since b was added after it. a still has its old title.
        assertEquals("a.mp4", prefs.getHistoryVideos().get(1).getTitle());
        assertTrue(dialog.getDialog().isShowing());

        away.renameTo(a);
        // The field still holds c.mp4, and the file is now back in place.
        dialog.binding.btnRename.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File renamed = new File(dir, "c.mp4");
        assertTrue(renamed.exists());
        assertEquals(0, rows(new File(dir, "a.mp4").getPath()));
        assertEquals(1, rows(renamed.getPath()));
        // The history entry takes the new title.
        assertEquals("c.mp4", prefs.getHistoryVideos().get(1).getTitle());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void shareSendsTheVideosContentUri() {
        menu(1, R.id.action_share);
        // Share starts a chooser that wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is the media store content URI built from the video's id.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, adapter.videos.get(1).getId()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void hideSetsAVaultFirstThenHidesAtOnce() {
        // With no vault set yet, hiding first shows a dialog whose positive button opens
        // SecureVaultActivity.
        menu(0, R.id.action_hide);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SecureVaultActivity vault = Robolectric.buildActivity(SecureVaultActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        PasswordLockBinding2 binding = vault.binding;
        // The same four-digit code is entered twice before the security answer is saved. This
        // finishes setting up the vault and hides the video.
        for (int i = 0; i < 2; i++) {
            binding.numOne.performClick();
            binding.numTwo.performClick();
            binding.numThree.performClick();
            binding.numFour.performClick();
            binding.okButton.performClick();
        }
        binding.securityAnswer.setText("blue");
        binding.saveQuestion.performClick();

        File hidden = new File(dir, ".VideoPlayer/a.mp4");
        // The file has moved into the .VideoPlayer folder beside it.
        assertTrue(hidden.exists() && !new File(dir, "a.mp4").exists());
        // The hidden list stores the video at its new path.
        assertEquals(hidden.getPath(), prefs.getHiddenVideos().get(0).getFullPath());
        assertEquals(1, prefs.getHistoryVideos().size());
        assertEquals(1, prefs.getContinueWatchingVideos().size());
        assertTrue(eventPosted(VideoRemovedEvent.class));
        // The vault screen closes, and the preferences now report protection.
        assertTrue(vault.isFinishing() && prefs.isProtected());

        // With the vault set, hiding b needs no dialog and happens at once. History then holds
        // neither video.
        menu(1, R.id.action_hide);
        assertTrue(new File(dir, ".VideoPlayer/b.mp4").exists());
        assertEquals(2, prefs.getHiddenVideos().size());
        assertEquals(0, prefs.getHistoryVideos().size());
        assertEquals(1, adapter.getItemCount());
    }
}
