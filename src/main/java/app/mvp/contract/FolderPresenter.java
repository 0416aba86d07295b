/*
 * Presenter contract for the folder list: attach a FolderView, then unsubscribe when done.
 */
package app.mvp.contract;

public interface FolderPresenter {

    void attachView(FolderView view);

    void unsubscribe();
}
