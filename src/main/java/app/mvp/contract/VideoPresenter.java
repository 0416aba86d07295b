/*
 * Presenter contract for one folder's videos: attach a VideoView, then unsubscribe when done.
 */
package app.mvp.contract;

public interface VideoPresenter {

    void attachView(VideoView view);

    void unsubscribe();
}
