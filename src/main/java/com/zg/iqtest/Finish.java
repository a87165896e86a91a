/*
 * Shows the final score: onCreate reads the int extra from the starting Intent once and writes it
 * as text into the finishPoeni view.
 */
package com.zg.iqtest;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The result screen. It shows the score that GameScreen sends under EXTRA_SESSION_ID.
 */
public class Finish extends Activity {
    TextView finishPoeni;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);

        finishPoeni = findViewById(R.id.finishPoeni);
        // GameScreen puts the score as an int under this exact key.
        int poeni = getIntent().getIntExtra("EXTRA_SESSION_ID", 0);
        // If the extra is missing, the default 0 is shown.
        finishPoeni.setText(String.valueOf(poeni));
    }
}
