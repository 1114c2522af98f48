/*
 * Loads a list of music languages from the web API into a vertical list. Tapping a row saves that
 * language to the member's profile and then opens FollowArtistActivity. A FavritPayload list may
 * arrive in the launching intent under "MusicRecondation"; it is kept in a field and passed on
 * only after a successful profile update. The four text buttons skip the profile update and open
 * FollowArtistActivity directly, behind a one-second tap guard. Both network calls share the
 * static progress dialog held by LoginActivity and report failures through GlobalMethods.Dialog.
 */
package com.elrotix.xlmusic.view.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.FavritPayload;
import com.elrotix.xlmusic.response.MusicLanguageData;
import com.elrotix.xlmusic.response.MusicLanguageResponse;
import com.elrotix.xlmusic.response.UpdateMemberProfileResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseMusicActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Time of the last tap in SystemClock.elapsedRealtime milliseconds. It starts at 0, so the
     * first tap passes once the device has been up for at least a second.
     */
    private long lastClickTime = 0;
    RecyclerView rv_musiclang;
    ImageView img_choose_music;
    TextView txt_choose_title, txt_luganda_music, txt_eng_music, txt_eng_and_luganda_music, txt_can_change, txt_skip_choose_music;
    /**
     * Recommendation list taken from the launching intent. It stays null when the intent has no
     * extras, and then UpdateMemberApi forwards nothing.
     */
    List<FavritPayload> favritPayloadArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_music);

        rv_musiclang = findViewById(R.id.rv_musiclang);

        img_choose_music = findViewById(R.id.img_choose_music);
        txt_choose_title = findViewById(R.id.txt_choose_title);
        txt_luganda_music = findViewById(R.id.txt_luganda_music);
        txt_eng_music = findViewById(R.id.txt_eng_music);
        txt_eng_and_luganda_music = findViewById(R.id.txt_eng_and_luganda_music);
        txt_can_change = findViewById(R.id.txt_can_change);
        txt_skip_choose_music = findViewById(R.id.txt_skip_choose_music);

        // OR-ing in UNDERLINE_TEXT_FLAG underlines the skip link while keeping the paint flags
        // already set.
        txt_skip_choose_music.setPaintFlags(txt_skip_choose_music.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);

        txt_choose_title.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_luganda_music.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_eng_music.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_eng_and_luganda_music.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_can_change.setTypeface(SetFontTypeFace.setClanPro_NarrNews(getApplicationContext()));
        txt_skip_choose_music.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));

        // The cast assumes the "MusicRecondation" extra was stored as an ArrayList of
        // FavritPayload. The empty ArrayList made just before is replaced at once by the extra.
        if (getIntent().getExtras() != null) {
            favritPayloadArrayList = new ArrayList<>();
            favritPayloadArrayList =(ArrayList<FavritPayload>)getIntent().getSerializableExtra("MusicRecondation");
            Log.e("MusicRecondation", "" + favritPayloadArrayList.size());
        }

        // The request is asynchronous: enqueue returns at once and the adapter is attached later
        // from the callback, so the layout manager set below is already in place when rows arrive.
        MusicLanguageApi();
        txt_eng_music.setOnClickListener(this);
        txt_skip_choose_music.setOnClickListener(this);
        txt_luganda_music.setOnClickListener(this);
        txt_eng_and_luganda_music.setOnClickListener(this);

        new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_musiclang.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Taps closer than 1000 ms to the previous tap are ignored. lastClickTime is updated after
        // every tap, handled or not. With taps at 5000, 5600 and 6200 ms, only the first opens a
        // screen, because each later tap is within 1000 ms of the one before it.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            // All four buttons open FollowArtistActivity with path "choosemusicactivity", with no
            // profile update and no recommendation list. Only a tap on a language row saves a
            // choice.
            switch (view.getId()) {
                case R.id.txt_eng_music:
                    intent = new Intent(getApplicationContext(), FollowArtistActivity.class);
                    intent.putExtra("path", "choosemusicactivity");
                    startActivity(intent);
                    break;
                case R.id.txt_luganda_music:
                    intent = new Intent(getApplicationContext(), FollowArtistActivity.class);
                    intent.putExtra("path", "choosemusicactivity");
                    startActivity(intent);
                    break;
                case R.id.txt_eng_and_luganda_music:
                    intent = new Intent(getApplicationContext(), FollowArtistActivity.class);
                    intent.putExtra("path", "choosemusicactivity");
                    startActivity(intent);
                    break;
                case R.id.txt_skip_choose_music:
                    intent = new Intent(getApplicationContext(), FollowArtistActivity.class);
                    intent.putExtra("path", "choosemusicactivity");
                    startActivity(intent);
                    break;

            }

        }
        lastClickTime = SystemClock.elapsedRealtime();

    }

    /**
     * Fetches the language list and fills rv_musiclang. When ConnectionUtil reports no connection,
     * nothing happens and no message is shown. Rows appear only when the HTTP code is 200, the
     * body is present and its status string equals "200", ignoring case. A 200 reply with any
     * other status closes the dialog and shows nothing.
     */
    public void MusicLanguageApi() {
        if (ConnectionUtil.isInternetAvailable(this)) {
            // LoginActivity.progressBar is a shared static dialog, and each callback path below
            // dismisses it.
            LoginActivity.progressBar.show(ChooseMusicActivity.this, "Loading..");
            WebApiClient.getInstance(getApplicationContext()).getWebApi()
                    .callMusicLanguage()
                    .enqueue(new Callback<MusicLanguageResponse>() {
                        @Override
                        public void onResponse(Call<MusicLanguageResponse> call, Response<MusicLanguageResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {

                                    String statuscode = response.body().getStatus();
                                    Log.e("statuscode", statuscode);
                                    if (statuscode.equalsIgnoreCase("200")) {
                                        List<MusicLanguageData> languagelist = new ArrayList<>();
                                        languagelist = response.body().getData();

                                        Log.e("asdasdasd", "" + languagelist.size());

                                        MusicLanguageAdapter musicLanguageAdapter = new MusicLanguageAdapter(languagelist);
                                        rv_musiclang.setAdapter(musicLanguageAdapter);
                                    }
                                }
                            } else {
                                LoginActivity.progressBar.getDialog().dismiss();
                                // Any non-200 HTTP code gets the generic server error. Unlike
                                // UpdateMemberApi, this method does not read the error body.
                                GlobalMethods.Dialog(ChooseMusicActivity.this, getResources().getString(R.string.server_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<MusicLanguageResponse> call, Throwable t) {
                            LoginActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(ChooseMusicActivity.this, getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Saves the chosen language to the member profile, sending the member id, the language title
     * and its music_language_id. FollowArtistActivity opens only on an HTTP 200 reply whose body
     * status is "200"; otherwise the screen stays. Like MusicLanguageApi, it does nothing when
     * offline.
     */
    public void UpdateMemberApi(String member_id, String music_language, String music_language_id) {
        if (ConnectionUtil.isInternetAvailable(this)) {
            LoginActivity.progressBar.show(ChooseMusicActivity.this, "Loading..");
            WebApiClient.getInstance(getApplicationContext()).getWebApi()
                    .callUpdateMemberProfile(member_id, music_language, music_language_id)
                    .enqueue(new Callback<UpdateMemberProfileResponse>() {
                        @Override
                        public void onResponse(Call<UpdateMemberProfileResponse> call, Response<UpdateMemberProfileResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String statuscode = response.body().getStatus();

                                    Log.e("statuscode", statuscode);

                                    if (statuscode.equalsIgnoreCase("200")) {
                                        Log.e("responseeee", statuscode);
                                        Intent intent = new Intent(getApplicationContext(), FollowArtistActivity.class);
                                        intent.putExtra("path", "choosemusicactivity");
                                        // The recommendation list is forwarded only when it came
                                        // in with the launching intent. Otherwise
                                        // FollowArtistActivity gets no "MusicRecondation" extra.
                                        if (favritPayloadArrayList != null) {
                                            intent.putExtra("MusicRecondation", (Serializable) favritPayloadArrayList);
                                        }
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                // A non-200 reply is parsed as ErrorResponse, and its name and
                                // message are shown together. If the error body cannot be read
                                // or parsed, the generic server error is shown. The progress
                                // dialog was already dismissed above.
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(ChooseMusicActivity.this, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(ChooseMusicActivity.this, getResources().getString(R.string.server_error));
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateMemberProfileResponse> call, Throwable t) {
                            LoginActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(ChooseMusicActivity.this, getResources().getString(R.string.server_error));
                        }
                    });

        }
    }

    /**
     * Adapter over the list returned by MusicLanguageApi. It is an inner class so rows can call
     * UpdateMemberApi and use the activity's context. The list is kept by reference as passed in.
     */
    public class MusicLanguageAdapter extends RecyclerView.Adapter<MusicLanguageAdapter.MyViewHolder> {

        private List<MusicLanguageData> languagelist;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txt_music;

            public MyViewHolder(View view) {
                super(view);

                txt_music = view.findViewById(R.id.txt_music);
            }
        }

        public MusicLanguageAdapter(List<MusicLanguageData> languagelist) {
            this.languagelist = languagelist;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // A new click listener is set on every bind. A recycled holder therefore always
            // reports the row it now shows, not one it showed before.
            final MusicLanguageData languageData = languagelist.get(position);
            holder.txt_music.setText(languageData.getTitle());
            holder.txt_music.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));

            holder.txt_music.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // member_id is read from shared preferences under the key "member_id". The
                    // row's title is sent as music_language and its id as music_language_id.
                    UpdateMemberApi(Utility.getStringSharedPreferences(getApplicationContext(), "member_id"), languageData.getTitle(), languageData.getMusic_language_id());
                }
            });
        }


        @Override
        public int getItemCount() {
            // The row count is the size of the list handed in; nothing in the adapter changes that
            // list.
            return languagelist.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            // Passing parent still lets the row's layout params resolve against it.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_item_chooselangauge, parent, false);

            return new MyViewHolder(itemView);
        }
    }
}
