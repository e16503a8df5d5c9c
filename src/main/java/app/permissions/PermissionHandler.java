package app.permissions;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Base for permission callbacks. Only onGranted must be overridden; the denied and never-ask-again
 * hooks default to logging.
 */
public abstract class PermissionHandler {

    public PermissionHandler() {
    }

    public abstract void onGranted();

    /**
     * @param context Context used to show the toast
     * @param deniedPermissions The denied permission list.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        StringBuilder builder = new StringBuilder("Denied:");
        for (String permission : deniedPermissions) {
            builder.append(" ");
            builder.append(permission);
        }
        Log.d("Permissions", builder.toString());

        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }

    /**
     * @param deniedPermissions The set not to ask again permissions.
     * @return false
     */
    public boolean onNeverAskAgain(ArrayList deniedPermissions) {
        StringBuilder builder = new StringBuilder("Set not to ask again:");
        for (String permission : (ArrayList<String>)deniedPermissions) {
            builder.append(" ");
            builder.append(permission);
        }
        Log.d("Permissions", builder.toString());
        return false;
    }

}
