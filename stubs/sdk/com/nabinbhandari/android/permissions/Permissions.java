/*
 * Stand-in for the runtime-permission library the splash calls (not served).
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * Checks permissions: all granted calls onGranted at once, otherwise PermissionsActivity asks for
 * the missing ones.
 */
public class Permissions {

    /**
     * Dialog titles: one over the rationale, one over the offer of the app's settings.
     */
    public static class Options {
        public String rationaleDialogTitle;
        public String settingsDialogTitle;
    }

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        PermissionsActivity.handler = handler;
        PermissionsActivity.options = options;
        PermissionsActivity.rationale = rationale;
        Intent intent = new Intent(context, PermissionsActivity.class).putStringArrayListExtra("permissions", missing);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
