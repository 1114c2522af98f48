/*
 * Fourth slider page, the same pattern as the others but bound to its own layout and text view
 * ids.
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

public class SliderFrag4 extends Fragment {

    TextView txtfindyourmusicmates,txtsubtitle4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_slider_frag4,container,false);
        txtfindyourmusicmates=view.findViewById(R.id.txtfindyourmusicmates);
        txtsubtitle4=view.findViewById(R.id.txtsubtitle4);
        // Each setTypeface call asks SetFontTypeFace afresh with getActivity(), which has to be
        // non-null while the view is being created.
        txtfindyourmusicmates.setTypeface(SetFontTypeFace.setClanOT_Medium(getActivity()));
        txtsubtitle4.setTypeface(SetFontTypeFace.setClanOT_Medium(getActivity()));
        return view;
    }
}
