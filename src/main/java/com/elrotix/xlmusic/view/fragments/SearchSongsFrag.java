/*
 * Shows the song results of a search in a list and lets the user play them, open a popup for one
 * item, or add media to a playlist. When the view is first built, onCreateView calls
 * CurrentSearchApi with the stored member id, the type "song" and the keyword held in
 * SearchResultFrag.staticstr. The response callback attaches a SearchSongsItemAdapter whose rows
 * write into shared MainActivity state: commonDataArrayList for the popup, and listOfSongs,
 * streamingManager and the draggable panel for playback. A second flow goes through
 * ChoosePlaylistSource, getPlayList and PlaylistAdapter to addSongList, with Showdialog and
 * createplaylistApi for making a new playlist, and all of it shares the mPlaylistId and strMediaId
 * fields. The inflated view is kept in a static field shared by every instance.
 */
package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchPayload;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import dm.audiostreamer.MediaMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment built through one of the two static factories, which show search results and hold the
 * state for the playlist dialogs it opens.
 */
public class SearchSongsFrag extends Fragment {
    public static final String TAG = "SearchSongsFrag";

    RecyclerView rv_search_songs;
    SearchSongsItemAdapter searchSongsItemAdapter;
    /**
     * One progress dialog per fragment, shown when the search request is sent; every path of the
     * search callback dismisses it.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Takes the return value of CurrentSearchApi, which is read only for a size log; the list on
     * screen is built from currentSearchPayloadList.
     */
    ArrayList<CurrentSearchPayload> arrayList = new ArrayList<>();
    /**
     * Replaced by the payload list on a successful search response, and it is the same list object
     * the item adapter is given.
     */
    ArrayList<CurrentSearchPayload> currentSearchPayloadList = new ArrayList<>();
    /**
     * Rebuilt with thirteen drawable ids each time onCreateView inflates a new view.
     */
    ArrayList<Integer> artist_image;
    /**
     * Read from the "strsong" argument in onCreateView; the search keyword sent to the server
     * comes from SearchResultFrag.staticstr, not from this field.
     */
    String strsong;
    String mMemberId;
    /**
     * Static, so every instance of this fragment sees the same view; onDestroy clears it only when
     * it still belongs to the instance being destroyed.
     */
    public static View view;
    /**
     * These views, and the text views below, are written by LikeUnLikeStatusAPI when it shows the
     * like or follow state.
     */
    LinearLayout ll_nodata, ll_like, ll_follow_unfollow;
    TextView txt_add_to_playlist, txt_like, txt_follow_and_unfollow, txt_desc, txt_artist_name, txt_like_count,
            txt_mike, txt_playlist_name;
    ImageView img_profile;
    View view_choose_time;
    /**
     * Stores the list under the key "listsong". onCreateView reads only "strsong", so a fragment
     * made here gets a null strsong.
     */
    public static SearchSongsFrag newInstance(ArrayList<CurrentSearchPayload> list) {

        SearchSongsFrag fragmentFirst = new SearchSongsFrag();
        Bundle args = new Bundle();
        args.putParcelableArrayList("listsong", list);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    /**
     * Stores the string under "strsong", which onCreateView copies into strsong.
     */
    public static SearchSongsFrag newString(String list) {

        SearchSongsFrag fragmentFirst = new SearchSongsFrag();
        Bundle args = new Bundle();
        args.putString("strsong", list);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * Only the superclass call runs here; no saved state is read back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);



    }

    /**
     * Builds the view and starts the search on the first call for an instance, and returns the
     * shared static view on later calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is static and shared. This block runs when no view exists yet or when this
        // instance has not yet looked up its own views, so each new instance inflates its own
        // view and sends its own search request.
        if (view == null || rv_search_songs == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_search_songs, container, false);
            rv_search_songs =(RecyclerView) view.findViewById(R.id.rv_search_songs);
              ll_nodata =view.findViewById(R.id.ll_nodata);

               artist_image = new ArrayList<>();
              artist_image.add(R.drawable.artist1);
              artist_image.add(R.drawable.artist2);
              artist_image.add(R.drawable.artist3);
              artist_image.add(R.drawable.artist4);
              artist_image.add(R.drawable.artist5);
              artist_image.add(R.drawable.artist6);
              artist_image.add(R.drawable.artist7);
              artist_image.add(R.drawable.artist8);
              artist_image.add(R.drawable.artist9);
              artist_image.add(R.drawable.artist10);
              artist_image.add(R.drawable.artist11);
              artist_image.add(R.drawable.artist12);
              artist_image.add(R.drawable.artist13);
              // getArguments() is non-null for fragments made through either factory; a fragment
              // created any other way would fail here.
              strsong = getArguments().getString("strsong");
            // The request is asynchronous, so this returns currentSearchPayloadList as it stands
            // when the call is enqueued, usually the empty initial list; the rows appear later,
            // when the callback sets the adapter.
            arrayList = CurrentSearchApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), "song", SearchResultFrag.staticstr);
            Log.e("listsize song", arrayList.size() + "");

        }
        return view;
    }

    /**
     * Compares the static view's RecyclerView with this instance's own. If instance A is destroyed
     * after instance B has inflated a new shared view, the lookup returns B's RecyclerView, the
     * check fails, and B keeps its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (view != null && view.findViewById(R.id.rv_search_songs) == rv_search_songs) {
            view = null;
        }
    }
    /**
     * sheetDialog is not read by any method of the fragment shown here; strMediaId is the media id
     * that addSongList and createplaylistApi send.
     */
    BottomSheetDialog sheetDialog;
    String strMediaId;
    /**
     * Binds search results to rows and turns taps on a row into playback or into the item popup,
     * writing into MainActivity's shared lists as it goes.
     */
    public class SearchSongsItemAdapter extends RecyclerView.Adapter<SearchSongsViewHolders> {
        private ArrayList<CurrentSearchPayload> arrayList;

        /**
         * Empties the shared commonDataArrayList so that the CommonData entries appended by
         * onBindViewHolder start from this result set.
         */
        public SearchSongsItemAdapter(ArrayList<CurrentSearchPayload> arrayList) {
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }

            this.arrayList = arrayList;
        }

        @Override
        public SearchSongsViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_search_result_item, null);
            SearchSongsViewHolders rcv = new SearchSongsViewHolders(layoutView);
            return rcv;
        }
        @Override
        public void onBindViewHolder(SearchSongsViewHolders holder, final int position) {

            // The cover is loaded only when a URL is present; otherwise the image view is cleared.
            if (Validate.isNotNull(arrayList.get(position).getCover_photo())) {
                Picasso.with(getActivity()).load(arrayList.get(position).getCover_photo())
                        .into(holder.img_item_image);
            } else {
                holder.img_item_image.setImageDrawable(null);
            }
            // Both description and multiple artist name are set from the item's description, and
            // the cover photo fills both thumbnail and cover.
            CommonData commonData = new CommonData();
            commonData.setMedia_id(arrayList.get(position).getMedia_id());
            commonData.setMedia_type(arrayList.get(position).getMedia_type());
            commonData.setBlock_type(arrayList.get(position).getBlock_type());
            commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
            commonData.setArtist_id(arrayList.get(position).getArtist_id());
            commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
            commonData.setMedia_name(arrayList.get(position).getMedia_name());
            commonData.setCover_photo(arrayList.get(position).getCover_photo());
            commonData.setArtist_name(arrayList.get(position).getArtist_name());
            commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
            commonData.setStorage_link(arrayList.get(position).getStorage_link());
            commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
            commonData.setTitle(arrayList.get(position).getTitle());
            commonData.setDescription(arrayList.get(position).getDescription());
            commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
            commonData.setLike_count(arrayList.get(position).getLike_count());
            commonData.setPlay_count(arrayList.get(position).getPlay_count());
            commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
            MainActivity.commonDataArrayList.add(commonData);

            holder.txt_title1.setText(arrayList.get(position).getMedia_name());
            holder.txt_title2.setText(arrayList.get(position).getArtist_name());
            holder.txt_desc.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.VISIBLE);

            // Only "audio" rows hide the video marker; any other block type, including "video" and
            // "youtube", shows it.
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                holder.img_video.setVisibility(View.GONE);
            } else {
                holder.img_video.setVisibility(View.VISIBLE);
            }
            // A tap on the card works out from the item's block type whether to queue audio or
            // start a single video.
            holder.card_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Requires a non-null media type and a non-empty block type; otherwise the tap
                    // does nothing.
                    if (arrayList.get(position).getMedia_type() != null && arrayList.get(position).getBlock_type() != null
                            && !arrayList.get(position).getBlock_type().isEmpty()) {
                        // If something is already playing from the same storage link, the player
                        // panel is just brought up. If the link differs, the current stream is
                        // stopped before the queue is rebuilt. The comparison uses the item's
                        // storage link, not any local copy found later.
                        if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                if (MainActivity.currentSong.getMediaUrl().
                                        equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                } else {
                                    MainActivity.streamingManager.onStop();
                                    MainActivity.listOfSongs.clear();
                                }
                            }


                            // Entry i of listOfSongs is built from result i with a 1-based media
                            // id: result 0 gets "1", result 4 gets "5". The get(position) calls
                            // below need listOfSongs to be empty before this loop so that the
                            // indexes line up, so it is cleared here.
                            MainActivity.listOfSongs.clear();
                            // Every result enters the queue, not only audio ones, so that queue
                            // index i always matches result index i. The tapped entry can then be
                            // read at the same position.
                            for (int i = 0; i < arrayList.size(); i++) {
                                MediaMetaData data = new MediaMetaData();


                                // Audio and non-audio rows fill the same metadata fields. In both
                                // branches the item's media id becomes the audio id, and that id
                                // is what the local-copy lookup matches against.
                                if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                    if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                        data.setMediaArt(arrayList.get(i).getCover_photo());
                                    }
                                    // Example: with five results, the entry built from the third
                                    // result (i = 2) gets media id "3".
                                    data.setMediaId("" + (i + 1));
                                    data.setMediaUrl(arrayList.get(i).getStorage_link());
                                    data.setMediaTitle(arrayList.get(i).getMedia_name());
                                    data.setMediaArtist(arrayList.get(i).getArtist_name());
                                    data.setMediaAlbum("");
                                    data.setAudioId(arrayList.get(i).getMedia_id());
                                    data.setMediaComposer("");
                                    data.setLikeCount(arrayList.get(i).getLike_count());
                                    data.setPlayCount(arrayList.get(i).getPlay_count());
                                    data.setMediaDuration(arrayList.get(i).getMedia_duration() + "");
                                    data.setBlockType(arrayList.get(i).getBlock_type());


                                    // a locally stored copy of the song replaces the streaming link
                                    List<LocalSongTable> list = new ArrayList<>();
                                    list = LocalSongTable.getSongList();
                                    if (list != null && list.size() > 0) {
                                        for (int k = 0; k < list.size(); k++) {
                                            // The ids must be equal. Because of the break, the
                                            // first match in table order supplies the URL.
                                            if (data.getAudioId().equals(list.get(k).getMedia_id())) {
                                                data.setMediaUrl(list.get(k).getStorage_link());
                                                Log.e("Matcheddddddd", "localLink" + list.get(k).getStorage_link());
                                                break;
                                            }

                                        }
                                    }

                                    MainActivity.listOfSongs.add(data);


                                } else {
                                    // Non-audio rows get the same fields as audio rows, so a video
                                    // result takes up its queue slot and keeps the indexes aligned
                                    // with the result list.
                                    if (arrayList.get(i).getCover_photo() != null
                                            && !arrayList.get(i).getCover_photo().isEmpty()) {
                                        data.setMediaArt(arrayList.get(i).getCover_photo());
                                    }

                                    data.setMediaId("" + (i + 1));
                                    data.setMediaUrl(arrayList.get(i).getStorage_link());
                                    data.setMediaTitle(arrayList.get(i).getMedia_name());
                                    data.setMediaArtist(arrayList.get(i).getArtist_name());
                                    data.setMediaAlbum("");
                                    data.setAudioId(arrayList.get(i).getMedia_id());
                                    data.setMediaComposer("");
                                    data.setBlockType(arrayList.get(i).getBlock_type());
                                    data.setBlockType(arrayList.get(i).getBlock_type());
                                    data.setLikeCount(arrayList.get(i).getLike_count());
                                    data.setPlayCount(arrayList.get(i).getPlay_count());
                                    data.setMediaDuration(arrayList.get(i).getMedia_duration() + "");

                                    // The local-copy lookup repeats here: the first local table
                                    // row whose media id equals this audio id supplies the URL.
                                    List<LocalSongTable> list = new ArrayList<>();
                                    list = LocalSongTable.getSongList();
                                    if (list != null && list.size() > 0) {
                                        for (int k = 0; k < list.size(); k++) {
                                            if (data.getAudioId().equals(list.get(k).getMedia_id())) {
                                                data.setMediaUrl(list.get(k).getStorage_link());
                                                Log.e("Matcheddddddd", "localLink" + list.get(k).getStorage_link());
                                                break;
                                            }

                                        }
                                    }

                                    MainActivity.listOfSongs.add(data);
                                }

                            }

                            // Playback starts only when the tapped item's media type is "audio".
                            // An item whose block type is audio but whose media type is something
                            // else still rebuilds the queue and then plays nothing.
                            if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {
                                // test holds only the tapped entry. It is shown in the music
                                // adapter, saved under "songlist" and handed to the streaming
                                // manager, so the playing queue has just that one song.
                                List<MediaMetaData> test = new ArrayList<>();
                                test.add(MainActivity.listOfSongs.get(position));
                                MainActivity.adapterMusic.refresh(test);
                                Utility.saveArrayList(getActivity(), test, "songlist");
                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(test);
                                // A second check against the tapped item's link. If the same song
                                // is still playing, the panel is only maximized; otherwise the
                                // video view is reset and the new song starts.
                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                    if (MainActivity.currentSong.getMediaUrl().
                                            equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();
                                    } else {

                                        MainActivity.streamingManager.onStop();
                                        // The flag is set to 0 before audio playback here, and to
                                        // 1 in the video branch below.
                                        ConstantStore.flag = 0;
                                        // Stops and clears the video view, removes any pending
                                        // mUpdateTimeTask posts from mHandler, and shows the audio
                                        // layout in place of the video.
                                        DraggableTopFragment.video_view.stopPlayback();
                                        DraggableTopFragment.video_view.setVideoURI(null);
                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                        DraggableTopFragment.video_view.
                                                setBackgroundColor(Color.parseColor("#000000"));

                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                        // This add changes only the local list after it was saved.
                                        // The "songlist" entry read back just below still holds
                                        // the single saved song.
                                        test.add(MainActivity.listOfSongs.get(position));

                                        // Example: tapping the second of four results saves a
                                        // one-item list holding the entry with media id "2".
                                        // Reading "songlist" back replaces the four-entry
                                        // listOfSongs with that single entry, which then becomes
                                        // the streaming media list.
                                        MainActivity.listOfSongs = Utility.getArrayList(getActivity(), "songlist");
                                        MainActivity.streamingManager.setPlayMultiple(true);
                                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();
                                    }
                                } else {

                                    // With nothing playing there is no link to compare, so the
                                    // same reset and start sequence runs directly.
                                    ConstantStore.flag = 0;

                                    DraggableTopFragment.video_view.stopPlayback();
                                    DraggableTopFragment.video_view.setVideoURI(null);
                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                    DraggableTopFragment.video_view.
                                            setBackgroundColor(Color.parseColor("#000000"));

                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                    test.add(MainActivity.listOfSongs.get(position));

                                    MainActivity.listOfSongs = Utility.getArrayList(getActivity(), "songlist");
                                    MainActivity.streamingManager.setPlayMultiple(true);
                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();

                                }
                            }
                        } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {

                            // A video tap replaces the whole queue with the tapped item alone, so
                            // it gets media id "1" and index 0 regardless of its position in the
                            // results.
                            MainActivity.listOfSongs.clear();


                            MediaMetaData data = new MediaMetaData();
                            if (arrayList.get(position).getCover_photo() != null
                                    && !arrayList.get(position).getCover_photo().isEmpty()) {
                                data.setMediaArt(arrayList.get(position).getCover_photo());
                            }
                            data.setMediaId("1");
                            data.setMediaUrl(arrayList.get(position).getStorage_link());
                            data.setMediaTitle(arrayList.get(position).getMedia_name());
                            data.setMediaArtist(arrayList.get(position).getArtist_name());
                            data.setBlockType(arrayList.get(position).getBlock_type());
                            data.setAudioId(arrayList.get(position).getMedia_id());
                            data.setMediaAlbum("");
                            data.setMediaComposer("");
                            // Only the video path sets an explicit play state of 0 on the
                            // metadata.
                            data.setPlayState(0);
                            data.setLikeCount(arrayList.get(position).getLike_count());
                            data.setPlayCount(arrayList.get(position).getPlay_count());
                            data.setMediaDuration(arrayList.get(position).getMedia_duration() + "");


                            // Same local-copy lookup as the audio path: the first local row whose
                            // media id equals this item's id supplies the URL.
                            List<LocalSongTable> list = new ArrayList<>();
                            list = LocalSongTable.getSongList();
                            if (list != null && list.size() > 0) {
                                for (int k = 0; k < list.size(); k++) {
                                    if (data.getAudioId().equals(list.get(k).getMedia_id())) {
                                        data.setMediaUrl(list.get(k).getStorage_link());
                                        Log.e("Matcheddddddd", "localLink" + list.get(k).getStorage_link());
                                        break;
                                    }

                                }
                            }


                            MainActivity.listOfSongs.add(data);
                            // The flag is 1 for video, against 0 on the audio paths above.
                            ConstantStore.flag = 1;

                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                            Log.e("DraggableVideo", MainActivity.listOfSongs.get(0).getMediaTitle() + " id===> " + MainActivity.listOfSongs.get(0).getAudioId());
                            // playVideo is called on a new DraggableButtomFragment instance with
                            // the single queued entry at index 0.
                            new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(0), 0);
                        }
                    }
                }

            });
            // The popup opens only for audio, video and youtube block types. It replaces the
            // shared list with one CommonData for this row and opens at index 0. Unlike the bind,
            // it does not copy the playlist id.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")
                            || arrayList.get(position).getBlock_type().equalsIgnoreCase("video")
                            || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setStorage_link(arrayList.get(position).getStorage_link());

                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(commonData);

                        Log.e("sdfdsafsdfasdf", arrayList.get(position).getBlock_type());
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                    }
                }
            });

        }

        /**
         * Clears any running animation so that a view handed back for reuse does not carry a
         * running animation into its next bind.
         */
        @Override
        public void onViewDetachedFromWindow(SearchSongsViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();

        }

        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }


    }

    /**
     * Holds the views of one result row. The row's own click listener does nothing; card and
     * more-button taps are wired in onBindViewHolder.
     */
    public class SearchSongsViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_item_image, img_video, img_more;
        TextView txt_title1;
        CardView card_artist;
        TextView txt_title2, txt_desc, txt_follow;
        BottomSheetDialog sheetDialog;
        View view_choose_time;


        public SearchSongsViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_video = itemView.findViewById(R.id.img_video);
            card_artist = (CardView) itemView.findViewById(R.id.card_artist);
            img_item_image = (ImageView) itemView.findViewById(R.id.img_item_image);
            img_more = (ImageView) itemView.findViewById(R.id.img_more);
            txt_title1 = (TextView) itemView.findViewById(R.id.txt_title1);
            txt_title2 = (TextView) itemView.findViewById(R.id.txt_title2);
            txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
            txt_follow = (TextView) itemView.findViewById(R.id.txt_follow);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Sends a search of the given type and keyword for the member. With no connection it sends
     * nothing, shows nothing and returns the field unchanged. Otherwise it returns before the
     * response arrives, and the callback fills the list.
     */
    public ArrayList<CurrentSearchPayload> CurrentSearchApi(String member_id, String strtype, String keyword) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "memberid=>" + member_id);
            Log.e("MemberIddddd", "keyword=>" + keyword);
            Log.e("MemberIddddd", "type=>" + strtype);
            // Shown before the call is enqueued; each callback path dismisses it, starting with
            // the first line of onResponse.
            progressBar.show(getActivity(), "Loading..");

            WebApiClient.getInstance(getActivity()).getWebApi().callCurrentSearchAPI(member_id, strtype, keyword).
                    enqueue(new Callback<CurrentSearchResponse>() {
                        @Override
                        public void onResponse(Call<CurrentSearchResponse> call, Response<CurrentSearchResponse> response) {
                            // Dismissed before any branching, so a non-200 code, a null body or a
                            // body status other than "200" still clears the progress dialog.
                            progressBar.getDialog().dismiss();

                            // Results are shown only when both the HTTP code is 200 and the status
                            // string in the body is "200". A 200 response with a null body or
                            // another status changes nothing on screen.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String status = response.body().getStatus();
                                    Log.e("statuscodeFavArtistApi", status);
                                    if (status.equalsIgnoreCase("200")) {
                                        progressBar.getDialog().dismiss();


                                        // clear() empties the old list object, which may be the
                                        // list an earlier adapter still holds. The field is then
                                        // pointed at the new payload list, which may be null.
                                        currentSearchPayloadList.clear();
                                        currentSearchPayloadList = response.body().getPayload();
                                        // An empty or null payload shows the no-data layout and
                                        // hides the list.
                                        if (currentSearchPayloadList != null && currentSearchPayloadList.size() > 0) {
                                            ll_nodata.setVisibility(View.GONE);
                                            rv_search_songs.setVisibility(View.VISIBLE);

                                            // Each successful response builds a new layout manager
                                            // and adapter, and the adapter's constructor resets
                                            // MainActivity.commonDataArrayList.
                                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                            rv_search_songs.setLayoutManager(mLayoutManager);

                                            searchSongsItemAdapter = new SearchSongsItemAdapter(currentSearchPayloadList);
                                            rv_search_songs.setAdapter(searchSongsItemAdapter);

                                        } else {
                                            ll_nodata.setVisibility(View.VISIBLE);
                                            rv_search_songs.setVisibility(View.GONE);
                                        }

                                    }
                                }
                            } else {

                                // A non-200 response is decoded from its error body into
                                // ErrorResponse, and its name and message are shown one above the
                                // other. An IOException while reading the body is only printed.
                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    progressBar.getDialog().dismiss();


                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Called when the request could not complete or its body could not be
                        // converted; the progress dialog closes and the generic server error
                        // string is shown.
                        @Override
                        public void onFailure(Call<CurrentSearchResponse> call, Throwable t) {
                            Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));

                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });

        }
        return currentSearchPayloadList;
    }

    /**
     * Asks the server for the like or follow state of one media item and writes the answer into
     * the fragment's dialog text views. No progress dialog is shown, and with no connection
     * nothing happens.
     */
    public void LikeUnLikeStatusAPI(String member_id, String blocktype, String media_id) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + member_id);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + media_id);
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(member_id, blocktype, media_id).
                    enqueue(new Callback<Common_Popup_Dialog_Response>() {
                        @Override
                        public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String status = response.body().getStatus();
                                    if (status.equalsIgnoreCase("200")) {
                                        // The block type picks the views. audio, video and youtube
                                        // update the like count, like keyword and description.
                                        // album updates keyword and description. playlist and
                                        // artist update only the follow keyword.
                                        if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") || blocktype.equalsIgnoreCase("youtube")) {
                                            Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                            txt_like_count.setVisibility(View.VISIBLE);
                                            // Example: a payload like count of 12 displays as "12
                                            // Likes".
                                            txt_like_count.setText(response.body().getPayload().getLike_count()+" Likes");
                                            txt_like.setText(response.body().getPayload().getKeyword());
                                            txt_desc.setText(response.body().getPayload().getDescription());
                                        }
                                        if (blocktype.equalsIgnoreCase("album")) {
                                            txt_like.setText(response.body().getPayload().getKeyword());
                                            txt_desc.setText(response.body().getPayload().getDescription());
                                        }
                                        if (blocktype.equalsIgnoreCase("playlist")) {
                                            Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                            txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                        }
                                        if (blocktype.equalsIgnoreCase("artist")) {
                                            Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                            txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                        }

                                    }
                                }
                            } else {

                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                            Log.e("ThrowableException", String.valueOf(t.getMessage()));
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Sends a like or unlike with the given status. The passed sheet is dismissed only when the
     * HTTP code is 200 and the body status is "200"; on any other outcome it stays open.
     */
    public void LikeUnLikeAPI(String member_id, String type, String media_id, String status, final BottomSheetDialog sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", member_id);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + media_id);
            Log.e("memberidddddd", "Status " + status);
            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(member_id, type,media_id, status).
                    enqueue(new Callback<Like_Unlike_Response>() {
                        @Override
                        public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // This local status is the response's status string; it hides
                                    // the method's status parameter inside the callback.
                                    String status = response.body().getStatus();
                                    if (status.equalsIgnoreCase("200")) {
                                        sheetDialog.dismiss();
                                    }
                                }
                            } else {

                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                        }
                    });
        }
    }

    /**
     * State for the playlist sheet. alPlayList is refilled in place by getPlayList, and
     * mPlaylistId is set by a row tap and read by addSongList.
     */
    PlaylistAdapter playlistAdapter;
    private RecyclerView rvPlaylist;
    private ImageView ivAddNewPlaylist;
    private LinearLayout llAddNewPlaylist;
    private TextView tvLblChoosePlaylist, tvAddNewPlaylist;
    public BottomSheetDialog dialogplaylistsource;
    List<Payload> alPlayList = new ArrayList<Payload>();
    public String mPlaylistId = "";

    /**
     * Builds the playlist bottom sheet, wires its views, requests the playlists and shows the
     * sheet. rvPlaylist must be looked up before getPlayList runs, because that method's callback
     * sets the adapter on it.
     */
    public void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);
        tvLblChoosePlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist = dialogplaylistsource.findViewById(R.id.rv_playlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(linearLayoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());
        // The "add new playlist" row opens the create dialog on top of the sheet.
        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Showdialog();
            }
        });
        getPlayList();

        dialogplaylistsource.show();
    }

    /**
     * Showdialog replaces dialog with a new Dialog each time; createplaylistApi dismisses
     * whichever one is current when its response arrives.
     */
    String mPlayListName;
    public Dialog dialog;

    /**
     * Shows the create-playlist dialog. setCancelable(false) means back presses and outside taps
     * do not close it, only mLblABC or a valid mLblXYX tap.
     */
    public void Showdialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        TextView mLblwhatLabel = dialog.findViewById(R.id.txt_play_list_lable);
        TextView mLblABC = dialog.findViewById(R.id.txt_cancel);
        TextView mLblXYX = dialog.findViewById(R.id.txt_create);
        final EditText edt_play_list_name = (EditText) dialog.findViewById(R.id.edt_play_list_name);

        mLblABC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        mLblXYX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read when mLblXYX is tapped. If it passes Validate.isNotNull, the
                // dialog closes and createplaylistApi sends it; otherwise a message appears and
                // focus returns to the field.
                mPlayListName = edt_play_list_name.getText().toString();
                if (Validate.isNotNull(mPlayListName)) {
                    dialog.dismiss();
                    createplaylistApi(mPlayListName);
                } else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }
            }
        });
        // Full width, height fitted to content, centered, with the DialogAnimation style for its
        // enter and exit.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Fetches the member's playlists with the action "list", using the static
     * LoginActivity.progressBar. With no connection it shows a message and dismisses that progress
     * dialog.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            WebApiClient.getInstance(getActivity()).getWebApi().
                    getPlayList(
                            Utility.getStringSharedPreferences(MainActivity.context, "member_id"),
                            "list")
                    .enqueue(new Callback<PlayListResponse>() {
                        @Override
                        public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                            // Dismissed first, so a null body, which returns just below, also
                            // clears the progress dialog. A non-200 HTTP code has no branch here,
                            // so it only closes the dialog and shows nothing.
                            LoginActivity.progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() == null) {
                                    return;
                                }
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {
                                    LoginActivity.progressBar.getDialog().dismiss();

                                    // alPlayList is cleared and refilled rather than replaced, so
                                    // the same list object is passed to each new PlaylistAdapter.
                                    if (alPlayList != null || alPlayList.size() > 0) {
                                        alPlayList.clear();
                                    }
                                    alPlayList.addAll(response.body().getPayload());
                                    // A new adapter is built on every successful fetch;
                                    // notifyDataSetChanged on a freshly set adapter only redraws
                                    // the rows it already has.
                                    playlistAdapter = new PlaylistAdapter(alPlayList);
                                    rvPlaylist.setAdapter(playlistAdapter);
                                    playlistAdapter.notifyDataSetChanged();
                                    LoginActivity.progressBar.getDialog().dismiss();
                                } else if (response.errorBody() != null) {
                                    ErrorResponse errorResponse = null;
                                    try {
                                        errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                        LoginActivity.progressBar.getDialog().dismiss();
                                        GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // On failure the progress dialog closes and the generic server error
                        // string is shown.
                        @Override
                        public void onFailure(Call<PlayListResponse> call, Throwable t) {
                            LoginActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
            LoginActivity.progressBar.getDialog().dismiss();
        }
    }

    /**
     * Lists playlists in the choose sheet. It keeps the list it is given, here alPlayList, so
     * refills through getPlayList change what it shows.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        List<Payload> arraylist = new ArrayList<>();

        public PlaylistAdapter(List alPlayList) {
            this.arraylist = alPlayList;
        }

        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);
            PlaylistViewHolder playlistViewHolder = new PlaylistViewHolder(view);
            return playlistViewHolder;
        }

        @Override
        public void onBindViewHolder(PlaylistViewHolder holder, final int position) {
            // Every row loads its cover. Only playlists where getIsMine() is true get a title, a
            // song count and a tap action.
            if (arraylist != null && arraylist.size() > 0) {
                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                // Example: a playlist of the member's own with 8 songs shows its title and "8
                // Songs", and tapping it adds the media.
                if (arraylist.get(position).getIsMine() == true) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // mPlaylistId must be set before addSongList runs, because that method
                            // reads the field rather than taking a parameter.
                            mPlaylistId = arraylist.get(position).getPlaylistId();
                            addSongList();
                        }
                    });
                } else {
                    // Holders are reused, so a row that is not the member's own has its text
                    // blanked and its listener removed. Otherwise it could keep the title and
                    // click action of the row it last showed.
                    holder.tvPlaylistName.setText("");
                    holder.tvPlaylistSongs.setText("");
                    holder.llPlaylistItem.setOnClickListener(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            return arraylist.size();
        }

        public class PlaylistViewHolder extends RecyclerView.ViewHolder {
            ImageView img_playlist_profile;
            TextView tvPlaylistName, tvPlaylistSongs;
            LinearLayout llPlaylistItem;

            public PlaylistViewHolder(View itemView) {
                super(itemView);
                // The view is cast to CircularImageView, so the layout's view under this id must
                // be of that type or the cast fails.
                img_playlist_profile = (CircularImageView) itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = (TextView) itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = (TextView) itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem = (LinearLayout) itemView.findViewById(R.id.ll_playlist_item);
            }
        }
    }

    /**
     * Adds strMediaId to the playlist in mPlaylistId using the action "add_to_playlist". With no
     * connection it sends nothing and shows nothing.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id") + "type==>add_to_playlist  // PlayListId==>" + mPlaylistId + "  MediaId// ==>" + strMediaId);
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().
                    mAddSongToPlayList(
                            Utility.getStringSharedPreferences(MainActivity.context, "member_id"),
                            "add_to_playlist",
                            mPlaylistId,
                            strMediaId)
                    .enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            // Success needs a non-null body and HTTP code 200; then a toast
                            // appears and the playlist sheet closes. Any other outcome reads the
                            // error body and toasts its message.
                            if (response.body() != null) {
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                                    dialogplaylistsource.dismiss();
                                    LoginActivity.progressBar.getDialog().dismiss();
                                } else {
                                    ErrorResponse errorResponse = null;
                                    try {
                                        errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                        LoginActivity.progressBar.getDialog().dismiss();
                                        Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // With a null body the error body is decoded the same way; an
                                // IOException while reading it is only printed.
                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // On failure the progress dialog closes and the generic server error
                        // string is shown.
                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            LoginActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Creates a playlist with the given name using the action "create" and passes strMediaId
     * along. With no connection it shows a message and sends nothing.
     */
    private void createplaylistApi(String mPlayListName) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().
                    mCreatePlayList(
                            Utility.getStringSharedPreferences(MainActivity.context, "member_id"),
                            "create",
                            strMediaId,
                            mPlayListName)
                    .enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            // On success, with a non-null body and HTTP code 200, it toasts,
                            // requests the playlists again so the open sheet lists the new one,
                            // and dismisses the create dialog held in dialog.
                            if (response.body() != null) {
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();

                                    getPlayList();
                                    dialog.dismiss();
                                } else {
                                    ErrorResponse errorResponse = null;
                                    try {
                                        errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                        LoginActivity.progressBar.getDialog().dismiss();
                                        Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // With a null body the error body is decoded into ErrorResponse
                                // and its message is toasted; an IOException while reading it is
                                // only printed.
                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // On failure the progress dialog closes and the generic server error
                        // string is shown.
                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            LoginActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");

        }
    }

}
