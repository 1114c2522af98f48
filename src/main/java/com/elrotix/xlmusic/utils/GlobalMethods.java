package com.elrotix.xlmusic.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.Manifest;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.expoler.Plalist_Album_Table;
import com.elrotix.xlmusic.response.playnextsongresponse.PlayNextSongResponse;
import com.elrotix.xlmusic.response.playnextsongresponse.PlayNextSongResponse_Payload;
import com.elrotix.xlmusic.response.playsongresponse.PlaySong_Response;
import com.elrotix.xlmusic.response.radiodetailsresponse.RadioDetailsResponse;
import com.elrotix.xlmusic.response.radiodetailsresponse.RadioDetailsResponse_Payload;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.view.activities.TwitterLogin;
import com.elrotix.xlmusic.view.fragments.DraggableButtomFragment;
import com.elrotix.xlmusic.view.fragments.DraggableTopFragment;

import dm.audiostreamer.MediaMetaData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalMethods {

    /**
     * Cached screen width in pixels, filled by getDeviceWidth. A value of 0 means it has not been
     * measured yet, so the first call measures and every later call reuses the stored number.
     */
    static int device_width;

    /**
     * Returns true only when the ConnectivityManager reports an active network that is both
     * available and connected. Otherwise it shows a long "No Internet Connection" toast and
     * returns false. It reads MainActivity.context, so that static must be set before any call,
     * and it only asks the system for its current state without sending any request.
     */
    public static boolean checkInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is fetched three times. A null from the first call short-circuits
        // the && chain, so the later calls never run on a null.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            Toast.makeText(MainActivity.context, "No Internet Connection", Toast.LENGTH_LONG).show();
            return false;
        }
    }


    /**
     * Builds a share sentence containing a link whose id is type + music_id + "_" + the stored
     * member_id, opens the system chooser with it, and wires per-app icons on a share_dialog
     * layout. The type prefix only picks the wording: "song_" names the title and desc, "user_"
     * says Check Out, "playlist_" names the title's playlist, and any other prefix names the
     * title's songs. Everything sits inside the checkInternetConnection branch, so when offline
     * the only effect is that method's toast.
     */
    public static void shareDefaultIntent(
            String title,
            String desc,
            String music_id,
            String music_image,
            String artist_name,
            String name_song,
            Activity activity,
            String type) {

        Log.w("log_Tag","music Image : "+music_image);
        Log.w("log_Tag","artistName===> "+desc);

        String text = "";
        if (checkInternetConnection()) {
            // Example: type "song_" and music_id "42" give str_id "song_42", so the link id
            // becomes "song_42_" followed by the stored member_id.
            String str_id = type + music_id;
            String image="";
            // The comparison ignores case, so "SONG_" takes this branch too. The link text is the
            // same in all four branches; only the sentence around it changes.
            if (type.equalsIgnoreCase("song_")) {
                image = "https://links.example/?link=https://api.music-share.example/share?id="+str_id+"_"+Utility.getStringSharedPreferences(MainActivity.context,"member_id")+"&apn=com.elrotix.xlmusic&isi=APP_STORE_ID&ibi=com.elrotix.xlmusic";
                text = Utility.getStringSharedPreferences(MainActivity.context,"firstName") + " is listening to " + title + " By " + desc + " on XLMusic "+image;
            } else if (type.equalsIgnoreCase("user_")) {
                image = "https://links.example/?link=https://api.music-share.example/share?id="+str_id+"_"+Utility.getStringSharedPreferences(MainActivity.context,"member_id")+"&apn=com.elrotix.xlmusic&isi=APP_STORE_ID&ibi=com.elrotix.xlmusic";
                text="Check Out "+title+" on XLMusic "+image;
            } else if (type.equalsIgnoreCase("playlist_")) {
                image = "https://links.example/?link=https://api.music-share.example/share?id="+str_id+"_"+Utility.getStringSharedPreferences(MainActivity.context,"member_id")+"&apn=com.elrotix.xlmusic&isi=APP_STORE_ID&ibi=com.elrotix.xlmusic";
                text = Utility.getStringSharedPreferences(MainActivity.context,"firstName") + " is listening to " + title + "’s playlist on XLMusic "+image;
            } else {
                image = "https://links.example/?link=https://api.music-share.example/share?id="+str_id+"_"+Utility.getStringSharedPreferences(MainActivity.context,"member_id")+"&apn=com.elrotix.xlmusic&isi=APP_STORE_ID&ibi=com.elrotix.xlmusic";
                text = Utility.getStringSharedPreferences(MainActivity.context,"firstName") + " is listening to " + title + "’s songs on XLMusic " + image;
            }

            Log.e("ShareUrl","url==>"+text);
            // Opens the system chooser right away with the composed text as EXTRA_TEXT, passing
            // empty title and chooser-title strings.
            shareKit(MainActivity.context,text,"","");



            // Link content for the share SDK's ShareDialog. Only the first icon's fallback uses
            // it, when the target package is not installed.
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(text))
                    .build();

            // Effectively final copy of text so the click lambdas below can capture it.
            final String finalText = text;
            // The dialog is built on MainActivity.context rather than the activity argument, and
            // setCancelable(true) lets the back key close it.
            Dialog dialog = new Dialog(MainActivity.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.share_dialog);
            // A transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(true);

            ImageView iv_fb = dialog.findViewById(R.id.iv_fb);
            ImageView iv_twitter = dialog.findViewById(R.id.iv_twitter);
            // Bound to the view id iv_whatapp. Its listener below targets the contact picker
            // component of the package it names.
            ImageView iv_onedrive = dialog.findViewById(R.id.iv_whatapp);

            // First icon: if the package is installed, the text goes straight to its share
            // component. Otherwise the share SDK dialog opens, but only when it can show link
            // content. The picker dialog is dismissed in every case.
            iv_fb.setOnClickListener(v -> {

                Intent fb_intent = new Intent();
                PackageManager packageManager = MainActivity.context.getPackageManager();
                // An explicit component targets one activity, and startActivity throws
                // ActivityNotFoundException when that activity is absent. That is why the install
                // check runs before startActivity is called.
                fb_intent.setComponent(new ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"));
                fb_intent.setAction(Intent.ACTION_SEND);
                fb_intent.setType("text/plain");
                fb_intent.putExtra(Intent.EXTRA_TEXT, finalText);
                // Fetches every installed application and logs each package name. This only writes
                // to the log and has no effect on which share path runs.
                List<ApplicationInfo> packages = MainActivity.context.getPackageManager().getInstalledApplications(0);
                ActivityManager mActivityManager = (ActivityManager) MainActivity.context.getSystemService(Context.ACTIVITY_SERVICE);
                for (int n = 0; n < packages.size(); n++) {
                    Log.e("test", "=>>>>" + packages.get(n).packageName);
                }
                if (GlobalMethods.checkAppInstall("com.facebook.katana")) {
                    fb_intent.setPackage("com.facebook.katana");
                    MainActivity.context.startActivity(fb_intent);
                } else {
                    // When canShow returns false, nothing is shared, but the dialog below is still
                    // dismissed.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareDialog shareDialog = new ShareDialog(activity);
                        shareDialog.show(content);
                    }
                }
                dialog.dismiss();

            });


            // Second icon: the text carries title, artist and link on separate lines, and the
            // artist also goes in as the subject. The cover image is attached as a stream when it
            // can be downloaded.
            iv_twitter.setOnClickListener(v -> {
                Intent tweetIntent = new Intent();
                tweetIntent.setComponent(new ComponentName("com.twitter.android", "com.twitter.composer.ComposerShareActivity"));
                tweetIntent.setAction(Intent.ACTION_SEND);
                tweetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Example: title "Rain", artist "Ana" and text T give the three lines "Rain",
                // "Ana", T.
                tweetIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + artist_name+"\n"+finalText);
                tweetIntent.putExtra(Intent.EXTRA_SUBJECT, artist_name);

                tweetIntent.setPackage("com.twitter.android");


                // downloadImage blocks until its background task finishes, so this click handler
                // waits for the whole image download. An empty result means the download failed
                // and no stream is attached.
                String root = downloadImage(music_image);
                Log.e("test", "=======>" + root);

                // An empty path skips the attachment but still sends the text.
                if (!root.isEmpty()) {
                    // FileProvider needs an authority declared in the manifest; here that
                    // authority is the app package plus ".utils.Provide". The
                    // FLAG_GRANT_READ_URI_PERMISSION added above lets the receiving app read the
                    // resulting content URI.
                    tweetIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".utils.Provide", new File(root)));
                }
                tweetIntent.setType("_image_string*//*");

                // When the package is missing, the image is downloaded again and the TwitterLogin
                // activity is opened. Its extras are the song name, the image path, the artist
                // under the key "descaraption" and the share text under "link".
                if (GlobalMethods.checkAppInstall("com.twitter.android")) {
                    tweetIntent.setPackage("com.twitter.android");
                    MainActivity.context.startActivity(tweetIntent);
                } else {
                    String image_path = downloadImage(music_image);
                    try {
                        Intent intent = new Intent(activity, TwitterLogin.class);
                        intent.putExtra("song_name",name_song);
                        intent.putExtra("image",image_path);
                        intent.putExtra("descaraption",artist_name);
                        intent.putExtra("link",finalText);
                        activity.startActivity(intent);
                    } catch (Exception exceptForOldSDKversion) {
                        Log.e("test", "error creating tweet intent", exceptForOldSDKversion);
                    }
                }

                dialog.dismiss();
            });


            // Third icon: sends title, artist and link as plain text to the contact picker
            // component when its package is installed. Otherwise a toast asks the user to install
            // the application, and the dialog closes either way.
            iv_onedrive.setOnClickListener(v -> {

                Intent whatsappIntent = new Intent();
                whatsappIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"));
                whatsappIntent.setAction(Intent.ACTION_SEND);
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                whatsappIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + artist_name+"\n"+finalText);


                if (GlobalMethods.checkAppInstall("com.whatsapp")) {
                    whatsappIntent.setPackage("com.whatsapp");
                    MainActivity.context.startActivity(whatsappIntent);
                } else {
                    Toast.makeText(MainActivity.context, "Installed application first", Toast.LENGTH_LONG).show();
                }

                dialog.dismiss();
            });
        }
    }

    /**
     * Downloads the image at url on the AsyncTask thread pool and returns the absolute path of the
     * saved file, or "" on any failure. Because executeOnExecutor(...).get() blocks until
     * doInBackground returns, the path is final when this method returns. Called from a click
     * handler, it holds the main thread for the whole download.
     */
    public static String downloadImage(String url) {

        // A one-element array lets the anonymous task write the result. It starts as "", which
        // becomes the return value if get() throws.
        final String[] file_path_url = {""};

        AsyncTask<String, Void, String> down = new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... file_url) {
                try {
                    // A malformed url raises MalformedURLException, which is caught below and
                    // turned into "".
                    URL url = new URL(file_url[0]);

                    HttpURLConnection c = (HttpURLConnection) url.openConnection();
                    c.setRequestMethod("GET");
                    c.setDoOutput(true);
                    c.connect();

                    // The target is always downloadedFile.png in the external storage root. Each
                    // call overwrites the previous image, and concurrent calls write the same
                    // file.
                    File sdcard = Environment.getExternalStorageDirectory();

                    File file = new File(sdcard.getAbsoluteFile(), "downloadedFile.png");
                    if (file.createNewFile()) {
                        file.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    InputStream is = c.getInputStream();
                    int len = c.getContentLength();
                    byte[] b = new byte[1024];
                    int byteread = 0;
                    // Copies in 1 KB chunks for as long as read returns a positive byte count.
                    while ((byteread = is.read(b)) > 0) {
                        fos.write(b, 0, byteread);
                    }
                    fos.close();
                    is.close();
                    return file.getAbsolutePath();

                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                file_path_url[0] = s;
            }
        };
        try {
            // get() waits for the background result and rethrows task failures or interruption.
            // Those exceptions are printed, and the method keeps the initial "".
            file_path_url[0] = down.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file_path_url[0];
    }

    /**
     * Returns true when PackageManager knows the given package name. The argument is passed as a
     * package name, and NameNotFoundException yields false after logging.
     */
    public static boolean checkAppInstall(String uri) {
        PackageManager pm = MainActivity.context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("test", "=>>>" + e.getLocalizedMessage());
        }
        return false;
    }


    /**
     * Gives the RecyclerView a LinearLayoutManager built on context; its default orientation is
     * vertical. Call this before the list needs laying out.
     */
    public static void setLayoutManager(Context context, RecyclerView mRecyclerView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }


    /**
     * Shows a one-button message dialog whose message uses the News face and whose OK label uses
     * the Bold face; OK only dismisses. The window is full width, wraps its height, is centred and
     * animates with DialogAnimation.
     */
    public static void Dialog(final Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Both TextViews come from dialog_message, so setContentView must run before these lookups
        // or they return null.
        TextView txt_msg = (TextView) dialog.findViewById(R.id.txt_dialog_msg);
        TextView txt_ok = (TextView) dialog.findViewById(R.id.txt_dialog_ok);

        txt_msg.setText(msg);
        txt_msg.setTypeface(SetFontTypeFace.setClanPro_News(context));
        txt_ok.setTypeface(SetFontTypeFace.setClanPro_Bold(context));

        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;

        // Edits to wlp take effect only once the params are passed back through setAttributes, so
        // this call must follow the gravity and animation changes.
        window.setAttributes(wlp);

        dialog.show();
    }


    /**
     * Asks for confirmation before removing the downloaded song whose audio id is MediaId. Cancel
     * only closes the dialog. OK deletes the stored row with type "song", then updates the live
     * queue so the removed track is no longer queued.
     */
    public static void DeletSongDialog(final Context context, String msg, String title, String MediaId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.downloadremove_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txt_msg = dialog.findViewById(R.id.txt_dialog_msg);
        TextView txt_title = dialog.findViewById(R.id.txt_dialog_title);
        TextView txt_ok = dialog.findViewById(R.id.txt_dialog_ok);
        TextView txt_cancel = dialog.findViewById(R.id.txt_dialog_cancel);

        txt_title.setText(title);
        txt_msg.setText(msg);
        txt_msg.setTypeface(SetFontTypeFace.setClanPro_News(context));
        txt_ok.setTypeface(SetFontTypeFace.setClanPro_Bold(context));

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database delete runs before the queue is touched, so it happens even when
                // the song is not in the current queue.
                LocalSongTable.deletealbumplaylistSong(MediaId,"song");
                dialog.dismiss();
                Toast.makeText(context,"Remove successfully",Toast.LENGTH_SHORT).show();
                Log.e("dsfkjhsdfhkjsdhf", "" + MainActivity.listOfSongs.size());
                // With more than one queued entry, the first entry whose audio id matches MediaId
                // (ignoring case) is removed. The adapter, the saved "songlist" and the streaming
                // list are then updated, and playback moves on. Example: with 3 entries, 2 remain
                // after the removal, so onSkipToNext runs; with 2 entries, 1 remains, so
                // onSkipToPrevious runs.
                if (MainActivity.listOfSongs.size() > 1) {

                    for (int i = 0; i < MainActivity.listOfSongs.size(); i++) {
                        if (MainActivity.listOfSongs.get(i).getAudioId().equalsIgnoreCase(MediaId)) {
                            MainActivity.listOfSongs.remove(i);
                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                            Utility.saveArrayList(context, MainActivity.listOfSongs, "songlist");
                            // setMediaList receives the list after the removal, so the player's
                            // positions match the adapter's.
                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                            if (MainActivity.listOfSongs.size() == 1) {
                                MainActivity.streamingManager.onSkipToPrevious();
                            } else {
                                MainActivity.streamingManager.onSkipToNext();
                            }
                            // break ends the scan at the first match, so any further entries with
                            // the same audio id stay queued.
                            break;
                        }
                    }
                } else {
                    // With zero or one entry, the queue is cleared only when its single entry is
                    // the deleted song.
                    if (MainActivity.listOfSongs.size() == 1 && MainActivity.listOfSongs.get(0).getAudioId().equalsIgnoreCase(MediaId)) {
                        MainActivity.listOfSongs.clear();
                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        Utility.saveArrayList(context, MainActivity.listOfSongs, "songlist");
                    }
                    // An empty queue, whether it was just cleared or already empty, stops and
                    // releases the player if it is playing. Both player panels are then hidden.
                    if (MainActivity.listOfSongs.size() == 0) {

                        // The null check lets this run before the streaming manager exists.
                        // cleanupPlayer is only called when playback is active.
                        if (MainActivity.streamingManager != null && MainActivity.streamingManager.isPlaying()) {
                            MainActivity.streamingManager.onStop();
                            MainActivity.streamingManager.cleanupPlayer(context, false, false);
                        }
                        MainActivity.draggablePanel.setVisibility(View.GONE);
                        MainActivity.bottom_sheet_player_layout.setVisibility(View.GONE);
                    }
                }

            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;

        window.setAttributes(wlp);

        dialog.show();
    }


    /**
     * Clears focus from the focused view and asks the input method to hide the keyboard for that
     * view's window. With no focused view nothing happens, and any exception is printed and
     * ignored.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager hideKeyboard = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View mCurrentFocus = activity.getCurrentFocus();

            if (mCurrentFocus != null) {

                mCurrentFocus.clearFocus();
                hideKeyboard.hideSoftInputFromWindow(mCurrentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One progress dialog shared by the whole app through showSimpleProgressDialog. It is replaced
     * when a call arrives with a different context.
     */
    private static ProgressDialog mProgressDialog;
    /**
     * The context that mProgressDialog was created with. It is compared by reference to decide
     * whether the cached dialog can be reused.
     */
    private static Context mProgressDialogContext;

    /**
     * Show Progress dialog
     *
     * @param context        -Activity context
     * @param title          Dialog title String
     * @param msg            Dialog message String
     * @param isCancelAllow- boolean value
     */

    public static void showSimpleProgressDialog(Context context, String title, String msg, boolean isCancelAllow) {
        try {
            // A new dialog is created on first use or when the context changes, and
            // ProgressDialog.show already displays it. Title, message and cancelability are fixed
            // at creation, so later calls with the same context keep the first call's text.
            if (mProgressDialog == null || mProgressDialogContext != context) {
                mProgressDialog = ProgressDialog.show(context, title, msg);
                mProgressDialog.setCancelable(isCancelAllow);
                mProgressDialogContext = context;
            }

            // Shows the cached dialog again if it was dismissed elsewhere.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show simple progress dialog with message Loading...
     *
     * @param context Activity Context
     */
    public static void showSimpleProgressDialog(Context context) {
        // Shows "Loading..." with no title and no cancel. It follows the same reuse rule, so an
        // existing dialog for this context keeps its original text.
        showSimpleProgressDialog(context, null, "Loading...", false);
    }


    public static void toast(Context context, String msg) {
        // Prefixing "" turns a null msg into the visible text "null" instead of failing.
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Starts activityclass from context. When a equals 1 the caller is also finished, so context
     * must then be an Activity or the cast throws ClassCastException. Any other value leaves the
     * caller on the back stack.
     */
    public static void intents(Context context, Class<?> activityclass, int a) {
        Intent in = new Intent(context, activityclass);
        context.startActivity(in);
        if (a == 1) {
            ((Activity) context).finish();
        }
    }


    /**
     * Two-button alert: the positive handler calls flag(1) and flag(), neither of which changes
     * any state, and the negative handler cancels. AlertDialog closes itself after either button
     * is pressed.
     */
    public static void startDialog(Context context, String title, String msg, String pos, String newtral) {
        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ab.setTitle(title);
        ab.setMessage(msg);
        ab.setPositiveButton(pos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GlobalMethods.flag(1);
                GlobalMethods.flag();
            }
        });
        ab.setNegativeButton(newtral, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        ab.show();
    }

    /**
     * Returns the constant 1 and has no side effects.
     */
    public static int flag() {
        return 1;
    }

    /**
     * Returns its argument unchanged; flag(5) returns 5.
     */
    public static int flag(int i) {
        return i;
    }

    /**
     * Wraps a plain-text ACTION_SEND, with msg as EXTRA_TEXT, in a system chooser titled
     * chooserTitle and starts it from c.
     */
    public static void shareKit(Context c, String msg, String title, String chooserTitle) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TITLE, R.string.app_name);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);

        c.startActivity(Intent.createChooser(sharingIntent, chooserTitle));
    }

    /**
     * Loads url into iv with Glide, tied to the lifecycle of context, and shows placeholder_two
     * until the image arrives.
     */
    public static void loadImage(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_two))
                .into(iv);
    }



    /**
     * Loads a radio station and plays it. The station's like state sets the like icons, the play
     * is reported to the server, and the current queue is replaced with the station's tracks,
     * preferring local files when a track is downloaded. The first track then starts in audio
     * mode. Offline, nothing happens at all.
     */
    public static void PlayRadioAPI(final Context context, final String radio_id) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            // The progress dialog shown here is dismissed on every callback path below, including
            // HTTP errors and network failures.
            MainActivity.progressBar.show(context, "Loading..");

            Call<RadioDetailsResponse> call = WebApiClient.getInstance(context).getWebApi().callRadioDetailsApi(Utility.getStringSharedPreferences(context, "member_id"), radio_id);
            // Retrofit's enqueue runs the request off the main thread and delivers onResponse or
            // onFailure on the main thread. That is why the callbacks can change views directly.
            call.enqueue(new Callback<RadioDetailsResponse>() {
                @Override
                public void onResponse(Call<RadioDetailsResponse> call, Response<RadioDetailsResponse> response) {

                    // An HTTP 200 with a null body, or with a status other than "200", only
                    // dismisses the dialog and changes nothing else.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                List<RadioDetailsResponse_Payload> list = new ArrayList<>();
                                list = response.body().getPayload();

                                Log.e("LikeUnlikeRadioooooo", "PlayRadioAPI==>" + response.body().getLike_unlike_button_keyword());

                                // A keyword of "Like" sets status 1 and the outline icon on both
                                // like buttons. Any other keyword sets status 0 and the filled
                                // yellow icon.
                                if (response.body().getLike_unlike_button_keyword().equalsIgnoreCase("Like")) {

                                    ConstantStore.radioPodcastlikeunlikestatus = 1;
                                    DraggableButtomFragment.imgv_song_like.setImageResource(R.drawable.ic_like_line);
                                    MainActivity.img_favourite_radio.setImageResource(R.drawable.ic_like_line);
                                } else {
                                    ConstantStore.radioPodcastlikeunlikestatus = 0;
                                    DraggableButtomFragment.imgv_song_like.setImageResource(R.drawable.ic_favourite_yellow);
                                    MainActivity.img_favourite_radio.setImageResource(R.drawable.ic_favourite_yellow);
                                }

                                // A null or empty payload skips the queue rebuild. The repeat and
                                // layout changes further down still run.
                                if (list != null && list.size() > 0) {
                                    // Reports the play to the server through a separate call whose
                                    // result does not affect anything that follows.
                                    GlobalMethods.PlayRadioSongAPI(context, Utility.getStringSharedPreferences(context, "member_id"), radio_id, "radio");


                                    // Stops current playback before the queue is cleared and
                                    // rebuilt.
                                    if (MainActivity.streamingManager.isPlaying()) {
                                        MainActivity.streamingManager.onStop();
                                    }

                                    // The queue is replaced here rather than appended to, unlike
                                    // the album, playlist and chart loaders.
                                    MainActivity.listOfSongs.clear();
                                    Log.e("sdgjhkjsgsgd", "listOfSongs==>" + MainActivity.listOfSongs.size());


                                    String media_id, media_url, media_title, media_author, media_art, mediakeyword;
                                    for (int i = 0; i < list.size(); i++) {
                                        MediaMetaData mediaMetadata = new MediaMetaData();


                                        // Art is set only when the cover is present and non-empty;
                                        // otherwise the entry keeps whatever default MediaMetaData
                                        // has.
                                        if (list.get(i).getCover_photo() != null && !list.get(i).getCover_photo().isEmpty()) {
                                            media_art = list.get(i).getCover_photo();
                                            mediaMetadata.setMediaArt(media_art);
                                        }

                                        // The 1-based queue position becomes the media id, so the
                                        // third item gets "3". The server's media id goes into the
                                        // audio id, which is the field compared against saved
                                        // songs here and in DeletSongDialog.
                                        media_id = "" + (i + 1);
                                        media_url = list.get(i).getStorage_link();
                                        media_title = list.get(i).getMedia_name();
                                        media_author = list.get(i).getArtist_name();
                                        mediakeyword = list.get(i).getMedia_id();
                                        // Duration is carried as a string built from the numeric
                                        // field, so 215 becomes "215".
                                        String duration = "" + list.get(i).getMedia_duration();


                                        mediaMetadata.setMediaId(media_id);
                                        mediaMetadata.setMediaUrl(media_url);
                                        mediaMetadata.setMediaTitle(media_title);
                                        mediaMetadata.setMediaArtist(media_author);
                                        mediaMetadata.setMediaAlbum("");
                                        mediaMetadata.setAudioId(mediakeyword);
                                        mediaMetadata.setMediaComposer("");
                                        mediaMetadata.setLikeCount(list.get(i).getLike_count());
                                        mediaMetadata.setPlayCount(list.get(i).getPlay_count());
                                        mediaMetadata.setMediaDuration(duration);
                                        mediaMetadata.setBlockType("audio");
                                        // Every entry is tagged with block type "audio" and set
                                        // type "radio", whatever the payload says.
                                        mediaMetadata.setSetType("radio");


                                        // Play the downloaded copy when the song is stored locally
                                        List<LocalSongTable> songsList = new ArrayList<>();
                                        // The saved-song list is fetched once for each payload
                                        // item and scanned linearly. The first row whose media id
                                        // equals the audio id supplies its local file path, so a
                                        // downloaded track plays from disk.
                                        songsList = LocalSongTable.getSongList();
                                        if (songsList != null && songsList.size() > 0) {
                                            for (int j = 0; j < songsList.size(); j++) {
                                                if (mediaMetadata.getAudioId().equals(songsList.get(j).getMedia_id())) {
                                                    String localLink = songsList.get(j).getStorage_link();
                                                    mediaMetadata.setMediaUrl(localLink);
                                                    Log.e("Matcheddddddd", "localLink" + localLink);
                                                    break;
                                                }
                                            }
                                        }


                                        MainActivity.listOfSongs.add(mediaMetadata);
                                        // The adapter is refreshed after every append, so the
                                        // visible list grows one item at a time.
                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                    }

                                    // setPlayMultiple and setMediaList run before playSong, so the
                                    // player already holds the full queue when the first entry
                                    // starts.
                                    MainActivity.streamingManager.setPlayMultiple(true);
                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);

                                    // Saves the rebuilt queue under "songlist", the same key that
                                    // the other loaders and the delete dialog write.
                                    Utility.saveArrayList(context, MainActivity.listOfSongs, "songlist");


                                    // Switches the top panel to audio mode: flag is set to 0, the
                                    // video is stopped and unloaded, and the pending progress
                                    // updater is removed. The audio views are then shown, the
                                    // video is hidden, and the head of the queue starts.
                                    ConstantStore.flag = 0;
                                    DraggableTopFragment.video_view.stopPlayback();
                                    DraggableTopFragment.video_view.setVideoURI(null);
                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                    // get(0) is safe here because this block only runs after at
                                    // least one payload item was appended to the cleared queue.
                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));


                                    // The bottom player sheet is shown here if it was hidden, and
                                    // again unconditionally further down.
                                    if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                        MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                    }
                                }


                                // Whenever the response status is accepted, repeat mode is reset
                                // to 2 with the plain replay icon, even when the payload was
                                // empty.
                                DraggableButtomFragment.Repet = 2;
                                DraggableButtomFragment.imgv_replay.setImageResource(R.drawable.ic_replay);

                                // Gives MainActivity.layout a 200-pixel bottom margin before the
                                // bottom player sheet is shown. The cast requires its layout
                                // params to be RelativeLayout.LayoutParams, otherwise it throws
                                // ClassCastException.
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) MainActivity.layout.getLayoutParams();
                                params.setMargins(0, 0, 0, 200); // left, top, right, bottom
                                MainActivity.layout.setLayoutParams(params);


                                MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);

                                MainActivity.progressBar.getDialog().dismiss();
                            }
                        }

                    } else {
                        MainActivity.progressBar.getDialog().dismiss();

                        // For codes other than 200, the error body is parsed with Gson into
                        // ErrorResponse, and its name and message are shown on two lines. An
                        // IOException while reading the body is only printed.
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            Dialog(context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<RadioDetailsResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();

                    // A network or conversion failure shows the generic server_error string.
                    Dialog(context, context.getResources().getString(R.string.server_error));
                }
            });

        }

    }


    /**
     * Only reports the podcast play to the server through PlayPodcastSongAPI, using the stored
     * member id and the given block type. Nothing is queued or played here, and offline it does
     * nothing.
     */
    public static void PlayPodcastAPI(Context context, String podcastId, String BlockType) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            PlayPodcastSongAPI(context, Utility.getStringSharedPreferences(context, "member_id"), podcastId, BlockType);
            BlockType.equalsIgnoreCase("podcast");
        }

    }


    /**
     * Plan gate: a "plantype" of "free", in any letter case, opens ChoosePlaneActivity and returns
     * false. Any other value returns true without navigating.
     */
    public static boolean checkuserfreeornot(Context context) {
        if (Utility.getStringSharedPreferences(context, "plantype").equalsIgnoreCase("free")) {
            Intent intent=new Intent(context,ChoosePlaneActivity.class);
            context.startActivity(intent);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Same test as checkuserfreeornot but with no navigation: "free" returns false and any other
     * plan returns true.
     */
    public static boolean checkuserfreeornotforbanner(Context context) {
        if (Utility.getStringSharedPreferences(context, "plantype").equalsIgnoreCase("free")) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Download quota for the free plan. With 3 saved rows it returns true, so one more download
     * may start. With 4 or more rows it opens ChoosePlaneActivity and returns false. Paid plans,
     * and a null song list, always pass.
     */
    public static boolean abletodownload(Context context){
        if (Utility.getStringSharedPreferences(context, "plantype").equalsIgnoreCase("free")) {
            List<LocalSongTable> songlist=new ArrayList<>();
            songlist=LocalSongTable.getSongList();
            // Both the size test and the null check apply only on the free plan; every other plan
            // reaches return true.
            if (songlist!=null&&songlist.size()>=4){
                Intent intent=new Intent(context,ChoosePlaneActivity.class);
                context.startActivity(intent);
                return false;
            }
        }
        return true;
    }


    /**
     * Whole albums and playlists need a paid plan: "free" opens the plan screen and returns false,
     * however many songs are saved.
     */
    public static boolean abletoplaylistdownload(Context context){
        if (Utility.getStringSharedPreferences(context, "plantype").equalsIgnoreCase("free")) {
            Intent intent=new Intent(context,ChoosePlaneActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }


    /**
     * Saves an album for offline play. It needs a paid plan and a connection. It records the album
     * row, then downloads each track that is not saved yet, or links an already saved track to
     * this album without downloading it again.
     */
    public static void DownloadAlbum(Context context, String media_id) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            // A free plan gets the "Expired Plane" toast, and no request is made.
            if (!Utility.getStringSharedPreferences(context,"plantype").equalsIgnoreCase("free")) {
                MainActivity.progressBar.show(context, "Loading..");


                Call<PlayNextSongResponse> call = WebApiClient.getInstance(context).getWebApi().calladdAlbumApi(media_id);
                call.enqueue(new Callback<PlayNextSongResponse>() {
                    @Override
                    public void onResponse(Call<PlayNextSongResponse> call, Response<PlayNextSongResponse> response) {
                        MainActivity.progressBar.getDialog().dismiss();


                        if (response.code() == 200) {

                            if (response.body() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("200")) {

                                    MainActivity.progressBar.getDialog().dismiss();

                                    List<PlayNextSongResponse_Payload> list = new ArrayList<>();
                                    list = response.body().getPayload();
                                    Log.e("Dgskjhdjskghjkdsgkjdsg", "" + media_id);
                                    // The album row is written before any track. It uses the
                                    // response's cover and title with type "album".
                                    createplaylisttable(context, response.body().getCover_photo(), media_id, response.body().getTitle(), "album");

                                    for (int i = 0; i < list.size(); i++) {

                                        // The local path is the app files directory plus the media
                                        // id and ".mp3"; media id 77 gives filesDir/77.mp3. The
                                        // download task builds the same name from its media_id and
                                        // ext arguments, so both branches agree on where the file
                                        // lives.
                                        String localfile= context.getFilesDir() + "/" + list.get(i).getMedia_id()+".mp3";

                                        // For a track not saved yet, a task starts with 14 string
                                        // arguments whose order must match the indexes read in
                                        // doInBackground. The last argument, the album id, becomes
                                        // the row's song_type_id.
                                        if (!LocalSongTable.allReadyExistsSong(list.get(i).getMedia_id())) {
                                            new DownloadFileFromURLSong(context).execute(list.get(i).getStorage_link(), "mp3",
                                                    list.get(i).getMedia_id(), list.get(i).getCover_photo(), list.get(i).getArtist_profile_photo(),
                                                    list.get(i).getMedia_type(), list.get(i).getBlock_type(),
                                                    String.valueOf(list.get(i).getLike_count()), list.get(i).getMedia_name(),
                                                    list.get(i).getThumbnail_url(), list.get(i).getArtist_name(),
                                                    localfile, String.valueOf(list.get(i).getMedia_duration()),
                                                    media_id);


                                        } else {
                                            // For a track already saved, a new row pointing at the
                                            // existing local file is stored if this album has no
                                            // row for it yet, so one file can belong to several
                                            // albums or playlists. This row uses the cover photo
                                            // as profile_photo, whereas the download path stores
                                            // the artist profile photo.
                                            if (!LocalSongTable.allReadyExistsSongOfAlbumOrPlaylist(list.get(i).getMedia_id(),media_id)) {
                                                LocalSongTable localSongTable = new LocalSongTable();
                                                localSongTable.setCover_photo(list.get(i).getCover_photo());
                                                localSongTable.setMedia_id(list.get(i).getMedia_id());
                                                localSongTable.setProfile_photo(list.get(i).getCover_photo());
                                                localSongTable.setMedia_type(list.get(i).getMedia_type());
                                                localSongTable.setBlock_type(list.get(i).getBlock_type());
                                                localSongTable.setLike_count(list.get(i).getLike_count());
                                                localSongTable.setMedia_name(list.get(i).getMedia_name());
                                                localSongTable.setThumbnail_url(list.get(i).getThumbnail_url());
                                                localSongTable.setArtist_name(list.get(i).getArtist_name());
                                                localSongTable.setMedia_duration(list.get(i).getMedia_duration());
                                                localSongTable.setStorage_link(localfile);
                                                localSongTable.setUser_id(Utility.getStringSharedPreferences(context, "member_id"));
                                                localSongTable.setSong_type_id(media_id);
                                                localSongTable.save();
                                            }else{
                                                Toast.makeText(context, "Downloded", Toast.LENGTH_SHORT).show();
                                            }
                                            // This toast is shown for every already saved track,
                                            // after either of the two inner cases above.
                                            Toast.makeText(context, "Alredy Downloded", Toast.LENGTH_SHORT).show();
                                        }

                                    }


                                }
                            }

                        } else {
                            try {
                                MainActivity.progressBar.getDialog().dismiss();
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                Dialog(context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<PlayNextSongResponse> call, Throwable t) {
                        MainActivity.progressBar.getDialog().dismiss();
                        Dialog(context, context.getResources().getString(R.string.server_error));
                    }
                });

            }else{
                Toast.makeText(context, "Expired Plane", Toast.LENGTH_SHORT).show();
            }

        }

    }


    /**
     * Appends an album's tracks to the end of the current queue without clearing it, then starts
     * the head of the queue only if it is audio and nothing is playing. It calls the same endpoint
     * as DownloadAlbum, but the tracks stream from their storage links and nothing is written to
     * the song table.
     */
    public static void AddAlbumSongAPI(final Context context, String albumId) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            MainActivity.progressBar.show(context, "Loading..");


            Call<PlayNextSongResponse> call = WebApiClient.getInstance(context).getWebApi().calladdAlbumApi(albumId);
            call.enqueue(new Callback<PlayNextSongResponse>() {
                @Override
                public void onResponse(Call<PlayNextSongResponse> call, Response<PlayNextSongResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();


                    if (response.code() == 200) {

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();

                                List<PlayNextSongResponse_Payload> list = new ArrayList<>();
                                list = response.body().getPayload();

                                String media_id, media_url, media_title, media_author, media_art, media_duration, mediakeyword;
                                for (int i = 0; i < list.size(); i++) {
                                    MediaMetaData mediaMetadata = new MediaMetaData();


                                    // Audio and non-audio items are mapped almost the same way.
                                    // Only the audio branch numbers its entries from the queue
                                    // size.
                                    if (list.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                        if (list.get(i).getCover_photo() != null && !list.get(i).getCover_photo().isEmpty()) {
                                            media_art = list.get(i).getCover_photo();
                                            mediaMetadata.setMediaArt(media_art);
                                        }

                                        // Once the queue holds more than one entry, ids continue
                                        // from the queue length, which is read after each append.
                                        // From an empty queue with 3 tracks: size 0 gives "1",
                                        // size 1 gives "2", size 2 gives "3". From a queue of 5
                                        // the ids are "6", "7", "8". From a queue of 1, i=0 gives
                                        // "1" and the next track, seeing size 2, gives "3".
                                        if (MainActivity.listOfSongs.size() > 1) {
                                            media_id = "" + (MainActivity.listOfSongs.size() + 1);
                                        } else {
                                            media_id = "" + (i + 1);
                                        }

                                        media_url = list.get(i).getStorage_link();
                                        media_title = list.get(i).getMedia_name();
                                        media_author = list.get(i).getArtist_name();
                                        mediakeyword = list.get(i).getMedia_id();
                                        media_duration = "" + list.get(i).getMedia_duration();


                                        mediaMetadata.setMediaId(media_id);
                                        mediaMetadata.setMediaUrl(media_url);
                                        mediaMetadata.setMediaTitle(media_title);
                                        mediaMetadata.setMediaArtist(media_author);
                                        mediaMetadata.setMediaAlbum("");
                                        mediaMetadata.setAudioId(mediakeyword);
                                        mediaMetadata.setMediaComposer("");
                                        mediaMetadata.setLikeCount(list.get(i).getLike_count());
                                        mediaMetadata.setPlayCount(list.get(i).getPlay_count());
                                        mediaMetadata.setMediaDuration(media_duration);
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());

                                        MainActivity.listOfSongs.add(mediaMetadata);

                                    } else {


                                        if (list.get(i).getCover_photo() != null && !list.get(i).getCover_photo().isEmpty()) {
                                            media_art = list.get(i).getCover_photo();
                                            mediaMetadata.setMediaArt(media_art);
                                        }

                                        // Non-audio items always take i+1, so their ids start
                                        // again at "1" on each call, whatever the queue already
                                        // holds.
                                        media_id = "" + (i + 1);
                                        media_url = list.get(i).getStorage_link();
                                        media_title = list.get(i).getMedia_name();
                                        media_author = list.get(i).getArtist_name();
                                        mediakeyword = list.get(i).getMedia_id();
                                        media_duration = "" + list.get(i).getMedia_duration();


                                        mediaMetadata.setMediaId(media_id);
                                        mediaMetadata.setMediaUrl(media_url);
                                        mediaMetadata.setMediaTitle(media_title);
                                        mediaMetadata.setMediaArtist(media_author);
                                        mediaMetadata.setMediaAlbum("");
                                        mediaMetadata.setAudioId(mediakeyword);
                                        mediaMetadata.setMediaComposer("");
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());
                                        mediaMetadata.setLikeCount(list.get(i).getLike_count());
                                        mediaMetadata.setPlayCount(list.get(i).getPlay_count());
                                        mediaMetadata.setMediaDuration(media_duration);

                                        MainActivity.listOfSongs.add(mediaMetadata);
                                    }


                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                                }

                                // The streaming manager gets the whole queue again, old entries
                                // plus appended ones, before any playback starts.
                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);


                                Utility.saveArrayList(context, MainActivity.listOfSongs, "songlist");

                                // Playback starts only when the player is idle; if something is
                                // playing, the new tracks just wait in the queue. get(0) is the
                                // existing head of the queue, not necessarily the first new track.
                                if (MainActivity.listOfSongs.size() > 0 && MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                    if (MainActivity.streamingManager.isPlaying()) {
                                        Log.e("Playing", "true");
                                    } else {
                                        ConstantStore.flag = 0;
                                        DraggableTopFragment.video_view.stopPlayback();
                                        DraggableTopFragment.video_view.setVideoURI(null);

                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));


                                        if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                            MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }


                            }
                        }

                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            Dialog(context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<PlayNextSongResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    Dialog(context, context.getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Appends a playlist's tracks to the queue, numbering each by its payload position i+1. It
     * then starts the head of the queue: audio goes through playSong if nothing is playing, and
     * video sets flag 1 and calls playVideo.
     */
    public static void AddPlayListSongSongAPI(final Context context, String playlistId) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            MainActivity.progressBar.show(context, "Loading..");

            Call<PlayNextSongResponse> call = WebApiClient.getInstance(context).getWebApi().calladdPlayListApi(playlistId);
            call.enqueue(new Callback<PlayNextSongResponse>() {
                @Override
                public void onResponse(Call<PlayNextSongResponse> call, Response<PlayNextSongResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();


                    if (response.code() == 200) {

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();

                                List<PlayNextSongResponse_Payload> list = new ArrayList<>();
                                list = response.body().getPayload();
                                String media_id, media_url, media_title, media_author, media_art, media_duration, mediakeyword;
                                for (int i = 0; i < list.size(); i++) {


                                    MediaMetaData mediaMetadata = new MediaMetaData();


                                    if (list.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                        if (list.get(i).getCover_photo() != null && !list.get(i).getCover_photo().isEmpty()) {
                                            media_art = list.get(i).getCover_photo();
                                            mediaMetadata.setMediaArt(media_art);
                                        }

                                        // Ids here do not depend on the queue length, so a second
                                        // playlist appended to the queue reuses "1", "2" and so
                                        // on.
                                        media_id = "" + (i + 1);
                                        media_url = list.get(i).getStorage_link();
                                        media_title = list.get(i).getMedia_name();
                                        media_author = list.get(i).getArtist_name();
                                        mediakeyword = list.get(i).getMedia_id();
                                        media_duration = "" + list.get(i).getMedia_duration();


                                        mediaMetadata.setMediaId(media_id);
                                        mediaMetadata.setMediaUrl(media_url);
                                        mediaMetadata.setMediaTitle(media_title);
                                        mediaMetadata.setMediaArtist(media_author);
                                        mediaMetadata.setMediaAlbum("");
                                        mediaMetadata.setAudioId(mediakeyword);
                                        mediaMetadata.setMediaComposer("");
                                        mediaMetadata.setLikeCount(list.get(i).getLike_count());
                                        mediaMetadata.setPlayCount(list.get(i).getPlay_count());
                                        mediaMetadata.setMediaDuration(media_duration);
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());

                                        MainActivity.listOfSongs.add(mediaMetadata);

                                    } else {


                                        if (list.get(i).getCover_photo() != null && !list.get(i).getCover_photo().isEmpty()) {
                                            media_art = list.get(i).getCover_photo();
                                            mediaMetadata.setMediaArt(media_art);
                                        }

                                        media_id = "" + (i + 1);
                                        media_url = list.get(i).getStorage_link();
                                        media_title = list.get(i).getMedia_name();
                                        media_author = list.get(i).getArtist_name();
                                        mediakeyword = list.get(i).getMedia_id();
                                        media_duration = "" + list.get(i).getMedia_duration();


                                        mediaMetadata.setMediaId(media_id);
                                        mediaMetadata.setMediaUrl(media_url);
                                        mediaMetadata.setMediaTitle(media_title);
                                        mediaMetadata.setMediaArtist(media_author);
                                        mediaMetadata.setMediaAlbum("");
                                        mediaMetadata.setAudioId(mediakeyword);
                                        mediaMetadata.setMediaComposer("");
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());
                                        mediaMetadata.setLikeCount(list.get(i).getLike_count());
                                        mediaMetadata.setPlayCount(list.get(i).getPlay_count());
                                        mediaMetadata.setMediaDuration(media_duration);

                                        MainActivity.listOfSongs.add(mediaMetadata);
                                    }

                                    // The adapter is refreshed after each item, whichever branch
                                    // mapped it.
                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                }

                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);


                                // Saves the combined queue under the shared "songlist" key.
                                Utility.saveArrayList(context, MainActivity.listOfSongs, "songlist");


                                // The choice depends on the block type of the head of the queue;
                                // types other than audio and video start nothing.
                                if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                    if (MainActivity.streamingManager.isPlaying()) {
                                        Log.e("Playing", "true");
                                    } else {
                                        ConstantStore.flag = 0;
                                        DraggableTopFragment.video_view.stopPlayback();
                                        DraggableTopFragment.video_view.setVideoURI(null);

                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));


                                        if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                            MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("video")) {

                                    // flag is set to 1 on this path and to 0 on the audio path.
                                    ConstantStore.flag = 1;

                                    // playVideo is an instance method, so a new
                                    // DraggableButtomFragment object is created just to call it
                                    // with the head entry and 0.
                                    DraggableButtomFragment DraggableButtomFragmentNew = new DraggableButtomFragment();
                                    DraggableButtomFragmentNew.playVideo(MainActivity.listOfSongs.get(0), 0);
                                }

                            }
                        }

                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            Dialog(context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<PlayNextSongResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    Dialog(context, context.getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Same mapping as AddPlayListSongSongAPI, but the endpoint also takes the stored member id.
     * Playback starts only when the queue is non-empty, and there is no video branch.
     */
    public static void AddUserPlayListSongSongAPI(final Context context, String playlistId) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            MainActivity.progressBar.show(context, "Loading..");

            // The request carries the member id along with the playlist id, unlike the public
            // playlist loader.
            Call<PlayNextSongResponse> call = WebApiClient.getInstance(context).getWebApi().calladdUserPlayListApi(Utility.getStringSharedPreferences(context, "member_id"), playlistId);
            call.enqueue(new Callback<PlayNextSongResponse>() {
                @Override
                public void onResponse(Call<PlayNextSongResponse> call, Response<PlayNextSongResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();

                                List<PlayNextSongResponse_Payload> list = new ArrayList<>();
                                list = response.body().getPayload();
                                String media_id, media_url, media_title, media_author, media_art, media_duration, mediakeyword;
                                for (int i = 0; i < list.size(); i++) {


                                    MediaMetaData mediaMetadata = new MediaMetaData();


                                    if (list.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                        if (list.get(i).getCover_photo() != null && !list.get(i).getCover_photo().isEmpty()) {
                                            media_art = list.get(i).getCover_photo();
                                            mediaMetadata.setMediaArt(media_art);
                                        }

                                        media_id = "" + (i + 1);
                                        media_url = list.get(i).getStorage_link();
                                        media_title = list.get(i).getMedia_name();
                                        media_author = list.get(i).getArtist_name();
                                        mediakeyword = list.get(i).getMedia_id();
                                        media_duration = "" + list.get(i).getMedia_duration();


                                        mediaMetadata.setMediaId(media_id);
                                        mediaMetadata.setMediaUrl(media_url);
                                        mediaMetadata.setMediaTitle(media_title);
                                        mediaMetadata.setMediaArtist(media_author);
                                        mediaMetadata.setMediaAlbum("");
                                        mediaMetadata.setAudioId(mediakeyword);
                                        mediaMetadata.setMediaComposer("");
                                        mediaMetadata.setLikeCount(list.get(i).getLike_count());
                                        mediaMetadata.setPlayCount(list.get(i).getPlay_count());
                                        mediaMetadata.setMediaDuration(media_duration);
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());

                                        MainActivity.listOfSongs.add(mediaMetadata);

                                    } else {


                                        if (list.get(i).getCover_photo() != null && !list.get(i).getCover_photo().isEmpty()) {
                                            media_art = list.get(i).getCover_photo();
                                            mediaMetadata.setMediaArt(media_art);
                                        }

                                        media_id = "" + (i + 1);
                                        media_url = list.get(i).getStorage_link();
                                        media_title = list.get(i).getMedia_name();
                                        media_author = list.get(i).getArtist_name();
                                        mediakeyword = list.get(i).getMedia_id();
                                        media_duration = "" + list.get(i).getMedia_duration();


                                        mediaMetadata.setMediaId(media_id);
                                        mediaMetadata.setMediaUrl(media_url);
                                        mediaMetadata.setMediaTitle(media_title);
                                        mediaMetadata.setMediaArtist(media_author);
                                        mediaMetadata.setMediaAlbum("");
                                        mediaMetadata.setAudioId(mediakeyword);
                                        mediaMetadata.setMediaComposer("");
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());
                                        mediaMetadata.setLikeCount(list.get(i).getLike_count());
                                        mediaMetadata.setPlayCount(list.get(i).getPlay_count());
                                        mediaMetadata.setMediaDuration(media_duration);

                                        MainActivity.listOfSongs.add(mediaMetadata);
                                    }

                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                }

                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);


                                Utility.saveArrayList(context, MainActivity.listOfSongs, "songlist");

                                // The size check keeps get(0) from running on an empty queue.
                                if (MainActivity.listOfSongs.size() > 0) {
                                    if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                        if (MainActivity.streamingManager.isPlaying()) {
                                            Log.e("Playing", "true");
                                        } else {
                                            ConstantStore.flag = 0;
                                            DraggableTopFragment.video_view.stopPlayback();
                                            DraggableTopFragment.video_view.setVideoURI(null);

                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));


                                            if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            Dialog(context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<PlayNextSongResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    Dialog(context, context.getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Appends a chart's tracks, fetched from callChartPlayListApi, using the same i+1 numbering as
     * the playlist loader. Only an audio head of the queue is started, and only when nothing is
     * playing.
     */
    public static void AddChartSongSongAPI(final Context context, String chartId) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            MainActivity.progressBar.show(context, "Loading..");

            // This is the same endpoint that DownloadChart uses to fetch the chart for saving.
            Call<PlayNextSongResponse> call = WebApiClient.getInstance(context).getWebApi().callChartPlayListApi(chartId);
            call.enqueue(new Callback<PlayNextSongResponse>() {
                @Override
                public void onResponse(Call<PlayNextSongResponse> call, Response<PlayNextSongResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();


                    if (response.code() == 200) {

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();

                                List<PlayNextSongResponse_Payload> list = new ArrayList<>();
                                list = response.body().getPayload();
                                String media_id, media_url, media_title, media_author, media_art, media_duration, mediakeyword;
                                for (int i = 0; i < list.size(); i++) {


                                    MediaMetaData mediaMetadata = new MediaMetaData();


                                    if (list.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                        if (list.get(i).getCover_photo() != null && !list.get(i).getCover_photo().isEmpty()) {
                                            media_art = list.get(i).getCover_photo();
                                            mediaMetadata.setMediaArt(media_art);
                                        }

                                        media_id = "" + (i + 1);
                                        media_url = list.get(i).getStorage_link();
                                        media_title = list.get(i).getMedia_name();
                                        media_author = list.get(i).getArtist_name();
                                        mediakeyword = list.get(i).getMedia_id();
                                        media_duration = "" + list.get(i).getMedia_duration();


                                        mediaMetadata.setMediaId(media_id);
                                        mediaMetadata.setMediaUrl(media_url);
                                        mediaMetadata.setMediaTitle(media_title);
                                        mediaMetadata.setMediaArtist(media_author);
                                        mediaMetadata.setMediaAlbum("");
                                        mediaMetadata.setAudioId(mediakeyword);
                                        mediaMetadata.setMediaComposer("");
                                        mediaMetadata.setLikeCount(list.get(i).getLike_count());
                                        mediaMetadata.setPlayCount(list.get(i).getPlay_count());
                                        mediaMetadata.setMediaDuration(media_duration);
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());

                                        MainActivity.listOfSongs.add(mediaMetadata);

                                    } else {


                                        if (list.get(i).getCover_photo() != null && !list.get(i).getCover_photo().isEmpty()) {
                                            media_art = list.get(i).getCover_photo();
                                            mediaMetadata.setMediaArt(media_art);
                                        }

                                        media_id = "" + (i + 1);
                                        media_url = list.get(i).getStorage_link();
                                        media_title = list.get(i).getMedia_name();
                                        media_author = list.get(i).getArtist_name();
                                        mediakeyword = list.get(i).getMedia_id();
                                        media_duration = "" + list.get(i).getMedia_duration();


                                        mediaMetadata.setMediaId(media_id);
                                        mediaMetadata.setMediaUrl(media_url);
                                        mediaMetadata.setMediaTitle(media_title);
                                        mediaMetadata.setMediaArtist(media_author);
                                        mediaMetadata.setMediaAlbum("");
                                        mediaMetadata.setAudioId(mediakeyword);
                                        mediaMetadata.setMediaComposer("");
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());
                                        mediaMetadata.setBlockType(list.get(i).getBlock_type());
                                        mediaMetadata.setLikeCount(list.get(i).getLike_count());
                                        mediaMetadata.setPlayCount(list.get(i).getPlay_count());
                                        mediaMetadata.setMediaDuration(media_duration);

                                        MainActivity.listOfSongs.add(mediaMetadata);
                                    }

                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                }

                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);


                                Utility.saveArrayList(context, MainActivity.listOfSongs, "songlist");


                                if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                    if (MainActivity.streamingManager.isPlaying()) {
                                        Log.e("Playing", "true");
                                    } else {
                                        ConstantStore.flag = 0;
                                        DraggableTopFragment.video_view.stopPlayback();
                                        DraggableTopFragment.video_view.setVideoURI(null);

                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));


                                        if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                            MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                            }
                        }

                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            Dialog(context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<PlayNextSongResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    Dialog(context, context.getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Downloads every chart track not yet saved. Each row gets song_type_id "song" rather than the
     * chart id, and no album or playlist row is written. There is no plan check before the
     * request, but the per-track quota inside DownloadFileFromURLSong still applies.
     */
    public static void DownloadChart(Context context, String chartid) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            MainActivity.progressBar.show(context, "Loading..");


            Call<PlayNextSongResponse> call = WebApiClient.getInstance(context).getWebApi().callChartPlayListApi(chartid);
            call.enqueue(new Callback<PlayNextSongResponse>() {
                @Override
                public void onResponse(Call<PlayNextSongResponse> call, Response<PlayNextSongResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();


                    if (response.code() == 200) {

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();

                                List<PlayNextSongResponse_Payload> list = new ArrayList<>();
                                list = response.body().getPayload();


                                Log.e("Safjjfsahgsafh", "" + list.size());
                                for (int i = 0; i < list.size(); i++) {

                                    // Same files-directory naming as the other download helpers,
                                    // so a track saved through any of them counts as already saved
                                    // here.
                                    String localfile= context.getFilesDir() + "/" + list.get(i).getMedia_id()+".mp3";
                                    if (!LocalSongTable.allReadyExistsSong(list.get(i).getMedia_id())) {
                                        new DownloadFileFromURLSong(context).execute(list.get(i).getStorage_link(), "mp3",
                                                list.get(i).getMedia_id(), list.get(i).getCover_photo(), list.get(i).getArtist_profile_photo(),
                                                list.get(i).getMedia_type(), list.get(i).getBlock_type(),
                                                String.valueOf(list.get(i).getLike_count()), list.get(i).getMedia_name(),
                                                list.get(i).getThumbnail_url(), list.get(i).getArtist_name(),
                                                localfile, String.valueOf(list.get(i).getMedia_duration()),
                                                "song");
                                    } else {
                                        // An already saved track is only announced with a toast;
                                        // no link row is added for the chart.
                                        Toast.makeText(context, "Alredy Downloded", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }

                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            Dialog(context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<PlayNextSongResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    Dialog(context, context.getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Downloads a user playlist's missing tracks, tagging each row with the playlist id. It writes
     * no playlist row and does not link tracks that are already saved.
     */
    public static void DownloadUserplaylist(Context context, String media_id) {
        if (ConnectionUtil.isInternetAvailable(context)) {
            Log.e("Dfshsdjkghdsjkgsd", media_id);
            MainActivity.progressBar.show(context, "Loading..");


            // The member id goes into the request along with the playlist id, matching
            // AddUserPlayListSongSongAPI.
            Call<PlayNextSongResponse> call = WebApiClient.getInstance(context).getWebApi().calladdUserPlayListApi(Utility.getStringSharedPreferences(context, "member_id"), media_id);
            call.enqueue(new Callback<PlayNextSongResponse>() {
                @Override
                public void onResponse(Call<PlayNextSongResponse> call, Response<PlayNextSongResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();

                                List<PlayNextSongResponse_Payload> list = new ArrayList<>();
                                list = response.body().getPayload();

                                Log.e("Safjjfsahgsafh", "" + list.size());
                                for (int i = 0; i < list.size(); i++) {

                                    String localfile= context.getFilesDir() + "/" + list.get(i).getMedia_id()+".mp3";
                                    if (!LocalSongTable.allReadyExistsSong(list.get(i).getMedia_id())) {
                                        new DownloadFileFromURLSong(context).execute(list.get(i).getStorage_link(), "mp3",
                                                list.get(i).getMedia_id(), list.get(i).getCover_photo(), list.get(i).getArtist_profile_photo(),
                                                list.get(i).getMedia_type(), list.get(i).getBlock_type(),
                                                String.valueOf(list.get(i).getLike_count()), list.get(i).getMedia_name(),
                                                list.get(i).getThumbnail_url(), list.get(i).getArtist_name(),
                                                localfile, String.valueOf(list.get(i).getMedia_duration()),
                                                media_id);
                                    } else {
                                        Toast.makeText(context, "Alredy Downloded", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }

                    } else {
                        // For an HTTP error this method shows the generic server message without
                        // parsing the error body, unlike the other loaders.
                        MainActivity.progressBar.getDialog().dismiss();
                        Dialog(context, context.getResources().getString(R.string.server_error));
                    }

                }

                @Override
                public void onFailure(Call<PlayNextSongResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();

                    Dialog(context, context.getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Mirrors DownloadAlbum for a public playlist. It writes a row with type "playlist", downloads
     * missing tracks with the playlist id, links already saved tracks to this playlist without
     * downloading, and shows "Downloded" when the link already exists. There is no plan check
     * before the request.
     */
    public static void Downloadplaylist(Context context, String media_id) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            Log.e("GDsgsdgsgsd", "media_id==>" + media_id);
            MainActivity.progressBar.show(context, "Loading..");

            Call<PlayNextSongResponse> call = WebApiClient.getInstance(context).getWebApi().calladdPlayListApi(media_id);

            call.enqueue(new Callback<PlayNextSongResponse>() {
                @Override
                public void onResponse(Call<PlayNextSongResponse> call, Response<PlayNextSongResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();

                                List<PlayNextSongResponse_Payload> list = new ArrayList<>();
                                list = response.body().getPayload();

                                Log.e("Safjjfsahgsafh", "" + list.size());
                                // The playlist row is written before the track loop, so it exists
                                // even if every track download later fails.
                                createplaylisttable(context, response.body().getCover_photo(), media_id, response.body().getTitle(), "playlist");
                                for (int i = 0; i < list.size(); i++) {
                                    String localfile= context.getFilesDir() + "/" + list.get(i).getMedia_id()+".mp3";
                                    if (!LocalSongTable.allReadyExistsSong(list.get(i).getMedia_id())) {
                                        new DownloadFileFromURLSong(context).execute(list.get(i).getStorage_link(), "mp3",
                                                list.get(i).getMedia_id(), list.get(i).getCover_photo(), list.get(i).getArtist_profile_photo(),
                                                list.get(i).getMedia_type(), list.get(i).getBlock_type(),
                                                String.valueOf(list.get(i).getLike_count()), list.get(i).getMedia_name(),
                                                list.get(i).getThumbnail_url(), list.get(i).getArtist_name(),
                                                localfile, String.valueOf(list.get(i).getMedia_duration()),
                                                media_id);


                                    } else if (!LocalSongTable.allReadyExistsSongOfAlbumOrPlaylist(list.get(i).getMedia_id(), media_id)) {
                                        // Reached only when the file is already saved but this
                                        // playlist has no row for it. The new row reuses the
                                        // existing local path under the playlist id.
                                        LocalSongTable localSongTable = new LocalSongTable();
                                        localSongTable.setCover_photo(list.get(i).getCover_photo());
                                        localSongTable.setMedia_id(list.get(i).getMedia_id());
                                        localSongTable.setProfile_photo(list.get(i).getCover_photo());
                                        localSongTable.setMedia_type(list.get(i).getMedia_type());
                                        localSongTable.setBlock_type(list.get(i).getBlock_type());
                                        localSongTable.setLike_count(list.get(i).getLike_count());
                                        localSongTable.setMedia_name(list.get(i).getMedia_name());
                                        localSongTable.setThumbnail_url(list.get(i).getThumbnail_url());
                                        localSongTable.setArtist_name(list.get(i).getArtist_name());
                                        localSongTable.setMedia_duration(list.get(i).getMedia_duration());
                                        localSongTable.setStorage_link(localfile);
                                        localSongTable.setUser_id(Utility.getStringSharedPreferences(context, "member_id"));
                                        localSongTable.setSong_type_id(media_id);
                                        localSongTable.save();
                                    } else {
                                        Toast.makeText(context, "Downloded", Toast.LENGTH_SHORT).show();
                                    }

                                }

                            }
                        }

                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);

                            Dialog(context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<PlayNextSongResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();

                    Dialog(context, context.getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Downloads one track into app-private storage while showing a progress notification, and
     * saves its LocalSongTable row on success. execute must receive exactly 14 strings in this
     * order: url, extension, media id, cover, artist profile photo, media type, block type, like
     * count, name, thumbnail, artist, local path, duration and song type id.
     */
    public static class DownloadFileFromURLSong extends AsyncTask<String, String, LocalSongTable> {
        /**
         * Notification objects built in onPreExecute and updated from doInBackground while bytes
         * arrive.
         */
        NotificationManager notificationManager;
        Notification notification = null;
        NotificationCompat.Builder notificationBuilder;
        /**
         * Every task uses notification id 10, so concurrent downloads update and cancel the same
         * notification.
         */
        int id = 10;
        int progress = 0;
        private AsyncTask<String, String, LocalSongTable> updateTask = null;
        Context context;

        public DownloadFileFromURLSong(Context context) {
            this.context = context;
        }

        /**
         * Before starting background thread
         * Set up the download notification
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            updateTask = this;
            // On Android O and later a channel must exist before posting. "Channel_Id" is created
            // with low importance and no sound, and creating it again on later tasks changes
            // nothing. No notification is posted yet; the first notify happens when bytes arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = null;
                notificationChannel = new NotificationChannel("Channel_Id", "xlmusic", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
                // The builder is bound to the channel's id, so the progress updates posted later
                // use that channel.
                notificationBuilder = new NotificationCompat.Builder(context, notificationChannel.getId());
                notificationBuilder.setOngoing(true);
                notificationBuilder.setSmallIcon(R.drawable.player);
                notificationBuilder.setSound(null);
                notificationBuilder.setContentTitle("Downloading song");

            } else {
                // Before O, the builder uses the channel-less constructor, sets a progress bar at
                // 0 of 100, and posts it immediately.
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                notificationBuilder = new NotificationCompat.Builder(context)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setProgress(100, 0, false)
                        .setContentTitle("Downloading song")
                        .setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true);
                notificationManager.notify(id, notificationBuilder.build());
            }

        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected LocalSongTable doInBackground(String... f_url) {
            int count;
            // Stays null unless the fields below are filled in. A null result tells onPostExecute
            // there is nothing to save.
            LocalSongTable localSongTable = null;

            try {
                // The member id is read through MainActivityContext when it holds an activity;
                // otherwise the row is saved with an empty user id.
                String member_id = MainActivityContext.getMainActivity()!=null?Utility.getStringSharedPreferences(MainActivityContext.getMainActivity(), "member_id"):"";

                URL url = new URL(f_url[0]);
                String ext = f_url[1];
                String media_id = f_url[2];

                String cover_photo = f_url[3];
                String profile_photo = f_url[4];
                String media_type = f_url[5];
                String block_type = f_url[6];
                String like_count = f_url[7];
                String media_name = f_url[8];
                String thumbnail_url = f_url[9];
                String artist_name = f_url[10];
                String storage_link = f_url[11];
                String media_duration = f_url[12];
                // The last argument is the id of the album or playlist that owns the track, or
                // "song" for a single track.
                String song_type_id = f_url[13];

                // Builds a snackbar on MainActivity.layout, moved to the top with zero margins on
                // the primary colour. It shows a waiting message and uses the song name as its
                // action text, both in the ClanPro narrow face.
                Snackbar snackbar = Snackbar.make(MainActivity.layout, "", Snackbar.LENGTH_LONG);
                TextView snackBarText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                TextView snackBarAction = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
                View view = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.gravity = Gravity.TOP;
                params.setMargins(0, 0, 0, 0);
                view.setLayoutParams(params);
                view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                snackBarText.setText("Downloading Song\nPlease wait while song complete download..");
                snackBarAction.setText(media_name);
                snackBarText.setTextColor(Color.parseColor("#ffffff"));


                Typeface font_type = Typeface.createFromAsset(context.getAssets(), "fonts/ClanPro-NarrNews.otf");
                snackBarText.setTypeface(font_type);
                snackBarAction.setTypeface(font_type);
                snackbar.show();

                localSongTable = new LocalSongTable();
                localSongTable.setCover_photo(cover_photo);
                localSongTable.setMedia_id(media_id);
                localSongTable.setProfile_photo(profile_photo);
                localSongTable.setMedia_type(media_type);
                localSongTable.setBlock_type(block_type);
                // Like count and duration arrive as strings and are parsed back to int;
                // String.valueOf(215) from a caller parses to 215. A non-numeric value throws
                // NumberFormatException, the catch below sets the result to null, and nothing is
                // saved.
                localSongTable.setLike_count(Integer.parseInt(like_count));
                localSongTable.setMedia_name(media_name);
                localSongTable.setThumbnail_url(thumbnail_url);
                localSongTable.setArtist_name(artist_name);
                localSongTable.setMedia_duration(Integer.parseInt(media_duration));
                localSongTable.setStorage_link(storage_link);
                localSongTable.setUser_id(member_id);
                localSongTable.setSong_type_id(song_type_id);

                // The quota is checked before any byte is fetched. A free plan with 4 or more
                // saved songs takes the else branch.
                if(GlobalMethods.abletodownload(context)) {
                    Log.e("fdgfdgfdgfdgdfg","if");
                    File fileDir = context.getFilesDir();
                    // mkdir only runs if the files directory does not exist at this point.
                    if (!fileDir.exists()) {
                        fileDir.mkdir();
                    }
                    File outputFile = new File(fileDir, media_id + "." + ext);
                    // The file name comes from the server's media id, so a value containing
                    // separators or ".." could resolve outside the files directory, and comparing
                    // canonical paths rejects that. Example: "../x" with ext "mp3" resolves to the
                    // parent of filesDir and fails the prefix test. The resulting IOException
                    // produces a null result, so no row is saved.
                    if (!outputFile.getCanonicalPath().startsWith(fileDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name: " + media_id + "." + ext);
                    }


                    // This connection only supplies the content length for the percentage. The
                    // bytes themselves are read through url.openStream, which opens a second
                    // connection.
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // this will be useful so that you can show a tipical 0-100% progress bar
                    int lenghtOfFile = conection.getContentLength();

                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    // output starts as null so the finally block can tell whether the file was
                    // ever opened; both streams are closed even when a read fails.
                    OutputStream output = null;
                    try {
                        output = new FileOutputStream(outputFile);

                        byte data[] = new byte[1024];
                        long total = 0;

                        // read returns -1 only at end of stream, so a zero-length read keeps the
                        // loop going.
                        while ((count = input.read(data)) != -1) {
                            total += count;

                            // The percentage is total*100/length, computed in long before the
                            // cast: 512000 of 2048000 bytes gives 25. The notification is rebuilt
                            // and posted again after every chunk of up to 1 KB.
                            notificationBuilder.setContentText((int) (total * 100 / lenghtOfFile) + "%");
                            notificationBuilder.setProgress(100, (int) (total * 100 / lenghtOfFile), false);
                            notificationManager.notify(id, notificationBuilder.build());
                            Log.e("hhh", "downloading song " + ((int) (total * 100 / lenghtOfFile)) + " %");
                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();
                    } finally {
                        // closing streams
                        if (output != null) {
                            // Closing output releases the file handle before the outer catch or
                            // the return runs.
                            output.close();
                        }
                        input.close();
                    }
                }else{
                    // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so
                    // the row built above is never saved. abletodownload has already opened the
                    // plan screen.
                    cancel(true);
                    Log.e("fdgfdgfdgfdgdfg","else");
                    notificationBuilder.setContentText("Song download successfully");
                    notificationManager.notify(id, notificationBuilder.build());
                }

            } catch (Exception e) {
                Log.e("ERROR", " ERROR=>>>> " + e.getLocalizedMessage());
                Log.e("Error: ", String.valueOf(e.getMessage()));
                // Any failure, whether in parsing, the path check, connecting or writing, discards
                // the row so that onPostExecute saves nothing.
                localSongTable = null;

            }

            return localSongTable;
        }

        /**
         * Logs progress updates
         */
        @Override
        protected void onProgressUpdate(String... progress) {

            Log.e("hhh", "=>>progress" + progress);
        }

        /**
         * After completing background task
         * Save the downloaded song and remove the notification
         **/
        @Override
        protected void onPostExecute(LocalSongTable localSongTable) {

            // The quota is checked again at save time, so the row is stored only if the user is
            // still allowed one when the download ends. A file already written stays in the files
            // directory either way.
            if (localSongTable != null) {
                Log.e("test", "localSongTable=>" + localSongTable.getArtist_name());
                Log.e("test", "localSongTable=>" + localSongTable.getMedia_id());
                Log.e("test", "localSongTable=>" + localSongTable.getStorage_link());
                Log.e("test", "localSongTable=>" + localSongTable.getSong_type_id());
                if (GlobalMethods.abletodownload(context)) {
                    localSongTable.save();
                }
            }

            // The notification is removed and "Download Completed" is shown even when the result
            // was null.
            notificationManager.cancel(id);
            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onCancelled() {
            // Runs on the main thread after cancel(true) and removes the notification that the
            // else branch updated.
            Toast.makeText(context, "Not Downloaded", Toast.LENGTH_SHORT).show();
            notificationManager.cancel(id);
        }
    }

    /**
     * Returns true as soon as one listed permission is denied, skipping the storage permissions
     * described below. An empty array returns false. Example: {CAMERA, WRITE_EXTERNAL_STORAGE} on
     * API 30 with CAMERA granted returns false.
     */
    public static boolean isPermissionNotGranted(Context context, String[] accessCoarseLocation) {
        boolean is_permission_not_granted = false;
        for (int i = 0; i < accessCoarseLocation.length; i++) {
            // The system never grants write storage from Android 11, nor read storage from
            // Android 13, to this app's target SDK. Downloads go to app-private storage, which
            // needs neither, so there those two do not hold a download back.
            if ((Build.VERSION.SDK_INT >= 30 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(accessCoarseLocation[i]))
                    || (Build.VERSION.SDK_INT >= 33 && Manifest.permission.READ_EXTERNAL_STORAGE.equals(accessCoarseLocation[i]))) {
                continue;
            }
            // The first denial sets the flag and break ends the scan, so the remaining permissions
            // are not checked.
            if (context.checkSelfPermission(accessCoarseLocation[i]) != PackageManager.PERMISSION_GRANTED) {
                is_permission_not_granted = true;
                break;
            }
        }
        return is_permission_not_granted;
    }


    /**
     * Measures the default display's width in pixels once through getSize and stores it in
     * device_width. Later calls return the stored value, even after a rotation changes the width.
     */
    public static int getDeviceWidth(MainActivity activity) {
        if (device_width == 0) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            device_width = size.x;
        }
        return device_width;
    }


    /**
     * Reports a radio play to the server without waiting for it: it posts member id, station id
     * and block type, and only logs a status of "200". HTTP errors, other statuses and failures
     * are ignored. The client is built from MainActivity.context; the context argument only feeds
     * the online check.
     */
    public static void PlayRadioSongAPI(final Context context, String member_id, String radio_id, String block_type) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            Log.e("memberidddddd", member_id);
            Log.e("memberidddddd", "type  " + block_type);
            Log.e("memberidddddd", "radioId  " + radio_id);

            Call<PlaySong_Response> call = WebApiClient.getInstance(MainActivity.context).getWebApi().callPlayRadioApi(member_id, radio_id, block_type);
            call.enqueue(new Callback<PlaySong_Response>() {


                @Override
                public void onResponse(Call<PlaySong_Response> call, Response<PlaySong_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                Log.e("dfshdsfgjgsjfhgjsdhfhds", status);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<PlaySong_Response> call, Throwable t) {
                }
            });


        }
    }


    /**
     * Podcast counterpart of PlayRadioSongAPI, with the same logging and the same ignoring of
     * errors. Its radio_id parameter carries the podcast id passed in by PlayPodcastAPI.
     */
    public static void PlayPodcastSongAPI(final Context context, String member_id, String radio_id, String block_type) {

        if (ConnectionUtil.isInternetAvailable(context)) {
            Log.e("PlayPodcastSongAPI", member_id);
            Log.e("PlayPodcastSongAPI", "type  " + block_type);
            Log.e("PlayPodcastSongAPI", "radioId  " + radio_id);

            Call<PlaySong_Response> call = WebApiClient.getInstance(MainActivity.context).getWebApi().callPlayPodcastApi(member_id, radio_id, block_type);
            call.enqueue(new Callback<PlaySong_Response>() {


                @Override
                public void onResponse(Call<PlaySong_Response> call, Response<PlaySong_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                Log.e("PlayPodcaststatus", status);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<PlaySong_Response> call, Throwable t) {
                }
            });


        }
    }


    /**
     * Shows a long toast at the bottom of the screen using the toast layout, with msg placed in
     * tv_title. Inflating with a null parent works here because the view goes straight to the
     * Toast, which supplies its own window.
     */
    public static void customeToast(Context context, String msg) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.toast, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_title);
        tv_msg.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * Gives view the theme's selectableItemBackground drawable. resolveAttribute with resolveRefs
     * set to true puts that drawable's resource id in typedValue.resourceId.
     */
    public static void rippleEffect(Context context, View view)
    {
        if (android.os.Build.VERSION.SDK_INT >= 11)
        {
            TypedValue typedValue = new TypedValue();
            context.getTheme()
                    .resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            view.setBackgroundResource(typedValue.resourceId);
        }
    }

    /**
     * Records an album or playlist header row keyed by playlisralbumtId, using the cover for both
     * the cover and profile photo along with the current member id. A new id is saved directly.
     * For an id that already exists, deleteSong is called with it and then the row is saved, so a
     * repeat download writes a fresh row with the latest cover, title and type.
     */
    public static void createplaylisttable(Context context, String coverphoto, String playlisralbumtId, String title, String type) {
        Plalist_Album_Table localSongTable = new Plalist_Album_Table();
        // Both branches fill in identical fields. Only the deleteSong call before save tells them
        // apart.
        if (!Plalist_Album_Table.allReadyExistsplaylistorTable(playlisralbumtId)) {
            localSongTable.setCover_photo(coverphoto);
            localSongTable.setPlaylist_album_id(playlisralbumtId);
            localSongTable.setTitle(title);
            localSongTable.setProfile_photo(coverphoto);
            localSongTable.setType(type);
            localSongTable.setUser_id(Utility.getStringSharedPreferences(context, "member_id"));
            Log.e("test", "localSongTable=>" + localSongTable.getTitle());
            localSongTable.save();
        } else {
            localSongTable.setCover_photo(coverphoto);
            localSongTable.setPlaylist_album_id(playlisralbumtId);
            localSongTable.setTitle(title);
            localSongTable.setProfile_photo(coverphoto);
            localSongTable.setType(type);
            localSongTable.setUser_id(Utility.getStringSharedPreferences(context, "member_id"));
            Log.e("test", "localSongTable=>" + localSongTable.getTitle());
            // deleteSong runs before save, so the fresh row is written after whatever that call
            // removes.
            Plalist_Album_Table.deleteSong(playlisralbumtId);
            localSongTable.save();
        }
    }

}
