/*
 * Queries the media store for video rows grouped by parent directory and emits a list with one
 * FolderInfo entry per top-level folder name. For each row, loadFolders strips the file name. Then
 * collectParentDirs walks upward and fills the static pathSegments and parentFound, which
 * loadFolders reads straight after the call. Folders that share a top-level name are merged into
 * one entry's multi-folder list.
 */
package app.media.scan;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import hdvideo.player.videoplayer.mvp.model.FolderInfo;
import hdvideo.player.videoplayer.mvp.model.ParentFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class FolderScanner {
	/**
	 * Never reset here, so the placeholder spacing carries over from earlier scans.
	 */
	public static int folderCounter;
	/**
	 * Per row, index 0 holds the folder's own name and later entries hold its ancestors toward the
	 * storage root.
	 */
	public static List<String> pathSegments = new ArrayList<String>();
	/**
	 * Ends true when at least one ancestor name was collected for the current folder.
	 */
	public static boolean parentFound = false;

	public static boolean folderMatched = false;

	public static Observable<List<FolderInfo>> loadFolders(final Context context) {
		final List<FolderInfo> folders = new ArrayList<>();
		// With the grouping, DATA yields one video's path per folder and num_of_videos gives the
		// number of videos in it.
		final String[] projection = {MediaStore.Video.Media.DATA, "count(parent) as num_of_videos"};
		return Observable.create(new Observable.OnSubscribe<List<FolderInfo>>() {
			@Override
			public void call(Subscriber<? super List<FolderInfo>> subscriber) {
				Cursor cursor = null;
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "media_type=3 AND " + MediaStore.Video.Media.TITLE + " != ''" + "  )  group by ( parent", null, null);
					}  else {
						// the selection closes the WHERE clause early so that rows are grouped by parent folder
						cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "media_type=3 AND " +
								MediaStore.Video.Media.TITLE + " != ''" + "  )  group by ( parent", null, null);
					}
					if (cursor != null) {
						int sNameSpindex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
						int numIndex = cursor.getColumnIndex("num_of_videos");
						while (cursor.moveToNext()) {
							parentFound = false;
							folderMatched = false;
							final int numOfVideos = cursor.getInt(numIndex);
							final String folderPath = cursor.getString(sNameSpindex);

							// A path with no separator makes substring throw. The catch then ends
							// the scan, and the folders found so far are still emitted.
							String sFolder = folderPath.substring(0, folderPath.lastIndexOf(File.separator));
							String finalFolderPath = sFolder.substring(sFolder.lastIndexOf(File.separator) + 1);
							pathSegments = new ArrayList<>();
							pathSegments.add(finalFolderPath);
							collectParentDirs(new File(sFolder));
							// Example: "/storage/emulated/0/Movies/Trips/a.mp4" gives sFolder
							// "/storage/emulated/0/Movies/Trips", pathSegments ["Trips", "Movies"]
							// and finalFolder "Movies".
							String finalFolder = pathSegments.get(pathSegments.size() - 1);
							for (int i = 0; i < folders.size(); i++) {
								if (folders.get(i).folderName.equals(finalFolder)) {
									List<ParentFolder> newPathSegments = new ArrayList<>();

									// The first merge seeds the list with the existing entry
									// itself, so that folder stays in the multi-folder list.
									if (folders.get(i).getMultiFolderList() == null || folders.get(i).getMultiFolderList().size() == 0) {
										newPathSegments.add(new ParentFolder(
												folders.get(i).folderName,
												folders.get(i).folderPath,
												folders.get(i).videoCount,
												2,
												folders.get(i).isParent,
												folders.get(i).getFolderList()));
									} else {
										newPathSegments.addAll(folders.get(i).getMultiFolderList());
									}
									newPathSegments.add(new ParentFolder(
											finalFolder,
											sFolder,
											numOfVideos,
											2,
											parentFound,
											pathSegments));
									folders.get(i).setMultiFolderList(newPathSegments);
									folders.set(i, folders.get(i));
									folderMatched = true;
								}
							}
							// When folderCounter is 0, 5, 10 and so on, a placeholder goes in
							// before the new entry; counter values 1 to 4 add the folder alone.
							if (!folderMatched) {
								// every fifth new folder is preceded by an ad placeholder entry
								if (folderCounter % 5 == 0) {
									folders.add(new FolderInfo("", "", 0, 1, false,null));
									folders.add(new FolderInfo(
											finalFolder,
											sFolder,
											numOfVideos,
											2,
											parentFound,
											pathSegments));
								} else {
									folders.add(new FolderInfo(
											finalFolder,
											sFolder,
											numOfVideos,
											2,
											parentFound,
											pathSegments));
								}
								folderCounter++;
							}

						}
					}
					if (cursor != null) {
						cursor.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (cursor != null) {
						cursor.close();
					}
				}

				subscriber.onNext(folders);
			}
		});
	}




	// walks up towards the storage root, collecting the name of every parent folder
	public static void collectParentDirs(File dir) {

		// stops when there is no parent or the parent is "/storage/emulated/0" or the filesystem
		// root, so neither root's own name is ever collected
		if (dir.getParent() != null && !dir.getParent().equals("/storage/emulated/0") && !dir.getParent().equals(File.separator)) {
			pathSegments.add(dir.getParent().substring(dir.getParent().lastIndexOf(File.separator) + 1));
			collectParentDirs(new File(dir.getParent()));
			// Set after the recursion returns, so the top-level call's result is kept and the
			// values set by deeper calls are overwritten.
			parentFound = true;
		} else {
			parentFound = false;
		}

	}
}
