/*
 * Application subclass that sets up app-wide services at startup. onCreate first builds the
 * dependency component and initialises the permission helper, then silences logging. It then scans
 * the device's videos into the media store and seeds two theme configurations. Last, it starts the
 * push, ad and analytics SDKs. Static helpers read and write ad and platform ids in the default
 * shared preferences.
 */
package hdvideo.player.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import com.afollestad.appthemeengine.Config;
import com.onesignal.OneSignal;

import com.facebook.ads.AudienceNetworkAds;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import app.video.core.MediaScanListener;
import app.video.core.PushNotificationHandler;
import app.di.component.AppComponent;
import app.di.component.ContextComponent;
import app.di.module.AppModule;
import app.media.scan.VideoScanner;
import app.permission.PermissionUtils;
import app.prefs.FormatUtils;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class VideoPlayerApp extends MultiDexApplication {

    /**
     * Stays null until initDataManager runs in onCreate, so getDataManager callers must come after
     * application startup.
     */
    public AppComponent dataManager;
    public String metricaApiKey = "YOUR_YANDEX_METRICA_API_KEY";

    /**
     * Yields an empty string when no banner id has been stored under this key; the other ad-id
     * getters follow the same pattern.
     */
    public static String getBannerAdId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("banner_ad_id", "");
    }

    public static void saveShowPlatformId(Context context, String platformId) {
        // commit() writes synchronously on the calling thread; getShowPlatformId reads back the
        // same key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("show_plateform_id", platformId).commit();
    }

    public static String getInterstitialAdId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("intersial_ad_id", "");
    }

    public static String getNativeAdId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("native_ad_id", "");
    }

    public static String getShowPlatformId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("show_plateform_id", "");
    }

    public AppComponent getDataManager() {
        return this.dataManager;
    }

    public final void applyThemes() {
        // A theme is written only when its stored config is not yet configured, so later launches
        // keep the existing settings instead of resetting them.
        if (!com.afollestad.appthemeengine.ATE.config(this, "light_theme").isConfigured()) {
            Config apply = com.afollestad.appthemeengine.ATE.config(this, "light_theme");
            apply.activityTheme(R.style.AppThemeLight);
            apply.a(false);
            apply.b(true);
            apply.commit();
        }
        if (!com.afollestad.appthemeengine.ATE.config(this, "dark_theme").isConfigured()) {
            Config apply2 = com.afollestad.appthemeengine.ATE.config(this, "dark_theme");
            apply2.activityTheme(R.style.AppThemeDark);
            apply2.a(false);
            apply2.b(true);
            apply2.commit();
        }
    }

    public final void initDataManager() {
        // The component is built around an AppModule that holds this application instance.
        ContextComponent.Builder builder = ContextComponent.builder();
        builder.module(new AppModule(this));
        this.dataManager = builder.build();
    }

    // Makes the system media store pick up the videos found on the device.
    public final void scanMediaFiles() {
        // On KitKat and later, individual file paths are scanned; older releases instead get a
        // MEDIA_MOUNTED broadcast for the whole external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Skips the scan silently when the permission check applies and read access has not
            // been granted.
            if (FormatUtils.needsPermissionCheck() && !PermissionUtils.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                return;
            }
            // Maps each Video to its full path in list order, so three videos give a three-element
            // path array.
            VideoScanner.loadVideos(this).map(new Func1<List<Video>, String[]>() {
                public String[] call(List<Video> videoList) {
                    List<String> list = new ArrayList<>();
                    int i = 0;
                    for (Video fullPath : videoList) {
                        list.add(i, fullPath.getFullPath());
                        i++;
                    }
                    return list.toArray(new String[0]);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Action1<String[]>() {
                public void call(String[] strArr) {
                    // Passing null MIME types lets the scanner infer each file's type;
                    // MediaScanListener receives the completion callbacks.
                    MediaScannerConnection.scanFile(VideoPlayerApp.this.getApplicationContext(), strArr, null, new MediaScanListener(VideoPlayerApp.this));
                }
            });
            return;
        }
        sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so the component exists before any later startup step.
        initDataManager();
        PermissionUtils.init(this);
        // Planting the no-op tree means Timber calls anywhere in the app produce no output.
        Timber.plant(new NoOpLogTree());
        // Must run after PermissionUtils.init, because the scan checks a permission through it.
        scanMediaFiles();
        applyThemes();
        OneSignal.startInit(this).init();
        // Display option None stops OneSignal from showing its own alert for notifications that
        // arrive while the app is in the foreground.
        OneSignal.Builder displayBuilder = OneSignal.startInit(this);
        displayBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None);
        displayBuilder.init();
        OneSignal.Builder handlerBuilder = OneSignal.startInit(this);
        // Opened notifications are passed to PushNotificationHandler.
        handlerBuilder.setNotificationOpenedHandler(new PushNotificationHandler());
        handlerBuilder.init();
        AudienceNetworkAds.initialize(this);
        // Analytics are activated with the metricaApiKey field, and activity auto tracking is then
        // enabled on this application.
        YandexMetrica.activate(getApplicationContext(), YandexMetricaConfig.newConfigBuilder(this.metricaApiKey).build());
        YandexMetrica.enableActivityAutoTracking(this);
    }

    // Log tree that discards every message.
    public static class NoOpLogTree extends Timber.Tree {
        /**
         * Ignores every argument, so messages of all priorities are dropped.
         */
        @Override
        public void log(int priority, String tag, String message, Throwable t) {}
    }
}
