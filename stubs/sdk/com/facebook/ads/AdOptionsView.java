/*
 * Stand-in for the ad SDK, which is not served: no network; every load succeeds.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The ad-choices badge of one native ad.
 */
public class AdOptionsView extends LinearLayout {

    public final NativeAd nativeAd;

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        this.nativeAd = nativeAd;
    }
}
