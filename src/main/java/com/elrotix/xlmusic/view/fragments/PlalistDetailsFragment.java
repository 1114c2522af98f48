/*
 * Shows the details of one playlist or podcast and plays its items through the shared player held
 * in static fields of MainActivity, DraggableTopFragment and DraggableButtomFragment. onCreateView
 * inflates the layout once, reads the arguments and calls PlayListDetailsApi, whose callback fills
 * the header, hands the server's section list to AlbumDetailsAdapter and installs play, shuffle
 * and more-options listeners that capture that response. AlbumDetailsAdapter picks a nested
 * adapter for each section type, and the song section's AlbumSongAdapter also supplies SearchList
 * and ShuffelArraylist, which search and shuffle read. Every start of playback rebuilds
 * MainActivity.listOfSongs from server items, swaps in local links found in LocalSongTable, saves
 * the queue under "songlist" and then starts audio or video. The follow, like-status and playlist
 * helpers are asynchronous and write into shared view fields that the most recently opened sheet
 * has just pointed at its own views.
 */
package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.ExploreModel;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_All_data;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Data;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import java.util.ArrayList;
import java.util.List;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Response;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.response.playsongresponse.PlaySong_Response;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreDetailsArtistFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MorePlayListDetailsFragment;
import com.google.gson.Gson;
import dm.audiostreamer.MediaMetaData;
import java.io.IOException;
import java.util.Collections;
import java.util.Random;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Playlist details screen. Loads playlist or podcast details from the server, fills the
 * header views and the song list, and wires the play, shuffle and more-options controls.
 *
 * Fragment that handles the like, follow and playlist actions for a details screen, mostly through
 * bottom sheets and dialogs passed in by the caller. Each API call is asynchronous and updates the
 * views or closes the given sheet only after the server answers.
 *
 * Fragment that hosts two adapters over the same PlayListDetails_Data list type. The artist
 * bottom-sheet views below are fragment fields, not per-row fields.
 *
 * Shows the contents of a playlist and starts playback of its items through the shared player in
 * MainActivity.
 */
public class PlalistDetailsFragment extends Fragment {

    /**
     * Sheet passed to the follow calls. onCreateView sets an empty sheet here so the header follow
     * button never hands a null sheet to PlayListFollowUnfollowAPI. Each more-options tap replaces
     * it with a new sheet, so after that the header button passes the latest sheet, which its
     * "button" path leaves open.
     */
    BottomSheetDialog sheetDialog;
    private ArrayList<ExploreModel> arraylist_explore = new ArrayList<>();
    /**
     * view caches the inflated root. onCreateView inflates, binds and sends the details request
     * only while it is null, so a return to this fragment reuses the same tree, its listeners and
     * its loaded data. view_choose_time holds the layout of the last opened more-options sheet.
     */
    View view, view_choose_time;
    private ImageView img_back, img_more;
    private TextView toolbar_title, txt_play, txt_album_name, txt_followers, txt_artist_name, txt_like, txt_shuffle, txt_songcount;
    private CircularImageView img_people, img_artist;
    private ImageView img_people_background;
    /**
     * Argument keys written by newInstance and read back in onCreateView. The value stored under
     * EXTRA_ANIMAL_ITEM is loaded as an image into both header views, and the value under
     * EXTRA_TRANSITION_NAME must equal the name the caller registered with addSharedElement for
     * the header image to animate in.
     */
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_PLAYLIST_ID = "playlist_id";
    private RecyclerView rv_album_details;
    /**
     * Each adapter field is reassigned whenever its section is bound or a response arrives, so it
     * refers to the newest instance. The search text watcher filters whatever albumAdapter holds
     * at the moment the text changes.
     */
    private AlbumDetailsAdapter albumDetailsAdapter;
    private AlbumSongAdapter albumAdapter;
    private RecommendedSongAdapter recommendedSongAdapter;
    private RecommendedPlaylistAdapter recommendedPlaylistAdapter;
    private PopularSongAdapter popularSongAdapter;
    private Toolbar toolbar;
    private NestedScrollView scrollview;
    private LinearLayout llAddNewPlaylist;
    ImageView img_cancel, img_back_search, img_search, img_profile;
    RelativeLayout rl_search;
    RecyclerView rv_search;
    EditText edt_search;
    /**
     * Playlist chooser built by ChoosePlaylistSource. addSongList dismisses it after a successful
     * add, so ChoosePlaylistSource has to have run before a chooser row can trigger that call.
     */
    public BottomSheetDialog dialogplaylistsource;
    /**
     * Create-playlist dialog built by Showdialog; the Create button closes it before sending, and
     * createplaylistApi dismisses it again after a successful create.
     */
    public Dialog dialog;
    private TextView tvAddNewPlaylist;
    TextView txt_desc;
    private ImageView ivAddNewPlaylist;
    /**
     * Backing list of the chooser's PlaylistAdapter. getPlayList clears and refills this same list
     * object on each load, so the adapter built there and this list stay in step.
     */
    List<Payload> alPlayList = new ArrayList<>();
    PlaylistAdapter playlistAdapter;
    private RecyclerView rvPlaylist;
    /**
     * Name given to addToBackStack by every navigation in this file, so popping the back stack
     * returns to the screen that opened the new fragment.
     */
    public static final String TAG = "PlalistDetailsFragment";
    /**
     * Target playlist for addSongList. Starts empty, so it must be set before that call.
     * This is set from the tapped row just before addSongList() runs, so the chosen playlist id is
     * already in place when it executes.
     */
    public String mPlaylistId = "";
    private TextView tvLblChoosePlaylist;
    TextView txt_like_count;
    /**
     * Follow row inside the most recently built sheet; each sheet setup reassigns it before
     * attaching its own click listener.
     */
    LinearLayout ll_like, ll_playnext, ll_follow_unfollow;
    /**
     * txt_follow_and_unfollow points at the label in the most recently built sheet, whether the
     * playlist more-options sheet or an artist sheet. LikeUnLikeStatusAPI writes the server
     * keyword into it, and the follow row reads that text back to choose follow or unfollow, so
     * opening a second sheet redirects both the write and the read.
     */
    TextView txt_mike, txt_follow_and_unfollow, txt_add_to_playlist;
    TextView txt_follow_unFollow;
    TextView txt_playlist_name;
    TextView txt_toolbar_title;
    private LinearLayout ll_top;
    /**
     * Both receive the payload's playlist id on every successful load. PlayListId is the one read
     * by the header follow button, the search back button and song-row taps, so before the first
     * response arrives it still holds its null default.
     */
    String PlaylistID;
    String PlayListId;
    /**
     * mPlayListName keeps the last name typed into the create-playlist dialog that passed
     * validation or was rejected.
     */
    String mMemberId, mPlayListName;
    /**
     * Section list from the latest response; the field is reassigned to the server's own list
     * rather than filled item by item. The search back button builds a fresh AlbumDetailsAdapter
     * from it to redraw all sections.
     */
    List<PlayListDetails_All_data> playListDetailsAllDataArrayList = new ArrayList<>();
    /**
     * Set by each AlbumSongAdapter constructor to the very list that adapter shows, so filtering
     * changes it too. The shuffle handlers pick a track only while it is non-empty and otherwise
     * show the "No Song Available" toast.
     */
    List<PlayListDetails_Data> ShuffelArraylist = new ArrayList<>();
    /**
     * Set to the song section's data whenever AlbumDetailsAdapter binds that section. The search
     * icon wraps it in a new AlbumSongAdapter, so the search screen and the song section hold the
     * same list object and filtering through one changes what the other shows.
     */
    List<PlayListDetails_Data> SearchList = new ArrayList<>();
    /**
     * Media id sent by addSongList and createplaylistApi; it keeps its null default unless
     * something assigns it before those calls.
     */
    String strMediaId;
    /**
     * Creator row and like/follow row; the podcast branch of PlayListDetailsApi hides both before
     * the request goes out.
     */
    LinearLayout ll_artist_details, ll_likeorfollow;
    /**
     * Optional podcast arguments. Their "" defaults let the TextUtils.isEmpty and equalsIgnoreCase
     * checks run when the keys are absent. A non-empty podcastID sends the load to a podcast
     * endpoint, and a podcastType of "podcast_user", in any case, selects PodcastDetailsApi over
     * callPodcastDetailsApi.
     */
    String podcastID = "";
    String podcastType = "";

    /**
     * Packs the three strings into the argument bundle that onCreateView reads. It sets no podcast
     * keys, so a fragment made only through this factory loads through callPlayListDetailsApi.
     * Example: the recommended-playlist row passes its cover photo address, its image's transition
     * name and its playlist id.
     */
    public static PlalistDetailsFragment newInstance(String animalItemName, String transitionName, String playListID) {
        PlalistDetailsFragment plalistartistdetailsfragment = new PlalistDetailsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ANIMAL_ITEM, animalItemName);
        args.putString(EXTRA_TRANSITION_NAME, transitionName);
        args.putString(EXTRA_PLAYLIST_ID, playListID);
        plalistartistdetailsfragment.setArguments(args);
        return plalistartistdetailsfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the enter transition until startPostponedEnterTransition at the end of
        // onCreateView, so the shared image can animate once the header view exists and carries
        // its transition name.
        postponeEnterTransition();
        if (Build.VERSION.SDK_INT >= 21) {
            // The move transition carries the tapped row's image into this screen's header;
            // platforms below API 21 skip this line and show the screen without the shared-element
            // animation.
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // All inflation, binding, listener setup and the details request happen only on the first
        // call; later calls return the cached tree with its existing state and send nothing.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_plalist_details, container, false);
            init(view);
            ll_artist_details = (LinearLayout) view.findViewById(R.id.ll_artist_details);
            ll_likeorfollow = (LinearLayout) view.findViewById(R.id.ll_likeorfollow);
            // These reads assume arguments were set, as newInstance does; without a bundle
            // getArguments() returns null and the calls throw.
            String animalItem = getArguments().getString(EXTRA_ANIMAL_ITEM);
            String transitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
            String playListId = getArguments().getString(EXTRA_PLAYLIST_ID);

            // The containsKey checks keep the "" defaults when a key is missing, because getString
            // would otherwise return null and the later podcastType.equalsIgnoreCase call would
            // throw.
            if (getArguments().containsKey("podcastID")) {
                podcastID = getArguments().getString("podcastID");
            }

            if (getArguments().containsKey("podcasttype")) {
                podcastType = getArguments().getString("podcasttype");
            }

            if (Build.VERSION.SDK_INT >= 21) {
                // Giving the header image the caller's name pairs it with the view passed to
                // addSharedElement, which the move transition needs in order to find its target.
                img_people.setTransitionName(transitionName);
            }

            // The passed image fills both header views at once so the header is not empty while
            // loading; a successful response later replaces them with the cover and round photos.
            GlobalMethods.loadImage(getActivity(), animalItem, img_people);
            GlobalMethods.loadImage(getActivity(), animalItem, img_people_background);

            // Only the search list's layout is prepared here; its adapter is attached when the
            // search icon is tapped, because SearchList is filled later by the section adapter.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_search.setLayoutManager(mLayoutManager);
            rv_search.setHasFixedSize(true);
            rv_search.setItemAnimator(new DefaultItemAnimator());

            // Gives the follow button a sheet to pass before any more-options sheet exists; this
            // sheet has no content and this method does not show it.
            sheetDialog = new BottomSheetDialog(getActivity());

            // A podcast id takes precedence over the playlist id. PlayListDetailsApi picks its
            // branch from the same podcastID field, so a podcast id is always sent to a podcast
            // endpoint and a playlist id to the playlist endpoint.
            if (!TextUtils.isEmpty(podcastID)) {
                PlayListDetailsApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), podcastID);

            } else {
                PlayListDetailsApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), playListId);
            }


            txt_follow_unFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label from the last response decides the action: "Follow" in any case,
                    // with surrounding spaces ignored, sends follow; any other text, including the
                    // empty label shown before the first response, sends unfollow.
                    if (txt_follow_unFollow.getText().toString().trim().equalsIgnoreCase("Follow")) {
                        // The "button" click type makes the callback update this label and the
                        // follower count without dismissing the passed sheet.
                        PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "follow", PlayListId, sheetDialog, "button");
                    } else {
                        PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "unfollow", PlayListId, sheetDialog, "button");
                    }
                }
            });

            // Fades the toolbar in as the header scrolls out of view
            scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Scroll events can still fire after the fragment detaches, when
                    // getResources() would throw, so they are ignored once no activity is
                    // attached.
                    if (getActivity() != null) {
                        float scrollPosition = scrollview.getScrollY();
                        // The alpha is scroll offset divided by header height. Example: 120 px
                        // scrolled with a 240 px header gives 0.5, about half opaque; 360 px gives
                        // 1.5, clamped to fully opaque in getColorWithAlpha. Before layout the
                        // height is 0, so 0/0 yields NaN, which converts to alpha 0, and any
                        // positive offset yields Infinity, which clamps to 255.
                        float toolbarAlpha = scrollPosition / ll_top.getHeight();
                        // Background, toolbar title and custom title use the same alpha so they
                        // fade in together as the header scrolls away.
                        toolbar.setBackgroundColor(getColorWithAlpha(toolbarAlpha, getResources().getColor(R.color.color_continue_back)));
                        toolbar.setTitleTextColor(getColorWithAlpha(toolbarAlpha, getResources().getColor(R.color.white)));
                        txt_toolbar_title.setTextColor(getColorWithAlpha(toolbarAlpha, getResources().getColor(R.color.white)));
                    }
                }
            });

            img_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Search mode hides the toolbar and scroll view and shows the search layout;
                    // the back or cancel icon reverses these three changes.
                    toolbar.setVisibility(View.GONE);
                    scrollview.setVisibility(View.GONE);
                    rl_search.setVisibility(View.VISIBLE);
                    // A new adapter over SearchList. Its constructor also clears
                    // MainActivity.commonDataArrayList and points ShuffelArraylist at SearchList.
                    // SearchList stays empty until the song section has been bound, so searching
                    // before that shows no rows.
                    albumAdapter = new AlbumSongAdapter(SearchList);
                    rv_search.setAdapter(albumAdapter);
                    Log.e("SearchListSize", "" + SearchList.size());
                    // The guard keeps get(0) from running on an empty list, which would throw.
                    if (!SearchList.isEmpty()) {
                        Log.e("SearchListSize", "" + SearchList.get(0).getMedia_name());
                    }
                }
            });

            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Blank or all-space input is skipped, so the list keeps its previous filter;
                    // the back icon resets it with filter(""). The filter applies to whatever
                    // albumAdapter holds, which the search icon has just set.
                    if (edt_search.getText().toString().trim() != null && !edt_search.getText().toString().trim().isEmpty()) {
                        albumAdapter.filter(edt_search.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            img_back_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // filter("") first puts back every item in the shared list, so the rebuilt
                    // section adapter below binds the song section with its full contents rather
                    // than the last search result.
                    rl_search.setVisibility(View.GONE);
                    albumAdapter.filter("");
                    // The rebuilt adapter takes the stored PlayListId for its more-link
                    // navigation; it is null if no load has succeeded yet.
                    albumDetailsAdapter = new AlbumDetailsAdapter(playListDetailsAllDataArrayList, PlayListId);
                    rv_album_details.setAdapter(albumDetailsAdapter);
                    toolbar.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                    rv_album_details.setVisibility(View.VISIBLE);
                    Log.e("SearchListSize", "albumDetailsAdapter " + playListDetailsAllDataArrayList.size());
                }
            });

            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel goes through the back icon's handler so both exits restore the same
                    // state in the same order.
                    img_back_search.performClick();
                }
            });
        }
        // Runs on every call, including when the cached view is returned, so the transition
        // postponed in onCreate is released on each return as well.
        startPostponedEnterTransition();
        return view;
    }


    private ArrayList<ExploreModel> getData() {
        ArrayList<String> icons = new ArrayList<>();
        ArrayList<Integer> image = new ArrayList<>();

        icons.add("Lili Touil");
        icons.add("Eza Hajarta");
        icons.add("Lili Touil");
        icons.add("Annie Marie");
        icons.add("Ya Shams Ghibi");
        icons.add("Jennifer Lopez");

        image.add(R.drawable.artist2);
        image.add(R.drawable.artist3);
        image.add(R.drawable.artist5);
        image.add(R.drawable.artist6);
        image.add(R.drawable.artist9);
        image.add(R.drawable.artist11);

        ExploreModel exploreModel1 = new ExploreModel(image, "square_radius", "Eza", icons);
        ExploreModel exploreModel2 = new ExploreModel(image, "popular_song", "Popular PlayListDetails_Song By Nina Abdel Malak", popularSongData());
        ExploreModel exploreModel3 = new ExploreModel(image, "recommended_songs", "Recommended Songs", popularSongData());
        ExploreModel exploreModel5 = new ExploreModel(image, "recommended_playlist", "Recommended Playlists", popularSongData());
        arraylist_explore.add(exploreModel1);
        arraylist_explore.add(exploreModel2);
        arraylist_explore.add(exploreModel3);
        arraylist_explore.add(exploreModel5);
        return arraylist_explore;
    }

    private ArrayList<String> popularSongData() {
        ArrayList<String> strings_2 = new ArrayList<>();
        strings_2.add("Eza \nHajarta");
        strings_2.add("Mawal \nEza Ashoufak");
        strings_2.add("Eza \nfik");
        strings_2.add("Eza \nBadak yani");
        strings_2.add("Ezay \nFatetny");
        strings_2.add("Eza \nShi Nahar");
        return strings_2;
    }

    /**
     * Returns baseColor with its alpha byte replaced by alpha scaled from 0..1 to 0..255. Example:
     * alpha 0.5 gives (int) 127.5 = 127, shifted to 0x7F000000; baseColor 0xFF336699 keeps its low
     * 24 bits 0x336699, so the result is 0x7F336699. The shifted alpha has no low bits and rgb has
     * no top byte, so the addition equals a bitwise OR, even when the top bit makes the int
     * negative.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Out-of-range values clamp: alpha 1.4 gives 357 and becomes 255; alpha -0.2 gives -51 and
        // becomes 0.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    /**
     * Binds the header, toolbar and search views from the inflated root and wires the back arrow;
     * onCreateView calls it before reading arguments because every later step there uses these
     * fields.
     */
    private void init(View view) {
        txt_toolbar_title = (TextView) view.findViewById(R.id.txt_toolbar_title);
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        img_search = (ImageView) view.findViewById(R.id.img_search);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        img_back_search = (ImageView) view.findViewById(R.id.img_back_search);
        rv_search = (RecyclerView) view.findViewById(R.id.rv_search);
        edt_search = (EditText) view.findViewById(R.id.edt_search);

        rv_album_details = (RecyclerView) view.findViewById(R.id.rv_album_details);
        toolbar_title = (TextView) view.findViewById(R.id.toolbar_title);
        scrollview = (NestedScrollView) view.findViewById(R.id.scrollview);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        txt_play = (TextView) view.findViewById(R.id.txt_play);
        txt_album_name = (TextView) view.findViewById(R.id.txt_album_name);
        txt_followers = (TextView) view.findViewById(R.id.txt_followers);
        txt_artist_name = (TextView) view.findViewById(R.id.txt_artist_name);
        // The header follow button is the layout view with id txt_like; its text is what the click
        // handler in onCreateView compares with "Follow".
        txt_follow_unFollow = (TextView) view.findViewById(R.id.txt_like);
        txt_shuffle = (TextView) view.findViewById(R.id.txt_shuffle);
        img_people_background = (ImageView) view.findViewById(R.id.img_people_background);
        img_people = (CircularImageView) view.findViewById(R.id.img_people);
        txt_songcount = (TextView) view.findViewById(R.id.txt_songcount);
        img_artist = (CircularImageView) view.findViewById(R.id.img_artist);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        img_more = (ImageView) view.findViewById(R.id.img_more);
        img_back = (ImageView) view.findViewById(R.id.img_back_like);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through the activity held by MainActivityContext, so the activity's
                // own back handling pops this fragment just as the system back key would.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        textType();
    }

    /**
     * Loads the details and, on HTTP 200 with body status "200", fills the header, attaches
     * AlbumDetailsAdapter and installs play, shuffle and more listeners that each capture this
     * response. The branch comes from the podcastID and podcastType fields, not from playlist_id,
     * so the id passed in must match that mode. Without a connection nothing is sent and nothing
     * is shown.
     */
    public void PlayListDetailsApi(String memberId, String playlist_id) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "memberid=>" + memberId);
            Log.e("MemberIddddd", "playlistid=>" + playlist_id);
            // The progress dialog opened here is closed by each callback path that reaches one of
            // its dismiss calls.
            MainActivity.progressBar.show(getActivity(), "Loading..");

            // Podcast mode hides the follow button, creator row and like/follow row. img_more
            // becomes INVISIBLE rather than GONE, so it keeps its place in the toolbar layout.
            if (!TextUtils.isEmpty(podcastID)) {

                txt_follow_unFollow.setVisibility(View.GONE);
                ll_artist_details.setVisibility(View.GONE);
                ll_likeorfollow.setVisibility(View.GONE);
                img_more.setVisibility(View.INVISIBLE);

                // A podcastType of "podcast_user", ignoring case, uses PodcastDetailsApi; any
                // other value, including the "" default, uses callPodcastDetailsApi. Both replies
                // have the same type and are handled the same way below.
                if (podcastType.equalsIgnoreCase("podcast_user")) {

                    WebApiClient.getInstance(getActivity()).getWebApi().PodcastDetailsApi(memberId, playlist_id).enqueue(new Callback<PlayListDetails_Response>() {
                        @Override
                        public void onResponse(Call<PlayListDetails_Response> call, Response<PlayListDetails_Response> response) {

                            // Success needs both HTTP code 200 and the text status "200" in the
                            // body; any other HTTP code closes the progress dialog and shows a
                            // generic error dialog.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String status = response.body().getStatus();
                                    // A body status other than "200" only closes the progress
                                    // dialog further down, leaving the header as it was before the
                                    // request.
                                    if (status.equalsIgnoreCase("200")) {
                                        Log.e("PlayListDetailsApi", status);
                                        PlaylistID = response.body().getPayload().getPlaylist_id();
                                        txt_album_name.setText(response.body().getPayload().getTitle());
                                        // Counts are shown as text with a suffix, so 12 followers
                                        // and 30 songs become "12 Followers" and "30 Songs".
                                        txt_followers.setText(response.body().getPayload().getFollowers() + " Followers");
                                        txt_songcount.setText(response.body().getPayload().getTotal_songs() + " Songs");
                                        GlobalMethods.loadImage(getActivity(),response.body().getPayload().getCreated_by_icon(),img_artist);
                                        txt_artist_name.setText(response.body().getPayload().getCreated_by());
                                        // The server supplies the follow button's label; the click
                                        // handler later compares it with "Follow" to pick the
                                        // request.
                                        txt_follow_unFollow.setText(response.body().getPayload().getFollow_unfollow_button_keyword());
                                        // The field is pointed at the server's section list so the
                                        // search back button can rebuild the sections later from
                                        // the same data.
                                        playListDetailsAllDataArrayList = response.body().getPayload().getAll_data();
                                        PlayListId = response.body().getPayload().getPlaylist_id();
                                        txt_toolbar_title.setText(response.body().getPayload().getTitle());
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_people_background);
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRound_photo(), img_people);
                                        // The adapter also receives the playlist id, which its
                                        // people section passes on to MoreDetailsArtistFragment.
                                        albumDetailsAdapter = new AlbumDetailsAdapter(playListDetailsAllDataArrayList, response.body().getPayload().getPlaylist_id());
                                        rv_album_details.setLayoutManager(new LinearLayoutManager(getContext()));
                                        rv_album_details.setHasFixedSize(true);
                                        rv_album_details.setAdapter(albumDetailsAdapter);

                                        // Play captures this response, so every tap rebuilds the
                                        // queue from the items of the first section,
                                        // getAll_data().get(0). Taps count only when the
                                        // play-button object has a non-empty storage link;
                                        // otherwise a toast appears and the queue is left
                                        // untouched.
                                        txt_play.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {

                                                    // The queue is a static list shared with the player
                                                    // screens, so it is emptied before this playlist's
                                                    // items go in.
                                                    MainActivity.listOfSongs.clear();
                                                    // Assumes the first section holds the playable
                                                    // items; with an empty section list get(0) throws.
                                                    List<PlayListDetails_Data> MyArray = response.body().getPayload().getAll_data().get(0).getData();
                                                    for (int i = 0; i < MyArray.size(); i++) {
                                                        MediaMetaData song = new MediaMetaData();
                                                        // Audio items and all other block types fill the
                                                        // same fields, so video entries join the queue in
                                                        // the same form and differ only in their block type.
                                                        if (MyArray.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            // The media id is the 1-based queue position as
                                                            // text, so the third item gets "3"; the server id
                                                            // goes into the audio id instead.
                                                            song.setMediaId(i + 1 + "");
                                                            song.setMediaUrl(MyArray.get(i).getStorage_link());
                                                            song.setMediaTitle(MyArray.get(i).getMedia_name());
                                                            song.setMediaArtist(MyArray.get(i).getArtist_name());
                                                            song.setMediaAlbum("");
                                                            // The server media id, which the local-table lookup
                                                            // below compares against each stored row's media id.
                                                            song.setAudioId(MyArray.get(i).getMedia_id());
                                                            song.setMediaComposer("");

                                                            song.setLikeCount(MyArray.get(i).getLike_count());
                                                            song.setPlayCount(MyArray.get(i).getPlay_count());

                                                            // Concatenating "" turns the duration into text for
                                                            // the metadata object.
                                                            song.setMediaDuration(MyArray.get(i).getMedia_duration() + "");
                                                            song.setBlockType(MyArray.get(i).getBlock_type());

                                                            List<LocalSongTable> songLists = new ArrayList<LocalSongTable>();
                                                            // The local table is read once per item; a null or
                                                            // empty result leaves the streamed URL in place for
                                                            // this entry.
                                                            songLists = LocalSongTable.getSongList();
                                                            if (songLists != null && songLists.size() > 0) {

                                                                for (int j = 0; j < songLists.size(); j++) {

                                                                    // The first local row whose media_id equals the
                                                                    // audio id wins, and its storage link replaces the
                                                                    // streamed URL for this entry.
                                                                    if (song.getAudioId().equals(songLists.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            // Items are appended in server order, so index i of
                                                            // the queue is item i of MyArray, which the playback
                                                            // step below relies on when it plays index 0.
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

                                                                    if (song.getAudioId().equals(songLists2.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists2.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists2.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            MainActivity.listOfSongs.add(song);

                                                        }
                                                        // Runs after each item is added, so the player's
                                                        // list adapter is refreshed after every append, not
                                                        // once at the end.
                                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                    }
                                                    // The streaming manager gets multi-item mode and the
                                                    // full queue before any track is started below.
                                                    MainActivity.streamingManager.setPlayMultiple(true);
                                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                    // The queue is also saved under the key "songlist";
                                                    // the shuffle handlers read it back from there
                                                    // before shuffling.
                                                    Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                                    // The first queue entry decides the mode. Audio
                                                    // starts playSong with entry 0; otherwise only a
                                                    // first item whose block type is "video" starts
                                                    // video, and other types stop after building the
                                                    // queue. This reads get(0) without a size check, so
                                                    // the first section must not be empty.
                                                    if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                                        // With nothing playing, the video surface is reset
                                                        // and the first entry plays in the maximized panel;
                                                        // while something plays, the else branch stops it
                                                        // first and then does the same.
                                                        if (!MainActivity.streamingManager.isPlaying()) {
                                                            // ConstantStore.flag is set to 0 before every audio
                                                            // start in this file and to 1 before every video
                                                            // start.
                                                            ConstantStore.flag = 0;
                                                            // Stopping the video and clearing its URI keeps an
                                                            // earlier video from running behind the audio
                                                            // layout.
                                                            DraggableTopFragment.video_view.stopPlayback();
                                                            DraggableTopFragment.video_view.setVideoURI(null);
                                                            // Removes pending runs of the bottom fragment's
                                                            // update task from its handler before the new track
                                                            // starts.
                                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                            // The hidden video view gets a black background.
                                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));
                                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                            MainActivity.draggablePanel.maximize();
                                                        } else {
                                                            // The current audio is recorded in
                                                            // MainActivity.currentSong before onStop halts it;
                                                            // unlike shuffle, play restarts even when the first
                                                            // entry is the track already playing.
                                                            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                            String song_url = MainActivity.currentSong.getMediaUrl();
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
                                                        new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(0), 0);
                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });

                                        // Shuffle builds the queue in the same way as play, then
                                        // picks one random entry from the saved, shuffled queue.
                                        // The pick step sits outside the storage-link check, so
                                        // with an empty play link it shuffles whatever queue was
                                        // last saved under "songlist".
                                        txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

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

                                                                    if (song.getAudioId().equals(songLists3.get(j).getMedia_id())) {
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

                                                                    if (song.getAudioId().equals(songLists4.get(j).getMedia_id())) {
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

                                                // Shuffle goes on only while ShuffelArraylist, the
                                                // song adapter's list, is non-empty; otherwise the
                                                // toast below appears even if the queue was just
                                                // built.
                                                if (ShuffelArraylist.size() > 0) {
                                                    // Reads back the queue saved just above and shuffles
                                                    // it in place with Collections.shuffle; listOfSongs
                                                    // then refers to this shuffled list.
                                                    List<MediaMetaData> songListsdd = Utility.getArrayList(getActivity(), "songlist");
                                                    Collections.shuffle(songListsdd);
                                                    MainActivity.listOfSongs = songListsdd;

                                                    Log.e("SizeOfSong", "" + MainActivity.listOfSongs.size());

                                                    int min = 0;

                                                    int length = MainActivity.listOfSongs.size();

                                                    // The random pick needs a non-empty queue: with
                                                    // length 0, max is -1 and nextInt(0) throws
                                                    // IllegalArgumentException.
                                                    int max = length - 1;
                                                    Random r = new Random();
                                                    // i1 is drawn uniformly from 0 to length - 1 of
                                                    // listOfSongs. With 4 entries, max is 3 and
                                                    // nextInt(4) yields 0, 1, 2 or 3.
                                                    int i1 = r.nextInt((max - min) + 1) + min;
                                                    Log.e("RandomeNumber", "===> " + i1);

                                                    // With nothing playing, the picked entry starts at
                                                    // once and the bottom sheet player is made visible
                                                    // if hidden.
                                                    if (!MainActivity.streamingManager.isPlaying()) {
                                                        ConstantStore.flag = 0;
                                                        DraggableTopFragment.video_view.stopPlayback();
                                                        DraggableTopFragment.video_view.setVideoURI(null);
                                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(i1));
                                                        // Only a GONE player layout is changed; a visible or
                                                        // invisible one is left as it is.
                                                        if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                            MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                        }
                                                    } else {
                                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                        String song_url = MainActivity.currentSong.getMediaUrl();
                                                        // While something plays, the pick restarts playback
                                                        // only when its media URL differs from the
                                                        // current URL, ignoring case. A match leaves the
                                                        // current track running uninterrupted.
                                                        if (!song_url.equalsIgnoreCase(MainActivity.listOfSongs.get(i1).getMediaUrl())) {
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

                                        // Each tap inflates a new more-options sheet, stores it in
                                        // sheetDialog and points the shared label fields at its
                                        // views. The sheet is not shown here: LikeUnLikeStatusAPI
                                        // shows it once the playlist's follow keyword arrives, so
                                        // without a connection or on an error reply the sheet
                                        // never appears.
                                        img_more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                view_choose_time = getLayoutInflater().inflate(R.layout.more_option_playlist_details, null);

                                                sheetDialog = new BottomSheetDialog(getActivity());
                                                sheetDialog.setContentView(view_choose_time);

                                                // These fields now point into this sheet, replacing
                                                // any earlier sheet's views; the status callback and
                                                // the follow row below both use them.
                                                txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                                txt_playlist_name = sheetDialog.findViewById(R.id.txt_playlist_name);
                                                txt_desc = sheetDialog.findViewById(R.id.txt_desc);
                                                img_profile = sheetDialog.findViewById(R.id.img_profile);
                                                txt_playlist_name.setText(response.body().getPayload().getTitle());

                                                // The "playlist" block type makes the status
                                                // callback copy the follow keyword into this sheet's
                                                // label and then show the sheet.
                                                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "playlist", response.body().getPayload().getPlaylist_id(), sheetDialog);
                                                // The cover photo must be non-null here; an empty
                                                // string skips loading the image.
                                                if (!response.body().getPayload().getCover_photo().isEmpty()) {
                                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_profile);
                                                }

                                                ll_follow_unfollow = sheetDialog.findViewById(R.id.ll_follow_unfollow);

                                                // Reads the label filled by the status call:
                                                // "Unfollow" in any case sends unfollow, anything
                                                // else sends follow. The "more" click type makes the
                                                // callback update the header label and count and
                                                // then dismiss this sheet.
                                                ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                                                            PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "unfollow", response.body().getPayload().getPlaylist_id(), sheetDialog, "more");
                                                        } else {
                                                            PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "follow", response.body().getPayload().getPlaylist_id(), sheetDialog, "more");
                                                        }
                                                    }
                                                });

                                                LinearLayout ll_play_more_likethis = sheetDialog.findViewById(R.id.ll_play_more_likethis);
                                                // The sheet closes before AddPlayListSongSongAPI
                                                // runs with this playlist id.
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

                                                        // A plan type of "free", ignoring case, opens
                                                        // ChoosePlaneActivity instead of downloading, and
                                                        // the sheet stays open behind it.
                                                        String plantype = Utility.getStringSharedPreferences(MainActivity.context, "plantype");
                                                        if (plantype.equalsIgnoreCase("free")) {
                                                            Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                                            MainActivity.context.startActivity(intent);
                                                        } else {

                                                            // From API 23 storage permissions are granted at run
                                                            // time: when GlobalMethods.isPermissionNotGranted
                                                            // reports true they are requested, and this tap
                                                            // downloads nothing while the sheet stays open.
                                                            // Below API 23 the download starts directly after
                                                            // the sheet closes.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                                                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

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
                                                        // Share passes the title, creator, playlist id,
                                                        // cover photo, an empty field, the title again and
                                                        // the "playlist_" prefix to shareDefaultIntent; the
                                                        // sheet stays open.
                                                        GlobalMethods.shareDefaultIntent(response.body().getPayload().getTitle(), response.body().getPayload().getCreated_by(), response.body().getPayload().getPlaylist_id(), response.body().getPayload().getCover_photo(), "", response.body().getPayload().getTitle(), getActivity(), "playlist_");
                                                    }
                                                });
                                            }


                                        });

                                        // On status "200" the progress dialog is dismissed here
                                        // and again just below; any other body status reaches only
                                        // the second call.
                                        MainActivity.progressBar.getDialog().dismiss();
                                    }
                                    MainActivity.progressBar.getDialog().dismiss();
                                }
                            } else {
                                // Any HTTP code other than 200 closes the progress dialog and
                                // shows a generic error message.
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), "Opps, something went wrong, please try again later.");
                            }
                        }

                        @Override
                        public void onFailure(Call<PlayListDetails_Response> call, Throwable t) {
                            // Network or conversion failures log the message, close the progress
                            // dialog and show the server-error string.
                            Log.e("Throwableeeeeeeee", "" + t.getMessage());
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
                } else {

                    // Same handling as the PodcastDetailsApi branch above, against
                    // callPodcastDetailsApi: header fill, section adapter, and play, shuffle and
                    // more listeners that capture this response.
                    WebApiClient.getInstance(getActivity()).getWebApi().callPodcastDetailsApi(memberId, playlist_id).enqueue(new Callback<PlayListDetails_Response>() {
                        @Override
                        public void onResponse(Call<PlayListDetails_Response> call, Response<PlayListDetails_Response> response) {

                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String status = response.body().getStatus();
                                    if (status.equalsIgnoreCase("200")) {
                                        Log.e("PlayListDetailsApi", status);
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
                                        // The playlist id from this response is given to the
                                        // section adapter for its more-link navigation.
                                        albumDetailsAdapter = new AlbumDetailsAdapter(playListDetailsAllDataArrayList, response.body().getPayload().getPlaylist_id());
                                        rv_album_details.setLayoutManager(new LinearLayoutManager(getContext()));
                                        rv_album_details.setHasFixedSize(true);
                                        rv_album_details.setAdapter(albumDetailsAdapter);

                                        // Play here rebuilds the queue from the first section and
                                        // starts entry 0; like the branch above it sends no
                                        // playback report.
                                        txt_play.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {

                                                    MainActivity.listOfSongs.clear();
                                                    // As above, the first section's items are the queue
                                                    // source, and the playback step needs at least one
                                                    // of them.
                                                    List<PlayListDetails_Data> MyArray = response.body().getPayload().getAll_data().get(0).getData();
                                                    for (int i = 0; i < MyArray.size(); i++) {
                                                        MediaMetaData song = new MediaMetaData();
                                                        if (MyArray.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                            if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                                song.setMediaArt(MyArray.get(i).getCover_photo());
                                                            }

                                                            // Queue ids are positions counted from 1, so the
                                                            // first item gets "1" and the tenth "10".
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

                                                                    // The first local row whose media_id equals the
                                                                    // audio id replaces the URL.
                                                                    if (song.getAudioId().equals(songLists.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            // Appending in source order keeps queue index and
                                                            // item index equal.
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

                                                                    if (song.getAudioId().equals(songLists2.get(j).getMedia_id())) {
                                                                        song.setMediaUrl(songLists2.get(j).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songLists2.get(j).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            MainActivity.listOfSongs.add(song);

                                                        }
                                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                    }
                                                    // The streaming manager receives the full queue
                                                    // before playback starts.
                                                    MainActivity.streamingManager.setPlayMultiple(true);
                                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                    // Saved under "songlist" for the shuffle handler to
                                                    // read back and shuffle.
                                                    Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                                    // Mode comes from the first entry: audio plays entry
                                                    // 0, a first item of block type "video" plays video,
                                                    // and any other type only leaves the queue built.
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
                                                            // Whatever is playing is stopped, even when it is
                                                            // the same first entry about to start again.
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
                                                        // Flag 1 precedes video playback, matching the other
                                                        // video starts in this file.
                                                        ConstantStore.flag = 1;
                                                        new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(0), 0);
                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });

                                        // Shuffle here matches the branch above: rebuild when the
                                        // play link is set, then shuffle the saved queue and play
                                        // a random entry if the song adapter's list is non-empty.
                                        txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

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

                                                                    if (song.getAudioId().equals(songLists3.get(j).getMedia_id())) {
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

                                                                    if (song.getAudioId().equals(songLists4.get(j).getMedia_id())) {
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

                                                // ShuffelArraylist must be non-empty; an empty or
                                                // filtered-to-nothing song list shows the toast
                                                // instead.
                                                if (ShuffelArraylist.size() > 0) {
                                                    List<MediaMetaData> songListsdd = Utility.getArrayList(getActivity(), "songlist");
                                                    // The saved queue is shuffled in place and becomes
                                                    // the shared queue used for the pick.
                                                    Collections.shuffle(songListsdd);
                                                    MainActivity.listOfSongs = songListsdd;

                                                    Log.e("SizeOfSong", "" + MainActivity.listOfSongs.size());

                                                    int min = 0;

                                                    int length = MainActivity.listOfSongs.size();

                                                    int max = length - 1;
                                                    Random r = new Random();
                                                    // i1 falls in 0 to length - 1 of the queue, so 3
                                                    // entries give 0, 1 or 2.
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
                                                        // currentSong is refreshed from the streaming
                                                        // manager before its URL is compared with the pick.
                                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                        String song_url = MainActivity.currentSong.getMediaUrl();
                                                        if (!song_url.equalsIgnoreCase(MainActivity.listOfSongs.get(i1).getMediaUrl())) {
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

                                        // More-options wiring identical to the branch above; the
                                        // new sheet appears only after the status call succeeds.
                                        img_more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                view_choose_time = getLayoutInflater().inflate(R.layout.more_option_playlist_details, null);

                                                sheetDialog = new BottomSheetDialog(getActivity());
                                                sheetDialog.setContentView(view_choose_time);

                                                txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                                txt_playlist_name = sheetDialog.findViewById(R.id.txt_playlist_name);
                                                txt_desc = sheetDialog.findViewById(R.id.txt_desc);
                                                img_profile = sheetDialog.findViewById(R.id.img_profile);
                                                txt_playlist_name.setText(response.body().getPayload().getTitle());

                                                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "playlist", response.body().getPayload().getPlaylist_id(), sheetDialog);
                                                if (!response.body().getPayload().getCover_photo().isEmpty()) {
                                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_profile);
                                                }

                                                // Follow row of the new sheet; its label was just
                                                // pointed at by txt_follow_and_unfollow and is
                                                // filled by the status call.
                                                ll_follow_unfollow = sheetDialog.findViewById(R.id.ll_follow_unfollow);

                                                ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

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

                                                        // Free plans, ignoring case, go to
                                                        // ChoosePlaneActivity; other plans download after
                                                        // the permission check.
                                                        String plantype = Utility.getStringSharedPreferences(MainActivity.context, "plantype");
                                                        if (plantype.equalsIgnoreCase("free")) {
                                                            Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                                            MainActivity.context.startActivity(intent);
                                                        } else {

                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                                                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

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
                                // Non-200 HTTP codes close the progress dialog and show a generic
                                // error message.
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), "Opps, something went wrong, please try again later.");
                            }
                        }

                        @Override
                        public void onFailure(Call<PlayListDetails_Response> call, Throwable t) {
                            Log.e("Throwableeeeeeeee", "" + t.getMessage());
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });



                }


            } else {
                // Regular playlists use callPlayListDetailsApi. Handling matches the podcast
                // branches except that play also sends a playback report through PlayAlbumAPI and
                // downloads also call CommonPopUpDialog.downloadAPI before Downloadplaylist.
                WebApiClient.getInstance(getActivity()).getWebApi().callPlayListDetailsApi(memberId, playlist_id).enqueue(new Callback<PlayListDetails_Response>() {
                    @Override
                    public void onResponse(Call<PlayListDetails_Response> call, Response<PlayListDetails_Response> response) {

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {
                                    Log.e("PlayListDetailsApi", status);
                                    PlaylistID = response.body().getPayload().getPlaylist_id();
                                    txt_album_name.setText(response.body().getPayload().getTitle());
                                    // Five followers show "5 Followers"; the follow calls later
                                    // rewrite this text with a lowercase "followers" suffix.
                                    txt_followers.setText(response.body().getPayload().getFollowers() + " Followers");
                                    txt_songcount.setText(response.body().getPayload().getTotal_songs() + " Songs");
                                    GlobalMethods.loadImage(getActivity(),response.body().getPayload().getCreated_by_icon(),img_artist);
                                    txt_artist_name.setText(response.body().getPayload().getCreated_by());
                                    // The header button label comes from the server; the click
                                    // handler maps "Follow" to a follow request and anything else
                                    // to unfollow.
                                    txt_follow_unFollow.setText(response.body().getPayload().getFollow_unfollow_button_keyword());
                                    playListDetailsAllDataArrayList = response.body().getPayload().getAll_data();
                                    PlayListId = response.body().getPayload().getPlaylist_id();
                                    txt_toolbar_title.setText(response.body().getPayload().getTitle());
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_people_background);
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRound_photo(), img_people);
                                    albumDetailsAdapter = new AlbumDetailsAdapter(playListDetailsAllDataArrayList, response.body().getPayload().getPlaylist_id());
                                    rv_album_details.setLayoutManager(new LinearLayoutManager(getContext()));
                                    rv_album_details.setHasFixedSize(true);
                                    rv_album_details.setAdapter(albumDetailsAdapter);

                                    txt_play.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {

                                                // The playback report is sent before the queue is
                                                // built; its outcome is only logged and does not
                                                // hold up playback.
                                                PlayAlbumAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), response.body().getPayload().getPlaylist_id(), "playlist");

                                                MainActivity.listOfSongs.clear();
                                                // Queue source is the first section's items; get(0)
                                                // needs at least one section in the response.
                                                List<PlayListDetails_Data> MyArray = response.body().getPayload().getAll_data().get(0).getData();
                                                for (int i = 0; i < MyArray.size(); i++) {
                                                    MediaMetaData song = new MediaMetaData();
                                                    if (MyArray.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                                        if (MyArray.get(i).getCover_photo() != null && !MyArray.get(i).getCover_photo().isEmpty()) {
                                                            song.setMediaArt(MyArray.get(i).getCover_photo());
                                                        }

                                                        // Position-based ids: the item at index 4 gets "5".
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

                                                                // The first local row whose media_id equals the
                                                                // audio id supplies the stored link.
                                                                if (song.getAudioId().equals(songLists.get(j).getMedia_id())) {
                                                                    song.setMediaUrl(songLists.get(j).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + songLists.get(j).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // Appended in source order so the queue lines up
                                                        // with the section items.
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

                                                                if (song.getAudioId().equals(songLists2.get(j).getMedia_id())) {
                                                                    song.setMediaUrl(songLists2.get(j).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + songLists2.get(j).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }

                                                        MainActivity.listOfSongs.add(song);

                                                    }
                                                    // The player's list adapter is refreshed after each
                                                    // append.
                                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                }
                                                MainActivity.streamingManager.setPlayMultiple(true);
                                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                // The saved copy under "songlist" is what the
                                                // shuffle handler later shuffles.
                                                Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                                // A first audio entry plays entry 0 in the maximized
                                                // panel; a first video item plays video from index
                                                // 0.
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
                                                        // Current playback stops unconditionally before
                                                        // entry 0 starts.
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
                                                    new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(0), 0);
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                    // Shuffle for regular playlists; it sends no playback report,
                                    // unlike play above.
                                    txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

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

                                                                if (song.getAudioId().equals(songLists3.get(j).getMedia_id())) {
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

                                                                if (song.getAudioId().equals(songLists4.get(j).getMedia_id())) {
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

                                            // Only a non-empty song-adapter list allows the random
                                            // pick.
                                            if (ShuffelArraylist.size() > 0) {
                                                List<MediaMetaData> songListsdd = Utility.getArrayList(getActivity(), "songlist");
                                                Collections.shuffle(songListsdd);
                                                MainActivity.listOfSongs = songListsdd;

                                                Log.e("SizeOfSong", "" + MainActivity.listOfSongs.size());

                                                int min = 0;

                                                int length = MainActivity.listOfSongs.size();

                                                int max = length - 1;
                                                Random r = new Random();
                                                // Draws from 0 to length - 1; five entries give
                                                // nextInt(5), so 0 to 4.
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
                                                    // A pick whose URL equals the playing one, ignoring
                                                    // case, leaves playback and the player layout
                                                    // untouched.
                                                    if (!song_url.equalsIgnoreCase(MainActivity.listOfSongs.get(i1).getMediaUrl())) {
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

                                    // Builds a new more-options sheet per tap; it is shown only by
                                    // a successful status call.
                                    img_more.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {


                                            view_choose_time = getLayoutInflater().inflate(R.layout.more_option_playlist_details, null);

                                            sheetDialog = new BottomSheetDialog(getActivity());
                                            sheetDialog.setContentView(view_choose_time);

                                            txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                            txt_playlist_name = sheetDialog.findViewById(R.id.txt_playlist_name);
                                            txt_desc = sheetDialog.findViewById(R.id.txt_desc);
                                            img_profile = sheetDialog.findViewById(R.id.img_profile);
                                            txt_playlist_name.setText(response.body().getPayload().getTitle());

                                            // Status lookup for this playlist; on success it shows
                                            // this sheet and sets its follow label.
                                            LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "playlist", response.body().getPayload().getPlaylist_id(), sheetDialog);
                                            if (!response.body().getPayload().getCover_photo().isEmpty()) {
                                                GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_profile);
                                            }

                                            ll_follow_unfollow = sheetDialog.findViewById(R.id.ll_follow_unfollow);

                                            ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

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
                                                    // A free plan, ignoring case, leads to
                                                    // ChoosePlaneActivity; no download request is sent.
                                                    if (plantype.equalsIgnoreCase("free")) {
                                                        Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                                        MainActivity.context.startActivity(intent);
                                                    } else {

                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                                            // When the permission check reports missing
                                                            // permissions they are requested and nothing is
                                                            // downloaded on this tap.
                                                            if (GlobalMethods.isPermissionNotGranted(getContext(), permissions)) {
                                                                requestPermissions(permissions, 123);
                                                            } else {
                                                                sheetDialog.dismiss();
                                                                // The download is reported to the server through
                                                                // CommonPopUpDialog.downloadAPI with type
                                                                // "playlist", then started with Downloadplaylist;
                                                                // the API 23 and older paths do the same.
                                                                CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "", response.body().getPayload().getPlaylist_id(), "", "playlist");
                                                                GlobalMethods.Downloadplaylist(getActivity(), response.body().getPayload().getPlaylist_id());
                                                            }
                                                        } else {
                                                            sheetDialog.dismiss();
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
                                MainActivity.progressBar.getDialog().dismiss();
                            }
                        } else {
                            // Non-200 HTTP codes close the progress dialog and show a generic
                            // error message.
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), "Opps, something went wrong, please try again later.");
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayListDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", "" + t.getMessage());
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });

            }
        }
    }

    /**
     * Sends a like or unlike for one item and closes the given sheet when the body status is
     * "200". Other body statuses only close the progress dialog. Non-200 HTTP replies show the
     * server's error name and message. Without a connection nothing is sent.
     */
    public void LikeUnLikeAPI(String memberId, String type, String mediaId, final String Status, final BottomSheetDialog sheetDialogs)
    {
        if (ConnectionUtil.isInternetAvailable(getActivity()))
        {
            Log.e("memberidddddd",memberId);
            Log.e("memberidddddd","type "+type);
            Log.e("memberidddddd","mediaId "+mediaId);
            Log.e("memberidddddd","Status "+Status);

            MainActivity.progressBar.show(getActivity());

            Call<Like_Unlike_Response> call = WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberId, type, mediaId, Status);
            call.enqueue(new Callback<Like_Unlike_Response>()
            {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response)
                {
                    if(response.code() == 200)
                    {
                        if(response.body() != null)
                        {
                            // The progress dialog closes before the status check, so it closes for
                            // any non-null body.
                            MainActivity.progressBar.getDialog().dismiss();
                            if(response.body().getStatus().equalsIgnoreCase("200"))
                            {
                               // Only a "200" status dismisses the passed sheet; no view of this
                               // fragment is changed here.
                               sheetDialogs.dismiss();
                            }

                        }
                    } else
                    {
                        try
                        {
                            Gson gson = new Gson();
                            MainActivity.progressBar.getDialog().dismiss();
                            // errorBody() is parsed as ErrorResponse JSON; an IOException while
                            // reading it is printed and no dialog appears.
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() +
                                    "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t)
                {
                    MainActivity.progressBar.getDialog().dismiss();
                    // Transport failures close the progress dialog and show the server-error
                    // string.
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Fetches the like or follow state of one item and, on status "200", shows the passed sheet
     * and fills it according to blocktype. The labels it writes are fragment fields, so the caller
     * must point them at that sheet's views before calling; a later sheet opened before the reply
     * arrives receives the text instead. For a non-200 HTTP code the error body's name and message
     * are shown and the sheet stays hidden.
     */
    public void LikeUnLikeStatusAPI(String memberId, final String blocktype, String mediaId, final BottomSheetDialog bottomSheetDialog)
    {
        if (ConnectionUtil.isInternetAvailable(getActivity()))
        {
            Log.e("memberidddddd","memberid "+memberId);
            Log.e("memberidddddd","blocktype "+blocktype);
            Log.e("memberidddddd","mediaid "+mediaId);
            MainActivity.progressBar.show(getActivity());

            Call<Common_Popup_Dialog_Response> call = WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberId, blocktype, mediaId);
            call.enqueue(new Callback<Common_Popup_Dialog_Response>()
            {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response)
                {
                    if(response.code() == 200)
                    {
                        // The progress dialog closes for every HTTP 200 reply, before the body is
                        // checked.
                        MainActivity.progressBar.getDialog().dismiss();
                        if(response.body() != null)
                        {


                            if(response.body().getStatus().equalsIgnoreCase("200"))
                            {
                                // The sheet is shown before its labels are filled; the text set
                                // right after still appears in it.
                                bottomSheetDialog.show();

                                // Audio, video and YouTube items get the like count and like
                                // keyword, so a count of 7 shows "7 Likes".
                                if(blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video")
                                || blocktype.equalsIgnoreCase("youtube")){

                                    Log.e("LikeUnlikeStatus",response.body().getPayload().getKeyword());
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    txt_like_count.setText(response.body().getPayload().getLike_count()+" Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                }

                                // Albums get the keyword and the description, the description
                                // going into txt_desc.
                                if(blocktype.equalsIgnoreCase("album"))
                                {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }

                                // Playlists and artists both get the server's follow keyword,
                                // which the follow row later reads to choose follow or unfollow.
                                if(blocktype.equalsIgnoreCase("playlist"))
                                {
                                    Log.e("playlistFollowUnfollow",response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                                }

                                if(blocktype.equalsIgnoreCase("artist"))
                                {
                                    Log.e("playlistFollowUnfollow",response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                                }

                            }
                        }
                    } else
                    {
                        try
                        {
                            Gson gson = new Gson();
                            MainActivity.progressBar.getDialog().dismiss();
                            // The error JSON's name and message are shown on two lines; a read
                            // failure is only printed.
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() +
                                    "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t)
                {
                    MainActivity.progressBar.getDialog().dismiss();
                    Log.e("ThrowableException","" + t.getMessage());
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Sends follow or unfollow for a playlist; on status "200" the click type decides the update.
     * "button" rewrites the header label and count, "more" does the same and also dismisses the
     * sheet, and any other value only dismisses the sheet. Without a connection nothing is sent.
     */
    public void PlayListFollowUnfollowAPI(String memberId, String type, String playlistId, final BottomSheetDialog sheetDialogs,
                                          final String clicktype)
    {
        if (ConnectionUtil.isInternetAvailable(getActivity()))
        {
            Log.e("memberidddddd",memberId);
            Log.e("memberidddddd","type "+type);
            Log.e("memberidddddd","playlistId "+playlistId);

            MainActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi()
                    .callPlaylistFollowUnfollowApi
                            (memberId, type, playlistId)
                    .enqueue(new Callback<Playlist_follow_unfollowResponse>()
            {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response)
                {
                    if(response.code() == 200)
                    {
                        // The progress dialog closes for each HTTP 200 reply before its body is
                        // examined.
                        MainActivity.progressBar.getDialog().dismiss();
                        if(response.body() != null)
                        {
                            if(response.body().getStatus().equalsIgnoreCase("200"))
                            {
                                if(clicktype.equalsIgnoreCase("button"))
                                {
                                    Log.e("FollowUnfollow",response.body().getPayload().getButton_keyword());
                                    // The server's new label replaces the header button text, and
                                    // the header handler's next choice follows from it.
                                    txt_follow_unFollow.setText(response.body().getPayload().getButton_keyword());
                                    // Count example: 13 shows "13 followers", with a lowercase
                                    // suffix unlike the "Followers" written on load.
                                    txt_followers.setText(response.body().getPayload().getCount()+" followers");
                                }
                              else if(clicktype.equalsIgnoreCase("more"))
                                {
                                    txt_follow_unFollow.setText(response.body().getPayload().getButton_keyword());
                                    txt_followers.setText(response.body().getPayload().getCount()+" followers");
                                    // The sheet's own label is not updated; the sheet closes
                                    // instead.
                                    sheetDialogs.dismiss();
                                }
                              else {
                                    sheetDialogs.dismiss();
                                }

                            }

                        }
                    }

                    else
                    {
                        try
                        {
                            Gson gson = new Gson();
                            MainActivity.progressBar.getDialog().dismiss();
                            // Non-200 replies show the error name and message parsed from the
                            // error body.
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() +
                                    "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Playlist_follow_unfollowResponse> call, Throwable t)
                {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }
    /**
     * Follows or unfollows an artist with the given type and closes the given sheet on body status
     * "200". The progress dialog closes first for every reply, so the later branches need no
     * dismiss of their own. Without a connection nothing is sent.
     */
    public void FollowUnFollowAPI(String memberId, String artistId, String type, final BottomSheetDialog bottomSheetDialog)
    {
        if (ConnectionUtil.isInternetAvailable(getActivity()))
        {
            Log.e("memberidddddd",memberId);
            Log.e("memberidddddd","type  "+type);
            Log.e("memberidddddd","artistid  "+artistId);


            MainActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi()
                    .callFav_UnFav_Follow_UnFolloe_Api
                            (memberId, artistId, type)
                    .enqueue(new Callback<Follow_UnFollow_Response>()
                    {
                        @Override
                        public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response)
                        {
                            MainActivity.progressBar.getDialog().dismiss();
                            if(response.code() == 200)
                            {
                                if(response.body() != null)
                                {
                                    if(response.body().getStatus().equalsIgnoreCase("200"))
                                    {
                                        MainActivity.progressBar.getDialog().dismiss();
                                        // Only the sheet is closed; no label in this fragment is
                                        // changed by an artist follow.
                                        bottomSheetDialog.dismiss();
                                    }

                                }
                            }

                            else
                            {
                                // The server's error name and message are shown in a dialog. The
                                // progress bar was already dismissed above.
                                try
                                {
                                    Gson gson = new Gson();
                                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() +
                                            "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t)
                        {
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Builds and shows the playlist chooser sheet: binds its views, wires the add-new row to
     * Showdialog and requests the member's playlists. The sheet appears right away and its list
     * fills when getPlayList's reply arrives, which needs rvPlaylist bound first.
     */
    public void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        // A transparent window background lets the layout's own background show as the sheet.
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);
        tvLblChoosePlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = (LinearLayout) dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = (ImageView) dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist = (RecyclerView) dialogplaylistsource.findViewById(R.id.rv_playlist);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // The layout manager is set now; the adapter is attached by getPlayList's callback.
        rvPlaylist.setLayoutManager(mLayoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());

        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-new row opens the create dialog on top of the chooser, which stays open
                // underneath.
                Showdialog();
            }
        });

        getPlayList();
        dialogplaylistsource.show();
    }

    /**
     * Shows the create-playlist dialog. It is not cancelable, so only Cancel or an accepted Create
     * closes it; a rejected name shows a prompt and keeps the dialog open with focus on the name
     * field.
     */
    public void Showdialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setCancelable(false);
        TextView txtPlayList = (TextView) dialog.findViewById(R.id.txt_play_list_lable);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        TextView txtCreate = (TextView) dialog.findViewById(R.id.txt_create);

        final EditText edtPlayListName = (EditText) dialog.findViewById(R.id.edt_play_list_name);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayListName = edtPlayListName.getText().toString();
                // Validate.isNotNull decides whether the typed name is accepted; on acceptance the
                // dialog closes before the create request is sent.
                if (Validate.isNotNull(mPlayListName)) {
                    dialog.dismiss();
                    createplaylistApi(mPlayListName);
                } else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title " +
                            "for playlist");
                    edtPlayListName.requestFocus();
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width, content height, centered, with the DialogAnimation style as its window
        // animations.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        // Attributes are applied before show so the first display already uses them.
        window.setAttributes(wlp);
        dialog.show();
    }
    /**
     * Loads the member's playlists with type "list" into alPlayList and attaches a new
     * PlaylistAdapter to rvPlaylist, so ChoosePlaylistSource must have bound rvPlaylist first. It
     * uses LoginActivity's progress bar. Without a connection it shows a message and dismisses
     * that progress dialog.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());

            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            Call<PlayListResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "list");
            call.enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {

                    // The progress dialog closes for every reply before the code is checked; the
                    // later dismiss calls repeat it.
                    LoginActivity.progressBar.getDialog().dismiss();

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                LoginActivity.progressBar.getDialog().dismiss();
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    // The list is cleared before addAll, so reloading after a
                                    // create replaces the rows rather than appending them again.
                                    alPlayList.clear();
                                }
                                alPlayList.addAll(response.body().getPayload());

                               // A new adapter over the same list replaces the old one on each
                               // load.
                               playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                LoginActivity.progressBar.getDialog().dismiss();
                            } else {

                                // For an HTTP 200 reply Retrofit leaves errorBody() null, so a
                                // non-"200" body status shows the generic server error here.
                                if (response.errorBody() == null) {
                                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                                    return;
                                }
                                try {
                                    Gson gson = new Gson();
                                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() +
                                            "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PlayListResponse> call, Throwable t) {
                    // Transport failures close the progress dialog and show the server-error
                    // string.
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
     * Adds strMediaId to the playlist in mPlaylistId with type "add_to_playlist". A non-null body
     * with HTTP 200 shows a toast and closes the chooser; otherwise the error body's message is
     * toasted. Without a connection nothing is sent.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id") + "type==>add_to_playlist"+" "
                    + " // PlayListId==>" + mPlaylistId + "  MediaId// ==>" + strMediaId);
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "add_to_playlist", mPlaylistId, strMediaId).
                    enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            // The progress dialog closes before the reply is examined.
                            LoginActivity.progressBar.getDialog().dismiss();

                            if (response.body() != null) {
                                // The code is compared as text: 200 becomes "200" and matches.
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                                    dialogplaylistsource.dismiss();
                                    LoginActivity.progressBar.getDialog().dismiss();
                                } else {
                                    try {
                                        Gson gson = new Gson();
                                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                        LoginActivity.progressBar.getDialog().dismiss();
                                        Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                // A null body is handled as an error: the error body is parsed and
                                // its message toasted, and an IOException is only printed.
                                try {
                                    Gson gson = new Gson();
                                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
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
     * Creates a playlist with the given name and type "create", also sending strMediaId. On HTTP
     * 200 with a body it toasts, reloads the chooser list through getPlayList and dismisses the
     * create dialog. onFailure only closes the progress dialog, with no message. Without a
     * connection it shows a message.
     */
    private void createplaylistApi(String playlistName) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "create", strMediaId, playlistName).
                    enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            if (response.body() != null) {
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                                    // Reloading refills alPlayList in place, so the open chooser
                                    // shows the new playlist without being rebuilt.
                                    getPlayList();
                                    dialog.dismiss();
                                } else {
                                    try {
                                        Gson gson = new Gson();
                                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                        LoginActivity.progressBar.getDialog().dismiss();
                                        Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                try {
                                    Gson gson = new Gson();
                                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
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
     * Reports that a playlist started playing, through callPlay_Playlist_Api with the user id,
     * media id and media type. It is static and uses MainActivity.context, so it holds no
     * reference to this fragment. The reply is only logged, failures are ignored, and without a
     * connection nothing is sent.
     */
    public static void PlayAlbumAPI(String user_id, String media_id, String media_type) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("memberidddddd", user_id);
            Log.e("memberidddddd", "type  " + media_type);
            Log.e("memberidddddd", "mediaid  " + media_id);
            WebApiClient.getInstance(MainActivity.context).getWebApi().callPlay_Playlist_Api(user_id, media_id, media_type).enqueue(new Callback<PlaySong_Response>() {
                @Override
                public void onResponse(Call<PlaySong_Response> call, Response<PlaySong_Response> response) {
                    String code;
                    // Only a 200 reply with a body and status "200" is logged; nothing else reacts
                    // to the result.
                    if (response.code() == 200 && response.body() != null) {
                        code = response.body().getStatus();
                        if (code.equalsIgnoreCase("200")) {
                            Log.e("PlayListPlayyyyyyy", code);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PlaySong_Response> call, Throwable t) {
                }
            });
        }
    }

    private void textType() {
    }

    /**
     * Rows of the chooser sheet. Rows the server marks as the member's own show title and song
     * count and add the pending media to that playlist when tapped; other rows show only the cover
     * image, with blank text and no click.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        /**
         * Holds the list given to the constructor, which getPlayList passes as alPlayList.
         */
        List<Payload> arraylist = new ArrayList<>();

        public PlaylistAdapter(List<Payload> arraylist) {
            this.arraylist = arraylist;
        }

        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);

            return new PlaylistViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PlaylistViewHolder holder, final int position) {
            // Binding is skipped for a null or empty list.
            if (arraylist != null && arraylist.size() > 0) {
                // The cover image is loaded for every row, owned or not.
                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                if (arraylist.get(position).getIsMine()) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    // Song count as text, so 8 becomes "8 Songs".
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                    // Tapping an owned row sends the add request at once; there is no confirmation
                    // step.
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPlaylistId = arraylist.get(position).getPlaylistId();
                            addSongList();
                        }
                    });
                } else {
                    // Text and listener are cleared because a recycled holder may carry the values
                    // of an owned row bound earlier.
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
            TextView tvPlaylistName,tvPlaylistSongs;
            LinearLayout llPlaylistItem;
            public PlaylistViewHolder(View itemView) {
                super(itemView);
                // The image must be a CircularImageView in the row layout or the cast throws; it
                // is then held as a plain ImageView.
                img_playlist_profile=(CircularImageView)itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName=(TextView)itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs=(TextView)itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem=(LinearLayout) itemView.findViewById(R.id.ll_playlist_item);
            }
        }
    }


    /**
     * Horizontal rows for the "playlist_people_also_play" section. The more icon opens a popup
     * chosen by block type, or for artists a follow sheet; tapping a playlist row opens another
     * PlalistDetailsFragment with the row image as shared element.
     */
    public class RecommendedPlaylistAdapter extends RecyclerView.Adapter<RecommendedPlaylistAdapter.RecommendedPlayListHolder> {
        private List<PlayListDetails_Data> arrayList;

        public RecommendedPlaylistAdapter(List<PlayListDetails_Data> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public RecommendedPlayListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new RecommendedPlayListHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecommendedPlayListHolder holder, final int position) {
            // Title and description come straight from the row item.
            holder.txt_name.setText(arrayList.get(position).getTitle());
            holder.txt_desc.setText(arrayList.get(position).getDescription());

            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img);
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Audio, video and YouTube items go to audiopopUp with a one-entry list;
                    // albums and playlists go to their own popups; artists get a sheet built here.
                    // Other block types do nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                        if (MainActivity.commonDataArrayList != null) {
                            // The shared list is cleared so the popup's index 0 is this row.
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setStorage_link(arrayList.get(position).getStorage_link());
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        // The description is also passed as the multiple-artist name.
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(commonData);
                        Log.e("sdfdsafsdfasdf", arrayList.get(position).getBlock_type());
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        // Cleared only when non-empty; the row data then becomes the single entry
                        // at index 0.
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getThumbnail_url());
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
                        // Album popup with the one-entry list and index 0.
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getThumbnail_url());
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
                        // Playlist popup with the one-entry list and index 0.
                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        // The artist sheet belongs to the holder, but its labels are stored in the
                        // fragment's shared fields, which LikeUnLikeStatusAPI fills before showing
                        // the sheet.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = holder.sheetDialog.findViewById(R.id.img_artist);
                        // Block type "artist" with the artist id makes the status callback write
                        // the follow keyword into this sheet and show it.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getArtist_id(), holder.sheetDialog);
                        txt_artist_name.setText(arrayList.get(position).getArtist_name());
                        // The profile photo must be non-null; an empty one skips the image.
                        if (!arrayList.get(position).getProfile_photo().isEmpty()) {
                            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), img_profile);
                        }
                        ll_follow_unfollow = holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);
                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // FollowUnFollowAPI takes member id, artist id and type in that
                                // order and closes this holder's sheet on success.
                                if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "unfollow", holder.sheetDialog);
                                } else {
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "follow", holder.sheetDialog);
                                }
                            }


                        });
                        LinearLayout ll_share = holder.sheetDialog.findViewById(R.id.ll_share);
                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        });
                    }
                }
            });
            // The transition name is the cover photo address, which newInstance passes on so the
            // new header image takes the same name.
            ViewCompat.setTransitionName(holder.img, arrayList.get(position).getCover_photo());
            holder.rl_main.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only playlist rows navigate; the new fragment replaces main_frame with this
                    // image as shared element and joins the back stack under TAG.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        PlalistDetailsFragment detailsFragment = newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img), arrayList.get(position).getPlaylist_id());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction trans = fm.beginTransaction();
                        trans.replace(R.id.main_frame, detailsFragment);
                        trans.addSharedElement(holder.img, holder.img.getTransitionName());
                        trans.addToBackStack(TAG);
                        trans.commit();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class RecommendedPlayListHolder extends RecyclerView.ViewHolder {
            private ImageView img, img_more;
            private TextView txt_name, txt_desc;

            BottomSheetDialog sheetDialog;


            View view_choose_time;
            private RelativeLayout rl_main;
            public RecommendedPlayListHolder(View itemView) {
                super(itemView);
                // Any exception during the lookups is logged rather than thrown, so holder
                // creation still completes.
                try {
                    rl_main = itemView.findViewById(R.id.rl_main);
                    img = itemView.findViewById(R.id.img_rectangle_song);
                    img_more = itemView.findViewById(R.id.img_more);
                    txt_name = itemView.findViewById(R.id.txt_name);
                    txt_desc = itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "" + e.getMessage());
                }
            }
        }
    }

    /**
     * Horizontal rows for the "recommended_songs" section, showing the artist name and profile
     * photo. The more icon uses the same block-type dispatch as RecommendedPlaylistAdapter, and
     * here the artist sheet's share row shares the artist with the "artist_" prefix. Rows have no
     * tap action of their own.
     */
    public class RecommendedSongAdapter extends RecyclerView.Adapter<RecommendedSongAdapter.RecommendedSongHolder>{

        private List<PlayListDetails_Data> arrayList;



        public RecommendedSongAdapter(List<PlayListDetails_Data> arrayList){
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public RecommendedSongHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.lisrow_rectangle_more,null);
            RecommendedSongHolder holder = new RecommendedSongHolder(view);

            return holder;
        }



        @Override
        public void onBindViewHolder(@NonNull final RecommendedSongHolder holder, final int position) {
            // Rows show the artist's name and profile photo rather than the media title.
            holder.txt_name.setText(arrayList.get(position).getArtist_name());
            GlobalMethods.loadImage(getActivity(),arrayList.get(position).getProfile_photo(),holder.img);

            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")){


                        // The shared popup list is emptied so this row becomes its only entry.
                        if (MainActivity.commonDataArrayList != null){
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData commonData = new CommonData();

                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getThumbnail_url());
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

                        Log.e("sdfdsafsdfasdf", arrayList.get(position).getBlock_type());

                        // Media popup with index 0 into the one-entry list.
                        CommonPopUpDialog.audiopopUp(getActivity(), 0,MainActivity.commonDataArrayList);

                    }
                    else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")){
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0){
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData commonData = new CommonData();

                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getThumbnail_url());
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

                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    }
                    else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")){

                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0){
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData commonData = new CommonData();

                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getThumbnail_url());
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

                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    }
                    else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")){
                        // A fresh sheet per tap is stored on the holder; the fragment's label
                        // fields are pointed into it next.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist,null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);

                        txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = holder.sheetDialog.findViewById(R.id.img_artist);


                        // The status lookup uses the artist id; its callback shows the sheet and
                        // sets the follow label.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),arrayList.get(position).getBlock_type(),arrayList.get(position).getArtist_id(),holder.sheetDialog);


                        txt_artist_name.setText(arrayList.get(position).getArtist_name());

                        if(!arrayList.get(position).getProfile_photo().isEmpty())
                                GlobalMethods.loadImage(getActivity(),arrayList.get(position).getProfile_photo(),img_profile);


                        ll_follow_unfollow = holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);

                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A label of "Unfollow" in any case sends unfollow; any other text
                                // sends follow.
                                if(txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow") ){
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),arrayList.get(position).getArtist_id(),"unfollow",holder.sheetDialog);
                                }
                                else {
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),arrayList.get(position).getArtist_id(),"follow",holder.sheetDialog);
                                }
                            }
                        });
                        
                        LinearLayout ll_share = holder.sheetDialog.findViewById(R.id.ll_share);

                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Shares media name, artist name, artist id, cover photo,
                                // description and title with the "artist_" prefix.
                                GlobalMethods.shareDefaultIntent(arrayList.get(position).getMedia_name(),arrayList.get(position).getArtist_name(),
                                        arrayList.get(position).getArtist_id(),arrayList.get(position).getCover_photo(),
                                        arrayList.get(position).getDescription(),arrayList.get(position).getTitle(),getActivity(),"artist_");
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

    class RecommendedSongHolder extends RecyclerView.ViewHolder{

        private ImageView img,img_more;
        private TextView txt_name,txt_desc;
        View view_choose_time;
        BottomSheetDialog sheetDialog;

        /**
         * Lookup failures are logged rather than thrown.
         */
        public RecommendedSongHolder(View view){
            super(view);
            try {
                img = view.findViewById(R.id.img_rectangle_song);
                img_more = view.findViewById(R.id.img_more);
                txt_name = view.findViewById(R.id.txt_name);
                txt_desc = view.findViewById(R.id.txt_desc);
            }catch (Exception ex){
                Log.e(getClass().getSimpleName(),"" + ex.getMessage());
            }
        }
    }
  }

    /**
     * Horizontal round rows for the "playlist_in_this_playlist" section with the artist name and
     * photo. Follow text, follower count and close icon are hidden; tapping an artist row opens
     * ArtistsFollowFrag with the photo as shared element.
     */
    public class PopularSongAdapter extends RecyclerView.Adapter<PopularSongAdapter.PopularHolder>{

        private List<PlayListDetails_Data> arrayList;

        public PopularSongAdapter(List<PlayListDetails_Data> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public PopularHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.listrow_round_follow,null);
            PopularHolder popularHolder = new PopularHolder(view);
            return popularHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final PopularHolder holder,final int position) {
            holder.txt_name.setText(arrayList.get(position).getArtist_name());
            // Glide shows the app icon as a placeholder while the photo loads.
            Glide.with(getActivity()).load(arrayList.get(position).getProfile_photo()).apply(new RequestOptions().placeholder(R.drawable.app_icon)).into(holder.img_star);
            holder.txt_follow.setVisibility(View.GONE);
            holder.txt_followers.setVisibility(View.GONE);
            holder.img_close.setVisibility(View.GONE);
            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "Close", Toast.LENGTH_SHORT).show();
                    arrayList.remove(position);
                    notifyDataSetChanged();
                }
            });

            // The profile photo address becomes the transition name and is passed to
            // ArtistsFollowFrag.
            ViewCompat.setTransitionName(holder.img_star,arrayList.get(position).getProfile_photo());

            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only artist rows navigate; other block types ignore the tap.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")){
                        ArtistsFollowFrag frag = ArtistsFollowFrag.newInstance(arrayList.get(position).getProfile_photo(),ViewCompat.getTransitionName(holder.img_star),arrayList.get(position).getArtist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_frame,frag);
                        transaction.addSharedElement(holder.img_star,holder.img_star.getTransitionName());
                        transaction.addToBackStack(TAG);
                        transaction.commit();
                    }


                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class PopularHolder extends RecyclerView.ViewHolder{

            public RelativeLayout rl_main;
            ImageView img_star;
            ImageView img_close;
            TextView txt_name;
            TextView txt_followers,txt_follow;

        public PopularHolder(View view) {
            super(view);
            rl_main = view.findViewById(R.id.layout_list_rounded);
            img_star  = view.findViewById(R.id.img_star);
            img_close  = view.findViewById(R.id.img_close);
            txt_name  = view.findViewById(R.id.txt_name);
            txt_followers  = view.findViewById(R.id.txt_followers);
            txt_follow  = view.findViewById(R.id.txt_follow);
        }
    }
    }

    /**
     * Song rows. The constructor clears MainActivity.commonDataArrayList, keeps the given list as
     * the displayed list, copies its items into list for filtering and points ShuffelArraylist at
     * the displayed list. A row tap rebuilds the player queue from the displayed list and plays
     * the tapped entry; the more icon opens the media popup for that row.
     */
    public class AlbumSongAdapter extends RecyclerView.Adapter<AlbumSongAdapter.AlbumHolder> {

        private List<PlayListDetails_Data> arrayList ;
        /**
         * Snapshot of the items at construction; filter() restores the displayed list from it.
         */
        public List<PlayListDetails_Data> list = new ArrayList<>();
        public  AlbumSongAdapter(List<PlayListDetails_Data> arrayList){
            if(MainActivity.commonDataArrayList!=null&&MainActivity.commonDataArrayList.size()>0)
            {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
            list.addAll(arrayList);
            // The fragment's shuffle check now sees this adapter's list, so the most recently
            // built song adapter decides whether shuffle proceeds.
            ShuffelArraylist=arrayList;
        }

        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen,null);
            return  new AlbumHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumHolder holder, final int position) {
            // Title and artist name for each row.
            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());

            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);

            new MainActivity();

            // A tap plays from the displayed list, so after a search the queue holds only the
            // matching rows. Example: with three matches, tapping the second builds a three-item
            // queue and plays index 1.
            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Block type must be non-null and media type non-null and non-empty; other
                    // rows ignore taps.
                    if (arrayList.get(position).getBlock_type() != null) {

                        if(!(arrayList.get(position).getMedia_type().isEmpty())) {

                            if (arrayList.get(position).getBlock_type() != null) {
                                // The playback report goes out only when a playlist id has been
                                // loaded; isEmpty also covers null.
                                if (!TextUtils.isEmpty(PlayListId) && PlayListId != null) {
                                    PlayAlbumAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), PlayListId, "playlist");
                                }

                                MainActivity.listOfSongs.clear();
                                // Queue index i is displayed item i, which lets position select
                                // the tapped entry below.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    MediaMetaData mediaMetaData = new MediaMetaData();
                                    // setting data
                                    if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                        if(arrayList.get(i).getCover_photo()!=null&&!(arrayList.get(i).getCover_photo().isEmpty())) {
                                            mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                        }


                                        // 1-based position ids, so the first row gets "1".
                                        mediaMetaData.setMediaId(i + 1 + "");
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

                                        new ArrayList<>();
                                        List arrayList_local= LocalSongTable.getSongList();
                                        if(arrayList_local!=null&&arrayList_local.size()>0)
                                        {
                                            for (int j = 0; j <arrayList_local.size() ; j++) {


                                                // The first local entry whose media id equals
                                                // this audio id replaces the stream URL with the
                                                // stored link. The loop stops at that match.
                                                if(mediaMetaData.getAudioId().equals(((LocalSongTable) arrayList_local.get(j)).getMedia_id()))
                                                {

                                                    mediaMetaData.setMediaUrl(((LocalSongTable) arrayList_local.get(j)).getStorage_link());
                                                    Log.e("Matcheddddddd","localLink"+((LocalSongTable) arrayList_local.get(j)).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }
                                        MainActivity.listOfSongs.add(mediaMetaData);

                                    } else {
                                        if(arrayList.get(i).getCover_photo()!=null&&!(arrayList.get(i).getCover_photo().isEmpty())) {
                                            mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                        }


                                        mediaMetaData.setMediaId(i + 1 + "");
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

                                        new ArrayList<>();
                                        List arrayList_local= LocalSongTable.getSongList();
                                        if(arrayList_local!=null&&arrayList_local.size()>0)
                                        {
                                            for (int j = 0; j <arrayList_local.size() ; j++) {

                                                if(mediaMetaData.getAudioId().equals(((LocalSongTable) arrayList_local.get(j)).getMedia_id()))
                                                {
                                                    mediaMetaData.setMediaUrl(((LocalSongTable) arrayList_local.get(j)).getStorage_link());
                                                    Log.e("Matcheddddddd","localLink"+((LocalSongTable) arrayList_local.get(j)).getStorage_link());
                                                    break;
                                                }

                                            }
                                        }

                                        MainActivity.listOfSongs.add(mediaMetaData);
                                    }
                                    // Refreshed after each append.
                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                }

                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                // Saved under "songlist" like the other queue builders, so shuffle
                                // later works on this queue.
                                Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                // The audio path is chosen by media type; otherwise a block type
                                // of "video" starts video, and any other combination stops after
                                // building the queue.
                                if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {
                                    new ArrayList<>();

                                    if (MainActivity.streamingManager.isPlaying()) {
                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                        // Compared with the row's server storage link, not the
                                        // queue entry's possibly local link; a case-insensitive
                                        // match only reveals the player for the track already
                                        // playing.
                                        if(MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link()))
                                        {
                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                            MainActivity.draggablePanel.maximize();

                                        }else{
                                            // A different track stops current playback and starts
                                            // the queue entry at the tapped position.
                                            MainActivity.streamingManager.onStop();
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
                                    } else {
                                        // With nothing playing, the tapped entry starts directly.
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

                                } else {
                                    if(arrayList.get(position).getBlock_type().equalsIgnoreCase("video")){
                                        ConstantStore.flag = 1;
                                        Log.e("DraggableVideo", MainActivity.listOfSongs.get(position).getMediaTitle() + " id===> " + MainActivity.listOfSongs.get(position).getAudioId());
                                        // The position is passed as the video's queue index.
                                        new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(position), position);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Audio rows hide the video icon.
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                holder.img_video.setVisibility(View.GONE);
            }

            // The cover photo must be non-null; an empty cover leaves the image view as it is.
            if(!(arrayList.get(position).getCover_photo().isEmpty())) {
                Glide.with(getActivity()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_song);
            }

            // The more icon opens the media popup whatever the block type, with this row as the
            // single entry.
            holder.img_more.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    if(MainActivity.commonDataArrayList!=null){
                        MainActivity.commonDataArrayList.clear();
                    }
                    CommonData commonData=new CommonData();

                    commonData.setMedia_id(arrayList.get(position).getMedia_id());
                    commonData.setMedia_type(arrayList.get(position).getMedia_type());
                    commonData.setBlock_type(arrayList.get(position).getBlock_type());
                    commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                    commonData.setArtist_id(arrayList.get(position).getArtist_id());
                    commonData.setThumbnail_url(arrayList.get(position).getThumbnail_url());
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
                    CommonPopUpDialog.audiopopUp(getActivity(),0,MainActivity.commonDataArrayList);
                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Ids and view types both equal the position, so each position has its own view type and
         * holders are reused only for that same position.
         */
        @Override
        public long getItemId(int i) {
            return i;

        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }


        class AlbumHolder extends RecyclerView.ViewHolder{
            private TextView  txt_song_name,txt_song_artist_name;
            private ImageView img_song,img_more,img_video;
            private LinearLayout ll_left;
            BottomSheetDialog sheetDialog;
            CardView card_main;
            View view_choose_time;

            public AlbumHolder(View itemView) {
                super(itemView);
                txt_song_name = (TextView) itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                img_song = (ImageView) itemView.findViewById(R.id.img_song);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);
                ll_left=(LinearLayout)itemView.findViewById(R.id.ll_left);
                card_main=(CardView)itemView.findViewById(R.id.card_main);

                rowTextType();


            }

            private void rowTextType() {
            }
        }


        /**
         * Rebuilds the displayed list from the snapshot: an empty query restores every item;
         * otherwise it keeps items whose lowercased media name contains the lowercased query.
         * Example: "Night" becomes "night" and keeps "Blue Night" and "night train" but not
         * "Morning". Every media name must be non-null.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase();
            // Clears the list passed to the constructor, which is the same object as SearchList or
            // the section data, so those lists change with it.
            arrayList.clear();
            if (charText.length() == 0) {
                arrayList.addAll(list);
            } else {
                for (PlayListDetails_Data wp : list) {
                    if (wp.getMedia_name().toLowerCase().contains(charText)) {
                        arrayList.add(wp);
                    }
                }
            }
            // All rows redraw after each filter.
            notifyDataSetChanged();
        }
    }

    /**
     * One row per server section. The section type picks the nested layout and adapter:
     * "playlist_songs" vertical AlbumSongAdapter, "playlist_in_this_playlist" horizontal
     * PopularSongAdapter, "recommended_songs" horizontal RecommendedSongAdapter and
     * "playlist_people_also_play" horizontal RecommendedPlaylistAdapter. Other types leave the row
     * as inflated, and any exception during binding is logged instead of thrown.
     */
    public class AlbumDetailsAdapter extends RecyclerView.Adapter<AlbumDetailsAdapter.AlbumDetailsHolder> {

        private List<PlayListDetails_All_data> arrayList_models;

        /**
         * Playlist id passed by the creator and sent to MoreDetailsArtistFragment.
         */
        String playlistId;
        ArrayList<PlayListDetails_All_data> image_list;

        public AlbumDetailsAdapter(List<PlayListDetails_All_data> arrayList_models, String playlistId) {
            this.arrayList_models = arrayList_models;
            this.playlistId = playlistId;
        }

        @Override
        public AlbumDetailsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_explore, null);
            return new AlbumDetailsHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumDetailsHolder holder, int position) {
            try {
                PlayListDetails_All_data pojo = arrayList_models.get(position);

                // Type names are compared ignoring case.
                if(pojo.getType().equalsIgnoreCase("playlist_songs")){

                    // The nested layout managers use the application context.
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext());

                    holder.rv_explore_item.setLayoutManager(linearLayoutManager1);

                    // SearchList becomes this section's data, the list the search screen wraps.
                    SearchList = pojo.getData();

                    // albumAdapter now holds this section's adapter, whose constructor also resets
                    // ShuffelArraylist.
                    albumAdapter = new AlbumSongAdapter(pojo.getData());

                    holder.rv_explore_item.setAdapter(albumAdapter);

                    Log.e(" Vertical position", "" + position);

                    // The songs section has no heading.
                    holder.txt_explore_item_name.setVisibility(View.GONE);

                    // When more is set, rl_more shows the section title; no click handler is
                    // attached for this section.
                    if(pojo.getMore() == true){
                      holder.rl_more.setVisibility(View.VISIBLE);
                      holder.txt_more.setText(pojo.getTitle());
                    }
                }
                else if(pojo.getType().equalsIgnoreCase("playlist_in_this_playlist")){

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    Log.e(" Horizontal position", "" + position);
                    holder.rv_explore_item.setLayoutManager(linearLayoutManager1);

                    popularSongAdapter = new PopularSongAdapter(pojo.getData());

                    holder.rv_explore_item.setAdapter(popularSongAdapter);

                    // The heading is the section title.
                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());

                    if(pojo.getMore() == true){
                        holder.rl_more.setVisibility(View.VISIBLE);
                        // The more link shows more_text and opens MoreDetailsArtistFragment.
                        holder.txt_more.setText(pojo.getMore_text());

                        holder.txt_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Fragment objFragment = null;
                                Bundle bundle=null;
                                FragmentTransaction ft;

                                objFragment = new MoreDetailsArtistFragment();

                                bundle=new Bundle();
                                // Arguments: section type, this adapter's playlist id, fragment
                                // type "playlistdetails" and the title.
                                bundle.putString("type",pojo.getType());
                                bundle.putString("playlist_id", playlistId);
                                bundle.putString("fragmenttype", "playlistdetails");
                                bundle.putString("title", arrayList_models.get(position).getTitle());

                                objFragment.setArguments(bundle);
                                ft = getActivity().getSupportFragmentManager().beginTransaction();
                                // Replaces main_frame and joins the back stack under TAG, so back
                                // returns here.
                                ft.replace(R.id.main_frame, objFragment);
                                ft.addToBackStack(TAG);
                                ft.commit();

                            }
                        });
                    }

                }
                else if(pojo.getType().equalsIgnoreCase("recommended_songs")){

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

                    holder.rv_explore_item.setLayoutManager(linearLayoutManager1);

                    recommendedSongAdapter = new RecommendedSongAdapter(pojo.getData());

                    holder.rv_explore_item.setAdapter(recommendedSongAdapter);

                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());

                    // The more link text is shown without a click handler for this section.
                    if(pojo.getMore() == true){
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());
                    }

                }
                else if(pojo.getType().equalsIgnoreCase("playlist_people_also_play")){

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

                    holder.rv_explore_item.setLayoutManager(linearLayoutManager1);

                    recommendedPlaylistAdapter = new RecommendedPlaylistAdapter(pojo.getData());

                    holder.rv_explore_item.setAdapter(recommendedPlaylistAdapter);

                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());

                    if(pojo.getMore() == true){
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());

                        holder.txt_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Fragment objFragment = null;
                                Bundle bundle=null;
                                FragmentTransaction ft;

                                // MorePlayListDetailsFragment gets the section type, fragment type
                                // "PlayListDetailsFragment" and title, but no playlist id.
                                objFragment = new MorePlayListDetailsFragment();

                                bundle=new Bundle();
                                bundle.putString("type",pojo.getType());
                                bundle.putString("fragmenttype", "PlayListDetailsFragment");
                                bundle.putString("title", arrayList_models.get(position).getTitle());
                                Log.e("Titleeeee",arrayList_models.get(position).getTitle());

                                objFragment.setArguments(bundle);
                                ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.main_frame, objFragment);
                                ft.addToBackStack(TAG);
                                ft.commit();

                            }
                        });
                    }

                }

            } catch (Exception e) {
                // Exceptions, such as one from a null type, are logged so a failing section leaves
                // the other rows bound.
                Log.e(getClass().getSimpleName(), "" + e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            return arrayList_models.size();
        }



        class AlbumDetailsHolder extends RecyclerView.ViewHolder {

            TextView txt_explore_item_name,txt_more;
            RelativeLayout rl_more;
            RecyclerView rv_explore_item;
            public AlbumDetailsHolder(View view) {
                super(view);

                txt_explore_item_name = (TextView) view.findViewById(R.id.txt_explore_item_name);
                rl_more = (RelativeLayout) view.findViewById(R.id.rl_more);
                txt_more = (TextView) view.findViewById(R.id.txt_more);

                rv_explore_item = (RecyclerView) view.findViewById(R.id.rv_explore_item);

            }
        }
    }
}
