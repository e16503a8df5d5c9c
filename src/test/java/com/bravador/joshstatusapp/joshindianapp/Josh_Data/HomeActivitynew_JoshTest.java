/*
 * Exercises the home screen under Robolectric, online by default. It covers the two native ads,
 * the offline dialog and its connectivity broadcasts, the Start button's interstitial, and the
 * policy, rate and back actions. setUp resets both the app's shared state and the home screen's
 * own statics, so no test depends on what an earlier one left.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import static com.bravador.joshstatusapp.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravador.joshstatusapp.AppTestSupport;
import com.bravador.joshstatusapp.R;
import com.facebook.ads.AdOptionsView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeActivitynew_JoshTest {

    public Application app;
    public ShadowApplication shadowApp;

    @Before
    public void setUp() {
        AppTestSupport.resetApp();
        AppTestSupport.setOnline(true);
        // Clearing the interstitial and both flags means the Start test begins with no ad loaded
        // and nothing marked shown or closed.
        Fb_IntertitialNothingMore_One.interstitialAd = null;
        Fb_IntertitialNothingMore_One.adShown = false;
        Fb_IntertitialNothingMore_One.adClosed = false;
        // The offline dialog and the offline flag are statics of the home screen. Clearing them
        // lets the offline test assert on the dialog that its own run creates.
        HomeActivitynew_Josh.noInternetDialog = null;
        HomeActivitynew_Josh.isOffline = false;
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
    }

    public HomeActivitynew_Josh startHome() {
        HomeActivitynew_Josh home = Robolectric.buildActivity(HomeActivitynew_Josh.class).setup().get();
        // Idling runs the work the activity posted to the main looper during setup before the test
        // looks at its views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Clicks the layout's button with that word, so its android:onClick handler runs. */
    public static void click(Activity activity, String text) {
        // findViewsWithText matches by case-insensitive containment, so the first match in tree
        // order must be the intended button. With no match, get(0) throws.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    public static void assertAdShown(ViewGroup container, String placementId) {
        // The container must hold exactly one ad view. Title and social context must both equal
        // the placement ID, which is how the test tells the big and banner ads apart.
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertEquals(placementId, ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(placementId, ((TextView) ad.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals("Sponsored", ((TextView) ad.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void bothNativeAdsRenderAndStaleLoadIsIgnored() {
        HomeActivitynew_Josh home = startHome();
        ViewGroup big = home.findViewById(R.id.native_ad_container);
        ViewGroup choices = home.findViewById(R.id.ad_choices_container);

        // After start-up each container shows its own placement's ad, and the choices container
        // holds one AdOptionsView bound to the banner ad.
        assertAdShown(big, "native_home_big");
        assertAdShown(home.findViewById(R.id.native_ad_containerbanner), "native_home_banner");
        assertEquals(1, choices.getChildCount());
        assertSame(home.bannerNativeAd, ((AdOptionsView) choices.getChildAt(0)).nativeAd);

        // The first of two loads reports after the second replaced it: only the second renders.
        home.loadBigNativeAd();
        home.loadBigNativeAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The count goes from one child to two, so only one of the two loads added a view. The
        // choices container still holds a single AdOptionsView, now bound to the latest big ad.
        assertEquals(2, big.getChildCount());
        assertEquals(1, choices.getChildCount());
        assertSame(home.bigNativeAd, ((AdOptionsView) choices.getChildAt(0)).nativeAd);
    }

    @Test
    public void offlineDialogStaysUntilConnectionIsBack() {
        // setOnline(false) sets only the active network. The per-type entries below report no
        // connection too, so a lookup by mobile or Wi-Fi type also finds none.
        AppTestSupport.setOnline(false);
        // A device with no mobile radio, its Wi-Fi switched off.
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(HomeActivitynew_Josh.noInternetDialog, dialog);
        assertTrue(dialog.isShowing());

        // Back leaves the dialog up, so it cannot be dismissed while the device is offline.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Tapping img_views opens the system wireless settings, and the dialog is still showing
        // after the next broadcast.
        dialog.findViewById(R.id.img_views).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowApp.getNextStartedActivity().getAction());

        // A connectivity broadcast while still offline keeps the dialog up and isOffline set. Only
        // a broadcast after the network is back closes the dialog and clears the flag.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertTrue(HomeActivitynew_Josh.isOffline);

        AppTestSupport.setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(HomeActivitynew_Josh.isOffline);
    }

    @Test
    public void startOpensVideosAtOnceOrAfterTheShownAdIsDismissed() throws Exception {
        HomeActivitynew_Josh home = startHome();

        // No interstitial yet: one starts loading and the video screen opens at once.
        click(home, "Start");
        // The Start timer runs on its own thread, so idleUntil polls until the started activity
        // appears.
        assertTrue(idleUntil(() -> shadowApp.peekNextStartedActivity() != null));
        assertEquals(JoshVideoActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        // The first press left an interstitial loaded, so the second press takes the branch that
        // shows the ad.
        assertTrue(Fb_IntertitialNothingMore_One.interstitialAd.isAdLoaded());

        // Now one is loaded: it is shown, and the video screen waits for its dismissal.
        click(home, "Start");
        assertTrue(Fb_IntertitialNothingMore_One.adShown);
        // Nothing has started during the pause, so the video screen is waiting on the ad rather
        // than opening at once.
        Thread.sleep(100);
        assertNull(shadowApp.peekNextStartedActivity());
        // Waiting again covers both the ad's dismissal and the timer noticing the flag.
        assertTrue(idleUntil(() -> shadowApp.peekNextStartedActivity() != null));
        assertEquals(JoshVideoActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareRateAndBack() {
        HomeActivitynew_Josh home = startHome();

        click(home, "Privacy Policy");
        assertEquals(JoshVideoStatusPolicyAct.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

        // Only unresolved intents fail: with no store app, rate falls back to the web page.
        shadowApp.checkActivities(true);
        Uri market = Uri.parse("market://details?id=com.bravador.joshstatusapp");
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.bravador.joshstatusapp");
        // Only the web URI resolves at first, so rate must open the web page. Once the market URI
        // resolves too, rate opens the store instead.
        handles(web);
        click(home, "Rate");
        assertEquals(web, shadowApp.getNextStartedActivity().getData());
        handles(market);
        click(home, "Rate");
        assertEquals(market, shadowApp.getNextStartedActivity().getData());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    public void handles(Uri uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer." + uri.getScheme();
        info.activityInfo.name = "Viewer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), info);
    }
}
