/*
 * Shows a grid of status videos with a row of language buttons, which open
 * JoshanguageVideoActivity, and a row of category buttons, which reload this same grid from lists
 * held statically by JoshStatusSplashActivity. Most actions check the network first. They then act
 * at once when the matching videoAppControllerJosh skip flag is set, or else run the same action
 * from an AdGate callback after its ad. setupVideoList builds the layout manager, scroll
 * listeners, retry listener and a fresh adapter, then hands off to showVideos, which fills
 * videoList and attaches the adapter; later load-more events call showVideos again in append mode.
 * The toolbar's downloads icon shows a loaded interstitial, and a polling timer opens
 * DownloadedJosh once it is dismissed or at once when no ad was shown.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.joshstatusapp.R;
import com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;

import lib.status.video.app.adapter.VideoAdapter;
import lib.status.video.app.ads.InterstitialLoadListener;
import lib.status.video.app.util.AdGate;
import lib.status.video.app.util.AdGate.AdGateCallback;
import lib.status.video.app.util.GridScrollListener;

import video.status.app.core.model.VideoItem;
import video.status.app.core.network.ConnectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is itself the click listener for all fourteen language and category views, and
 * onClick tells them apart by view id.
 */
public class JoshVideoActivity extends AppCompatActivity implements OnClickListener{

    ////////////// Pagination ////////////
    public RecyclerView recyclerView;
    /**
     * Rebuilt on every setupVideoList call with the categoryTitle current at that moment.
     * showVideos either attaches it or notifies it, so it must exist before showVideos runs.
     */
    public VideoAdapter videoAdapter;
    /**
     * This list is handed to each new adapter. showVideos clears it for a fresh load, appends to
     * it, and reshuffles it in place.
     */
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    /**
     * Visible while the first visible grid position is not 0; a tap smooth-scrolls back to
     * position 0.
     */
    public LinearLayout gotoTopLayout;
    public LinearLayout mainLayout;
    /**
     * Lives in the no-internet view; setupVideoList gives it a RetryClickListener bound to the
     * collection that call loaded.
     */
    public TextView retryView;
    /**
     * Swapped with mainLayout: both branches of showVideos leave one of the two visible and the
     * other gone.
     */
    public LinearLayout noInternetLayout;
    /**
     * Read only when setupVideoList creates the adapter. The default covers the first load from
     * onCreate, and each category tap overwrites it before its list loads.
     */
    public String categoryTitle = "Josh Video Status";

    public TextView gujaratiLabel;
    public TextView hindiLabel;
    public TextView englishLabel;
    public TextView punjabiLabel;



    //////////// Category buttons ////////////////
    public LinearLayout trendingLayout;
    public LinearLayout romanticLayout;
    public LinearLayout cuteLayout;
    public LinearLayout emotionalLayout;
    public LinearLayout sadLayout;
    public LinearLayout hindiLayout;
    public LinearLayout heartBrokenLayout;
    public LinearLayout funnyLayout;
    public LinearLayout gujaratiLayout;
    public LinearLayout weddingLayout;

    public LinearLayout languageLayout;
    public LinearLayout categoryLayout;

    /**
     * Reused by every language tap and assigned just before startActivity, inside the ad callback
     * when a gate is used.
     */
    public Intent intent;
    /**
     * Alias of this, used where anonymous classes and RetryClickListener need the Activity.
     */
    public Activity activity;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.josh_watch_video);
        this.activity = this;

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Routing the arrow through onBackPressed gives the toolbar and the system back the same
        // slide-out animation.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The downloads icon is looked up inside the toolbar view, not the activity layout.
        ImageView imgDownloaded = toolbar.findViewById(R.id.imgDownloaded);

        imgDownloaded.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A shown ad's poll is still waiting for its dismissal, so this tap is ignored.
                if (Fb_IntertitialNothingMore_four.adShown) {
                    return;
                }
                Fb_IntertitialNothingMore_four.adShown = false;

                // An ad is shown only when it is already loaded. Otherwise a load starts and
                // adShown stays false, which makes the timer below open the downloads screen on
                // its first run.
                if(Fb_IntertitialNothingMore_four.interstitialAd!=null && Fb_IntertitialNothingMore_four.interstitialAd.isAdLoaded()) {

                    Fb_IntertitialNothingMore_four.interstitialAd.show();

                    // The flags are set after show() so the timer waits for the dismissal. The
                    // same ad object is then asked to load again, with an InterstitialLoadListener
                    // tied to this activity.
                    Fb_IntertitialNothingMore_four.adShown = true;
                    Fb_IntertitialNothingMore_four.adDismissed = false;
                    InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener(activity);
                    Fb_IntertitialNothingMore_four.interstitialAd.loadAd(Fb_IntertitialNothingMore_four.interstitialAd.buildLoadAdConfig().withAdListener(interstitialLoadListener).build());
                }
                else
                {
                    Fb_IntertitialNothingMore_four.loadInterstitial(activity);
                }


                // Polls the ad state and opens the downloads screen once the shown ad is dismissed
                final Timer timer = new Timer();
                // Runs on the Timer's own thread with no initial delay and a 3 ms period. With
                // adShown false, the first run resets both flags, cancels and navigates. With
                // adShown true, it keeps firing until adDismissed turns true.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (Fb_IntertitialNothingMore_four.adShown) {
                            if (Fb_IntertitialNothingMore_four.adDismissed) {
                                Fb_IntertitialNothingMore_four.adDismissed = false;
                                Fb_IntertitialNothingMore_four.adShown = false;
                                // Cancelling before navigating stops later ticks; this task ends
                                // after the current run.
                                timer.cancel();
                                ConnectionUtil.openActivity(activity, DownloadedJosh.class);
                            }
                        } else {

                            Fb_IntertitialNothingMore_four.adDismissed = false;
                            Fb_IntertitialNothingMore_four.adShown = false;
                            timer.cancel();
                            ConnectionUtil.openActivity(activity, DownloadedJosh.class);
                        }
                    }
                }, 0, 3);

            }
        });


        // Both containers must be assigned before resizeButtons, which walks their children.
        languageLayout = findViewById(R.id.llLanguage);
        categoryLayout = findViewById(R.id.llCategory);

        gujaratiLabel = findViewById(R.id.imgGujarati);
        hindiLabel = findViewById(R.id.imgHindi);
        englishLabel = findViewById(R.id.imgEnglish);
        punjabiLabel = findViewById(R.id.imgPunjabi);

        trendingLayout = findViewById(R.id.llTrending);
        romanticLayout = findViewById(R.id.llRomantic);
        cuteLayout = findViewById(R.id.llCute);
        emotionalLayout = findViewById(R.id.llEmotional);
        sadLayout = findViewById(R.id.llSad);
        hindiLayout = findViewById(R.id.llHindi);
        heartBrokenLayout = findViewById(R.id.llHeartBroken);
        funnyLayout = findViewById(R.id.llFunny);
        gujaratiLayout = findViewById(R.id.llGujarati);
        weddingLayout = findViewById(R.id.llWedding);

        // Widths are set before listeners are attached and before the first layout pass.
        resizeButtons();

        gujaratiLabel.setOnClickListener(this);
        hindiLabel.setOnClickListener(this);
        englishLabel.setOnClickListener(this);
        punjabiLabel.setOnClickListener(this);

        trendingLayout.setOnClickListener(this);
        romanticLayout.setOnClickListener(this);
        cuteLayout.setOnClickListener(this);
        emotionalLayout.setOnClickListener(this);
        sadLayout.setOnClickListener(this);
        hindiLayout.setOnClickListener(this);
        heartBrokenLayout.setOnClickListener(this);
        funnyLayout.setOnClickListener(this);
        gujaratiLayout.setOnClickListener(this);
        weddingLayout.setOnClickListener(this);

        // These views are used by setupVideoList and showVideos, so they must be found before any
        // list is loaded below.
        recyclerView = findViewById(R.id.recyclarView);
        mainLayout = findViewById(R.id.ll_mainlinear);
        noInternetLayout = findViewById(R.id.ll_nointernet);
        retryView = findViewById(R.id.retry);
        gotoTopLayout = findViewById(R.id.ll_gototop);

        // With skipStartAd, the splash list loads at once. When offline, it still goes through
        // setupVideoList so the retry view gets its listener and an adapter exists, and then the
        // no-internet view is shown. Otherwise the list loads only after the start ad gate
        // completes.
        if (videoAppControllerJosh.skipStartAd) {
            setupVideoList(JoshStatusSplashActivity.fullScreenVideoList);
        } else if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
            setupVideoList(JoshStatusSplashActivity.fullScreenVideoList);
            this.mainLayout.setVisibility(View.GONE);
            this.noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            // An exception from building or showing the gate is caught and ignored, and in that
            // case setupVideoList is not reached from here.
            try {
                new AdGate(JoshVideoActivity.this, new AdGateCallback() {
                    public void onComplete() {
                        setupVideoList(JoshStatusSplashActivity.fullScreenVideoList);
                    }
                }).showStartAd();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The dispatcher runs any registered back callback or else the default back handling; the
        // slide-to-right exit animation is applied after it.
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    /**
     * Sizes the two rows from the display width. Each ImageView child of languageLayout gets a
     * third, and each LinearLayout child of categoryLayout gets a fifth; a 1080 px width gives 360
     * and 216. Other child types keep their widths. The LayoutParams objects are edited in place.
     */
    public void resizeButtons(){

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        for (int i = 0; i < languageLayout.getChildCount(); i++){
            View v = languageLayout.getChildAt(i);
            if (v instanceof ImageView) {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // Integer division drops the remainder: 1000 px gives 333 per language item and
                // 200 per category item.
                params.width = width/3;
            }
        }

        for (int i = 0; i < categoryLayout.getChildCount(); i++){
            View v = categoryLayout.getChildAt(i);
            if (v instanceof LinearLayout) {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                params.width = width/5;
            }
        }

    }

    /**
     * Each case toasts and stops when offline. Language cases start JoshanguageVideoActivity with
     * a splash list under "list" and the language name under "language". Category cases set
     * categoryTitle and reload this grid. When the skip flag is false, the same action runs from
     * the gate's onComplete instead.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            // Language labels map to splash lists as follows: Gujarati itemList3, Hindi itemList4,
            // English itemList2, Punjabi itemList9.
            case R.id.imgGujarati:
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipLanguageAd) {
                    intent = new Intent(activity, JoshanguageVideoActivity.class);
                    intent.putExtra("list", JoshStatusSplashActivity.itemList3);
                    intent.putExtra("language", "Gujarati");
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    // The gate variant rebuilds the intent inside onComplete, so the new screen
                    // starts only after the language ad flow finishes.
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            intent = new Intent(activity, JoshanguageVideoActivity.class);
                            intent.putExtra("list", JoshStatusSplashActivity.itemList3);
                            intent.putExtra("language", "Gujarati");
                            startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        }
                    }).showLanguageAd();
                }
                break;

            // Same flow as Gujarati, with itemList4 and the name "Hindi".
            case R.id.imgHindi:
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipLanguageAd) {
                    intent = new Intent(activity, JoshanguageVideoActivity.class);
                    intent.putExtra("list", JoshStatusSplashActivity.itemList4);
                    intent.putExtra("language", "Hindi");
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            intent = new Intent(activity, JoshanguageVideoActivity.class);
                            intent.putExtra("list", JoshStatusSplashActivity.itemList4);
                            intent.putExtra("language", "Hindi");
                            startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        }
                    }).showLanguageAd();
                }
                break;

            // Same flow, with itemList2 and the name "English".
            case R.id.imgEnglish:
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipLanguageAd) {
                    intent = new Intent(activity, JoshanguageVideoActivity.class);
                    intent.putExtra("list", JoshStatusSplashActivity.itemList2);
                    intent.putExtra("language", "English");
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            intent = new Intent(activity, JoshanguageVideoActivity.class);
                            intent.putExtra("list", JoshStatusSplashActivity.itemList2);
                            intent.putExtra("language", "English");
                            startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        }
                    }).showLanguageAd();
                }
                break;

            // Same flow, with itemList9 and the name "Punjabi".
            case R.id.imgPunjabi:
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipLanguageAd) {
                    intent = new Intent(activity, JoshanguageVideoActivity.class);
                    intent.putExtra("list", JoshStatusSplashActivity.itemList9);
                    intent.putExtra("language", "Punjabi");
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            intent = new Intent(activity, JoshanguageVideoActivity.class);
                            intent.putExtra("list", JoshStatusSplashActivity.itemList9);
                            intent.putExtra("language", "Punjabi");
                            startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        }
                    }).showLanguageAd();
                }
                break;

            // Category views map to splash lists as follows: Trending videoList11, Romantic
            // videoList9, Cute videoList2, Emotional videoList3, Sad videoList10, Hindi
            // videoList7, Heart Broken videoList6, Funny videoList4, Gujarati videoList5, Wedding
            // videoList12.
            case R.id.llTrending:
                // The title is assigned before the network check, so it changes even when offline.
                // It reaches an adapter only when setupVideoList next runs.
                categoryTitle = "Trending Video Status";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    // setupVideoList replaces the grid's contents rather than appending, and it
                    // rebinds the retry view to this list.
                    setupVideoList(JoshStatusSplashActivity.videoList11);
                } else {
                    // With the gate, the grid keeps its old contents until the category ad flow
                    // calls onComplete.
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList11);
                        }
                    }).showCategoryAd();
                }
                break;

            case R.id.llRomantic:
                categoryTitle = "Romantic Video Status";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    setupVideoList(JoshStatusSplashActivity.videoList9);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList9);
                        }
                    }).showCategoryAd();
                }
                break;

            case R.id.llCute:
                categoryTitle = "Cute Video Status";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    setupVideoList(JoshStatusSplashActivity.videoList2);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList2);
                        }
                    }).showCategoryAd();
                }
                break;

            case R.id.llEmotional:
                categoryTitle = "Emotional Video Status";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    setupVideoList(JoshStatusSplashActivity.videoList3);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList3);
                        }
                    }).showCategoryAd();
                }
                break;

            case R.id.llSad:
                categoryTitle = "Sad Full Screen";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    setupVideoList(JoshStatusSplashActivity.videoList10);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList10);
                        }
                    }).showCategoryAd();
                }
                break;

            // This category reloads this grid with videoList7, whereas the Hindi language label
            // opens a new screen with itemList4.
            case R.id.llHindi:
                categoryTitle = "Hindi Video Status";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    setupVideoList(JoshStatusSplashActivity.videoList7);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList7);
                        }
                    }).showCategoryAd();
                }
                break;

            case R.id.llHeartBroken:
                categoryTitle = "Heart Broken Status";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    setupVideoList(JoshStatusSplashActivity.videoList6);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList6);
                        }
                    }).showCategoryAd();
                }
                break;

            case R.id.llFunny:
                categoryTitle = "Funny Video Status";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    setupVideoList(JoshStatusSplashActivity.videoList4);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList4);
                        }
                    }).showCategoryAd();
                }
                break;

            // This category reloads this grid with videoList5, whereas the Gujarati language label
            // opens a new screen with itemList3.
            case R.id.llGujarati:
                categoryTitle = "Gujarati Video Status";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    setupVideoList(JoshStatusSplashActivity.videoList5);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList5);
                        }
                    }).showCategoryAd();
                }
                break;

            case R.id.llWedding:
                categoryTitle = "Wedding Video Status";
                if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                else if (videoAppControllerJosh.skipCategoryAd) {
                    setupVideoList(JoshStatusSplashActivity.videoList12);
                } else {
                    new AdGate(activity, new AdGateCallback() {
                        public void onComplete() {
                            setupVideoList(JoshStatusSplashActivity.videoList12);
                        }
                    }).showCategoryAd();
                }
                break;

        }

    }

    /**
     * Video activity page loading
     */
    @SuppressLint("WrongConstant")
    public void setupVideoList(Collection<?extends VideoItem> videos) {

        // With 8 spans per row, positions 0, 7, 14 and so on take all 8 spans, and the others take
        // 4. Positions 1 to 6 therefore fill three rows of two before 7 sits alone: 0 | 1 2 | 3 4
        // | 5 6 | 7 | 8 9 ...
        final GridLayoutManager layoutManager = new GridLayoutManager(activity,8);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every seventh item spans the whole line
                if (position%7==0){
                    return 8;
                }
                // The rest take half of the line
                return 4;
            }
        });
        // A new manager is made on every call, and both scroll listeners below read their
        // positions from it.
        recyclerView.setLayoutManager(layoutManager);

        // Each call replaces the listener of the earlier call. The go-to-top bar follows
        // layoutManager.findFirstVisibleItemPosition() on every scroll.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @SuppressLint("WrongConstant")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    gotoTopLayout.setVisibility(View.VISIBLE);
                } else {
                    gotoTopLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        // The deprecated setOnScrollListener slot is separate from the addOnScrollListener list,
        // so clearOnScrollListeners leaves it alone and each set replaces the previous one.
        recyclerView.setOnScrollListener(new GridScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The page number is ignored and videoList is appended to itself. ArrayList.addAll
                // copies its argument first, so each load-more doubles the list, from 20 items to
                // 40, and then the whole list is reshuffled.
                showVideos(videoList, true);
            }
        });

        gotoTopLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Scrolling back to position 0 makes findFirstVisibleItemPosition return 0, so the
                // scroll listener then hides this bar.
                recyclerView.smoothScrollToPosition(0);
            }
        });

        recyclerView.setOnScrollListener(new GridScrollListener(layoutManager){
            @Override
            public void onLoadMore(int page) {
                showVideos(videoList, true);
            }
        });

        // Binds retry to this call's collection. RetryClickListener reloads that collection,
        // except on its start-ad path, which uses fullScreenVideoList.
        retryView.setOnClickListener(new RetryClickListener(this, videos));

        // Must be created before showVideos, which attaches it on a fresh load. It receives the
        // categoryTitle set by the tap that led here.
        videoAdapter = new VideoAdapter(this.activity, this.videoList, categoryTitle);
        showVideos(videos, false);
    }

    /**
     * Appending videos list items
     */
    @SuppressLint("WrongConstant")
    public void showVideos(Collection<?extends VideoItem> videos, boolean isPagination) {
        // When offline, the method switches to the no-internet view and returns before the list is
        // touched, so neither a fresh load nor an append happens.
        if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
            this.mainLayout.setVisibility(View.GONE);
            this.noInternetLayout.setVisibility(View.VISIBLE);
            return;
        }

        this.mainLayout.setVisibility(View.VISIBLE);
        this.noInternetLayout.setVisibility(View.GONE);

        // A fresh load clears first, so the grid shows only the given collection; an append keeps
        // the existing items.
        if (!isPagination) {
            this.videoList.clear();
        }

        this.videoList.addAll(videos);
        // The whole list is shuffled, including items already on screen during an append, so the
        // order changes on every load.
        Collections.shuffle(this.videoList);

        // An append only notifies the adapter already attached. A fresh load attaches this
        // videoAdapter, replacing any adapter from an earlier setupVideoList.
        if (isPagination) {
            this.videoAdapter.notifyDataSetChanged();
            return;
        }
        recyclerView.setAdapter(this.videoAdapter);
    }
}
