/*
 * Turns each finished pattern into a digit string, hashes it through the fragment and compares the
 * hash with saved preferences. All state (pin, firstPin, changingPin) lives on the shared
 * SecretVideoFragment. Failures and a confirmed setup are handled 300 ms later by
 * ClearPatternRunnable or DelayedTabSelector, so the drawn pattern stays visible briefly.
 */
package app.ui.browse;

import android.os.Handler;

import com.andrognito.patternlockview.PatternLockView;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import hdvideo.player.videoplayer.R;

import java.util.List;

/**
 * The pattern listener: a drawn pattern opens the vault, or is set as its lock when drawn twice.
 */
public class FragmentCallback implements PatternLockViewListener {
        public final SecretVideoFragment fragment;

        public FragmentCallback(SecretVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // the dots as digits (row * 3 + column), hashed as a PIN is
            fragment.pin = "";
            for (PatternLockView.Dot dot : pattern) {
                // For example, a diagonal from the top left, dots (0,0), (1,1), (2,2), gives
                // "048".
                fragment.pin += dot.row * 3 + dot.column;
            }
            String hash = fragment.hashPin();
            // pin is emptied right after hashing, so only the hash is kept.
            fragment.pin = "";
            // Checking mode applies when a lock exists and no change is under way; otherwise a new
            // pattern is being set.
            if (!fragment.changingPin && fragment.prefs.isProtected()) {
                if (hash.equals(fragment.prefs.getProtectedHash())) {
                    fragment.showVideoList();
                } else {
                    new Handler().postDelayed(new ClearPatternRunnable(fragment), 300);
                }
            } else if (fragment.firstPin.isEmpty()) {
                fragment.firstPin = hash;
                fragment.binding.titleText.setText(R.string.confirm_your_password);
                fragment.binding.patternLockView.clearPattern();
            } else if (fragment.firstPin.equals(hash)) {
                new Handler().postDelayed(new DelayedTabSelector(fragment), 300);
            } else {
                new Handler().postDelayed(new ClearPatternRunnable(fragment), 300);
            }
        }

        @Override
        public void onCleared() {
        }
    }
