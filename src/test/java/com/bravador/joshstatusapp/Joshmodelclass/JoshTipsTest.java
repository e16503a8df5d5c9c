/*
 * Drives the tips list and the reader under Robolectric. The list is measured and laid out by hand
 * so that its rows exist, and then a row click is checked against the Intent it starts. The reader
 * is started with fixed extras once online and once offline, and in the offline case the dialog's
 * two buttons are pressed in turn.
 */
package com.bravador.joshstatusapp.Joshmodelclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.joshstatusapp.AppTestSupport;
import com.bravador.joshstatusapp.R;

import app.josh.content.JoshContentStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JoshTipsTest {

    @Before
    public void setUp() {
        // Clears the shared video list and the app's static flags, so no earlier test's state
        // carries over.
        AppTestSupport.resetApp();
    }

    @Test
    public void listShowsTheTitlesAndTappingARowOpensTheReaderForIt() {
        MainMainActivityoneJosh list = Robolectric.buildActivity(MainMainActivityoneJosh.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvTips);
        // A RecyclerView creates no children until it is laid out. The 1080 by 1920 frame must be
        // tall enough for all eleven rows to be bound.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);

        JoshContentStore store = new JoshContentStore();
        // Eleven children means every item compared here is on screen. Titles are checked against
        // a fresh store, so the rows must follow the store's order.
        assertEquals(11, rows.getChildCount());
        for (int i = 0; i < 11; i++) {
            assertEquals(store.items.get(i).title, ((TextView) rows.getChildAt(i).findViewById(R.id.id_title)).getText().toString());
        }

        // Row 3 is the fourth item. The list must send its position as index, its title as title,
        // and an empty title2.
        rows.getChildAt(3).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(JoshContentReadernew.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("index", -1));
        assertEquals("Channels", opened.getStringExtra("title"));
        assertEquals("", opened.getStringExtra("title2"));
    }

    @Test
    public void readerShowsTheItemAndNoDialogWhenOnline() {
        AppTestSupport.setOnline(true);
        JoshContentReadernew reader = Robolectric.buildActivity(JoshContentReadernew.class, readerIntent()).setup().get();

        assertEquals("Channels", ((TextView) reader.findViewById(R.id.tvTipTitle)).getText().toString());
        assertEquals("sub", ((TextView) reader.findViewById(R.id.tvTipSubtitle)).getText().toString());
        // contains checks only the numbered part of item 3's content, so changes elsewhere in the
        // text don't break the test.
        assertTrue(((TextView) reader.findViewById(R.id.tvTipContent)).getText().toString().contains("1. Colors Hindi\n2. MTV"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineDialogOpensWirelessSettingsOrFinishesTheReader() {
        AppTestSupport.setOnline(false);
        JoshContentReadernew reader = Robolectric.buildActivity(JoshContentReadernew.class, readerIntent()).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the main looper must be
        // idled before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(reader).getNextStartedActivity().getAction());
        // The settings button does not finish the reader. The exit button, pressed next on the
        // same dialog, does.
        assertFalse(reader.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reader.isFinishing());
    }

    /**
     * Index 3 matches the row the list test clicks, so both tests cover the same item.
     */
    private static Intent readerIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), JoshContentReadernew.class)
                .putExtra("index", 3).putExtra("title", "Channels").putExtra("title2", "sub");
    }
}
