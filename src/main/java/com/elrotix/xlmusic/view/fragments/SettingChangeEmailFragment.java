/*
 * Prefills an email field from the stored "email" preference, checks the edited address on save
 * and sends it with the stored member id to the change-email call. The shared MainActivity
 * progress dialog opens before the request and is dismissed in both callbacks. HTTP 200 with body
 * status "200" stores the new address and pops the screen. Other HTTP codes show the error name
 * and message parsed from the error body, and a failed call shows the generic server error text.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.CommanRepons;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the member's email address; on success the stored "email" follows and the screen closes.
 */
public class SettingChangeEmailFragment extends Fragment {

    View view;
    private ImageView imgHomeasup;
    private TextView toolbarTitle, txt_save;
    private EditText edt_email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting_change_email, container, false);
        imgHomeasup = (ImageView) view.findViewById(R.id.img_homeasup);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        edt_email = (EditText) view.findViewById(R.id.edt_email);
        txt_save = (TextView) view.findViewById(R.id.txt_save);
        toolbarTitle.setText("Change Email");
        // Shows the address currently held in preferences, which a successful save overwrites.
        edt_email.setText(Utility.getStringSharedPreferences(getActivity(), "email"));

        imgHomeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so surrounding spaces neither fail the format check nor reach the
                // server.
                String email = edt_email.getText().toString().trim();
                // The empty case is tested first so blank input gets its own message instead of
                // the invalid-format one.
                if (!Validate.isNotNull(email)) {
                    GlobalMethods.Dialog(getActivity(), "Please Enter Email Address");
                } else if (!Validate.validate(email)) {
                    GlobalMethods.Dialog(getActivity(), "Please Enter valid Email Address");
                } else {
                    // The member id is read from preferences at click time, not when the screen
                    // was created.
                    ChangeEmailApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), email);
                }
            }
        });
        return view;
    }

    public void ChangeEmailApi(String memberId, final String email) {
        // Offline, nothing happens: no dialog opens and no message is shown.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            MainActivity.progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callChangeEmail(memberId, "change_email", email).enqueue(new Callback<CommanRepons>() {
                @Override
                public void onResponse(Call<CommanRepons> call, Response<CommanRepons> response) {
                    // Dismissed first so the dialog closes whatever the outcome below.
                    MainActivity.progressBar.getDialog().dismiss();
                    // HTTP 200 with a body status other than "200" shows nothing and leaves the
                    // screen open with the old stored email.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            // Stored only after the server confirms, so the prefill and other
                            // readers of "email" never see an unconfirmed address.
                            Utility.setStringSharedPreference(getActivity(), "email", email);
                            MainActivityContext.getMainActivity().onBackPressed();
                        }
                    } else {
                        try {
                            // Reading the error body can throw IOException; that case is only
                            // logged and the user sees no message.
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommanRepons> call, Throwable t) {
                    Log.e("Throwableeeeeeeee", "" + t.getMessage());
                    MainActivity.progressBar.getDialog().dismiss();
                    // Reached when no HTTP response was handled at all, such as a connection or
                    // conversion failure.
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }
}
