/*
 * Opens four screens that need neither backend nor data and checks that each shows its layout: two
 * by the type of their root view and two by text found in their views. root requires the content
 * frame to hold exactly one child and returns it. shows searches that child's tree for views whose
 * text contains the given string, ignoring case.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravador.joshstatusapp.AppTestSupport;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Before
    public void setUp() {
        // Run before each test so the screens start from the state AppTestSupport sets up.
        AppTestSupport.resetApp();
    }

    @Test
    public void plainScreensOpenWithTheirLayouts() {
        assertTrue(root(Robolectric.buildActivity(JoshMainActivitynew.class).setup().get()) instanceof LinearLayout);
        assertTrue(root(Robolectric.buildActivity(JoshSelectActivity.class).setup().get()) instanceof LinearLayout);
        assertTrue(shows(Robolectric.buildActivity(JoshVideoStatusPolicyAct.class).setup().get(), "Privacy Policy"));
        assertTrue(shows(Robolectric.buildActivity(DownloadedJosh.class).setup().get(), "No video is saved yet."));
    }

    private static View root(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Exactly one child means the screen set a single content layout, the one the type and
        // text checks inspect.
        assertEquals(1, content.getChildCount());
        return content.getChildAt(0);
    }

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches visible text containing the string, ignoring case, so
        // partial matches count.
        root(activity).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
