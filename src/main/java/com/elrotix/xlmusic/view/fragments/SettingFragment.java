/*
 * Settings menu that registers itself as the one click listener for the back arrow and four rows,
 * routing by view id in onClick. Account, notifications and socialize each replace the content of
 * the activity's main_frame and add to the back stack, so back returns here. Logout sends the
 * stored member id to the logout call. On confirmed success it stops playback if active, clears
 * all stored preferences and starts SliderActivity in a fresh task.
 */
package com.elrotix.xlmusic.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.recentsearch.RecentSearchResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.SliderActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings menu: account, notifications and socialize open as screens on the back stack; logout
 * ends the session.
 */
public class SettingFragment extends Fragment implements View.OnClickListener {

    View view;
    private ImageView imgHomeasup;
    private TextView toolbarTitle, txt_account, txt_notification, txt_socialize, txt_logout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        imgHomeasup = (ImageView) view.findViewById(R.id.img_homeasup);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        txt_account = (TextView) view.findViewById(R.id.txt_account);
        txt_notification = (TextView) view.findViewById(R.id.txt_notification);
        txt_socialize = (TextView) view.findViewById(R.id.txt_socialize);
        txt_logout = (TextView) view.findViewById(R.id.txt_logout);
        toolbarTitle.setText("Settings");

        // The fragment itself handles all five views; onClick tells them apart by id.
        imgHomeasup.setOnClickListener(this);
        txt_account.setOnClickListener(this);
        txt_notification.setOnClickListener(this);
        txt_socialize.setOnClickListener(this);
        txt_logout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.img_homeasup:
                MainActivityContext.getMainActivity().onBackPressed();
                break;
            case R.id.txt_account:
                // A new fragment is built on every tap, so a reopened screen never reuses an old
                // instance.
                commanFragmentCallWithBackStack(new SettingAccountFragment());
                break;
            case R.id.txt_notification:
                commanFragmentCallWithBackStack(new SettingNotificationFragment());
                break;
            case R.id.txt_socialize:
                commanFragmentCallWithBackStack(new SettingSocuializeFragment());
                break;
            case R.id.txt_logout:
                LogoutApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                break;
        }
    }

    /**
     * Works on the activity's fragment manager, not the child one, so the whole screen in
     * main_frame is swapped out rather than nesting inside this fragment.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_frame, fragment);
            // The transaction joins the back stack with no name, so back pops it and restores this
            // settings screen.
            transaction.addToBackStack(null);
            // commit schedules the transaction rather than running it at once.
            transaction.commit();
        }
    }

    /**
     * On status "200" the player is stopped, the stored session cleared and the app restarted at
     * SliderActivity. Nothing is sent offline.
     */
    public void LogoutApi(String memberId) {
        // Offline, logout does nothing and the session stays as it is.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            MainActivity.progressBar.show(getActivity(), "Loading..");
            // The response is read as RecentSearchResponse; only its status string is used.
            WebApiClient.getInstance(getActivity()).getWebApi().callLogoutAPI(memberId).enqueue(new Callback<RecentSearchResponse>() {
                @Override
                public void onResponse(Call<RecentSearchResponse> call, Response<RecentSearchResponse> response) {
                    // Closed before branching so every completed request leaves no dialog showing.
                    MainActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            // The player is cleaned up only while it is playing; a paused player
                            // is left to the restarted app.
                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.streamingManager.cleanupPlayer(getActivity(), false, true);
                            }
                            // Clears every stored preference, including the member id and email
                            // the other settings screens read.
                            Utility.clearPreference(getActivity());
                            Intent loginIntent = new Intent(getActivity(), SliderActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes all activities of the
                            // current task, so back cannot return to a logged-in screen.
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                            // Finishing the host too keeps it from outliving the cleared task.
                            getActivity().finish();
                        }
                    } else {
                        try {
                            // An IOException while reading the error body is only logged, so the
                            // user sees no message.
                            ErrorResponse mError = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), mError.getError().getName() + "\n" + mError.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RecentSearchResponse> call, Throwable t) {
                    Log.e("Throwableeeeeeeee", "" + t.getMessage());
                    MainActivity.progressBar.getDialog().dismiss();
                    // Reached when the call fails without a handled response; the session is left
                    // unchanged.
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }
}
