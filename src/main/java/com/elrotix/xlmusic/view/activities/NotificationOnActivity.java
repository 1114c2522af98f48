/*
 * Asks the member whether to turn on notifications, then either skips to MainActivity or records
 * the choice on the server first. onClick drops taps that come less than one second after the
 * previous one. Skip clears the task and opens MainActivity. Turn on calls PushApi, whose
 * asynchronous callback opens MainActivity when the server reports status 200. Server and network
 * errors are shown in a dialog and leave this screen open.
 */
package com.elrotix.xlmusic.view.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.UpdateMemberProfileResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationOnActivity extends AppCompatActivity implements View.OnClickListener {

    TextView txt_talking_title, txt_be_first, txt_sauteez_title, txt_now, txt_noti_desc, txt_turn_on, txt_skip_notification;
    /**
     * Elapsed-realtime milliseconds of the most recent tap, used by onClick to drop double taps.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_on);

        txt_talking_title = findViewById(R.id.txt_talking_title);
        txt_be_first = findViewById(R.id.txt_be_first);
        txt_sauteez_title = findViewById(R.id.txt_sauteez_title);
        txt_now = findViewById(R.id.txt_now);
        txt_noti_desc = findViewById(R.id.txt_noti_desc);
        txt_turn_on = findViewById(R.id.txt_turn_on);
        txt_skip_notification = findViewById(R.id.txt_skip_notification);

        txt_skip_notification.setPaintFlags(txt_skip_notification.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        txt_talking_title.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_be_first.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_sauteez_title.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_now.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_noti_desc.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_turn_on.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_skip_notification.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));

        txt_skip_notification.setOnClickListener(this);
        txt_turn_on.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // A tap 700 ms after the previous one is ignored; one 1200 ms after it is handled.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            switch (view.getId()) {


                case R.id.txt_skip_notification:
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, so
                    // Back cannot return to the onboarding screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;

                case R.id.txt_turn_on:
                    // The member id comes from shared preferences; "yes" is sent in the third
                    // argument as the chosen setting value.
                    PushApi(Utility.getStringSharedPreferences(getApplicationContext(), "member_id"),
                            "app_settings",               //"type"  :  "app_settings"
                            "yes");
                    break;
            }
        }

        // Reset on every tap, whether or not it was handled.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Sends the setting through the callUpdateArtist endpoint, with type selecting which member
     * field the server updates; without connectivity nothing is sent.
     */
    public void PushApi(final String memberid, String type, String artistID) {

        if (ConnectionUtil.isInternetAvailable(NotificationOnActivity.this)) {

            Log.e("UpdateArtistApiparms", "memberid  " + memberid);
            Log.e("UpdateArtistApiparms", "type  " + type);
            Log.e("UpdateArtistApiparms", "artistId  " + artistID);


            // Shared progress dialog held by LoginActivity; each callback branch below dismisses
            // it.
            LoginActivity.progressBar.show(NotificationOnActivity.this, "Loading..");
            WebApiClient.getInstance(getApplicationContext())
                    .getWebApi()
                    .callUpdateArtist(memberid, type, artistID)
                    .enqueue(new retrofit2.Callback<UpdateMemberProfileResponse>() {
                        @Override
                        public void onResponse(Call<UpdateMemberProfileResponse> call,
                                               Response<UpdateMemberProfileResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            // Success needs both HTTP 200 and a body status of "200"; any other
                            // body status closes the dialog and keeps the user here.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String statuscode = response.body().getStatus();

                                    Log.e("statuscode", statuscode);

                                    if (statuscode.equalsIgnoreCase("200")) {


                                        LoginActivity.progressBar.getDialog().dismiss();
                                        Log.e("responseeee", statuscode);
                                        // MainActivity is started without clearing flags, and this
                                        // activity is not finished on this path.
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    }
                                }

                            } else {
                                try {
                                    // Reads the raw error body as JSON into ErrorResponse.
                                    ErrorResponse errorResponse = (new Gson()).fromJson(response.errorBody().string(), ErrorResponse.class);

                                    LoginActivity.progressBar.getDialog().dismiss();

                                    // When the parsed body or its error object is null, the
                                    // generic server error text is shown instead.
                                    if (errorResponse != null && errorResponse.getError() != null) {
                                        GlobalMethods.Dialog(NotificationOnActivity.this, errorResponse.getError().getName()
                                                + "\n" +
                                                errorResponse.getError().getMessage());
                                    } else {
                                        GlobalMethods.Dialog(NotificationOnActivity.this, getResources().getString(R.string.server_error));
                                    }

                                } catch (IOException | RuntimeException ioException) {
                                    // A failed body read or a parse exception also ends in the
                                    // generic server error dialog.
                                    ioException.printStackTrace();
                                    GlobalMethods.Dialog(NotificationOnActivity.this, getResources().getString(R.string.server_error));
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<UpdateMemberProfileResponse> call, Throwable t) {
                            // Called when no HTTP response was received at all.
                            LoginActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(NotificationOnActivity.this, getResources().getString(R.string.server_error));
                        }
                    });

        }
    }
}
