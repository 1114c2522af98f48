/*
 * Shows the detail screen for one album and drives playback, liking, sharing, downloading and
 * playlist actions from it. newInstance packs an image source, a transition name and a media id
 * into the arguments. onCreateView inflates the layout once, wires the scroll-linked toolbar fade
 * and the song search panel, then calls ArtistAlbumDetailApi. That call's success callback fills
 * the header, builds an AlbumDetailsAdapter over the response sections and attaches the like,
 * share, more, play and shuffle handlers, all reading the captured response at click time.
 * AlbumDetailsAdapter picks a child adapter per section type, and binding the songs section
 * assigns SearchList, albumAdapter and playListDetailsAllDataArrayList, which search and shuffle
 * later check. Play paths rebuild the shared MainActivity.listOfSongs queue, swap in local storage
 * links from LocalSongTable, and hand the queue to MainActivity.streamingManager and the Draggable
 * fragments.
 */
package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import com.elrotix.xlmusic.model.ExploreModel;
import com.elrotix.xlmusic.response.artistalbumdetails.ArtistAlbumDetails_All_data;
import com.elrotix.xlmusic.response.artistalbumdetails.ArtistAlbumDetails_Data;
import com.elrotix.xlmusic.response.artistalbumdetails.ArtistAlbumDetails_Response;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.response.playsongresponse.PlaySong_Response;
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
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MorePlayListDetailsFragment;

import dm.audiostreamer.MediaMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistAlbumDetailFragment extends Fragment {
    /**
     * Back-stack name used by every fragment transaction this screen and its inner adapters
     * commit, so all of them share one entry name.
     */
    public static final String TAG = "ArtistAlbumDetailFragment";
    /**
     * Song-list adapter that search and its back button call filter on. It is reassigned whenever
     * AlbumDetailsAdapter binds an "album_songs" section and again when the search button opens
     * the panel, so filter acts on whichever instance was assigned last. The text watcher and back
     * button call it without a null check, so they expect the songs section to have been bound
     * first.
     */
    private AlbumSongAdapter albumAdapter;
    private AlbumDetailsAdapter albumDetailsAdapter;
    private CircularImageView img_people;
    private ImageView img_people_background;
    private CircularImageView img_artist;
    /**
     * Cached root view. onCreateView inflates and wires everything only while this is null, so
     * returning to this fragment from the back stack reuses the same hierarchy and does not repeat
     * the detail API call.
     */
    private View view;
    private NestedScrollView scrollview;
    private Toolbar toolbar;
    private RecyclerView rv_album_details;
    private RecyclerView rv_search;
    private TextView txt_album_name;
    private TextView txt_no_of_song;
    private TextView txt_artist_name;
    private TextView txt_created_date;
    private LinearLayout ll_top;
    private ImageView img_back_like;
    private ImageView img_back_search;
    private RelativeLayout rl_search;
    private ImageView img_cancel;
    private ImageView img_search;
    private ImageView img_more;
    private TextView txt_toolbar_title;
    private TextView toolbar_title;
    private LinearLayout ll_artist_details;
    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same constants or getString returns null.
     */
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_MEDIA_ID = "media_id";

    private ArrayList<ExploreModel> arraylist_explore = new ArrayList<>();
    /**
     * Filled from the detail response. AlbumId is the payload media id, which AlbumSongAdapter
     * sends to PlayAlbumAPI and the search back button passes to a rebuilt AlbumDetailsAdapter.
     * MediaId, artist_id and artist_ptofilepic come from the payload's play button object.
     */
    String artist_id, AlbumId, MediaId, artist_ptofilepic;

    private TextView txt_like_button;
    private TextView txt_suffle;
    private TextView txt_share;
    private TextView txt_play;

    /**
     * Member's playlists shown in the picker sheet; getPlayList clears and refills this list and
     * hands it to a new PlaylistAdapter on each successful load.
     */
    List<Payload> alPlayList = new ArrayList<Payload>();

    private TextView tvLblChoosePlaylist;
    private LinearLayout llAddNewPlaylist;
    private ImageView ivAddNewPlaylist;
    private RecyclerView rvPlaylist;
    /**
     * mPlaylistId is set when the member taps one of their own playlists in PlaylistAdapter and is
     * then read by addSongList as the target playlist.
     */
    public String mPlaylistId = "", mMemberId;
    private TextView tvAddNewPlaylist;
    /**
     * strMediaId is sent as the media id by both createplaylistApi and addSongList; mPlayListName
     * holds the title typed in the create dialog.
     */
    String strMediaId, mPlayListName;

    PlaylistAdapter playlistAdapter;

    /**
     * Create-playlist dialog built by Showdialog; createplaylistApi dismisses it after a
     * successful create, so Showdialog must have run before that callback fires.
     */
    public Dialog dialog;

    /**
     * Playlist picker sheet built by ChoosePlaylistSource; addSongList dismisses it after a song
     * is added, so the picker must exist before that call succeeds.
     */
    public BottomSheetDialog dialogplaylistsource;
    EditText edt_search;
    /**
     * artistAlbumDetailsAllDataList keeps the sections of the last detail response so the search
     * back button can rebuild the section list. playListDetailsAllDataArrayList and SearchList are
     * replaced by the songs section's data when that section binds; the search button checks
     * SearchList and shuffle checks playListDetailsAllDataArrayList before doing anything.
     */
    List<ArtistAlbumDetails_All_data> artistAlbumDetailsAllDataList = new ArrayList<>();
    List<ArtistAlbumDetails_Data> playListDetailsAllDataArrayList = new ArrayList<>();
    List<ArtistAlbumDetails_Data> SearchList = new ArrayList<>();

    /**
     * Views of whichever bottom sheet was opened most recently. The more sheet and the artist
     * sheets in the inner adapters all assign these shared fields, and LikeUnLikeStatusAPI and
     * LikeUnLikeAPI write into them, so each opener must bind the labels its block type uses
     * before calling those methods.
     */
    TextView txt_like_count, txt_desc, txt_playlist_name, txt_mike;
    ImageView img_profile;
    /**
     * Sheet passed to LikeUnLikeAPI by the header like button. It is created empty in onCreateView
     * so that call has a dialog before the more sheet has ever been opened; each more tap replaces
     * it with a new sheet.
     */
    BottomSheetDialog sheetDialog;
    LinearLayout ll_like, ll_follow_unfollow;
    TextView txt_like, txt_follow_and_unfollow;
    View view_choose_time;
    private RecommendedPlaylistAdapter recommendedPlaylistAdapter;
    private PopularSongAdapter popularSongAdapter;
    private RecommendedSongAdapter recommendedSongAdapter;

    public ArtistAlbumDetailFragment() {
    }

    /**
     * Builds the fragment with its arguments. animalItem is used as an image source for both
     * header images, transitionName is set on img_people for the shared-element animation, and
     * mediaId is the album id sent to the detail API. onCreateView reads all three, so the
     * fragment should be created through this method.
     */
    public static ArtistAlbumDetailFragment newInstance(final String animalItem,
                                                        final String transitionName,String mediaId) {
        final ArtistAlbumDetailFragment fragment = new ArtistAlbumDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ANIMAL_ITEM, animalItem);
        bundle.putString(EXTRA_TRANSITION_NAME, transitionName);
        bundle.putString(EXTRA_MEDIA_ID,mediaId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only the first call builds the view; later calls return the cached view unchanged,
        // keeping the loaded data, adapters and listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_artist_album_detail, container, false);
            init(view);

            // getArguments is read without a null check, and itemString.isEmpty below needs a
            // non-null string, so the arguments from newInstance are a precondition here.
            final String itemString = getArguments().getString(EXTRA_ANIMAL_ITEM);
            final String transitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
            final String mediaid = getArguments().getString(EXTRA_MEDIA_ID);
            // setTransitionName exists from API 21 (Lollipop); older devices skip the
            // shared-element name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                img_people.setTransitionName(transitionName);
            }


            // The argument image is set on both header views right away so the transition has an
            // image to animate; the API callback later replaces them with the round and cover
            // photos from the response.
            if (!itemString.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), itemString, this.img_people);
                GlobalMethods.loadImage(getActivity(), itemString, this.img_people_background);
            }

            // Song sections and search results both use vertical linear lists; rv_search gets its
            // own manager because one LayoutManager cannot serve two RecyclerViews.
            rv_album_details.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_album_details.setHasFixedSize(true);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
            rv_search.setLayoutManager(layoutManager1);
            rv_search.setHasFixedSize(true);
            rv_search.setItemAnimator(new DefaultItemAnimator());
            // The detail call uses the member id stored in shared preferences under "member_id"
            // and the media id from the arguments.
            ArtistAlbumDetailApi(Utility.getStringSharedPreferences(getActivity(), "member_id"),mediaid);
            // Gives sheetDialog a non-null value before any more-sheet exists, since the header
            // like button passes it to LikeUnLikeAPI.
            sheetDialog = new BottomSheetDialog(getActivity());
            scrollview.getViewTreeObserver()
                    .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            // The scroll listener can fire while the fragment is detached;
                            // getResources needs an attached activity, so the fade is skipped
                            // then.
                            if (getActivity() != null) {
                                float y = scrollview.getScrollY();

                                float headerHeight = ll_top.getHeight();
                                // Alpha is scroll offset over header height. With a 400 px header
                                // and 100 px scrolled, 0.25 becomes alpha 63 (0.25 × 255 = 63.75,
                                // truncated). Past the header the ratio exceeds 1 and
                                // getColorWithAlpha clamps it to 255. Before layout the height is
                                // 0: at offset 0 the ratio is NaN, which casts to 0, and any
                                // positive offset gives Infinity, which clamps to 255.
                                float colorAlpha = y / headerHeight;

                                // The toolbar background, toolbar title and custom title all fade
                                // together from transparent to opaque as the header scrolls away.
                                toolbar.setBackgroundColor(ArtistAlbumDetailFragment.getColorWithAlpha(colorAlpha, getResources().getColor(R.color.color_continue_back)));
                                toolbar.setTitleTextColor(ArtistAlbumDetailFragment.getColorWithAlpha(colorAlpha, getResources().getColor(R.color.white)));
                                txt_toolbar_title.setTextColor(ArtistAlbumDetailFragment.getColorWithAlpha(colorAlpha, getResources().getColor(R.color.white)));

                            }
                        }
                    });

            img_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel opens only when the songs section has supplied rows. The toolbar
                    // and scroll view are hidden and a new AlbumSongAdapter is built over
                    // SearchList itself, so filtering clears and refills that same list object in
                    // place.
                    if (SearchList.size() > 0) {
                        toolbar.setVisibility(View.GONE);
                        scrollview.setVisibility(View.GONE);
                        rl_search.setVisibility(View.VISIBLE);
                        albumAdapter = new AlbumSongAdapter(SearchList);
                        rv_search.setAdapter(albumAdapter);
                    } else {
                        Toast.makeText(getActivity(), "No Song Available", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Only text that is non-blank after trimming triggers a filter. Emptying the
                    // field does not call filter, so the last filtered rows stay until the back
                    // button runs filter("").
                    if (s.length() > 0) {
                        if (!edt_search.getText().toString().trim().isEmpty()) {
                            albumAdapter.filter(edt_search.getText().toString().trim());
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            img_back_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // filter("") refills the shared song list from the adapter's saved copy before
                    // the section list is rebuilt. The new AlbumDetailsAdapter rebinds the songs
                    // section from the restored data and creates a fresh albumAdapter.
                    rl_search.setVisibility(View.GONE);
                    albumAdapter.filter("");
                    albumDetailsAdapter = new AlbumDetailsAdapter(artistAlbumDetailsAllDataList,AlbumId);
                    rv_album_details.setAdapter(albumDetailsAdapter);
                    toolbar.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                    rv_album_details.setVisibility(View.VISIBLE);
                }
            });

            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reuses the back button's logic so both exits restore the list and
                    // views the same way.
                    img_back_search.performClick();
                }
            });

        }
        return this.view;
    }


    // Puts the given 0..1 alpha into the top byte of the color.
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Worked example: alpha 0.5 gives (int)127.5 = 127, shifted to 0x7F000000. Base 0xFFFF0000
        // masked to 0x00FF0000 gives 0x7FFF0000. The two parts occupy disjoint bits, so adding
        // them equals OR-ing them. For alpha 1.0 the shifted value 0xFF000000 is a negative int,
        // but the bit pattern is still the intended ARGB color.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    /**
     * Binds the header and search views from the inflated root; it runs once per inflation, before
     * any code in onCreateView touches these fields.
     */
    private void init(View v) {
        txt_toolbar_title = (TextView) v.findViewById(R.id.txt_toolbar_title);
        ll_artist_details = (LinearLayout) v.findViewById(R.id.ll_artist_details);
        edt_search = (EditText) v.findViewById(R.id.edt_search);
        rl_search = (RelativeLayout) v.findViewById(R.id.rl_search);
        rv_album_details = (RecyclerView) v.findViewById(R.id.rv_album_details);
        rv_search = (RecyclerView) v.findViewById(R.id.rv_search);
        img_cancel = (ImageView) v.findViewById(R.id.img_cancel);
        toolbar_title = (TextView) v.findViewById(R.id.toolbar_title);
        scrollview = (NestedScrollView) v.findViewById(R.id.scrollview);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        txt_play = (TextView) v.findViewById(R.id.txt_play);
        txt_created_date = (TextView) v.findViewById(R.id.txt_created_date);
        txt_album_name = (TextView) v.findViewById(R.id.txt_album_name);
        txt_no_of_song = (TextView) v.findViewById(R.id.txt_no_of_song);
        txt_artist_name = (TextView) v.findViewById(R.id.txt_artist_name);
        txt_like_button = (TextView) v.findViewById(R.id.txt_like);
        txt_suffle = (TextView) v.findViewById(R.id.txt_suffle);
        txt_share = (TextView) v.findViewById(R.id.txt_share);
        img_people_background = (ImageView) v.findViewById(R.id.img_people_background);
        img_people = (CircularImageView) v.findViewById(R.id.img_people);
        img_artist = (CircularImageView) v.findViewById(R.id.img_artist);
        ll_top = (LinearLayout) v.findViewById(R.id.ll_top);
        img_more = (ImageView) v.findViewById(R.id.img_more);
        img_back_like = (ImageView) v.findViewById(R.id.img_back_like);
        img_back_search = (ImageView) v.findViewById(R.id.img_back_search);
        img_search = (ImageView) v.findViewById(R.id.img_search);
        textType();
        img_back_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow uses the main activity's back handling, which pops this
                // fragment's back-stack entry like the system back key.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });

    }

    /**
     * clickType chooses the UI update after success. "more" updates the sheet and header labels
     * and closes the sheet. "button" updates only the header label; the song count stays the
     * album's. Any other value only closes the sheet. When offline the call is skipped without a
     * message.
     */
    public void LikeUnLikeAPI(String memberid, String type, String mediaId, String status, BottomSheetDialog bottomSheetDialog, String clickType) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + mediaId);
            Log.e("memberidddddd", "Status " + status);
            // The shared progress dialog on MainActivity is shown for the call and dismissed in
            // every callback branch that reaches the HTTP check or onFailure.
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberid, type, mediaId, status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            String status1 = response.body().getStatus();
                            // The HTTP code and the body's own status string are separate checks;
                            // the labels change only when both are "200".
                            if (status1.equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                if (clickType.equalsIgnoreCase("more")) {
                                    // In the "more" case txt_like is the label of the sheet bound
                                    // by the last more tap, and the header button receives the
                                    // same keyword so both stay in step.
                                    txt_like.setText(response.body().getPayload().getButton_keyword());
                                    txt_like_button.setText(response.body().getPayload().getButton_keyword());
                                    bottomSheetDialog.dismiss();
                                } else if (clickType.equalsIgnoreCase("button")) {
                                    // Writing the server's keyword back is what makes the next tap
                                    // toggle: the click handler sends "like" when the label reads
                                    // "Like" and "unlike" otherwise.
                                    txt_like_button.setText(response.body().getPayload().getButton_keyword());

                                } else {
                                    bottomSheetDialog.dismiss();
                                }

                            }
                        }
                    } else {
                        // For a non-200 reply the error body is parsed with Gson into
                        // ErrorResponse and its name and message are shown on two lines.
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    // Network failures close the progress dialog and show the generic server error
                    // string.
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }


    /**
     * Loads the album detail and wires the whole screen from the reply. Offline, nothing is shown
     * and no handlers are attached, so the play, like, share and more controls stay inert. All
     * listeners set in the success branch capture response and read its payload at click time.
     */
    public void ArtistAlbumDetailApi(String memberId, String mediaid) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "memberid=>" + memberId);
            Log.e("MemberIddddd", "mediaid=>" + mediaid);
            MainActivity.progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callArtistAlbumApi(memberId,mediaid).enqueue(new Callback<ArtistAlbumDetails_Response>() {
                @Override
                public void onResponse(Call<ArtistAlbumDetails_Response> call, Response<ArtistAlbumDetails_Response> response) {
                    // The progress dialog is dismissed before any branch runs, so it closes for
                    // error replies too.
                    MainActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String Status = response.body().getStatus();
                            if (Status.equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                // AlbumId is the album's own media id; the other three ids come
                                // from the play button object and are not the album id.
                                AlbumId = response.body().getPayload().getMedia_id();
                                MediaId = response.body().getPayload().getPlay_button_obj().getMedia_id();
                                artist_id = response.body().getPayload().getPlay_button_obj().getArtist_id();
                                artist_ptofilepic = response.body().getPayload().getPlay_button_obj().getArtist_profile_photo();
                                // Only media_name is checked for null; the album name and toolbar
                                // title keep their layout text if it is missing.
                                if (response.body().getPayload().getMedia_name() != null) {
                                    txt_toolbar_title.setText(response.body().getPayload().getMedia_name());
                                    txt_album_name.setText(response.body().getPayload().getMedia_name());
                                }
                                // Example: a total of 12 displays as "12 Songs".
                                txt_no_of_song.setText(response.body().getPayload().getTotal_songs() + " Songs");
                                txt_created_date.setText(response.body().getPayload().getRelease_date());
                                // The artist avatar is loaded only when its photo string is
                                // non-empty; the cover and round photos below are passed on
                                // without a check.
                                if (!response.body().getPayload().getArtist_profile_photo().isEmpty()) {
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getArtist_profile_photo(), img_artist);
                                }
                                txt_artist_name.setText(response.body().getPayload().getArtist_name());
                                // The header like label comes from the server keyword, which the
                                // like click handler compares against "Like" to choose the
                                // request.
                                txt_like_button.setText(response.body().getPayload().getLike_unlike_button_keyword());
                                GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_people_background);
                                GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRound_photo(), img_people);
                                // Saved so the search back button can rebuild the section list
                                // later; the adapter receives the album media id as its second
                                // argument and stores it as Artist_Id.
                                artistAlbumDetailsAllDataList = response.body().getPayload().getAll_data();
                                albumDetailsAdapter = new AlbumDetailsAdapter(artistAlbumDetailsAllDataList,response.body().getPayload().getMedia_id());
                                rv_album_details.setAdapter(albumDetailsAdapter);

                                ll_artist_details.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Tapping the artist row navigates only when the payload
                                        // has a non-empty artist id; the artist screen gets the
                                        // cover photo and no transition name.
                                        if (!TextUtils.isEmpty(response.body().getPayload().getArtist_id())) {
                                            ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(response.body().getPayload().getCover_photo(), "", response.body().getPayload().getArtist_id());
                                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.main_frame, artistsFollowFrag);
                                            fragmentTransaction.addToBackStack(TAG);
                                            fragmentTransaction.commit();
                                        }
                                    }
                                });

                                txt_like_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Label text decides the action: "Like" in any letter case
                                        // sends "like", any other text sends "unlike". "button"
                                        // tells LikeUnLikeAPI to update just this label and leave
                                        // the sheet alone.
                                        if (txt_like_button.getText().toString().equalsIgnoreCase("Like")) {
                                            LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "album", response.body().getPayload().getMedia_id(), "like", sheetDialog, "button");
                                        } else {
                                            LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "album", response.body().getPayload().getMedia_id(), "unlike", sheetDialog, "button");
                                        }
                                    }
                                });

                                txt_share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Shares album name, artist name, media id and cover photo
                                        // with an empty description and the "album_" prefix.
                                        GlobalMethods.shareDefaultIntent(response.body().getPayload().getMedia_name(), response.body().getPayload().getArtist_name(),
                                                response.body().getPayload().getMedia_id(), response.body().getPayload().getCover_photo(),
                                                "", response.body().getPayload().getMedia_name(), getActivity(), "album_");
                                    }
                                });

                                img_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tap inflates a new layout and a new
                                        // BottomSheetDialog and stores it in sheetDialog, so
                                        // earlier sheets are not reused.
                                        view_choose_time = getLayoutInflater().inflate(R.layout.more_option_albumdetails, null);
                                        sheetDialog = new BottomSheetDialog(getActivity());
                                        sheetDialog.setContentView(view_choose_time);
                                        txt_like_count = (TextView) sheetDialog.findViewById(R.id.txt_like_count);
                                        // The like count stays hidden for albums;
                                        // LikeUnLikeStatusAPI reveals it only for audio, video and
                                        // youtube block types.
                                        txt_like_count.setVisibility(View.GONE);

                                        // From here txt_artist_name refers to the sheet's label
                                        // rather than the header's, since the sheet view is
                                        // assigned to the same field.
                                        txt_artist_name = (TextView) sheetDialog.findViewById(R.id.txt_artist_name);
                                        txt_desc = (TextView) sheetDialog.findViewById(R.id.txt_desc);
                                        txt_mike = (TextView) sheetDialog.findViewById(R.id.txt_mike);
                                        img_profile = sheetDialog.findViewById(R.id.img_profile);
                                        txt_like = sheetDialog.findViewById(R.id.txt_like);

                                        // The sheet is not shown here; LikeUnLikeStatusAPI shows
                                        // it once the status reply arrives with status "200", and
                                        // fills txt_like and txt_desc, the labels bound just
                                        // above.
                                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "album", response.body().getPayload().getMedia_id(), sheetDialog);
                                        if (response.body().getPayload().getMedia_name() != null) {
                                            txt_artist_name.setText(response.body().getPayload().getMedia_name());
                                        }
                                        txt_desc.setText(response.body().getPayload().getArtist_name());
                                        if (!response.body().getPayload().getCover_photo().isEmpty()) {
                                            GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_profile);
                                        }
                                        txt_mike.setText("Go To " + response.body().getPayload().getArtist_name());
                                        // The cover photo URL doubles as the transition name; the
                                        // same string is passed to the artist screen and to
                                        // addSharedElement so the names match.
                                        ViewCompat.setTransitionName(txt_mike, response.body().getPayload().getCover_photo());

                                        txt_mike.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The sheet is closed before the fragment swap so it
                                                // does not stay over the new screen.
                                                sheetDialog.dismiss();
                                                ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(response.body().getPayload().getCover_photo(), ViewCompat.getTransitionName(txt_mike), response.body().getPayload().getArtist_id());
                                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.main_frame, artistsFollowFrag);
                                                fragmentTransaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                                                fragmentTransaction.addToBackStack(TAG);
                                                fragmentTransaction.commit();
                                            }
                                        });

                                        ll_like = sheetDialog.findViewById(R.id.ll_like);
                                        ll_like.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Same toggle as the header button but driven by the
                                                // sheet's label; "more" makes LikeUnLikeAPI update
                                                // both labels and close the sheet.
                                                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {
                                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "album", response.body().getPayload().getMedia_id(), "like", sheetDialog, "more");
                                                } else {
                                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "album", response.body().getPayload().getMedia_id(), "unlike", sheetDialog, "more");
                                                }
                                            }
                                        });
                                        LinearLayout ll_play_more_likethis;
                                        ll_play_more_likethis = sheetDialog.findViewById(R.id.ll_play_more_likethis);
                                        ll_play_more_likethis.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                sheetDialog.dismiss();
                                                // Closes the sheet and hands the album id to
                                                // GlobalMethods.AddAlbumSongAPI with the activity's
                                                // static context.
                                                GlobalMethods.AddAlbumSongAPI(MainActivity.context, response.body().getPayload().getMedia_id());
                                            }
                                        });

                                        ((LinearLayout)sheetDialog.findViewById(R.id.ll_share)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                GlobalMethods.shareDefaultIntent(response.body().getPayload().getMedia_name(), response.body().getPayload().getArtist_name(),
                                                        response.body().getPayload().getMedia_id(), response.body().getPayload().getCover_photo(),
                                                        "", response.body().getPayload().getMedia_name(), getActivity(), "album_");
                                            }
                                        });


                                        LinearLayout ll_download;
                                        ll_download = sheetDialog.findViewById(R.id.ll_download);
                                        ll_download.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Members whose stored "plantype" is "free" are sent
                                                // to ChoosePlaneActivity instead of downloading.
                                                if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {

                                                    Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                                    MainActivity.context.startActivity(intent);
                                                } else {
                                                    // Storage permissions are requested at run time only
                                                    // from API 23 (M). When they are missing only the
                                                    // request with code 123 is made, and the download
                                                    // steps run on a tap made after they are granted.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                                        String[] PERMISSIONS = {
                                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                        };
                                                        if (GlobalMethods.isPermissionNotGranted(getContext(), PERMISSIONS)) {
                                                            //permisions are not granted
                                                            requestPermissions(PERMISSIONS, 123);
                                                        } else {
                                                            sheetDialog.dismiss();
                                                            // Both the download record call and
                                                            // GlobalMethods.DownloadAlbum receive the album
                                                            // media id; the two empty strings and "album" are
                                                            // fixed arguments.
                                                            CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), response.body().getPayload().getMedia_id(), "", "","album");
                                                            GlobalMethods.DownloadAlbum(MainActivity.context, response.body().getPayload().getMedia_id());
                                                        }
                                                    } else {
                                                        // Below API 23 permissions are granted at install,
                                                        // so the download starts directly.
                                                        sheetDialog.dismiss();
                                                        CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), response.body().getPayload().getMedia_id(), "", "","album");
                                                        GlobalMethods.DownloadAlbum(MainActivity.context, response.body().getPayload().getMedia_id());

                                                    }
                                                }

                                            }
                                        });


                                    }
                                });

                                txt_play.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Play needs a non-empty storage link on the play button
                                        // object; otherwise a toast is shown and the queue is left
                                        // untouched.
                                        if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {
                                            // Reports the album play to the server first; the call
                                            // is fire-and-forget and does not wait before the
                                            // queue is built.
                                            PlayAlbumAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), response.body().getPayload().getMedia_id(), "album");
                                            // The shared queue is cleared and rebuilt from the
                                            // first section's data only, so the first section must
                                            // hold the songs and All_data must not be empty.
                                            MainActivity.listOfSongs.clear();
                                            List<ArtistAlbumDetails_Data> arrayList = response.body().getPayload().getAll_data().get(0).getData();
                                            // Each item becomes one MediaMetaData in the same
                                            // order. The media id is the 1-based position as text,
                                            // so the third item gets "3", and the audio id keeps
                                            // the server media id used for the local-file match.
                                            for (int i = 0; i < arrayList.size(); i++) {
                                                MediaMetaData mediaMetaData = new MediaMetaData();
                                                if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                    if (!arrayList.get(i).getCover_photo().isEmpty() && arrayList.get(i).getCover_photo() != null) {
                                                        mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                                    }
                                                    mediaMetaData.setMediaId(String.valueOf((i + 1)));
                                                    mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                                    mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                                    mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                                    mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                                    mediaMetaData.setMediaDuration(arrayList.get(i).getMedia_duration() + "");
                                                    mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                                    // The downloaded-song table is re-read for every
                                                    // item. With 10 items and 50 downloaded rows that is
                                                    // up to 500 id comparisons, and the first matching
                                                    // row wins.
                                                    List<LocalSongTable> songTableList = new ArrayList<LocalSongTable>();
                                                    songTableList = LocalSongTable.getSongList();
                                                    if (songTableList != null && songTableList.size() > 0) {
                                                        for (int j = 0; j < songTableList.size(); j++) {
                                                            // A downloaded song whose media id equals this
                                                            // audio id replaces the streaming URL with its
                                                            // local storage link.
                                                            if (mediaMetaData.getAudioId().equals(songTableList.get(j).getMedia_id())) {
                                                                mediaMetaData.setMediaUrl(songTableList.get(j).getStorage_link());
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    MainActivity.listOfSongs.add(mediaMetaData);
                                                } else {
                                                    // Non-audio items get the same fields and the same
                                                    // local-link substitution, and are added to the
                                                    // queue as well.
                                                    if (!arrayList.get(i).getCover_photo().isEmpty() && arrayList.get(i).getCover_photo() != null) {
                                                        mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                                    }
                                                    mediaMetaData.setMediaId(String.valueOf((i + 1)));
                                                    mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                                    mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                                    mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                                    mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                                    mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                                    mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                                    mediaMetaData.setMediaDuration(arrayList.get(i).getMedia_duration() + "");
                                                    List<LocalSongTable> songTableList = new ArrayList<LocalSongTable>();
                                                    songTableList = LocalSongTable.getSongList();
                                                    if (songTableList != null && songTableList.size() > 0) {
                                                        for (int j = 0; j < songTableList.size(); j++) {
                                                            if (mediaMetaData.getAudioId().equals(songTableList.get(j).getMedia_id())) {
                                                                mediaMetaData.setMediaUrl(songTableList.get(j).getStorage_link());
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    MainActivity.listOfSongs.add(mediaMetaData);
                                                }
                                                // The player list adapter is refreshed after each
                                                // item is added, so n items trigger n refreshes.
                                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                            }

                                            // The queue is handed to the streaming manager for
                                            // continuous play and saved under the "songlist" key;
                                            // shuffle reads that saved list back.
                                            MainActivity.streamingManager.setPlayMultiple(true);
                                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                            // Playback starts only when the first queued item is
                                            // audio; for any other first item the queue is set but
                                            // nothing plays.
                                            if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                                // When something is already playing it is stopped
                                                // first; otherwise the steps are the same, ending
                                                // with the first track playing and the panel
                                                // maximized.
                                                if (MainActivity.streamingManager.isPlaying()) {
                                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                    String link = MainActivity.currentSong.getMediaUrl();
                                                    MainActivity.streamingManager.onStop();

                                                    // On this file's audio paths the flag is set to 0,
                                                    // and on its video paths to 1.
                                                    ConstantStore.flag = 0;
                                                    // The video player is stopped, cleared and hidden,
                                                    // and the progress-update callback removed, before
                                                    // the audio view is shown and playSong starts the
                                                    // track.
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

                                txt_suffle.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Shuffle rebuilds and saves the queue the same way as
                                        // play, without the play report and without starting
                                        // playback in this block.
                                        if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {
                                            MainActivity.listOfSongs.clear();
                                            List<ArtistAlbumDetails_Data> arrayList = response.body().getPayload().getAll_data().get(0).getData();
                                            for (int i = 0; i < arrayList.size(); i++) {
                                                MediaMetaData mediaMetaData = new MediaMetaData();
                                                if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                    if (!arrayList.get(i).getCover_photo().isEmpty() && arrayList.get(i).getCover_photo() != null) {
                                                        mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                                    }
                                                    mediaMetaData.setMediaId(String.valueOf((i + 1)));
                                                    mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                                    mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                                    mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                                    mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                                    mediaMetaData.setMediaDuration(arrayList.get(i).getMedia_duration() + "");
                                                    mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                                    List<LocalSongTable> songTableList = new ArrayList<LocalSongTable>();
                                                    songTableList = LocalSongTable.getSongList();
                                                    if (songTableList != null && songTableList.size() > 0) {
                                                        for (int j = 0; j < songTableList.size(); j++) {
                                                            if (mediaMetaData.getAudioId().equals(songTableList.get(j).getMedia_id())) {
                                                                mediaMetaData.setMediaUrl(songTableList.get(j).getStorage_link());
                                                                Log.e("Matcheddddddd", "localLink" + songTableList.get(j).getStorage_link());
                                                                break;
                                                            }
                                                        }
                                                    }

                                                    MainActivity.listOfSongs.add(mediaMetaData);
                                                } else {
                                                    if (!arrayList.get(i).getCover_photo().isEmpty() && arrayList.get(i).getCover_photo() != null) {
                                                        mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                                    }
                                                    mediaMetaData.setMediaId(String.valueOf((i + 1)));
                                                    mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                                    mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                                    mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                                    mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                                    mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                                    mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                                    mediaMetaData.setMediaDuration(arrayList.get(i).getMedia_duration() + "");
                                                    List<LocalSongTable> songTableList = new ArrayList<LocalSongTable>();
                                                    songTableList = LocalSongTable.getSongList();
                                                    if (songTableList != null && songTableList.size() > 0) {
                                                        for (int j = 0; j < songTableList.size(); j++) {
                                                            if (mediaMetaData.getAudioId().equals(songTableList.get(j).getMedia_id())) {
                                                                mediaMetaData.setMediaUrl(songTableList.get(j).getStorage_link());
                                                                Log.e("Matcheddddddd", "localLink" + songTableList.get(j).getStorage_link());
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    MainActivity.listOfSongs.add(mediaMetaData);
                                                }
                                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                            }
                                            MainActivity.streamingManager.setPlayMultiple(true);
                                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");
                                        }

                                        // Shuffle proceeds only after the songs section has been
                                        // bound. If the storage-link check above failed, it still
                                        // proceeds using whatever "songlist" was saved earlier.
                                        if (playListDetailsAllDataArrayList.size() > 0) {
                                            List<MediaMetaData> suffleList;
                                            // The saved list is read back, shuffled and installed
                                            // as the new queue.
                                            suffleList = Utility.getArrayList(getActivity(), "songlist");
                                            Collections.shuffle(suffleList);
                                            MainActivity.listOfSongs = suffleList;
                                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                            Log.e("SizeOfSong", MainActivity.listOfSongs.size() + "");

                                            // Picks a random queue index. For 8 songs end is 7 and
                                            // nextInt(8) gives 0 to 7. The saved list must be
                                            // non-empty, since nextInt(0) throws
                                            // IllegalArgumentException.
                                            int end = MainActivity.listOfSongs.size() - 1;
                                            int start = 0;
                                            Random r = new Random();
                                            int randomNumber = r.nextInt(end - start + 1) + start;
                                            Log.e("RandomeNumber", "===> " + randomNumber);
                                            // Shuffle reveals the bottom player layout instead of
                                            // maximizing the draggable panel as play does.
                                            if (MainActivity.streamingManager.isPlaying()) {
                                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                String link = MainActivity.currentSong.getMediaUrl();
                                                // If the current stream's URL equals the URL of
                                                // the shuffled song at that index, playback
                                                // continues and only the bottom player is revealed.
                                                if (link.equalsIgnoreCase(MainActivity.listOfSongs.get(randomNumber).getMediaUrl())) {
                                                    if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                        MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                    }

                                                } else {
                                                    // A different current track is stopped, the video
                                                    // view reset as in play, and the randomly chosen
                                                    // track started.
                                                    MainActivity.streamingManager.onStop();
                                                    ConstantStore.flag = 0;
                                                    DraggableTopFragment.video_view.stopPlayback();
                                                    DraggableTopFragment.video_view.setVideoURI(null);
                                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(randomNumber));
                                                    if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                        MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                    }

                                                }
                                            } else {
                                                // With nothing playing the chosen track starts
                                                // directly after the same video reset.
                                                ConstantStore.flag = 0;
                                                DraggableTopFragment.video_view.stopPlayback();
                                                DraggableTopFragment.video_view.setVideoURI(null);
                                                DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(randomNumber));
                                                if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                    MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                }

                                            }
                                        } else {
                                            Toast.makeText(getActivity(), "No Song Available", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                            }
                        }
                    } else {
                        try {
                            // Here the error body is parsed before the progress dialog is
                            // dismissed, so a parse failure still leaves the dismiss call at 385
                            // in effect.
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArtistAlbumDetails_Response> call, Throwable t) {
                    // The throwable's message is logged through String.valueOf so a null message
                    // logs as "null".
                    Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Fetches like or follow status for one item and fills the currently bound sheet labels, then
     * shows bottomSheetDialog. The block type chooses the labels: audio, video and youtube fill
     * txt_like_count and txt_like; album fills txt_like and txt_desc; playlist and artist fill
     * txt_follow_and_unfollow. Callers must bind those fields first. Offline or on failure the
     * sheet is never shown.
     */
    public void LikeUnLikeStatusAPI(String memberid, String blocktype, String mediaId, BottomSheetDialog bottomSheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + mediaId);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberid, blocktype, mediaId).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                // Showing the sheet only after the reply arrives means the labels
                                // are filled before the member sees them.
                                bottomSheetDialog.show();
                                if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") || blocktype.equalsIgnoreCase("youtube")) {

                                    txt_like_count.setVisibility(View.VISIBLE);
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    response.body().getPayload().getDescription().isEmpty();

                                }

                                if (blocktype.equalsIgnoreCase("album")) {

                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }

                                if (blocktype.equalsIgnoreCase("playlist")) {

                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                                }

                                if (blocktype.equalsIgnoreCase("artist")) {

                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                                }

                            }
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Sends a follow or unfollow for a playlist without a progress dialog and closes the given
     * sheet when both the HTTP code and body status are "200".
     */
    public void PlayListFollowUnfollowAPI(String memberid, String type, String playlistid, BottomSheetDialog bottomSheetDialog) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "playlistId " + playlistid);

            WebApiClient.getInstance(getActivity()).getWebApi().callPlaylistFollowUnfollowApi(memberid, type, playlistid).enqueue(new Callback<Playlist_follow_unfollowResponse>() {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                bottomSheetDialog.dismiss();

                            }
                        }
                    } else {
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Playlist_follow_unfollowResponse> call, Throwable t) {
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }

    }

    /**
     * Sends a follow or unfollow for an artist. Callers pick "follow" or "unfollow" from the
     * sheet's current label, and the sheet is closed on success so the next opening fetches a
     * fresh label.
     */
    public void FollowUnFollowAPI(String memberid, String artistid, String type, BottomSheetDialog bottomSheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type  " + type);
            Log.e("memberidddddd", "artistid  " + artistid);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callFav_UnFav_Follow_UnFolloe_Api(memberid, artistid, type).enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                bottomSheetDialog.dismiss();


                            }
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Row adapter for the recommended playlists section. Its constructor and every more tap clear
     * the shared MainActivity.commonDataArrayList; a more tap then adds one CommonData and opens a
     * popup at index 0.
     */
    public class RecommendedPlaylistAdapter extends RecyclerView.Adapter<RecommendedPlaylistAdapter.RecommendedPlayListHolder> {
        private List<ArtistAlbumDetails_Data> arrayList;

        public RecommendedPlaylistAdapter(List<ArtistAlbumDetails_Data> arrayList) {
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
        }

        @Override
        public RecommendedPlayListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new RecommendedPlayListHolder(view);
        }

        @Override
        public void onBindViewHolder(RecommendedPlayListHolder holder, int position) {


            // Rows show the title and the combined artist names, not the media name.
            holder.txt_name.setText(arrayList.get(position).getTitle());
            holder.txt_desc.setText(arrayList.get(position).getMultiple_artist_name());
            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img);

            holder.img_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Block type picks the popup. Audio, video and youtube go to audiopopUp; album
                    // to AlbumpopUp; playlist to PlaylistpopUp; artist builds its own follow
                    // sheet. Other types do nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("video") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData data = new CommonData();
                        data.setMedia_id(arrayList.get(position).getMedia_id());
                        data.setMedia_type(arrayList.get(position).getMedia_type());
                        data.setBlock_type(arrayList.get(position).getBlock_type());
                        data.setProfile_photo(arrayList.get(position).getProfile_photo());
                        data.setArtist_id(arrayList.get(position).getArtist_id());
                        data.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                        data.setMedia_name(arrayList.get(position).getMedia_name());
                        data.setCover_photo(arrayList.get(position).getCover_photo());
                        data.setArtist_name(arrayList.get(position).getArtist_name());
                        data.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        data.setStorage_link(arrayList.get(position).getStorage_link());
                        data.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        data.setTitle(arrayList.get(position).getTitle());
                        data.setDescription(arrayList.get(position).getDescription());
                        data.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
                        data.setLike_count(arrayList.get(position).getLike_count());
                        data.setPlay_count(arrayList.get(position).getPlay_count());
                        data.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(data);
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "arrayList" + arrayList.get(position).getMedia_name());
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData data = new CommonData();
                        data.setMedia_id(arrayList.get(position).getMedia_id());
                        data.setMedia_type(arrayList.get(position).getMedia_type());
                        data.setBlock_type(arrayList.get(position).getBlock_type());
                        data.setProfile_photo(arrayList.get(position).getProfile_photo());
                        data.setArtist_id(arrayList.get(position).getArtist_id());
                        data.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                        data.setMedia_name(arrayList.get(position).getMedia_name());
                        data.setCover_photo(arrayList.get(position).getCover_photo());
                        data.setArtist_name(arrayList.get(position).getArtist_name());
                        data.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        data.setStorage_link(arrayList.get(position).getStorage_link());
                        data.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        data.setTitle(arrayList.get(position).getTitle());
                        data.setDescription(arrayList.get(position).getDescription());
                        // For albums the multiple-artist field is filled from the description.
                        data.setMultiple_artist_name(arrayList.get(position).getDescription());
                        data.setLike_count(arrayList.get(position).getLike_count());
                        data.setPlay_count(arrayList.get(position).getPlay_count());
                        data.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(data);
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData data = new CommonData();
                        data.setMedia_id(arrayList.get(position).getMedia_id());
                        data.setMedia_type(arrayList.get(position).getMedia_type());
                        data.setBlock_type(arrayList.get(position).getBlock_type());
                        data.setProfile_photo(arrayList.get(position).getProfile_photo());
                        data.setArtist_id(arrayList.get(position).getArtist_id());
                        // Playlist entries use the cover photo as thumbnail and carry no storage
                        // link, counts or duration.
                        data.setThumbnail_url(arrayList.get(position).getCover_photo());
                        data.setMedia_name(arrayList.get(position).getMedia_name());
                        data.setCover_photo(arrayList.get(position).getCover_photo());
                        data.setArtist_name(arrayList.get(position).getArtist_name());
                        data.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        data.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        data.setTitle(arrayList.get(position).getTitle());
                        data.setDescription(arrayList.get(position).getDescription());
                        data.setMultiple_artist_name(arrayList.get(position).getDescription());
                        MainActivity.commonDataArrayList.add(data);
                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        // The artist sheet is stored on the holder, and its views are assigned to
                        // the fragment's shared fields because LikeUnLikeStatusAPI writes the
                        // follow keyword into txt_follow_and_unfollow. The artist id, not the
                        // media id, is sent as the status id.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = holder.sheetDialog.findViewById(R.id.img_artist);
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getArtist_id(), holder.sheetDialog);
                        txt_artist_name.setText(arrayList.get(position).getArtist_name());
                        if (!arrayList.get(position).getProfile_photo().isEmpty()) {
                            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), img_profile);
                        }
                        ll_follow_unfollow = holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);
                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Label "Unfollow" in any letter case sends "unfollow"; any other
                                // label sends "follow".
                                if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {

                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "unfollow", holder.sheetDialog);

                                } else {
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "follow", holder.sheetDialog);
                                }
                            }
                        });

                        ((LinearLayout)holder.sheetDialog.findViewById(R.id.ll_share)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shares with the "artist_" prefix and the artist id, plus the
                                // row's description and title.
                                GlobalMethods.shareDefaultIntent(arrayList.get(position).getMedia_name(), arrayList.get(position).getArtist_name(),
                                        arrayList.get(position).getArtist_id(), arrayList.get(position).getCover_photo(),
                                        arrayList.get(position).getDescription(), arrayList.get(position).getTitle(), getActivity(), "artist_");
                            }
                        });

                    }
                }

            });

            // Transition name is the cover URL; the same value read back from holder.img goes into
            // newInstance and addSharedElement so the names match.
            ViewCompat.setTransitionName(holder.img, arrayList.get(position).getCover_photo());
            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only playlist rows navigate on tap, opening the playlist detail screen with
                    // the playlist id.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        PlalistDetailsFragment fragment = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo(),
                                ViewCompat.getTransitionName(holder.img), arrayList.get(position).getPlaylist_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, fragment);
                        fragmentTransaction.addSharedElement(holder.img, holder.img.getTransitionName());
                        fragmentTransaction.addToBackStack(TAG);
                        fragmentTransaction.commit();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class RecommendedPlayListHolder extends RecyclerView.ViewHolder {
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            private ImageView img, img_more;
            private TextView txt_name, txt_desc;
            private RelativeLayout rl_main;

            public RecommendedPlayListHolder(View view) {
                super(view);
                try {
                    rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);
                    img = (ImageView) view.findViewById(R.id.img_rectangle_song);
                    img_more = (ImageView) view.findViewById(R.id.img_more);
                    txt_name = (TextView) view.findViewById(R.id.txt_name);
                    txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * Row adapter for the music videos section: rows show media and artist names, and a tap
     * navigates only for rows whose block type is "artist".
     */
    public class PopularSongAdapter extends RecyclerView.Adapter<PopularSongAdapter.PopularHolder> {
        private List<ArtistAlbumDetails_Data> arrayList;

        public PopularSongAdapter(List<ArtistAlbumDetails_Data> arrayList) {
            this.arrayList = arrayList;

        }

        @Override
        public PopularHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_newmusic_video, null);
            return new PopularHolder(view);
        }

        @Override
        public void onBindViewHolder(final PopularHolder holder, int position) {
            holder.txt_video_title.setText(arrayList.get(position).getMedia_name());
            holder.txt_artistname.setText(arrayList.get(position).getArtist_name());
            // The cover image and its transition name are set only when a cover photo is present.
            if (!arrayList.get(position).getCover_photo().isEmpty() && arrayList.get(position).getCover_photo() != null) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_video_coverpic);
                ViewCompat.setTransitionName(holder.img_video_coverpic, arrayList.get(position).getCover_photo());
            }
            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        // The artist screen gets the artist profile photo and the cover view's
                        // transition name for the shared-element animation.
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(arrayList.get(position).getArtist_profile_photo(),
                                ViewCompat.getTransitionName(holder.img_video_coverpic), arrayList.get(position).getArtist_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, artistsFollowFrag);
                        fragmentTransaction.addSharedElement(holder.img_video_coverpic, holder.img_video_coverpic.getTransitionName());
                        fragmentTransaction.addToBackStack(TAG);
                        fragmentTransaction.commit();

                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class PopularHolder extends RecyclerView.ViewHolder {

            ImageView img_video_coverpic;
            TextView txt_video_title, txt_artistname;
            public LinearLayout ll_main;

            public PopularHolder(View view) {
                super(view);
                ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
                img_video_coverpic = (ImageView) view.findViewById(R.id.img_video_coverpic);
                txt_video_title = (TextView) view.findViewById(R.id.txt_video_title);
                txt_artistname = (TextView) view.findViewById(R.id.txt_artistname);


            }
        }
    }

    /**
     * Row adapter for the artist's other albums. Tapping an album row opens a new instance of this
     * same detail screen for that album id; the more button handles album, playlist and artist
     * rows like RecommendedPlaylistAdapter.
     */
    public class RecommendedSongAdapter extends RecyclerView.Adapter<RecommendedSongAdapter.RecommendedSongHolder> {
        private List<ArtistAlbumDetails_Data> arrayList;
        String finalImage = null;

        public RecommendedSongAdapter(List<ArtistAlbumDetails_Data> arrayList) {
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;

        }

        @Override
        public RecommendedSongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new RecommendedSongHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecommendedSongHolder holder, int position) {
            holder.txt_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_desc.setText(arrayList.get(position).getArtist_name());

            if (!arrayList.get(position).getCover_photo().isEmpty() && arrayList.get(position).getCover_photo() != null) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img);
                // finalImage holds the cover of the most recently bound row with a non-empty
                // cover.
                finalImage = arrayList.get(position).getCover_photo();
            }

            ViewCompat.setTransitionName(holder.img, arrayList.get(position).getCover_photo());
            holder.card_list_row_rectangle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only album rows navigate; the new detail screen receives the cover, the
                    // transition name and the row's media id.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        ArtistAlbumDetailFragment fragment = ArtistAlbumDetailFragment.newInstance(arrayList.get(position).getCover_photo(),
                                ViewCompat.getTransitionName(holder.img),arrayList.get(position).getMedia_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, fragment);
                        fragmentTransaction.addSharedElement(holder.img, holder.img.getTransitionName());
                        fragmentTransaction.addToBackStack(TAG);
                        fragmentTransaction.commit();
                    }
                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData data = new CommonData();
                        data.setMedia_id(arrayList.get(position).getMedia_id());
                        data.setMedia_type(arrayList.get(position).getMedia_type());
                        data.setBlock_type(arrayList.get(position).getBlock_type());
                        data.setProfile_photo(arrayList.get(position).getProfile_photo());
                        data.setArtist_id(arrayList.get(position).getArtist_id());
                        data.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                        data.setMedia_name(arrayList.get(position).getMedia_name());
                        data.setCover_photo(arrayList.get(position).getCover_photo());
                        data.setArtist_name(arrayList.get(position).getArtist_name());
                        data.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        data.setStorage_link(arrayList.get(position).getStorage_link());
                        data.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        data.setTitle(arrayList.get(position).getTitle());
                        data.setDescription(arrayList.get(position).getDescription());
                        data.setMultiple_artist_name(arrayList.get(position).getDescription());
                        data.setLike_count(arrayList.get(position).getLike_count());
                        data.setPlay_count(arrayList.get(position).getPlay_count());
                        data.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(data);
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData data = new CommonData();
                        data.setMedia_id(arrayList.get(position).getMedia_id());
                        data.setMedia_type(arrayList.get(position).getMedia_type());
                        data.setBlock_type(arrayList.get(position).getBlock_type());
                        data.setProfile_photo(arrayList.get(position).getProfile_photo());
                        data.setArtist_id(arrayList.get(position).getArtist_id());
                        data.setThumbnail_url(arrayList.get(position).getCover_photo());
                        data.setMedia_name(arrayList.get(position).getMedia_name());
                        data.setCover_photo(arrayList.get(position).getCover_photo());
                        data.setArtist_name(arrayList.get(position).getArtist_name());
                        data.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        data.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        data.setTitle(arrayList.get(position).getTitle());
                        data.setDescription(arrayList.get(position).getDescription());
                        data.setMultiple_artist_name(arrayList.get(position).getDescription());
                        MainActivity.commonDataArrayList.add(data);
                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        // Same artist follow sheet as in RecommendedPlaylistAdapter, stored on the
                        // holder and wired through the fragment's shared label fields.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = holder.sheetDialog.findViewById(R.id.img_artist);
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getArtist_id(), holder.sheetDialog);

                        txt_artist_name.setText(arrayList.get(position).getArtist_name());
                        if (!arrayList.get(position).getProfile_photo().isEmpty()) {
                            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), img_profile);
                        }
                        ll_follow_unfollow = holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);
                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {

                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "unfollow", holder.sheetDialog);

                                } else {
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "follow", holder.sheetDialog);
                                }
                            }
                        });

                        ((LinearLayout)holder.sheetDialog.findViewById(R.id.ll_share)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GlobalMethods.shareDefaultIntent(arrayList.get(position).getMedia_name(), arrayList.get(position).getArtist_name(),
                                        arrayList.get(position).getArtist_id(), arrayList.get(position).getCover_photo(),
                                        arrayList.get(position).getDescription(), arrayList.get(position).getTitle(), getActivity(), "artist_");
                            }
                        });


                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class RecommendedSongHolder extends RecyclerView.ViewHolder {
            private ImageView img, img_more;
            private TextView txt_name, txt_desc;
            CardView card_list_row_rectangle;
            BottomSheetDialog sheetDialog;
            View view_choose_time;


            public RecommendedSongHolder(View view) {
                super(view);
                try {
                    img = (ImageView) view.findViewById(R.id.img_rectangle_song);
                    img_more = (ImageView) view.findViewById(R.id.img_more);
                    txt_name = (TextView) view.findViewById(R.id.txt_name);
                    txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                    card_list_row_rectangle = (CardView) view.findViewById(R.id.card_list_row_rectangle);

                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * Lists the member's playlists in the picker. Only rows with isMine true get a name, song
     * count and click handler; other rows show just the image. A tap stores the playlist id and
     * calls addSongList.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        List<Payload> arraylist = new ArrayList<>();


        public PlaylistAdapter(List<Payload> arraylist1) {
            arraylist = arraylist1;

        }

        @Override
        public PlaylistAdapter.PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);
            return new PlaylistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final PlaylistViewHolder holder, final int position) {
            if (arraylist != null && arraylist.size() > 0) {
                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                if (arraylist.get(position).getIsMine()) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    // Example: a songs count of 4 shows as "4 Songs".
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPlaylistId = arraylist.get(position).getPlaylistId();
                            addSongList();
                        }
                    });

                }
            }

        }

        @Override
        public int getItemCount() {
            return arraylist.size();
        }


        public class PlaylistViewHolder extends RecyclerView.ViewHolder {
            ImageView img_playlist_profile;
            TextView tvPlaylistName;
            TextView tvPlaylistSongs;
            LinearLayout llPlaylistItem;


            public PlaylistViewHolder(View itemView) {
                super(itemView);

                img_playlist_profile = (CircularImageView) itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = (TextView) itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = (TextView) itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem = (LinearLayout) itemView.findViewById(R.id.ll_playlist_item);

            }
        }
    }


    /**
     * One row per response section. The section type picks a list orientation and child adapter:
     * "album_songs" is vertical with the title hidden, and "album_music_videos",
     * "album_artist_albums" and "album_recommended_playlists" are horizontal. Other types leave
     * the row unbound. Artist_Id stores the second constructor argument, which the detail callback
     * passes as the album media id.
     */
    public class AlbumDetailsAdapter extends RecyclerView.Adapter<AlbumDetailsAdapter.AlbumDetailsHolder> {
        private List<ArtistAlbumDetails_All_data> arrayList_models;
        ArrayList<ArtistAlbumDetails_All_data> image_list;
        String Artist_Id;

        public AlbumDetailsAdapter(List<ArtistAlbumDetails_All_data> arrayList, String mediaid) {
            arrayList_models = arrayList;
            Artist_Id = mediaid;


        }


        @Override
        public AlbumDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, null);
            return new AlbumDetailsHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumDetailsHolder holder, int position) {
            // Any exception while binding is logged and leaves the row partly filled instead of
            // crashing the list.
            try {
                final ArtistAlbumDetails_All_data pojo = arrayList_models.get(position);

                if (pojo.getType().equalsIgnoreCase("album_songs")) {
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext());
                    holder.rv_explore_item.setLayoutManager(layoutManager1);

                    // Binding this section has side effects on fragment state: SearchList and
                    // albumAdapter are replaced here, and the AlbumSongAdapter constructor
                    // replaces playListDetailsAllDataArrayList. Search and shuffle depend on this
                    // row having been bound.
                    SearchList = pojo.getData();
                    albumAdapter = new AlbumSongAdapter(pojo.getData());
                    holder.rv_explore_item.setAdapter(albumAdapter);
                    holder.txt_explore_item_name.setVisibility(View.GONE);
                    // The "more" row is made visible and labelled only when the section says more
                    // exists.
                    if (pojo.getMore()) {
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());
                    }
                } else if (pojo.getType().equalsIgnoreCase("album_music_videos")) {
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    holder.rv_explore_item.setLayoutManager(layoutManager2);
                    popularSongAdapter = new PopularSongAdapter(pojo.getData());
                    holder.rv_explore_item.setAdapter(popularSongAdapter);
                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());
                    if (pojo.getMore()) {
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());
                    }
                } else if (pojo.getType().equalsIgnoreCase("album_artist_albums")) {
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    holder.rv_explore_item.setLayoutManager(layoutManager2);
                    recommendedSongAdapter = new RecommendedSongAdapter(pojo.getData());
                    holder.rv_explore_item.setAdapter(recommendedSongAdapter);
                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());
                    if (pojo.getMore()) {
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());
                    }
                } else if (pojo.getType().equalsIgnoreCase("album_recommended_playlists")) {
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    holder.rv_explore_item.setLayoutManager(layoutManager2);
                    recommendedPlaylistAdapter = new RecommendedPlaylistAdapter(pojo.getData());
                    holder.rv_explore_item.setAdapter(recommendedPlaylistAdapter);
                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());
                    if (pojo.getMore()) {
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());
                        // Only this section's more link navigates, opening
                        // MorePlayListDetailsFragment with the section type, title, the stored
                        // Artist_Id and a fixed fragment type.
                        holder.txt_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Fragment moredetailsFragment = new MorePlayListDetailsFragment();
                                Bundle args = new Bundle();
                                args.putString("type", pojo.getType());
                                args.putString("title", arrayList_models.get(position).getTitle());
                                args.putString("artist_id", Artist_Id);
                                args.putString("fragmenttype", "album_recommended_playlists");
                                moredetailsFragment.setArguments(args);
                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_frame, moredetailsFragment);
                                fragmentTransaction.addToBackStack(TAG);
                                fragmentTransaction.commit();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()), e);
            }

        }

        @Override
        public int getItemCount() {
            return arrayList_models.size();
        }

        class AlbumDetailsHolder extends RecyclerView.ViewHolder {
            TextView txt_more, txt_explore_item_name;
            RelativeLayout rl_more;
            RecyclerView rv_explore_item;

            public AlbumDetailsHolder(View view) {
                super(view);
                txt_more = (TextView) view.findViewById(R.id.txt_more);
                rl_more = (RelativeLayout) view.findViewById(R.id.rl_more);
                txt_explore_item_name = (TextView) view.findViewById(R.id.txt_explore_item_name);
                rv_explore_item = (RecyclerView) view.findViewById(R.id.rv_explore_item);
            }
        }
    }


    /**
     * Song rows for the album. A tap on an audio row rebuilds the shared queue from this adapter's
     * current rows and plays the tapped one, a video row plays in the video view, and an album row
     * opens another detail screen. filter narrows the rows by name.
     */
    public class AlbumSongAdapter extends RecyclerView.Adapter<AlbumSongAdapter.AlbumHolder> {
        private List<ArtistAlbumDetails_Data> arrayList, SearcharrayList;


        public AlbumSongAdapter(List<ArtistAlbumDetails_Data> arrayList1) {
            // Clears the shared popup list that the more button refills with one entry per tap.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            // arrayList and SearcharrayList both refer to the list passed in, and list receives a
            // separate copy of its elements. filter clears and refills the passed-in list itself,
            // keeping the originals in list. The fragment's playListDetailsAllDataArrayList is
            // pointed at the same list.
            arrayList = arrayList1;
            SearcharrayList = arrayList1;
            list.addAll(arrayList1);
            playListDetailsAllDataArrayList = arrayList1;

        }


        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);

            return new AlbumHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumHolder holder, final int position) {
            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);
            // The video badge shows only for video rows; it is set or cleared on every bind
            // because rows are recycled.
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                holder.img_video.setVisibility(View.VISIBLE);
            } else {
                holder.img_video.setVisibility(View.GONE);
            }
            // Glide loads the cover with a placeholder only when the cover string is non-empty.
            if (!arrayList.get(position).getCover_photo().isEmpty()) {
                Glide.with(getActivity()).load(arrayList.get(position).getCover_photo())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_song);
            }

            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // The more button passes every row type to audiopopUp with a single CommonData
                    // at index 0.
                    if (MainActivity.commonDataArrayList != null) {
                        MainActivity.commonDataArrayList.clear();
                    }
                    CommonData data = new CommonData();
                    data.setMedia_id(arrayList.get(position).getMedia_id());
                    data.setMedia_type(arrayList.get(position).getMedia_type());
                    data.setBlock_type(arrayList.get(position).getBlock_type());
                    data.setProfile_photo(arrayList.get(position).getProfile_photo());
                    data.setArtist_id(arrayList.get(position).getArtist_id());
                    data.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                    data.setMedia_name(arrayList.get(position).getMedia_name());
                    data.setCover_photo(arrayList.get(position).getCover_photo());
                    data.setArtist_name(arrayList.get(position).getArtist_name());
                    data.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                    data.setStorage_link(arrayList.get(position).getStorage_link());
                    data.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                    data.setTitle(arrayList.get(position).getTitle());
                    data.setDescription(arrayList.get(position).getDescription());
                    data.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
                    data.setLike_count(arrayList.get(position).getLike_count());
                    data.setPlay_count(arrayList.get(position).getPlay_count());
                    data.setMedia_duration(arrayList.get(position).getMedia_duration());
                    MainActivity.commonDataArrayList.add(data);
                    Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                    Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                    Log.e("commonDataArrayListsize", "arrayList" + arrayList.get(position).getMedia_name());
                    CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                }
            });

            ViewCompat.setTransitionName(holder.img_song, arrayList.get(position).getCover_photo());

            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with a null or empty block type ignore taps.
                    if (arrayList.get(position).getBlock_type() == null || arrayList.get(position).getBlock_type().isEmpty() || arrayList.get(position).getBlock_type() == null) {
                        return;
                    }
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                        // The album play is reported only when the album id from the detail
                        // response is non-empty.
                        if (!TextUtils.isEmpty(AlbumId)) {
                            if (AlbumId != null) {
                                PlayAlbumAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), AlbumId, "album");
                            }
                        }

                        MainActivity.listOfSongs.clear();

                        // The queue is built from arrayList, which during search is the filtered
                        // list, so only matching rows are queued. Queue index i matches row i,
                        // which lets the code below start the tapped row with
                        // listOfSongs.get(position).
                        for (int i = 0; i < arrayList.size(); i++) {
                            MediaMetaData mediaMetaData = new MediaMetaData();
                            if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                if (!arrayList.get(i).getCover_photo().isEmpty() && arrayList.get(i).getCover_photo() != null) {
                                    mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                }
                                // The media id is the 1-based position as text, so row 0 gets "1".
                                mediaMetaData.setMediaId(String.valueOf((i + 1)));
                                mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                mediaMetaData.setMediaAlbum("");
                                mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                mediaMetaData.setMediaComposer("");
                                mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                mediaMetaData.setMediaDuration(arrayList.get(i).getMedia_duration() + "");
                                mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                List<LocalSongTable> songTableList = new ArrayList<LocalSongTable>();
                                songTableList = LocalSongTable.getSongList();
                                if (songTableList != null && songTableList.size() > 0) {
                                    for (int j = 0; j < songTableList.size(); j++) {
                                        if (mediaMetaData.getAudioId().equals(songTableList.get(j).getMedia_id())) {
                                            mediaMetaData.setMediaUrl(songTableList.get(j).getStorage_link());
                                            Log.e("Matcheddddddd", "localLink" + songTableList.get(j).getStorage_link());
                                            break;
                                        }
                                    }
                                }
                                MainActivity.listOfSongs.add(mediaMetaData);
                            } else {
                                if (!arrayList.get(i).getCover_photo().isEmpty() && arrayList.get(i).getCover_photo() != null) {
                                    mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                }
                                mediaMetaData.setMediaId(String.valueOf((i + 1)));
                                mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                mediaMetaData.setMediaAlbum("");
                                mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                mediaMetaData.setMediaComposer("");
                                mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                mediaMetaData.setMediaDuration(arrayList.get(i).getMedia_duration() + "");
                                List<LocalSongTable> songTableList = new ArrayList<LocalSongTable>();
                                songTableList = LocalSongTable.getSongList();
                                if (songTableList != null && songTableList.size() > 0) {
                                    for (int j = 0; j < songTableList.size(); j++) {
                                        if (mediaMetaData.getAudioId().equals(songTableList.get(j).getMedia_id())) {
                                            mediaMetaData.setMediaUrl(songTableList.get(j).getStorage_link());
                                            Log.e("Matcheddddddd", "localLink" + songTableList.get(j).getStorage_link());
                                            break;
                                        }
                                    }
                                }
                                MainActivity.listOfSongs.add(mediaMetaData);
                            }
                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        }
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                        // The start depends on media_type being "audio", while the branch above
                        // tested block type; a row with another media type is queued but not
                        // started.
                        if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {
                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                String link = MainActivity.currentSong.getMediaUrl();
                                // If the tapped row's storage link is already streaming, the panel
                                // is just shown and maximized without restarting.
                                if (link.equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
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
                                    // The current stream is stopped, the video view reset, and the
                                    // tapped row's queue entry started.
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
                                MainActivity.draggablePanel.maximize();
                            }
                        }
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                        // Video rows set the flag to 1, pass empty strings to playMusic on a new
                        // DraggableButtomFragment, and give the storage link to
                        // initializeVideoView on a new DraggableTopFragment, then maximize the
                        // panel.
                        ConstantStore.flag = 1;
                        new DraggableButtomFragment().playMusic("", "", "", "");
                        new DraggableTopFragment().initializeVideoView(arrayList.get(position).getStorage_link());
                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                        MainActivity.draggablePanel.maximize();
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        // Album rows open another detail screen using the row's cover, its view's
                        // transition name and its media id.
                        ArtistAlbumDetailFragment fragment = ArtistAlbumDetailFragment.newInstance(arrayList.get(position).getCover_photo(),
                                ViewCompat.getTransitionName(holder.img_song), arrayList.get(position).getMedia_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, fragment);
                        fragmentTransaction.addSharedElement(holder.img_song, holder.img_song.getTransitionName());
                        fragmentTransaction.addToBackStack(TAG);
                        fragmentTransaction.commit();
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                        ConstantStore.flag = 1;
                        new DraggableButtomFragment().playMusic("", "", "", "");
                        new DraggableTopFragment().initializeVideoView(arrayList.get(position).getStorage_link());
                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                        MainActivity.draggablePanel.maximize();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Full copy of the rows that filter restores from. Field initializers run before the
         * constructor body, so this list exists when the constructor calls addAll.
         */
        public List<ArtistAlbumDetails_Data> list = new ArrayList<>();

        /**
         * Case-insensitive substring match on media name. With rows "Hello", "Slow" and "Run",
         * filter("LO") lowercases to "lo" and keeps "Hello" and "Slow"; filter("") restores all
         * three from list.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase();
            // Clearing arrayList also clears the list the caller passed in, since both names refer
            // to the same object.
            arrayList.clear();
            if (charText.length() == 0) {
                arrayList.addAll(list);
            } else {
                for (ArtistAlbumDetails_Data data : list) {
                    if (data.getMedia_name().toLowerCase().contains(charText)) {
                        arrayList.add(data);

                    }

                }
            }
            // A full refresh is used because the row set can change arbitrarily between filters.
            notifyDataSetChanged();
        }


        class AlbumHolder extends RecyclerView.ViewHolder {
            private TextView txt_song_name, txt_song_artist_name;
            private ImageView img_video, img_song, img_more;
            private LinearLayout ll_left;
            CardView card_main;
            BottomSheetDialog sheetDialog;
            View view_choose_time;

            public AlbumHolder(View view) {
                super(view);
                txt_song_name = (TextView) view.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) view.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) view.findViewById(R.id.img_video);
                img_song = (ImageView) view.findViewById(R.id.img_song);
                img_more = (ImageView) view.findViewById(R.id.img_more);
                ll_left = (LinearLayout) view.findViewById(R.id.ll_left);
                card_main = (CardView) view.findViewById(R.id.card_main);
                rowTextType();
            }


            private void rowTextType() {

            }
        }
    }

    private void textType() {

    }

    /**
     * Creates a playlist named mPlayListName containing strMediaId. A 200 reply shows a toast,
     * reloads the picker list and dismisses the create dialog; other replies show the error
     * message from the parsed error body. Offline shows an internet message. Progress uses
     * LoginActivity's shared dialog.
     */
    private void createplaylistApi(String mPlayListName) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"),
                    "create", strMediaId, mPlayListName).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        // The HTTP code is compared as text, so only exactly 200 counts as
                        // success.
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                            // Reloading refills alPlayList so the new playlist appears in the
                            // picker.
                            getPlayList();
                            dialog.dismiss();
                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        // With no body, the error body is parsed for the message.
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                }
            });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

    /**
     * Adds strMediaId to the playlist in mPlaylistId. On a 200 reply a toast is shown and the
     * picker sheet dismissed; other replies toast the server error message. Offline, no request is
     * sent.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id")
                    + "type==>add_to_playlist  // PlayListId==>" + mPlaylistId + "  MediaId// ==>" + strMediaId);
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"),
                    "add_to_playlist", mPlaylistId, strMediaId).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                            dialogplaylistsource.dismiss();
                            LoginActivity.progressBar.getDialog().dismiss();
                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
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
     * Builds and shows the playlist picker sheet. rvPlaylist is bound and given a layout manager
     * before getPlayList runs, because that call's callback sets the adapter on it; the sheet is
     * shown immediately and the rows appear once the reply arrives. The add-new row opens
     * Showdialog.
     */
    public void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);
        tvLblChoosePlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = (LinearLayout) dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = (ImageView) dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist = (RecyclerView) dialogplaylistsource.findViewById(R.id.rv_playlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(layoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());

        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Showdialog();
            }
        });
        getPlayList();

        dialogplaylistsource.show();
    }

    /**
     * Builds a non-cancelable create-playlist dialog, so it closes only through Cancel or a valid
     * Create. A title passing Validate.isNotNull closes the dialog and calls createplaylistApi;
     * otherwise a message is shown and the field refocused.
     */
    public void Showdialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        TextView txt_play_list_lable = (TextView) dialog.findViewById(R.id.txt_play_list_lable);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        TextView txt_create = (TextView) dialog.findViewById(R.id.txt_create);

        EditText edt_play_list_name = (EditText) dialog.findViewById(R.id.edt_play_list_name);

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Width is set to match the screen and height to wrap content; the window is centered and
        // uses the DialogAnimation style.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Loads the member's playlists with type "list". On success alPlayList is cleared and refilled
     * and a new PlaylistAdapter is set on rvPlaylist, so ChoosePlaylistSource must have bound
     * rvPlaylist first. Offline shows an internet message and dismisses the progress dialog.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "list").enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String Status = response.body().getStatus();
                            if (Status.equalsIgnoreCase("200")) {
                                LoginActivity.progressBar.getDialog().dismiss();
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    alPlayList.clear();
                                }
                                // The payload list is copied into alPlayList, so the adapter holds
                                // the field's list, not the response's.
                                alPlayList.addAll(response.body().getPayload());

                                playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                LoginActivity.progressBar.getDialog().dismiss();
                            } else if (response.errorBody() != null) {
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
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
     * Reports a play of an album or item to the server. It is static and uses
     * MainActivity.context, so it does not depend on the fragment being attached. Success is only
     * logged, a non-200 HTTP code shows a generic message, and network failures are ignored.
     */
    public static void PlayAlbumAPI(String memberid, String mediaId, String block_type) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type  " + block_type);
            Log.e("memberidddddd", "mediaid  " + mediaId);
            WebApiClient.getInstance(MainActivity.context).getWebApi().callPlaySongApi(memberid, mediaId, block_type).enqueue(new Callback<PlaySong_Response>() {
                @Override
                public void onResponse(Call<PlaySong_Response> call, Response<PlaySong_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {

                                Log.e("AlbumPlayyyyyyy", status);
                            }
                        }
                    } else {
                        GlobalMethods.Dialog(MainActivity.context, "Opps, something went wrong, please try again later.");
                    }
                }

                @Override
                public void onFailure(Call<PlaySong_Response> call, Throwable t) {
                }
            });
        }
    }
}
