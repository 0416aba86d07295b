// Stands in for the app's ad layer (AdMob, Facebook and Appnext ads): it shows no ad and leaves the slots empty.
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.appnext.banners.BannerView;

public class AdManager {

    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitial(int step) {
    }

    // native ads: the container, its card, the callers' two counters and the ad's layout
    public void loadAdmobAd(FrameLayout container, CardView card, int first, int second, int layoutRes) {
    }

    public void loadFacebookAd(FrameLayout container, CardView card, int first, int second, int layoutRes) {
    }

    public void loadAppnextAd(FrameLayout container, CardView card, int first, int second, int layoutRes) {
    }

    public void loadAdmobBanner(Activity activity, FrameLayout container) {
    }

    public void loadFacebookBanner(LinearLayout container) {
    }

    public void loadAppnextBanner(BannerView banner) {
    }
}
