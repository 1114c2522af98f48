/*
 * Hosts the equalizer library's fragment, which is tied to the audio session id passed in the
 * "audioId" intent extra and drawn with a gold accent colour.
 */
package com.elrotix.xlmusic.view.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bullhead.equalizer.EqualizerFragment;
import com.elrotix.xlmusic.R;

public class EqulizerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equlizer);
        Intent intent = getIntent();
        if (intent != null) {
           // A missing "audioId" extra yields 0, and that value is passed to the fragment
           // unchanged.
           int audiosession =  intent.getIntExtra("audioId", 0);
            EqualizerFragment equalizerFragment = EqualizerFragment.newBuilder()
                    .setAccentColor(Color.parseColor("#E0B314"))
                    .setAudioSessionId(audiosession)
                    .build();

            // Places the fragment into the eqFrame container, replacing anything that is already
            // there.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.eqFrame, equalizerFragment)
                    .commit();
        }
    }
}
