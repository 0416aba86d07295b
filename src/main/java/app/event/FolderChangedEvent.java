/*
 * Empty bus event; subscribers react to its class alone.
 */
package app.event;

public class FolderChangedEvent {
}
