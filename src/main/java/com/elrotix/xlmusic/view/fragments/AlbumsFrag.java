/*
 * Shows an album screen: the header image comes from the fragment arguments, and an album details
 * request for the member id kept in shared preferences fills a vertical list whose rows each hold
 * a horizontal strip of album cards. That callback stores shuffle_url and wires the play button;
 * the shuffle button later sends shuffle_url to a second request. Both play paths turn returned
 * items into MediaMetaData, prefer a downloaded link matched by media id, replace MainActivity's
 * shared queue and start or reveal playback in the draggable panel. Album cards open a detail
 * fragment with a shared image, or an album popup.
 */
package com.elrotix.xlmusic.view.fragments;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.albumdetaisresponse.AlbumDetails_AllData;
import com.elrotix.xlmusic.response.albumdetaisresponse.AlbumDetails_Data;
import com.elrotix.xlmusic.response.albumdetaisresponse.AlbumDetails_PlayButtonObj;
import com.elrotix.xlmusic.response.albumdetaisresponse.AlbumDetails_Response;
import com.elrotix.xlmusic.response.albumrandomsongresponse.AlbumRandomSong_Payload;
import com.elrotix.xlmusic.response.albumrandomsongresponse.AlbumRandomSong_Response;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import dm.audiostreamer.MediaMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound into fields by init and by the more-sheet listener, and the Retrofit callbacks
 * later write into those same fields, so they expect the view built in onCreateView to be in place
 * when a response arrives.
 */
public class AlbumsFrag extends Fragment {
    private RecyclerView rv_albums;
    private TextView txt_play, txt_num_of_albums, txt_shuffle, txt_albums, txt_toolbar_title;
    private LinearLayout ll_nodata, ll_data;
    ArrayList<String> arrayList_types = new ArrayList<>();
    TextView txt_mike, txt_artist_name, txt_playlist_name, txt_desc, txt_follow_and_unfollow, txt_like, txt_like_count;
    View view_choose_time;
    /**
     * Replaced by a new dialog on every tap of the more button; the previous instance is not kept.
     */
    BottomSheetDialog sheetDialog;
    private ImageView img_back_album, img_more;

    LinearLayout ll_like, ll_follow_unfollow;
    private AlbumAdapter albumAdapter;
    private CircularImageView img_people;
    private ImageView img_people_background;

    /**
     * Outer adapter; a new one is created and set on rv_albums whenever an album details response
     * with rows arrives.
     */
    AlbumItemAdpter albumItemAdpter;
    /**
     * Holds the row list from the latest details response; the outer adapter stores a reference to
     * this same list rather than a copy.
     */
    List<AlbumDetails_AllData> albumDetailsAllDataList = new ArrayList<>();
    /**
     * One progress object shared by every request here: each request calls show on it and its
     * callback dismisses whatever getDialog() returns.
     */
    CustomProgressBar progressBar = new CustomProgressBar();

    /**
     * Set only from a details response that has at least one row; the shuffle listener reads it at
     * tap time, so it sends whatever value is held then, which is null before any such response.
     */
    String shuffle_url;
    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same keys.
     */
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    /**
     * Rows of the more sheet, looked up again each time the sheet is built from a fresh inflation.
     */
    private LinearLayout llEdit, llPlayNext, llClear;
    private ImageView imgEdit, imgPlayNext, imgClear;
    private TextView txtEdit, txtPlayNext, txtRemove;
    /**
     * After each successful shuffle this points at the payload list of that response.
     */
    List<AlbumRandomSong_Payload> shufflelist = new ArrayList<>();
    ImageView img_profile;


    /**
     * Builds the fragment with its two string arguments in a Bundle; the fragment is expected to
     * be made this way because onCreateView reads the Bundle back without checking it for null.
     */
    public static AlbumsFrag newInstance(final String animalItemModel, String transitionName) {
        final AlbumsFrag fragment = new AlbumsFrag();

        final Bundle bundle = new Bundle();
        Log.e("dfssdfsdf", animalItemModel);
        Log.e("dfssdfsdf", "transitionName " + transitionName);
        // The first value is later passed to loadImage for both header images, and the second
        // becomes the circular image's transition name so it can pair with the sender's shared
        // element.
        bundle.putString(EXTRA_ANIMAL_ITEM, animalItemModel);
        bundle.putString(EXTRA_TRANSITION_NAME, transitionName);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also used as the back stack entry name when an album card opens its detail fragment.
     */
    public static final String TAG = "AlbumsFrag";

    /**
     * Holds the enter transition until onCreateView has built the view and calls
     * startPostponedEnterTransition, so the shared image can animate into its final place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postponeEnterTransition();
        // The platform move transition is only available from API 21, so older devices get no
        // shared element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext())
                    .inflateTransition(android.R.transition.move));
        }
    }

    /**
     * Builds the view, binds it, loads the header and fires the details request. Any exception
     * during setup is logged and null is returned, so the fragment then has no view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {
            View view = inflater.inflate(R.layout.fragment_albums, container, false);
            // Must run first: the layout manager, listeners and images below all use the fields it
            // assigns.
            init(view);

            // Vertical outer list; each of its rows binds its own horizontal manager in
            // AlbumItemAdpter.
            LinearLayoutManager mLayoutManager =
                    new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            // Tells the RecyclerView its own size does not depend on the adapter's content, so
            // item changes need no full relayout of the list.
            rv_albums.setHasFixedSize(true);
            rv_albums.setLayoutManager(mLayoutManager);

            arrayList_types.add("rectangle_more");

            img_back_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivityContext.getMainActivity().onBackPressed();
                }
            });
            // getArguments() returns null when the fragment was not made through newInstance; the
            // exception that follows is caught below and no view is returned.
            final String animalItemModel = getArguments().getString(EXTRA_ANIMAL_ITEM);
            final String transitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This name has to equal the one the caller passed to addSharedElement for the
                // image to animate across.
                img_people.setTransitionName(transitionName);
            }
            // Shows the passed image in both header views at once; a successful details response
            // later replaces them with the cover and round photos.
            GlobalMethods.loadImage(getActivity(), animalItemModel, img_people);
            GlobalMethods.loadImage(getActivity(), animalItemModel, img_people_background);
            // The request is keyed by the value stored under "member_id" in shared preferences,
            // not by anything from the arguments.
            albumDetaisApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));


            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inflated with no parent on every tap, so each tap makes a new view and
                    // dialog and the row fields point at the newest sheet.
                    view_choose_time = getLayoutInflater().inflate(R.layout.more_option_album, null);
                    sheetDialog = new BottomSheetDialog(getActivity());
                    sheetDialog.setContentView(view_choose_time);
                    llEdit = sheetDialog.findViewById(R.id.ll_edit);
                    imgEdit = sheetDialog.findViewById(R.id.img_edit);
                    txtEdit = sheetDialog.findViewById(R.id.txt_edit);
                    llPlayNext = sheetDialog.findViewById(R.id.ll_play_next);
                    imgPlayNext = sheetDialog.findViewById(R.id.img_play_next);
                    txtPlayNext = sheetDialog.findViewById(R.id.txt_play_next);
                    llClear = sheetDialog.findViewById(R.id.ll_clear);
                    imgClear = sheetDialog.findViewById(R.id.img_clear);
                    txtRemove = sheetDialog.findViewById(R.id.txt_remove);
                    sheetDialog.show();

                }
            });

            // Released only after views, listeners and image loads are set up, matching the
            // postpone in onCreate.
            startPostponedEnterTransition();
            return view;

        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so Log.e always
            // gets a non-null string.
            Log.e(this.getClass().getSimpleName(), String.valueOf(e.getMessage()));
        }
        return null;
    }

    /**
     * Binds the header and list views by id; an exception is logged and leaves any fields not yet
     * bound as null.
     */
    private void init(View view) {
        try {
            rv_albums = (RecyclerView) view.findViewById(R.id.rv_albums);

            txt_play = (TextView) view.findViewById(R.id.txt_play);
            ll_nodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
            ll_data = (LinearLayout) view.findViewById(R.id.ll_data);
            txt_albums = (TextView) view.findViewById(R.id.txt_albums);
            txt_num_of_albums = (TextView) view.findViewById(R.id.txt_num_of_albums);
            txt_shuffle = (TextView) view.findViewById(R.id.txt_shuffle);
            txt_toolbar_title = (TextView) view.findViewById(R.id.txt_toolbar_title);
            img_back_album = (ImageView) view.findViewById(R.id.img_back_album);
            img_more = (ImageView) view.findViewById(R.id.img_more);
            img_people = (CircularImageView) view.findViewById(R.id.img_people);
            img_people_background = (ImageView) view.findViewById(R.id.img_people_background);
            // The listener reads shuffle_url when tapped, not when bound, so it picks up the value
            // set by a later details response.
            txt_shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffleSongAPI(shuffle_url);
                }
            });

        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), String.valueOf(e.getMessage()));
        }
    }

    /**
     * Returns a new list of six fixed captions, each split onto two lines by an embedded line
     * break.
     */
    private ArrayList<String> getData() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Eza \nHajarta");
        arrayList.add("Mawal \nEza Ashoufak");
        arrayList.add("Eza \nfik");
        arrayList.add("Eza \nBadak yani");
        arrayList.add("Ezay \nFatetny");
        arrayList.add("Eza \nShi Nahar");
        return arrayList;
    }

    /**
     * Returns a new list of seven drawable resource ids in a fixed order.
     */
    private ArrayList<Integer> getImage() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(R.drawable.artist6);
        arrayList.add(R.drawable.artist7);
        arrayList.add(R.drawable.artist8);
        arrayList.add(R.drawable.artist9);
        arrayList.add(R.drawable.artist10);
        arrayList.add(R.drawable.artist11);
        arrayList.add(R.drawable.artist12);

        return arrayList;
    }

    /**
     * Inner adapter for one horizontal strip: binds each AlbumDetails_Data to a card and handles
     * taps on its image and its more button. It keeps the list it was given, so later changes to
     * that list show only after a notify call.
     */
    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
        private List<AlbumDetails_Data> arrayList;

        public AlbumAdapter(List<AlbumDetails_Data> arrayList) {

            this.arrayList = arrayList;
        }

        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_album, null);
            return new AlbumHolder(v);
        }

        @Override
        public void onBindViewHolder(AlbumHolder holder, final int position) {
            // Name, artist and image come straight from the item at this position; the image goes
            // through GlobalMethods.loadImage.
            holder.txt_album_name.setText(arrayList.get(position).getMediaName());
            holder.txt_desc.setText(arrayList.get(position).getArtistName());
            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getArtistProfilePhoto(), holder.img_album);
            // The artist photo URL doubles as the transition name; the same string is passed to
            // the detail fragment below as both image and name, so the two ends of the transition
            // match.
            ViewCompat.setTransitionName(holder.img_album, arrayList.get(position).getArtistProfilePhoto());

            holder.img_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the content of main_frame with the detail fragment, carrying the
                    // card image as a shared element and the item's media id; the transaction goes
                    // on the back stack under TAG so back returns to this screen.
                    ArtistAlbumDetailFragment productDetailFragment = ArtistAlbumDetailFragment.newInstance(arrayList.get(position).getArtistProfilePhoto(), ViewCompat.getTransitionName(holder.img_album), arrayList.get(position).getMediaId());
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.main_frame, productDetailFragment);
                    ft.addSharedElement(holder.img_album, holder.img_album.getTransitionName());
                    ft.addToBackStack(AlbumsFrag.TAG);
                    ft.commit();

                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only album items react, compared case-insensitively; for any other block
                    // type the tap has no effect.
                    if (arrayList.get(position).getBlockType().equalsIgnoreCase("album")) {
                        // The shared list is emptied first so the popup receives exactly one
                        // entry, which it is told to read at index 0.
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        // Copies the item's fields into a CommonData the popup can read; the
                        // playlist id is set empty and the title repeats the media name.
                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMediaId());
                        commonData.setMedia_type(arrayList.get(position).getMediaType());
                        commonData.setBlock_type(arrayList.get(position).getBlockType());
                        commonData.setProfile_photo(arrayList.get(position).getArtistProfilePhoto());
                        commonData.setArtist_id(arrayList.get(position).getArtistId());
                        commonData.setThumbnail_url(arrayList.get(position).getThumbnailUrl());
                        commonData.setMedia_name(arrayList.get(position).getMediaName());
                        commonData.setCover_photo(arrayList.get(position).getCoverPhoto());
                        commonData.setArtist_name(arrayList.get(position).getArtistName());
                        commonData.setArtist_profile_photo(arrayList.get(position).getArtistProfilePhoto());
                        commonData.setStorage_link(arrayList.get(position).getStorageLink());
                        commonData.setPlaylist_id("");
                        commonData.setTitle(arrayList.get(position).getMediaName());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        commonData.setLike_count(arrayList.get(position).getLikeCount());
                        commonData.setPlay_count(arrayList.get(position).getPlayCount());
                        commonData.setMedia_duration(arrayList.get(position).getMediaDuration());
                        MainActivity.commonDataArrayList.add(commonData);

                        if (arrayList.get(position).getBlockType().equalsIgnoreCase("album")) {
                            // Passes the activity, the one-entry shared list and index 0 as the
                            // entry to show.
                            CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                        }
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Looks up the card's views once per holder; a failed lookup is logged and leaves those
         * fields null.
         */
        class AlbumHolder extends RecyclerView.ViewHolder {

            private ImageView img_album, img_more;
            private TextView txt_album_name, txt_desc;
            View view_choose_time;
            BottomSheetDialog sheetDialog;

            public AlbumHolder(View view) {
                super(view);
                try {
                    img_album = (ImageView) view.findViewById(R.id.img_rectangle_song);
                    img_more = (ImageView) view.findViewById(R.id.img_more);
                    txt_album_name = (TextView) view.findViewById(R.id.txt_name);
                    txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(this.getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * Requests the shuffled tracks for the given URL and, on a 200 response with items, rebuilds
     * and starts the shared queue. Without a connection a dialog is shown and no request is made.
     */
    private void shuffleSongAPI(String shuffle_url) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mRandomSongFromAlbum(shuffle_url).enqueue(new Callback<AlbumRandomSong_Response>() {
                @Override
                public void onResponse(Call<AlbumRandomSong_Response> call, Response<AlbumRandomSong_Response> response) {
                    // Dismissed before anything else, so every response path, including one with a
                    // null body, closes the progress dialog.
                    progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        String response_code = String.valueOf(response.code());
                        if (response_code.equalsIgnoreCase("200")) {
                            // An empty payload ends here with no message and the current queue
                            // untouched.
                            if (response.body().getPayload().size() > 0) {
                                if (shufflelist != null || shufflelist.size() > 0) {
                                    shufflelist.clear();
                                }
                                // The field now refers to the response's own list.
                                shufflelist = response.body().getPayload();

                                Log.e("shufflepayloadlistSize", String.valueOf(shufflelist.size()));
                                // Only the first item's link is tested; null or empty shows a
                                // toast and leaves the queue as it was, even when later items do
                                // have links.
                                if (response.body().getPayload().get(0).getStorageLink() == null || response.body().getPayload().get(0).getStorageLink().isEmpty()) {
                                    Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Cleared before rebuilding so the new queue holds only this
                                    // response's items, in the order received.
                                    MainActivity.listOfSongs.clear();
                                    List<AlbumRandomSong_Payload> music = response.body().getPayload();
                                    // Each item becomes one MediaMetaData. With three items the
                                    // media ids become "1", "2" and "3", while the audio id keeps
                                    // each item's own media id for matching downloads.
                                    for (int i = 0; i < music.size(); i++) {
                                        MediaMetaData m = new MediaMetaData();
                                        // Audio and non-audio items fill the same fields; the
                                        // block type is copied so the start check further down can
                                        // tell them apart.
                                        if (music.get(i).getBlockType().equalsIgnoreCase("audio")) {
                                            // Cover art is set only for a non-empty cover photo;
                                            // otherwise the MediaMetaData keeps its default art.
                                            if (music.get(i).getCoverPhoto() != null && !music.get(i).getCoverPhoto().isEmpty()) {
                                                m.setMediaArt(music.get(i).getCoverPhoto());
                                            }
                                            m.setMediaId(String.valueOf(i + 1));
                                            m.setMediaUrl(music.get(i).getStorageLink());
                                            m.setMediaTitle(music.get(i).getMediaName());
                                            m.setMediaArtist(music.get(i).getArtistName());
                                            m.setMediaAlbum("");
                                            m.setAudioId(music.get(i).getMediaId());
                                            m.setMediaComposer("");
                                            m.setLikeCount(music.get(i).getLikeCount());
                                            m.setPlayCount(music.get(i).getPlayCount());
                                            // Duration is stored as text through String.valueOf.
                                            m.setMediaDuration(String.valueOf(music.get(i).getMediaDuration()));
                                            m.setBlockType(music.get(i).getBlockType());
                                            ArrayList<String> myList = new ArrayList<>();
                                            // Prefer a downloaded copy of the song when one exists
                                            List<LocalSongTable> localSongTables = LocalSongTable.getSongList();
                                            // The downloaded row whose media id equals this audio
                                            // id replaces the streaming URL, and
                                            // later rows are not checked. With no downloads, the
                                            // server URL stays.
                                            if (localSongTables != null && localSongTables.size() > 0) {
                                                for (int x = 0; x < localSongTables.size(); x++) {
                                                    if (m.getAudioId().equals(localSongTables.get(x).getMedia_id())) {
                                                        m.setMediaUrl(localSongTables.get(x).getStorage_link());
                                                        Log.e("Matcheddddddd", "localLink" + localSongTables.get(x).getStorage_link());
                                                        break;
                                                    }
                                                }
                                            }
                                            MainActivity.listOfSongs.add(m);
                                        } else {
                                            if (music.get(i).getCoverPhoto() != null && !music.get(i).getCoverPhoto().isEmpty()) {
                                                m.setMediaArt(music.get(i).getCoverPhoto());
                                            }
                                            m.setMediaId(String.valueOf(i + 1));
                                            m.setMediaUrl(music.get(i).getStorageLink());
                                            m.setMediaTitle(music.get(i).getMediaName());
                                            m.setMediaArtist(music.get(i).getArtistName());
                                            m.setMediaAlbum("");
                                            m.setAudioId(music.get(i).getMediaId());
                                            m.setMediaComposer("");
                                            m.setLikeCount(music.get(i).getLikeCount());
                                            m.setPlayCount(music.get(i).getPlayCount());
                                            m.setMediaDuration(String.valueOf(music.get(i).getMediaDuration()));
                                            m.setBlockType(music.get(i).getBlockType());
                                            ArrayList<String> myList = new ArrayList<>();
                                            // Same downloaded-copy lookup as in the audio branch:
                                            // the first row with a matching media id supplies the
                                            // link.
                                            List<LocalSongTable> localSongTables = LocalSongTable.getSongList();
                                            if (localSongTables != null && localSongTables.size() > 0) {
                                                for (int x = 0; x < localSongTables.size(); x++) {
                                                    if (m.getAudioId().equals(localSongTables.get(x).getMedia_id())) {
                                                        m.setMediaUrl(localSongTables.get(x).getStorage_link());
                                                        Log.e("Matcheddddddd", "localLink" + localSongTables.get(x).getStorage_link());
                                                        break;
                                                    }
                                                }
                                            }
                                            MainActivity.listOfSongs.add(m);
                                        }
                                        // Runs after every item, so a queue of n items refreshes
                                        // the list adapter n times and only the last call sees the
                                        // full queue.
                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                                    }
                                    // Hands the finished queue to the streaming manager in
                                    // multi-track mode and saves it under the "songlist" key, all
                                    // before any playback choice is made.
                                    MainActivity.streamingManager.setPlayMultiple(true);
                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                    Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                    // Playback is started only when the first item is audio;
                                    // otherwise the queue is replaced but nothing is played and
                                    // the panel is left as it was.
                                    if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                        if (MainActivity.streamingManager.isPlaying()) {
                                            // Records the track the manager is playing right now
                                            // as MainActivity.currentSong.
                                            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                            // A case-insensitive URL match means the first track
                                            // is already playing, so the panel is only shown and
                                            // maximized and the track is not restarted.
                                            if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(MainActivity.listOfSongs.get(0).getMediaUrl())) {
                                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                MainActivity.draggablePanel.maximize();

                                            } else {
                                                // A different track is playing: stop it, reset
                                                // ConstantStore.flag, stop and clear the video view,
                                                // cancel the bottom panel's update task, switch to
                                                // the audio layout with the video hidden on black,
                                                // then play the first track and open the panel.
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
                                            // Nothing is playing, so the same reset and start run
                                            // without calling onStop first.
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
                                }

                            }

                        } else {
                            try {
                                // Parses the error body with Gson into ErrorResponse and shows its
                                // name and message on two lines; a read failure is only printed.
                                Gson gson = new Gson();
                                ErrorResponse msg = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), msg.getError().getName() + "\n" + msg.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AlbumRandomSong_Response> call, Throwable t) {
                    // Network failure: dismiss, then show the server error only while the fragment
                    // is attached, since getResources needs an attached fragment.
                    progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

    /**
     * Adds, rather than replaces, the fragment in main_frame, so the current fragment's view stays
     * underneath; the back stack entry has no name and a null fragment is ignored.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.main_frame, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Outer adapter with one row per AlbumDetails_AllData, each row hosting a horizontal
     * AlbumAdapter built from that row's own data.
     */
    public class AlbumItemAdpter extends RecyclerView.Adapter<AlbumViewHolder> {

        private List<AlbumDetails_AllData> arrayList;

        public AlbumItemAdpter(List<AlbumDetails_AllData> arrayList) {
            this.arrayList = arrayList;

        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_explore, null);
            return new AlbumViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int i) {

            // A new horizontal layout manager for each bind, since a LayoutManager can serve only
            // one RecyclerView at a time and rows are recycled.
            LinearLayoutManager mLayoutManager = new

                    LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            holder.rv_explore_item.setLayoutManager(mLayoutManager);
            // The row's title view is hidden on every bind.
            holder.txt_explore_item_name.setVisibility(View.GONE);
            // A new inner adapter for each bind; the albumAdapter field ends up holding the one
            // for the most recently bound row.
            albumAdapter = new AlbumAdapter(arrayList.get(i).getData());
            holder.rv_explore_item.setHasFixedSize(true);
            holder.rv_explore_item.setLayoutManager(mLayoutManager);
            holder.rv_explore_item.setAdapter(albumAdapter);

        }

        /**
         * Clears any animation left on a row as it leaves the screen, so a recycled view does not
         * carry it into its next position.
         */
        @Override
        public void onViewDetachedFromWindow(AlbumViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {

            return arrayList.size();
        }
    }

    /**
     * Holds a row's title and nested list; the row registers itself as click listener but its
     * handler is empty, so taps on the row itself have no effect and the cards inside handle their
     * own clicks.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_explore_item_name;
        RecyclerView rv_explore_item;

        public AlbumViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            txt_explore_item_name = (TextView) view.findViewById(R.id.txt_explore_item_name);
            rv_explore_item = (RecyclerView) view.findViewById(R.id.rv_explore_item);
        }


        @Override
        public void onClick(View view) {
        }

    }


    /**
     * Requests album details for the given id and, on success, fills the list, header images,
     * album count and play button. Without a connection it returns without a request or message.
     */
    public void albumDetaisApi(String artistID) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", artistID);
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callAlbumDetailsApi(artistID).enqueue(new Callback<AlbumDetails_Response>() {
                @Override
                public void onResponse(Call<AlbumDetails_Response> call, Response<AlbumDetails_Response> response) {
                    String response_code = String.valueOf(response.code());
                    if (response_code.equalsIgnoreCase("200")) {
                        progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            // Besides the HTTP code, the body's own status field must read "200";
                            // any other status leaves the screen as it is.
                            if (status.equalsIgnoreCase("200")) {
                                // The data layout is shown before the row check and hidden again
                                // below if the payload has no rows.
                                ll_data.setVisibility(View.VISIBLE);
                                ll_nodata.setVisibility(View.GONE);
                                albumDetailsAllDataList = response.body().getPayload().getAllData();
                                // Null or empty rows switch to the no-data layout and leave
                                // shuffle_url and the play button unset.
                                if (albumDetailsAllDataList != null && albumDetailsAllDataList.size() > 0) {
                                    shuffle_url = response.body().getPayload().getShuffleMedias();
                                    albumItemAdpter = new AlbumItemAdpter(albumDetailsAllDataList);
                                    // A fresh outer adapter replaces any earlier one on each
                                    // successful response.
                                    rv_albums.setAdapter(albumItemAdpter);
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCoverPhoto(), img_people_background);
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRoundPhoto(), img_people);
                                    // For a total of 5 the label reads "5 Albums".
                                    txt_num_of_albums.setText(response.body().getPayload().getTotalAlbums() + " Albums");
                                    // The listener keeps this response, so every tap rebuilds the
                                    // queue from the same play button list until a newer response
                                    // sets a new listener.
                                    txt_play.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only the first play button entry's link is checked.
                                            // A blank one, or none, shows the toast and leaves the current
                                            // queue as it was.
                                            if (response.body().getPayload().getPlayButtonObj().isEmpty() || response.body().getPayload().getPlayButtonObj().get(0).getStorageLink() == null || response.body().getPayload().getPlayButtonObj().get(0).getStorageLink().isEmpty()) {
                                                Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // From here the steps follow the shuffle path: clear
                                                // the shared queue, build one MediaMetaData per item
                                                // with a 1-based media id, and prefer a downloaded
                                                // link matched by media id.
                                                MainActivity.listOfSongs.clear();
                                                List<AlbumDetails_PlayButtonObj> music = response.body().getPayload().getPlayButtonObj();
                                                for (int i = 0; i < music.size(); i++) {
                                                    MediaMetaData m = new MediaMetaData();
                                                    if (music.get(i).getBlockType().equalsIgnoreCase("audio")) {

                                                        if (music.get(i).getCoverPhoto() != null && !music.get(i).getCoverPhoto().isEmpty()) {
                                                            m.setMediaArt(music.get(i).getCoverPhoto());
                                                        }
                                                        m.setMediaId(String.valueOf(i + 1));
                                                        m.setMediaUrl(music.get(i).getStorageLink());
                                                        m.setMediaTitle(music.get(i).getMediaName());
                                                        m.setMediaArtist(music.get(i).getArtistName());
                                                        m.setMediaAlbum("");
                                                        m.setAudioId(music.get(i).getMediaId());
                                                        m.setMediaComposer("");
                                                        m.setLikeCount(music.get(i).getLikeCount());
                                                        m.setPlayCount(music.get(i).getPlayCount());
                                                        m.setMediaDuration(String.valueOf(music.get(i).getMediaDuration()));
                                                        m.setBlockType(music.get(i).getBlockType());
                                                        ArrayList<String> myList = new ArrayList<>();
                                                        // The downloaded-song table is read again for every
                                                        // item; the first row whose media id matches
                                                        // replaces the streaming URL.
                                                        List<LocalSongTable> localSongTables = LocalSongTable.getSongList();
                                                        if (localSongTables != null && localSongTables.size() > 0) {
                                                            for (int x = 0; x < localSongTables.size(); x++) {
                                                                if (m.getAudioId().equals(localSongTables.get(x).getMedia_id())) {
                                                                    m.setMediaUrl(localSongTables.get(x).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + localSongTables.get(x).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        MainActivity.listOfSongs.add(m);
                                                    } else {
                                                        if (music.get(i).getCoverPhoto() != null && !music.get(i).getCoverPhoto().isEmpty()) {
                                                            m.setMediaArt(music.get(i).getCoverPhoto());
                                                        }
                                                        m.setMediaId(String.valueOf(i + 1));
                                                        m.setMediaUrl(music.get(i).getStorageLink());
                                                        m.setMediaTitle(music.get(i).getMediaName());
                                                        m.setMediaArtist(music.get(i).getArtistName());
                                                        m.setMediaAlbum("");
                                                        m.setAudioId(music.get(i).getMediaId());
                                                        m.setMediaComposer("");
                                                        m.setLikeCount(music.get(i).getLikeCount());
                                                        m.setPlayCount(music.get(i).getPlayCount());
                                                        m.setMediaDuration(String.valueOf(music.get(i).getMediaDuration()));
                                                        m.setBlockType(music.get(i).getBlockType());
                                                        ArrayList<String> myList = new ArrayList<>();
                                                        List<LocalSongTable> localSongTables = LocalSongTable.getSongList();
                                                        if (localSongTables != null && localSongTables.size() > 0) {
                                                            for (int x = 0; x < localSongTables.size(); x++) {
                                                                if (m.getAudioId().equals(localSongTables.get(x).getMedia_id())) {
                                                                    m.setMediaUrl(localSongTables.get(x).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + localSongTables.get(x).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        MainActivity.listOfSongs.add(m);
                                                    }
                                                    // Refreshes the list adapter after each added item,
                                                    // as the shuffle path does.
                                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                                                }
                                                // The queue goes to the streaming manager and is
                                                // saved under "songlist" before deciding whether to
                                                // play.
                                                MainActivity.streamingManager.setPlayMultiple(true);
                                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");
                                                // Only an audio first item starts playback; any
                                                // other type just replaces the queue.
                                                if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                                    if (MainActivity.streamingManager.isPlaying()) {
                                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                                        // Same URL as the playing track: the panel is
                                                        // revealed and maximized without restarting
                                                        // playback.
                                                        if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(MainActivity.listOfSongs.get(0).getMediaUrl())) {
                                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                            MainActivity.draggablePanel.maximize();

                                                        } else {
                                                            // Different track: stop the manager, reset the video
                                                            // and progress state, then play the first queued
                                                            // item and open the panel.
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
                                                        // No track playing: the same reset and start,
                                                        // without calling onStop.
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
                                            }
                                        }
                                    });
                                } else {
                                    ll_data.setVisibility(View.GONE);
                                    ll_nodata.setVisibility(View.VISIBLE);
                                }

                            }
                        }

                    } else {
                        try {
                            Gson gson = new Gson();
                            // Reads the error body into ErrorResponse and shows its name and
                            // message; an IOException while reading is only printed.
                            ErrorResponse msg = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), msg.getError().getName() + "\n" + msg.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AlbumDetails_Response> call, Throwable t) {
                    // Failure handling matches the shuffle request: dismiss, then show the server
                    // error while the fragment is attached.
                    progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }

    /**
     * Fetches the like or follow state of one item, then shows the given sheet and fills labels by
     * block type: audio, video and youtube get a like count and keyword, album gets keyword and
     * description, and playlist and artist get the follow keyword. The label fields must already
     * refer to that sheet's views.
     */
    public void LikeUnLikeStatusAPI(String memberId, String blockType, String media_id, BottomSheetDialog sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "blocktype " + blockType);
            Log.e("memberidddddd", "mediaid " + media_id);

            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberId, blockType, media_id).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    String response_code = String.valueOf(response.code());
                    if (response_code.equalsIgnoreCase("200")) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                // Progress is dismissed and the sheet shown only after both the
                                // HTTP code and the body status read "200".
                                progressBar.getDialog().dismiss();
                                sheetDialog.show();
                                if (blockType.equalsIgnoreCase("audio") || blockType.equalsIgnoreCase("video") || blockType.equalsIgnoreCase("youtube")) {
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    // A like count of 12 shows as "12 Likes".
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    if (!response.body().getPayload().getDescription().isEmpty()) {

                                    }
                                }
                                if (blockType.equalsIgnoreCase("album")) {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }
                                if (blockType.equalsIgnoreCase("playlist")) {
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }
                                if (blockType.equalsIgnoreCase("artist")) {
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }

                            }
                        }


                    } else {
                        try {
                            progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse msg = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), msg.getError().getName() + "\n" + msg.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }

    /**
     * Sends the new like value for one item and, once the HTTP code and body status both read
     * "200", closes the given sheet. With remarks "more" in any case it first sets txt_like to the
     * returned button keyword.
     */
    public void LikeUnLikeAPI(String memberId, String type, String id, String favVal, BottomSheetDialog sheetDialogs, String remarks) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + id);
            Log.e("memberidddddd", "Status " + favVal);
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberId, type, id, favVal).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    String response_code = String.valueOf(response.code());
                    if (response_code.equalsIgnoreCase("200")) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                progressBar.getDialog().dismiss();

                                if (remarks.equalsIgnoreCase("more")) {
                                    txt_like.setText(response.body().getPayload().getButton_keyword());
                                    sheetDialogs.dismiss();
                                } else {
                                    sheetDialogs.dismiss();
                                }


                            }
                        }


                    } else {
                        try {
                            progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse msg = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), msg.getError().getName() + "\n" + msg.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }
}
