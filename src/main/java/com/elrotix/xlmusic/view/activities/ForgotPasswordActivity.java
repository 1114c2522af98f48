/*
 * Lets a user request a password-reset email by entering an address and tapping the reset button.
 * onClick ignores rapid repeat taps and checks that the address is non-empty and well formed
 * through Validate. Only after both checks pass does it call ForgotPasswordApi. That method, when
 * a connection is reported, shows the loader held by LoginActivity and sends the address
 * asynchronously through WebApiClient; each callback closes the loader and reports the outcome in
 * a GlobalMethods dialog. The back icon and the login text both just finish the activity.
 */
package com.elrotix.xlmusic.view.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.SystemClock;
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
import com.elrotix.xlmusic.utils.Validate;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    TextView txt_login_forgot;
    TextView txt_help_social_login;
    TextView txt_forgot_title;
    TextView btn_reset_password;
    TextView txt_forgot_desc;
    ImageView img_back_login;
    EditText edt_email_forgot;
    ImageView img_lock;
    ProgressDialog progressDialog;

    //Avoid double click
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        txt_login_forgot = (TextView) findViewById(R.id.txt_login_forgot);
        img_back_login = (ImageView) findViewById(R.id.img_back_login);
        txt_help_social_login = (TextView) findViewById(R.id.txt_help_social_login);
        txt_forgot_title = (TextView) findViewById(R.id.txt_forgot_title);
        btn_reset_password = (TextView) findViewById(R.id.btn_reset_password);
        txt_forgot_desc = (TextView) findViewById(R.id.txt_forgot_desc);
        edt_email_forgot = (EditText) findViewById(R.id.edt_email_forgot);
        img_lock = (ImageView) findViewById(R.id.img_lock);

        //font

        txt_forgot_title.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        edt_email_forgot.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        btn_reset_password.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_forgot_desc.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_login_forgot.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));

        btn_reset_password.setOnClickListener(this);
        img_back_login.setOnClickListener(this);
        txt_login_forgot.setOnClickListener(this);



    }

    @Override
    public void onClick(View view) {

        // Taps less than 1000 ms after the previous tap are ignored. lastClickTime is reset after
        // every tap, ignored or not. So with taps at 5000 and 5600 ms the second is dropped, and a
        // tap at 6400 ms is also dropped because it is measured from 5600.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {

            switch (view.getId()) {

                case R.id.btn_reset_password:

                    // Emptiness is checked before format, so each case gets its own message; the
                    // field text is read afresh for each check.
                    if (Validate.isNotNull(edt_email_forgot.getText().toString())) {
                        if (Validate.validate(edt_email_forgot.getText().toString())) {

                            // Only an address that passed both checks reaches the request.
                            ForgotPasswordApi(edt_email_forgot.getText().toString());

                        } else {

                            GlobalMethods.Dialog(ForgotPasswordActivity.this, "Please Enter valid Email Address");
                        }

                    } else {

                        GlobalMethods.Dialog(ForgotPasswordActivity.this, "Please Enter Email Address");
                    }

                    break;

                // Both the back icon and the login link return to the previous screen by closing
                // this one.
                case R.id.img_back_login:

                    finish();

                    break;

                case R.id.txt_login_forgot:

                    finish();

                    break;
            }
        }

        lastClickTime = SystemClock.elapsedRealtime();
    }

    /*****Forgot password Api********/
    public void ForgotPasswordApi(String email) {


        // The loader and the request happen only when ConnectionUtil reports a connection;
        // otherwise the tap ends here and no dialog appears.
        if (ConnectionUtil.isInternetAvailable(this)) {

            // The loader is a static held by LoginActivity. It is shown against this activity and
            // must be dismissed through the same static in every callback.
            LoginActivity.progressBar.show(this, "Loading..");

            WebApiClient.getInstance(getApplicationContext()).getWebApi().callForgotPassApi(email).enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    // The HTTP status picks the branch; the body's own status field is checked
                    // only for HTTP 200.
                    if (response.code() == 200) {


                        // The success message appears only when a body exists and its status
                        // string equals "200", ignoring case. Any other 200 reply just closes the
                        // loader with no message.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            GlobalMethods.Dialog(ForgotPasswordActivity.this, "The link to reset password is sent to your email address.");
                        }

                    } else {
                        try {
                            // Non-200 replies carry a JSON error body that is read into
                            // ErrorResponse. If reading or parsing it fails, the generic server
                            // error is shown; the loader was already dismissed above.
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);

                            LoginActivity.progressBar.getDialog().dismiss();
                            // This dismiss repeats the one at the top of onResponse. The dialog
                            // shows the error name and message on two lines.
                            GlobalMethods.Dialog(ForgotPasswordActivity.this, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(ForgotPasswordActivity.this, getResources().getString(R.string.server_error));
                        }
                    }

                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    // Network failures, and errors raised while making or decoding the call, land
                    // here and show the generic server error text.
                    GlobalMethods.Dialog(ForgotPasswordActivity.this, getResources().getString(R.string.server_error));
                }
            });
        }

    }
}
