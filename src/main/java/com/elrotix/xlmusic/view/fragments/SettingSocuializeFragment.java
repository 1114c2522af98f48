/*
 * Builds a settings screen of links: the three social rows open WebViewActivity with a fixed page
 * address under "url" and the title "Social", the help row opens HelpActivity, and the store row
 * opens the app's own store listing through an ACTION_VIEW intent. All handlers are wired in
 * onCreateView after initView has bound the rows, and the toolbar's back image hands control to
 * the main activity's back handling.
 */
package com.elrotix.xlmusic.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.view.activities.HelpActivity;
import com.elrotix.xlmusic.view.activities.WebViewActivity;

public class SettingSocuializeFragment extends Fragment {

    private ImageView imgHomeasup, imgFilter;
    private TextView toolbarTitle;
    View view;
    private LinearLayout ll_playstore, ll_needhelp, llFacebook, llTwitter, llInsta;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_setting_socuialize, container, false);
        initView(view);

        toolbarTitle.setText("Socialize with XLMusic");

        // Each social row builds a new intent per tap, and the rows differ only in the "url"
        // extra; all three pass the same "title".
        llFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openURL = new Intent(getActivity(), WebViewActivity.class);
                openURL.putExtra("url", "https://facebook.example/brandpage/");
                openURL.putExtra("title", "Social");
                startActivity(openURL);
            }
        });

        llTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openURL = new Intent(getActivity(), WebViewActivity.class);
                openURL.putExtra("url", "https://twitter.example/brandpage");
                openURL.putExtra("title", "Social");
                startActivity(openURL);
            }
        });

        llInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openURL = new Intent(getActivity(), WebViewActivity.class);
                openURL.putExtra("url", "https://instagram.example/brandpage");
                openURL.putExtra("title", "Social");
                startActivity(openURL);
            }
        });


        // Help opens a separate activity rather than a fragment, so it is not added to this
        // fragment manager's back stack.
        ll_needhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHelp = new Intent(getActivity(), HelpActivity.class);
                startActivity(intentHelp);
            }
        });

        imgHomeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityContext.getMainActivity().onBackPressed();

            }
        });

        ll_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listing address is built from getPackageName(), so it always matches the
                // running app's package without a hard-coded id.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
        });

        return view;
    }

    private void initView(View view) {

        imgHomeasup = (ImageView) view.findViewById(R.id.img_homeasup);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        imgFilter = (ImageView) view.findViewById(R.id.img_filter);
        ll_playstore = (LinearLayout) view.findViewById(R.id.ll_playstore);
        ll_needhelp = (LinearLayout) view.findViewById(R.id.ll_needhelp);
        llFacebook = (LinearLayout) view.findViewById(R.id.ll_facebook);
        llTwitter = (LinearLayout) view.findViewById(R.id.ll_twitter);
        llInsta = (LinearLayout) view.findViewById(R.id.ll_insta);
    }

    /**
     * Adds the given fragment on top of main_frame instead of replacing it, so the current screen
     * stays beneath; addToBackStack(null) lets back remove it again, and a null fragment is
     * ignored.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentManager mFer = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = mFer.beginTransaction();
            fragmentTransaction.add(R.id.main_frame, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

}
