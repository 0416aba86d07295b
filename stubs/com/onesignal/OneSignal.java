// Stands in for the push SDK (OneSignal 3.x, not served: startInit gives its Builder); there is no push server, so no notification comes.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    // how a notification is shown while the app is in front
    public enum OSInFocusDisplayOption { None }

    // told when the user opens a notification
    public interface NotificationOpenedHandler {
        void notificationOpened(Context context);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder inFocusDisplaying(OSInFocusDisplayOption display) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            return this;
        }

        // with no server there is nothing to register with
        public void init() {
        }
    }
}
