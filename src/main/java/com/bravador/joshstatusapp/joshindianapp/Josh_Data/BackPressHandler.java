package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.content.Intent;

import com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;

/**
 * Back on the splash: shows the device's home screen and leaves the process running.
 */
public class BackPressHandler {

    public static void handle() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        videoAppControllerJosh.getInstance().startActivity(home);
    }
}
