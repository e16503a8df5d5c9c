/*
 * Implements the cancel callback, not a dismiss one, so it runs only when the dialog is cancelled,
 * then hands the permissions screen to the static deny method.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class DismissListener implements DialogInterface.OnCancelListener {

    public final PermissionsActivity activity;

    public DismissListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PermissionsActivity.deny(activity);
    }

}
