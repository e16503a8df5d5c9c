/*
 * Runs the splash screen: it initializes the ad SDK, builds the Retrofit client once, stores an
 * API service in a static field, and then fetches the full-screen video list in the background.
 * The start button stays hidden until storage permissions are granted. Tapping it opens the home
 * screen and finishes this one when online, or shows a no-internet dialog otherwise. The video and
 * language lists and the API paths are public static, so they outlive this activity. Only the
 * full-screen list is filled here; each successful fetch replaces its contents and then sets a
 * controller flag.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.bravador.joshstatusapp.R;
import com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.nabinbhandari.android.permissions.Permissions;

import app.permissions.PermissionHandler;

import video.status.app.core.model.LanguageItem;
import video.status.app.core.model.VideoItem;
import video.status.app.core.network.ConnectionUtil;
import video.status.app.core.network.RetrofitClient;
import video.status.app.core.network.VideoApiService;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

public class JoshStatusSplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate before any dialog can be built; showNoInternetDialog uses it as the dialog's
     * context.
     */
    public Activity activity;
    public Button startButton;

    /**
     * Null until the first onCreate; it is created on each launch from the shared Retrofit
     * instance.
     */
    public static VideoApiService apiService;
    public static ArrayList<VideoItem> videoList1 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList2 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList3 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList4 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList5 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList6 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList7 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList8 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList9 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList10 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList11 = new ArrayList<>();
    public static ArrayList<VideoItem> videoList12 = new ArrayList<>();

    /**
     * Passed as the path argument of fetchVideos in loadFullScreenVideos.
     */
    public static String mainApiPath = "/video_admin/api2.php";
    public static ArrayList<LanguageItem> itemList1 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList2 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList3 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList4 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList5 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList6 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList7 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList8 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList9 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList10 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList11 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList12 = new ArrayList<>();
    public static ArrayList<LanguageItem> itemList13 = new ArrayList<>();
    /**
     * The list object stays the same and is cleared and refilled, so holders of a reference see
     * the new entries.
     */
    public static ArrayList<VideoItem> fullScreenVideoList = new ArrayList<>();
    /**
     * The space in the folder name is written as %20 in the path.
     */
    public static String verticalVideosApiPath = "/video_admin/video/Vertical%20Video%20Status/api.php";
    public static String languageVideosApiPath = "/video_admin/video/Language/api.php";

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Must be assigned before loadFullScreenVideos runs, because that call can reach
        // showNoInternetDialog, which builds its dialog on this field.
        activity = this;

        // Built only while the shared static is null, so later launches reuse it with its first
        // base URL and Gson converter.
        if (RetrofitClient.retrofit == null) {
            RetrofitClient.retrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl("https://videostatus.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        apiService = RetrofitClient.retrofit.create(VideoApiService.class);
        // A VM policy with no detections enabled replaces whatever policy was active, so no VM
        // violations are reported.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The fetch is queued before the button is set up; its result arrives later on a callback,
        // independent of the permission flow.
        loadFullScreenVideos();

        startButton = findViewById(R.id.btnGetStart);
        startButton.setVisibility(View.GONE);

        Animation animation = AnimationUtils.loadAnimation(videoAppControllerJosh.getInstance(), R.anim.bounce_click_continue);
        startButton.startAnimation(animation);

        startButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Connectivity is checked on each tap, so a user who was offline at launch
                        // can retry after reconnecting.
                        if (!ConnectionUtil.isNetworkConnected(getApplicationContext())) {
                            showNoInternetDialog();
                        }
                        else {
                            // Each branch opens HomeActivitynew_Josh and finishes, so the stored
                            // UserData keys do not change where the user goes; finishing removes
                            // the splash from the back stack.
                            if (!ConnectionUtil.getPreferences("UserData").contains("mobile")) {
                                ConnectionUtil.openActivity(activity, HomeActivitynew_Josh.class);
                                finish();
                            } else if (ConnectionUtil.getPreferences("UserData").contains("name")) {

                                ConnectionUtil.openActivity(activity, HomeActivitynew_Josh.class);
                                finish();

                            } else {
                                ConnectionUtil.openActivity(activity, HomeActivitynew_Josh.class);
                                finish();
                            }
                        }

                    }
                }
        );

        // Titles for the library's rationale and settings dialogs; the rationale text itself is
        // the third argument of check.
        Permissions.Options permissionDialogConfig = new Permissions.Options();
        permissionDialogConfig.settingsDialogTitle = "Warning!";
        permissionDialogConfig.rationaleDialogTitle = "Info";
        // Only onGranted is overridden below, so nothing in this file reacts to a denial.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // The start button only appears once storage access is granted
        Permissions.check(this, permissions, "storage permissions are required because...", permissionDialogConfig, new PermissionHandler() {
            @Override
            public void onGranted() {
                startButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requests the full-screen list only when connected; offline it shows the dialog instead and
     * queues nothing.
     */
    public void loadFullScreenVideos() {

        if (ConnectionUtil.isNetworkConnected(getApplicationContext())) {

            apiService.fetchVideos(mainApiPath, "Full_Screen_Video_Status", "string").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for unsuccessful responses; returning here
                        // leaves the list and the loaded flag as they were.
                        if (response.body() == null) {
                            return;
                        }

                        // The body can be read only once; an IOException while reading lands in
                        // the catch below.
                        JSONObject jsonResponse = new JSONObject(response.body().string());
                        System.out.println("fullScreen...."+  jsonResponse);

                        // The response must hold a data array; a missing key throws JSONException
                        // before the list is cleared.
                        JSONArray data =jsonResponse.getJSONArray("data");

                        // The list is cleared first, so each successful fetch replaces the
                        // earlier entries.
                        fullScreenVideoList.clear();
                        for(int i=0;i<data.length();i++)
                        {
                            JSONObject obj =data.getJSONObject(i);
                            // Every element must have id, videourl, thumburl and videosize, or the
                            // getter throws. Example: with three entries where the second lacks
                            // thumburl, the list keeps only the first and the flag is not set.
                            int id = obj.getInt("id");
                            String videourl =obj.getString("videourl");
                            String thumburl =obj.getString("thumburl");
                            String videosize =obj.getString("videosize");

                            VideoItem item = new VideoItem();
                            item.videoUrl = videourl;
                            item.thumbUrl = thumburl;
                            fullScreenVideoList.add(item);
                        }


                        // Set only after the whole array has been parsed, so a true value means
                        // this fetch completed.
                        videoAppControllerJosh.fullScreenVideosLoaded = true;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }

            });
        } else
        {
            showNoInternetDialog();
        }
    }

    /**
     * Creates a new dialog on every call; it is not cancelable, so in this code only its OK button
     * closes it.
     */
    public void showNoInternetDialog()
    {

        Dialog dialog = new Dialog(activity, R.style.PopupDialog);
        dialog.setContentView(R.layout.josh_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setCancelable(false);
        dialog.show();

        Button btnOk = dialog.findViewById(R.id.btnOk);
        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
        // This text replaces whatever the layout sets for the description.
        tvDescription.setText("Please Check Your Internet Connection!");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so default back handling does not finish this
        // activity here; the slide transition is applied after the handler runs.
        BackPressHandler.handle();

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
