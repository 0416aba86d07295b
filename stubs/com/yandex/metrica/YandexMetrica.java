// Stands in for Yandex Metrica 3.8.0 (served, but it rejects the app's placeholder API key); analytics record nothing here.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public class YandexMetrica {

    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
