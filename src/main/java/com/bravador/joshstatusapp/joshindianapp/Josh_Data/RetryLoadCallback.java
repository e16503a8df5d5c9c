/*
 * Finishes the category-ad retry path. It reloads the listener's stored collection as a fresh,
 * non-appending load, then shows mainLayout and hides the no-internet view, overriding whichever
 * view showVideos chose.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.annotation.SuppressLint;
import android.view.View;

import lib.status.video.app.util.AdGate;

public class RetryLoadCallback implements AdGate.AdGateCallback {

    public final RetryClickListener retryClickListener;

    public RetryLoadCallback(RetryClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    @SuppressLint("WrongConstant")
    public void onComplete() {
        this.retryClickListener.videoActivity.showVideos(this.retryClickListener.collection, false);
        this.retryClickListener.videoActivity.mainLayout.setVisibility(View.VISIBLE);
        this.retryClickListener.videoActivity.noInternetLayout.setVisibility(View.GONE);
    }
}
