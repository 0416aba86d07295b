/*
 * Marker event for the bus; it carries no fields.
 */
package app.event;

public class HistoryClearedEvent {
}
