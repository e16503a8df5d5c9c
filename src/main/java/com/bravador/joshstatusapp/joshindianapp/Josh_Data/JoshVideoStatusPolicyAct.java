/*
 * Inflates the josh_policy layout and does nothing more. The home screen's Privacy Policy button
 * opens it, as the home test checks.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.joshstatusapp.R;

/**
 * Shows the josh_policy layout, with the policy text.
 */
public class JoshVideoStatusPolicyAct extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.josh_policy);
    }
}
