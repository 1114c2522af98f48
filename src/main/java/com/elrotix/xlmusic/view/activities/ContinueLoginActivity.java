/*
 * Signs a user in through Facebook or Google, sends the resulting profile to the app's backend,
 * and routes to the next screen. Each sign-in callback fills the shared fields s_id, s_name,
 * s_email, s_pic and register_type, then starts SocialMediaLoginOperation. That task reads those
 * fields on a worker thread, posts them with device details, and stores the returned member data
 * in shared preferences. Its outcome, carried in the netConnection and noData fields, decides in
 * onPostExecute whether to open MainActivity or MusicRecomdationActivity. The loginStatus value
 * set by a button tap decides which SDK receives the result in onActivityResult.
 */
package com.elrotix.xlmusic.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ServiceHandler;
import com.elrotix.xlmusic.utils.Session;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.SharedPrefManager;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for all six tappable views, and as the connection-failure listener
 * that enableAutoManage needs for the Google client.
 */
public class ContinueLoginActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    TextView txt_help_continue, txt_almost_there, txt_almost_desc;
    TextView txt_sign_up_continue, txt_new_user_continue, txt_continue_fb, txt_continue_gplus;
    LinearLayout ll_continue_fb, ll_continue_gplus;
    ImageView img_back_continue, img_no_avtar;
    private static final int RC_SIGN_IN = 7;
    private long lastClickTime = 0;
    /**
     * Is 0 until a sign-in button is tapped, 1 for Google and 2 for Facebook; while it is 0,
     * onActivityResult passes results to neither SDK.
     */
    private int loginStatus = 0;
    /**
     * Written by the background task and read in onPostExecute; it stays true even when the
     * request fails, because noData carries that failure.
     */
    private Boolean netConnection = false;
    /**
     * True when the server call failed or returned a non-"200" status; onPostExecute navigates
     * only when this is false and netConnection is true.
     */
    private Boolean noData = false;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Passed to startActivityForResult in googleSignIn and compared against the request code in
     * onActivityResult.
     */
    private int GOOGLE_SIGN_REQUEST_CODE = 7;
    Session session;
    CallbackManager callbackManager;
    private ProfileTracker profileTracker;
    /*facebook*/
    private AccessTokenTracker accessTokenTracker;
    String s_pic;
    /**
     * Filled by whichever sign-in callback runs last and read by SocialMediaLoginOperation; s_pic
     * is only overwritten when a photo exists, so an earlier value can remain within the same
     * activity instance.
     */
    String s_email, s_name, s_id, register_type, deviceId, device_type, firebaseregId;

    /**
     * Shown in onPreExecute and dismissed in onPostExecute; it cannot be cancelled, so the user
     * waits for the request to finish.
     */
    ProgressDialog prgDialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the Facebook SDK before CallbackManager, the trackers and LoginManager are
        // used below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_continue_login);


        /*Google*/
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage connects and disconnects the client with this activity's lifecycle and
        // reports failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        img_back_continue = findViewById(R.id.img_back_continue);
        img_no_avtar = findViewById(R.id.img_no_avtar);

        txt_help_continue = findViewById(R.id.txt_help_continue);
        txt_almost_there = findViewById(R.id.txt_almost_there);
        txt_almost_desc = findViewById(R.id.txt_almost_desc);
        txt_continue_fb = findViewById(R.id.txt_continue_fb);
        txt_continue_gplus = findViewById(R.id.txt_continue_gplus);

        txt_sign_up_continue = findViewById(R.id.txt_sign_up_continue);
        txt_new_user_continue = findViewById(R.id.txt_new_user_continue);
        ll_continue_fb = findViewById(R.id.ll_continue_fb);
        ll_continue_gplus = findViewById(R.id.ll_continue_gplus);

        txt_sign_up_continue.setOnClickListener(this);
        txt_new_user_continue.setOnClickListener(this);
        ll_continue_fb.setOnClickListener(this);
        ll_continue_gplus.setOnClickListener(this);
        img_back_continue.setOnClickListener(this);
        txt_help_continue.setOnClickListener(this);

        txt_help_continue.setTypeface(SetFontTypeFace.setClanPro_Bold(getApplicationContext()));
        txt_almost_there.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_almost_desc.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_sign_up_continue.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_new_user_continue.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_continue_fb.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_continue_gplus.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));

        // Read here but not posted; the background task reads ANDROID_ID again for the "device_id"
        // value.
        deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        device_type = "android";
        // Appears only in a log line; the device_token sent to the server comes from
        // SharedPrefManager.
        firebaseregId = "123456";

        session = new Session(ContinueLoginActivity.this);
        // Receives Facebook login results, but only those that onActivityResult forwards while
        // loginStatus is 2.
        callbackManager = CallbackManager.Factory.create();

        prgDialog1 = new ProgressDialog(ContinueLoginActivity.this);
        prgDialog1.setCancelable(false);
        try {
            // Logs a Base64 SHA-1 digest of each signing certificate, the key hash format that
            // Facebook login setup uses; lookup and digest failures are caught and ignored.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        // Both trackers have empty callbacks; they are started below and stopped in onDestroy.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            }
        };
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {

            }
        };
        accessTokenTracker.startTracking();
        profileTracker.startTracking();
        // Registered once per activity; LoginManager reports a Facebook login here after
        // callbackManager receives the forwarded activity result.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // On success, a Graph "me" request is built with the new token, and its
                        // reply fills the profile fields.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {


                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    // A null object means the Graph call returned no user data, so
                                    // a toast is shown and no server call is made.
                                    if (object == null) {
                                        Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    try {
                                        Log.e("Fsdlkjlksdfsdf", "dsjkhfkjsf==>" + object);
                                        object.getJSONObject("picture").getJSONObject("data");
                                        s_id = object.getString("id");
                                        // Email may be absent from the reply; in that case an
                                        // empty string is sent to the server instead of leaving
                                        // the key out.
                                        if (object.has("email")) {
                                            s_email = object.getString("email");
                                        } else {
                                            s_email = "";
                                        }
                                        s_name = object.getString("name");
                                        // The picture address is built from the user id with
                                        // type=large rather than taken from the "picture" data in
                                        // the reply.
                                        URL imageURL = new URL("http://graph.facebook.com/" + s_id + "/picture?type=large");
                                        s_pic = String.valueOf(imageURL);
                                        register_type = "fb";
                                        Log.e("s_pic", "" + s_pic);
                                        new SocialMediaLoginOperation().execute(); // background process sending data to server.

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            Bundle parameters = new Bundle();

                            // Gender, birthday and picture are requested, but only id, name and
                            // email are read from the reply.
                            parameters.putString("fields", "id,name,gender,birthday,email,picture");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e("DSGdgsdsgdgs", String.valueOf(error.getMessage()));
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        // After an authorization error, any current token is logged out so the
                        // next attempt begins without a stale session.
                        if (error instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }
                    }


                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the result by the flow the user chose, e.g. after tapping Google, loginStatus is
        // 1 and a result with code 7 is parsed as a Google sign-in.
        if (loginStatus == 1) {
            if (requestCode == GOOGLE_SIGN_REQUEST_CODE) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                signInResult(result);
            }
        } else if (loginStatus == 2) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        // Ignores taps that come within 1000 ms of the previous tap; because lastClickTime is
        // reset on every tap, a steady stream of fast taps is ignored entirely.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            int id = v.getId();
            switch (id) {

                case R.id.img_back_continue:
                    // Returns to SliderActivity and closes this screen; the help and register
                    // targets below open on top of it instead.
                    startActivity(new Intent(ContinueLoginActivity.this, SliderActivity.class));
                    finish();
                    break;
                case R.id.txt_help_continue:
                    startActivity(new Intent(ContinueLoginActivity.this, HelpActivity.class));
                    break;

                case R.id.txt_sign_up_continue:
                    startActivity(new Intent(getApplicationContext(), RegisterActivity.class));

                    break;
                case R.id.txt_new_user_continue:
                    startActivity(new Intent(getApplicationContext(), RegisterActivity.class));

                    break;
                case R.id.ll_continue_fb:
                    // Set before the login starts so that onActivityResult forwards the returning
                    // result to callbackManager.
                    loginStatus = 2;
                    LoginManager.getInstance().logInWithReadPermissions(ContinueLoginActivity.this, Arrays.asList("public_profile", "email"));

                    break;
                case R.id.ll_continue_gplus:
                    // Set first, then the Google client is rebuilt before the sign-in intent is
                    // taken from it.
                    loginStatus = 1;
                    InitGoogleIntigration();
                    googleSignIn();

                    break;
            }
        }
        // Runs for accepted and ignored taps alike, so the one-second window restarts on each tap.
        lastClickTime = SystemClock.elapsedRealtime();

    }

    public void googleSignIn() {
        // Builds the intent from the current mGoogleApiClient; the result comes back to
        // onActivityResult with request code 7.
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(intent, GOOGLE_SIGN_REQUEST_CODE);
    }

    /**
     * Replaces mGoogleApiClient with a new auto-managed client; if building throws, the error is
     * logged and the previous client is kept.
     */
    public void InitGoogleIntigration() {
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("InitGoogleIntigration", "Faild==> " + e.getMessage());
        }

    }

    /**
     * A failed or cancelled Google sign-in only logs false; no message is shown and no server call
     * is made.
     */
    public void signInResult(GoogleSignInResult result) {
        Log.e("sing In result", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            s_email = acct.getEmail();
            s_id = acct.getId();
            // Accounts without a profile photo leave s_pic unchanged, and the request then omits
            // profile_photo if s_pic is still null.
            if (acct.getPhotoUrl() != null) {
                s_pic = acct.getPhotoUrl().toString();
            }
            s_name = acct.getDisplayName();
            String tokenId = acct.getId();
            register_type = "google";
            new SocialMediaLoginOperation().execute(); // background process sending data to server.
        }


    }

    /**
     * Connection failures of the auto-managed Google client are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onDestroy() {
        // Stops the trackers started in onCreate before the activity is torn down.
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
        super.onDestroy();
    }

    /**
     * Runs one server sign-in: onPreExecute shows the dialog on the UI thread, doInBackground
     * posts the profile and stores the reply, and onPostExecute navigates. A new instance is made
     * for each sign-in.
     */
    private class SocialMediaLoginOperation extends AsyncTask<String, Void, Void> {
        String response = null, status, responseMsg = "Something went wrong..!!";


        @Override
        protected void onPreExecute() {


            // Reset on each run, because the field belongs to the activity and a previous failure
            // would otherwise block navigation.
            noData = false;
            prgDialog1.setMessage("Please wait");
            prgDialog1.show();


        }

        @Override
        protected Void doInBackground(String... params) {

            // With no connection, no request is sent; onPostExecute then only dismisses the dialog
            // and the user stays on this screen.
            if (ConnectionUtil.isInternetAvailable(getApplicationContext())) {
                JSONObject postData = new JSONObject();

                try {
                    String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    String deviceName = Build.MODEL;

                    Log.e("DeviceId", androidId);
                    Log.e("DeviceId", "DeviceName==>" + deviceName);

                    // The device_token value comes from the token stored by SharedPrefManager.
                    String firebaseToken = SharedPrefManager.getDeviceToken(ContinueLoginActivity.this);

                    postData.put("register_type", register_type);
                    postData.put("first_name", s_name);
                    postData.put("social_id", s_id);
                    postData.put("email", s_email);
                    postData.put("device_token", firebaseToken);
                    postData.put("device_type", device_type);
                    postData.put("device_id", androidId);
                    postData.put("device_name", deviceName);
                    // profile_photo is sent only when a picture URL was found.
                    if (s_pic != null) {
                        postData.put("profile_photo", s_pic);
                    }
                    Log.e("parms", "register_type" + register_type);
                    Log.e("parms", "first_name" + s_name);
                    Log.e("parms", "social_id" + s_id);
                    Log.e("parms", "email" + s_email);
                    Log.e("parms", "device_token" + firebaseregId);
                    Log.e("parms", "device_type" + device_type);
                    Log.e("parms", "device_id" + androidId);
                    Log.e("parms", "profile_photo" + s_pic);

                    // method 2 is a POST request
                    response = new ServiceHandler().callToServer("https://api.app-backend.example/api/member/create-member", 2, postData);
                    Log.e("gkhkjgfsdgsdg", "" + response);
                    // A reply that is not valid JSON throws JSONException, which sets noData and
                    // so blocks navigation.
                    JSONObject jsonObj = new JSONObject(response);

                    status = jsonObj.getString("status");

                    // Compares the "status" field inside the reply body, not the HTTP code, e.g.
                    // {"status":"200",...} counts as success.
                    if (status.equalsIgnoreCase("200")) {
                        JSONObject payload = jsonObj.getJSONObject("payload");
                        Log.e("dataResponse", payload.toString());

                        // getString throws if first_name, last_name, email or member_id is
                        // missing; the keys stored before the missing one stay stored and noData
                        // becomes true.
                        Utility.setStringSharedPreference(getApplicationContext(), "member_id", payload.getString("member_id"));
                        Utility.setStringSharedPreference(getApplicationContext(), "firstName", payload.getString("first_name"));
                        Utility.setStringSharedPreference(getApplicationContext(), "lastName", payload.getString("last_name"));
                        Utility.setStringSharedPreference(getApplicationContext(), "email", payload.getString("email"));
                        Utility.setStringSharedPreference(getApplicationContext(), "notification", "true");

                        // Gender is optional in the payload and is stored only when present.
                        if (payload.has("gender")) {
                            if (payload.getString("gender") != null) {
                                Utility.setStringSharedPreference(getApplicationContext(), "gender", payload.getString("gender"));
                            }
                        }
                        // date_of_birth is read without a has() check, so a payload without it
                        // throws and the sign-in counts as failed.
                        if (payload.getString("date_of_birth") != null) {
                            Utility.setStringSharedPreference(getApplicationContext(), "date_of_birth", payload.getString("date_of_birth"));
                        }

                        if (payload.has("profile_photo")) {
                            Utility.setStringSharedPreference(getApplicationContext(), "photo", payload.getString("profile_photo"));
                        }

                        // Written last, so is_Login becomes "true" only after every required field
                        // has been stored.
                        Utility.setStringSharedPreference(getApplicationContext(), "is_Login", "true");

                    } else {
                        noData = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    noData = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    noData = true;
                }
                // Set after the try, so a failed request still shows as connected and noData alone
                // carries the failure.
                netConnection = true;

            } else {
                netConnection = false;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Always dismissed, whatever the outcome; a failure shows no message.
            prgDialog1.dismiss();

            if (netConnection == true && noData == false) {
                SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                String isFirstROn = pref.getString("introscreen", null);
                // With no "introscreen" value (first sign-in), it writes "false" and opens
                // MusicRecomdationActivity; with "false" it opens MainActivity; any other
                // non-empty value leaves the user on this screen.
                if (isFirstROn != null && !TextUtils.isEmpty(isFirstROn)) {
                    if (isFirstROn.equalsIgnoreCase("false")) {

                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        // Clearing the task removes this login screen from the back stack, so Back
                        // cannot return to it.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }

                } else {
                    // apply writes the flag asynchronously, so this branch runs only the first
                    // time.
                    editor.putString("introscreen", "false").apply();
                    Intent i = new Intent(getApplicationContext(), MusicRecomdationActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
            }
            super.onPostExecute(aVoid);
        }

    }

}
