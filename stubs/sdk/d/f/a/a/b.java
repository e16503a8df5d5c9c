/*
 * Stand-in for the runtime-permission library the splash calls (not served), under the names the
 * app calls it by.
 */
package d.f.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.permissions.PermissionHandler;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.util.ArrayList;

/**
 * Checks permissions: all granted calls onGranted at once, otherwise PermissionsActivity asks for
 * the missing ones.
 */
public class b {

    /**
     * Dialog titles: c over the rationale, d over the offer of the app's settings.
     */
    public static class a {
        public String c;
        public String d;
    }

    public static void a(Context context, String[] permissions, String rationale, a options, PermissionHandler handler) {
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
