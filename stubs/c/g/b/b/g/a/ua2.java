// Stands in for the Google Mobile Ads SDK start (MobileAds.initialize through the SDK's internal singleton); no ad service here.
package c.g.b.b.g.a;

import android.content.Context;

public class ua2 {

    private static final ua2 instance = new ua2();

    public static ua2 a() {
        return instance;
    }

    // initialize(context, appId, listener)
    public void a(Context context, String appId, Object listener) {
    }
}
