/*
 * Reads two extras from its Intent: a language name for the heading and a serialized list of
 * LanguageItem. It shows each item's title as one plain text row through an ArrayAdapter, in the
 * list's order.
 */
package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.joshstatusapp.R;

import video.status.app.core.model.LanguageItem;

import java.util.ArrayList;

/**
 * One language's list: the "language" extra as its title and a row for each item of "list".
 */
public class JoshanguageVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.josh_language_list);

        ((TextView) findViewById(R.id.tvLanguage)).setText(getIntent().getStringExtra("language"));
        ArrayList<String> titles = new ArrayList<>();
        // The extra must be present and must hold an ArrayList of LanguageItem. An empty list
        // gives a screen with no rows.
        for (LanguageItem item : (ArrayList<LanguageItem>) getIntent().getSerializableExtra("list")) {
            titles.add(item.title);
        }
        ((ListView) findViewById(R.id.lvLanguage)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}
