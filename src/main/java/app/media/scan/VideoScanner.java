/*
 * Builds media-store video cursors and wraps them in Observables through VideoCursorSubscriber. In
 * loadVideos the query runs when the method is called, not when the Observable is subscribed.
 */
package app.media.scan;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.List;

import rx.Observable;

public class VideoScanner {
	/**
	 * Incremented by VideoCursorSubscriber for every row it reads; never reset here.
	 */
	public static int rowCount;


	public static Observable<List<Video>> loadVideos(Context context) {
		final Cursor videoCursor =  VideoScanner.queryVideos(context,null,null);
		return Observable.create(new VideoCursorSubscriber(videoCursor));
	}

	public static Observable<List<Video>> loadVideosFromCursor(Cursor cursor) {

		return Observable.create(new VideoCursorSubscriber(cursor));
	}

	/**
	 * folderName is a raw SQL condition joined with AND, and pathSegments supplies its ?
	 * arguments. With an empty folderName, all titled videos are returned, newest DATE_TAKEN
	 * first.
	 */
	public static Cursor queryVideos(Context context, String folderName, String[] pathSegments) {
		String selection;
		if (!TextUtils.isEmpty(folderName)) {
			selection = MediaStore.Video.Media.TITLE + " != ''" + " AND " + folderName;
		}else {
			selection =  MediaStore.Video.Media.TITLE + " != ''";
		}
		return context.getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[]{
						MediaStore.Video.VideoColumns._ID,
						MediaStore.Video.VideoColumns.DISPLAY_NAME,
						MediaStore.Video.VideoColumns.DURATION,
						MediaStore.Video.VideoColumns.SIZE,
						MediaStore.Video.VideoColumns.DATE_TAKEN,
						MediaStore.Video.VideoColumns.RESOLUTION,
						MediaStore.Video.VideoColumns.DATA},
				selection,
				pathSegments,
				MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");
	}

}
