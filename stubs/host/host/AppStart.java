/*
 * The host's part of a start, under Robolectric (the device stand-in): starts the backend stand-in
 * with its data file, points the app at it, launches the manifest's launcher activity, waits for
 * the splash's fetch and prints the screen shown and the number of videos fetched.
 * Run: mvn -B test -Dtest=AppStart
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravador.joshstatusapp.AppTestSupport;
import com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.bravador.joshstatusapp.joshindianapp.Josh_Data.JoshStatusSplashActivity;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.startForApp(Paths.get("stubs/host/data/videos.json"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        AppTestSupport.idleUntil(() -> videoAppControllerJosh.fullScreenVideosLoaded);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        System.out.println("Videos fetched: " + JoshStatusSplashActivity.fullScreenVideoList.size());
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            System.out.println("Screen asked for next: " + next.getComponent().getShortClassName());
        }
        backend.stop();
    }

    public static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
