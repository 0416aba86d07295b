package app.ui.browse;

public class DelayedTabSelector implements Runnable {
        public final PatternLockFragment fragment;

        public DelayedTabSelector(PatternLockFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Stores firstPin with the argument 0, opens the video list, then ends the pin-change
            // flow.
            fragment.prefs.setProtection(fragment.firstPin, 0);
            fragment.showVideoList();
            fragment.changingPin = false;
        }
    }
