/*
 * Runs a sign-up screen that collects a profile photo, first and last name, email, password, birth
 * date and gender, checks them in a fixed order, and posts them with device details as one
 * multipart request. The photo comes from the camera or the gallery through ChooseSource, but only
 * once read storage, camera and write storage permissions are all held; onRequestPermissionsResult
 * walks that chain one prompt at a time. onActivityResult turns the chosen image into
 * profile_pic_body and onDateSet fills date_selected, and both must be set before onClick will
 * call RegisterApi. On success the returned profile is saved to shared preferences and the screen
 * is replaced by either a recommendation screen or the main screen.
 */
package com.elrotix.xlmusic.view.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the one click listener for every tappable view in the layout and as the date picker's
 * callback, so both routes end up writing the fields declared below.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    ImageView img_back_regi, imgv_male, imgv_female;
    CircleImageView img_profile_pic;
    TextView txt_regi_title, txt_upload_pic, txt_first_name_title, txt_last_name_title,
            txt_email_title, txt_pass_title, txt_dob_title,
            txt_gender_title, txt_male, txt_female, btn_register, txt_login_regi;
    EditText edt_first_name, edt_last_name, edt_email_regi, edt_pass_regi, edt_month, edt_day, edt_year;
    LinearLayout ll_male, ll_female, ll_date_of_birth;
    String TAG = RegisterActivity.class.getSimpleName();
    /**
     * deviceId is read in onCreate from the platform's ANDROID_ID setting and sent as the device
     * id part of the registration.
     */
    String deviceId, device_type, firebaseregId;
    ProgressDialog progressDialog;
    /**
     * Time of the last handled or ignored click on the elapsedRealtime clock, which keeps counting
     * through sleep and ignores wall-clock changes; onClick compares against it for its one second
     * debounce.
     */
    private long lastClickTime = 0;
    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult tells the three
     * permission prompts apart only by these values, so they must stay distinct from each other.
     */
    public static int CAMERA_PERMISSION_CODE = 20, STORAGE_PERMISSION_CODE = 10, WRITE_STORAGE_PERMISSION_CODE = 30;
    private static final int COUSTOM_REQUEST_CODE = 19;
    /**
     * CAMERA_REQUEST and RESULT_LOAD_IMAGE are the startActivityForResult codes that
     * onActivityResult uses to choose between the camera branch and the gallery branch.
     */
    private static int CAMERA_REQUEST = 1888;
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Birth date as sent to the server, in year/month/day text; it stays null until onDateSet
     * runs, and onClick refuses to register while it is empty.
     */
    String date_selected;
    /**
     * Stays null until an image has been picked and turned into an upload part; onClick checks it
     * first and refuses to register while it is null.
     */
    MultipartBody.Part profile_pic_body = null;
    /**
     * gender_selected starts as male, so a user who never taps a gender row still sends a value;
     * filePath_profile_pic holds the resolved file behind the latest photo.
     */
    String filePath_profile_pic,gender_selected="male";
    /**
     * Content URI the camera app writes the picture into; set by the camera option in ChooseSource
     * and read back in the CAMERA_REQUEST branch of onActivityResult.
     */
    Uri imageUri;
    /**
     * Static, so a single progress bar is shared by every instance of this screen; RegisterApi
     * shows it, the network callbacks hide it and onDestroy swaps in a fresh one.
     */
    public static CustomProgressBar progressBar = new CustomProgressBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        img_back_regi = findViewById(R.id.img_back_regi);
        img_profile_pic = findViewById(R.id.img_profile_pic);
        txt_regi_title = findViewById(R.id.txt_regi_title);
        txt_upload_pic = findViewById(R.id.txt_upload_pic);
        txt_first_name_title = findViewById(R.id.txt_first_name_title);
        txt_last_name_title = findViewById(R.id.txt_last_name_title);
        txt_email_title = findViewById(R.id.txt_email_title);
        txt_pass_title = findViewById(R.id.txt_pass_title);
        txt_dob_title = findViewById(R.id.txt_dob_title);
        txt_gender_title = findViewById(R.id.txt_gender_title);
        txt_male = findViewById(R.id.txt_male);
        txt_female = findViewById(R.id.txt_female);
        btn_register = findViewById(R.id.btn_register);
        txt_login_regi = findViewById(R.id.txt_login_regi);

        edt_first_name = findViewById(R.id.edt_first_name);
        edt_last_name = findViewById(R.id.edt_last_name);
        edt_email_regi = findViewById(R.id.edt_email_regi);
        edt_pass_regi = findViewById(R.id.edt_pass_regi);
        edt_month = findViewById(R.id.edt_month);
        edt_day = findViewById(R.id.edt_day);
        edt_year = findViewById(R.id.edt_year);

        ll_male = findViewById(R.id.ll_male);
        ll_female = findViewById(R.id.ll_female);
        ll_date_of_birth = findViewById(R.id.ll_date_of_birth);

        imgv_female = findViewById(R.id.imgv_female);
        imgv_male = findViewById(R.id.imgv_male);

        // Read once here and reused for the device_id part each time the register button passes
        // validation.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Applies the custom typefaces: inputs and labels use the News face, while headings and
        // buttons use the Medium or Bold faces. This only affects appearance.
        edt_first_name.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        edt_last_name.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        edt_email_regi.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        edt_pass_regi.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        edt_month.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        edt_year.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        edt_day.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_regi_title.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_upload_pic.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_first_name_title.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_last_name_title.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_email_title.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_pass_title.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_dob_title.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_gender_title.setTypeface(SetFontTypeFace.setClanPro_Bold(getApplicationContext()));
        txt_male.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_female.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        btn_register.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_login_regi.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));


        // All these views route to this activity's onClick, which switches on the view id; any new
        // tappable view needs both a listener here and a case there.
        btn_register.setOnClickListener(this);
        img_profile_pic.setOnClickListener(this);
        ll_date_of_birth.setOnClickListener(this);
        ll_male.setOnClickListener(this);
        ll_female.setOnClickListener(this);
        img_back_regi.setOnClickListener(this);
        txt_login_regi.setOnClickListener(this);
        edt_month.setOnClickListener(this);
        edt_day.setOnClickListener(this);
        edt_year.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Hides the shared progress dialog so it does not outlive this window, then replaces the
        // static instance so the next screen that uses it starts with a new one.
        progressBar.getDialog().dismiss();
        progressBar = new CustomProgressBar();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Ignored clicks still restart the one second debounce window
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            lastClickTime = SystemClock.elapsedRealtime();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_register:
                // The raw text is read without trimming, so the Validate helpers see exactly what
                // was typed, spaces included.
                String first_name = edt_first_name.getText().toString();
                String last_name = edt_last_name.getText().toString();
                String email_id = edt_email_regi.getText().toString();
                String password = edt_pass_regi.getText().toString();

                // Checks run in a fixed order: photo, first name, last name, email presence, email
                // format, password presence, password rules, birth date. The first check that
                // fails shows its own message through GlobalMethods.Dialog and nothing is sent;
                // only when every check passes are the request parts built.
                if (profile_pic_body != null) {
                    if (Validate.isNotNull(first_name)) {
                        if (Validate.isNotNull(last_name)) {
                            if (Validate.isNotNull(email_id)) {
                                if (Validate.validate(email_id)) {
                                    if (Validate.isNotNull(password)) {
                                        if (Validate.isValidPassword(password)) {
                                            if (Validate.isNotNull(date_selected)) {

                                                // Every text value goes out as a text/plain part;
                                                // the literal email marks this sign-up as an email
                                                // registration rather than a value the user typed.
                                                RequestBody email_type_body = RequestBody.create(MediaType.parse("text/plain"), "email");
                                                RequestBody f_name_body = RequestBody.create(MediaType.parse("text/plain"), first_name);
                                                RequestBody l_name_body = RequestBody.create(MediaType.parse("text/plain"), last_name);
                                                RequestBody email_body = RequestBody.create(MediaType.parse("text/plain"), email_id);
                                                RequestBody password_body = RequestBody.create(MediaType.parse("text/plain"), password);
                                                RequestBody dob_body = RequestBody.create(MediaType.parse("text/plain"), date_selected);
                                                RequestBody gender_body = RequestBody.create(MediaType.parse("text/plain"), gender_selected);
                                                RequestBody firebase_regi_id_body = RequestBody.create(MediaType.parse("text/plain"), "token");
                                                RequestBody device_type = RequestBody.create(MediaType.parse("text/plain"), "android");
                                                RequestBody device_id_body = RequestBody.create(MediaType.parse("text/plain"), deviceId);

                                                // Logs the submitted fields under the class tag,
                                                // leaving the password out.
                                                Log.e(TAG, "registerparm  f_name_body " + first_name);
                                                Log.e(TAG, "registerparm  l_name_body " + last_name);
                                                Log.e(TAG, "registerparm  email_body " + email_id);
                                                Log.e(TAG, "registerparm  dob_body " + date_selected);
                                                Log.e(TAG, "registerparm  gender_body " + gender_selected);
                                                Log.e(TAG, "registerparm  device_id_body " + deviceId);

                                                // Build.MODEL supplies the device name part, and the
                                                // stored device token is read from SharedPrefManager
                                                // just before sending.
                                                String deviceName = Build.MODEL;
                                                Log.e("DeviceId", deviceId);
                                                Log.e("DeviceId", "DeviceName==>" + deviceName);
                                                String token = SharedPrefManager.getDeviceToken(this);

                                                RequestBody device_name_body = RequestBody.create(MediaType.parse("text/plain"), deviceName);
                                                RequestBody deviceToken_body = RequestBody.create(MediaType.parse("text/plain"), token);

                                                // deviceToken_body is passed as the eighth argument,
                                                // the slot that RegisterApi names
                                                // firebase_regi_id_body, and device_name_body goes
                                                // last.
                                                RegisterApi(email_type_body, f_name_body, l_name_body, email_body, password_body, dob_body, gender_body, deviceToken_body, device_type, device_id_body, device_name_body);

                                            } else {
                                                GlobalMethods.Dialog(RegisterActivity.this, "Please Select Date");
                                            }
                                        } else {
                                            GlobalMethods.Dialog(RegisterActivity.this, "should be minimum 8 characters long with small characters, alphabet, special characters and number(like Abc@123)");
                                        }
                                    } else {
                                        GlobalMethods.Dialog(RegisterActivity.this, "Please Enter Password");
                                    }
                                } else {
                                    GlobalMethods.Dialog(RegisterActivity.this, "Please Enter valid Email Address");
                                }
                            } else {
                                GlobalMethods.Dialog(RegisterActivity.this, "Please Enter Email Address");
                            }
                        } else {
                            GlobalMethods.Dialog(RegisterActivity.this, "Please Enter Last Name");
                        }
                    } else {
                        GlobalMethods.Dialog(RegisterActivity.this, "Please Enter First Name");
                    }
                } else {
                    GlobalMethods.Dialog(RegisterActivity.this, "Please Select Profile Photo");
                }


                break;

            // The photo chooser opens only when read storage, camera and write storage are all
            // granted; otherwise the first missing one is requested here and
            // onRequestPermissionsResult carries the chain on from its answer.
            case R.id.img_profile_pic:
                if (isReadStorageAllowed()) {
                    if (isCameraAllowed()) {
                        if (isWriteStorageAllowed()) {
                            ChooseSource();
                        } else {
                            requestWriteStoragePermission();
                        }
                    } else {
                        requestCameraPermission();
                    }
                } else {
                    requestStoragePermission();
                }
                break;
            case R.id.ll_date_of_birth:
                // The picker opens on today's date and setMaxDate(now) blocks every later day, so
                // the chosen birth date can never lie in the future.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setMaxDate(now);
                // Cancelling only logs; date_selected and the three date fields keep whatever they
                // held before.
                dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("DatePicker", "Dialog was cancelled");
                    }
                });
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
                break;
            case R.id.ll_male:
                // The two gender rows act as a radio pair: the tapped row gets the selected icon,
                // the other row is reset, and gender_selected follows.
                imgv_female.setImageResource(R.drawable.ic_right_white);
                imgv_male.setImageResource(R.drawable.ic_selected);
                gender_selected = "male";
                break;
            case R.id.ll_female:
                imgv_male.setImageResource(R.drawable.ic_right_white);
                imgv_female.setImageResource(R.drawable.ic_selected);
                gender_selected = "female";
                break;
            case R.id.img_back_regi:
                finish();
                break;
            case R.id.txt_login_regi:
                // Starts LoginActivity on top of this screen without finishing it, so Back from
                // login returns here.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                break;
            case R.id.edt_month:
                // The three date fields only forward to the birth date row, so a date can be set
                // only through the picker and never typed by hand.
                ll_date_of_birth.performClick();
                break;
            case R.id.edt_day:
                ll_date_of_birth.performClick();
                break;
            case R.id.edt_year:
                ll_date_of_birth.performClick();
                break;
        }
        // Recorded after the switch, so the nested performClick from a date field still sees the
        // previous time, passes the debounce and opens the picker.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Shows a bottom dialog with camera, gallery and cancel options; each option dismisses the
     * dialog before acting. Both picture options start another activity whose result returns to
     * onActivityResult under its own request code.
     */
    public void ChooseSource() {
        final Dialog dialog = new Dialog(RegisterActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottomdialogopen);
        // A transparent window background lets the rounded shape of the layout show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final TextView txt_camera = dialog.findViewById(R.id.txt_camera);
        final TextView txt_storage = dialog.findViewById(R.id.txt_storage);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);

        LinearLayout ll_camera = dialog.findViewById(R.id.ll_camera);
        LinearLayout ll_storage = dialog.findViewById(R.id.ll_storage);

        txt_camera.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_storage.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));


        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // The camera saves the full picture into a new file reached through a
                    // FileProvider URI instead of returning a small thumbnail; the authority built
                    // from the package name must match a provider declared for the app, or
                    // getUriForFile throws.
                    imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".utils.Provide", createTemporaryFile("picture", ".jpg"));

                } catch (Exception e) {
                    // On any failure here only a toast is shown; the camera is still started
                    // below, with imageUri left as it was.
                    Log.v("TAG", "Can't create file to take picture!");
                    Toast.makeText(getApplicationContext(), "Please check storage! Image shot is impossible!", Toast.LENGTH_SHORT).show();
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        });
        ll_storage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent pickPhoto = new Intent();
                pickPhoto.setType("image/*");
                pickPhoto.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(pickPhoto, "Select Source"), RESULT_LOAD_IMAGE);
            }
        });

        // Pins the dialog to the bottom of the screen at full width and content height with the
        // DialogAnimation style; setAttributes must run after wlp is changed, or the gravity and
        // animation are not applied.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        dialog.show();
    }

    private File createTemporaryFile(String part, String ext) throws Exception {
        // Builds a prefix from the current local time, such as JPEG_<yyyyMMdd>_140509_ for a shot
        // at 14:05:09.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // createTempFile puts a random number between the prefix and the .jpg suffix, so two shots
        // in the same second still get different names; an IOException goes to the caller, which
        // catches it.
        File file = File.createTempFile(imageFileName, ".jpg", storageDir);

        return file;
    }

    /**
     * Copies the bitmap into the shared MediaStore image collection under the title Title and
     * returns the URI of the new row; the camera branch needs this copy so that getRealPathFromUri
     * can find a file path for it.
     */
    public Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Maps a MediaStore content URI to a file path by reading the DATA column of the first row.
     * Any failure in the query, the column lookup or the read goes to the caller, and the cursor
     * is closed in finally whether a value is returned or an exception is thrown.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no DATA
            // column; the gallery branch turns that into a null path and a toast.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sends all parts in one multipart call, with profile_pic_body read from the field rather than
     * passed in. The call is enqueued, so the callbacks below run later on the main thread while
     * the shared progress bar is showing.
     */
    public void RegisterApi(RequestBody email_type_body, RequestBody f_name_body, RequestBody l_name_body,
                            RequestBody email_body, RequestBody password_body, RequestBody dob_body,
                            RequestBody gender_body, RequestBody firebase_regi_id_body, RequestBody device_type,
                            RequestBody device_id_body, RequestBody device_name_body) {

        // When ConnectionUtil reports no connection the method returns without showing the
        // progress bar or any message.
        if (ConnectionUtil.isInternetAvailable(RegisterActivity.this)) {
            progressBar.show(RegisterActivity.this);
            WebApiClient.getInstance(getApplicationContext()).getWebApi().callRegisterApi(email_type_body, profile_pic_body, f_name_body,
                    l_name_body, email_body, password_body, dob_body, gender_body, firebase_regi_id_body,
                    device_type, device_id_body, device_name_body).enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    // Hidden first, so every outcome below starts with the progress bar gone.
                    progressBar.getDialog().dismiss();
                    // Success needs both HTTP 200 and a body whose status text is 200; an HTTP 200
                    // with any other status leaves the user on this screen with no message.
                    if (response.code() == 200) {
                        if(response.body()!=null  && response.body().getStatus().equalsIgnoreCase("200")){
                            // Stores the returned profile under fixed keys through Utility and
                            // sets is_Login and notification to the text true.
                            Utility.setStringSharedPreference(getApplicationContext(), "member_id", response.body().getData().getMemberId());
                            Utility.setStringSharedPreference(getApplicationContext(), "firstName", response.body().getData().getFirstName());
                            Utility.setStringSharedPreference(getApplicationContext(), "lastName", response.body().getData().getLastName());
                            Utility.setStringSharedPreference(getApplicationContext(), "email", response.body().getData().getEmail());
                            Utility.setStringSharedPreference(getApplicationContext(), "photo", response.body().getData().getProfilePhoto());
                            Utility.setStringSharedPreference(getApplicationContext(), "date_of_birth", response.body().getData().getDateOfBirth());
                            Utility.setStringSharedPreference(getApplicationContext(), "is_Login", "true");
                            Utility.setStringSharedPreference(getApplicationContext(), "notification", "true");

                            // MyPref's introscreen value picks the next screen: absent or empty
                            // means first time, so it is set to false and the recommendation
                            // screen opens; false opens the main screen; any other value leaves
                            // this screen open.
                            SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", 0);
                            SharedPreferences.Editor editor = prefs.edit();
                            String introscreen = prefs.getString("introscreen", null);

                            if (introscreen != null && !TextUtils.isEmpty(introscreen)) {
                                if (introscreen.equalsIgnoreCase("false")) {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    // CLEAR_TASK together with NEW_TASK empties the back stack, so
                                    // Back from the main screen does not return to registration.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                // apply writes asynchronously, so the flag is in memory at once
                                // but may reach disk after the next screen has started.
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
                    }else {
                        // For any HTTP code other than 200 the error body is parsed as an
                        // ErrorResponse and its name and message are shown on two lines; a missing
                        // body or unparsable JSON lands in the catch and shows the generic
                        // server_error string instead.
                        Gson gson = new Gson();
                        try {
                            ErrorResponse errorBody = gson.fromJson(response.errorBody().string(),ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(RegisterActivity.this, errorBody.getError().getName() + "\n" + errorBody.getError().getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(RegisterActivity.this, getResources().getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    // Network or conversion failures hide the progress bar and show the same
                    // generic server error as an unreadable error body.
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(RegisterActivity.this, getResources().getString(R.string.server_error));
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or gallery screen leaves the earlier
        // photo, its preview and profile_pic_body in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_LOAD_IMAGE) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    File myFile = new File(selectedImage.getPath());
                    try {
                        // The path comes from MediaStore's DATA column; a URI the query cannot
                        // resolve gives an exception or null, and both end in the toast and early
                        // return below, leaving profile_pic_body unchanged.
                        filePath_profile_pic = getRealPathFromUri(RegisterActivity.this, selectedImage);
                    } catch (Exception e) {
                        filePath_profile_pic = null;
                    }
                    if (filePath_profile_pic == null) {
                        Toast.makeText(getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    final File fileImage;
                    fileImage = new File(filePath_profile_pic);

                    // Glide shows the picked URI directly, with a placeholder while it loads, and
                    // the upload part is built separately from the resolved file.
                    Glide.with(RegisterActivity.this)
                            .load(selectedImage).apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_two))
                            .into(img_profile_pic);


                    Log.e("file", "" + fileImage);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileImage);
                    // The part is named profile_photo and carries the file's full absolute path as
                    // its filename.
                    profile_pic_body = MultipartBody.Part.createFormData("profile_photo", fileImage.getAbsolutePath(), requestBody);
                }
            } else if (requestCode == CAMERA_REQUEST) {
                RequestOptions options;
                ContentResolver cr = getContentResolver();
                try {
                    getContentResolver().notifyChange(imageUri, null);
                    // Decodes the full picture that the camera app wrote to imageUri.
                    Bitmap imageBitmap = android.provider.MediaStore.Images.Media.getBitmap(cr, imageUri);
                    // A copy goes into MediaStore so that getRealPathFromUri can turn it into a
                    // file path; the upload sends that copy rather than the temporary file.
                    Uri tempUri = getImageUri(this, imageBitmap);
                    // CALL THIS METHOD TO GET THE ACTUAL PATH
                    filePath_profile_pic = getRealPathFromUri(this, tempUri);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The preview is the bitmap re-encoded as JPEG at quality 100 and handed to
                    // Glide as bytes.
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] compressed = baos.toByteArray();
                    options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_search);

                    Glide.with(RegisterActivity.this)
                            .load(compressed).apply(options)
                            .into(img_profile_pic);


                    File file = new File(filePath_profile_pic);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    profile_pic_body = MultipartBody.Part.createFormData("profile_photo", file.getAbsolutePath(), requestBody);


                } catch (Exception e) {
                    // Any failure in decoding, copying or path lookup shows a toast and leaves
                    // profile_pic_body as it was before this result.
                    Toast.makeText(getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Failed to load", e);
                }
            }
        }
    }

    // Reading permission routines
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission() {
        // Asks for read storage alone; the answer comes back to onRequestPermissionsResult under
        // STORAGE_PERMISSION_CODE.
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
        }
        //And finally ask for the permission
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    //Writing permission routines
    private boolean isWriteStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestWriteStoragePermission() {
        // Asks for write storage alone; the answer comes back under WRITE_STORAGE_PERMISSION_CODE.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
        //And finally ask for the permission
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_PERMISSION_CODE);
    }

    //Camera permission routines
    private boolean isCameraAllowed() {

        // Checked against the application context; only PERMISSION_GRANTED counts as allowed.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);

        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        return false;
    }

    //Requesting permission
    private void requestCameraPermission() {
        // Asks for the camera alone; the answer comes back under CAMERA_PERMISSION_CODE.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
        }

        //And finally ask for the permission
        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
    }

    /**
     * Continues the read, camera, write chain that the profile photo click started. A denial shows
     * a toast but the next missing permission is still asked for. Example: read granted, camera
     * denied and write missing sends the camera branch to request write; if write is then granted,
     * the final check fails on camera and the chooser stays closed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty grantResults, which the platform returns when the request is interrupted,
            // falls to the denial branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isCameraAllowed()) {
                    requestCameraPermission();
                } else {
                    if (!isWriteStorageAllowed()) {
                        requestWriteStoragePermission();
                    } else {
                        ChooseSource();
                    }
                }
            } else {
                if (!isCameraAllowed()) {
                    requestCameraPermission();
                }
                //Displaying a toast because the permission is not granted
                Toast.makeText(getApplicationContext(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isWriteStorageAllowed()) {
                    requestWriteStoragePermission();
                } else {
                    ChooseSource();
                }
            } else {
                if (!isWriteStorageAllowed()) {
                    requestWriteStoragePermission();
                }
                //Displaying a toast because the permission is not granted
                Toast.makeText(getApplicationContext(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == WRITE_STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Rechecks all three because this prompt can follow a denied read or camera
                // request in the chain above.
                if (isReadStorageAllowed() && isCameraAllowed() && isWriteStorageAllowed()) {
                    ChooseSource();
                }
            } else {
                //Displaying a toast because the permission is not granted
                Toast.makeText(getApplicationContext(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear is zero-based, so 1 is added for the month field; day and year are shown
        // exactly as given.
        edt_day.setText("" + dayOfMonth);
        edt_year.setText("" + year);
        edt_month.setText("" + (monthOfYear + 1));

        // Only indices 9 to 11, months 10 to 12, already have two digits; every other month gets a
        // leading 0. Example: monthOfYear 2 and day 5 in year Y give Y/03/5, and monthOfYear 10
        // gives Y/11/5; the day is never padded.
        if (monthOfYear == 10 || monthOfYear == 11 || monthOfYear == 9) {
            date_selected = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
        } else {
            date_selected = year + "/" + "0" + (monthOfYear + 1) + "/" + dayOfMonth;
        }

        Log.e("date", " : " + date_selected);
    }
}
