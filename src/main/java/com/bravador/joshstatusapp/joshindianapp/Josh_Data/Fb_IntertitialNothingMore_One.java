/*
 * Builds the home screen's interstitial under the Fb_Interstitial_one placement and starts loading
 * it. Its listener sets adClosed when the ad is dismissed, and the static fields are what other
 * code polls.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.app.Activity;

import com.bravador.joshstatusapp.R;
import com.facebook.ads.InterstitialAd;

import video.status.app.core.listener.InterstitialReloadListener;

/**
 * The home screen's interstitial. The flags are read from the Start timer's thread.
 */
public class Fb_IntertitialNothingMore_One {

    public static InterstitialAd interstitialAd;
    public static volatile boolean adShown;
    public static volatile boolean adClosed;

    /**
     * Each call replaces the stored ad, but the listener of an earlier ad still writes to the same
     * static adClosed flag.
     */
    public static void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.Fb_Interstitial_one));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialReloadListener(activity)).build());
    }
}
