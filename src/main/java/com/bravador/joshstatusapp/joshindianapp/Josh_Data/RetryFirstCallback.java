/*
 * Finishes the start-ad retry path. It reloads the grid from
 * JoshStatusSplashActivity.fullScreenVideoList, not from the listener's collection, and then
 * forces mainLayout visible and the no-internet view gone after showVideos, so these calls set the
 * final state.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.annotation.SuppressLint;
import android.view.View;

import lib.status.video.app.util.AdGate;

public class RetryFirstCallback implements AdGate.AdGateCallback {

    public final RetryClickListener retryClickListener;

    public RetryFirstCallback(RetryClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    @SuppressLint("WrongConstant")
    public void onComplete() {
        this.retryClickListener.videoActivity.showVideos(JoshStatusSplashActivity.fullScreenVideoList, false);
        this.retryClickListener.videoActivity.mainLayout.setVisibility(View.VISIBLE);
        this.retryClickListener.videoActivity.noInternetLayout.setVisibility(View.GONE);
    }
}
