package com.bravador.joshstatusapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.bravador.joshstatusapp.joshindianapp.Josh_Data.JoshStatusSplashActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the tests share: the app's static state put back, the network switched, and waiting for
 * work that ends on the main looper.
 */
public class AppTestSupport {

    public static void resetApp() {
        JoshStatusSplashActivity.fullScreenVideoList.clear();
        videoAppControllerJosh.fullScreenVideosLoaded = false;
        videoAppControllerJosh.skipStartAd = false;
        videoAppControllerJosh.skipCategoryAd = false;
        videoAppControllerJosh.skipLanguageAd = false;
    }

    public static void setOnline(boolean online) {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline as on a phone: its Wi-Fi is there, not connected.
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Runs the main looper until done holds, for at most about ten seconds, then once more, so
     * what a background thread posted before done held has run too.
     */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        boolean reached = done.getAsBoolean();
        shadowOf(Looper.getMainLooper()).idle();
        return reached;
    }
}
