/*
 * Persists the video player's settings and video lists in the app's default SharedPreferences,
 * each under a fixed string key. Single values go through putInt, putBoolean or putString followed
 * by apply. The folder, last-played video, position map and video lists are stored as Gson JSON,
 * and each list is wrapped in an AdHeaderItem whose videos field is read back out. Every method
 * uses the static prefs field, so an instance must be constructed (normally through getInstance)
 * before any call. The add and remove methods read the stored list, change it in memory and write
 * the whole list back.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.player.common.data.model.AdHeaderItem;
import hdvideo.player.videoplayer.mvp.model.FolderInfo;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPrefs {

    /**
     * Shared by every instance; each constructor call reassigns it, so the most recently
     * constructed instance decides which preferences all instances use.
     */
    public static volatile SharedPreferences prefs;

    /**
     * Created lazily by getInstance; the public constructor can still make other instances that
     * overwrite prefs.
     */
    public static VideoPrefs instance;

    /**
     * The check is repeated inside the lock so that two threads that both see null create only one
     * instance.
     */
    public static VideoPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoPrefs.class) {
                if (instance == null) {
                    // Passing the application context keeps the singleton from holding on to an
                    // Activity passed in by the caller.
                    instance = new VideoPrefs(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public VideoPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setSortBy(int sortBy) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("pref_sort_by_video", sortBy);
        editor.apply();
    }

    public void setFolder(FolderInfo folderInfo) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_folder", gson.toJson(folderInfo));
        editor.apply();
    }

    public int getSortBy() {
        // When nothing has been stored yet, the getter returns 8.
        return prefs.getInt("pref_sort_by_video", 8);
    }

    public void setResumeVideo(boolean isResume) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_resume_video", isResume);
        editor.apply();
    }

    public boolean isResumeVideo() {
        return prefs.getBoolean("pref_resume_video", false);
    }

    public void setFloatingVideoPosition(int floatingVideoPosition) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("pref_floating_video_position", floatingVideoPosition);
        editor.apply();
    }

    public int getFloatingVideoPosition() {
        return prefs.getInt("pref_floating_video_position", 0);
    }

    public FolderInfo getFolder() {
        Gson gson = new Gson();
        // The empty default means an unset key is handed to Gson as an empty string, which Gson
        // parses to null. The json != null check therefore never triggers on the default.
        String json = prefs.getString("pref_folder", "");
        if (json != null) {
            return gson.fromJson(json, FolderInfo.class);
        }
        return null;
    }

    public void setResumeStatus(boolean resumeStatus) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_resume_status", resumeStatus);
        editor.apply();
    }

    public boolean isResumeStatus() {
        return prefs.getBoolean("pref_resume_status", false);
    }

    public void setAutoPlay(boolean autoPlay) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_auto_play", autoPlay);
        editor.apply();
    }

    public boolean isAutoPlay() {
        // Unlike the other boolean flags here, auto play defaults to true when it has never been
        // set.
        return prefs.getBoolean("pref_auto_play", true);
    }

    public void setFloatingVideo(boolean isFloatingVideo) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_is_floating_video", isFloatingVideo);
        editor.apply();
    }

    public boolean isFloatingVideo() {
        return prefs.getBoolean("pref_is_floating_video", false);
    }

    public void setLastPlayVideo(Video video) {
        SharedPreferences.Editor editor = prefs.edit();
        // Replaces any earlier value, so only one last-played video is kept.
        editor.putString("last_play_videos", new Gson().toJson(video));
        editor.apply();
    }

    public Video getLastPlayVideo() {
        String json = prefs.getString("last_play_videos", "");
        if (json != null) {
            return new Gson().fromJson(json, Video.class);
        }
        return null;
    }

    /**
     * Merges the given path-to-position entries into the stored map, and new values win on equal
     * keys. For example, stored {a:10} merged with {a:20, b:5} becomes {a:20, b:5}. A null
     * argument skips the merge and writes an empty map, which clears all stored positions.
     */
    public void saveLastPositions(HashMap<String, Integer> lastPositions) {
        HashMap<String, Integer> tempLastPositions = new HashMap<>();
        if (lastPositions != null) {
            // Merge the given positions into the stored ones
            String json = prefs.getString("pref_video_last_position", "");
            if (json != null) {
                tempLastPositions = new Gson().fromJson(json, new TypeToken<HashMap<String, Integer>>() {}.getType());
            }
            // An unset key parses to null, so an empty map is needed before putAll.
            if (tempLastPositions == null) {
                tempLastPositions = new HashMap<>();
            }
            tempLastPositions.putAll(lastPositions);
        }
        SharedPreferences.Editor editor = prefs.edit();
        String json = new Gson().toJson(tempLastPositions);
        editor.putString("pref_video_last_position", json);
        editor.apply();
    }

    /**
     * Returns whatever Gson produces, so the result is null rather than an empty map when the key
     * has never been written.
     */
    public HashMap<String, Integer> getLastPositions() {
        HashMap<String, Integer> lastPositions = new HashMap<>();
        String json = prefs.getString("pref_video_last_position", "");
        if (json != null) {
            lastPositions = new Gson().fromJson(json, new TypeToken<HashMap<String, Integer>>() {}.getType());
        }
        return lastPositions;
    }

    /**
     * Both values go into one editor, so apply stores the hash and the type together.
     */
    public void setProtection(String protectedHash, int protectedType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("protected_hash", protectedHash);
        editor.putInt("protected_type", protectedType);
        editor.apply();
    }

    public String getProtectedHash() {
        return prefs.getString("protected_hash", "");
    }

    public int getProtectedType() {
        return prefs.getInt("protected_type", -1);
    }

    /**
     * A stored type of -1, or no stored type, counts as unprotected.
     */
    public boolean isProtected() {
        return getProtectedType() != -1;
    }

    public void setSecurityAnswer(String answer) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("security_answer", answer);
        editor.apply();
    }

    public String getSecurityAnswer() {
        return prefs.getString("security_answer", "");
    }

    public void setSecurityQuestion(int securityQuestion) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("security_question", securityQuestion);
        editor.apply();
    }

    public int getSecurityQuestion() {
        return prefs.getInt("security_question", 0);
    }

    /**
     * The list is wrapped in an AdHeaderItem before serialising, which is the same shape
     * getVideoList reads back.
     */
    public void saveVideoList(List<Video> list) {
        AdHeaderItem adHeaderItem = new AdHeaderItem(list);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("pref_video_list");
        // The removal is committed synchronously before the new value is queued. The same editor
        // then carries the put, and apply writes it asynchronously.
        editor.commit();
        editor.putString("pref_video_list",
                new Gson().toJson(adHeaderItem));
        editor.apply();
    }

    public List<Video> getVideoList() {
        List<Video> videoList = new ArrayList<>();
        String json = prefs.getString("pref_video_list", "");
        if (json != null) {
            AdHeaderItem adHeaderItem =
                    new Gson().fromJson(json, AdHeaderItem.class);
            if (adHeaderItem != null) {
                // If the stored key is missing or empty, adHeaderItem is null and the method
                // returns an empty list instead of failing.
                videoList.addAll(adHeaderItem.videos);
            }
        }
        return videoList;
    }

    /**
     * Keeps a most-recent-first list keyed by full path. The video is dropped from its old place
     * and put back at the front, so adding B to [A, B, C] gives [B, A, C].
     */
    public void addContinueWatchingVideo(Video video) {
        List<Video> videoList = new ArrayList<>();
        if (video != null) {
            // The result of this first call is discarded; the next line reads the list again and
            // uses that copy.
            getContinueWatchingVideos();
            videoList.addAll(getContinueWatchingVideos());
            if (videoList.size() != 0) {
                for (int i = 0; i < videoList.size(); i++) {
                    if (videoList.get(i).getFullPath().equals(video.getFullPath())) {
                        videoList.remove(i);
                    }
                }
            }
            videoList.add(0, video);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_continue_watching_video",
                new Gson().toJson(new AdHeaderItem(videoList)));
        editor.apply();
    }

    public List<Video> getContinueWatchingVideos() {
        List<Video> videoList = new ArrayList<>();
        String json = prefs.getString("pref_continue_watching_video", "");
        if (json != null) {
            AdHeaderItem adHeaderItem =
                    new Gson().fromJson(json, AdHeaderItem.class);
            if (adHeaderItem != null) {
                videoList.addAll(adHeaderItem.videos);
            }
        }
        return videoList;
    }

    /**
     * Overwrites the stored list wholesale with the caller's list, in the caller's order.
     */
    public void saveContinueWatchingVideos(List<Video> videoList) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_continue_watching_video",
                new Gson().toJson(new AdHeaderItem(videoList)));
        editor.apply();
    }

    /**
     * Works the same way as addContinueWatchingVideo, but under the history key: matching full
     * paths are dropped, the video goes to the front, and a null video stores an empty history.
     */
    public void addHistoryVideo(Video video) {
        List<Video> videoList = new ArrayList<>();
        if (video != null) {
            getHistoryVideos();
            videoList.addAll(getHistoryVideos());
            if (videoList.size() != 0) {
                for (int i = 0; i < videoList.size(); i++) {
                    if (videoList.get(i).getFullPath().equals(video.getFullPath())) {
                        videoList.remove(i);
                    }
                }
            }
            videoList.add(0, video);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("history_videos",
                new Gson().toJson(new AdHeaderItem(videoList)));
        editor.apply();
    }

    public List<Video> getHistoryVideos() {
        List<Video> videoList = new ArrayList<>();
        String json = prefs.getString("history_videos", "");
        if (json != null) {
            AdHeaderItem adHeaderItem =
                    new Gson().fromJson(json, AdHeaderItem.class);
            if (adHeaderItem != null) {
                videoList.addAll(adHeaderItem.videos);
            }
        }
        return videoList;
    }

    public void saveHistoryVideos(List<Video> videoList) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("history_videos",
                new Gson().toJson(new AdHeaderItem(videoList)));
        editor.apply();
    }


    /**
     * Unlike the continue-watching and history lists, no duplicate check is made, so adding the
     * same video twice stores two entries. A null video writes an empty hidden list.
     */
    public void addHiddenVideo(Video video) {
        List<Video> videoList = new ArrayList<>();
        if (video != null) {
            getHiddenVideos();
            videoList.addAll(getHiddenVideos());
            videoList.add(0, video);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_hide_video",
                new Gson().toJson(new AdHeaderItem(videoList)));
        editor.apply();
    }

    public List<Video> getHiddenVideos() {
        List<Video> videoList = new ArrayList<>();
        String json = prefs.getString("pref_hide_video", "");
        if (json != null) {
            AdHeaderItem adHeaderItem =
                    new Gson().fromJson(json, AdHeaderItem.class);
            if (adHeaderItem != null) {
                videoList.addAll(adHeaderItem.videos);
            }
        }
        return videoList;
    }

    /**
     * Matches by title, not full path, and stops after the first match, so only one entry is
     * removed. A null video leaves the stored list untouched.
     */
    public void removeHiddenVideo(Video video) {
        List<Video> videoList = new ArrayList<>();
        if (video != null) {
            getHiddenVideos();
            videoList.addAll(getHiddenVideos());
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getTitle().equals(video.getTitle())) {
                    videoList.remove(i);
                    break;
                }
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("pref_hide_video",
                    new Gson().toJson(new AdHeaderItem(videoList)));
            editor.apply();
        }
    }

    /**
     * Prepends to the unhidden list under its own key, with no duplicate check; a null video
     * stores an empty list.
     */
    public void addUnhiddenVideo(Video video) {
        List<Video> videoList = new ArrayList<>();
        if (video != null) {
            getUnhiddenVideos();
            videoList.addAll(getUnhiddenVideos());
            videoList.add(0, video);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_unhide_video",
                new Gson().toJson(new AdHeaderItem(videoList)));
        editor.apply();
    }

    public List<Video> getUnhiddenVideos() {
        List<Video> videoList = new ArrayList<>();
        String json = prefs.getString("pref_unhide_video", "");
        if (json != null) {
            AdHeaderItem adHeaderItem =
                    new Gson().fromJson(json, AdHeaderItem.class);
            if (adHeaderItem != null) {
                videoList.addAll(adHeaderItem.videos);
            }
        }
        return videoList;
    }

    /**
     * The listener is registered on the shared prefs object, so it is notified of changes to any
     * key stored through this class.
     */
    public void registerListener(
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }
}
