/*
 * Startup activity that loads Firebase Remote Config defaults from an XML resource, fetches and
 * activates remote values, then picks an ad platform and its unit ids. onCreate configures the
 * config instance, parses the defaults into a map and passes it to setDefaults before calling
 * fetchRemoteConfig, so reads fall back to those defaults. When the fetch completes, the platform
 * name selects a JSON config whose four ids are kept in fields and written to default shared
 * preferences. Then PermissionActivity is started and this activity finishes.
 */
package app.ui.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.ui.activity.PermissionActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigActivity extends Activity {


    public FirebaseRemoteConfig remoteConfig;
    /**
     * Set in the fetch callback; the ids stay null when the platform config is empty, and a parse
     * error partway keeps only the ids read before it.
     */
    public String platform, appId, nativeId, bannerId, interstitialId;


    public void fetchRemoteConfig() {
        // fetch with a zero cache interval, then activate the fetched values
        this.remoteConfig.fetch(0L)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // The listener also runs when the task failed, so values read after this come from
                // the defaults or from earlier active values.
                remoteConfig.activateFetched();
                platform = remoteConfig.getString("showplatform");
                // The platform name is itself a config key: if showplatform is "admob", the key
                // "admob" is read, and its value must be JSON holding app_id, native_id, banner_id
                // and interstitial_id.
                String platformConfig = remoteConfig.getString(platform);
                Log.d("Data", "onComplete: ====>" + platform + " " + platformConfig);
                if (!TextUtils.isEmpty(platformConfig)) {
                    try {
                        JSONObject json = new JSONObject(platformConfig);
                        appId = json.getString("app_id");
                        nativeId = json.getString("native_id");
                        bannerId = json.getString("banner_id");
                        interstitialId = json.getString("interstitial_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                VideoPlayerApp.saveShowPlatformId(RemoteConfigActivity.this, platform);
                // Each id is written with its own editor and a synchronous commit(), so all four
                // are stored before navigation below.
                PreferenceManager.getDefaultSharedPreferences(RemoteConfigActivity.this).edit().putString("admob_unit_id", appId).commit();
                PreferenceManager.getDefaultSharedPreferences(RemoteConfigActivity.this).edit().putString("banner_ad_id", bannerId).commit();
                PreferenceManager.getDefaultSharedPreferences(RemoteConfigActivity.this).edit().putString("intersial_ad_id", interstitialId).commit();
                PreferenceManager.getDefaultSharedPreferences(RemoteConfigActivity.this).edit().putString("native_ad_id", nativeId).commit();
                // The match ignores case; only an "admob" platform leads to the MobileAds start with
                // appId.
                if (platform.equalsIgnoreCase("admob")) {
                    MobileAds.initialize(RemoteConfigActivity.this, appId);
                }
                // Navigation waits for the fetch to complete, so startup takes as long as the
                // network round trip or its failure.
                startActivity(new Intent(RemoteConfigActivity.this, PermissionActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // With developer mode off, fetch requests stay subject to the service's throttling.
        settingsBuilder.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        this.remoteConfig.setConfigSettings(settings);
        Context context = getApplicationContext();
        Map<String, String> hashMap = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_confing_defaults);
                String tagName = null;
                String key = null;
                String value = null;
                // read <entry><key/><value/></entry> pairs from the defaults XML
                for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                    // Event codes follow XmlPullParser: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4
                    // TEXT.
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // A pair is stored only at the closing entry tag; a missing key or value
                        // logs a warning and drops that entry, and both are reset so they never
                        // carry into the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                hashMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing tagName at every end tag keeps the whitespace text between tags
                        // from being taken as a key or value.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        switch (tagName) {
                            case "key":
                                // The TEXT event right after a key or value start tag fills it, so
                                // a repeated key tag within one entry overwrites the earlier one.
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                xml.close();
            }
        } catch (XmlPullParserException | IOException e) {
            // Pairs collected before the error stay in the map and are still set as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        this.remoteConfig.setDefaults(hashMap);
        // The fetch starts only after the defaults are in place.
        fetchRemoteConfig();
    }

}
