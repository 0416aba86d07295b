package app.ui.browse;

import rx.functions.Action1;

/**
 * Error callback for a VideoListFragment subscription; it ignores every error.
 */
public class TabErrorAction implements Action1 {

  public TabErrorAction(VideoListFragment fragment) {

  }

  @Override public void call(Object throwable) {
  }
}
