package app.ui.browse;

import c.b.a.h.a_2;

/**
 * Only holds the fragment reference and declares no members of its own.
 */
public class FragmentCallback implements a_2 {
        public final PatternLockFragment fragment;

        public FragmentCallback(PatternLockFragment fragment) {
            this.fragment = fragment;
        }
    }
