/*
 * A SeekBar whose value listener is called once per touch, when the user lets go, instead of on
 * every change.
 */
package com.elrotix.xlmusic.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar that reports the value the user lets go at.
 */
public class Slider extends SeekBar {

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Changes set in code never reach the value listener, since only the end of a touch reports.
     */
    public void setValue(int value) {
        setProgress(value);
    }

    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        // Replaces any seek bar listener set before, so only one listener is active.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag from 10 through 50 to 70 gives a single call with 70.
                listener.onValueChanged(seekBar.getProgress());
            }
        });
    }
}
