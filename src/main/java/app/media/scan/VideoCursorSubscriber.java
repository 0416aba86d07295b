/*
 * Turns a video cursor into one list of Video objects, emitted once and followed by completion.
 * Rows are read by column position, so the cursor must match the seven-column order of
 * VideoScanner.queryVideos. The cursor is closed after reading.
 */
package app.media.scan;

import android.database.Cursor;
import android.text.TextUtils;

import app.prefs.FormatUtils;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class VideoCursorSubscriber implements Observable.OnSubscribe<List<Video>> {
	public final Cursor cursor;

	public VideoCursorSubscriber(Cursor cursor) {
		this.cursor = cursor;
	}

	@Override
	public void call(Subscriber<? super List<Video>> subscriber) {
		List<Video> videos = new ArrayList<>();
		// A null or empty cursor yields an empty list.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				long id = cursor.getLong(0);
				String title = cursor.getString(1);
				int duration = cursor.getInt(2);
				long dateAdded = cursor.getLong(3);
				String dateTaken = cursor.getString(4);
				String resolution = cursor.getString(5);
				String path = cursor.getString(6);
				int videoType = FormatUtils.getVideoType(path);

				// Empty or missing values become "0", so neither field reaches Video as null.
				if (dateTaken == null || TextUtils.isEmpty(dateTaken)) {
					dateTaken = "0";
				}

				if (resolution == null || TextUtils.isEmpty(resolution)) {
					resolution = "0";
				}

				File temp = new File(path);
				// Rows whose file no longer exists are skipped but are still counted in rowCount.
				if (temp.exists()) {
					videos.add(new Video(
							id,
							title,
							duration,
							dateAdded,
							path,
							dateTaken,
							resolution,
							videoType,
							2));
				}
				VideoScanner.rowCount++;
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		subscriber.onNext(videos);
		subscriber.onCompleted();
	}
}
