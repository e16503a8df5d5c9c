/*
 * Reloads the video grid when the retry view is tapped, and does nothing while still offline.
 * Paths are tried in order: the start ad unless skipStartAd, then the category ad unless
 * skipCategoryAd, and otherwise an immediate fresh load of the stored collection. The two gate
 * paths finish in RetryFirstCallback and RetryLoadCallback, which read this listener's public
 * fields.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.annotation.SuppressLint;
import android.view.View;

import com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;

import lib.status.video.app.util.AdGate;

import video.status.app.core.network.ConnectionUtil;

import java.util.Collection;

public class RetryClickListener implements View.OnClickListener {
    public final Collection collection;
    public final JoshVideoActivity videoActivity;

    public RetryClickListener(JoshVideoActivity activity, Collection collection) {
        this.videoActivity = activity;
        this.collection = collection;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        if (!ConnectionUtil.isNetworkConnected(this.videoActivity.getApplicationContext())) {
            return;
        }
        if (!videoAppControllerJosh.skipStartAd) {
            try {
                // If the start gate throws, the exception is dropped and the screen stays as it
                // was.
                new AdGate(this.videoActivity.activity, new RetryFirstCallback(this)).showStartAd();
            } catch (Exception e) {
            }
        } else if (!videoAppControllerJosh.skipCategoryAd) {
            new AdGate(this.videoActivity.activity, new RetryLoadCallback(this)).showCategoryAd();
        } else {
            this.videoActivity.mainLayout.setVisibility(View.VISIBLE);
            this.videoActivity.noInternetLayout.setVisibility(View.GONE);
            this.videoActivity.showVideos(this.collection, false);
        }
    }
}
