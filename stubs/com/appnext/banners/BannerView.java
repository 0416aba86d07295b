// Stand-in for the Appnext banner view (ads are not rebuilt): a plain view the layouts hold and the ad layer is handed.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
