// Replaces com.bullhead.equalizer (AndroidEqualizer, published only on JitPack, not served here):
// one SeekBar per band of an android.media.audiofx.Equalizer on the given audio session.
package com.bullhead.equalizer;

import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class EqualizerFragment extends DialogFragment {
    private Equalizer equalizer;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ColorStateList accent = ColorStateList.valueOf(args.getInt("accentColor"));
        equalizer = new Equalizer(0, args.getInt("audioSessionId"));
        equalizer.setEnabled(true);
        final short min = equalizer.getBandLevelRange()[0];
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(requireContext());
            label.setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            root.addView(label);
            SeekBar bar = new SeekBar(requireContext());
            bar.setMax(equalizer.getBandLevelRange()[1] - min);
            bar.setProgress(-min); // a new Equalizer starts flat: 0 mB on every band
            bar.setProgressTintList(accent);
            bar.setThumbTintList(accent);
            final short b = band;
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(b, (short) (progress + min));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(bar);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        equalizer.release();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setAccentColor(int color) {
            args.putInt("accentColor", color);
            return this;
        }

        public Builder setAudioSessionId(int audioSessionId) {
            args.putInt("audioSessionId", audioSessionId);
            return this;
        }

        public EqualizerFragment build() {
            EqualizerFragment fragment = new EqualizerFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
