/*
 * Consumes only ACTION_DOWN, so the view's own touch handling never sees a gesture start; later
 * events return false.
 */
package app.ui.browse;

import android.view.MotionEvent;
import android.view.View;

public class TouchBlocker implements View.OnTouchListener {
        public TouchBlocker(SecretVideoFragment fragment) {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return event.getAction() == MotionEvent.ACTION_DOWN;
        }
    }
