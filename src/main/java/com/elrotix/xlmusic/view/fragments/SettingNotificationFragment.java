/*
 * Shows two notification switches, fills them from the member's stored app settings and writes
 * every change straight back to the server. On creation, UserProfileApi reads the member id from
 * shared preferences, fetches the profile, and sets each switch along with its matching recomend
 * or push field. Each switch's listener restyles that switch, updates its own field and calls
 * UpdateProfileApi with both fields, so the server always receives the full pair, not only the one
 * that changed. Because setChecked fires a listener only when it changes the state, loading a
 * profile whose value differs from a switch's current state also sends an update.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.Updateprofile.UpdateProfileResponse;
import com.elrotix.xlmusic.response.editprofilematrix.EditProfileReponsemain;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingNotificationFragment extends Fragment {

    private ImageView imgHomeasup, imgFilter;
    private TextView toolbarTitle;
    View view;
    SwitchCompat tb_unavailibily_mode, tb_social;
    /**
     * Current "yes"/"no" value for the music-recommendation switch; it starts at "no" and is sent
     * with every update, so it must stay in step with tb_unavailibily_mode.
     */
    String recomend = "no";
    /**
     * Current "yes"/"no" value for the special-offers switch; it is sent alongside recomend on
     * every update, even when only the other switch moved.
     */
    String push = "no";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_setting_notification, container, false);
        // initView must run first, because every widget used below is looked up there and is null
        // until then.
        initView(view);

        toolbarTitle.setText("Notification");

        // The load is asynchronous and the listeners below are attached before its response
        // arrives, so the response's setChecked calls go through them.
        UserProfileApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));

        tb_unavailibily_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means "yes": the switch gets the on track and green thumb, then the pair
                // is sent; unchecked mirrors this with the off drawables and "no".
                if (isChecked) {
                    tb_unavailibily_mode.setTrackDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.switch_track_path_on));
                    tb_unavailibily_mode.setThumbDrawable(getResources().getDrawable(R.drawable.switch_green_on_thumb));
                    recomend = "yes";
                    Log.e("dsfjhsdjkfhkjsd", "recomend==>" + recomend);
                    Log.e("dsfjhsdjkfhkjsd", "pushhhhh==>" + push);
                    UpdateProfileApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), recomend, push);


                } else {  //set deactive state
                    tb_unavailibily_mode.setTrackDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.switch_off_track));
                    tb_unavailibily_mode.setThumbDrawable(getResources().getDrawable(R.drawable.switch_off_default_thumb));


                    recomend = "no";
                    Log.e("dsfjhsdjkfhkjsd", "recomend==>" + recomend);
                    Log.e("dsfjhsdjkfhkjsd", "pushhhhh==>" + push);
                    UpdateProfileApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), recomend, push);

                }
            }
        });

        // Same pattern as the first switch but for push; the recomend sent with it is whatever the
        // field holds at that moment, e.g. "yes" after a load that turned recommendations on.
        tb_social.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tb_social.setTrackDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.switch_track_path_on));
                    tb_social.setThumbDrawable(getResources().getDrawable(R.drawable.switch_green_on_thumb));

                    push = "yes";
                    Log.e("dsfjhsdjkfhkjsd", "pushhhhh==>" + push);
                    Log.e("dsfjhsdjkfhkjsd", "recomend==>" + recomend);
                    UpdateProfileApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), recomend, push);


                } else {  //set deactive state
                    tb_social.setTrackDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.switch_off_track));
                    tb_social.setThumbDrawable(getResources().getDrawable(R.drawable.switch_off_default_thumb));


                    push = "no";
                    Log.e("dsfjhsdjkfhkjsd", "pushhhhh==>" + push);
                    Log.e("dsfjhsdjkfhkjsd", "recomend==>" + recomend);
                    UpdateProfileApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), recomend, push);

                }
            }
        });

        imgHomeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is handed to the main activity, so this screen leaves the same way as a
                // system back press.
                MainActivityContext.getMainActivity().onBackPressed();

            }
        });


        return view;
    }

    private void initView(View view) {

        tb_unavailibily_mode = (SwitchCompat) view.findViewById(R.id.tb_unavailibily_mode);
        tb_social = (SwitchCompat) view.findViewById(R.id.tb_social);
        imgHomeasup = (ImageView) view.findViewById(R.id.img_homeasup);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        imgFilter = (ImageView) view.findViewById(R.id.img_filter);


    }
    /**
     * Loads the member's settings and mirrors them into the switches; with no connection it does
     * nothing at all, not even show a message.
     */
    public void UserProfileApi(String memberId) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", memberId);
            // The progress dialog shown here is dismissed on every reply path and on failure.
            MainActivity.progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callUserProfileAPI(memberId).enqueue(new Callback<EditProfileReponsemain>() {
                @Override
                public void onResponse(Call<EditProfileReponsemain> call, Response<EditProfileReponsemain> response) {
                    MainActivity.progressBar.getDialog().dismiss();

                    // Two checks must pass: the HTTP code must be 200, and the body's own status
                    // string must equal "200" ignoring case; a 200 reply with another status
                    // leaves the switches untouched.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", status);

                            if (status.equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();


                                // push is read before either switch is set, so the update that
                                // a switch's listener sends already carries the loaded value.
                                push = response.body().getPayload().getMember_obj().getApp_settings().getIs_push_special_offers_and_marketing().equalsIgnoreCase("no") ? "no" : "yes";
                                // Only the word "no", in any case, turns a switch off; any other
                                // value, e.g. "Yes" or "1", turns it on.
                                if (response.body().getPayload().getMember_obj().getApp_settings().getIs_push_music_recommendations().equalsIgnoreCase("no")) {
                                    tb_unavailibily_mode.setChecked(false);

                                    recomend = "no";
                                } else {
                                    tb_unavailibily_mode.setChecked(true);

                                    recomend = "yes";
                                }

                                // push is assigned again here with the same result as the earlier
                                // read, after setChecked may already have sent it.
                                if (response.body().getPayload().getMember_obj().getApp_settings().getIs_push_special_offers_and_marketing().equalsIgnoreCase("no")) {
                                    tb_social.setChecked(false);
                                    push = "no";

                                } else {
                                    tb_social.setChecked(true);
                                    push = "yes";

                                }



                            }
                        }
                    } else {
                        // Non-200 HTTP codes show the generic server error; the getActivity check
                        // keeps the dialog from being built once the fragment is detached.
                        MainActivity.progressBar.getDialog().dismiss();
                        if (getActivity() != null) {
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<EditProfileReponsemain> call, Throwable t) {
                    Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                    MainActivity.progressBar.getDialog().dismiss();

                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }

    /**
     * Sends both flags for the member under the "app_settings" key; success changes nothing on
     * screen because the switches already show the new state.
     */
    public void UpdateProfileApi(String MEMBER_ID, String recomend, String push) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MEMBERIDDDDDDD", MEMBER_ID);
            Log.e("MEMBERIDDDDDDD", "recomend==>" + recomend);
            Log.e("MEMBERIDDDDDDD", "push==>" + push);

            // The API call takes push before recomend, the reverse of this method's parameter
            // order, so swapping them here would flip the two settings on the server.
            WebApiClient.getInstance(getActivity()).getWebApi().callAppSettingAPIAPI(MEMBER_ID, "app_settings", push, recomend).enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();

                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            Log.e("statuscode", status);

                            if (status.equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();


                            }
                        }
                    } else {

                        ErrorResponse errorResponse;
                        try {
                            // A non-200 reply is parsed as a JSON error body whose name and
                            // message are shown on two lines; an IOException while reading it is
                            // only printed, and no dialog appears.
                            errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);

                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    // Network failures show the generic server error, guarded the same way as in
                    // UserProfileApi.
                    MainActivity.progressBar.getDialog().dismiss();

                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }

}
