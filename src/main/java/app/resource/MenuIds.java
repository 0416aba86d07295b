/*
 * Holds one compile-time integer constant that identifies the video play menu.
 */
package app.resource;

public final class MenuIds {
	public static final int menu_video_play = 2131558403;
}
