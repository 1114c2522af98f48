/*
 * Shows a biography text passed in the fragment's arguments under the key "biodata", with a back
 * icon that hands the back press to the main activity.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.MainActivityContext;

public class BiographyFragment extends Fragment {
     TextView txt_biodata;
   ImageView img_homeasup;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_biography,
                container, false);
         txt_biodata=(TextView)view.findViewById(R.id.txt_biodata);
        img_homeasup=(ImageView)view.findViewById(R.id.img_homeasup);
        // getArguments() is null unless the caller set a Bundle; a missing key yields null, which
        // setText shows as empty text.
        String biodata=getArguments().getString("biodata");
        txt_biodata.setText(biodata);

        img_homeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });

        return view;
    }
}
