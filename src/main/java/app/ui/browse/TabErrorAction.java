package app.ui.browse;

import k.o.b_2;

/**
 * Stream errors are ignored. The fragment argument is not stored.
 */
public class TabErrorAction implements b_2 {

  public TabErrorAction(VideoListFragment fragment) {

  }

  @Override public void call(Object throwable) {
  }
}
