// Stand-in for the data binding runtime's R.id (b.k.g.a as the app calls it): the tag id a root view keeps its binding under.
package b.k.g;

public class a_2 {
    public static final int dataBinding = hdvideo.player.videoplayer.R.id.dataBinding;
}
