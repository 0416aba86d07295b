/*
 * Finishes pattern setup: saves the confirmed hash held in firstPin with the value 0, opens the
 * video list, then leaves change mode.
 */
package app.ui.browse;

public class DelayedTabSelector implements Runnable {
        public final SecretVideoFragment fragment;

        public DelayedTabSelector(SecretVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.prefs.setProtection(fragment.firstPin, 0);
            fragment.showVideoList();
            fragment.changingPin = false;
        }
    }
