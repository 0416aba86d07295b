/*
 * Error callback for a VideoListFragment subscription; it ignores every error.
 */
package app.ui.browse;

import rx.functions.Action1;

public class FolderErrorAction implements Action1 {

  public FolderErrorAction(VideoListFragment fragment) {

  }

  @Override public void call(Object throwable) {
  }
}
