/*
 * Shows a form where the user types an issue and sends it to the contact-us endpoint of the web
 * API. A counter shows how many characters are left out of 500 as the user types. The send button
 * refuses blank text and otherwise posts it. A successful reply shows a confirmation dialog whose
 * OK button closes the screen. Errors and lack of connection are shown through
 * GlobalMethods.Dialog and leave the screen open.
 */
package com.elrotix.xlmusic.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.success_Response.Success_Response;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends AppCompatActivity {
    private ImageView imgBack;
    private TextView txtHelpTitle, txtContactUs, txtCounter, btnRegister;
    private EditText edtQuery;
    /**
     * The character budget the counter counts down from.
     */
    int counter = 500;
    /**
     * Each instance of this activity has its own progress dialog, unlike ChooseMusicActivity,
     * which uses LoginActivity's static one.
     */
    CustomProgressBar progressBar = new CustomProgressBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initView();
        {
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            edtQuery.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // s is the full current text, so its length is the total used: with 120
                    // characters typed, the counter shows 380.
                    int remaining = counter - s.length();
                    txtCounter.setText("" +remaining);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            btnRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trimming here refuses input made only of spaces. The untrimmed text is what
                    // gets sent, leading and trailing spaces included.
                    if (!edtQuery.getText().toString().trim().isEmpty()){
                        lyricsAPI(edtQuery.getText().toString());
                    }else {
                        GlobalMethods.Dialog(ContactUsActivity.this,"Please Enter Your Issue");
                    }


                }
            });
        }
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        txtHelpTitle = findViewById(R.id.txt_help_title);
        txtContactUs = findViewById(R.id.txt_contact_us);
        edtQuery = findViewById(R.id.edt_query);
        txtCounter = findViewById(R.id.txt_counter);
        btnRegister = findViewById(R.id.btn_register);

    }



    /**
     * Posts description to callContactUsApi. The success dialog appears only for HTTP 200 with a
     * non-null body. status is built from response.code(), so inside this branch it is always
     * "200" and the inner check always passes.
     */
    private void lyricsAPI(String description) {
        if (ConnectionUtil.isInternetAvailable(ContactUsActivity.this)) {
            progressBar.show(ContactUsActivity.this);
            Log.e("DSfjsdhfgsdjhgfh", "mediaid==>>" + description);
            WebApiClient.getInstance(ContactUsActivity.this).getWebApi()
                    .callContactUsApi(description)
                    .enqueue(new Callback<Success_Response>() {
                        @Override
                        public void onResponse(Call<Success_Response> call, Response<Success_Response> response) {
                            progressBar.getDialog().dismiss();

                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String status = String.valueOf(response.code());
                                    Log.e("DSfjsdhfgsdjhgfh", "status==>>" + status);
                                    if (status.equalsIgnoreCase("200")) {
                                        // The dialog was already dismissed at the top of
                                        // onResponse, so this repeats that dismissal.
                                        progressBar.getDialog().dismiss();
                                        Dialog(ContactUsActivity.this,"Your request has been sent successfully");
                                    }
                                }

                            } else {
                                // Error replies are parsed as ErrorResponse, and their name and
                                // message are shown in GlobalMethods.Dialog. If the body cannot be
                                // read or parsed, the generic server error message is shown.
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(ContactUsActivity.this, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(ContactUsActivity.this, getResources().getString(R.string.server_error));
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<Success_Response> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(ContactUsActivity.this, getResources().getString(R.string.server_error));
                        }
                    });

        } else {
            GlobalMethods.Dialog(ContactUsActivity.this, "Please check internet connection");
        }
    }

    /**
     * Builds a message dialog with no title bar that fills the width, wraps its content height,
     * sits centered and uses DialogAnimation. Unlike GlobalMethods.Dialog, its OK button also
     * calls finish. Here it is used only for the success message, so confirming closes the screen.
     */
    public void Dialog(Context context, String title) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        // Replaces the default window background with a transparent one behind the dialog_message
        // layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtmsg = (TextView) dialog.findViewById(R.id.txt_dialog_msg);
        TextView txtok = (TextView) dialog.findViewById(R.id.txt_dialog_ok);
        txtmsg.setText(title);
        txtmsg.setTypeface(SetFontTypeFace.setClanPro_News(context));
        txtok.setTypeface(SetFontTypeFace.setClanPro_Bold(context));
        txtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // Size, gravity and animation are applied before show, so the dialog first appears at full
        // width and centered.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }
}
