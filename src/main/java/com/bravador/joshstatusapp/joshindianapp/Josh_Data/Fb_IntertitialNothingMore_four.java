/*
 * Builds the downloads icon's interstitial under the Fb_Interstitial_four placement and starts
 * loading it. Its listener sets adDismissed when the ad is dismissed, and the static fields are
 * what the timer polls.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.app.Activity;

import com.bravador.joshstatusapp.R;
import com.facebook.ads.InterstitialAd;

import lib.status.video.app.ads.InterstitialLoadListener;

/**
 * The downloads icon's interstitial. The flags are read from the icon's timer thread.
 */
public class Fb_IntertitialNothingMore_four {

    public static InterstitialAd interstitialAd;
    public static volatile boolean adShown;
    public static volatile boolean adDismissed;

    /**
     * Each call replaces the stored ad, but a listener from an earlier load still writes to the
     * same static adDismissed flag.
     */
    public static void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.Fb_Interstitial_four));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialLoadListener(activity)).build());
    }
}
