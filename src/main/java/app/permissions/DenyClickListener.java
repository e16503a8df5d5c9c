/*
 * Dialog button handler that treats any button press as a refusal, handing the given permissions
 * screen to its static deny method whichever button fired.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class DenyClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public DenyClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionsActivity.deny(activity);
    }

}
