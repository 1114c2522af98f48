/*
 * Edit-profile screen that loads the signed-in member's profile on creation, using the member_id
 * stored in shared preferences, and lets the user change names, gender, birthday, biography,
 * privacy and photo. Save runs validation, which collects the form and hands it to
 * UpdateProfileApi. A photo upload starts as soon as an image comes back in onActivityResult, and
 * is separate from Save. Tapping the photo walks a chain of read-storage, camera and write-storage
 * permission requests, continued in onRequestPermissionsResult, before ChooseSource offers camera
 * or gallery. The camera result depends on imageUri being set before the camera starts, and
 * UpdatePictureApi depends on profile_pic_body being built just before it is called. All three
 * network calls share one progress dialog.
 */
package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.FacebookData;
import com.elrotix.xlmusic.response.Updateprofile.UpdateProfileResponse;
import com.elrotix.xlmusic.response.editprofilematrix.EditProfileReponsemain;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.updateprofilepictureresponse.UpdateProfilePictureResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.OnInterface;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.activities.FollowArtistActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for six of its own views, as the date-set listener for the birthday
 * picker, and as the OnInterface receiver for profile data that the main activity passes back
 * after a Facebook login.
 */
public class EditProfileFragment extends Fragment implements View.OnClickListener, OnInterface, DatePickerDialog.OnDateSetListener {
    /**
     * Root view inflated in onCreateView, kept so validation can look up the checked gender radio
     * button by its id.
     */
    View view;
    ImageView img_back;
    TextView txt_toolbar_title, txt_biography, txt_pick_your_artist;
    TextView txt_save, txt_birthday, txt_private_profile, txt_turn_on;
    ImageView img_profile_pic;
    EditText edt_first_name, edt_last_name, edt_biography, edt_birthday;
    RadioGroup radiogroup_gender;
    RadioButton rb_male, rb_female;
    SwitchCompat tb_private_profile;

    RelativeLayout rl_edt_birthday;

    /**
     * Request codes that onActivityResult uses to tell a gallery pick (2) from a camera shot
     * (1777), so the two values must stay different.
     */
    private static int RESULT_LOAD_IMAGE = 2;
    private static int CAMERA_REQUEST = 1777;
    /**
     * Request codes that onRequestPermissionsResult uses to tell which of the three permissions
     * answered; each must be distinct for the chain to continue correctly.
     */
    public static int CAMERA_PERMISSION_CODE = 31;
    public static int STORAGE_PERMISSION_CODE = 11;
    public static int WRITE_STORAGE_PERMISSION_CODE = 21;
    /**
     * Content Uri of the temporary file the camera writes to; it is set in ChooseSource just
     * before the camera starts and read back in the CAMERA_REQUEST branch.
     */
    Uri imageUri;
    /**
     * Multipart photo part for the next upload, rebuilt in onActivityResult right before
     * UpdatePictureApi reads it; it stays null until an image has been chosen.
     */
    MultipartBody.Part profile_pic_body = null;
    /**
     * Holds "yes" or "no" only after the switch has been toggled, or set from the loaded profile.
     * Until then it stays null, and validation sends "no".
     */
    String isprivateprofile;


    /**
     * One dialog shared by all three API calls; each callback dismisses it through getDialog() on
     * both success and failure.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    TextView txt_fill_info_from_facebook;
    /**
     * Filesystem path read from the MediaStore DATA column for the picked or captured image; the
     * upload reads the file at this path.
     */
    String filePath_profile_pic;

    public EditProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Binds the views, then starts the profile request at once; the request is asynchronous, so
     * its callback fills the fields only after this method has returned the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        initMethod(view);
        UserProfileApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
        // Opens the artist picker with a "path" extra of "editprofilefragment" that marks which
        // screen launched it.
        txt_pick_your_artist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FollowArtistActivity.class);
                intent.putExtra("path", "editprofilefragment");
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Only binds views; the listeners are attached later in onViewCreated, which runs after
     * onCreateView, so every field is already set by then.
     */
    private void initMethod(View view) {
        img_back = view.findViewById(R.id.img_back);
        txt_toolbar_title = view.findViewById(R.id.txt_toolbar_title);
        txt_fill_info_from_facebook = view.findViewById(R.id.txt_fill_info_from_facebook);
        txt_pick_your_artist = view.findViewById(R.id.txt_pick_your_artist);
        img_profile_pic = view.findViewById(R.id.img_profile_pic);
        edt_first_name = view.findViewById(R.id.edt_first_name);
        edt_last_name = view.findViewById(R.id.edt_last_name);
        txt_save = view.findViewById(R.id.txt_save);
        txt_birthday = view.findViewById(R.id.txt_birthday);
        edt_birthday = (EditText) view.findViewById(R.id.edt_birthday);
        txt_biography = view.findViewById(R.id.txt_biography);
        edt_biography = view.findViewById(R.id.edt_biography);
        rb_male = view.findViewById(R.id.rb_male);
        rb_female = view.findViewById(R.id.rb_female);
        txt_private_profile = view.findViewById(R.id.txt_private_profile);
        txt_turn_on = view.findViewById(R.id.txt_turn_on);
        radiogroup_gender = view.findViewById(R.id.radiogroup_gender);
        tb_private_profile = (SwitchCompat) view.findViewById(R.id.tb_private_profile);
        edt_birthday = (EditText) view.findViewById(R.id.edt_birthday);
        rl_edt_birthday = (RelativeLayout) view.findViewById(R.id.rl_edt_birthday);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initcomponent();
        // Both the birthday text field and its container open the date picker; the text field
        // forwards its click to the container.
        edt_birthday.setOnClickListener(this);
        rl_edt_birthday.setOnClickListener(this);
        img_profile_pic.setOnClickListener(this);
        img_back.setOnClickListener(this);
        txt_save.setOnClickListener(this);
        txt_fill_info_from_facebook.setOnClickListener(this);
    }

    /**
     * Keeps isprivateprofile in step with the switch and recolours the track: on tints the current
     * track, off swaps in the gray track drawable. The API-level branch only changes how the
     * drawable is fetched. Because CompoundButton reports only actual changes, a setChecked call
     * with the current state does not reach this listener.
     */
    public void initcomponent() {
        tb_private_profile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tb_private_profile.getTrackDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_continue_back), PorterDuff.Mode.SRC_IN);
                    isprivateprofile = "yes";
                } else {
                    isprivateprofile = "no";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        tb_private_profile.setTrackDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.default_graypath_track));
                    } else {
                        tb_private_profile.setTrackDrawable(getResources().getDrawable(R.drawable.default_graypath_track));
                    }
                }
            }
        });
    }

    /**
     * Routes clicks by view id. Each branch does its work directly, except the photo branch, which
     * may first need permissions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                MainActivityContext.getMainActivity().onBackPressed();
                break;

            case R.id.txt_fill_info_from_facebook:
                // Registers this fragment with the main activity before the login starts, so the
                // login result can reach getFaceBookdata.
                MainActivityContext.getMainActivity().setEditProfileFragmentInterface(this);
                LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile", "email"));
                break;


            case R.id.txt_save:
                validation();
                break;

            case R.id.img_profile_pic:
                // Checks permissions in a fixed order (read storage, then camera, then write
                // storage) and asks for only the first one missing; onRequestPermissionsResult
                // asks for the rest and opens ChooseSource once all three are granted.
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

            case R.id.edt_birthday:
                // Forwards to the container's click so both views share the single date-picker
                // branch below.
                rl_edt_birthday.performClick();
                break;

            case R.id.rl_edt_birthday:


                // The picker opens on today's date, and today is also set as the latest date that
                // can be chosen.
                Calendar now = Calendar.getInstance();
                final DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );

                // Disable future dates
                dpd.setMaxDate(now);

                // Cancelling only logs, so any birthday already shown stays unchanged.
                dpd.setOnCancelListener(
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                Log.d("DatePicker", "Dialog was cancelled");
                            }
                        });

                dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");

                break;

        }
    }

    /**
     * Handles only RESULT_OK, so a cancelled pick or shot leaves the preview and profile_pic_body
     * as they were. Each branch resolves a real file path, shows a Glide preview and starts the
     * upload. A failure shows "Failed to load" and sends nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == RESULT_LOAD_IMAGE) {
                if (data != null) {
                    Uri uri = data.getData();
                    File file = new File(uri.getPath());
                    try {
                        // A null cursor or a missing DATA column makes getRealPathFromUri throw a
                        // RuntimeException; catching it here turns that into the null-path case
                        // handled below.
                        filePath_profile_pic = getRealPathFromUri(getActivity(), uri);
                    } catch (RuntimeException e) {
                        filePath_profile_pic = null;
                    }
                    if (filePath_profile_pic == null) {
                        Toast.makeText(getActivity(), "Failed to load", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    file = new File(filePath_profile_pic);

                    // The preview loads from the content Uri, while the upload below reads the
                    // file at the resolved path.
                    Glide.with(getActivity())
                            .load(uri)
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_two))
                            .into(img_profile_pic);

                    Log.e("file", "" + file);

                    // The part is named "profile_photo", and the file's absolute path is sent as
                    // its filename.
                    RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    profile_pic_body = MultipartBody.Part.createFormData("profile_photo", file.getAbsolutePath(), surveyBody);
                    UpdatePictureApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                }
            } else if (requestCode == CAMERA_REQUEST) {
                Context context = getActivity();
                // Notifies content observers that the file behind imageUri now holds the new
                // photo, before it is read back.
                context.getContentResolver().notifyChange(imageUri, null);

                ContentResolver cr = context.getContentResolver();
                Bitmap bitmap;
                try {
                    // Any exception from here on, including decode, insert or path lookup, falls
                    // through to the single catch, which toasts and skips the upload.
                    bitmap = MediaStore.Images.Media.getBitmap(cr, imageUri);
                    File file = null;
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // JPEG at quality 100 gives the bytes used only for the preview below.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] byteArray = bytes.toByteArray();

                    // Inserts the bitmap into MediaStore to get a content Uri whose DATA column
                    // names a real file, which the multipart body needs.
                    Uri uri = getImageUri(getActivity(), bitmap);

                    filePath_profile_pic = getRealPathFromUri(getActivity(), uri);
                    file = new File(filePath_profile_pic);

                    Glide.with(getActivity())
                            .load(byteArray)
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_two))
                            .into(img_profile_pic);

                    RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    profile_pic_body = MultipartBody.Part.createFormData("profile_photo", file.getAbsolutePath(), surveyBody);
                    UpdatePictureApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));

                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Failed to load", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Failed to load", e);
                }


            }
        }
    }

    /**
     * monthOfYear is zero-based and is increased by one before it is printed. October to December
     * (9 to 11) print as 10 to 12; every other month gets a leading "0". The day is not padded.
     * For example, 1990 with month 2 and day 7 becomes "1990/03/7", and 2001 with month 10 and day
     * 25 becomes "2001/11/25".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = null;
        if (monthOfYear == 10 || monthOfYear == 11 || monthOfYear == 9) {
            date = year + "/" + (++monthOfYear) + "/" + dayOfMonth;
        } else {
            date = year + "/" + 0 + (++monthOfYear) + "/" + dayOfMonth;
        }

        Log.e("date", " : " + date);
        // This text is what validation later sends as the date of birth.
        edt_birthday.setText(date);

    }

    /**
     * Shows a bottom dialog with camera and gallery options, reached only once all three
     * permissions are granted. The dialog is local, and each option dismisses it before starting
     * its activity for a result.
     */
    public void ChooseSource() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottomdialogopen);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txt_camera = (TextView) dialog.findViewById(R.id.txt_camera);
        TextView txt_storage = (TextView) dialog.findViewById(R.id.txt_storage);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        LinearLayout ll_camera = (LinearLayout) dialog.findViewById(R.id.ll_camera);
        LinearLayout ll_storage = (LinearLayout) dialog.findViewById(R.id.ll_storage);

        txt_camera.setTypeface(SetFontTypeFace.setClanPro_News(getActivity()));
        txt_storage.setTypeface(SetFontTypeFace.setClanPro_News(getActivity()));

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ll_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // The authority is the package name plus ".utils.Provide", and FileProvider
                    // throws if no provider with that authority is declared. That failure, or one
                    // from creating the file, shows the toast and does not start the camera.
                    imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".utils.Provide", createTemporaryFile("picture", ".jpg"));
                } catch (Exception e) {
                    Log.v("TAG", "Can't create file to take picture!");
                    Toast.makeText(getActivity(), "Please check storage! Image shot is impossible!", Toast.LENGTH_SHORT).show();
                    return;

                }
                // EXTRA_OUTPUT makes the camera write a full-size image to imageUri instead of
                // returning a thumbnail, which is why the result branch reads from imageUri rather
                // than from the Intent.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        });

        ll_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(i, "Select Source"), RESULT_LOAD_IMAGE);
            }
        });

        // The window is made full width, content height and bottom-aligned with the slide style,
        // and these attributes are set before show().
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Each of the three checks returns true only for PERMISSION_GRANTED, and the photo flow needs
     * all three.
     */
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    private boolean isCameraAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    private boolean isWriteStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return (result == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Each request asks for one permission under its own code, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestWriteStoragePermission() {
        shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_PERMISSION_CODE);
    }


    private void requestCameraPermission() {
        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
    }

    private void requestStoragePermission() {
        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    /**
     * Returns the DATA column of the first row for the Uri, and the finally block closes the
     * cursor even when an exception is thrown. A null cursor fails at getColumnIndexOrThrow. An
     * empty cursor leaves moveToFirst false, so getString throws CursorIndexOutOfBoundsException.
     * Both are RuntimeExceptions that the callers catch.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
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
     * insertImage stores the bitmap in the shared image collection with the title "Title" and no
     * description, and returns the new item's Uri as a string.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss timestamp and "_". createTempFile then adds
     * random characters before ".jpg", so two shots in the same second still get different files
     * in the app's external Pictures directory.
     */
    private File createTemporaryFile(String part, String ext) throws Exception {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Continues the chain from onClick. Example with nothing granted: a tap requests read storage
     * (11); granting it requests the camera (31); granting that requests write storage (21);
     * granting that finds all three held and opens ChooseSource. An empty grantResults array, as
     * from an interrupted request, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isCameraAllowed()) {
                    requestCameraPermission();
                } else if (!isWriteStorageAllowed()) {
                    requestWriteStoragePermission();

                } else {
                    ChooseSource();
                }
            } else {
                // A denied read-storage request still moves on to the camera request, and the
                // toast shows either way, so the user is asked for each missing permission in
                // turn.
                if (!isCameraAllowed()) {
                    requestCameraPermission();
                }
                //Displaying another toast if permission is not granted
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isWriteStorageAllowed()) {
                    requestWriteStoragePermission();
                } else {
                    ChooseSource();

                }
            } else {
                // In the same way, a camera denial still goes on to ask for write storage before
                // the toast.
                if (!isWriteStorageAllowed()) {
                    requestWriteStoragePermission();
                }
                //Displaying another toast if permission is not granted
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == WRITE_STORAGE_PERMISSION_CODE) {
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Write storage is the last link, so the dialog opens here only if the two earlier
                // permissions were also granted; if either was denied, this tap ends here.
                if (isReadStorageAllowed() && isCameraAllowed() && isWriteStorageAllowed()) {
                    ChooseSource();
                }
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Does nothing at all without a connection, not even a message. The biography is read from its
     * field here rather than passed in, and a blank one is sent as an empty string.
     */
    public void UpdateProfileApi(String memberid, String first_name, String last_name, String dob, String is_private, String gender) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity(), "Loading..");
            String biography = "";
            if (edt_biography.getText().toString().trim() != null && !edt_biography.getText().toString().trim().isEmpty()) {
                biography = edt_biography.getText().toString().trim();
            }
            // On HTTP 200 with a body status of "200", the returned first and last names are saved
            // under "firstName" and "lastName". Any other body status is silently ignored.
            WebApiClient.getInstance(getActivity()).getWebApi().callUpdateUserAPI(memberid, first_name, last_name, dob, is_private, biography, gender).enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String statuscode = response.body().getStatus();
                            Log.e("statuscode", statuscode);
                            if (statuscode.equalsIgnoreCase("200")) {
                                Log.e("responseeee", response.body().getPayload().getFirst_name());
                                Utility.setStringSharedPreference(getActivity(), "firstName", response.body().getPayload().getFirst_name());
                                Utility.setStringSharedPreference(getActivity(), "lastName", response.body().getPayload().getLast_name());

                            }
                        }
                    } else {
                        // A non-200 reply is parsed as an ErrorResponse JSON, and its name and
                        // message are shown in a dialog. An IOException while reading the error
                        // body is only printed, with no message to the user.
                        Gson gson = new Gson();
                        ErrorResponse message = null;
                        try {
                            message = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), message.getError().getName() + "\n" + message.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Checks the first name before the last name, so only the first empty field gets the toast and
     * the inline error. The birthday is not checked and may be sent empty.
     */
    private void validation() {
        String first_name = edt_first_name.getText().toString().trim();
        String last_name = edt_last_name.getText().toString().trim();

        if (first_name.isEmpty()) {
            Toast.makeText(getActivity(), "Enter First Name", Toast.LENGTH_SHORT).show();
            edt_first_name.setError("Enter First Name");
        } else if (last_name.isEmpty()) {
            Toast.makeText(getActivity(), "Enter Last Name", Toast.LENGTH_SHORT).show();
            edt_last_name.setError("Enter Last Name");
        } else {
            int selectedid = radiogroup_gender.getCheckedRadioButtonId();
            // The gender sent is the label text of the checked radio button, or empty when
            // neither is checked.
            final RadioButton radioButton = (RadioButton) view.findViewById(selectedid);
            final String gender = radioButton == null ? "" : radioButton.getText().toString();

            // A switch that was never toggled, and was never turned on by the loaded profile,
            // leaves the field null, so it is filled here before logging and sending.
            if (isprivateprofile == null) {
                isprivateprofile = "no";
            }

            Log.e("pareamsssss", Utility.getStringSharedPreferences(getActivity(), "member_id"));
            Log.e("pareamsssss", edt_first_name.getText().toString().trim());
            Log.e("pareamsssss", edt_last_name.getText().toString().trim());
            Log.e("pareamsssss", edt_birthday.getText().toString().trim());
            Log.e("pareamsssss", isprivateprofile);
            Log.e("pareamsssss", gender);
            // The birthday is sent untrimmed, exactly as shown: in the yyyy/MM/dd form from the
            // server, the unpadded-day form from onDateSet, or whatever Facebook returned.
            UpdateProfileApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), edt_first_name.getText().toString().trim(), edt_last_name.getText().toString().trim(), edt_birthday.getText().toString(), isprivateprofile, gender);
        }
    }

    public void UpdatePictureApi(String memberid) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());
            // The member id goes as a text/plain part next to profile_pic_body, which
            // onActivityResult must have set just before this call.
            RequestBody m_id = RequestBody.create(MediaType.parse("text/plain"), memberid);

            WebApiClient.getInstance(getActivity()).getWebApi().callUpdateProfilePicApi(profile_pic_body, m_id).enqueue(new Callback<UpdateProfilePictureResponse>() {
                @Override
                public void onResponse(Call<UpdateProfilePictureResponse> call, Response<UpdateProfilePictureResponse> response) {
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String statuscode = response.body().getStatus();
                            if (statuscode.equalsIgnoreCase("200")) {
                                // On success, the returned payload is stored under "photo".
                                Utility.setStringSharedPreference(getActivity(), "photo", response.body().getPayload());
                            }
                        }
                    } else {
                        Gson gson = new Gson();
                        ErrorResponse message = null;
                        try {
                            message = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), message.getError().getName() + "\n" + message.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfilePictureResponse> call, Throwable t) {
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Fills the form from the server profile without a connection does nothing. The first and last
     * names and the biography are copied as returned. Gender is matched without regard to case,
     * and any value other than Female or Male leaves both radio buttons as they were.
     */
    public void UserProfileApi(String member_id) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", member_id);
            progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callUserProfileAPI(member_id).enqueue(new Callback<EditProfileReponsemain>() {
                @Override
                public void onResponse(Call<EditProfileReponsemain> call, Response<EditProfileReponsemain> response) {
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String statuscode = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", statuscode);
                            if (statuscode.equalsIgnoreCase("200")) {
                                progressBar.getDialog().dismiss();
                                Log.e("responseeee", statuscode);
                                Log.e("responseeee", "" + response.body().getPayload().getMember_obj().getBiography());

                                edt_first_name.setText(response.body().getPayload().getMember_obj().getFirst_name());
                                edt_last_name.setText(response.body().getPayload().getMember_obj().getLast_name());
                                edt_biography.setText(response.body().getPayload().getMember_obj().getBiography());
                                String gender = response.body().getPayload().getMember_obj().getGender();
                                if ("Female".equalsIgnoreCase(gender)) {
                                    rb_female.setChecked(true);
                                } else if ("Male".equalsIgnoreCase(gender)) {
                                    rb_male.setChecked(true);
                                }


                                // The server date is in yyyy-MM-dd and is shown as yyyy/MM/dd, so
                                // "1990-03-07" becomes "1990/03/07". A date that fails to parse
                                // only prints the exception and leaves the field unchanged.
                                if (response.body().getPayload().getMember_obj().getDate_of_birth() != null) {
                                    SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd");

                                    try {
                                        Date date = DateFormat.parse(response.body().getPayload().getMember_obj().getDate_of_birth());
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                        dateFormat.format(date);
                                        edt_birthday.setText(dateFormat.format(date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A private profile turns the switch on, which sets the value sent.
                                if (response.body().getPayload().getMember_obj().getApp_settings() != null) {
                                    tb_private_profile.setChecked("yes".equalsIgnoreCase(response.body().getPayload().getMember_obj().getApp_settings().getIs_private_profile()));
                                }
                                // The stored profile photo is loaded into the same ImageView that
                                // a new pick or shot later replaces.
                                GlobalMethods.loadImage(getActivity(), response.body().getPayload().getMember_obj().getProfile_photo(), img_profile_pic);
                            }
                        }
                    } else {
                        Gson gson = new Gson();
                        ErrorResponse message = null;
                        try {
                            message = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), message.getError().getName() + "\n" + message.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<EditProfileReponsemain> call, Throwable t) {
                    Log.e("Throwableeeeeeeee", "" + t.getMessage());
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Called through OnInterface after the Facebook login started in onClick. Only non-empty
     * values are copied, so blanks never wipe existing text, and the last name and gender fields
     * are never changed here.
     */
    @Override
    public void getFaceBookdata(FacebookData fb_data) {
        if (fb_data != null) {
            // The name value goes into the first-name field only.
            if (fb_data.getName() != null && !fb_data.getName().equalsIgnoreCase("")) {
                edt_first_name.setText("" + fb_data.getName());
            }
            // The birthday text is copied as given, so its format is whatever the login data
            // holds, not the yyyy/MM/dd used elsewhere.
            if (fb_data.getBirhtday() != null && !fb_data.getBirhtday().equalsIgnoreCase("")) {
                edt_birthday.setText("" + fb_data.getBirhtday());
            }
            // The profile picture value is only logged and is not loaded into the photo view.
            if (fb_data.getProfile_pic() != null && !fb_data.getProfile_pic().equalsIgnoreCase("")) {
                Log.e("test", "=>>>>setDataInteface" + fb_data.getProfile_pic());
            }
        }
        Log.e("test", "=>>>>setDataInteface" + (fb_data != null ? fb_data.getGander() : null));
    }
}
