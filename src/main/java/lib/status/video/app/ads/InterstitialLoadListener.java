/*
 * Reacts only to dismissal, by setting Fb_IntertitialNothingMore_four.adDismissed. A completed
 * load does nothing, so code waiting on the ad must poll that flag rather than expect a callback.
 */
package lib.status.video.app.ads;

import android.app.Activity;

import com.bravador.joshstatusapp.joshindianapp.Josh_Data.Fb_IntertitialNothingMore_four;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listens to the downloads icon's interstitial and sets adDismissed once it is dismissed.
 */
public class InterstitialLoadListener implements InterstitialAdListener {

    public final Activity activity;

    public InterstitialLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Fb_IntertitialNothingMore_four.adDismissed = true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
