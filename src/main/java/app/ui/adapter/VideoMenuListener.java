/*
 * Handles the menu button on a video row: it shows a popup menu and runs the chosen action on the
 * adapter's video at the position captured when the row was bound. Delete, share and details read
 * that video and pass it to helpers or a dialog. Rename fills a dialog with the title, id and
 * path. Hide and unhide move the file into or out of the app's hidden folder. They then update the
 * adapter's list and the hidden prefs, and hide also clears history, while unhide signals the
 * event bus. Every menu handler returns false.
 */
package app.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.EventBus;
import app.event.DataLoadedEvent;
import app.event.FolderChangedEvent;
import app.ui.browse.SecretVideoFragment;
import app.ui.browse.SecretVideoView;
import hdvideo.player.videoplayer.dialogs.RenameVideoDialog;
import hdvideo.player.videoplayer.dialogs.VideoDetailsDialog;
import app.prefs.FormatUtils;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.mvp.model.Video;
import hdvideo.player.videoplayer.ui.activity.SecureVaultActivity;

import java.io.File;

public class VideoMenuListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    /**
     * Index into adapter.videos, already shifted past any header rows.
     */
    public final int position;

    public VideoMenuListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored on the tapped button and built on the adapter's context.
        PopupMenu popup = new PopupMenu(this.adapter.context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                DialogFragment renameVideosDialog;
                // Details and rename break out to the shared show call below, while every other
                // case returns directly.
                switch (menuItem.getItemId()) {
                    case R.id.action_delete:
                        // Delete passes a one-element id array and the title to the helper; the
                        // shown list is not changed here.
                        long[] videos = {VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getId()};
                        FormatUtils.deleteVideos(VideoMenuListener.this.adapter.context, VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getTitle(), videos);
                        return false;
                    case R.id.action_details:
                        Video item = VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position);
                        VideoDetailsDialog videoDetailsDialog = new VideoDetailsDialog();
                        videoDetailsDialog.video = item;
                        renameVideosDialog = videoDetailsDialog;
                        break;
                    case R.id.action_hide:
                        // With protection set up the file is hidden at once; otherwise the user is
                        // asked, and a yes opens SecureVaultActivity with this video and position.
                        if (VideoMenuListener.this.adapter.videoStore.isProtected()) {
                            FormatUtils.hideVideo(VideoMenuListener.this.adapter.context, VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getFullPath());
                            Video video = VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position);
                            // The stored path is switched to the hidden location before the video
                            // is saved to the hidden list, so the hidden entry points at the moved
                            // file.
                            video.setFullPath(FormatUtils.getHiddenPath(VideoMenuListener.this.adapter.context, VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getFullPath()));
                            VideoMenuListener.this.adapter.videos.set(VideoMenuListener.this.position, video);
                            VideoMenuListener.this.adapter.videoStore.addHiddenVideo(video);
                            // The video is dropped from the shown list after it is saved as
                            // hidden; deleteVideo then clears it from history and
                            // continue-watching by id.
                            VideoMenuListener.this.adapter.videos.remove(VideoMenuListener.this.position);
                            VideoMenuListener.this.adapter.deleteVideo(video.getId());
                            VideoMenuListener.this.adapter.notifyDataSetChanged();
                            return false;
                        }
                        new AlertDialog.Builder(VideoMenuListener.this.adapter.context).setMessage(VideoMenuListener.this.adapter.context.getString(R.string.message_of_hide_video_dialog)).setCancelable(false).setPositiveButton(VideoMenuListener.this.adapter.context.getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Context context = VideoMenuListener.this.adapter.context;
                                context.startActivity(SecureVaultActivity.createIntent(context, VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position), VideoMenuListener.this.position));
                            }
                        }).setNegativeButton(VideoMenuListener.this.adapter.context.getString(R.string.action_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).create().show();
                        return false;
                    case R.id.action_rename:
                        // Title, id and path are copied into the rename dialog before it is shown.
                        String videoTitle = VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getTitle();
                        long id = VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getId();
                        String filePath = VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getFullPath();
                        RenameVideoDialog renameVideosDialog2 = new RenameVideoDialog();
                        renameVideosDialog2.context = VideoMenuListener.this.adapter.context;
                        renameVideosDialog2.currentName = videoTitle;
                        renameVideosDialog2.videoId = id;
                        renameVideosDialog2.filePath = filePath;
                        renameVideosDialog = renameVideosDialog2;
                        break;
                    case R.id.action_share:
                        // Share works from the video's id alone.
                        FormatUtils.shareVideo(VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getId(), VideoMenuListener.this.adapter.context);
                        return false;
                    case R.id.action_unhide:
                        Context context = VideoMenuListener.this.adapter.context;
                        String videoPath = VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getFullPath();
                        String old_path = FormatUtils.getParentPath(videoPath);
                        // The file name is the text after the last slash, e.g. "clip.mp4"; the
                        // parent path is joined to it with no separator, so the parent must
                        // already end with one.
                        String filename = videoPath.substring(videoPath.lastIndexOf("/") + 1);
                        // drop the hidden "." + app name folder part from the parent path
                        String dir = old_path.replace("." + context.getString(R.string.app_name), "") + filename;
                        // a move that fails leaves the video hidden and every list as it was
                        if (!new File(videoPath).renameTo(new File(dir))) {
                            return false;
                        }
                        // Notifies observers of the whole media content URI so media queries
                        // refresh after the move.
                        context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
                        EventBus.getInstance().bus.subject.onNext(new FolderChangedEvent());
                        // The target path is worked out again from the stored path, which has not
                        // changed yet, giving the same value as `dir`.
                        Video newVideoToListItem = VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position);
                        Context context2 = VideoMenuListener.this.adapter.context;
                        String videoPath2 = VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position).getFullPath();
                        String old_path2 = FormatUtils.getParentPath(videoPath2);
                        String filename2 = videoPath2.substring(videoPath2.lastIndexOf("/") + 1);
                        String dir2 = old_path2.replace("." + context2.getString(R.string.app_name), "") + filename2;
                        newVideoToListItem.setFullPath(dir2);
                        VideoMenuListener.this.adapter.videos.set(VideoMenuListener.this.position, newVideoToListItem);
                        // The video is recorded as unhidden and removed from hidden prefs using
                        // the updated path, and only then dropped from the shown list.
                        VideoMenuListener.this.adapter.videoStore.addUnhiddenVideo(newVideoToListItem);
                        VideoMenuListener.this.adapter.videoStore.removeHiddenVideo(VideoMenuListener.this.adapter.videos.get(VideoMenuListener.this.position));
                        VideoMenuListener.this.adapter.videos.remove(VideoMenuListener.this.position);
                        SecretVideoView secretVideoView = VideoMenuListener.this.adapter.secretVideoView;
                        // When the adapter backs the hidden-videos screen, that fragment reloads
                        // its list from prefs; the cast requires the view to be a
                        // SecretVideoFragment.
                        if (secretVideoView != null) {
                            SecretVideoFragment secretVideoFragment = (SecretVideoFragment) secretVideoView;
                            VideoPrefs prefs = secretVideoFragment.prefs;
                            if (prefs != null) {
                                secretVideoFragment.videos.clear();
                                secretVideoFragment.videos.addAll(prefs.getHiddenVideos());
                                secretVideoFragment.updateVideoList();
                            }
                        }
                        // Other screens get the shortened list through DataLoadedEvent.
                        EventBus.getInstance().bus.subject.onNext(new DataLoadedEvent(VideoMenuListener.this.adapter.videos));
                        VideoMenuListener.this.adapter.notifyDataSetChanged();
                        return false;
                    default:
                        return false;
                }
                // The context must be an instance of `AppCompatActivity`, or this cast throws
                // `ClassCastException`.
                renameVideosDialog.show(((AppCompatActivity) VideoMenuListener.this.adapter.context).getSupportFragmentManager(), "");
                return false;
            }
        });
        // showHidden offers unhide only; otherwise the menu offers hide only.
        popup.inflate(R.menu.menu_video_list);
        if (this.adapter.showHidden) {
            popup.getMenu().findItem(R.id.action_unhide).setVisible(true);
            popup.getMenu().findItem(R.id.action_hide).setVisible(false);
        } else {
            popup.getMenu().findItem(R.id.action_hide).setVisible(true);
            popup.getMenu().findItem(R.id.action_unhide).setVisible(false);
        }
        popup.show();
    }
}
