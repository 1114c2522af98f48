package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_All_data;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Data;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Response;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;

import dm.audiostreamer.MediaMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Playlist details screen. Loads playlist or podcast details from the server, fills the
 * header views and the song list, and wires the play, shuffle and more-options controls.
 */
public class PlalistDetailsFragment extends Fragment {

    private ImageView img_people_background, img_more;
    private CircularImageView img_people,img_artist;
    private TextView txt_album_name, txt_songcount, txt_followers, txt_artist_name;
    String PlayListId,PlaylistID;
    private RecyclerView rv_album_details;
    private TextView txt_play,txt_shuffle;
    private AlbumDetailsAdapter albumDetailsAdapter;
    ImageView img_profile;
    View view_choose_time;
    LinearLayout ll_follow_unfollow, ll_likeorfollow, ll_artist_details;
    TextView txt_follow_unFollow, txt_follow_and_unfollow, txt_toolbar_title, txt_desc, txt_playlist_name;
    BottomSheetDialog sheetDialog;
    List<PlayListDetails_All_data> playListDetailsAllDataArrayList = new ArrayList<>();
    List<PlayListDetails_Data> ShuffelArraylist = new ArrayList<>();

    String podcastID = "", podcastType = "";



    /**
     * Loads details for one playlist or podcast, then rebinds the header, the song list and the
     * play, shuffle and more-options handlers. An empty podcastID selects the playlist endpoint. A
     * podcastType of "podcast_user" selects PodcastDetailsApi, and any other podcastType selects
     * callPodcastDetailsApi. Without a connection the method returns without a request, a loader
     * or a message.
     */
    public void PlayListDetailsApi(String memberId, String playlist_id) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "memberid=>" + memberId);
            Log.e("MemberIddddd", "playlistid=>" + playlist_id);
            // The loader opens before the request is enqueued, so every callback path below has to
            // dismiss it. A path that skips the dismiss leaves it on screen.
            MainActivity.progressBar.show(getActivity(), "Loading..");

            // Podcast mode hides the follow label, the artist block and the like/follow row before
            // the request goes out. They therefore stay hidden even if the request fails.
            if (!TextUtils.isEmpty(podcastID)) {

                txt_follow_unFollow.setVisibility(View.GONE);
                ll_artist_details.setVisibility(View.GONE);
                ll_likeorfollow.setVisibility(View.GONE);
                // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so neighbouring
                // header views keep their positions in podcast mode.
                img_more.setVisibility(View.INVISIBLE);

                // podcastType starts as "" and is compared ignoring case, so "Podcast_User" also
                // takes this branch.
                if (podcastType.equalsIgnoreCase("podcast_user")) {

                    // Retrofit on Android delivers onResponse and onFailure on the main thread.
                    // The direct view updates in these callbacks depend on that.
                    WebApiClient.getInstance(getActivity()).getWebApi().PodcastDetailsApi(memberId, playlist_id).enqueue(new Callback<PlayListDetails_Response>() {
                        @Override
                        public void onResponse(Call<PlayListDetails_Response> call, Response<PlayListDetails_Response> response) {

                            // Two checks must pass. The HTTP code must be exactly 200, so a 201 or
                            // 204 falls to the error dialog. The body's own status string must
                            // also be "200". getStatus() must not return null, since it is
                            // dereferenced before the comparison.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String status = response.body().getStatus();
                                    if (status.equalsIgnoreCase("200")) {
                                        Log.e("PlayListDetailsApi", status);
                                        // PlaylistID and PlayListId receive the same payload id,
                                        // so both fields stay in step after every successful load.
                                        PlaylistID = response.body().getPayload().getPlaylist_id();
                                        txt_album_name.setText(response.body().getPayload().getTitle());
                                        // Counts are concatenated as returned, with no
                                        // pluralisation or number formatting. A followers value of
                                        // 12 shows as "12 Followers", and 1 shows as "1
                                        // Followers".
                                        txt_followers.setText(response.body().getPayload().getFollowers() + " Followers");
                                        txt_songcount.setText(response.body().getPayload().getTotal_songs() + " Songs");
                                        GlobalMethods.loadImage(getActivity(),response.body().getPayload().getCreated_by_icon(),img_artist);
                                        txt_artist_name.setText(response.body().getPayload().getCreated_by());
                                        txt_follow_unFollow.setText(response.body().getPayload().getFollow_unfollow_button_keyword());
                                        // The field now refers to the payload's list, and the
                                        // adapter below is given that same reference.
                                        playListDetailsAllDataArrayList = response.body().getPayload().getAll_data();
                                        PlayListId = response.body().getPayload().getPlaylist_id();
                                        txt_toolbar_title.setText(response.body().getPayload().getTitle());
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_people_background);
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRound_photo(), img_people);
                                        // Every successful load installs a new adapter and layout
                                        // manager, replacing whatever an earlier load set up.
                                        albumDetailsAdapter = new AlbumDetailsAdapter(playListDetailsAllDataArrayList, response.body().getPayload().getPlaylist_id());
                                        rv_album_details.setLayoutManager(new LinearLayoutManager(getContext()));
                                        // setHasFixedSize(true) tells RecyclerView that adapter
                                        // changes do not alter its own size, so item updates skip
                                        // a full relayout of the list.
                                        rv_album_details.setHasFixedSize(true);
                                        rv_album_details.setAdapter(albumDetailsAdapter);

                                        // Each handler closes over this response and reads
                                        // response.body() only when tapped. Taps therefore use the
                                        // data from the latest load that reached this point,
                                        // because a later load replaces the handler.
                                        txt_play.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The payload's play_button_obj link gates playback.
                                                // A null or empty link shows the toast and leaves
                                                // the current queue and playback untouched.
                                                if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {

                                                    // MainActivity.listOfSongs is the queue shared
                                                    // across the app, so clearing it drops whatever
                                                    // another screen had queued.
                                                    MainActivity.listOfSongs.clear();
                                                    // Only the first section of all_data is queued.
                                                    // all_data must hold at least one section and that
                                                    // section at least one item, because index 0 is read
                                                    // here and again when playback starts.
                                                    List<PlayListDetails_Data> MyArray = response.body().getPayload().getAll_data().get(0).getData();
                                                    for (int i = 0; i < MyArray.size(); i++) {
                                                        MediaMetaData song = new MediaMetaData();
                                                        // Both branches fill the same fields from the item,
                                                        // so audio and non-audio entries enter the queue
                                                        // with the same shape. block_type is copied so that
                                                        // later checks can tell them apart.
                                                        if (MyArray.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                // Cover art is set only when present. An item
                                                                // without it keeps the art MediaMetaData starts
                                                                // with.
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            // Media ids are 1-based positions within the
                                                            // section, so the third item (i = 2) gets "3". The
                                                            // server's media_id goes into the audio id instead.
                                                            song.setMediaId(i + 1 + "");
                                                            song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                            song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                            song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                            song.setMediaAlbum("");
                                                            song.setAudioId(MyArray.get(i).getMedia_id());
                                                            song.setMediaComposer("");

                                                            song.setLikeCount(MyArray.get(i).getLike_count());
                                                            song.setPlayCount(MyArray.get(i).getPlay_count());

                                                            // Duration is turned into a string by concatenation,
                                                            // so 215 becomes "215". No unit conversion happens
                                                            // here.
                                                            song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");
                                                            song.setBlockType(MyArray.get(i).getBlock_type());

                                                            List<LocalSongTable> songLists = new ArrayList<LocalSongTable>();
                                                            // The local song table is read again for every item,
                                                            // so a 10-item section means 10 reads.
                                                            songLists = LocalSongTable.getSongList();
                                                            if (songLists != null && songLists.size() > 0) {

                                                                for (int j = 0; j < songLists.size(); j++) {

                                                                    // Matching uses contains, not equals, so an audio id
                                                                    // of "1234" also matches a local row whose media_id
                                                                    // is "123" or "34". The first matching row wins, and
                                                                    // its storage link replaces the streamed URL for
                                                                    // this entry.
                                                                    if (song.getAudioId().contains(songLists.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            // Items are appended in section order, which keeps
                                                            // listOfSongs index-aligned with MyArray.
                                                            MainActivity.listOfSongs.add(song);

                                                        } else {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            song.setMediaId(i + 1 + "");
                                                            song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                            song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                            song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                            song.setMediaAlbum("");
                                                            song.setAudioId(MyArray.get(i).getMedia_id());
                                                            song.setMediaComposer("");
                                                            song.setBlockType(MyArray.get(i).getBlock_type());
                                                            song.setBlockType(MyArray.get(i).getBlock_type());
                                                            song.setLikeCount(MyArray.get(i).getLike_count());
                                                            song.setPlayCount(MyArray.get(i).getPlay_count());

                                                            song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");


                                                            List<LocalSongTable> songLists2 = new ArrayList<LocalSongTable>();
                                                            songLists2 = LocalSongTable.getSongList();
                                                            if (songLists2 != null && songLists2.size() > 0) {

                                                                for (int j = 0; j < songLists2.size(); j++) {

                                                                    if (song.getAudioId().contains(songLists2.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists2.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists2.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            MainActivity.listOfSongs.add(song);

                                                        }
                                                        // refresh runs once per item, each time with the
                                                        // partly built queue, so a 10-item section triggers
                                                        // 10 refreshes.
                                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                    }
                                                    MainActivity.streamingManager.setPlayMultiple(true);
                                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                    // The queue is persisted under "songlist", and the
                                                    // shuffle handler reads that key back. The two keys
                                                    // must stay identical.
                                                    Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                                    // The first queued item decides the mode. The audio
                                                    // check reads listOfSongs and the video check reads
                                                    // MyArray; both hold the same item at index 0
                                                    // because the loop appends in order. A first item
                                                    // that is neither audio nor video leaves the new
                                                    // queue in place but starts nothing.
                                                    if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                                        // Playback starts from the first item either way.
                                                        // The playing branch only adds stopping the current
                                                        // stream first.
                                                        if (!MainActivity.streamingManager.isPlaying()) {
                                                            // flag is set to 0 on every audio path and to 1 on
                                                            // the video path below.
                                                            ConstantStore.flag = 0;
                                                            // The video view is stopped and its URI cleared
                                                            // before the audio layout is shown, so a running
                                                            // video does not carry on behind the audio panel.
                                                            DraggableTopFragment.video_view.stopPlayback();
                                                            DraggableTopFragment.video_view.setVideoURI(null);
                                                            // Removing mUpdateTimeTask cancels any pending runs
                                                            // of it on mHandler before the new song starts.
                                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));
                                                            // The panel is made visible before maximize(), so
                                                            // there is a shown panel to expand.
                                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                            MainActivity.draggablePanel.maximize();
                                                        } else {
                                                            // currentSong is taken from the manager before
                                                            // onStop, while getCurrentAudio still refers to the
                                                            // outgoing item.
                                                            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                            String song_url = MainActivity.currentSong.getMediaUrl();
                                                            // The current stream stops before the video reset
                                                            // and the new playSong call, so the old and new
                                                            // items never overlap.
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

                                                    } else if (MyArray.get(0).getBlock_type().equalsIgnoreCase("video")) {
                                                        ConstantStore.flag = 1;
                                                        // The video path calls playVideo on a newly created
                                                        // DraggableButtomFragment, passing the first item
                                                        // and position 0. That instance is not added to a
                                                        // fragment manager here.
                                                        new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(0), 0);
                                                    }
                                                } else {
                                                    // The queue is left as it was, so whatever was
                                                    // playing continues.
                                                    Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });

                                        txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // This block only rebuilds and saves the queue, and
                                                // it closes before the shuffle step. With a null or
                                                // empty play link, the shuffle step below still
                                                // runs, on whatever "songlist" was saved earlier.
                                                if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {

                                                    MainActivity.listOfSongs.clear();
                                                    List<PlayListDetails_Data> MyArray = response.body().getPayload().getAll_data().get(0).getData();
                                                    for (int i = 0; i < MyArray.size(); i++) {
                                                        MediaMetaData song = new MediaMetaData();
                                                        if (MyArray.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            song.setMediaId(i + 1 + "");
                                                            song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                            song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                            song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                            song.setMediaAlbum("");
                                                            song.setAudioId(MyArray.get(i).getMedia_id());
                                                            song.setMediaComposer("");
                                                            song.setLikeCount(MyArray.get(i).getLike_count());
                                                            song.setPlayCount(MyArray.get(i).getPlay_count());

                                                            song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");
                                                            song.setBlockType(MyArray.get(i).getBlock_type());

                                                            List<LocalSongTable> songLists3 = new ArrayList<LocalSongTable>();
                                                            songLists3 = LocalSongTable.getSongList();
                                                            if (songLists3 != null && songLists3.size() > 0) {

                                                                for (int j = 0; j < songLists3.size(); j++) {

                                                                    if (song.getAudioId().contains(songLists3.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists3.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists3.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            MainActivity.listOfSongs.add(song);

                                                        } else {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            song.setMediaId(i + 1 + "");
                                                            song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                            song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                            song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                            song.setMediaAlbum("");
                                                            song.setAudioId(MyArray.get(i).getMedia_id());
                                                            song.setMediaComposer("");
                                                            song.setBlockType(MyArray.get(i).getBlock_type());
                                                            song.setBlockType(MyArray.get(i).getBlock_type());

                                                            song.setLikeCount(MyArray.get(i).getLike_count());
                                                            song.setPlayCount(MyArray.get(i).getPlay_count());

                                                            song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");

                                                            List<LocalSongTable> songLists4 = new ArrayList<LocalSongTable>();
                                                            songLists4 = LocalSongTable.getSongList();
                                                            if (songLists4 != null && songLists4.size() > 0) {

                                                                for (int j = 0; j < songLists4.size(); j++) {

                                                                    if (song.getAudioId().contains(songLists4.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists4.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists4.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            MainActivity.listOfSongs.add(song);

                                                        }
                                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                    }
                                                    MainActivity.streamingManager.setPlayMultiple(true);
                                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                    Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");
                                                }

                                                // Shuffle is gated on ShuffelArraylist, not on the
                                                // queue just built. When that list is empty the
                                                // toast shows, even though the shared queue may
                                                // already have been replaced and saved above.
                                                if (ShuffelArraylist.size() > 0) {
                                                    // The saved queue is read back from storage,
                                                    // shuffled in place, and made the shared queue.
                                                    List<MediaMetaData> songListsdd = Utility.getArrayList(getActivity(), "songlist");
                                                    Collections.shuffle(songListsdd);
                                                    MainActivity.listOfSongs = songListsdd;

                                                    Log.e("SizeOfSong", "" + MainActivity.listOfSongs.size());

                                                    int min = 0;

                                                    int length = ShuffelArraylist.size();

                                                    int max = length - 1;
                                                    Random r = new Random();
                                                    // i1 is drawn uniformly from 0 to length - 1 of
                                                    // ShuffelArraylist. With 4 entries, max is 3 and
                                                    // nextInt(4) yields 0, 1, 2 or 3. The get(i1) calls
                                                    // below need listOfSongs to hold at least as many
                                                    // items as ShuffelArraylist.
                                                    int i1 = r.nextInt((max - min) + 1) + min;
                                                    Log.e("RandomeNumber", "===> " + i1);

                                                    // Unlike play, shuffle reveals
                                                    // bottom_sheet_player_layout when it is GONE and
                                                    // does not touch draggablePanel.
                                                    if (!MainActivity.streamingManager.isPlaying()) {
                                                        ConstantStore.flag = 0;
                                                        DraggableTopFragment.video_view.stopPlayback();
                                                        DraggableTopFragment.video_view.setVideoURI(null);
                                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(i1));
                                                        if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                            MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                        }
                                                    } else {
                                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                        String song_url = MainActivity.currentSong.getMediaUrl();
                                                        // While something plays, the pick restarts playback
                                                        // only when its storage link differs from the
                                                        // current URL, ignoring case. A match leaves the
                                                        // current track running uninterrupted.
                                                        if (!song_url.equalsIgnoreCase(ShuffelArraylist.get(i1).getStorage_link())) {
                                                            MainActivity.streamingManager.onStop();
                                                            ConstantStore.flag = 0;
                                                            DraggableTopFragment.video_view.stopPlayback();
                                                            DraggableTopFragment.video_view.setVideoURI(null);
                                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(i1));
                                                            if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                                MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "No Song Available", Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        });

                                        img_more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                // Every tap inflates and creates a new sheet, so
                                                // sheetDialog and the sheet's view fields always
                                                // point at the newest one. Inflating with a null
                                                // parent drops the layout root's layout_params.
                                                view_choose_time = getLayoutInflater().inflate(R.layout.more_option_playlist_details, null);

                                                sheetDialog = new BottomSheetDialog(getActivity());
                                                sheetDialog.setContentView(view_choose_time);

                                                // These lookups go through the dialog and only work
                                                // after setContentView, because the views belong to
                                                // the sheet.
                                                txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                                txt_playlist_name = sheetDialog.findViewById(R.id.txt_playlist_name);
                                                txt_desc = sheetDialog.findViewById(R.id.txt_desc);
                                                img_profile = sheetDialog.findViewById(R.id.img_profile);
                                                txt_playlist_name.setText(response.body().getPayload().getTitle());

                                                // The like/follow status request goes out each time
                                                // the sheet opens, with type "playlist", the
                                                // payload's playlist id and this sheet.
                                                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "playlist", response.body().getPayload().getPlaylist_id(), sheetDialog);
                                                // getCover_photo() must be non-null here. An empty
                                                // value leaves img_profile as the layout defines it.
                                                if (!response.body().getPayload().getCover_photo().isEmpty()) {
                                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_profile);
                                                }

                                                ll_follow_unfollow = sheetDialog.findViewById(R.id.ll_follow_unfollow);

                                                ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // The action follows the label text. "Unfollow" in
                                                        // any letter case sends "unfollow", and any other
                                                        // text sends "follow". Both calls pass "more" and
                                                        // this sheet.
                                                        if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                                                            PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "unfollow", response.body().getPayload().getPlaylist_id(), sheetDialog, "more");
                                                        } else {
                                                            PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "follow", response.body().getPayload().getPlaylist_id(), sheetDialog, "more");
                                                        }
                                                    }
                                                });

                                                LinearLayout ll_play_more_likethis = sheetDialog.findViewById(R.id.ll_play_more_likethis);
                                                ll_play_more_likethis.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The sheet is dismissed before the request is sent,
                                                        // so it is already closed when the request runs.
                                                        sheetDialog.dismiss();
                                                        GlobalMethods.AddPlayListSongSongAPI(MainActivity.context, response.body().getPayload().getPlaylist_id());
                                                    }
                                                });


                                                LinearLayout ll_downloads = sheetDialog.findViewById(R.id.ll_downloads);
                                                ll_downloads.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // Free plans are sent to ChoosePlaneActivity instead
                                                        // of downloading. The stored "plantype" must be
                                                        // non-null, and every value other than "free" (in
                                                        // any case) goes on to the download.
                                                        String plantype = Utility.getStringSharedPreferences(MainActivity.context, "plantype");
                                                        if (plantype.equalsIgnoreCase("free")) {
                                                            Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                                            MainActivity.context.startActivity(intent);
                                                        } else {

                                                            // From API 23 (M) these permissions are granted at
                                                            // runtime, so they are checked here. Older versions
                                                            // grant them at install time and download at once.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                                                String[] permissions = {Manifest.permission.CAMERA,
                                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                                                // If any of the three permissions is missing, they
                                                                // are requested with code 123 and this tap downloads
                                                                // nothing. The sheet stays open, and the result
                                                                // arrives at this fragment's
                                                                // onRequestPermissionsResult.
                                                                if (GlobalMethods.isPermissionNotGranted(getContext(), permissions)) {
                                                                    requestPermissions(permissions, 123);
                                                                } else {
                                                                    // The download starts only after the sheet is
                                                                    // dismissed.
                                                                    sheetDialog.dismiss();
                                                                    GlobalMethods.Downloadplaylist(getActivity(), response.body().getPayload().getPlaylist_id());
                                                                }
                                                            } else {
                                                                sheetDialog.dismiss();
                                                                GlobalMethods.Downloadplaylist(getActivity(), response.body().getPayload().getPlaylist_id());
                                                            }
                                                        }
                                                    }
                                                });


                                                LinearLayout ll_share = sheetDialog.findViewById(R.id.ll_share);
                                                ll_share.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Share gets the title twice, along with the
                                                        // creator, the playlist id and the cover;
                                                        // "playlist_" is the last argument.
                                                        GlobalMethods.shareDefaultIntent(response.body().getPayload().getTitle(), response.body().getPayload().getCreated_by(), response.body().getPayload().getPlaylist_id(), response.body().getPayload().getCover_photo(), "", response.body().getPayload().getTitle(), getActivity(), "playlist_");
                                                    }
                                                });
                                            }


                                        });

                                        // The success path dismisses the loader only after all
                                        // handlers are bound.
                                        MainActivity.progressBar.getDialog().dismiss();
                                    }
                                    // With status "200" the loader was already dismissed just
                                    // above, and dismissing a dismissed dialog does nothing. Any
                                    // other status reaches only this call, so the loader closes
                                    // with no message.
                                    MainActivity.progressBar.getDialog().dismiss();
                                }
                            } else {
                                MainActivity.progressBar.getDialog().dismiss();
                                // Any HTTP code other than exactly 200 shows the generic error
                                // dialog.
                                GlobalMethods.Dialog(getActivity(), "Opps, something went wrong, please try again later.");
                            }
                        }

                        @Override
                        public void onFailure(Call<PlayListDetails_Response> call, Throwable t) {
                            // Retrofit calls onFailure for transport errors and for bodies it
                            // cannot convert. Non-200 codes do not come here; they go to
                            // onResponse.
                            Log.e("Throwableeeeeeeee", t.getMessage());
                            MainActivity.progressBar.getDialog().dismiss();
                            // getResources() needs the fragment to still be attached when the
                            // failure arrives.
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
                } else {

                    // This branch handles every podcastType except "podcast_user" and mirrors the
                    // one above, but calls callPodcastDetailsApi.
                    WebApiClient.getInstance(getActivity()).getWebApi().callPodcastDetailsApi(memberId, playlist_id).enqueue(new Callback<PlayListDetails_Response>() {
                        @Override
                        public void onResponse(Call<PlayListDetails_Response> call, Response<PlayListDetails_Response> response) {

                            if (response.code() == 200) {
                                // A null body skips both the header update and the dismiss below.
                                if (response.body() != null) {
                                    String status = response.body().getStatus();
                                    if (status.equalsIgnoreCase("200")) {
                                        Log.e("PlayListDetailsApi", status);
                                        // As above, both id fields receive the same payload id.
                                        PlaylistID = response.body().getPayload().getPlaylist_id();
                                        txt_album_name.setText(response.body().getPayload().getTitle());
                                        txt_followers.setText(response.body().getPayload().getFollowers() + " Followers");
                                        txt_songcount.setText(response.body().getPayload().getTotal_songs() + " Songs");
                                        GlobalMethods.loadImage(getActivity(),response.body().getPayload().getCreated_by_icon(),img_artist);
                                        txt_artist_name.setText(response.body().getPayload().getCreated_by());
                                        txt_follow_unFollow.setText(response.body().getPayload().getFollow_unfollow_button_keyword());
                                        playListDetailsAllDataArrayList = response.body().getPayload().getAll_data();
                                        PlayListId = response.body().getPayload().getPlaylist_id();
                                        txt_toolbar_title.setText(response.body().getPayload().getTitle());
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_people_background);
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRound_photo(), img_people);
                                        // Each success installs a new adapter over the payload's
                                        // all_data list.
                                        albumDetailsAdapter = new AlbumDetailsAdapter(playListDetailsAllDataArrayList, response.body().getPayload().getPlaylist_id());
                                        rv_album_details.setLayoutManager(new LinearLayoutManager(getContext()));
                                        rv_album_details.setHasFixedSize(true);
                                        rv_album_details.setAdapter(albumDetailsAdapter);

                                        // The handler reads this response when tapped, so the
                                        // latest successful load decides what plays.
                                        txt_play.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // A missing or empty play link shows the toast and
                                                // keeps the current queue.
                                                if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {

                                                    MainActivity.listOfSongs.clear();
                                                    // Only the first all_data section is queued, and it
                                                    // must exist and hold at least one item.
                                                    List<PlayListDetails_Data> MyArray = response.body().getPayload().getAll_data().get(0).getData();
                                                    for (int i = 0; i < MyArray.size(); i++) {
                                                        MediaMetaData song = new MediaMetaData();
                                                        if (MyArray.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            // The id is the 1-based position, so i = 0 gives
                                                            // "1".
                                                            song.setMediaId(i + 1 + "");
                                                            song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                            song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                            song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                            song.setMediaAlbum("");
                                                            song.setAudioId(MyArray.get(i).getMedia_id());
                                                            song.setMediaComposer("");

                                                            song.setLikeCount(MyArray.get(i).getLike_count());
                                                            song.setPlayCount(MyArray.get(i).getPlay_count());

                                                            song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");
                                                            song.setBlockType(MyArray.get(i).getBlock_type());

                                                            List<LocalSongTable> songLists = new ArrayList<LocalSongTable>();
                                                            songLists = LocalSongTable.getSongList();
                                                            if (songLists != null && songLists.size() > 0) {

                                                                for (int j = 0; j < songLists.size(); j++) {

                                                                    // Substring match: the first local row whose
                                                                    // media_id occurs inside the audio id replaces the
                                                                    // URL.
                                                                    if (song.getAudioId().contains(songLists.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            MainActivity.listOfSongs.add(song);

                                                        } else {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            song.setMediaId(i + 1 + "");
                                                            song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                            song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                            song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                            song.setMediaAlbum("");
                                                            song.setAudioId(MyArray.get(i).getMedia_id());
                                                            song.setMediaComposer("");
                                                            song.setBlockType(MyArray.get(i).getBlock_type());
                                                            song.setBlockType(MyArray.get(i).getBlock_type());
                                                            song.setLikeCount(MyArray.get(i).getLike_count());
                                                            song.setPlayCount(MyArray.get(i).getPlay_count());

                                                            song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");


                                                            List<LocalSongTable> songLists2 = new ArrayList<LocalSongTable>();
                                                            songLists2 = LocalSongTable.getSongList();
                                                            if (songLists2 != null && songLists2.size() > 0) {

                                                                for (int j = 0; j < songLists2.size(); j++) {

                                                                    if (song.getAudioId().contains(songLists2.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists2.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists2.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            MainActivity.listOfSongs.add(song);

                                                        }
                                                        // The list refreshes once per appended item.
                                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                    }
                                                    MainActivity.streamingManager.setPlayMultiple(true);
                                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                    // The shuffle handler below reads the list saved
                                                    // under "songlist".
                                                    Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                                    // The first item's block type selects the audio or
                                                    // the video start. Any other type starts nothing.
                                                    if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                                        if (!MainActivity.streamingManager.isPlaying()) {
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
                                                        } else {
                                                            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                            String song_url = MainActivity.currentSong.getMediaUrl();
                                                            // The current stream is stopped before the first
                                                            // item of the new queue starts.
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

                                                    } else if (MyArray.get(0).getBlock_type().equalsIgnoreCase("video")) {
                                                        ConstantStore.flag = 1;
                                                        // The video starts from a new
                                                        // DraggableButtomFragment instance at position 0.
                                                        new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(0), 0);
                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });

                                        txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // This rebuild closes before the shuffle step, which
                                                // runs whether or not the play link is present.
                                                if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {

                                                    MainActivity.listOfSongs.clear();
                                                    List<PlayListDetails_Data> MyArray = response.body().getPayload().getAll_data().get(0).getData();
                                                    for (int i = 0; i < MyArray.size(); i++) {
                                                        MediaMetaData song = new MediaMetaData();
                                                        if (MyArray.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            song.setMediaId(i + 1 + "");
                                                            song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                            song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                            song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                            song.setMediaAlbum("");
                                                            song.setAudioId(MyArray.get(i).getMedia_id());
                                                            song.setMediaComposer("");
                                                            song.setLikeCount(MyArray.get(i).getLike_count());
                                                            song.setPlayCount(MyArray.get(i).getPlay_count());

                                                            song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");
                                                            song.setBlockType(MyArray.get(i).getBlock_type());

                                                            List<LocalSongTable> songLists3 = new ArrayList<LocalSongTable>();
                                                            songLists3 = LocalSongTable.getSongList();
                                                            if (songLists3 != null && songLists3.size() > 0) {

                                                                for (int j = 0; j < songLists3.size(); j++) {

                                                                    if (song.getAudioId().contains(songLists3.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists3.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists3.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            MainActivity.listOfSongs.add(song);

                                                        } else {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            song.setMediaId(i + 1 + "");
                                                            song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                            song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                            song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                            song.setMediaAlbum("");
                                                            song.setAudioId(MyArray.get(i).getMedia_id());
                                                            song.setMediaComposer("");
                                                            song.setBlockType(MyArray.get(i).getBlock_type());
                                                            song.setBlockType(MyArray.get(i).getBlock_type());

                                                            song.setLikeCount(MyArray.get(i).getLike_count());
                                                            song.setPlayCount(MyArray.get(i).getPlay_count());

                                                            song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");

                                                            List<LocalSongTable> songLists4 = new ArrayList<LocalSongTable>();
                                                            songLists4 = LocalSongTable.getSongList();
                                                            if (songLists4 != null && songLists4.size() > 0) {

                                                                for (int j = 0; j < songLists4.size(); j++) {

                                                                    if (song.getAudioId().contains(songLists4.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists4.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists4.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            MainActivity.listOfSongs.add(song);

                                                        }
                                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                    }
                                                    MainActivity.streamingManager.setPlayMultiple(true);
                                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                    Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");
                                                }

                                                // Shuffle depends only on ShuffelArraylist having
                                                // entries, not on the rebuilt queue.
                                                if (ShuffelArraylist.size() > 0) {
                                                    List<MediaMetaData> songListsdd = Utility.getArrayList(getActivity(), "songlist");
                                                    // The queue saved under "songlist" is shuffled in
                                                    // place and becomes the shared queue.
                                                    Collections.shuffle(songListsdd);
                                                    MainActivity.listOfSongs = songListsdd;

                                                    Log.e("SizeOfSong", "" + MainActivity.listOfSongs.size());

                                                    int min = 0;

                                                    int length = ShuffelArraylist.size();

                                                    int max = length - 1;
                                                    Random r = new Random();
                                                    // i1 falls in 0 to length - 1, so 3 entries give 0,
                                                    // 1 or 2. The queue must be at least that long.
                                                    int i1 = r.nextInt((max - min) + 1) + min;
                                                    Log.e("RandomeNumber", "===> " + i1);

                                                    if (!MainActivity.streamingManager.isPlaying()) {
                                                        ConstantStore.flag = 0;
                                                        DraggableTopFragment.video_view.stopPlayback();
                                                        DraggableTopFragment.video_view.setVideoURI(null);
                                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(i1));
                                                        if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                            MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                        }
                                                    } else {
                                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                        String song_url = MainActivity.currentSong.getMediaUrl();
                                                        // A pick whose link matches the current URL,
                                                        // ignoring case, leaves playback untouched.
                                                        if (!song_url.equalsIgnoreCase(ShuffelArraylist.get(i1).getStorage_link())) {
                                                            MainActivity.streamingManager.onStop();
                                                            ConstantStore.flag = 0;
                                                            DraggableTopFragment.video_view.stopPlayback();
                                                            DraggableTopFragment.video_view.setVideoURI(null);
                                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(i1));
                                                            if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                                MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "No Song Available", Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        });

                                        img_more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                // Each tap builds a new sheet and rebinds all its
                                                // views and handlers.
                                                view_choose_time = getLayoutInflater().inflate(R.layout.more_option_playlist_details, null);

                                                sheetDialog = new BottomSheetDialog(getActivity());
                                                sheetDialog.setContentView(view_choose_time);

                                                txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                                txt_playlist_name = sheetDialog.findViewById(R.id.txt_playlist_name);
                                                txt_desc = sheetDialog.findViewById(R.id.txt_desc);
                                                img_profile = sheetDialog.findViewById(R.id.img_profile);
                                                txt_playlist_name.setText(response.body().getPayload().getTitle());

                                                // The status request is sent for this sheet each
                                                // time it opens.
                                                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "playlist", response.body().getPayload().getPlaylist_id(), sheetDialog);
                                                if (!response.body().getPayload().getCover_photo().isEmpty()) {
                                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_profile);
                                                }

                                                ll_follow_unfollow = sheetDialog.findViewById(R.id.ll_follow_unfollow);

                                                ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // The "Unfollow" label, in any case, sends unfollow;
                                                        // any other label sends follow.
                                                        if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                                                            PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "unfollow", response.body().getPayload().getPlaylist_id(), sheetDialog, "more");
                                                        } else {
                                                            PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "follow", response.body().getPayload().getPlaylist_id(), sheetDialog, "more");
                                                        }
                                                    }
                                                });

                                                LinearLayout ll_play_more_likethis = sheetDialog.findViewById(R.id.ll_play_more_likethis);
                                                ll_play_more_likethis.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        sheetDialog.dismiss();
                                                        GlobalMethods.AddPlayListSongSongAPI(MainActivity.context, response.body().getPayload().getPlaylist_id());
                                                    }
                                                });


                                                LinearLayout ll_downloads = sheetDialog.findViewById(R.id.ll_downloads);
                                                ll_downloads.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        String plantype = Utility.getStringSharedPreferences(MainActivity.context, "plantype");
                                                        // "free" in any case opens ChoosePlaneActivity
                                                        // instead of downloading.
                                                        if (plantype.equalsIgnoreCase("free")) {
                                                            Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                                            MainActivity.context.startActivity(intent);
                                                        } else {

                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                                                String[] permissions = {Manifest.permission.CAMERA,
                                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                                                // Missing permissions trigger a request with code
                                                                // 123, and no download starts on this tap.
                                                                if (GlobalMethods.isPermissionNotGranted(getContext(), permissions)) {
                                                                    requestPermissions(permissions, 123);
                                                                } else {
                                                                    sheetDialog.dismiss();
                                                                    GlobalMethods.Downloadplaylist(getActivity(), response.body().getPayload().getPlaylist_id());
                                                                }
                                                            } else {
                                                                sheetDialog.dismiss();
                                                                GlobalMethods.Downloadplaylist(getActivity(), response.body().getPayload().getPlaylist_id());
                                                            }
                                                        }
                                                    }
                                                });


                                                LinearLayout ll_share = sheetDialog.findViewById(R.id.ll_share);
                                                ll_share.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        GlobalMethods.shareDefaultIntent(response.body().getPayload().getTitle(), response.body().getPayload().getCreated_by(), response.body().getPayload().getPlaylist_id(), response.body().getPayload().getCover_photo(), "", response.body().getPayload().getTitle(), getActivity(), "playlist_");
                                                    }
                                                });
                                            }


                                        });

                                        MainActivity.progressBar.getDialog().dismiss();
                                    }
                                    MainActivity.progressBar.getDialog().dismiss();
                                }
                            } else {
                                // Any HTTP code other than 200 ends in the generic dialog.
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), "Opps, something went wrong, please try again later.");
                            }
                        }

                        @Override
                        public void onFailure(Call<PlayListDetails_Response> call, Throwable t) {
                            // Transport or conversion failures land here, not HTTP error codes.
                            Log.e("Throwableeeeeeeee", t.getMessage());
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });



                }


            } else {
                // Playlist mode leaves the follow label, artist block and more icon as the layout
                // shows them. Only podcast mode hides them.
                WebApiClient.getInstance(getActivity()).getWebApi().callPlayListDetailsApi(memberId, playlist_id).enqueue(new Callback<PlayListDetails_Response>() {
                    @Override
                    public void onResponse(Call<PlayListDetails_Response> call, Response<PlayListDetails_Response> response) {

                        // HTTP 200 and a body status of "200" are both required before anything is
                        // shown.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {
                                    Log.e("PlayListDetailsApi", status);
                                    // Both id fields again receive the same playlist id.
                                    PlaylistID = response.body().getPayload().getPlaylist_id();
                                    txt_album_name.setText(response.body().getPayload().getTitle());
                                    txt_followers.setText(response.body().getPayload().getFollowers() + " Followers");
                                    txt_songcount.setText(response.body().getPayload().getTotal_songs() + " Songs");
                                    GlobalMethods.loadImage(getActivity(),response.body().getPayload().getCreated_by_icon(),img_artist);
                                    txt_artist_name.setText(response.body().getPayload().getCreated_by());
                                    txt_follow_unFollow.setText(response.body().getPayload().getFollow_unfollow_button_keyword());
                                    playListDetailsAllDataArrayList = response.body().getPayload().getAll_data();
                                    PlayListId = response.body().getPayload().getPlaylist_id();
                                    txt_toolbar_title.setText(response.body().getPayload().getTitle());
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_people_background);
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRound_photo(), img_people);
                                    // The adapter receives the payload's all_data list and the
                                    // playlist id.
                                    albumDetailsAdapter = new AlbumDetailsAdapter(playListDetailsAllDataArrayList, response.body().getPayload().getPlaylist_id());
                                    rv_album_details.setLayoutManager(new LinearLayoutManager(getContext()));
                                    rv_album_details.setHasFixedSize(true);
                                    rv_album_details.setAdapter(albumDetailsAdapter);

                                    // This handler uses this response at tap time and is replaced
                                    // by the next successful load.
                                    txt_play.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Playback, and the PlayAlbumAPI report inside it,
                                            // happen only when the play link is non-null and
                                            // non-empty.
                                            if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {

                                                // Only the playlist branch sends PlayAlbumAPI, with
                                                // type "playlist", and only when the play link is
                                                // present. It goes out before the queue is built,
                                                // and the shuffle handler never sends it.
                                                PlayAlbumAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), response.body().getPayload().getPlaylist_id(), "playlist");

                                                MainActivity.listOfSongs.clear();
                                                // Only the first section is queued, and at least one
                                                // item must be present.
                                                List<PlayListDetails_Data> MyArray = response.body().getPayload().getAll_data().get(0).getData();
                                                for (int i = 0; i < MyArray.size(); i++) {
                                                    MediaMetaData song = new MediaMetaData();
                                                    if (MyArray.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                        if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                            song.setMediaArt(MyArray.get(i).getCover_photo());
                                                        }

                                                        song.setMediaId(i + 1 + "");
                                                        song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                        song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                        song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                        song.setMediaAlbum("");
                                                        song.setAudioId(MyArray.get(i).getMedia_id());
                                                        song.setMediaComposer("");

                                                        song.setLikeCount(MyArray.get(i).getLike_count());
                                                        song.setPlayCount(MyArray.get(i).getPlay_count());

                                                        song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");
                                                        song.setBlockType(MyArray.get(i).getBlock_type());

                                                        List<LocalSongTable> songLists = new ArrayList<LocalSongTable>();
                                                        songLists = LocalSongTable.getSongList();
                                                        if (songLists != null && songLists.size() > 0) {

                                                            for (int j = 0; j < songLists.size(); j++) {

                                                                // The first local row whose media_id is a substring
                                                                // of the audio id supplies the stored link.
                                                                if (song.getAudioId().contains(songLists.get(j).getMedia_id())) {
                                                                    song.setMediaUrl(songLists.get(j).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + songLists.get(j).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        MainActivity.listOfSongs.add(song);

                                                    } else {
                                                        if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                            song.setMediaArt(MyArray.get(i).getCover_photo());
                                                        }

                                                        song.setMediaId(i + 1 + "");
                                                        song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                        song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                        song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                        song.setMediaAlbum("");
                                                        song.setAudioId(MyArray.get(i).getMedia_id());
                                                        song.setMediaComposer("");
                                                        song.setBlockType(MyArray.get(i).getBlock_type());
                                                        song.setBlockType(MyArray.get(i).getBlock_type());
                                                        song.setLikeCount(MyArray.get(i).getLike_count());
                                                        song.setPlayCount(MyArray.get(i).getPlay_count());

                                                        song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");


                                                        List<LocalSongTable> songLists2 = new ArrayList<LocalSongTable>();
                                                        songLists2 = LocalSongTable.getSongList();
                                                        if (songLists2 != null && songLists2.size() > 0) {

                                                            for (int j = 0; j < songLists2.size(); j++) {

                                                                if (song.getAudioId().contains(songLists2.get(j).getMedia_id())) {
                                                                    song.setMediaUrl(songLists2.get(j).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + songLists2.get(j).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }

                                                        MainActivity.listOfSongs.add(song);

                                                    }
                                                    // This refresh runs after every append, not once per
                                                    // rebuild.
                                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                }
                                                MainActivity.streamingManager.setPlayMultiple(true);
                                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                // The shuffle handler reads this saved list back
                                                // under the same key.
                                                Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                                // The first item alone chooses between the audio and
                                                // the video start.
                                                if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                                    if (!MainActivity.streamingManager.isPlaying()) {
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
                                                    } else {
                                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                        String song_url = MainActivity.currentSong.getMediaUrl();
                                                        // The running stream stops before the first new item
                                                        // starts.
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

                                                } else if (MyArray.get(0).getBlock_type().equalsIgnoreCase("video")) {
                                                    ConstantStore.flag = 1;
                                                    // The video starts from position 0 on a new
                                                    // DraggableButtomFragment instance.
                                                    new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(0), 0);
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                    txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The queue is rebuilt only with a play link, but the
                                            // shuffle step below runs regardless.
                                            if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {

                                                MainActivity.listOfSongs.clear();
                                                List<PlayListDetails_Data> MyArray = response.body().getPayload().getAll_data().get(0).getData();
                                                for (int i = 0; i < MyArray.size(); i++) {
                                                    MediaMetaData song = new MediaMetaData();
                                                    if (MyArray.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                        if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                            song.setMediaArt(MyArray.get(i).getCover_photo());
                                                        }

                                                        song.setMediaId(i + 1 + "");
                                                        song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                        song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                        song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                        song.setMediaAlbum("");
                                                        song.setAudioId(MyArray.get(i).getMedia_id());
                                                        song.setMediaComposer("");
                                                        song.setLikeCount(MyArray.get(i).getLike_count());
                                                        song.setPlayCount(MyArray.get(i).getPlay_count());

                                                        song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");
                                                        song.setBlockType(MyArray.get(i).getBlock_type());

                                                        List<LocalSongTable> songLists3 = new ArrayList<LocalSongTable>();
                                                        songLists3 = LocalSongTable.getSongList();
                                                        if (songLists3 != null && songLists3.size() > 0) {

                                                            for (int j = 0; j < songLists3.size(); j++) {

                                                                if (song.getAudioId().contains(songLists3.get(j).getMedia_id())) {
                                                                    song.setMediaUrl(songLists3.get(j).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + songLists3.get(j).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }

                                                        MainActivity.listOfSongs.add(song);

                                                    } else {
                                                        if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                            song.setMediaArt(MyArray.get(i).getCover_photo());
                                                        }

                                                        song.setMediaId(i + 1 + "");
                                                        song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                        song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                        song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                        song.setMediaAlbum("");
                                                        song.setAudioId(MyArray.get(i).getMedia_id());
                                                        song.setMediaComposer("");
                                                        song.setBlockType(MyArray.get(i).getBlock_type());
                                                        song.setBlockType(MyArray.get(i).getBlock_type());

                                                        song.setLikeCount(MyArray.get(i).getLike_count());
                                                        song.setPlayCount(MyArray.get(i).getPlay_count());

                                                        song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");

                                                        List<LocalSongTable> songLists4 = new ArrayList<LocalSongTable>();
                                                        songLists4 = LocalSongTable.getSongList();
                                                        if (songLists4 != null && songLists4.size() > 0) {

                                                            for (int j = 0; j < songLists4.size(); j++) {

                                                                if (song.getAudioId().contains(songLists4.get(j).getMedia_id())) {
                                                                    song.setMediaUrl(songLists4.get(j).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + songLists4.get(j).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }

                                                        MainActivity.listOfSongs.add(song);

                                                    }
                                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                }
                                                MainActivity.streamingManager.setPlayMultiple(true);
                                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");
                                            }

                                            // Shuffle needs ShuffelArraylist to have entries;
                                            // otherwise the toast shows after any rebuild.
                                            if (ShuffelArraylist.size() > 0) {
                                                List<MediaMetaData> songListsdd = Utility.getArrayList(getActivity(), "songlist");
                                                // The list read back from "songlist" is shuffled in
                                                // place and replaces the shared queue.
                                                Collections.shuffle(songListsdd);
                                                MainActivity.listOfSongs = songListsdd;

                                                Log.e("SizeOfSong", "" + MainActivity.listOfSongs.size());

                                                int min = 0;

                                                int length = ShuffelArraylist.size();

                                                int max = length - 1;
                                                Random r = new Random();
                                                // i1 is uniform over 0 to length - 1, so 5 entries
                                                // give 0 through 4. The queue needs at least that
                                                // many items.
                                                int i1 = r.nextInt((max - min) + 1) + min;
                                                Log.e("RandomeNumber", "===> " + i1);

                                                if (!MainActivity.streamingManager.isPlaying()) {
                                                    ConstantStore.flag = 0;
                                                    DraggableTopFragment.video_view.stopPlayback();
                                                    DraggableTopFragment.video_view.setVideoURI(null);
                                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(i1));
                                                    if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                        MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                    }
                                                } else {
                                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                    String song_url = MainActivity.currentSong.getMediaUrl();
                                                    // Playback restarts only when the pick's link
                                                    // differs from the current URL, ignoring case.
                                                    if (!song_url.equalsIgnoreCase(ShuffelArraylist.get(i1).getStorage_link())) {
                                                        MainActivity.streamingManager.onStop();
                                                        ConstantStore.flag = 0;
                                                        DraggableTopFragment.video_view.stopPlayback();
                                                        DraggableTopFragment.video_view.setVideoURI(null);
                                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(i1));
                                                        if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                            MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), "No Song Available", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    });

                                    img_more.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {


                                            // A new sheet is built on every tap, and the fields
                                            // point at the newest one.
                                            view_choose_time = getLayoutInflater().inflate(R.layout.more_option_playlist_details, null);

                                            sheetDialog = new BottomSheetDialog(getActivity());
                                            sheetDialog.setContentView(view_choose_time);

                                            txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                            txt_playlist_name = sheetDialog.findViewById(R.id.txt_playlist_name);
                                            txt_desc = sheetDialog.findViewById(R.id.txt_desc);
                                            img_profile = sheetDialog.findViewById(R.id.img_profile);
                                            txt_playlist_name.setText(response.body().getPayload().getTitle());

                                            // The like status is requested with type "playlist"
                                            // each time the sheet opens.
                                            LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "playlist", response.body().getPayload().getPlaylist_id(), sheetDialog);
                                            if (!response.body().getPayload().getCover_photo().isEmpty()) {
                                                GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_profile);
                                            }

                                            ll_follow_unfollow = sheetDialog.findViewById(R.id.ll_follow_unfollow);

                                            ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // The label text alone decides between unfollow and
                                                    // follow.
                                                    if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                                                        PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "unfollow", response.body().getPayload().getPlaylist_id(), sheetDialog, "more");
                                                    } else {
                                                        PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "follow", response.body().getPayload().getPlaylist_id(), sheetDialog, "more");
                                                    }
                                                }
                                            });

                                            LinearLayout ll_play_more_likethis = sheetDialog.findViewById(R.id.ll_play_more_likethis);
                                            ll_play_more_likethis.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    sheetDialog.dismiss();
                                                    GlobalMethods.AddPlayListSongSongAPI(MainActivity.context, response.body().getPayload().getPlaylist_id());
                                                }
                                            });


                                            LinearLayout ll_downloads = sheetDialog.findViewById(R.id.ll_downloads);
                                            ll_downloads.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    String plantype = Utility.getStringSharedPreferences(MainActivity.context, "plantype");
                                                    // Free plans go to ChoosePlaneActivity, and nothing
                                                    // is downloaded.
                                                    if (plantype.equalsIgnoreCase("free")) {
                                                        Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                                        MainActivity.context.startActivity(intent);
                                                    } else {

                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                                            String[] permissions = {Manifest.permission.CAMERA,
                                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                                            // Missing permissions are requested with code 123,
                                                            // and this tap downloads nothing.
                                                            if (GlobalMethods.isPermissionNotGranted(getContext(), permissions)) {
                                                                requestPermissions(permissions, 123);
                                                            } else {
                                                                sheetDialog.dismiss();
                                                                // Only the playlist branch reports the download
                                                                // through CommonPopUpDialog.downloadAPI before
                                                                // starting it. The podcast branches start the
                                                                // download without this call.
                                                                CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "", response.body().getPayload().getPlaylist_id(), "", "playlist");
                                                                GlobalMethods.Downloadplaylist(getActivity(), response.body().getPayload().getPlaylist_id());
                                                            }
                                                        } else {
                                                            sheetDialog.dismiss();
                                                            // Below API 23 the download is reported and started
                                                            // at once, with no permission check.
                                                            CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "", response.body().getPayload().getPlaylist_id(), "", "playlist");
                                                            GlobalMethods.Downloadplaylist(getActivity(), response.body().getPayload().getPlaylist_id());
                                                        }
                                                    }
                                                }
                                            });


                                            LinearLayout ll_share = sheetDialog.findViewById(R.id.ll_share);
                                            ll_share.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    GlobalMethods.shareDefaultIntent(response.body().getPayload().getTitle(), response.body().getPayload().getCreated_by(), response.body().getPayload().getPlaylist_id(), response.body().getPayload().getCover_photo(), "", response.body().getPayload().getTitle(), getActivity(), "playlist_");
                                                }
                                            });
                                        }


                                    });

                                    MainActivity.progressBar.getDialog().dismiss();
                                }
                                // This dismiss covers both a success that already closed the
                                // loader and a non-"200" status that closes it silently.
                                MainActivity.progressBar.getDialog().dismiss();
                            }
                        } else {
                            MainActivity.progressBar.getDialog().dismiss();
                            // Any HTTP code other than 200 shows the generic error dialog.
                            GlobalMethods.Dialog(getActivity(), "Opps, something went wrong, please try again later.");
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayListDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", t.getMessage());
                        MainActivity.progressBar.getDialog().dismiss();
                        // getResources() needs the fragment to still be attached when the failure
                        // arrives.
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });

            }
        }
    }

}
