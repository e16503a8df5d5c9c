/*
 * Reacts only to dismissal, by setting Fb_IntertitialNothingMore_One.adClosed. A finished load
 * does nothing, so the Start timer learns of the close only by polling that flag.
 */
package video.status.app.core.listener;

import android.app.Activity;

import com.bravador.joshstatusapp.joshindianapp.Josh_Data.Fb_IntertitialNothingMore_One;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listens to the home screen's interstitial and marks it closed once dismissed.
 */
public class InterstitialReloadListener implements InterstitialAdListener {

    public final Activity activity;

    public InterstitialReloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Fb_IntertitialNothingMore_One.adClosed = true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
