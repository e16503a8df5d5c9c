/*
 * Handles the retry dialog for a permissions screen: the positive button asks again for the
 * permissions still denied, and any other button goes to the static deny method.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class RetryClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public RetryClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) { // retry
            activity.requestPermissions(activity.toArray(activity.deniedPermissions),
                    6937);
        } else { // cancelled
            // Negative, neutral or any other button value ends here, so only the positive button
            // retries.
            PermissionsActivity.deny(activity);
        }
    }

}
