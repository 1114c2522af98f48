/*
 * Second slider page, built the same way as the first: inflate, look up the heading and subtitle,
 * and give both the medium typeface.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.SetFontTypeFace;

public class SliderFrag2 extends Fragment {
    TextView txtembarkyourjourney,txtsubtitle2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=  inflater.inflate(R.layout.fragment_slider_frag2,container,false);

        txtembarkyourjourney=view.findViewById(R.id.txtembarkyourjourney);
        txtsubtitle2=view.findViewById(R.id.txtsubtitle2);
        // The typeface is set in code, so changing the font in the layout alone will not affect
        // these two text views.
        txtembarkyourjourney.setTypeface(SetFontTypeFace.setClanOT_Medium(getActivity()));
        txtsubtitle2.setTypeface(SetFontTypeFace.setClanOT_Medium(getActivity()));

        return view;

    }
}
