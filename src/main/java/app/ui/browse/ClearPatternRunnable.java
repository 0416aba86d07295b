package app.ui.browse;

import hdvideo.player.videoplayer.R;

public class ClearPatternRunnable implements Runnable {
        public final PatternLockFragment fragment;

        public ClearPatternRunnable(PatternLockFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.binding.patternView.a();
            // With no hash stored yet, the first entry is discarded and the user is prompted to
            // draw the pattern again.
            if (fragment.prefs.getProtectedHash().isEmpty()) {
                fragment.firstPin = "";
                fragment.binding.messageText.setText(fragment.a(R.string.insert_pattern));
            }
        }
    }
