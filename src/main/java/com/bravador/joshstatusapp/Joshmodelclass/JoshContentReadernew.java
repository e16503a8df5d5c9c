/*
 * Shows one tip from a fresh JoshContentStore. The caller's extras give the title, the subtitle
 * and the index of the item whose content fills the body. Once the text is set, the code checks
 * the connection. When offline, it shows a dialog that offers the wireless settings or closes the
 * reader, and the text stays in place behind the dialog.
 */
package com.bravador.joshstatusapp.Joshmodelclass;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.joshstatusapp.R;

import app.josh.content.FinishClickListener;
import app.josh.content.JoshContentStore;
import app.josh.content.WirelessSettingsListener;

import video.status.app.core.network.ConnectionUtil;

/**
 * The tips reader: the title and subtitle it is given and the text of item "index".
 */
public class JoshContentReadernew extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.josh_tips_reader);

        // The extras are read without a null check, so the reader must be started with them. The
        // list screen supplies index, title and title2, and the index must fall within the store's
        // items.
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.tvTipTitle)).setText(extras.getString("title"));
        ((TextView) findViewById(R.id.tvTipSubtitle)).setText(extras.getString("title2"));
        ((TextView) findViewById(R.id.tvTipContent)).setText(new JoshContentStore().items.get(extras.getInt("index")).content);

        if (!ConnectionUtil.isNetworkConnected(this)) {
            new AlertDialog.Builder(this)
                    .setTitle("No internet connection")
                    .setMessage("Please Check Your Internet Connection!")
                    .setPositiveButton("Settings", new WirelessSettingsListener(this))
                    .setNegativeButton("Exit", new FinishClickListener(this))
                    .show();
        }
    }
}
