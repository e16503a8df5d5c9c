/*
 * Stand-in for the runtime-permission library the splash calls (not served), under the names the
 * app calls it by.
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

import d.f.a.a.b;

import java.util.ArrayList;

/**
 * Requests the permissions still to grant (c) with code 6937 and reports the answer to the handler.
 */
public class PermissionsActivity extends Activity {

    public static PermissionHandler handler;
    public static b.a options;
    public static String rationale;

    public ArrayList<String> c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = getIntent().getStringArrayListExtra("permissions");
        // A recreated prompt waits for the answer to the request already pending.
        if (savedInstanceState == null) {
            requestPermissions(a(c), 6937);
        }
    }

    public String[] a(ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }

    /**
     * The deny path: the handler hears which permissions are still missing.
     */
    public static void a(PermissionsActivity activity) {
        handler.onDenied(activity, activity.c);
        activity.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // No permissions in the answer: the platform cancelled the request.
        if (permissions.length == 0) {
            a(this);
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
        c = denied;
        if (deniedForGood.size() < denied.size()) {
            new AlertDialog.Builder(this).setTitle(options.c).setMessage(rationale)
                    .setPositiveButton("Retry", new RetryClickListener(this))
                    .setNegativeButton("Deny", new DenyClickListener(this))
                    .setOnCancelListener(new CancelListener(this)).show();
        } else if (handler.onNeverAskAgain(deniedForGood)) {
            finish();
        } else {
            new AlertDialog.Builder(this).setTitle(options.d).setMessage("Allow them in the app's settings.")
                    .setPositiveButton("Settings", (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                        finish();
                    })
                    .setOnCancelListener(new DismissListener(this)).show();
        }
    }
}
