package hdvideo.player.videoplayer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating player; the lists stop it before they open the full player, and nothing starts it.
 */
public class FloatingWidgetService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
