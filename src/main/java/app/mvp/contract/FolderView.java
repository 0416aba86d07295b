package app.mvp.contract;

/**
 * the folders; the list itself goes to VideoDataService.folders
 */
public interface FolderView {

    void refreshFolders();
}
