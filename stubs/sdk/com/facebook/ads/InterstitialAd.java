/*
 * Stand-in for the ad SDK, which is not served: no network; every load succeeds.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A load reports onAdLoaded on the main thread after loadAd returns. show() reports the dismissal
 * later on the main thread, to the listener of the latest loadAd; the shown ad is no longer loaded.
 */
public class InterstitialAd implements Ad {

    public final Context context;
    public final String placementId;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public InterstitialAdListener listener;
    public boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        mainHandler.post(() -> {
            adLoaded = true;
            config.listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public boolean show() {
        if (!adLoaded) {
            return false;
        }
        adLoaded = false;
        mainHandler.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
