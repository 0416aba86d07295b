package app.video.core;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OneSignal;

/**
 * Opens the app at its launcher screen when the user opens a push notification.
 */
public class PushNotificationHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
