package hdvideo.player.videoplayer.mvp.model;

import java.util.List;

/**
 * One entry of the folder list: a top folder with its video count, or an ad placeholder
 * (layoutType 1), with the folders merged under it. Stored as JSON by VideoPrefs.setFolder.
 */
public class FolderInfo extends ParentFolder {

    // the folders merged under this top folder, or null
    List<ParentFolder> multiFolderList;

    public FolderInfo(String folderName, String folderPath, int videoCount, int layoutType, boolean isParent,
                      List<String> folderList) {
        super(folderName, folderPath, videoCount, layoutType, isParent, folderList);
    }

    public List<ParentFolder> getMultiFolderList() {
        return multiFolderList;
    }

    public void setMultiFolderList(List<ParentFolder> multiFolderList) {
        this.multiFolderList = multiFolderList;
    }
}
