/*
 * Stand-in for the runtime-permission library the splash calls (not served).
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import app.permissions.CancelListener;
import app.permissions.DenyClickListener;
import app.permissions.DismissListener;
import app.permissions.PermissionHandler;
import app.permissions.RetryClickListener;

import java.util.ArrayList;

/**
 * Requests the permissions still to grant with code 6937 and reports the answer to the handler.
 */
public class PermissionsActivity extends Activity {

    public static PermissionHandler handler;
    public static Permissions.Options options;
    public static String rationale;

    public ArrayList<String> deniedPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deniedPermissions = getIntent().getStringArrayListExtra("permissions");
        // A recreated prompt waits for the answer to the request already pending.
        if (savedInstanceState == null) {
            requestPermissions(toArray(deniedPermissions), 6937);
        }
    }

    public String[] toArray(ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }

    /**
     * The deny path: the handler hears which permissions are still missing.
     */
    public static void deny(PermissionsActivity activity) {
        handler.onDenied(activity, activity.deniedPermissions);
        activity.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // No permissions in the answer: the platform cancelled the request.
        if (permissions.length == 0) {
            deny(this);
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> deniedForGood = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    deniedForGood.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
            finish();
            return;
        }
        deniedPermissions = denied;
        if (deniedForGood.size() < denied.size()) {
            new AlertDialog.Builder(this).setTitle(options.rationaleDialogTitle).setMessage(rationale)
                    .setPositiveButton("Retry", new RetryClickListener(this))
                    .setNegativeButton("Deny", new DenyClickListener(this))
                    .setOnCancelListener(new CancelListener(this)).show();
        } else if (handler.onNeverAskAgain(deniedForGood)) {
            finish();
        } else {
            // The settings dialog always shows this fixed message in this stub, unlike the
            // library, which takes that text from its Options.
            new AlertDialog.Builder(this).setTitle(options.settingsDialogTitle).setMessage("Allow them in the app's settings.")
                    .setPositiveButton("Settings", (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                        finish();
                    })
                    .setOnCancelListener(new DismissListener(this)).show();
        }
    }
}
