/*
 * Runs after a wrong or mismatched pattern: it wipes the drawn dots. While no lock hash is saved
 * yet, it also drops the first entry and asks for a new pattern again.
 */
package app.ui.browse;

import hdvideo.player.videoplayer.R;

public class ClearPatternRunnable implements Runnable {
        public final SecretVideoFragment fragment;

        public ClearPatternRunnable(SecretVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.binding.patternLockView.clearPattern();
            if (fragment.prefs.getProtectedHash().isEmpty()) {
                fragment.firstPin = "";
                fragment.binding.titleText.setText(fragment.getString(R.string.insert_pattern));
            }
        }
    }
