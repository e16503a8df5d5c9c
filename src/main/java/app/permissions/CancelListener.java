/*
 * Handles the user cancelling a dialog, for example with back or a tap outside it, by passing the
 * given permissions screen to its static deny method.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class CancelListener implements DialogInterface.OnCancelListener {

    public final PermissionsActivity activity;

    public CancelListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        PermissionsActivity.deny(activity);
    }

}
