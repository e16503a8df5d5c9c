package video.status.app.core.listener;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system wireless settings. The dialog it sits in stays up until a connection is back.
 */
public class ClickListenerUtil implements View.OnClickListener {

    public final Activity activity;

    public ClickListenerUtil(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
