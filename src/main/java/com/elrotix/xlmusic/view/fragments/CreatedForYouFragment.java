/*
 * Loads a server-built list of media rows for the signed-in member and a block type, then lets the
 * user play, shuffle, download or add the whole list to a playlist. onCreateView binds views and
 * calls createdForYouListApi, whose success callback fills createForYouDataList, installs
 * CreateYouAdapter and attaches the Download, Play and Shuffle handlers, so those buttons do
 * nothing before a successful load. Play, Shuffle and row taps rebuild the shared
 * MainActivity.listOfSongs queue, swapping in local links from LocalSongTable, and drive the
 * shared player fragments. Save builds strMediaId, which the playlist sheet's add and create
 * requests send.
 */
package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.createforyouresponse.CreateForYouresponse;
import com.elrotix.xlmusic.response.createforyouresponse.CreateForYouresponse_Data;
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
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import dm.audiostreamer.MediaMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds view references and list state shared by the network callbacks, the two inner adapters and
 * the click handlers. Later clicks read values that earlier callbacks stored in these fields
 * instead of receiving them as parameters, so the order in which responses and taps happen decides
 * what each request sends.
 */
public class CreatedForYouFragment extends Fragment {
    public static final String TAG = CreatedForYouFragment.class.getSimpleName();
    /**
     * Argument key for the image URL that onCreateView loads into both header images before the
     * server photos replace them.
     */
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    /**
     * Argument key for the shared-element transition name given to imgPeople on API 21 and above.
     */
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_PLAYLIST_ID = "playlist_id";
    private static final String BLOCK_TYPE = "block_type";
    View view;
    private EditText edtSearch;
    private ImageView imgCancel;
    private RecyclerView rvSearch;
    private CardView cvEdittext, cvSearchResult;
    private RelativeLayout rlSearch, rlSearchResult;
    private TextView toolbar_title;
    private ImageView imgSearch;
    private ImageView imgMore;
    private NestedScrollView scrollview;
    TextView txt_follow_and_unfollow,txt_like,txt_add_to_playlist,txt_like_count,txt_mike,txt_desc;
    ImageView img_profile;
    /**
     * strMediaId is the comma-joined media id string built by the Save handler and sent by both
     * playlist requests; blocktype comes from the arguments and is the second parameter of the
     * list request.
     */
    String strprofilepic,strMediaId,blocktype;
    LinearLayout ll_playnext;
    LinearLayout ll_like;
    LinearLayout ll_follow_unfollow;
    private LinearLayout ll_top;
    private TextView txt_play;
    private TextView txt_shuffle;
    /**
     * Replaced by a new instance on every successful list response; its constructor also repoints
     * ShuffelArraylist.
     */
    CreateYouAdapter createYouAdapter;
    /**
     * Replaced by a new instance on every successful getPlayList response and set on the current
     * sheet's rvPlaylist.
     */
    PlaylistAdapter playlistAdapter;
    /**
     * The create-playlist dialog is kept in a field so the create request's success callback can
     * dismiss it after the request returns.
     */
    public Dialog dialog;
    TextView txt_toolbar_title;
    String mMemberId,mPlayListName;
    private LinearLayout llTop;
    private ImageView imgBackLike;
    private ImageView imgPeopleBackground;
    private CircularImageView imgPeople;
    private TextView txtAlbumName;
    private TextView txtDownload;
    private TextView txtSave;
    private RecyclerView rvCreateDetails;
    private Toolbar toolbar;
    private ImageView imgBackSearch;
    private TextView txtToolbarTitle;
    TextView txt_playlist_name;
    private TextView txtPlay;
    private TextView txtShuffle;
    /**
     * Owned by this fragment and used by the list and like requests; the playlist requests use
     * LoginActivity.progressBar instead. Each getDialog().dismiss() here follows a show() on the
     * same instance.
     */
    public CustomProgressBar progressBar=new CustomProgressBar();
    /**
     * Never filled directly: the CreateYouAdapter constructor points it at the list it is given,
     * so after a load it is the same object as createForYouDataList. Shuffle reads only its size,
     * to bound the random index and to decide whether anything can be played.
     */
    List<CreateForYouresponse_Data> ShuffelArraylist=new ArrayList<>();
    /**
     * Rows of the first data block of the latest successful response. It is cleared and refilled
     * in place, so the adapter, ShuffelArraylist and the Save and Download handlers all keep
     * seeing one list object across reloads.
     */
    List<CreateForYouresponse_Data> createForYouDataList=new ArrayList<>();
    /**
     * Refilled from the loaded rows by Save, which then reads it.
     */
    ArrayList<String> songMediaList=new ArrayList<>();
    /**
     * The member's playlists from getPlayList; cleared and refilled in place and handed to
     * PlaylistAdapter, which keeps the same reference.
     */
    List<Payload> alPlayList=new ArrayList<>();
    /**
     * Set only by a tap on a playlist row the member owns, just before addSongList sends it;
     * starts empty.
     */
    public String mPlaylistId="";
    //playlist
    private TextView tvLblChoosePlaylist;
    private LinearLayout llAddNewPlaylist;
    private ImageView ivAddNewPlaylist;
    private TextView tvAddNewPlaylist;
    private RecyclerView rvPlaylist;
    /**
     * The bottom sheet built by ChoosePlaylistSource; kept so addSongList can dismiss it once
     * songs are added.
     */
    public  BottomSheetDialog dialogplaylistsource;

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why
     * newInstance passes every value through the argument bundle instead of constructor
     * parameters.
     */
    public CreatedForYouFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the four strings under their keys so they survive re-creation; onCreateView reads them
     * back with the same keys, and any of them may be null.
     */
    public static CreatedForYouFragment newInstance(String animalItem, String transitionName,
                                                    String playlistId,    String blockType) {
        CreatedForYouFragment fragment = new CreatedForYouFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ANIMAL_ITEM, animalItem);
        bundle.putString(EXTRA_TRANSITION_NAME, transitionName);
        bundle.putString(BLOCK_TYPE, blockType);
        bundle.putString(EXTRA_PLAYLIST_ID, playlistId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters here: initView must run first because every later step dereferences the bound
     * view fields, and blocktype must be read before createdForYouListApi uses it. Save, back and
     * scroll listeners are attached now; Play, Shuffle and Download are attached only inside the
     * list response.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_created_for_you, container, false);
        initView();

        // getArguments() is dereferenced without a check, so the fragment expects to be created
        // through newInstance.
        String imageUrl = getArguments().getString(EXTRA_ANIMAL_ITEM);
        String transitionId = getArguments().getString(EXTRA_TRANSITION_NAME);
        getArguments().getString(EXTRA_PLAYLIST_ID);
         blocktype = getArguments().getString(BLOCK_TYPE);
        Log.e("BlockType",blocktype);


        // Both header images and the transition name are set only on API 21 and above; on older
        // versions the header stays empty until the list response loads its photos.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Matching the caller's transition name lets a shared-element transition land on this
            // circular image.
            imgPeople.setTransitionName(transitionId);
            GlobalMethods.loadImage(getActivity(), imageUrl, imgPeople);
            GlobalMethods.loadImage(getActivity(), imageUrl, imgPeopleBackground);
        }


        // A RecyclerView needs a layout manager before it can lay out rows; setHasFixedSize tells
        // it that changes in items do not change the view's own size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setHasFixedSize(true);
        rvSearch.setItemAnimator(new DefaultItemAnimator());

        // The member id comes from shared preferences under "member_id" and is the first parameter
        // of the list request.
        createdForYouListApi(Utility.getStringSharedPreferences(getActivity(),"member_id"));


        // Save turns the loaded rows into one comma list without spaces, stores it in strMediaId
        // and opens the playlist sheet; both playlist requests later send that string.
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Cleared first because the adapter's bind also appends to this list; without the
               // clear the string would repeat ids from earlier binds and taps.
               songMediaList.clear();
               for (CreateForYouresponse_Data data : createForYouDataList) {
                   songMediaList.add(data.getMediaId());
               }
               // Worked example: ids a1 and b2 give "[a1, b2]", the brackets are cut to "a1, b2",
               // the split gives "a1" and " b2", their list prints as "[a1,  b2]", and cutting
               // brackets and removing all whitespace leaves "a1,b2". With no rows, "[]" ends as
               // an empty string. Any whitespace inside an id is removed as well.
               String list= songMediaList.toString();
                String removefirstbrecket = list.substring(1, list.length() - 1);
                List<String> items = Arrays.asList(removefirstbrecket.split("[,]"));
                Log.e("SDfasfafaasfsaf",""+String.valueOf(items));
                String removebrecket=String.valueOf(items);
                String removeSpaceInsideString = removebrecket.substring(1, removebrecket.length() - 1).replaceAll("\\s+", "");
                strMediaId=removeSpaceInsideString;
                Log.e("SDfasfafaasfsaf","Removebracket==>"+strMediaId);
                // strMediaId must be set before the sheet opens, since a playlist tap or a new
                // playlist sends it straight away.
                ChoosePlaylistSource();
            }
        });
        // The back arrow routes through MainActivity's own back handling, reached through the
        // static MainActivityContext accessor.
        imgBackLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivityContext.getMainActivity().onBackPressed();

            }
        });

        // Fades the toolbar background and title in as the header scrolls away: alpha is scrollY
        // divided by llTop's height. With a 400 px header and 100 px scrolled, alpha is 0.25 and
        // the alpha byte 63; at 400 px or more it clamps to 255. With a height of 0, a positive
        // scroll gives Infinity, which clamps to 255, and 0 over 0 gives NaN, which casts to 0.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The listener stays on the view tree and can fire while the fragment is detached;
                // getResources() on a detached fragment throws, so the activity is checked first.
                if (getActivity() != null) {
                    float alpha = (float) scrollview.getScrollY() / (float) llTop.getHeight();
                    toolbar.setBackgroundColor(getColorWithAlpha(alpha, getResources().getColor(R.color.color_continue_back)));
                    txtToolbarTitle.setTextColor(getColorWithAlpha(alpha, getActivity().getResources().getColor(R.color.white)));
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * When offline this returns without a request, progress bar or message. Otherwise it shows the
     * progress bar and enqueues the list request; a 200 with body status "200" fills the header
     * and list and attaches handlers, a non-200 HTTP code shows the parsed error, and a failure
     * shows the server error string.
     */
    private void createdForYouListApi(String membrid) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd","memberid=>"+membrid);
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callCreateForYouListApi(membrid,blocktype)
                    .enqueue(new Callback<CreateForYouresponse>() {
                        @Override
                        public void onResponse(Call<CreateForYouresponse> call, Response<CreateForYouresponse> response) {
                            // Dismissed first so the progress bar goes away whichever branch
                            // follows, including a 200 whose status is not "200", which then
                            // leaves the screen unchanged without a message.
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null ) {
                                    String strStatus = response.body().getStatus();
                                    // The body's status is a string separate from the HTTP code;
                                    // both must be 200 before anything on screen changes.
                                    if (strStatus.equalsIgnoreCase("200")) {
                                        progressBar.getDialog().dismiss();
                                        Log.e("CreateResponse", strStatus);
                                        // The same title goes to the header and the toolbar; the
                                        // toolbar copy starts transparent and shows only as the
                                        // scroll listener raises its alpha.
                                        txtAlbumName.setText(response.body().getPayload().getTitle());
                                        txtToolbarTitle.setText(response.body().getPayload().getTitle());
                                        strprofilepic=response.body().getPayload().getRoundPhoto();
                                        // These loads replace the header images that onCreateView
                                        // loaded from the argument URL.
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRoundPhoto(), imgPeople);
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCoverPhoto(), imgPeopleBackground);

                                        // only the first data block is shown
                                        if (response.body().getPayload().getAllData().size()>0)
                                        {
                                            // Refilled in place rather than reassigned so existing
                                            // references stay valid; if allData is empty, the old
                                            // rows and old handlers remain.
                                            createForYouDataList.clear();
                                            createForYouDataList.addAll(response.body().getPayload().getAllData().get(0).getData());
                                            // Each success builds a new adapter, and its
                                            // constructor points ShuffelArraylist at
                                            // createForYouDataList.
                                            createYouAdapter=new CreateYouAdapter(createForYouDataList);
                                            rvCreateDetails.setLayoutManager(new LinearLayoutManager(getContext()));
                                            rvCreateDetails.setHasFixedSize(true);
                                            rvCreateDetails.setAdapter(createYouAdapter);
                                            Log.e("CreateResponse", "CreateResponseDataArrayList "+createForYouDataList.size());
                                            // Attached inside the response so it reads the loaded
                                            // list; before the first successful load a tap on
                                            // Download does nothing.
                                            txtDownload.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Only a plan value equal to "paid", ignoring case,
                                                    // downloads; any other value skips the player to its
                                                    // next item and opens the plan screen.
                                                    String plantype=Utility.getStringSharedPreferences(MainActivity.context,"plantype");
                                                    if (plantype.equalsIgnoreCase("paid")){
                                                        // From API 23 storage permissions are granted at run
                                                        // time; if either is missing this tap only requests
                                                        // them and downloads nothing, so the loop runs only
                                                        // on a tap when both are granted.
                                                        if (Build.VERSION.SDK_INT >= 23) {
                                                            String[] PERMISSIONS = {
                                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                            };
                                                            if (GlobalMethods.isPermissionNotGranted(getContext(), PERMISSIONS)) {
                                                                requestPermissions(PERMISSIONS, 123);//Any number
                                                            } else {
                                                                // For each row, the file goes to the app's files
                                                                // directory named after the media id, so id m7
                                                                // becomes filesDir/m7.mp3. Rows whose id
                                                                // LocalSongTable already holds are skipped with a
                                                                // toast each, so three already stored rows queue
                                                                // three toasts; the others start a
                                                                // DownloadFileFromURLSong task with the row's fields
                                                                // as string arguments.
                                                                for (int i = 0; i < createForYouDataList.size(); i++) {
                                                                    String localLink = getActivity().getFilesDir() + "/" + createForYouDataList.get(i).getMediaId() + ".mp3";

                                                                    //to be check if all ready in local_song table
                                                                    if (!LocalSongTable.allReadyExistsSong(createForYouDataList.get(i).getMediaId())) {
                                                                        //download song
                                                                        new GlobalMethods.DownloadFileFromURLSong(MainActivity.context).execute(/*file url of server fil*/createForYouDataList.get(i).getStorageLink(),/*file media type*/"mp3",
                                                                                /*media id*/createForYouDataList.get(i).getMediaId(),/*coverphoto*/createForYouDataList.get(i).getCoverPhoto(),
                                                                                /*artistphoto*/createForYouDataList.get(i).getArtistProfilePhoto(),/*media type*/createForYouDataList.get(i).getMediaType(),
                                                                                /*block type*/createForYouDataList.get(i).getBlockType(),/*like count*/String.valueOf(createForYouDataList.get(i).getLikeCount()),
                                                                                /*media name*/createForYouDataList.get(i).getMediaName(),/*thumbnil url*/createForYouDataList.get(i).getThumbnailUrl(),
                                                                                /*artist name*/createForYouDataList.get(i).getArtistName(),/*local link*/localLink,/*media duration*/String.valueOf(createForYouDataList.get(i).getMediaDuration()),/*local string*/"song");

                                                                        Log.e("Sdfsdfsdf",""+createForYouDataList.size());
                                                                    } else {
                                                                        Toast.makeText(MainActivity.context, "Alredy Downloded", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }

                                                            }
                                                        } else {
                                                            // Below API 23 the storage permissions are granted
                                                            // at install, so the same download loop runs without
                                                            // a check.
                                                            for (int i = 0; i < createForYouDataList.size(); i++) {
                                                                String localLink = getActivity().getFilesDir() + "/" + createForYouDataList.get(i).getMediaId() + ".mp3";

                                                                if (!LocalSongTable.allReadyExistsSong(createForYouDataList.get(i).getMediaId())) {
                                                                    //download song
                                                                    new GlobalMethods.DownloadFileFromURLSong(MainActivity.context).execute(/*file url of server fil*/createForYouDataList.get(i).getStorageLink(),/*file media type*/"mp3",
                                                                            /*media id*/createForYouDataList.get(i).getMediaId(),/*coverphoto*/createForYouDataList.get(i).getCoverPhoto(),
                                                                            /*artistphoto*/createForYouDataList.get(i).getArtistProfilePhoto(),/*media type*/createForYouDataList.get(i).getMediaType(),
                                                                            /*block type*/createForYouDataList.get(i).getBlockType(),/*like count*/String.valueOf(createForYouDataList.get(i).getLikeCount()),
                                                                            /*media name*/createForYouDataList.get(i).getMediaName(),/*thumbnil url*/createForYouDataList.get(i).getThumbnailUrl(),
                                                                            /*artist name*/createForYouDataList.get(i).getArtistName(),/*local link*/localLink,/*media duration*/String.valueOf(createForYouDataList.get(i).getMediaDuration()),/*local string*/"song");

                                                                    Log.e("Sdfsdfsdf",""+createForYouDataList.size());
                                                                }else {
                                                                    Toast.makeText(MainActivity.context, "Alredy Downloded", Toast.LENGTH_SHORT).show();

                                                                }
                                                            }

                                                        }
                                                    }else {

                                                        // Uses the static MainActivity context and streaming
                                                        // manager, so this runs whether or not the fragment
                                                        // still has its activity.
                                                        MainActivity.streamingManager.onSkipToNext();
                                                        Intent planIntent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                                        MainActivity.context.startActivity(planIntent);
                                                    }

                                                }
                                            });

                                            // Play needs a non-null, non-empty storage link on the
                                            // response's play button object; otherwise it shows a
                                            // toast. It builds the queue from the first data block
                                            // of the response captured by this callback, not from
                                            // createForYouDataList, though both hold the same rows
                                            // after the load.
                                            txt_play.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if ((!(response.body().getPayload().getPlayButtonObj().getStorageLink() == null))
                                                            && !response.body().getPayload().getPlayButtonObj().getStorageLink().isEmpty()) {
                                                        // listOfSongs is the static queue shared with
                                                        // MainActivity and the player; it is replaced
                                                        // wholesale, not merged.
                                                        MainActivity.listOfSongs.clear();
                                                        final List<CreateForYouresponse_Data> songs = response.body().getPayload().getAllData().get(0).getData();
                                                        for (int i = 0; i < songs.size(); i++) {
                                                            //here put data from response of server

                                                            final MediaMetaData mediaMetaData = new MediaMetaData();

                                                            // The audio and non-audio branches set the same
                                                            // fields; the block type matters only when choosing
                                                            // how to start playback below.
                                                            if (songs.get(i).getBlockType().equalsIgnoreCase("audio")) {
                                                                if (songs.get(i).getCoverPhoto() != null && !songs.get(i).getCoverPhoto().isEmpty()) {
                                                                    mediaMetaData.setMediaArt(songs.get(i).getCoverPhoto());
                                                                }

                                                                // The queue's media id is the 1-based row position,
                                                                // so the third row gets "3"; the server id goes into
                                                                // audioId, which is what the local-link match
                                                                // compares.
                                                                mediaMetaData.setMediaId("" + (i + 1));
                                                                mediaMetaData.setMediaUrl(songs.get(i).getStorageLink());
                                                                mediaMetaData.setMediaTitle(songs.get(i).getMediaName());
                                                                mediaMetaData.setMediaArtist(songs.get(i).getArtistName());
                                                                // Album and composer have no source in the response
                                                                // and are set to empty strings.
                                                                mediaMetaData.setMediaAlbum("");
                                                                mediaMetaData.setAudioId(songs.get(i).getMediaId());
                                                                mediaMetaData.setMediaComposer("");
                                                                mediaMetaData.setLikeCount(songs.get(i).getLikeCount());
                                                                mediaMetaData.setPlayCount(songs.get(i).getPlayCount());

                                                                mediaMetaData.setMediaDuration("" + songs.get(i).getMediaDuration());

                                                                mediaMetaData.setBlockType(songs.get(i).getBlockType());

                                                                List<LocalSongTable> playLists = new ArrayList<>();
                                                                // LocalSongTable.getSongList() is queried once per
                                                                // row, so n rows run n queries; a null or empty
                                                                // result keeps the server URL.
                                                                playLists = LocalSongTable.getSongList();

                                                                if (playLists!=null && playLists.size()>0){
                                                                    for (int j = 0; j < playLists.size(); j++) {
                                                                        // The first stored media id equal to this audio id
                                                                        // wins and swaps the server URL for the stored local
                                                                        // link.
                                                                        if (mediaMetaData.getAudioId().equals(playLists.get(j).getMedia_id())){
                                                                            mediaMetaData.setMediaUrl(playLists.get(j).getStorage_link());
                                                                            Log.e("Matcheddddddd","localLink"+playLists.get(j).getStorage_link());
                                                                            break;
                                                                        }
                                                                    }

                                                                }

                                                                // One entry is appended per row in row order, so
                                                                // index i of listOfSongs matches row i.
                                                                MainActivity.listOfSongs.add(mediaMetaData);

                                                                //song list done


                                                            } else {

                                                                //here put data from response of server

                                                                if (songs.get(i).getCoverPhoto() != null && !songs.get(i).getCoverPhoto().isEmpty()) {
                                                                    mediaMetaData.setMediaArt(songs.get(i).getCoverPhoto());
                                                                }

                                                                mediaMetaData.setMediaId("" + (i + 1));
                                                                mediaMetaData.setMediaUrl(songs.get(i).getStorageLink());
                                                                mediaMetaData.setMediaTitle(songs.get(i).getMediaName());
                                                                mediaMetaData.setMediaArtist(songs.get(i).getArtistName());
                                                                mediaMetaData.setMediaAlbum("");
                                                                mediaMetaData.setAudioId(songs.get(i).getMediaId());
                                                                mediaMetaData.setMediaComposer("");
                                                                mediaMetaData.setLikeCount(songs.get(i).getLikeCount());
                                                                mediaMetaData.setPlayCount(songs.get(i).getPlayCount());

                                                                mediaMetaData.setMediaDuration("" + songs.get(i).getMediaDuration());


                                                                //here put data from response of server
                                                                mediaMetaData.setBlockType(songs.get(i).getBlockType());
                                                                List<LocalSongTable> playLists = new ArrayList<>();
                                                                playLists = LocalSongTable.getSongList();

                                                                if (playLists!=null && playLists.size()>0){
                                                                    for (int j = 0; j < playLists.size(); j++) {
                                                                        if (mediaMetaData.getAudioId().equals(playLists.get(j).getMedia_id())){
                                                                            mediaMetaData.setMediaUrl(playLists.get(j).getStorage_link());
                                                                            Log.e("Matcheddddddd","localLink"+playLists.get(j).getStorage_link());
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                                MainActivity.listOfSongs.add(mediaMetaData);

                                                                //song list done
                                                            }
                                                            // The music adapter is refreshed inside the loop,
                                                            // once for each row added.
                                                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                                                        }

                                                        // The streaming manager gets the whole queue for
                                                        // multi-item playback, and saveArrayList stores it
                                                        // under "songlist", the key Shuffle reads back.
                                                        MainActivity.streamingManager.setPlayMultiple(true);
                                                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                        Utility.saveArrayList(getActivity(),MainActivity.listOfSongs,"songlist");
                                                        // Playback starts only when the first entry is
                                                        // audio; a first video row builds and saves the
                                                        // queue but starts nothing.
                                                        if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {

                                                            // If the playing item's URL equals the first entry's
                                                            // URL, ignoring case, the panel is just shown and
                                                            // maximized; otherwise the current audio is stopped
                                                            // and the first entry is played.
                                                            if (MainActivity.streamingManager.isPlaying()) {
                                                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                                if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(MainActivity.listOfSongs.get(0).getMediaUrl())) {

                                                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                                    MainActivity.draggablePanel.maximize();

                                                                } else {
                                                                    MainActivity.streamingManager.onStop();
                                                                    // flag is set to 0 for audio and to 1 for video
                                                                    // taps, before the player fragments are touched.
                                                                    ConstantStore.flag = 0;
                                                                    // The top fragment is switched to audio mode before
                                                                    // playSong: the video is stopped and its URI
                                                                    // cleared, progress updates are removed from the
                                                                    // handler, the audio layout is shown and the video
                                                                    // view hidden.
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
                                                                // Nothing is playing, so the same reset runs without
                                                                // onStop.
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
                                                    }else {
                                                        // Reached when the play button object has no storage
                                                        // link; the queue is left as it was.
                                                        Toast.makeText(getActivity(),"No song available",Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });

                                            // Shuffle runs in two parts: if the play link is
                                            // present it rebuilds and saves the queue as Play
                                            // does; then, if rows are loaded, it reads the saved
                                            // "songlist" back, shuffles it into listOfSongs and
                                            // plays a random index. When the link is missing,
                                            // "songlist" holds whatever the last Play, Shuffle or
                                            // row tap saved.
                                            txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if ((!(response.body().getPayload().getPlayButtonObj().getStorageLink() == null))
                                                            && !response.body().getPayload().getPlayButtonObj().getStorageLink().isEmpty()) {
                                                        // The same queue build as Play: one entry per row,
                                                        // with a local link replacing the server URL when
                                                        // LocalSongTable has the id.
                                                        MainActivity.listOfSongs.clear();
                                                        final List<CreateForYouresponse_Data> songs = response.body().getPayload().getAllData().get(0).getData();
                                                        for (int i = 0; i < songs.size(); i++) {
                                                            final MediaMetaData mediaMetaData = new MediaMetaData();

                                                            if (songs.get(i).getBlockType().equalsIgnoreCase("audio")) {
                                                                if (songs.get(i).getCoverPhoto() != null && !songs.get(i).getCoverPhoto().isEmpty()) {
                                                                    mediaMetaData.setMediaArt(songs.get(i).getCoverPhoto());
                                                                }

                                                                mediaMetaData.setMediaId("" + (i + 1));
                                                                mediaMetaData.setMediaUrl(songs.get(i).getStorageLink());
                                                                mediaMetaData.setMediaTitle(songs.get(i).getMediaName());
                                                                mediaMetaData.setMediaArtist(songs.get(i).getArtistName());
                                                                mediaMetaData.setMediaAlbum("");
                                                                mediaMetaData.setAudioId(songs.get(i).getMediaId());
                                                                mediaMetaData.setMediaComposer("");
                                                                mediaMetaData.setLikeCount(songs.get(i).getLikeCount());
                                                                mediaMetaData.setPlayCount(songs.get(i).getPlayCount());

                                                                mediaMetaData.setMediaDuration("" + songs.get(i).getMediaDuration());


                                                                mediaMetaData.setBlockType(songs.get(i).getBlockType());
                                                                List<LocalSongTable> playLists = new ArrayList<>();
                                                                playLists = LocalSongTable.getSongList();

                                                                if (playLists!=null && playLists.size()>0){
                                                                    for (int j = 0; j < playLists.size(); j++) {
                                                                        if (mediaMetaData.getAudioId().equals(playLists.get(j).getMedia_id())){
                                                                            mediaMetaData.setMediaUrl(playLists.get(j).getStorage_link());
                                                                            Log.e("Matcheddddddd","localLink"+playLists.get(j).getStorage_link());
                                                                            break;
                                                                        }
                                                                    }

                                                                }
                                                                MainActivity.listOfSongs.add(mediaMetaData);

                                                                //song list done


                                                            } else {

                                                                if (songs.get(i).getCoverPhoto() != null && !songs.get(i).getCoverPhoto().isEmpty()) {
                                                                    mediaMetaData.setMediaArt(songs.get(i).getCoverPhoto());
                                                                }

                                                                mediaMetaData.setMediaId("" + (i + 1));
                                                                mediaMetaData.setMediaUrl(songs.get(i).getStorageLink());
                                                                mediaMetaData.setMediaTitle(songs.get(i).getMediaName());
                                                                mediaMetaData.setMediaArtist(songs.get(i).getArtistName());
                                                                mediaMetaData.setMediaAlbum("");
                                                                mediaMetaData.setAudioId(songs.get(i).getMediaId());
                                                                mediaMetaData.setMediaComposer("");
                                                                mediaMetaData.setLikeCount(songs.get(i).getLikeCount());
                                                                mediaMetaData.setPlayCount(songs.get(i).getPlayCount());

                                                                mediaMetaData.setMediaDuration("" + songs.get(i).getMediaDuration());


                                                                //here put data from response of server
                                                                mediaMetaData.setBlockType(songs.get(i).getBlockType());

                                                                List<LocalSongTable> playLists = new ArrayList<>();
                                                                playLists = LocalSongTable.getSongList();

                                                                if (playLists!=null && playLists.size()>0){
                                                                    for (int j = 0; j < playLists.size(); j++) {
                                                                        if (mediaMetaData.getAudioId().equals(playLists.get(j).getMedia_id())){
                                                                            mediaMetaData.setMediaUrl(playLists.get(j).getStorage_link());
                                                                            Log.e("Matcheddddddd","localLink"+playLists.get(j).getStorage_link());
                                                                            break;
                                                                        }
                                                                    }

                                                                }

                                                                MainActivity.listOfSongs.add(mediaMetaData);

                                                                //song list done
                                                            }
                                                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                                                        }
                                                        // The unshuffled queue is handed to the streaming
                                                        // manager and saved before the shuffle step reads it
                                                        // back.
                                                        MainActivity.streamingManager.setPlayMultiple(true);
                                                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                        Utility.saveArrayList(getActivity(),MainActivity.listOfSongs,"songlist");
                                                    }
                                                    //=======================suffle===================

                                                    if (ShuffelArraylist.size() > 0)
                                                    {
                                                        // listOfSongs is reassigned to the shuffled list
                                                        // read from preferences; setMediaList was last
                                                        // called with the queue built before this step.
                                                        List<MediaMetaData> songList = Utility.getArrayList(getActivity(),"songlist");
                                                        Collections.shuffle(songList);
                                                        MainActivity.listOfSongs=songList;
                                                        Log.e("SizeOfSong",""+MainActivity.listOfSongs.size());


                                                        // high - low + 1 is the row count, so the index is
                                                        // uniform over 0 to size - 1; with 4 rows it is one
                                                        // of 0, 1, 2 or 3.
                                                        Random r = new Random();
                                                        int low = 0;
                                                        int high = ShuffelArraylist.size()-1;
                                                        int result = r.nextInt(high-low+1)+low;
                                                        Log.e("RandomeNumber","===> "+result);


                                                        // Unlike Play, Shuffle makes the bottom sheet player
                                                        // visible instead of maximizing the draggable panel;
                                                        // a matching playing URL leaves playback as it is.
                                                        if (MainActivity.streamingManager.isPlaying()) {
                                                            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                            // result picks from the shuffled listOfSongs both
                                                            // for this comparison and for the song that is
                                                            // played below.
                                                            if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(MainActivity.listOfSongs.get(result).getMediaUrl())) {
                                                                if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                                    MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                                }

                                                            } else {
                                                                // Another item is playing, so it is stopped and the
                                                                // top fragment reset to audio mode before the random
                                                                // entry plays.
                                                                MainActivity.streamingManager.onStop();
                                                                ConstantStore.flag = 0;
                                                                DraggableTopFragment.video_view.stopPlayback();
                                                                DraggableTopFragment.video_view.setVideoURI(null);
                                                                DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                                DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                                DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                                DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                                DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(result));
                                                                if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                                    MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                                }

                                                            }
                                                        }

                                                        else {
                                                            // Nothing is playing, so the same reset runs without
                                                            // onStop.
                                                            ConstantStore.flag = 0;
                                                            DraggableTopFragment.video_view.stopPlayback();
                                                            DraggableTopFragment.video_view.setVideoURI(null);
                                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(result));
                                                            if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                                MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    } else {
                                                        // Reached when no rows have loaded, even if the
                                                        // queue was rebuilt above.
                                                        Toast.makeText(getActivity(), "No Song Available", Toast.LENGTH_SHORT).show();

                                                    }
                                                }
                                            });

                                        }




                                    }
                                }
                            } else {
                                // A non-200 HTTP code is parsed from the error body into
                                // ErrorResponse and shown as its name and message on two lines; an
                                // IOException while reading the body is only printed.
                                try {
                                    ErrorResponse error = new Gson().fromJson(
                                            response.errorBody().string(),
                                            ErrorResponse.class);
                                    progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n"
                                            + error.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Called for transport or conversion failures; the progress bar is
                        // dismissed and the generic server error string is shown.
                        @Override
                        public void onFailure(Call<CreateForYouresponse> call, Throwable t) {
                            Log.e("Throwableeeeeeeee","" + t.getMessage());
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Binds every view field from the inflated layout by id; txt_play and txtPlay refer to the
     * same view, as do txt_shuffle and txtShuffle, and the handlers attach to txt_play and
     * txt_shuffle.
     */
    private void initView() {
        txt_play = (TextView) view.findViewById(R.id.txt_play);
        txt_shuffle = (TextView) view.findViewById(R.id.txt_shuffle);

        rlSearch = (RelativeLayout) view.findViewById(R.id.rl_search);
        cvSearchResult = (CardView) view.findViewById(R.id.cv_search_result);
        rlSearchResult = (RelativeLayout) view.findViewById(R.id.rl_search_result);
        imgBackSearch = (ImageView) view.findViewById(R.id.img_back_search);
        cvEdittext = (CardView) view.findViewById(R.id.cv_edittext);
        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        imgCancel = (ImageView) view.findViewById(R.id.img_cancel);
        rvSearch = (RecyclerView) view.findViewById(R.id.rv_search);
        scrollview = (NestedScrollView) view.findViewById(R.id.scrollview);
        llTop = (LinearLayout) view.findViewById(R.id.ll_top);
        imgPeopleBackground = (ImageView) view.findViewById(R.id.img_people_background);
        imgPeople = (CircularImageView) view.findViewById(R.id.img_people);
        txtPlay = (TextView) view.findViewById(R.id.txt_play);
        txtAlbumName = (TextView) view.findViewById(R.id.txt_album_name);
        txtDownload = (TextView) view.findViewById(R.id.txt_download);
        txtShuffle = (TextView) view.findViewById(R.id.txt_shuffle);
        txtSave = (TextView) view.findViewById(R.id.txt_save);
        rvCreateDetails = (RecyclerView) view.findViewById(R.id.rv_create_details);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        imgBackLike = (ImageView) view.findViewById(R.id.img_back_like);
        txtToolbarTitle = (TextView) view.findViewById(R.id.txt_toolbar_title);
        imgSearch = (ImageView) view.findViewById(R.id.img_search);
        imgMore = (ImageView) view.findViewById(R.id.img_more);
    }

    /**
     * Replaces the alpha byte of baseColor with alpha scaled to 0-255 and clamped. For alpha 0.5
     * and base 0xFF123456, (int) 127.5 is 127, so the result is 0x7F123456; 1.5 clamps to 0xFF and
     * negative values to 0x00. Adding works like OR because the RGB part has its top byte cleared.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }
    /**
     * An inner class so it can reach the fragment's getActivity(), songMediaList and
     * ShuffelArraylist; it shows the rows and turns taps into playback through MainActivity's
     * static player objects.
     */
    public class CreateYouAdapter extends RecyclerView.Adapter<CreateYouAdapter.CreateYouViewHolder> {
        List<CreateForYouresponse_Data> arrayList = new ArrayList<>();


        /**
         * Keeps the caller's list reference, so in-place changes to createForYouDataList are what
         * it shows, and repoints ShuffelArraylist at the same list.
         */
        public CreateYouAdapter(List<CreateForYouresponse_Data> arrayList) {
            this.arrayList = arrayList;
            CreatedForYouFragment.this.ShuffelArraylist=arrayList;
        }

        @Override

        public CreateYouViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent the row root's layout_ attributes are not applied, and the layout
            // manager supplies its default layout params.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listrow_more_popular_song_screen, null);
            CreateYouViewHolder viewHolder = new CreateYouViewHolder(view);
            return viewHolder;
        }

        /**
         * Returns the default type, so every row uses the one holder type.
         */
        @Override
        public int getItemViewType(int viewType) {
            return super.getItemViewType(viewType);
        }

        /**
         * Sets the image transition name, loads the cover with a placeholder, sets name and artist
         * and shows the video icon only for block type "video". The click listeners capture
         * position at bind time, so a tap uses the position the row had when it was last bound.
         */
        @Override
        public void onBindViewHolder(CreateYouViewHolder holder, final int position) {
            if (arrayList.size() > 0 && arrayList != null) {
                // The cover URL becomes the transition name, so rows with different covers get
                // distinct shared-element names.
                ViewCompat.setTransitionName(holder.imgSong, arrayList.get(position).getCoverPhoto());
               String mediaid=arrayList.get(position).getMediaId();
                // Every bind appends this row's media id. Save refills this list from the loaded
                // rows, in row order, before building its id string.
                songMediaList.add(mediaid);


                // Glide loads with the fragment's activity; the placeholder shows until the cover
                // arrives or if it fails.
                Glide.with(getActivity()).load(arrayList.get(position).getCoverPhoto())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_search))
                        .into(holder.imgSong);
                holder.txtSongName.setText(arrayList.get(position).getMediaName());
                holder.txtSongArtistName.setText(arrayList.get(position).getArtistName());


                // These checks use case-sensitive equals, so only the exact string "video" shows
                // the icon; the tap handlers compare ignoring case.
                if (arrayList.get(position).getBlockType().equals("audio")) {
                    holder.imgVideo.setVisibility(View.GONE);
                } else {
                    if (arrayList.get(position).getBlockType().equals("video")) {
                        holder.imgVideo.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgVideo.setVisibility(View.GONE);
                    }
                }

            }
            // A row tap rebuilds the whole queue from every row, then plays the tapped position
            // from that queue.
            holder.cardMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row needs a non-null block type and a non-empty media type before
                    // anything happens.
                    if (arrayList.get(position).getBlockType() != null && !arrayList.get(position).getMediaType().isEmpty()) {
                        if (arrayList.get(position).getBlockType() != null) {
                            MainActivity.listOfSongs.clear();
                            for (int i = 0; i < arrayList.size(); i++) {
                                final MediaMetaData mediaMetaData = new MediaMetaData();
                                // Both branches fill the same fields; a LocalSongTable match on
                                // the server id replaces the server URL with the stored link.
                                if (arrayList.get(i).getBlockType().equalsIgnoreCase("audio")) {
                                    if (arrayList.get(i).getCoverPhoto() != null && !arrayList.get(i).getCoverPhoto().isEmpty()) {
                                        mediaMetaData.setMediaArt(arrayList.get(i).getCoverPhoto());
                                    }
                                    mediaMetaData.setMediaId("" + (i + 1));
                                    mediaMetaData.setMediaUrl(arrayList.get(i).getStorageLink());
                                    mediaMetaData.setMediaTitle(arrayList.get(i).getMediaName());
                                    mediaMetaData.setMediaArtist(arrayList.get(i).getArtistName());
                                    mediaMetaData.setMediaAlbum("");
                                    mediaMetaData.setAudioId(arrayList.get(i).getMediaId());
                                    mediaMetaData.setMediaComposer("");
                                    mediaMetaData.setLikeCount(arrayList.get(i).getLikeCount());
                                    mediaMetaData.setPlayCount(arrayList.get(i).getPlayCount());
                                    mediaMetaData.setMediaDuration("" + arrayList.get(i).getMediaDuration());
                                    mediaMetaData.setBlockType(arrayList.get(i).getBlockType());

                                    List<LocalSongTable> playLists = new ArrayList<>();
                                    playLists = LocalSongTable.getSongList();

                                    if (playLists!=null && playLists.size()>0){
                                        for (int j = 0; j < playLists.size(); j++) {
                                            if (mediaMetaData.getAudioId().equals(playLists.get(j).getMedia_id())){
                                                mediaMetaData.setMediaUrl(playLists.get(j).getStorage_link());
                                                Log.e("Matcheddddddd","localLink"+playLists.get(j).getStorage_link());
                                                break;
                                            }
                                        }

                                    }

                                    MainActivity.listOfSongs.add(mediaMetaData);
                                } else {
                                    if (arrayList.get(i).getCoverPhoto() != null && !arrayList.get(i).getCoverPhoto().isEmpty()) {
                                        mediaMetaData.setMediaArt(arrayList.get(i).getCoverPhoto());
                                    }
                                    mediaMetaData.setMediaId("" + (i + 1));
                                    mediaMetaData.setMediaUrl(arrayList.get(i).getStorageLink());
                                    mediaMetaData.setMediaTitle(arrayList.get(i).getMediaName());
                                    mediaMetaData.setMediaArtist(arrayList.get(i).getArtistName());
                                    mediaMetaData.setMediaAlbum("");
                                    mediaMetaData.setAudioId(arrayList.get(i).getMediaId());
                                    mediaMetaData.setMediaComposer("");
                                    mediaMetaData.setBlockType(arrayList.get(i).getBlockType());
                                    mediaMetaData.setLikeCount(arrayList.get(i).getLikeCount());
                                    mediaMetaData.setPlayCount(arrayList.get(i).getPlayCount());
                                    mediaMetaData.setMediaDuration("" + arrayList.get(i).getMediaDuration());
                                    //song list done
                                    List<LocalSongTable> playLists = new ArrayList<>();
                                    playLists = LocalSongTable.getSongList();

                                    if (playLists!=null && playLists.size()>0){
                                        for (int j = 0; j < playLists.size(); j++) {
                                            if (mediaMetaData.getAudioId().equals(playLists.get(j).getMedia_id())){
                                                mediaMetaData.setMediaUrl(playLists.get(j).getStorage_link());
                                                Log.e("Matcheddddddd","localLink"+playLists.get(j).getStorage_link());
                                                break;
                                            }
                                        }

                                    }

                                    MainActivity.listOfSongs.add(mediaMetaData);
                                }
                                // The music adapter is refreshed once for each row added to the
                                // queue.
                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                            }

                            // The streaming manager receives the full queue and it is saved under
                            // "songlist", as in Play.
                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                            Utility.saveArrayList(getActivity(),MainActivity.listOfSongs,"songlist");
                            // For audio, a playing item whose URL equals the tapped row's storage
                            // link, ignoring case, just shows the panel; otherwise the queue entry
                            // at the tapped position is played after resetting the top fragment to
                            // audio mode.
                            if (arrayList.get(position).getBlockType().equalsIgnoreCase("audio")) {

                                List<MediaMetaData> songList = new ArrayList<>();

                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                    if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorageLink())) {
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();
                                    } else {
                                        MainActivity.streamingManager.onStop();
                                        ConstantStore.flag = 0;
                                        DraggableTopFragment.video_view.stopPlayback();
                                        DraggableTopFragment.video_view.setVideoURI(null);
                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                        // The queue holds one entry per row in row order, so the
                                        // tapped position indexes the matching entry.
                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();

                                    }
                                } else {
                                    ConstantStore.flag = 0;
                                    DraggableTopFragment.video_view.stopPlayback();
                                    DraggableTopFragment.video_view.setVideoURI(null);
                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();}


                            } else if (arrayList.get(position).getBlockType().equalsIgnoreCase("video")) {
                                // A video tap sets flag to 1 and hands the queue entry and its
                                // index to playVideo on a newly created DraggableButtomFragment;
                                // block types other than audio and video only rebuild the queue.
                                ConstantStore.flag = 1;
                                Log.e("DraggableVideo", MainActivity.listOfSongs.get(position).getMediaTitle() + " id===> " + MainActivity.listOfSongs.get(position).getAudioId());

                                DraggableButtomFragment draggableButtomFragment = new DraggableButtomFragment();
                                draggableButtomFragment.playVideo(MainActivity.listOfSongs.get(position), (position));

                            }
                        }
                    }
                }
            });

            // The more button clears the shared commonDataArrayList, adds a single CommonData
            // built from this row and opens the common popup with index 0, the position of that
            // entry.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MainActivity.commonDataArrayList!=null){
                        MainActivity.commonDataArrayList.clear();
                    }
                    CommonData commonData=new CommonData();
                    commonData.setMedia_id(arrayList.get(position).getMediaId());
                    commonData.setMedia_type(arrayList.get(position).getMediaType());
                    commonData.setBlock_type(arrayList.get(position).getBlockType());
                    // The popup data takes the row's cover photo for both profile_photo and
                    // cover_photo.
                    commonData.setProfile_photo(arrayList.get(position).getCoverPhoto());
                    commonData.setArtist_id(arrayList.get(position).getArtistId());
                    commonData.setThumbnail_url(arrayList.get(position).getThumbnailUrl());
                    commonData.setMedia_name(arrayList.get(position).getMediaName());
                    commonData.setCover_photo(arrayList.get(position).getCoverPhoto());
                    commonData.setArtist_name(arrayList.get(position).getArtistName()) ;
                    commonData.setArtist_profile_photo(arrayList.get(position).getArtistProfilePhoto());
                    commonData.setStorage_link(arrayList.get(position).getStorageLink());
                    commonData.setDescription(arrayList.get(position).getDescription());
                    commonData.setLike_count(arrayList.get(position).getLikeCount());
                    commonData.setPlay_count(arrayList.get(position).getPlayCount());
                    commonData.setMedia_duration(arrayList.get(position).getMediaDuration());
                    MainActivity.commonDataArrayList.add(commonData);
                    Log.e("commonDataArrayListsize","commonDataArrayListsize"+MainActivity.commonDataArrayList.size());
                    Log.e("commonDataArrayListsize","commonDataArrayListsize"+MainActivity.commonDataArrayList.size());
                    Log.e("commonDataArrayListsize","arrayList"+arrayList.get(position).getMediaName());
                    CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                }
            });
        }


        /**
         * Returns the size of the list shared with the fragment, so the count follows in-place
         * reloads.
         */
        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Caches the row's views so each bind sets values without looking them up again.
         */
        public class CreateYouViewHolder extends RecyclerView.ViewHolder {

            private CardView cardMain;
            private ImageView imgSong;
            private LinearLayout llLeft;
            private TextView txtSongName;
            private TextView txtSongArtistName;
            private LinearLayout llRight;
            private ImageView imgVideo;
            BottomSheetDialog sheetDialog;
            private ImageView img_more;
            View view_choose_time;

            public CreateYouViewHolder(View itemView) {
                super(itemView);
                cardMain = (CardView) itemView.findViewById(R.id.card_main);
                imgSong = (ImageView) itemView.findViewById(R.id.img_song);
                llLeft = (LinearLayout) itemView.findViewById(R.id.ll_left);
                txtSongName = (TextView) itemView.findViewById(R.id.txt_song_name);
                txtSongArtistName = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                llRight = (LinearLayout) itemView.findViewById(R.id.ll_right);
                imgVideo = (ImageView) itemView.findViewById(R.id.img_video);
                img_more = itemView.findViewById(R.id.img_more);
            }
        }
    }

    /**
     * Sends member id, type, media id and status; when the body status is "200" it dismisses the
     * sheet passed in, and otherwise leaves it open. Offline, it returns without a request or
     * message.
     */
    public void LikeUnLikeAPI(String member_id, String type, String mediaId, String status, BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())){
            Log.e("memberidddddd",member_id);
            Log.e("memberidddddd","type "+type);
            Log.e("memberidddddd","mediaId "+mediaId);
            Log.e("memberidddddd","Status "+status);
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(member_id, type,mediaId,status)
                    .enqueue(new Callback<Like_Unlike_Response>() {
                        @Override
                        public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                            if (response.code() == 200) {
                                if (response.body()!=null) {
                                    progressBar.getDialog().dismiss();
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        sheetDialogs.dismiss();

                                    }


                                }
                            } else {
                                try {
                                    progressBar.getDialog().dismiss();
                                    ErrorResponse error = new Gson().fromJson(
                                            response.errorBody().string(),
                                            ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n"
                                            + error.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Asks for the like and follow state of one media item and, on status "200", shows the given
     * sheet and fills its labels according to the blocktype parameter, which hides the field of
     * the same name. Audio, video and youtube show the like count and keyword, so 12 becomes "12
     * Likes"; album shows keyword and description; playlist and artist show the follow keyword.
     */
    public void LikeUnLikeStatusAPI(String member_id, String blocktype, String mediaId,BottomSheetDialog bottomSheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())){
            Log.e("memberidddddd","memberid "+member_id);
            Log.e("memberidddddd","blocktype "+blocktype);
            Log.e("memberidddddd","mediaid "+mediaId);
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(member_id, blocktype,mediaId)
                    .enqueue(new Callback<Common_Popup_Dialog_Response>() {
                        @Override
                        public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                            if (response.code() == 200) {
                                progressBar.getDialog().dismiss();
                                if (response.body()!=null) {


                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        // The sheet is shown before its labels are set; the labels
                                        // update while it is visible.
                                        bottomSheetDialog.show();
                                        if (blocktype.equalsIgnoreCase("audio")||blocktype.equalsIgnoreCase("video")||blocktype.equalsIgnoreCase("youtube")) {

                                            Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                            txt_like_count.setVisibility(View.VISIBLE);
                                            txt_like_count.setText(response.body().getPayload().getLike_count()+" Likes");
                                            txt_like.setText(response.body().getPayload().getKeyword());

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

                                    }	}
                            } else {
                                try {
                                    progressBar.getDialog().dismiss();
                                    ErrorResponse error = new Gson().fromJson(
                                            response.errorBody().string(),
                                            ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n"
                                            + error.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            Log.e("ThrowableException","" + t.getMessage());
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Builds a fresh bottom sheet on every call and binds its views into fields, then starts
     * getPlayList before showing it. rvPlaylist must be bound before that call because the
     * response callback sets its adapter through the field.
     */
    public void ChoosePlaylistSource()
    {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        // A dialog's window features must be requested before setContentView.
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        // The transparent window background lets the layout's own background shape show.
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);

        tvLblChoosePlaylist=(TextView)dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist=(LinearLayout)dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist=(ImageView) dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist=(TextView)dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist=(RecyclerView)dialogplaylistsource.findViewById(R.id.rv_playlist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(layoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());

        // Adding a new playlist opens the name dialog over the sheet; the sheet stays open so the
        // refreshed list can appear in it.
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
     * Builds the non-cancelable name dialog; Create accepts a name that passes Validate.isNotNull,
     * dismisses the dialog and sends the create request, and otherwise shows a message and returns
     * focus to the field. Cancel only closes.
     */
    public void Showdialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back and outside touches do not close it; only Cancel or a valid Create does.
        dialog.setCancelable(false);

        TextView txtLabel = (TextView) dialog.findViewById(R.id.txt_play_list_lable);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        TextView txtCreate = (TextView) dialog.findViewById(R.id.txt_create);
        final EditText edt_play_list_name = (EditText) dialog.findViewById(R.id.edt_play_list_name);

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read when Create is tapped, stored in mPlayListName and passed on as
                // the request parameter.
                mPlayListName =edt_play_list_name.getText().toString();
                if (Validate.isNotNull(mPlayListName)){
                    dialog.dismiss();
                    createplaylistApi(mPlayListName);
                }else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }


            }
        });


        // The window is set to full width, wrapped height and centered with the DialogAnimation
        // style before show.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Requests the member's playlists with action "list" and the static LoginActivity progress
     * bar. A 200 with status "200" refills alPlayList and sets a new adapter on the current
     * rvPlaylist; offline, it shows a message and dismisses that progress bar.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));

            WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"),"list")
                    .enqueue(new Callback<PlayListResponse>() {
                        @Override
                        public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            // Both the HTTP 200 and a non-null body are required; any other
                            // response only dismisses the progress bar.
                            if (response.code() == 200 && response.body() != null) {
                                String strStatus = response.body().getStatus();
                                if (strStatus.equalsIgnoreCase("200")) {
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    // alPlayList is never null here, so the list is cleared before
                                    // the new payload is added; PlaylistAdapter holds this same
                                    // list.
                                    if (alPlayList != null || alPlayList.size() > 0) {
                                        alPlayList.clear();
                                    }
                                    alPlayList.addAll(response.body().getPayload());
                                    playlistAdapter = new PlaylistAdapter(alPlayList);
                                    rvPlaylist.setAdapter(playlistAdapter);
                                    playlistAdapter.notifyDataSetChanged();

                                    LoginActivity.progressBar.getDialog().dismiss();
                                } else {
                                    try {
                                        // Retrofit leaves errorBody() null for 2xx responses, so a
                                        // 200 whose status is not "200" shows the generic server
                                        // error.
                                        if (response.errorBody() == null) {
                                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                                            return;
                                        }
                                        ErrorResponse error = new Gson().fromJson(
                                                response.errorBody().string(),
                                                ErrorResponse.class);
                                        LoginActivity.progressBar.getDialog().dismiss();
                                        GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n"
                                                + error.getError().getMessage());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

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
     * Lists the member's playlists in the choose-playlist sheet; a tap on an owned playlist adds
     * the saved ids to it.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        List<Payload> arraylist = new ArrayList<>();

        /**
         * Keeps the caller's list reference; it is given alPlayList, so in-place refills are what
         * it shows.
         */
        public PlaylistAdapter(List arraylist) {
            this.arraylist = arraylist;
        }

        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialoge_row_all_playlist, parent, false);
            PlaylistViewHolder viewHolder = new PlaylistViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(PlaylistViewHolder holder, final int position) {
            if (arraylist != null && arraylist.size() > 0) {

                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                // Only rows with isMine true show title and song count and take taps, so 5 songs
                // reads "5 Songs". Other rows are blanked and their listener is cleared, since a
                // recycled holder would otherwise keep the listener of the row it last showed.
                if (arraylist.get(position).getIsMine() == true) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");

                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The chosen playlist id is stored before addSongList, which sends it
                            // together with strMediaId from Save.
                            mPlaylistId=arraylist.get(position).getPlaylistId();
                            addSongList();
                        }
                    });
                } else {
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
            TextView tvPlaylistName,tvPlaylistSongs;
            ImageView img_playlist_profile;
            LinearLayout llPlaylistItem;

            public PlaylistViewHolder(View itemView) {
                super(itemView);
                // The image view is cast to CircularImageView and stored in an ImageView field.
                img_playlist_profile=(CircularImageView)itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = (TextView) itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = (TextView) itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem=(LinearLayout)itemView.findViewById(R.id.ll_playlist_item);
            }
        }
    }
    /**
     * Adds the ids in strMediaId, such as "a1,b2", to mPlaylistId with action "add_to_playlist". A
     * non-null body with code 200 shows a toast and closes the sheet; otherwise the message parsed
     * from the error body is shown as a toast. Offline, nothing happens.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("Detail","Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>"+Utility.getStringSharedPreferences(MainActivity.context, "member_id")+"type==>add_to_playlist  // PlayListId==>"+mPlaylistId+"  MediaId// ==>"+strMediaId);
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "add_to_playlist", mPlaylistId,strMediaId).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body()!=null){
                        // The HTTP code is compared as the string "200"; the body's own status is
                        // not checked here.
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                            dialogplaylistsource.dismiss();
                            LoginActivity.progressBar.getDialog().dismiss();

                        }else {
                            try {
                                ErrorResponse error = new Gson().fromJson(
                                        response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), ""+error.getError().getMessage(), Toast.LENGTH_SHORT).show();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }else {
                        try {
                            ErrorResponse error = new Gson().fromJson(
                                    response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), ""+error.getError().getMessage(), Toast.LENGTH_SHORT).show();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        }
    }
    /**
     * Creates a playlist named mPlayListName with action "create" and includes the Save ids in
     * strMediaId. On success it shows a toast, reloads the playlists into the open sheet's
     * rvPlaylist and dismisses the name dialog, which Create already dismissed.
     */
    private void createplaylistApi(String mPlayListName) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "create", strMediaId, mPlayListName).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body()!=null){
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                            // getPlayList refetches so the new playlist appears in the sheet; it
                            // writes to the rvPlaylist bound by the latest ChoosePlaylistSource
                            // call.
                            getPlayList();
                            dialog.dismiss();
                        }else {
                            try {
                                ErrorResponse error = new Gson().fromJson(
                                        response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), ""+error.getError().getMessage(), Toast.LENGTH_SHORT).show();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }else {
                        try {
                            ErrorResponse error = new Gson().fromJson(
                                    response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), ""+error.getError().getMessage(), Toast.LENGTH_SHORT).show();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();

                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        } else {
            // Offline, only this message is shown; the dialog was already closed by Create, so the
            // name entered is lost.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }

    }
}
