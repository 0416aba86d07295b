/*
 * Field-less bus event; toObservable(HistoryEvent.class) picks it out by its type.
 */
package app.event;

public class HistoryEvent {
}
