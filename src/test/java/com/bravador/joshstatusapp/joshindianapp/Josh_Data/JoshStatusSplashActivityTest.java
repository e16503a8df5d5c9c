/*
 * Drives the splash screen under Robolectric against a loopback HTTP backend read from a JSON data
 * file. It checks what the splash fetches into the static full-screen video list, what it does
 * offline, the storage permission flow through PermissionsActivity, and its start and back
 * buttons. Fetch results live in static fields (fullScreenVideoList,
 * videoAppControllerJosh.fullScreenVideosLoaded) that outlive each activity, so tests wait on them
 * with idleUntil instead of asserting right after setup. Permission tests call askForStorage
 * first, which opens the prompt activity, and then answer, which delivers that prompt's result.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import static com.bravador.joshstatusapp.AppTestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravador.joshstatusapp.AppTestSupport;
import com.bravador.joshstatusapp.R;
import com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import host.BackendStub;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoshStatusSplashActivityTest {

    /**
     * Both storage permissions, read first and write second. answer() pairs its int results with
     * these names by index, so (GRANTED, DENIED) means read granted and write denied.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Replaced in the middle of the missing-field test, so tearDown stops whichever server is
     * current at the end.
     */
    public BackendStub backend;
    public Application app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        // startForApp also points the app's Retrofit at this server, so it must run before any
        // activity is built or the splash would not reach it. Each test gets a new server on a
        // free loopback port.
        backend = BackendStub.startForApp(Paths.get("stubs/host/data/videos.json"));
        // Used to grant permissions and to read the activities the splash starts.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Without this the HttpServer keeps its port and thread after the test ends.
        backend.stop();
    }

    @Test
    public void splashFetchesFullScreenVideos() throws Exception {
        // setup() runs the activity through resume, but the fetch is not complete when it returns,
        // so the test waits on the loaded flag before reading the list.
        Robolectric.buildActivity(JoshStatusSplashActivity.class).setup();

        assertTrue(idleUntil(() -> videoAppControllerJosh.fullScreenVideosLoaded));
        assertEquals(4, JoshStatusSplashActivity.fullScreenVideoList.size());
        // The expected URLs start with baseUrl because BackendStub replaces "{base}" in the data
        // file with its own address before answering.
        assertEquals(backend.baseUrl() + "videos/1.mp4", JoshStatusSplashActivity.fullScreenVideoList.get(0).videoUrl);
        assertEquals(backend.baseUrl() + "thumbs/4.png", JoshStatusSplashActivity.fullScreenVideoList.get(3).thumbUrl);

        // Created again in the same process: the fetch replaces the entries.
        videoAppControllerJosh.fullScreenVideosLoaded = false;
        // The flag is cleared first so that the wait below passes only when the second fetch
        // completes. A size of 4 rather than 8 shows the new entries were not added after the old
        // ones.
        Robolectric.buildActivity(JoshStatusSplashActivity.class).setup();
        assertTrue(idleUntil(() -> videoAppControllerJosh.fullScreenVideosLoaded));
        assertEquals(4, JoshStatusSplashActivity.fullScreenVideoList.size());
    }

    @Test
    public void entryMissingAFieldKeepsTheEntriesBeforeItAndLeavesTheFlagUnset() throws Exception {
        // The shared server is stopped and replaced by one reading a temporary file whose second
        // entry has no thumburl.
        backend.stop();
        Path data = Files.createTempFile("videos", ".json");
        Files.writeString(data, "{\"Full_Screen_Video_Status\": [{\"id\": 1, \"videourl\": \"v1\", \"thumburl\": \"t1\", \"videosize\": \"1\"},"
                + " {\"id\": 2, \"videourl\": \"v2\", \"videosize\": \"2\"}, {\"id\": 3, \"videourl\": \"v3\", \"thumburl\": \"t3\", \"videosize\": \"3\"}]}");
        backend = BackendStub.startForApp(data);

        Robolectric.buildActivity(JoshStatusSplashActivity.class).setup();

        // Waits only for the first entry, then sleeps so later entries have time to arrive. Only
        // entry 1 is kept and the flag stays false, which shows that parsing stops at the entry
        // lacking thumburl.
        assertTrue(idleUntil(() -> !JoshStatusSplashActivity.fullScreenVideoList.isEmpty()));
        Thread.sleep(200);
        assertEquals(1, JoshStatusSplashActivity.fullScreenVideoList.size());
        assertEquals("t1", JoshStatusSplashActivity.fullScreenVideoList.get(0).thumbUrl);
        assertFalse(videoAppControllerJosh.fullScreenVideosLoaded);
    }

    @Test
    public void offlineSplashFetchesNothingAndItsDialogClosesOnOk() throws Exception {
        // Offline, the splash shows its own dialog (tvDescription and btnOk) instead of fetching.
        AppTestSupport.setOnline(false);
        Robolectric.buildActivity(JoshStatusSplashActivity.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Check Your Internet Connection!", ((TextView) dialog.findViewById(R.id.tvDescription)).getText().toString());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        // The sleep and the looper idle give any fetch time to land, so an empty list afterwards
        // shows that none was started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JoshStatusSplashActivity.fullScreenVideoList.isEmpty());
    }

    @Test
    public void grantedStorageShowsTheStartButtonAtOnce() {
        // Storage is granted before the splash is built, so it shows the start button without
        // asking. No started activity means no PermissionsActivity was opened.
        shadowOf(app).grantPermissions(STORAGE);
        JoshStatusSplashActivity splash = Robolectric.buildActivity(JoshStatusSplashActivity.class).setup().get();

        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds the splash without storage access and the PermissionsActivity it opens.
     */
    public ActivityController<PermissionsActivity> askForStorage(JoshStatusSplashActivity[] splash) {
        // The splash is passed back through the one-element array because the method already
        // returns the prompt's controller. With storage not granted, the start button stays GONE
        // until the prompt answers.
        splash[0] = Robolectric.buildActivity(JoshStatusSplashActivity.class).setup().get();
        assertEquals(View.GONE, splash[0].startButton.getVisibility());
        // The splash opens the prompt by intent. Building PermissionsActivity from that same
        // intent replays the request, and the request code it asks the system with is checked.
        Intent request = shadowOf(app).getNextStartedActivity();
        ActivityController<PermissionsActivity> permissions = Robolectric.buildActivity(PermissionsActivity.class, request).setup();
        assertEquals(6937, shadowOf(permissions.get()).getLastRequestedPermission().requestCode);
        return permissions;
    }

    /**
     * Answers the latest permission request as the device does: through the activity's result,
     * the permission names and results in its extras (no extras: the prompt was cancelled).
     */
    public void answer(PermissionsActivity permissions, String[] names, int... results) {
        // The permission request the prompt made appears here as an activity started for result.
        // Its request code must be the same 6937 checked in askForStorage.
        ShadowActivity.IntentForResult request = shadowOf(permissions).getNextStartedActivityForResult();
        assertEquals(6937, request.requestCode);
        // A null names array stands for a cancelled prompt: RESULT_CANCELED with no data.
        // Otherwise the names and results go into the platform's permission extras, paired by
        // index.
        Intent data = names == null ? null : new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(permissions).receiveResult(request.intent, names == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        // Idling runs the work posted by the result, so dialogs and toasts exist before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantingStorageShowsTheStartButtonAlsoAfterThePromptIsRecreated() {
        JoshStatusSplashActivity[] splash = new JoshStatusSplashActivity[1];
        ActivityController<PermissionsActivity> controller = askForStorage(splash);

        // Recreating the prompt before it is answered checks that the pending request survives a
        // configuration change. The splash button stays GONE in the meantime.
        controller.recreate();
        assertEquals(View.GONE, splash[0].startButton.getVisibility());
        PermissionsActivity permissions = controller.get();
        answer(permissions, STORAGE, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);

        assertEquals(View.VISIBLE, splash[0].startButton.getVisibility());
        // Once every permission is granted, the prompt finishes itself and the splash shows its
        // button.
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void denyingStorageOffersRetryThenDenyCancelAndACancelledPromptReportDenied() {
        // After a partial denial, only the denied permission is asked for again.
        String[] write = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Rationale is enabled for both permissions so that a denial shows the "Info" retry
        // dialog. storageDeniedForGoodOffersTheSettings leaves it off and gets the settings
        // warning instead.
        for (String permission : STORAGE) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        JoshStatusSplashActivity[] splash = new JoshStatusSplashActivity[1];
        PermissionsActivity permissions = askForStorage(splash).get();

        answer(permissions, STORAGE, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(dialog).getTitle().toString());
        assertEquals("storage permissions are required because...", shadowOf(dialog).getMessage().toString());
        // The positive button retries, and the repeat request holds only the write permission, the
        // one that was denied.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(write, shadowOf(permissions).getLastRequestedPermission().requestedPermissions);

        answer(permissions, write, PackageManager.PERMISSION_DENIED);
        // Denied again, and the negative button gives up: a "Permission Denied." toast, the prompt
        // finishes, and the splash keeps its button hidden.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertTrue(permissions.isFinishing());
        assertEquals(View.GONE, splash[0].startButton.getVisibility());

        // Toasts are reset between rounds so each assertion sees only the toast from its own
        // round.
        ShadowToast.reset();
        PermissionsActivity again = askForStorage(splash).get();
        answer(again, STORAGE, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        // Cancelling the dialog, rather than pressing a button, leads to the same denial toast and
        // finish.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());

        ShadowToast.reset();
        PermissionsActivity cancelled = askForStorage(splash).get();
        // A prompt with no result data counts as denied as well.
        answer(cancelled, null);
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertEquals(View.GONE, splash[0].startButton.getVisibility());
    }

    @Test
    public void storageDeniedForGoodOffersTheSettings() {
        JoshStatusSplashActivity[] splash = new JoshStatusSplashActivity[1];
        PermissionsActivity permissions = askForStorage(splash).get();

        // Without a rationale set, both denials are treated as "don't ask again": a "Warning!"
        // dialog offers the settings, and the first "Permissions" log entry records it.
        answer(permissions, STORAGE, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);

        assertEquals("Warning!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(ShadowLog.getLogsForTag("Permissions").get(0).msg.startsWith("Set not to ask again:"));
    }

    @Test
    public void startOpensHomeOnlineAndTheDialogOffline() {
        shadowOf(app).grantPermissions(STORAGE);
        ActivityController<JoshStatusSplashActivity> controller = Robolectric.buildActivity(JoshStatusSplashActivity.class).setup();
        JoshStatusSplashActivity splash = controller.get();

        // Offline, the start button shows the dialog and starts nothing. Online, it opens
        // HomeActivitynew_Josh and finishes the splash.
        AppTestSupport.setOnline(false);
        splash.startButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        AppTestSupport.setOnline(true);
        splash.startButton.performClick();
        assertEquals(HomeActivitynew_Josh.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backLeavesForTheHomeScreenWithASlide() {
        JoshStatusSplashActivity splash = Robolectric.buildActivity(JoshStatusSplashActivity.class).setup().get();
        // Storage is not granted here, so setup already started the permission prompt. Clearing it
        // makes the next started activity the one the back press sends.
        shadowOf(app).clearNextStartedActivities();

        // Back launches the launcher's home intent instead of finishing, and sets slide_in_right
        // as the enter animation.
        splash.onBackPressed();

        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(splash.isFinishing());
        assertEquals(R.anim.slide_in_right, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
    }
}
