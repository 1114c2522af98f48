/*
 * Shows the account settings menu and sends each entry to its own screen. Change email and change
 * password replace the content of the activity's main frame and add a back stack entry, while add
 * card and subscription start their own activities. onCreateView inflates the layout and looks up
 * the views through initView before attaching the click listeners, which read those fields.
 */
package com.elrotix.xlmusic.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.view.activities.CardListActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;

public class SettingAccountFragment extends Fragment {
    View view;
    private Toolbar toolbar;
    private ImageView imgHomeasup;
    private TextView toolbarTitle;
    private ImageView imgFilter;
    private TextView txtChaneemail;
    private TextView txtChanepass;
    private TextView txt_addcard;
    private TextView txt_subscription;

    public SettingAccountFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting_account, container, false);
        initView(view);
        toolbarTitle.setText("Account");
        // The back arrow hands control to the main activity's back handling.
        imgHomeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        txtChaneemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commanFragmentCallWithBackStack(new SettingChangeEmailFragment());
            }
        });
        txtChanepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commanFragmentCallWithBackStack(new SettingChangePasswordFragment());
            }
        });
        txt_addcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card and subscription screens open as separate activities, not inside the
                // main frame, so they do not use this activity's fragment back stack.
                Intent someIntent  = new Intent(getActivity(), CardListActivity.class);
                startActivity(someIntent);
            }
        });
        txt_subscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent someIntent  = new Intent(getActivity(), ChoosePlaneActivity.class);
                startActivity(someIntent);
            }
        });
        return view;
    }

    /**
     * Finds each view in the inflated layout by id and keeps it in a field for the listeners and
     * the toolbar title.
     */
    private void initView(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        txt_subscription=(TextView)view.findViewById(R.id.txt_subscription);
        txt_addcard=(TextView)view.findViewById(R.id.txt_addcard);
        imgHomeasup = (ImageView) view.findViewById(R.id.img_homeasup);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        imgFilter = (ImageView) view.findViewById(R.id.img_filter);
        txtChaneemail = (TextView) view.findViewById(R.id.txt_chaneemail);
        txtChanepass = (TextView) view.findViewById(R.id.txt_chanepass);
    }
    /**
     * Replaces whatever is in R.id.main_frame of the host activity with the given fragment and
     * records the step on the back stack, so back returns to this menu. A null fragment does
     * nothing. The fragment must be attached when this runs, since it goes through getActivity.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_frame, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
