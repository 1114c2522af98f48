/*
 * Lets a user sign in with Facebook or Google, registers the resulting identity with a backend,
 * then opens the next screen. A click sets loginStatus and starts the chosen provider's flow, and
 * onActivityResult uses that status to send the returned intent either to the Google result parser
 * or to the Facebook callback manager. Both paths fill the shared s_id, s_name, s_email, s_pic and
 * register_type fields and then start SocialMediaLoginOperation. That task posts those fields with
 * device details, stores the returned profile in shared preferences, and hands its outcome to
 * onPostExecute through netConnection and noData.
 */
package com.elrotix.xlmusic.view.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the views registered in onCreate and as the connection-failure
 * listener for the Google client it auto-manages.
 */
public class SocialLoginActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Receives Facebook login results forwarded from onActivityResult; it is created in onCreate
     * before the login callback is registered on it.
     */
    CallbackManager callbackManager;
    /**
     * Non-cancelable progress dialog shown while the backend request runs.
     */
    ProgressDialog prgDialog1;
    ImageView img_no_avtar, img_back_social_login;
    TextView txt_help_social_login, txt_social_login_title, txt_social_login_desc, txt_social_login_fb, txt_continue_gplus,
            txt_other_login, txt_new_user_social_login;
    /**
     * Provider tag sent to the backend, "fb" or "google", set just before each
     * SocialMediaLoginOperation starts.
     */
    String register_type;
    LinearLayout ll_social_login_fb, ll_social_gplus;
    //Facebook
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;
    /**
     * Filled by whichever provider succeeded and read by the background task; the values persist
     * across attempts, so a field a provider does not overwrite keeps its last value.
     */
    String s_id, s_name, s_email, s_pic;
    /**
     * device_type is sent to the backend; the background task reads the Android ID again into its
     * own local variable instead of using deviceId.
     */
    String device_type, deviceId, firebaseregId;
    Session session;
    /**
     * Time of the last click in elapsedRealtime milliseconds, used by onClick to drop rapid repeat
     * taps.
     */
    private long lastClickTime = 0;
    //Google
    private GoogleApiClient mGoogleApiClient;
    /**
     * Which provider flow is in progress: 0 none, 1 Google, 2 Facebook; onActivityResult ignores
     * results while it is 0.
     */
    private int loginStatus = 0;
    /**
     * Request code that tags the Google sign-in activity so its result can be recognised in
     * onActivityResult.
     */
    private int GOOGLE_SIGN_REQUEST_CODE = 7;
    /**
     * Written in doInBackground and read in onPostExecute: netConnection says whether a request
     * was attempted, and noData says whether it failed or was rejected.
     */
    private Boolean netConnection = false, noData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook SDK is initialised before the callback manager, the trackers and
        // LoginManager are used below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_social_login);
        img_back_social_login = (ImageView) findViewById(R.id.img_back_social_login);
        img_no_avtar = (ImageView) findViewById(R.id.img_no_avtar);
        txt_help_social_login = (TextView) findViewById(R.id.txt_help_social_login);
        txt_social_login_title = (TextView) findViewById(R.id.txt_social_login_title);
        txt_social_login_desc = (TextView) findViewById(R.id.txt_social_login_desc);
        txt_social_login_fb = (TextView) findViewById(R.id.txt_social_login_fb);
        txt_continue_gplus = (TextView) findViewById(R.id.txt_continue_gplus);
        txt_other_login = (TextView) findViewById(R.id.txt_other_login);
        txt_new_user_social_login = (TextView) findViewById(R.id.txt_new_user_social_login);

        ll_social_login_fb = (LinearLayout) findViewById(R.id.ll_social_login_fb);
        ll_social_gplus = (LinearLayout) findViewById(R.id.ll_social_gplus);

        txt_other_login.setOnClickListener(this);
        ll_social_login_fb.setOnClickListener(this);
        ll_social_gplus.setOnClickListener(this);
        img_back_social_login.setOnClickListener(this);
        txt_help_social_login.setOnClickListener(this);
        txt_new_user_social_login.setOnClickListener(this);

        txt_help_social_login.setTypeface(SetFontTypeFace.setClanPro_Bold(getApplicationContext()));
        txt_social_login_title.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_social_login_desc.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_social_login_fb.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_continue_gplus.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_other_login.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_new_user_social_login.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        device_type = "android";
        firebaseregId = "123456";
        session = new Session(SocialLoginActivity.this);


        callbackManager = CallbackManager.Factory.create();

        prgDialog1 = new ProgressDialog(this);
        prgDialog1.setCancelable(false);


        // Both trackers are started here and stopped in onDestroy; their change callbacks are
        // empty.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(
                    AccessToken oldAccessToken,
                    AccessToken currentAccessToken) {
            }
        };
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(
                    Profile oldProfile,
                    Profile currentProfile) {
            }
        };
        accessTokenTracker.startTracking();
        profileTracker.startTracking();

        // Results of logInWithReadPermissions reach this callback once
        // callbackManager.onActivityResult is called with the Facebook result.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e("DSGdgsdsgdgs", String.valueOf(exception.getMessage()));
                Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                // An authorization failure while a token is still present logs the user out of
                // Facebook, so the next attempt starts without that token.
                if (exception instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Profile data is fetched with a Graph "me" request rather than taken from the
                // login result; if there is no current token, nothing happens.
                if (AccessToken.getCurrentAccessToken() != null) {
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject user, GraphResponse graphResponse) {
                                    // A null user object ends the flow with a message, and no
                                    // registration is started.
                                    if (user == null) {
                                        Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    try {
                                        Log.e("dsfhkjsfsdfsdf", user + "");
                                        s_id = user.getString("id");
                                        // Email may be absent from the response, so a missing
                                        // field becomes an empty string instead of throwing
                                        // JSONException.
                                        if (user.has("email")) {
                                            s_email = user.getString("email");
                                        } else {
                                            s_email = "";
                                        }
                                        s_name = user.getString("name");
                                        // The picture URL is built from the user id, so id 12345
                                        // gives .../12345/picture?type=large.
                                        URL profile_pic = new URL("http://graph.facebook.com/" + s_id + "/picture?type=large");
                                        s_pic = String.valueOf(profile_pic);
                                        register_type = "fb";

                                        Log.e("s_pic", s_pic + "");
                                        // Registration starts only after every shared field for
                                        // this provider has been set.
                                        new SocialMediaLoginOperation().execute();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString(
                            "fields",
                            "id,name,gender,birthday," +
                                    "email,picture"
                    );
                    request.setParameters(parameters);
                    request.executeAsync();
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Stops the trackers started in onCreate before the activity is torn down.
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the result by the provider the user last chose: Google results are parsed here,
        // and Facebook results go to callbackManager, which then invokes the registered
        // FacebookCallback.
        if (loginStatus == 1) {
            if (requestCode == GOOGLE_SIGN_REQUEST_CODE) {
                // Turns the sign-in intent into a result whose status and account signInResult
                // then handles.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                Log.e("sfdjhsfsdf", result.toString() + "");
                Log.e("sfdjhsfsdf", result.getStatus() + "");
                signInResult(result);
            }
        } else if (loginStatus == 2) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onClick(View view) {
        // Clicks within one second of the previous one are ignored
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            switch (view.getId()) {
                case R.id.txt_other_login:
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    break;

                case R.id.ll_social_login_fb:
                    // Marks the Facebook flow so onActivityResult forwards its result to
                    // callbackManager; public_profile and email are the read permissions
                    // requested.
                    loginStatus = 2;
                    LoginManager.getInstance().logInWithReadPermissions(SocialLoginActivity.this,
                            (Arrays.asList("public_profile", "email")));
                    break;

                case R.id.ll_social_gplus:
                    // The Google client is built before each sign-in so that googleSignIn has a
                    // client to take the intent from.
                    loginStatus = 1;
                    InitGoogleIntigration();
                    googleSignIn();
                    break;

                // Runs the same Google flow as ll_social_gplus.
                case R.id.ll_continue_gplus:
                    loginStatus = 1;
                    InitGoogleIntigration();
                    googleSignIn();
                    break;

                // Back opens SliderActivity and finishes this screen so it does not stay
                // underneath.
                case R.id.img_back_social_login:
                    Intent intentMusicRecom = new Intent(SocialLoginActivity.this, SliderActivity.class);
                    startActivity(intentMusicRecom);
                    finish();
                    break;

                case R.id.txt_help_social_login:
                    Intent intent = new Intent(SocialLoginActivity.this, HelpActivity.class);
                    startActivity(intent);
                    break;
                case R.id.txt_new_user_social_login:
                    startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
                    break;

            }
        }
        // Updated after every click, including ignored ones, so a steady stream of taps less than
        // a second apart keeps being dropped.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Requires mGoogleApiClient from InitGoogleIntigration; the result comes back through
     * onActivityResult under GOOGLE_SIGN_REQUEST_CODE.
     */
    public void googleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, GOOGLE_SIGN_REQUEST_CODE);
    }

    /**
     * Builds a Google sign-in client that also asks for the account's email. enableAutoManage ties
     * the client's connection to this activity's lifecycle and reports failures to
     * onConnectionFailed. Any exception is printed and leaves mGoogleApiClient as it was.
     */
    public void InitGoogleIntigration() {
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by gso.
            mGoogleApiClient = new GoogleApiClient.Builder(SocialLoginActivity.this).enableAutoManage(SocialLoginActivity.this, SocialLoginActivity.this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the Google account's details into the shared fields and starts the registration; a
     * failed result only logs and shows nothing to the user.
     */
    public void signInResult(GoogleSignInResult result) {
        Log.e("sing In result", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            s_email = acct.getEmail();
            s_id = acct.getId();
            // A missing photo URL leaves s_pic holding whatever it held before.
            if (acct.getPhotoUrl() != null) {
                s_pic = acct.getPhotoUrl().toString();
            }
            s_name = acct.getDisplayName();
            acct.getId();
            register_type = "google";
            new SocialMediaLoginOperation().execute();
        }
    }

    /**
     * Pops the entire back stack, since a null name with POP_BACK_STACK_INCLUSIVE pops every
     * entry, then adds the fragment to main_frame without adding the transaction to the back
     * stack; a null fragment is ignored.
     */
    public void commanFragmentCallWithoutBackStack(Fragment fragment) {

        if (fragment != null) {

            FragmentManager manager = getSupportFragmentManager();

            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.main_frame, fragment);
            ft.commit();
        }
    }

    /**
     * Posts the shared profile fields and device details on a background thread, saves the
     * returned member profile, then picks the next screen on the main thread. It takes no
     * parameters and reports only through netConnection and noData.
     */
    private class SocialMediaLoginOperation extends AsyncTask<String, Void, Void> {
        String response = null, responseMsg = "Something went wrong..!!", status;

        @Override
        protected void onPreExecute() {
            prgDialog1.setMessage("Please wait");
            prgDialog1.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Reset at the start so that a failure left from an earlier run does not block this
            // one.
            noData = false;
            // Without a connection no request is made, and a false netConnection makes
            // onPostExecute only dismiss the dialog.
            if (ConnectionUtil.isInternetAvailable(getApplicationContext())) {
                JSONObject userCredential = new JSONObject();
                try {
                    String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    String deviceName = Build.MODEL;
                    Log.e("DeviceId", deviceId);
                    Log.e("DeviceId", "DeviceName==>" + deviceName);

                    // Only the token's presence is logged, not its value.
                    String refreshedToken = SharedPrefManager.getDeviceToken(SocialLoginActivity.this);
                    Log.e("test", "token=> " + (refreshedToken != null ? "present" : "null"));

                    userCredential.put("register_type", register_type);
                    userCredential.put("first_name", s_name);
                    userCredential.put("social_id", s_id);
                    userCredential.put("photo", s_pic);
                    userCredential.put("email", s_email);

                    // JSONObject.put with a null value removes the key, so a missing token, photo
                    // or name is left out of the body.
                    userCredential.put("device_token", refreshedToken);
                    userCredential.put("device_type", device_type);
                    userCredential.put("device_name", deviceName);
                    userCredential.put("device_id", deviceId);

                    ServiceHandler serviceHandler = new ServiceHandler();


                    String URLPath = "https://api.music-service.example/api/member/create-member";
                    response = serviceHandler.callToServer(URLPath,
                            2, userCredential);

                    // The response must be a JSON object with a status field; any other response
                    // throws JSONException, which the catch turns into noData.
                    JSONObject mainJsonObject = new JSONObject(response);
                    status = mainJsonObject.getString("status");

                    // Status is compared as text, and getString converts a numeric 200 to "200",
                    // so both forms match.
                    if (status.equalsIgnoreCase("200")) {
                        JSONObject dataResponse = mainJsonObject.getJSONObject("payload");
                        Log.e("dataResponse", dataResponse.toString());


                        // member_id, first_name, last_name and email must be in payload: getString
                        // throws for a missing key, which sends the run to the catch with noData
                        // set, possibly after some preferences have already been saved.
                        Utility.setStringSharedPreference(getApplicationContext(), "member_id", dataResponse.getString("member_id"));
                        Utility.setStringSharedPreference(getApplicationContext(), "firstName", dataResponse.getString("first_name"));
                        Utility.setStringSharedPreference(getApplicationContext(), "lastName", dataResponse.getString("last_name"));
                        Utility.setStringSharedPreference(getApplicationContext(), "email", dataResponse.getString("email"));
                        Utility.setStringSharedPreference(getApplicationContext(), "notification", "true");
                        // Gender is optional and is saved only when the key is present.
                        if (dataResponse.has("gender")) {
                            if (dataResponse.getString("gender") != null) {
                                Utility.setStringSharedPreference(getApplicationContext(), "gender", dataResponse.getString("gender"));
                            }
                        }
                        // Unlike gender, date_of_birth is read without a has check, so if it is
                        // missing the whole login fails.
                        if (dataResponse.getString("date_of_birth") != null) {
                            Utility.setStringSharedPreference(getApplicationContext(), "date_of_birth", dataResponse.getString("date_of_birth"));
                        }
                        if (dataResponse.has("profile_photo")) {
                            Utility.setStringSharedPreference(getApplicationContext(), "photo", dataResponse.getString("profile_photo"));
                        }
                        // is_Login is written last, so it is set only when every earlier read
                        // succeeded.
                        Utility.setStringSharedPreference(getApplicationContext(), "is_Login", "true");
                    } else {
                        noData = true;
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    noData = true;
                }
                // netConnection is true whenever a request was attempted, even a failed one;
                // noData is what separates success from failure.
                netConnection = true;
            } else {
                netConnection = false;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The dialog is dismissed on every outcome; on failure the user simply stays on this
            // screen.
            prgDialog1.dismiss();
            if (netConnection) {
                if (!noData) {
                    SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                    pref.edit();
                    String introscreenFlag = pref.getString("introscreen", null);

                    // The introscreen flag picks the destination. If it is unset or empty, this is
                    // the first login: the flag is set to "false" and the recommendation screen
                    // opens. If it is "false", MainActivity opens. Any other value leaves the user
                    // here.
                    if (introscreenFlag != null && !TextUtils.isEmpty(introscreenFlag)) {
                        if (introscreenFlag.equalsIgnoreCase("false")) {
                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                            // The clear-task and new-task flags replace the whole task, so Back
                            // from the next screen does not return to the login screens.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }
                    } else {
                        pref.edit().putString("introscreen", "false").apply();
                        Intent intentMusicRecom1 = new Intent(getApplicationContext(), MusicRecomdationActivity.class);
                        intentMusicRecom1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intentMusicRecom1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentMusicRecom1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intentMusicRecom1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentMusicRecom1);
                        finish();
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }
}
