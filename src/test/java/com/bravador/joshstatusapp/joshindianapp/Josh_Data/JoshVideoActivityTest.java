/*
 * Drives the video grid screen under Robolectric with a loopback backend serving its thumbnails.
 * It checks which static list the grid shows, how clicks wait on AdGate's start, category and
 * language ads, the skip flags, offline handling, the downloads icon's interstitial and the
 * toolbar back button. setUp fills eleven static video lists with 20 to 30 items and four language
 * lists with 1 to 4 rows, so each list differs from every other in size. Helpers build the
 * activity fully (open) or only through onCreate (create), and idle drains the main looper so that
 * posted ad work runs.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.bravador.joshstatusapp.AppTestSupport.idleUntil;
import static com.bravador.joshstatusapp.AppTestSupport.setOnline;
import static com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh.*;
import static com.bravador.joshstatusapp.joshindianapp.Josh_Data.JoshStatusSplashActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravador.joshstatusapp.AppTestSupport;
import com.bravador.joshstatusapp.R;

import host.BackendStub;
import lib.status.video.app.adapter.VideoAdapter;
import lib.status.video.app.util.AdGate;
import video.status.app.core.model.LanguageItem;
import video.status.app.core.model.VideoItem;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * A fixed 360x640dp xxhdpi screen keeps the grid's visible cells and the 1000px scroll steps the
 * same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class JoshVideoActivityTest {

    public BackendStub backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        backend = BackendStub.startForApp(Paths.get("stubs/host/data/videos.json"));
        // Offline tests switch the connection off, so each test starts online.
        setOnline(true);
        // These ad fields and flags are static, so without this a loaded or shown ad would carry
        // over into the next test.
        AdGate.startAd = AdGate.categoryAd = AdGate.languageAd = Fb_IntertitialNothingMore_four.interstitialAd = null;
        Fb_IntertitialNothingMore_four.adShown = Fb_IntertitialNothingMore_four.adDismissed = false;
        // As the splash fills them: each list its own items, thumbnails on the backend (each URL its own).
        ArrayList<VideoItem>[] lists = new ArrayList[] {fullScreenVideoList, videoList2, videoList3, videoList4,
                videoList5, videoList6, videoList7, videoList9, videoList10, videoList11, videoList12};
        // List l gets 20 + l items, so fullScreenVideoList has 20 and videoList12 has 30. Item 5
        // of list 2, for example, gets thumbs/2.png?2.5, since 5 % 4 + 1 = 2.
        for (int l = 0; l < lists.length; l++) {
            lists[l].clear();
            for (int i = 0; i < 20 + l; i++) {
                lists[l].add(new VideoItem());
                lists[l].get(i).thumbUrl = backend.baseUrl() + "thumbs/" + (i % 4 + 1) + ".png?" + l + "." + i;
            }
        }
        ArrayList<LanguageItem>[] items = new ArrayList[] {itemList2, itemList3, itemList4, itemList9};
        // List l gets l + 1 rows, so itemList2, itemList3, itemList4 and itemList9 have 1, 2, 3
        // and 4 rows.
        for (int l = 0; l < items.length; l++) {
            items[l].clear();
            for (int i = 0; i <= l; i++) {
                items[l].add(new LanguageItem());
                items[l].get(i).title = "Row " + i;
            }
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    public static JoshVideoActivity open() {
        // setup() runs the activity through resume, unlike create() below.
        return Robolectric.buildActivity(JoshVideoActivity.class).setup().get();
    }

    /** Only onCreate, so nothing posted to the main looper has run yet. */
    public static JoshVideoActivity create() {
        return Robolectric.buildActivity(JoshVideoActivity.class).create().get();
    }

    public static void idle() {
        // Runs everything queued on the main looper, including callbacks posted by ads and clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** AdGate loads the ads it shows next. */
    public static void loadAds(JoshVideoActivity a) {
        // The callbacks are empty because only the side effect matters: after the idle all three
        // ads are loaded, so later clicks in a test go through a loaded ad.
        new AdGate(a, () -> {}).showStartAd();
        new AdGate(a, () -> {}).showCategoryAd();
        new AdGate(a, () -> {}).showLanguageAd();
        idle();
    }

    public static void assertShows(JoshVideoActivity a, ArrayList<VideoItem> list) {
        // The contents are compared as sets, so the adapter's order does not matter. The count
        // check catches extra or repeated items that a set comparison would hide.
        assertEquals(VISIBLE, a.mainLayout.getVisibility());
        assertEquals(GONE, a.noInternetLayout.getVisibility());
        assertEquals(list.size(), a.recyclerView.getAdapter().getItemCount());
        assertEquals(new HashSet<>(list), new HashSet<>(a.videoList));
    }

    @Test
    public void openingShowsFullScreenListAfterStartAd() {
        assertShows(open(), fullScreenVideoList);  // none loaded: at once, and one loads
        // With the start ad now loaded, stopping after onCreate leaves no adapter set. The list
        // shows only after idle runs the posted work.
        JoshVideoActivity a = create();
        assertNull(a.recyclerView.getAdapter());
        idle();
        assertShows(a, fullScreenVideoList);
    }

    @Test
    public void gridShowsThumbnailsGoesToTopAndAppendsAtEnd() throws Exception {
        JoshVideoActivity a = open();
        GridLayoutManager grid = (GridLayoutManager) a.recyclerView.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spans = grid.getSpanSizeLookup();
        // Joined into one string so a failure shows every value. The span count is 8: positions 0
        // and 1 take the full width, 6 and 7 take half, and 14 is full width again.
        assertEquals("8 8 4 4 8 8", grid.getSpanCount() + " " + spans.getSpanSize(0) + " " + spans.getSpanSize(1)
                + " " + spans.getSpanSize(6) + " " + spans.getSpanSize(7) + " " + spans.getSpanSize(14));
        ImageView cell = (ImageView) grid.findViewByPosition(0);
        // The cell's drawable arrives from the backend asynchronously, so the test polls until it
        // is set.
        assertTrue(idleUntil(() -> cell.getDrawable() != null));  // thumbs/N.png from the backend

        // Scrolling 1000px down shows the go-to-top layout. Clicking it scrolls back to position 0
        // and hides the layout again.
        a.recyclerView.scrollBy(0, 1000);
        assertEquals(VISIBLE, a.gotoTopLayout.getVisibility());
        a.gotoTopLayout.performClick();
        assertTrue(idleUntil(() -> grid.findFirstVisibleItemPosition() == 0));
        assertEquals(GONE, a.gotoTopLayout.getVisibility());

        int size = a.videoList.size();
        // Scrolls until the list grows, at most 10 times. Reaching the end appends a full second
        // copy, so 20 items become 40.
        for (int i = 0; i < 10 && a.videoList.size() == size; i++) {
            a.recyclerView.scrollBy(0, 1000);
            idle();
        }
        assertEquals(2 * size, a.recyclerView.getAdapter().getItemCount());
        assertTrue(grid.findLastVisibleItemPosition() >= size);
        for (int i = 0; i < a.recyclerView.getChildCount(); i++) {  // cells on screen follow the shuffle
            View shown = a.recyclerView.getChildAt(i);
            // Each visible cell's tag must equal the thumbnail URL at its adapter position, which
            // the query suffixes make unique.
            assertEquals(a.videoList.get(a.recyclerView.getChildAdapterPosition(shown)).thumbUrl, shown.getTag());
        }
    }

    @Test
    public void categoryButtonsReloadGridWithTheirListAfterCategoryAd() {
        JoshVideoActivity a = open();
        loadAds(a);
        // ids, titles and lists are parallel. For example, llCute goes with "Cute Video Status"
        // and videoList2.
        int[] ids = {R.id.llTrending, R.id.llRomantic, R.id.llCute, R.id.llEmotional, R.id.llSad, R.id.llHindi,
                R.id.llHeartBroken, R.id.llFunny, R.id.llGujarati, R.id.llWedding};
        String[] titles = ("Trending Video Status,Romantic Video Status,Cute Video Status,Emotional Video Status,"
                + "Sad Full Screen,Hindi Video Status,Heart Broken Status,Funny Video Status,Gujarati Video Status,"
                + "Wedding Video Status").split(",");
        ArrayList<VideoItem>[] lists = new ArrayList[] {videoList11, videoList9, videoList2, videoList3, videoList10,
                videoList7, videoList6, videoList4, videoList5, videoList12};
        for (int i = 0; i < ids.length; i++) {
            Object shown = a.recyclerView.getAdapter();
            a.findViewById(ids[i]).performClick();
            // Right after the click the grid still holds the old adapter. The clicked list shows
            // only after idle, because the category ad is loaded.
            assertSame(shown, a.recyclerView.getAdapter());
            idle();
            assertShows(a, lists[i]);
            assertEquals(titles[i], ((VideoAdapter) a.recyclerView.getAdapter()).title);
        }
    }

    @Test
    public void languageButtonsOpenLanguageScreenAfterLanguageAd() {
        JoshVideoActivity a = open();
        loadAds(a);
        int[] ids = {R.id.imgGujarati, R.id.imgHindi, R.id.imgEnglish, R.id.imgPunjabi};
        String[] names = {"Gujarati", "Hindi", "English", "Punjabi"};
        // The row counts are 2, 3, 1 and 4, all different, so the ListView count shows which list
        // the language screen received.
        ArrayList<?>[] lists = {itemList3, itemList4, itemList2, itemList9};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            // Nothing starts until idle runs. The started intent is then used to build
            // JoshanguageVideoActivity and check its title and rows.
            assertNull(shadowOf(a).getNextStartedActivity());
            idle();
            Intent intent = shadowOf(a).getNextStartedActivity();
            JoshanguageVideoActivity screen = Robolectric.buildActivity(JoshanguageVideoActivity.class, intent).setup().get();
            assertEquals(names[i], ((TextView) screen.findViewById(R.id.tvLanguage)).getText().toString());
            assertEquals(lists[i].size(), ((ListView) screen.findViewById(R.id.lvLanguage)).getCount());
        }
    }

    @Test
    public void skipFlagsBypassLoadedAds() {
        // Ads are loaded first, so the skip flags, not a missing ad, are why onCreate, the
        // category click and the language click all act at once. The final line shows the ads stay
        // loaded.
        loadAds(open());
        skipStartAd = skipCategoryAd = skipLanguageAd = true;
        JoshVideoActivity a = create();
        assertShows(a, fullScreenVideoList);
        a.findViewById(R.id.llCute).performClick();
        assertShows(a, videoList2);
        a.findViewById(R.id.imgEnglish).performClick();
        assertEquals("English", shadowOf(a).getNextStartedActivity().getStringExtra("language"));
        assertTrue(AdGate.startAd.isAdLoaded() && AdGate.categoryAd.isAdLoaded() && AdGate.languageAd.isAdLoaded());
    }

    @Test
    public void offlineShowsNoInternetAndButtonsOnlyToast() {
        JoshVideoActivity a = open();
        setOnline(false);
        // Offline, each button only shows a toast, two in all. The grid keeps its list and nothing
        // is started.
        a.findViewById(R.id.llTrending).performClick();
        a.findViewById(R.id.imgHindi).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertShows(a, fullScreenVideoList);
        assertNull(shadowOf(a).getNextStartedActivity());

        JoshVideoActivity b = open();
        // Retrying while still offline keeps the no-internet layout up and the main layout hidden.
        b.retryView.performClick();
        idle();
        assertEquals(GONE, b.mainLayout.getVisibility());
        assertEquals(VISIBLE, b.noInternetLayout.getVisibility());
    }

    /** Puts ll_nointernet up with retry holding list, then comes back online. */
    public static void offlineWith(JoshVideoActivity a, ArrayList<VideoItem> list) {
        // Order matters: setupVideoList sees the offline state and holds the list for retry. Going
        // online afterwards lets the next retry click reload instead of failing again.
        setOnline(false);
        a.setupVideoList(list);
        setOnline(true);
    }

    @Test
    public void retryReloadsAfterStartAdOrCategoryAdOrAtOnce() {
        JoshVideoActivity a = open();
        loadAds(a);
        offlineWith(a, videoList11);
        // With the start ad loaded and not skipped, retry waits for idle and then shows
        // fullScreenVideoList, not the held videoList11.
        a.retryView.performClick();
        assertEquals(VISIBLE, a.noInternetLayout.getVisibility());
        idle();
        assertShows(a, fullScreenVideoList);

        // With the start ad skipped, retry still waits for idle, this time for the category ad,
        // and then shows the held list.
        skipStartAd = true;
        offlineWith(a, videoList11);
        a.retryView.performClick();
        assertEquals(VISIBLE, a.noInternetLayout.getVisibility());
        idle();
        assertShows(a, videoList11);

        // With both skipped, retry reloads the held list at once, with no idle.
        skipCategoryAd = true;
        offlineWith(a, videoList9);
        a.retryView.performClick();
        assertShows(a, videoList9);
    }

    /** Waits for the downloads icon's timer thread to start a screen; returns its class name. */
    public static String nextStarted() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The screen is started from a timer thread, so the test polls with idleUntil instead of
        // draining the main looper once.
        assertTrue(idleUntil(() -> app.peekNextStartedActivity() != null));
        return app.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void downloadsIconOpensDownloadsAfterInterstitial() throws Exception {
        View icon = open().findViewById(R.id.imgDownloaded);
        icon.performClick();  // none loaded: opens at once, and one loads
        assertEquals(DownloadedJosh.class.getName(), nextStarted());
        // The first click loaded the interstitial, so the second click shows it instead of opening
        // the screen directly.
        assertTrue(Fb_IntertitialNothingMore_four.interstitialAd.isAdLoaded());

        icon.performClick();  // shown: opens once the dismissal reaches the main looper
        Thread.sleep(100);
        // After 100ms nothing has started yet. The screen opens only after the dismissal, which
        // nextStarted waits for.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(DownloadedJosh.class.getName(), nextStarted());
    }

    @Test
    public void toolbarBackClosesWithSlideTransition() {
        JoshVideoActivity a = open();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The toolbar's navigation button has no id here, so the loop clicks every ImageButton
        // child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();  // the navigation (back) button
            }
        }
        // Back finishes the screen and sets slide_in_right and slide_out_right as its transition.
        assertTrue(a.isFinishing());
        assertEquals(R.anim.slide_in_right, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_right, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }
}
