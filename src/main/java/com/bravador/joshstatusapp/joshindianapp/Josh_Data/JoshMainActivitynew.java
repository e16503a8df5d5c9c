/*
 * Displays the joshvideoactivity_main layout on creation; the activity adds no logic, state or
 * handlers of its own.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.joshstatusapp.R;

public class JoshMainActivitynew extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joshvideoactivity_main);
    }

}
