/*
 * Asks for read access to the device's audio library, scans it, and sends the collected song
 * titles, albums and artists to the server as a recommendation request. A tap on Allow runs
 * checkPermission. When access is already held, getSongList runs at once; otherwise the answer to
 * the system prompt arrives in onRequestPermissionsResult, which calls getSongList on a grant.
 * getSongList fills the shared StringBuffer fields from MediaStore cursors, joins each list with
 * commas and passes the strings to MusicRecomdationstApi. That method posts them through the
 * shared web client and opens ChooseMusicActivity on success, the same screen No thanks opens
 * directly.
 */
package com.elrotix.xlmusic.view.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.UpdateMemberProfileResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MusicRecomdationActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_right_rec;
    /**
     * Time of the last tap in SystemClock.elapsedRealtime milliseconds; onClick compares against
     * it to drop taps that come less than one second apart.
     */
    private long lastClickTime = 0;

    TextView txt_no_thanks, btn_allow, txt_music_rec_desc, txt_music_rec_title;

    /**
     * Request code that onRequestPermissionsResult matches on to know the answer belongs to the
     * storage prompt raised by checkPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    public static final Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");

    Cursor songcursor;
    Cursor genrecursor;
    Cursor tempcursor;
    Uri songuri;

    Uri uri;
    long genreId;
    int index;
    StringBuffer stringBuffergenres = new StringBuffer();
    /**
     * The title, album, artist and genre buffers are shared across calls, so getSongList empties
     * them at the start of each scan; otherwise a second Allow tap would append to the previous
     * results.
     */
    StringBuffer stringBufferalbum = new StringBuffer();
    StringBuffer stringBuffertitle = new StringBuffer();
    StringBuffer stringgenrebuffer = new StringBuffer();

    /*
     *
     *  Song Reading
     * */

    public ArrayList<HashMap<String, String>> songsList = new ArrayList<>();
    /**
     * Receives the comma-joined artist names built in getSongList.
     */
    StringBuffer stringBuffer = new StringBuffer();

    private static String[] genresProjection = new String[] { MediaStore.Audio.Genres.NAME, MediaStore.Audio.Genres._ID };
    /**
     * proj1 selects the genre name and id for the genre list query, and proj2 selects only the
     * display name for the per-genre member query.
     */
    String[] proj1 = new String[]{ MediaStore.Audio.Genres.NAME, MediaStore.Audio.Genres._ID };
    String[] proj2 = new String[]{ MediaStore.Audio.Media.DISPLAY_NAME };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_recomdation);

        img_right_rec = findViewById(R.id.img_right_rec);
        txt_no_thanks = findViewById(R.id.txt_no_thanks);
        btn_allow = findViewById(R.id.btn_allow);
        txt_music_rec_desc = findViewById(R.id.txt_music_rec_desc);
        txt_music_rec_title = findViewById(R.id.txt_music_rec_title);

        // ORing the underline bit into the current flags keeps any paint flags the view already
        // has.
        txt_no_thanks.setPaintFlags(txt_no_thanks.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        btn_allow.setOnClickListener(this);
        txt_no_thanks.setOnClickListener(this);

        txt_music_rec_title.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_music_rec_desc.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        btn_allow.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_no_thanks.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
    }

    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    private boolean isWriteStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    @Override
    public void onClick(View view) {

        // Taps less than 1000 ms after the previous one are ignored; for example, with taps at
        // 5000, 5600 and 6400 ms only the first is handled, because each tap resets the reference
        // time.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            switch (view.getId()) {

                case R.id.btn_allow:

                    // A false result means a permission request has just been raised, and the scan
                    // resumes from onRequestPermissionsResult if the user grants it.
                    if (checkPermission() == true) {

                        getSongList();
                    }


                    break;

                case R.id.txt_no_thanks:
                    Intent intent = new Intent(getApplicationContext(), ChooseMusicActivity.class);
                    startActivity(intent);

                    break;
            }
        }
        // Updated on every tap, including ignored ones, so a steady stream of rapid taps keeps
        // being dropped.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    private boolean checkPermission() {

        // Runtime permissions exist only from API 23; below that the storage permission is granted
        // at install, so the scan can proceed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                // The literal 1 equals PERMISSION_REQUEST_CODE, which routes the user's answer to
                // the case that starts the scan.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An interrupted request can return an empty result array, hence the length check;
                // only index 0 matters because a single permission was requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    Log.e("value", "Permission Granted, Now you can use local drive .");

                    getSongList();

                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();

                }
                break;

        }
    }


    public void getSongList() {

        // Clearing by setLength keeps the same buffer objects and drops the text of the previous
        // scan.
        stringBuffertitle.setLength(0);
        stringBufferalbum.setLength(0);
        stringBuffer.setLength(0);
        stringgenrebuffer.setLength(0);

// Genre
        genrecursor = managedQuery(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, proj1, null, null, null);
        if (genrecursor.moveToFirst()) {
            do {
                index = genrecursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME);
                String genrename = genrecursor.getString(index);
                // The match is a plain case-sensitive substring test, so only names containing
                // lowercase "unknown" are skipped.
                if (!genrename.contains("unknown")){

                    stringgenrebuffer.append(genrename);
                    stringgenrebuffer.append(",");
                }
                Log.i("TagGenreName", genrecursor.getString(index));
                index = genrecursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID);
                // The genre id comes back as text and is parsed to build the members URI for that
                // genre on external storage.
                genreId = Long.parseLong(genrecursor.getString(index));
                uri = MediaStore.Audio.Genres.Members.getContentUri("external", genreId);
                tempcursor = managedQuery(uri, proj2, null, null, null);

                Log.e("TagGenreName", tempcursor.getCount() + "");
                if (tempcursor.moveToFirst()) {

                    do {
                        index = tempcursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                        Log.e("TagGenreName", tempcursor.getString(index));

                    } while (tempcursor.moveToNext());

                }

            } while (genrecursor.moveToNext());
        }


        String[] song_proj = new String[]{"name", "_id"};
        ContentResolver resolver = getContentResolver();
        songuri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Log.e("songuri test", String.valueOf(songuri));
        // A null projection returns every column of the audio media table; the resolver may return
        // null, which the next check handles.
        songcursor = resolver.query(songuri, null, null, null, null);


        // With no cursor or no rows, no request is sent and the screen stays as it is.
        if (songcursor != null && songcursor.moveToFirst()) {
            // getColumnIndex returns -1 for a column that is absent, unlike the OrThrow variant
            // used below.
            int title = songcursor.getColumnIndex
                    (MediaStore.Audio.Media.TITLE);
            int artist = songcursor.getColumnIndex
                    (MediaStore.Audio.Media.ARTIST);
            int album = songcursor.getColumnIndex
                    (MediaStore.Audio.Media.ALBUM);

            int songID = songcursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            int albumId = songcursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);


            do {
                String currentTitle = songcursor.getString(title);
                String currentArtist = songcursor.getString(artist);
                String currentalbum = songcursor.getString(album);

                // Each field is filtered on its own; a row with artist "<unknown>" still
                // contributes its title and album.
                if (currentTitle != null && !currentTitle.contains("unknown")){
                    stringBuffertitle.append(currentTitle);
                    stringBuffertitle.append(",");
                }

                if (currentalbum != null && !currentalbum.contains("unknown")) {
                    stringBufferalbum.append(currentalbum);
                    stringBufferalbum.append(",");
                }

                if (currentArtist != null && !currentArtist.contains("unknown")) {
                    stringBuffer.append(currentArtist);
                    stringBuffer.append(",");
                }

            } while (songcursor.moveToNext());

            // strip the trailing comma of each list
            String streTitle="";
            // Every kept value was followed by a comma, so the last character is dropped. For
            // example, "Song A,Song B," becomes "Song A,Song B", and an empty buffer stays "".
            if(!TextUtils.isEmpty(stringBuffertitle.toString())) {
                 streTitle = stringBuffertitle.toString();
                 streTitle = streTitle.substring(0, streTitle.length() - 1);
            }

            String streAlbum="";
            if(!TextUtils.isEmpty(stringBufferalbum.toString())){
                 streAlbum = stringBufferalbum.toString();
                 streAlbum = streAlbum.substring(0,streAlbum.length()-1);
            }

            String streArtist="";
            if(!TextUtils.isEmpty(stringBuffer.toString())) {
                 streArtist = stringBuffer.toString();
                 streArtist = streArtist.substring(0, streArtist.length() - 1);
            }

            String streGebre="";
            if (stringgenrebuffer!=null||!stringgenrebuffer.toString().equals("") ){
                 streGebre = stringgenrebuffer.toString();

                    // The emptiness check keeps substring from being called with an end of -1 when
                    // no genre was kept.
                    if(!TextUtils.isEmpty(streGebre)) {
                        streGebre = streGebre.substring(0, streGebre.length() - 1);
                        Log.e("stringgenrebuffer",streGebre);
                    }
            }

            // The member id is read from shared preferences under "member_id", and
            // "set_recommandation" tells the server which action this call performs.
            MusicRecomdationstApi( Utility.getStringSharedPreferences(getApplicationContext(), "member_id"),
                    "set_recommandation",
                    streTitle,
                    streAlbum,
                    streArtist,
                    "");
        }
        // Only the resolver cursor is closed here; the cursors from managedQuery are tied to the
        // activity's lifecycle instead.
        if (songcursor != null) {
            songcursor.close();
        }

    }

    /**
     * Posts the recommendation lists asynchronously and reacts in the callback; without
     * connectivity it returns at once, with no request and no message.
     */
    public void MusicRecomdationstApi   (final String memberid, String type, String song, String album, String artist, String genre ) {

        if (ConnectionUtil.isInternetAvailable(MusicRecomdationActivity.this)) {


            Log.e("MusicRecomdationstperms", "memberid  "+memberid);
            Log.e("MusicRecomdationstperms", "song  "+song);
            Log.e("MusicRecomdationstperms", "album  "+album);
            Log.e("MusicRecomdationstperms", "artist  "+artist);
            Log.e("MusicRecomdationstperms", "genre  "+genre);


            // The progress dialog is held by LoginActivity and shared across screens; every
            // callback path below dismisses it.
            LoginActivity.progressBar.show(MusicRecomdationActivity.this, "Loading..");
            WebApiClient.getInstance(getApplicationContext())
                    .getWebApi()
                    .callMusicRecomdation(memberid , type,  song, album,  artist,  genre)
                    .enqueue(new retrofit2.Callback<UpdateMemberProfileResponse>() {
                        @Override
                        public void onResponse(Call<UpdateMemberProfileResponse> call,
                                               Response<UpdateMemberProfileResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            // Success needs two checks: HTTP 200 from the transport and a "200"
                            // status string in the response body.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String statuscode = response.body().getStatus();

                                    Log.e("statuscodeFavArtistApi", statuscode);

                                    // Any other body status leaves the user on this screen with
                                    // the dialog already closed and nothing shown.
                                    if (statuscode.equalsIgnoreCase("200")) {


                                        LoginActivity.progressBar.getDialog().dismiss();

                                        Intent intent = new Intent(getApplicationContext(), ChooseMusicActivity.class);
                                        startActivity(intent);
                                        Log.e("responseeee", statuscode);
                                    }
                                }

                            } else {
                                try {
                                    // The error body is parsed as JSON into ErrorResponse, and its
                                    // error name and message are shown together, separated by a
                                    // newline.
                                    ErrorResponse errorResponse = (new Gson()).fromJson(response.errorBody().string(), ErrorResponse.class);

                                    LoginActivity.progressBar.getDialog().dismiss();

                                    GlobalMethods.Dialog(MusicRecomdationActivity.this, errorResponse.getError().getName() + "\n" +
                                            errorResponse.getError().getMessage());

                                } catch (IOException | RuntimeException ioException) {
                                    // Reaching here means reading the body failed or parsing it
                                    // failed or yielded no error object; the user then sees the
                                    // generic server error text.
                                    ioException.printStackTrace();
                                    GlobalMethods.Dialog(MusicRecomdationActivity.this, getResources().getString(R.string.server_error));
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<UpdateMemberProfileResponse> call, Throwable t) {
                            // Called for network-level failures such as no response, as opposed to
                            // an HTTP error status.
                            LoginActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(MusicRecomdationActivity.this, getResources().getString(R.string.server_error));
                        }
                    });

        }
    }
}
