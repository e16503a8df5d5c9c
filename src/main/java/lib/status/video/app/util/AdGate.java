package lib.status.video.app.util;

import android.app.Activity;

import com.bravador.joshstatusapp.R;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Puts an interstitial in front of a step. A loaded ad is shown and the step runs once it is
 * dismissed; with none loaded the step runs at once and an ad starts loading for next time. Each
 * kind of step keeps its own ad.
 */
public class AdGate {

    public interface AdGateCallback {
        void onComplete();
    }

    public static InterstitialAd startAd;
    public static InterstitialAd categoryAd;
    public static InterstitialAd languageAd;

    public final Activity activity;
    public final AdGateCallback callback;

    public AdGate(Activity activity, AdGateCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void showStartAd() {
        startAd = show(startAd, R.string.Fb_Interstitial_start);
    }

    public void showCategoryAd() {
        categoryAd = show(categoryAd, R.string.Fb_Interstitial_category);
    }

    public void showLanguageAd() {
        languageAd = show(languageAd, R.string.Fb_Interstitial_language);
    }

    /**
     * Returns the ad to keep for this kind of step. The reload after a show carries the listener
     * that gets the dismissal.
     */
    public InterstitialAd show(InterstitialAd ad, int placementId) {
        boolean shown = ad != null && ad.isAdLoaded() && ad.show();
        if (!shown) {
            ad = new InterstitialAd(activity, activity.getString(placementId));
            callback.onComplete();
        }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad dismissed) {
                if (shown) {
                    callback.onComplete();
                }
            }

            @Override
            public void onAdLoaded(Ad loaded) {
            }
        }).build());
        return ad;
    }
}
