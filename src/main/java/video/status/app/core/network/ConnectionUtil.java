/*
 * Gathers small static helpers. The connectivity check defers to the home screen, preferences come
 * from the Application instance, and screens open by explicit Intent.
 */
package video.status.app.core.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.bravador.joshstatusapp.joshindianapp.Josh_Data.HomeActivitynew_Josh;

public class ConnectionUtil {

    /**
     * True only for an active network that is connected: the home screen's own check.
     */
    public static boolean isNetworkConnected(Context context) {
        return HomeActivitynew_Josh.isNetworkAvailable(context);
    }

    /**
     * This needs videoAppControllerJosh.onCreate to have run first, because the instance it reads
     * is only set there. Private mode keeps the preferences file to this app.
     */
    public static SharedPreferences getPreferences(String name) {
        return videoAppControllerJosh.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void openActivity(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }
}
