/*
 * Stand-in for the ad SDK, which is not served: no network; every load succeeds.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
