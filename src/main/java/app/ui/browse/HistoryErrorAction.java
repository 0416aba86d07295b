/*
 * Error callback for HistoryFragment's HistoryClearedEvent subscription; every error is ignored.
 */
package app.ui.browse;

import rx.functions.Action1;

public class HistoryErrorAction implements Action1 {

  public HistoryErrorAction(HistoryFragment fragment) {
  }

  @Override public void call(Object throwable) {
  }
}
