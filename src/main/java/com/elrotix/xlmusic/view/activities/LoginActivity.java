/*
 * Signs a user in with email and password and routes them into the app. onCreate binds the form
 * and its fonts, and onClick drops rapid repeat taps before validating the fields and calling
 * LoginApi, or opening the forgot-password, sign-up or social-login screens. LoginApi sends the
 * credentials with the stored device token and device details through Retrofit; on success it
 * stores the returned profile and login flags in shared preferences, then reads the "introscreen"
 * flag in the MyPref preferences to choose between MainActivity and MusicRecomdationActivity,
 * clearing the task either way. The static progressBar is shared with other screens, such as
 * HelpcategoryActivity.
 */
package com.elrotix.xlmusic.view.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.RegisterResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.SharedPrefManager;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    TextView txt_login_title, txt_login_desc, btn_login, txt_signup_login, txt_forgot_password;
    EditText edt_email_login, edt_password_login;
    ImageView img_no_avtar, img_back_login;

    ProgressDialog progressDialog;
    /**
     * Set from ANDROID_ID in onCreate; LoginApi reads the id again into a local of the same name
     * and sends that one.
     */
    String deviceId;
    /**
     * Fixed to "android" in onCreate and sent as the device type with each login call.
     */
    String device_type;

    String firebaseregId;

    /**
     * Holds the elapsedRealtime of the last tap; starting at 0 lets the first tap through once the
     * device has been up for a second.
     */
    private long lastClickTime = 0;

    /**
     * One static instance for the whole process, shared by every screen that shows it, so each
     * show needs a matching getDialog().dismiss().
     */
    public static CustomProgressBar progressBar = new CustomProgressBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        img_back_login = findViewById(R.id.img_back_login);
        img_no_avtar = findViewById(R.id.img_no_avtar);

        txt_login_title = findViewById(R.id.txt_login_title);
        txt_login_desc = findViewById(R.id.txt_login_desc);

        btn_login = findViewById(R.id.btn_login);
        txt_signup_login = findViewById(R.id.txt_signup_login);
        txt_forgot_password = findViewById(R.id.txt_forgot_password);


        edt_email_login = findViewById(R.id.edt_email_login);
        edt_password_login = findViewById(R.id.edt_password_login);

        btn_login.setOnClickListener(this);
        txt_forgot_password.setOnClickListener(this);
        txt_signup_login.setOnClickListener(this);
        img_back_login.setOnClickListener(this);

        edt_email_login.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        edt_password_login.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));


        txt_login_title.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_login_desc.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));

        btn_login.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_signup_login.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_forgot_password.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));

        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        device_type = "android";
        firebaseregId = "123456";


    }

    @Override
    public void onClick(View v) {
        // Ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            // Each ignored tap also restarts the window, so steady taps keep being dropped: a tap
            // at 0 ms passes, one at 800 ms is dropped (800 < 1000) and resets the time to 800,
            // and one at 1600 ms is dropped again (800 < 1000).
            lastClickTime = SystemClock.elapsedRealtime();
            return;
        }

        switch (v.getId()) {

            case R.id.btn_login:
                // Checks run in order: email present, email format, then password, and the first
                // that fails picks the dialog shown.
                if (Validate.isNotNull(edt_email_login.getText().toString())) {
                    if (Validate.validate(edt_email_login.getText().toString())) {


                        // The request goes ahead when either isNotNull or isValidPassword accepts
                        // the password text.
                        if (Validate.isNotNull(edt_password_login.getText().toString()) || Validate.isValidPassword(edt_password_login.getText().toString())) {

                            // Both fields are trimmed only here, after the checks above ran on the
                            // untrimmed text.
                            LoginApi(edt_email_login.getText().toString().trim(),
                                    edt_password_login.getText().toString().trim());
                        } else {
                            GlobalMethods.Dialog(LoginActivity.this, "Please Enter Password");
                        }
                    } else {

                        GlobalMethods.Dialog(LoginActivity.this, "should be minimum 8 characters long.");
                    }
                } else {
                    GlobalMethods.Dialog(LoginActivity.this, "Please Enter Email Address");

                }
                break;

            case R.id.txt_forgot_password:

                Intent intent_f = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
                startActivity(intent_f);
                break;

            case R.id.txt_signup_login:

                Intent intent_1 = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(intent_1);
                break;

            case R.id.img_back_login:

                // Back opens SocialLoginActivity and finishes this screen, so pressing back there
                // does not return here.
                startActivity(new Intent(getApplicationContext(), SocialLoginActivity.class));
                finish();
                break;
        }

        // Reached after every handled tap, including one that starts a login, which opens the next
        // one-second window.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    public void LoginApi(String email, String password) {

        // With no connection reported, nothing is sent and no message is shown.
        if (ConnectionUtil.isInternetAvailable(LoginActivity.this)) {

            progressBar.show(LoginActivity.this, "Loading..");

            String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            String device_name = android.os.Build.MODEL;

            Log.e("DeviceId", deviceId);
            Log.e("DeviceId", "DeviceName==>" + device_name);

            //token
            String token = SharedPrefManager.getDeviceToken(this);
            Log.e("test", "token=> " + token);

            Log.wtf("safhasfhghasghfsaf", "email==>" + email);
            Log.wtf("safhasfhghasghfsaf", "token==>" + token);
            Log.wtf("safhasfhghasghfsaf", "device_type==>" + device_type);
            Log.wtf("safhasfhghasghfsaf", "devicename==>" + device_name);
            Log.wtf("safhasfhghasghfsaf", "deviceId==>" + deviceId);

            // Arguments go in the order the web api expects: email, password, device token, device
            // type, model name, then ANDROID_ID.
            Call<RegisterResponse> call = WebApiClient.getInstance(getApplicationContext()).getWebApi()
                    .callLoginApi(email, password, token, device_type, device_name, deviceId);

            call.enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {

                    // The dialog is closed at once for every HTTP reply, before any branch runs.
                    progressBar.getDialog().dismiss();

                    if (response.code() == 200) {

                        // Both the HTTP code and the body status must be 200; a 200 reply with
                        // another status does nothing further and leaves the user on this screen.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            Log.e("member_id",
                                    response.body().getData().getMemberId());

                            // Profile fields from the reply are stored under fixed keys that other
                            // screens read back through Utility.
                            Utility.setStringSharedPreference(getApplicationContext(), "member_id",
                                    response.body().getData().getMemberId());
                            Utility.setStringSharedPreference(getApplicationContext(), "firstName",
                                    response.body().getData().getFirstName());
                            Utility.setStringSharedPreference(getApplicationContext(), "lastName",
                                    response.body().getData().getLastName());
                            Utility.setStringSharedPreference(getApplicationContext(), "email",
                                    response.body().getData().getEmail());
                            Utility.setStringSharedPreference(getApplicationContext(), "photo",
                                    response.body().getData().getProfilePhoto());
                            Utility.setStringSharedPreference(getApplicationContext(), "date_of_birth",
                                    response.body().getData().getDateOfBirth());

                            // The login and notification flags are stored as the string "true",
                            // not as booleans.
                            Utility.setStringSharedPreference(getApplicationContext(), "is_Login", "true");

                            Utility.setStringSharedPreference(getApplicationContext(), "notification", "true");

                            // The intro flag lives in the separate "MyPref" file, apart from the
                            // values stored through Utility.
                            SharedPreferences sharedPreferences2 = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                            String result = sharedPreferences2.getString("introscreen", null);
                            // A null or empty flag means no earlier sign-in wrote it, so the else
                            // branch runs; "false" in any letter case opens MainActivity; any
                            // other value opens nothing and the user stays here.
                            if (result != null && !TextUtils.isEmpty(result)) {
                                if (result.equalsIgnoreCase("false")) {

                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    // CLEAR_TASK together with NEW_TASK drops the existing back
                                    // stack, so back from MainActivity does not return to login.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {

                                // No intro flag stored yet: open the music recommendation screen, once
                                editor.putString("introscreen", "false").apply();
                                Intent intent = new Intent(getApplicationContext(), MusicRecomdationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
                            }

                        }

                    } else {

                        // Non-200 replies are read as ErrorResponse JSON and shown as name and
                        // message on two lines; when the body cannot be read, the IOException is
                        // only printed and no message appears.
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(LoginActivity.this, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    // Network or conversion failures close the dialog and show the generic server
                    // error text.
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(LoginActivity.this, getResources().getString(R.string.server_error));
                }
            });

        }
    }


}
