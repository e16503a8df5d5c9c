/*
 * Runs the home screen: it checks connectivity on creation, loads two native ads, and routes the
 * screen's buttons to the policy screen, the store page or the video screen. While offline it
 * shows a non-cancelable dialog and registers a broadcast receiver that dismisses the dialog once
 * a network connects. The dialog, the receiver and an offline flag are static, so the nested
 * receiver shares them and they outlive one instance. Each ad is requested on creation and bound
 * to its container only from its own load callback. Starting videos goes through a shared
 * interstitial, whose shown and closed flags a timer polls before opening the video screen.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bravador.joshstatusapp.R;

import video.status.app.core.listener.ClickListenerUtil;
import video.status.app.core.listener.InterstitialReloadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivitynew_Josh extends AppCompatActivity {

    /**
     * Current large ad request; the load callback ignores any loaded ad that is not this object,
     * so a newer request replaces the one that gets displayed.
     */
    public NativeAd bigNativeAd;
    /**
     * Found when the large ad is shown; the inflated ad view is added to it as a child.
     */
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adView;


    public NativeAd bannerNativeAd;
    public NativeAdLayout fbNativeBannerAdContainer;

    public LinearLayout bannerAdView;

    /**
     * Static so the nested receiver class and onDestroy reach the same instance; it is null when
     * no receiver was registered from here.
     */
    public static NetworkChangeReceiver networkReceiver;
    /**
     * Static so the nested receiver can dismiss it; it is created only when the activity starts
     * without a connection.
     */
    public static Dialog noInternetDialog;
    /**
     * Set true by a receiver's first broadcast and back to false once a connection is confirmed.
     */
    public static boolean isOffline;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both ad show methods find their containers in this layout, so it is set before any ad is
        // requested.
        setContentView(R.layout.videojosh_homehotjosh);


        AudienceNetworkAds.initialize(this);

        if (!isNetworkAvailable(HomeActivitynew_Josh.this)) {
            // Built only when there is no active connected network at creation;
            // setCancelable(false) keeps back presses and outside touches from closing it.
            noInternetDialog = new Dialog(HomeActivitynew_Josh.this, R.style.UserDialog);
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noInternetDialog.setCancelable(false);
            noInternetDialog.setContentView(R.layout.dialog_internet);

            if (!isNetworkAvailable(HomeActivitynew_Josh.this)) {
                // Closes the dialog once a connection comes back
                try {
                    networkReceiver = new NetworkChangeReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    // If registration throws, the exception is ignored and no broadcast will
                    // dismiss the dialog.
                    registerReceiver(networkReceiver, intentFilter);
                } catch (Exception e) {

                }
            }
            ImageView btn = noInternetDialog.findViewById(R.id.img_views);
            btn.setOnClickListener(new ClickListenerUtil(this));
            if (!isNetworkAvailable(HomeActivitynew_Josh.this)) {
                // Connectivity is read again just before showing, so a connection that arrived
                // during setup leaves the dialog built but hidden.
                noInternetDialog.show();
            }
            // Clears the window background so only the dialog layout's own drawing is visible.
            noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Both loads are asynchronous and independent; each ad displays itself from its own
        // callback whenever it finishes, in either order.
        loadBigNativeAd();
        loadSmallNativeAd();


    }

    /**
     * The receiver registered while offline is released with the activity. One that another
     * instance registered stays.
     */
    @Override
    protected void onDestroy() {
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
                networkReceiver = null;
            } catch (Exception e) {

            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of running the default back handling.
        finish();
    }


    /**
     * Declared static so it needs no activity instance; it reaches the dialog and the offline flag
     * only through the outer class's static fields.
     */
    public static class NetworkChangeReceiver extends BroadcastReceiver {

        /**
         * Per-receiver flag, so only the first broadcast delivered to this instance marks the app
         * offline.
         */
        public boolean firstReceive = true;

        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            if (firstReceive) {
                firstReceive = false;
                isOffline = true;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Both checks must pass: a radio being available is not enough, there must also be an
            // active connected network. A device without one of the radios has no info for it.
            if ((wifiInfo != null && wifiInfo.isAvailable()) || (mobileInfo != null && mobileInfo.isAvailable())) {
                // For example, a radio that reports available while no network is connected yet
                // passes the first check but fails this one, so the dialog stays up.
                if (isNetworkAvailable(context)) {
                    isOffline = false;

                    // The offline flag flips back before dismissal; each later qualifying
                    // broadcast repeats both steps.
                    noInternetDialog.dismiss();
                }
            }


        }
    }

    /**
     * Returns true only when an active network exists and reports connected; with no default
     * network the info is null and the result is false.
     */
    public static boolean isNetworkAvailable(Context applicationContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void loadBigNativeAd()
    {
        // The placement ID comes from a string resource; assigning the field here makes this the
        // only ad the callback will display.
        bigNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native_big));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops a callback for an ad that is no longer the current request, such as one
                // from an earlier call after the field was replaced.
                if (bigNativeAd == null || bigNativeAd != ad) {
                    return;
                }
                showBigNativeAd(bigNativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // Errors, clicks and impressions are ignored, so a failed load leaves the container
        // without an ad view.
        bigNativeAd.loadAd(bigNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }
    public void loadSmallNativeAd()
    {
        // Mirrors loadBigNativeAd with the small placement and displays through
        // showBannerNativeAd.
        bannerNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native_small));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {}

            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdLoaded(Ad ad) {
                if (bannerNativeAd == null || bannerNativeAd != ad) { return; }
                showBannerNativeAd(bannerNativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        };
        bannerNativeAd.loadAd(bannerNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Takes a View to fit the signature of a layout onClick handler; it opens the policy screen.
     */
    public void Share(View view) {
        startActivity(new Intent(HomeActivitynew_Josh.this, JoshVideoStatusPolicyAct.class));
    }

    public void Start(View view) {
        // Reset first, so the timer below opens the video screen at once unless an ad is actually
        // shown in this call.
        Fb_IntertitialNothingMore_One.adShown = false;
        // Example: when the shared ad is loaded it is shown and adShown becomes true, so the timer
        // waits; when it is not, a load is requested, adShown stays false, and the timer opens the
        // video screen on its first tick.
        if (Fb_IntertitialNothingMore_One.interstitialAd != null && Fb_IntertitialNothingMore_One.interstitialAd.isAdLoaded()) {
            Fb_IntertitialNothingMore_One.interstitialAd.show();

            Fb_IntertitialNothingMore_One.adShown = true;
            // Cleared so a stale true left from an earlier ad cannot end the wait immediately.
            Fb_IntertitialNothingMore_One.adClosed = false;


            InterstitialReloadListener interstitialAdListener = new InterstitialReloadListener(HomeActivitynew_Josh.this);
            // The next interstitial is requested right after the current one is shown, so it can
            // be ready for a later tap.
            Fb_IntertitialNothingMore_One.interstitialAd.loadAd(Fb_IntertitialNothingMore_One.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        } else {
            Fb_IntertitialNothingMore_One.loadInterstitial(HomeActivitynew_Josh.this);

        }

        // Waits until a shown interstitial is closed, then opens the video screen
        Timer timer = new Timer();
        // Delay 0 and period 3 milliseconds; the check runs on the timer's background thread, not
        // the UI thread, until a branch cancels the timer.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (Fb_IntertitialNothingMore_One.adShown == true) {
                    if (Fb_IntertitialNothingMore_One.adClosed == true) {
                        Log.d("sss", "" + Fb_IntertitialNothingMore_One.adClosed);

                        // Both flags are cleared before leaving, so the next tap starts from a
                        // clean state.
                        Fb_IntertitialNothingMore_One.adClosed = false;
                        Fb_IntertitialNothingMore_One.adShown = false;
                        timer.cancel();
                        Intent intent = new Intent(HomeActivitynew_Josh.this, JoshVideoActivity.class);
                        startActivity(intent);
                    } else {
                        // The ad is shown but not yet closed, so the timer keeps polling.
                        Log.d("jjjjjjjjj", "" + Fb_IntertitialNothingMore_One.adClosed);
                    }

                } else {
                    // No ad was shown in this call, so the video screen opens on the first tick.
                    Fb_IntertitialNothingMore_One.adClosed = false;
                    Fb_IntertitialNothingMore_One.adShown = false;
                    timer.cancel();
                    Intent intent = new Intent(HomeActivitynew_Josh.this, JoshVideoActivity.class);
                    startActivity(intent);
                }

            }
        }, 0, 3);

    }

    /**
     * Tries the store app's market URI first; if no activity handles it, ActivityNotFoundException
     * sends the user to the web page for the same package.
     */
    public void rate(View view)
    {
        try {
            String appPackageName = getPackageName();
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException anfe) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
        }
    }

    /**
     * Binds the large ad to a freshly inflated view; any earlier binding of this ad is released
     * first so the ad can be registered again on the new view.
     */
    public final void showBigNativeAd(NativeAd bigNativeAd)
    {
        bigNativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(HomeActivitynew_Josh.this);
        // Inflated with attachToRoot false so the layout params come from the container, then
        // added explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.jndkmagic_nativeads, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        // Looked up in the whole activity and cleared each time; both show methods use this ID, so
        // it holds the options view of whichever ad was shown last.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(HomeActivitynew_Josh.this, bigNativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(bigNativeAd.getAdvertiserName());
        nativeAdBody.setText(bigNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(bigNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(bigNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(bigNativeAd.getAdCallToAction());
        sponsoredLabel.setText(bigNativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        bigNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
    /**
     * Binds the small ad like showBigNativeAd but without body text or a media view. Only
     * unregisterView uses the parameter; the rest reads the bannerNativeAd field, which is the
     * same object when called from the load callback because that callback checks identity first.
     */
    public final void showBannerNativeAd(NativeAd fbNativeBannerAd)
    {
        fbNativeBannerAd.unregisterView();
        fbNativeBannerAdContainer = findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(HomeActivitynew_Josh.this);
        bannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_nomore, fbNativeBannerAdContainer, false);
        fbNativeBannerAdContainer.addView(bannerAdView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(HomeActivitynew_Josh.this, bannerNativeAd, fbNativeBannerAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = bannerAdView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = bannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = bannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = bannerAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = bannerAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(bannerNativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerNativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(bannerNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(bannerNativeAd.getAdCallToAction());
        sponsoredLabel.setText(bannerNativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // This overload takes an icon view and no media view.
        bannerNativeAd.registerViewForInteraction(bannerAdView, nativeAdIcon, clickableViews);
    }


}
