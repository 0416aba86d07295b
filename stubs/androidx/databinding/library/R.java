// Stand-in for the data binding runtime's R (androidx.databinding.library, not served): the tag id a root view keeps its binding under.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = hdvideo.player.videoplayer.R.id.dataBinding;
    }
}
