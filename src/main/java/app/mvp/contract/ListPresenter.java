/*
 * Presenter contract for the all-videos screen: attach a VideoListView, then unsubscribe when
 * done.
 */
package app.mvp.contract;

public interface ListPresenter {

    void attachView(VideoListView view);

    void unsubscribe();
}
