// Stand-in for Firebase Remote Config (not served): there is no config server, so a fetch brings nothing new and every value is the default set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    // the settings only tune fetching from the server
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, String> defaults) {
        this.defaults = new HashMap<>(defaults);
    }

    // completes at once with nothing fetched
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forResult(null);
    }

    // nothing was fetched, so nothing is activated
    public boolean activateFetched() {
        return false;
    }

    // the default for the key, or "" when there is none
    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
