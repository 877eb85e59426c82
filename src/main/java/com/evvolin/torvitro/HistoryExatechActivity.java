/*
 * Activity that only shows the activity_history_exatech layout, with no logic of its own.
 */
package com.evvolin.torvitro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the history layout.
 */
public class HistoryExatechActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_exatech);
    }
}
