// Stands in for the Google Mobile Ads SDK's start (MobileAds, ads are not rebuilt); no ad service here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
