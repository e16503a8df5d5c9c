package com.bravador.joshstatusapp.joshindianapp.JoshCommon;

import android.app.Application;

/**
 * The app's Application, named in the manifest. The static flags are shared by every screen for
 * the life of the process.
 */
public class videoAppControllerJosh extends Application {

    public static videoAppControllerJosh instance;

    public static boolean skipStartAd;
    public static boolean skipCategoryAd;
    public static boolean skipLanguageAd;
    public static boolean fullScreenVideosLoaded;

    public static videoAppControllerJosh getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
