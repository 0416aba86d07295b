// Stands in for the push SDK (OneSignal 3.x: startInit gives its Builder); there is no push server, so no notification comes.
package c.j;

import android.content.Context;

public class v1 {

    // how a notification is shown while the app is in front
    public enum p { None }

    // told when the user opens a notification
    public interface NotificationOpenedHandler {
        void notificationOpened(Context context);
    }

    // startInit
    public static h_2 f(Context context) {
        return new h_2();
    }

    public static class h_2 {

        // inFocusDisplaying
        public h_2 a(p display) {
            return this;
        }

        // setNotificationOpenedHandler
        public h_2 a(NotificationOpenedHandler handler) {
            return this;
        }

        // init: with no server there is nothing to register with
        public void a() {
        }
    }
}
