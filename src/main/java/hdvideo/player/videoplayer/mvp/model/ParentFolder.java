package hdvideo.player.videoplayer.mvp.model;

import java.util.List;

/**
 * One folder merged under a top folder of the folder list; FolderInfo adds the merged list.
 */
public class ParentFolder {

    public String folderName;
    public String folderPath;
    public int videoCount;
    public int layoutType;
    public boolean isParent;
    // the folder's own name first, then each parent name going up
    List<String> folderList;

    public ParentFolder(String folderName, String folderPath, int videoCount, int layoutType, boolean isParent,
                        List<String> folderList) {
        this.folderName = folderName;
        this.folderPath = folderPath;
        this.videoCount = videoCount;
        this.layoutType = layoutType;
        this.isParent = isParent;
        this.folderList = folderList;
    }

    public List<String> getFolderList() {
        return folderList;
    }
}
