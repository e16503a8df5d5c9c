/*
 * Checks what PermissionHandler does by default when a subclass supplies only onGranted. A denial
 * shows a toast and logs the permissions, and the never-ask-again hook returns false to say it did
 * not handle the case.
 */
package app.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bravador.joshstatusapp.AppTestSupport;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionHandlerTest {

    @Before
    public void setUp() {
        AppTestSupport.resetApp();
    }

    @Test
    public void defaultsLogTheDeniedPermissionsToastAndDoNotHandleNeverAskAgain() {
        PermissionHandler handler = new PermissionHandler() {
            @Override
            public void onGranted() {
            }
        };
        // Two permissions are used, so the log lines must join them in list order, separated by
        // single spaces.
        ArrayList<String> denied = new ArrayList<>(Arrays.asList("android.permission.CAMERA", "android.permission.READ_CONTACTS"));

        handler.onDenied(RuntimeEnvironment.getApplication(), denied);
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertFalse(handler.onNeverAskAgain(denied));

        // Exactly two entries appear under the Permissions tag, checked in order: first the denial
        // line, then the not-to-ask-again line, and each names both permissions.
        assertEquals(2, ShadowLog.getLogsForTag("Permissions").size());
        assertEquals("Denied: android.permission.CAMERA android.permission.READ_CONTACTS", ShadowLog.getLogsForTag("Permissions").get(0).msg);
        assertEquals("Set not to ask again: android.permission.CAMERA android.permission.READ_CONTACTS", ShadowLog.getLogsForTag("Permissions").get(1).msg);
    }
}
