/*
 * Dialog button handler that opens the system wireless settings screen through the
 * Settings.ACTION_WIRELESS_SETTINGS intent, launched from the given reader; the reader itself
 * stays open.
 */
package app.josh.content;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.bravador.joshstatusapp.Joshmodelclass.JoshContentReadernew;

public class WirelessSettingsListener implements DialogInterface.OnClickListener {

    public final JoshContentReadernew reader;

    public WirelessSettingsListener(JoshContentReadernew reader) {
        this.reader = reader;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        reader.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

}
