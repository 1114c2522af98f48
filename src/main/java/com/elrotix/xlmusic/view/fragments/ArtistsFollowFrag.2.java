package com.elrotix.xlmusic.view.fragments;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.artist_details.All_datum;
import com.elrotix.xlmusic.response.artist_details.Artist_DetaisResponse;
import com.elrotix.xlmusic.response.artist_details.Datum;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;

import dm.audiostreamer.MediaMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistsFollowFrag extends Fragment {

    private ImageView img_people_background;
    private CircularImageView img_people;
    private TextView txt_no_of_plays;
    private TextView txt_no_of_followers;
    private TextView txt_play;
    private TextView txt_follow;
    private TextView txt_desc;
    private TextView txt_artist_name;
    TextView toolbar_title;
    private RecyclerView rv_album_details;
    private ArtistsFollowAdapter artistsFollowAdapter;
    List<All_datum> all_data;
    String followandunfollow;

    BottomSheetDialog sheetDialog;

    ImageView img_more;
    LinearLayout ll_follow_unfollow;
    TextView txt_follow_and_unfollow;
    LinearLayout ll_biography;


    /**
     * Loads one artist's details for a member and binds the header, sections, play button and
     * more-options sheet. It returns without any message when there is no connection.
     */
    public void ArtistApi(String member_id, String artist_id) {

        if (!ConnectionUtil.isInternetAvailable(getActivity())) {
            return;
        }

        Log.e("memberidddddd", member_id);
        Log.e("artistid", artist_id);

        MainActivity.progressBar.show(getActivity(), "Loading..");

        WebApiClient.getInstance(getActivity())
                .getWebApi()
                .callArtistApi(member_id, artist_id)
                .enqueue(new Callback<Artist_DetaisResponse>() {
                    @Override
                    public void onResponse(Call<Artist_DetaisResponse> call, Response<Artist_DetaisResponse> response) {

                        if (response.code() == 200) {

                            // Success needs both HTTP 200 and a body status of "200". The body
                            // status is compared as a string, ignoring case.
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                                all_data = new ArrayList<>();
                                all_data = response.body().getArtisDetaisPayload().getAll_data();

                                txt_desc.setText(response.body().getArtisDetaisPayload().getBiography());
                                txt_artist_name.setText(response.body().getArtisDetaisPayload().getArtist_name());
                                // The follow button text is the keyword sent by the server, not a
                                // local constant. It is kept in followandunfollow so the
                                // more-options sheet can reuse it.
                                followandunfollow = response.body().getArtisDetaisPayload().getFollow_unfollow_button_keyword();
                                txt_follow.setText(followandunfollow);
                                toolbar_title.setText(response.body().getArtisDetaisPayload().getArtist_name());
                                txt_no_of_followers.setText(response.body().getArtisDetaisPayload().getFollowers() + " Followers");
                                txt_no_of_plays.setText(response.body().getArtisDetaisPayload().getPlay_count() + " Plays");
                                GlobalMethods.loadImage(getActivity(), response.body().getArtisDetaisPayload().getCover_photo(), img_people_background);
                                GlobalMethods.loadImage(getActivity(), response.body().getArtisDetaisPayload().getProfile_photo(), img_people);


                                // An empty biography hides the whole biography row, so no click
                                // target exists for it.
                                if (response.body().getArtisDetaisPayload().getBiography().isEmpty()) {
                                    ll_biography.setVisibility(View.GONE);
                                } else {
                                    ll_biography.setVisibility(View.VISIBLE);
                                    ll_biography.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Fragment biographyFragment = new BiographyFragment();
                                            Bundle bundle = new Bundle();
                                            // The biography is read from the response at click
                                            // time and passed under the "biodata" key. Adding to
                                            // the back stack lets Back return to this artist
                                            // screen.
                                            bundle.putString("biodata",response.body().getArtisDetaisPayload().getBiography());
                                            biographyFragment.setArguments(bundle);
                                            FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
                                            fragmentManager.replace(R.id.main_frame, biographyFragment);
                                            fragmentManager.addToBackStack(null);
                                            fragmentManager.commit();
                                        }
                                    });
                                }

                                // The adapter receives the artist id together with the section
                                // list.
                                artistsFollowAdapter = new ArtistsFollowAdapter(all_data, response.body().getArtisDetaisPayload().getArtist_id());
                                rv_album_details.setHasFixedSize(true);
                                rv_album_details.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_album_details.setAdapter(artistsFollowAdapter);

                                // The play button shows only when the artist's play object has a
                                // non-empty storage link. The click handler checks the same
                                // condition again.
                                if (response.body().getArtisDetaisPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getArtisDetaisPayload().getPlay_button_obj().getStorage_link().isEmpty()) {
                                    txt_play.setVisibility(View.VISIBLE);
                                } else {
                                    txt_play.setVisibility(View.GONE);
                                }

                                img_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        View view = getLayoutInflater()
                                                .inflate(R.layout.listrow_artists_more_option, null);
                                        sheetDialog = new BottomSheetDialog(getActivity());
                                        sheetDialog.setContentView(view);

                                        ImageView img_artists = sheetDialog.findViewById(R.id.img_artist);
                                        // These locals shadow the fields of the same name; the
                                        // fields are not touched here. Views are looked up through
                                        // sheetDialog because the row layout is the sheet's
                                        // content.
                                        LinearLayout ll_follow_unfollow = sheetDialog.findViewById(R.id.ll_follow_unfollow);
                                        TextView txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                        // The label comes from the latest followandunfollow, so
                                        // reopening the sheet after a follow or unfollow shows the
                                        // keyword the server last returned.
                                        txt_follow_and_unfollow.setText(followandunfollow);
                                        GlobalMethods.loadImage(getActivity(), response.body().getArtisDetaisPayload().getProfile_photo(), img_artists);

                                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Log.e("FolloeResponse", "sadasd " + followandunfollow);
                                                // The request type is chosen from the label's
                                                // current text. "Follow" in any case sends "follow";
                                                // any other text sends "unfollow". "dialog" tells
                                                // the success handler to close this sheet.
                                                if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Follow")) {
                                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), response.body().getArtisDetaisPayload().getArtist_id(), "follow", "dialog");
                                                } else {
                                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), response.body().getArtisDetaisPayload().getArtist_id(), "unfollow", "dialog");
                                                }
                                            }
                                        });

                                        LinearLayout ll_share = sheetDialog.findViewById(R.id.ll_share);
                                        ll_share.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // The sheet is closed before the share chooser
                                                // opens.
                                                sheetDialog.dismiss();
                                                // The artist name is passed as both of the first two
                                                // share arguments. The two empty strings fill the
                                                // remaining text slots, and "artist_" is the share
                                                // type prefix.
                                                GlobalMethods.shareDefaultIntent(response.body().getArtisDetaisPayload().getArtist_name(), response.body().getArtisDetaisPayload().getArtist_name(), response.body().getArtisDetaisPayload().getArtist_id(), response.body().getArtisDetaisPayload().getProfile_photo(), "", "", getActivity(), "artist_");
                                            }
                                        });

                                        sheetDialog.show();

                                    }
                                });

                                txt_play.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (response.body().getArtisDetaisPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getArtisDetaisPayload().getPlay_button_obj().getStorage_link().isEmpty()) {


                                            // The shared queue is emptied first, so pressing play
                                            // replaces whatever was queued before rather than
                                            // appending to it.
                                            MainActivity.listOfSongs.clear();


                                            // The queue is built only from the first section of
                                            // all_data, whatever the other sections hold. The list
                                            // must have at least one section.
                                            List<Datum> data = response.body().getArtisDetaisPayload().getAll_data().get(0).getData();

                                            for (int i = 0; i < data.size(); i++) {
                                                MediaMetaData mediaMetaData = new MediaMetaData();

                                                // Both branches fill the same fields. The block type
                                                // is what lets later code tell audio items from
                                                // others.
                                                if (data.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                    if (data.get(i).getCover_photo() != null && !data.get(i).getCover_photo().isEmpty()) {
                                                        mediaMetaData.setMediaArt(data.get(i).getCover_photo());
                                                    }
                                                    // The media id is the item's 1-based position in the
                                                    // section, so the third item gets "3". Both branches
                                                    // number by i, so ids follow the order of the server
                                                    // data.
                                                    mediaMetaData.setMediaId(i + 1 + "");
                                                    mediaMetaData.setMediaUrl(data.get(i).getStorage_link());
                                                    mediaMetaData.setMediaTitle(data.get(i).getMedia_name());
                                                    mediaMetaData.setMediaArtist(data.get(i).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(data.get(i).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setLikeCount(data.get(i).getLike_count());
                                                    mediaMetaData.setPlayCount(data.get(i).getPlay_count());
                                                    mediaMetaData.setMediaDuration(data.get(i).getMedia_duration() + "");
                                                    mediaMetaData.setBlockType(data.get(i).getBlock_type());
                                                    // Local copies are looked up for every item.
                                                    // getSongList may return null or an empty list; the
                                                    // check below then keeps the streamed URL.
                                                    List<LocalSongTable> localSongTables = new ArrayList<>();
                                                    localSongTables = LocalSongTable.getSongList();

                                                    // Prefer a locally stored copy of the song when one exists
                                                    if (localSongTables != null && localSongTables.size() > 0) {

                                                        for (int m = 0; m < localSongTables.size(); m++) {
                                                            // Matching is by substring of the audio id, not
                                                            // equality, so a local id "12" also matches "112".
                                                            // The first local entry that matches wins, and its
                                                            // storage link replaces the streamed URL.
                                                            if (mediaMetaData.getAudioId().contains(localSongTables.get(m).getMedia_id())) {
                                                                mediaMetaData.setMediaUrl(localSongTables.get(m).getStorage_link());
                                                                Log.e("Matcheddddddd", "localLink" + localSongTables.get(m).getStorage_link());
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    MainActivity.listOfSongs.add(mediaMetaData);

                                                } else {
                                                    if (data.get(i).getCover_photo() != null && !data.get(i).getCover_photo().isEmpty()) {
                                                        mediaMetaData.setMediaArt(data.get(i).getCover_photo());
                                                    }
                                                    mediaMetaData.setMediaId(i + 1 + "");
                                                    mediaMetaData.setMediaUrl(data.get(i).getStorage_link());
                                                    mediaMetaData.setMediaTitle(data.get(i).getMedia_name());
                                                    mediaMetaData.setMediaArtist(data.get(i).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(data.get(i).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setBlockType(data.get(i).getBlock_type());
                                                    mediaMetaData.setBlockType(data.get(i).getBlock_type());
                                                    mediaMetaData.setLikeCount(data.get(i).getLike_count());
                                                    mediaMetaData.setPlayCount(data.get(i).getPlay_count());
                                                    mediaMetaData.setMediaDuration(data.get(i).getMedia_duration() + "");

                                                    List<LocalSongTable> localSongTables = new ArrayList<>();
                                                    localSongTables = LocalSongTable.getSongList();

                                                    if (localSongTables != null && localSongTables.size() > 0) {

                                                        for (int m = 0; m < localSongTables.size(); m++) {
                                                            if (mediaMetaData.getAudioId().contains(localSongTables.get(m).getMedia_id())) {
                                                                mediaMetaData.setMediaUrl(localSongTables.get(m).getStorage_link());
                                                                Log.e("Matcheddddddd", "localLink" + localSongTables.get(m).getStorage_link());
                                                                break;
                                                            }
                                                        }
                                                    }

                                                    MainActivity.listOfSongs.add(mediaMetaData);

                                                }
                                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);


                                            }

                                            // The list is handed to the streaming manager in
                                            // multi-play mode before any playback call, so the
                                            // track that starts belongs to this queue.
                                            MainActivity.streamingManager.setPlayMultiple(true);
                                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                            // The queue is saved under "songlist" so it can be
                                            // read back later.
                                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");


                                            // Playback starts only when the first queued item is
                                            // audio. Otherwise the queue is still set and saved,
                                            // but nothing starts playing.
                                            if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {

                                                if (MainActivity.streamingManager.isPlaying()) {
                                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                                    // If the track already playing has the same URL as
                                                    // the new first item (ignoring case), it is not
                                                    // restarted. The player panel is only shown and
                                                    // expanded.
                                                    if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(MainActivity.listOfSongs.get(0).getMediaUrl())) {
                                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                        MainActivity.draggablePanel.maximize();
                                                    } else {
                                                        // Before switching tracks, the stream is stopped and
                                                        // the flag reset to 0. The video view is stopped and
                                                        // cleared, and the pending time-update task is
                                                        // removed so the old one stops posting. The top
                                                        // panel is then switched to the audio layout, and
                                                        // only after that does the first item play.
                                                        MainActivity.streamingManager.onStop();
                                                        ConstantStore.flag = 0;
                                                        DraggableTopFragment.video_view.stopPlayback();
                                                        DraggableTopFragment.video_view.setVideoURI(null);
                                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);

                                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));

                                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));

                                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                        MainActivity.draggablePanel.maximize();
                                                    }
                                                } else {
                                                    // Nothing is playing, so onStop is skipped. The rest
                                                    // matches the switch path: flag reset, video
                                                    // cleared, timer task removed, audio layout shown,
                                                    // first item played.
                                                    ConstantStore.flag = 0;
                                                    DraggableTopFragment.video_view.stopPlayback();
                                                    DraggableTopFragment.video_view.setVideoURI(null);
                                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);

                                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));

                                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));

                                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                    MainActivity.draggablePanel.maximize();
                                                }
                                            }

                                        } else {
                                            Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });


                                // The progress dialog is closed only after every view has been
                                // bound.
                                MainActivity.progressBar.getDialog().dismiss();
                            }

                        } else {
                            // A non-200 HTTP code closes the progress dialog and shows a generic
                            // message.
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), "Opps, something went wrong, please try again later.");
                        }
                    }

                    @Override
                    public void onFailure(Call<Artist_DetaisResponse> call, Throwable t) {
                        Log.e("ResponseCode", "" + t.getMessage());

                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
    }

    /**
     * Sends a follow or unfollow request. The type is "follow" or "unfollow", and the click type
     * "dialog" marks calls made from the more-options sheet. It returns silently when there is no
     * connection.
     */
    public void FollowUnFollowAPI(String member_id, String artist_id, String type, String clicktype) {

        if (!ConnectionUtil.isInternetAvailable(getActivity())) {
            return;
        }

        Log.e("memberidddddd", member_id);
        Log.e("memberidddddd", "type  " + type);
        Log.e("memberidddddd", "artistid  " + artist_id);

        MainActivity.progressBar.show(getActivity());

        WebApiClient.getInstance(getActivity())
                .getWebApi()
                .callFav_UnFav_Follow_UnFolloe_Api(member_id, artist_id, type)
                .enqueue(new Callback<Follow_UnFollow_Response>() {
                    @Override
                    public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {

                        if (response.code() == 200) {

                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();
                                // The button keyword and follower count are taken from the server
                                // response rather than toggled locally. That keeps both labels,
                                // and the next sheet label, in line with the server.
                                followandunfollow = response.body().getPayload().getButton_keyword();
                                Log.e("FolloeResponse", followandunfollow);
                                Log.e("FolloeResponse", "getCount() "+response.body().getPayload().getCount());
                                txt_follow.setText(response.body().getPayload().getButton_keyword());
                                txt_no_of_followers.setText(response.body().getPayload().getCount()+ " Followers");
                                // sheetDialog is only assigned when the more-options sheet is
                                // opened, so it is dismissed only for calls that came from that
                                // sheet.
                                if (clicktype.equalsIgnoreCase("dialog")) {
                                    sheetDialog.dismiss();
                                }
                            }

                        } else {
                            try {
                                // A non-200 error body is parsed as an ErrorResponse. Its name and
                                // message are shown on two lines. If reading the body fails, only
                                // a stack trace is printed.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
    }


    /**
     * Creates a player only to read the file's length, then releases it. The result is whole
     * seconds, truncated, so 185,400 ms gives 185.
     */
    public int getDuration(String filePath) {

        MediaPlayer mp = MediaPlayer.create(getActivity(), Uri.parse(filePath));

        int duration = mp.getDuration();
        int song_second = duration / 1000;
        Log.e("sdfhgsdfhghdsf", "song_second==" + song_second);
        mp.release();
        return song_second;
    }


}
