package app.ui.browse;

import k.o.b_2;

/**
 * Errors from the history-cleared stream are ignored. The fragment argument is not stored.
 */
public class HistoryErrorAction implements b_2 {

  public HistoryErrorAction(HistoryFragment fragment) {
  }

  @Override public void call(Object throwable) {
  }
}
