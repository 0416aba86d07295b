/*
 * On click, asks for both storage read and write permissions on behalf of MainActivity, passing
 * the result to that activity's permissionCallback.
 */
package app.ui.handler;

import android.Manifest;
import android.view.View;

import app.permission.PermissionUtils;

import hdvideo.player.videoplayer.ui.activity.MainActivity;

public class StoragePermissionClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public StoragePermissionClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The two permissions go out together in one request, so the callback sees a single result
        // for both.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions(activity, perms, activity.permissionCallback);
    }

}
