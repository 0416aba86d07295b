/*
 * Empty interface; SecretVideoFragment implements it and hands itself to VideoListAdapter.
 */
package app.ui.browse;

public interface SecretVideoView {
}
