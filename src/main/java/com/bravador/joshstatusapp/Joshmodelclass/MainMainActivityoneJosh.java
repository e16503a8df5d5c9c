/*
 * Lists the items of a fresh JoshContentStore in a vertical RecyclerView, and the adapter receives
 * the same list together with this activity.
 */
package com.bravador.joshstatusapp.Joshmodelclass;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.joshstatusapp.R;

import app.josh.content.JoshContentStore;
import app.josh.content.JoshListAdapter;

/**
 * The tips list. JoshListAdapter starts the reader through the static instance.
 */
public class MainMainActivityoneJosh extends AppCompatActivity {

    /**
     * Holds the list screen created most recently. Each onCreate overwrites it, and nothing here
     * clears it.
     */
    public static MainMainActivityoneJosh instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.josh_tips_list);

        RecyclerView tipsList = findViewById(R.id.rvTips);
        tipsList.setLayoutManager(new LinearLayoutManager(this));
        tipsList.setAdapter(new JoshListAdapter(new JoshContentStore().items, this));
    }
}
