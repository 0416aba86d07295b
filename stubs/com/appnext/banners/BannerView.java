// Stand-in for the Appnext banner view (ads are not rebuilt): an empty frame the layouts hold and the ad layer is handed.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
