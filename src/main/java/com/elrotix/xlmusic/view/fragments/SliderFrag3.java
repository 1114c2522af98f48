/*
 * Third slider page: it inflates its own layout and sets the medium typeface on its heading and
 * subtitle before returning the view.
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

public class SliderFrag3 extends Fragment {
    TextView txtdiscoverplaylist,txtsubtitle3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_slider_frag3,container,false);

        txtdiscoverplaylist=view.findViewById(R.id.txtdiscoverplaylist);
        txtsubtitle3=view.findViewById(R.id.txtsubtitle3);
        // Only typefaces are set here and no listeners are attached, so this page only displays
        // what its layout holds.
        txtdiscoverplaylist.setTypeface(SetFontTypeFace.setClanOT_Medium(getActivity()));
        txtsubtitle3.setTypeface(SetFontTypeFace.setClanOT_Medium(getActivity()));

        return  view;
    }
}
