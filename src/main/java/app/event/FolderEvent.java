/*
 * Bus event with no data, told apart from other events only by its class.
 */
package app.event;

public class FolderEvent {
}
