/*
 * One page of a slider: it inflates its layout and applies the same medium typeface to both text
 * views, leaving their text as the layout defines it.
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

public class SliderFrag1 extends Fragment {
    TextView txtwelcomesauteez,txtsubtitle1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_slider_frag1,container,false);
        txtwelcomesauteez=view.findViewById(R.id.txtwelcomesauteez);
        txtsubtitle1=view.findViewById(R.id.txtsubtitle1);
        // SetFontTypeFace is asked for the typeface once per text view; both calls must follow
        // findViewById, since the fields are null until then.
        txtwelcomesauteez.setTypeface(SetFontTypeFace.setClanOT_Medium(getActivity()));
        txtsubtitle1.setTypeface(SetFontTypeFace.setClanOT_Medium(getActivity()));

        return view;
    }
}
