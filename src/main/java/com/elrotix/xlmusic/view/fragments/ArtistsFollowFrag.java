/*
 * Presents one artist's page: onCreateView reads the image URL, transition name and artist id from
 * the arguments, and ArtistApi's Retrofit callback fills the header and hands the returned
 * sections to ArtistsFollowAdapter, which builds an inner adapter per section type. Row taps play
 * media through static MainActivity state (listOfSongs, streamingManager, draggablePanel) and the
 * draggable player fragments, or fill MainActivity.commonDataArrayList before opening a
 * CommonPopUpDialog popup. Bottom sheets repoint fields such as txt_like and txt_desc at sheet
 * views before LikeUnLikeStatusAPI writes through them. The playlist chooser runs
 * ChoosePlaylistSource, then getPlayList, then addSongList or createplaylistApi, passing ids
 * through mPlaylistId and strMediaId.
 */
package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.ExploreModel;
import com.elrotix.xlmusic.response.artist_details.All_datum;
import com.elrotix.xlmusic.response.artist_details.Artist_DetaisResponse;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import java.util.ArrayList;
import java.util.List;
import android.Manifest;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.artist_details.Datum;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreDetailsArtistFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MorePlayListDetailsFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreSongListFragment;
import com.google.gson.Gson;
import dm.audiostreamer.MediaMetaData;
import java.io.IOException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows an artist's profile. The header image animates in as a shared element, the toolbar fades
 * in as the page scrolls, and a button toggles follow state.
 *
 * Fragment that bundles the like/unlike, follow/unfollow and playlist calls behind bottom sheets
 * and dialogs. Every network method here does nothing unless ConnectionUtil reports a connection,
 * and results arrive later on Retrofit callbacks, so fields used in those callbacks must still
 * point at live views then.
 *
 * Inner adapter classes for this fragment. They are non-static so they can reach getActivity(),
 * TAG and mPlaylistId.
 *
 * Fragment that lists an artist's items through the adapter below; each row plays on tap and opens
 * a bottom-sheet menu from its "more" icon.
 *
 * Fragment whose adapter lists an artist's songs and starts playback or opens option popups from a
 * row.
 *
 * Hosts the artist detail screen; each row of its inner adapter is one titled section holding its
 * own horizontal or vertical list.
 */
public class ArtistsFollowFrag extends Fragment {

    /**
     * Passed to addToBackStack by several transactions in the inner adapters, so the back-stack
     * entries they push are recorded under this name rather than left unnamed.
     */
    public static final String TAG = "ArtistsFollowFrag";


    /**
     * Bundle keys written by newInstance and read back in onCreateView. The value stored under
     * EXTRA_ANIMAL_ITEM is used as an image URL and loaded into both header images until
     * ArtistApi's callback replaces them with the artist's cover and profile photos.
     */
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_ARTIST_ID = "artist_id";
    /**
     * Filled by getData, which appends to this list without clearing it first; a second call would
     * leave sixteen sections in it rather than eight.
     */
    private ArrayList<ExploreModel> arraylist_explore = new ArrayList<>();
    private LinearLayout ll_top;
    private ImageView img_people_background;
    private CircularImageView img_people;
    private ImageView img_back;
    /**
     * Header views found in init. txt_desc and txt_artist_name are reassigned later by the song
     * and artist sheets in the inner adapters, so once such a sheet has opened these fields point
     * at the sheet's views rather than the header's, and later writes through them land in the
     * sheet.
     */
    private TextView txt_no_of_followers, txt_no_of_plays, txt_bio, txt_desc, txt_artist_name;
    private TextView txt_play, txt_follow;
    private RecyclerView rv_album_details;
    private NestedScrollView scrollview;
    private Toolbar toolbar;
    private ArtistsFollowAdapter artistsFollowAdapter;
    ImageView img_profile, img_more;
    TextView toolbar_title;
    /**
     * ll_like and ll_follow_unfollow stay null until an adapter builds a sheet, and each new sheet
     * overwrites them with its own views.
     */
    LinearLayout ll_like, ll_biography,
            ll_follow_unfollow;
    /**
     * Text views inside the bottom sheets opened from the inner adapters. Each new sheet
     * overwrites them, so LikeUnLikeStatusAPI and the sheet click listeners act on the views of
     * the sheet opened most recently.
     */
    TextView txt_like, txt_follow_and_unfollow, txt_like_count, txt_mike,
            txt_add_to_playlist, txt_playlist_name;
    /**
     * The sheet opened from the header's more icon. FollowUnFollowAPI dismisses this field, not a
     * row holder's own sheet, whenever it is called with clicktype "dialog".
     */
    BottomSheetDialog sheetDialog;
    /**
     * Sections from the last successful ArtistApi response; the same list instance is handed to
     * ArtistsFollowAdapter, which turns each section into one row.
     */
    List<All_datum> all_data;
    /**
     * Follow keyword last reported by the server, from ArtistApi or FollowUnFollowAPI. The header
     * sheet copies it into its label each time it opens, and both follow handlers compare their
     * label with "Follow" to choose the request type.
     */
    String followandunfollow;
    /**
     * The playlist chooser sheet built by ChoosePlaylistSource; addSongList dismisses it after a
     * song has been added.
     */
    public BottomSheetDialog dialogplaylistsource;
    /**
     * The create-playlist dialog built by Showdialog; its Create button dismisses it, and
     * createplaylistApi dismisses it again on success.
     */
    public Dialog dialog;
    List<Artist_DetaisResponse> artistPayload;

    /**
     * Views of the playlist chooser, reassigned each time ChoosePlaylistSource builds the sheet.
     * getPlayList sets its adapter on rvPlaylist, so that field has to be assigned before the
     * playlist response comes back.
     */
    private TextView tvLblChoosePlaylist, tvAddNewPlaylist;
    private LinearLayout llAddNewPlaylist;
    private RecyclerView rvPlaylist;
    private ImageView ivAddNewPlaylist;
    /**
     * Rebuilt by getPlayList on each successful load, always over the alPlayList instance.
     */
    PlaylistAdapter playlistAdapter;

    /**
     * strMediaId is sent by addSongList and createplaylistApi as the media to add; mPlayListName
     * holds the title read from the dialog's text field just before createplaylistApi runs.
     */
    String strMediaId, mPlayListName;
    String mMemberId;

    /**
     * Backing list for PlaylistAdapter. getPlayList clears and refills this same instance, so the
     * adapter reads the new rows once it is notified.
     */
    List<Payload> alPlayList = new ArrayList<>();

    /**
     * Set by a PlaylistAdapter row click immediately before addSongList reads it; stays empty
     * until an owned playlist row is tapped.
     */
    public String mPlaylistId = "";


    /**
     * Builds the fragment with its three string arguments. The transition name must equal the name
     * the caller registers with addSharedElement, because onCreateView gives it to img_people so
     * the move transition can pair the caller's view with this header image.
     */
    public static ArtistsFollowFrag newInstance(String animalItem, String transitionName, String artist_id) {
        ArtistsFollowFrag fragment = new ArtistsFollowFrag();
        Bundle args = new Bundle();
        args.putString(EXTRA_ANIMAL_ITEM, animalItem);
        args.putString(EXTRA_TRANSITION_NAME, transitionName);
        args.putString(EXTRA_ARTIST_ID, artist_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the enter transition until onCreateView calls startPostponedEnterTransition, after
        // the header image has its transition name and its image requests.
        postponeEnterTransition();
        // The shared-element move transition is set only on API 21 and above, where the transition
        // framework exists; older devices get a plain fragment change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the FragmentManager adds the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.fragment_artists_follow_frag, container, false);
        // init has to run first: the scroll listener, the argument handling and the click
        // listeners below all use fields that it assigns.
        init(view);
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The check skips the update once the fragment is detached, since getResources
                // needs an attached context and scroll events can still be delivered.
                if (getActivity() != null) {
                    // Scroll fraction of the header height, used as the toolbar alpha. Example:
                    // scrolled 150 px over a 300 px header gives 0.5, a half-transparent bar; 450
                    // px gives 1.5, which getColorWithAlpha clamps to fully opaque. With a zero
                    // header height this becomes Infinity or NaN, which clamp to 255 and 0.
                    float f = (float) scrollview.getScrollY() / (float) ll_top.getHeight();
                    // Background, toolbar title and the custom title view fade in together from
                    // the same fraction, so they reach full opacity at the same scroll position.
                    toolbar.setBackgroundColor(getColorWithAlpha(f, getResources().getColor(R.color.color_continue_back)));
                    toolbar.setTitleTextColor(getColorWithAlpha(f, getResources().getColor(R.color.white)));
                    toolbar_title.setTextColor(getColorWithAlpha(f, getResources().getColor(R.color.white)));

                }
            }
        });


        // getArguments is non-null only when the fragment was created through newInstance; these
        // are the keys it writes.
        String mImageUrl = getArguments().getString(EXTRA_ANIMAL_ITEM);
        String mTransitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Gives the header image the name the previous screen used for its view, so the move
            // transition set in onCreate animates between them.
            img_people.setTransitionName(mTransitionName);
        }


        // Both header images start from the URL passed in; ArtistApi's callback later loads the
        // artist's cover photo into the background and the profile photo into the round image.
        GlobalMethods.loadImage(getActivity(), mImageUrl, img_people_background);
        GlobalMethods.loadImage(getActivity(), mImageUrl, img_people);
        // Releases the transition postponed in onCreate now that the target view has its name and
        // its image request.
        startPostponedEnterTransition();

        String artist_id = getArguments().getString(EXTRA_ARTIST_ID);
        // A null or empty id skips the request, leaving only the passed-in image and an empty
        // section list.
        if (artist_id != null && !artist_id.isEmpty()) {
            ArtistApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), artist_id);
        }
        // The listener is registered before any response arrives; until ArtistApi sets the
        // keyword, the button shows whatever text its layout gives it.
        txt_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("FolloeResponse", "sadasd " + followandunfollow);

                // Chooses the request by the button's current text, which is the server keyword:
                // "Follow" in any letter case sends follow, and any other text, including an empty
                // label, sends unfollow. clicktype "button" means FollowUnFollowAPI dismisses no
                // sheet afterwards.
                if (txt_follow.getText().toString().equalsIgnoreCase("Follow")) {
                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), artist_id, "follow", "button");
                } else {
                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), artist_id, "unfollow", "button");
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back through the activity held by MainActivityContext rather than through
                // getActivity().
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        return view;
    }

    /**
     * Finds the header views of fragment_artists_follow_frag, then calls textType, which has no
     * body.
     */
    private void init(View view) {
        ll_biography = view.findViewById(R.id.ll_biography);
        img_people_background = view.findViewById(R.id.img_people_background);
        img_people = view.findViewById(R.id.img_people);
        txt_play = view.findViewById(R.id.txt_play);
        toolbar_title = view.findViewById(R.id.toolbar_title);
        txt_artist_name = view.findViewById(R.id.txt_artist_name);
        img_back = view.findViewById(R.id.img_back);
        txt_no_of_followers = view.findViewById(R.id.txt_no_of_followers);
        txt_no_of_plays = view.findViewById(R.id.txt_no_of_plays);
        txt_follow = view.findViewById(R.id.txt_follow);
        rv_album_details = view.findViewById(R.id.rv_album_details);
        txt_bio = view.findViewById(R.id.txt_bio);
        txt_desc = view.findViewById(R.id.txt_desc);
        scrollview = view.findViewById(R.id.scrollview);
        toolbar = view.findViewById(R.id.toolbar);
        img_more = view.findViewById(R.id.img_more);
        ll_top = view.findViewById(R.id.ll_top);
        textType();

    }

    /**
     * Example: alpha 0.5 gives (int)127.5 = 127, 0x7F; for RGBColor 0xFF123456 the mask leaves
     * 0x123456, so the result is 0x7F123456. Alpha 1.4 gives 357, clamped to 255, and -0.2 gives
     * -51, clamped to 0, so fractions outside 0 to 1 still produce an alpha byte in range.
     */
    public static int getColorWithAlpha(float alpha, int RGBColor) {
        // Let's shift the absolute value of alpha (assumed to be within the
        // range of 0...1.0) by 24 bits to the left, to bring it into the
        // position of the alpha byte within a 32-bit (A/R/G/B) integer, then
        // let's add this integer to
        // the absolute value of the supplied RGB color (the alpha byte of which
        // we will first set to 0, so that it doesn't interfere with our
        // designated alpha byte) in order to "include" the specified alpha
        // value into the color
        int alphaInt = Math.min(255, Math.max(0, (int) (alpha * 255.0f)));
        // The mask clears the incoming alpha byte and alphaInt is at most 255, so the addition
        // cannot carry into other bits and works like a bitwise OR of the two parts.
        return (alphaInt << 24) + (RGBColor & 0x00FFFFFF);
    }


    /**
     * Returns a new list of six hard-coded titles, each holding a newline so it wraps onto two
     * lines in a TextView. Each call builds a fresh list, so the sections in getData that use it
     * hold separate lists.
     */
    private ArrayList<String> popularSongData() {
        ArrayList<String> listdata = new ArrayList<String>();
        listdata.add("Eza \nHajarta");
        listdata.add("Mawal \nEza Ashoufak");
        listdata.add("Eza \nfik");
        listdata.add("Eza \nBadak yani");
        listdata.add("Ezay \nFatetny");
        listdata.add("Eza \nShi Nahar");
        return listdata;
    }

    /**
     * Builds eight hard-coded ExploreModel sections, appends them to arraylist_explore and returns
     * that field. The image list holds thirteen drawables while each text list holds six entries,
     * so image and text lists differ in size.
     */
    private ArrayList<ExploreModel> getData() {

        ArrayList<String> listdata = new ArrayList<String>();
        ArrayList<String> subtitle = new ArrayList<String>();
        ArrayList<Integer> imageList = new ArrayList<>();

        listdata.add("Lili Touil");
        listdata.add("Eza Hajarta");
        listdata.add("Lili Touil");
        listdata.add("Annie Marie");
        listdata.add("Ya Shams Ghibi");
        listdata.add("Jennifer Lopez");

        subtitle.add("Ya Shams Ghibi");
        subtitle.add("Jennifer Lopez");
        subtitle.add("Ya Shams Ghibi");
        subtitle.add("Jennifer Lopez");
        subtitle.add("Ya Shams Ghibi");
        subtitle.add("Jennifer Lopez");


        imageList.add(R.drawable.artist1);
        imageList.add(R.drawable.artist2);
        imageList.add(R.drawable.artist3);
        imageList.add(R.drawable.artist4);
        imageList.add(R.drawable.artist5);
        imageList.add(R.drawable.artist6);
        imageList.add(R.drawable.artist7);
        imageList.add(R.drawable.artist8);
        imageList.add(R.drawable.artist9);
        imageList.add(R.drawable.artist10);
        imageList.add(R.drawable.artist11);
        imageList.add(R.drawable.artist12);
        imageList.add(R.drawable.artist13);


        // Sections 0, 1 and 4 share one listdata instance, the photos section uses subtitle, and
        // the others each call popularSongData; all eight share the one imageList.
        ExploreModel exploreModel = new ExploreModel(imageList, "latest_song", "Latest PlayListDetails_Song", listdata);
        ExploreModel exploreModel1 = new ExploreModel(imageList, "latest_video", "Latest Video", listdata);
        ExploreModel exploreModel2 = new ExploreModel(imageList, "popular_songs", "Popular Songs", popularSongData());
        ExploreModel exploreModel3 = new ExploreModel(imageList, "albums", "Albums", popularSongData());
        ExploreModel exploreModel4 = new ExploreModel(imageList, "singles", "Singles", listdata);
        ExploreModel exploreModel5 = new ExploreModel(imageList, "featured_in", "Featured in", popularSongData());
        ExploreModel exploreModel6 = new ExploreModel(imageList, "record_video_expression", "Record Video Expression", popularSongData());
        ExploreModel exploreModel7 = new ExploreModel(imageList, "photos", "Photos", subtitle);


        arraylist_explore.add(exploreModel);
        arraylist_explore.add(exploreModel1);
        arraylist_explore.add(exploreModel2);
        arraylist_explore.add(exploreModel3);
        arraylist_explore.add(exploreModel4);
        arraylist_explore.add(exploreModel5);
        arraylist_explore.add(exploreModel6);
        arraylist_explore.add(exploreModel7);

        return arraylist_explore;

    }


    /**
     * Loads the artist page. With no connection it returns without showing anything. Otherwise it
     * shows the progress dialog and enqueues the call; Retrofit delivers the callback on the main
     * thread, where it fills the header, builds the section adapter and registers the biography,
     * more and play listeners.
     */
    public void ArtistApi(String member_id, String artist_id) {

        if (!ConnectionUtil.isInternetAvailable(getActivity())) {
            return;
        }

        Log.e("memberidddddd", member_id);
        Log.e("artistid", artist_id);

        // Every branch of onResponse and onFailure below dismisses this dialog, so a new branch
        // has to do the same or the dialog stays on screen.
        MainActivity.progressBar.show(getActivity(), "Loading..");

        WebApiClient.getInstance(getActivity())
                .getWebApi()
                .callArtistApi(member_id, artist_id)
                .enqueue(new Callback<Artist_DetaisResponse>() {
                    @Override
                    public void onResponse(Call<Artist_DetaisResponse> call, Response<Artist_DetaisResponse> response) {

                        // Success needs both HTTP 200 and a body whose status string is "200"; a
                        // missing body, another status or another code shows the generic error
                        // dialog.
                        if (response.code() == 200) {

                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                                // The freshly created list is replaced at once by the payload's
                                // own list, which is the instance passed to ArtistsFollowAdapter
                                // below.
                                all_data = new ArrayList<>();
                                all_data = response.body().getArtisDetaisPayload().getAll_data();

                                txt_desc.setText(response.body().getArtisDetaisPayload().getBiography());
                                txt_artist_name.setText(response.body().getArtisDetaisPayload().getArtist_name());
                                // The keyword goes into the field as well as the button, so the
                                // header sheet, built later on tap, can show the same label.
                                followandunfollow = response.body().getArtisDetaisPayload().getFollow_unfollow_button_keyword();
                                txt_follow.setText(followandunfollow);
                                toolbar_title.setText(response.body().getArtisDetaisPayload().getArtist_name());
                                // Counts are shown as the server's number with a suffix, e.g. 1200
                                // followers becomes "1200 Followers" and 35000 plays becomes
                                // "35000 Plays".
                                txt_no_of_followers.setText(response.body().getArtisDetaisPayload().getFollowers() + " Followers");
                                txt_no_of_plays.setText(response.body().getArtisDetaisPayload().getPlay_count() + " Plays");
                                GlobalMethods.loadImage(getActivity(), response.body().getArtisDetaisPayload().getCover_photo(), img_people_background);
                                GlobalMethods.loadImage(getActivity(), response.body().getArtisDetaisPayload().getProfile_photo(), img_people);


                                // An empty biography hides the whole biography row; otherwise the
                                // row is shown and opens BiographyFragment with the text under the
                                // "biodata" key.
                                if (response.body().getArtisDetaisPayload().getBiography().isEmpty()) {
                                    ll_biography.setVisibility(View.GONE);
                                } else {
                                    ll_biography.setVisibility(View.VISIBLE);
                                    ll_biography.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // replace removes this fragment's view from
                                            // main_frame; addToBackStack lets back restore it, and
                                            // onCreateView then runs again and calls ArtistApi
                                            // again.
                                            Fragment biographyFragment = new BiographyFragment();
                                            Bundle bundle = new Bundle();
                                            // The listener reads the captured response at tap
                                            // time, so that response object stays referenced for
                                            // as long as the listener does.
                                            bundle.putString("biodata",response.body().getArtisDetaisPayload().getBiography());
                                            biographyFragment.setArguments(bundle);
                                            FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
                                            fragmentManager.replace(R.id.main_frame, biographyFragment);
                                            fragmentManager.addToBackStack(null);
                                            // ArtistApi's own bundle key "biodata" is the only
                                            // argument BiographyFragment receives here.
                                            fragmentManager.commit();
                                        }
                                    });
                                }

                                // The adapter receives the payload's artist id, which the section
                                // "more" links place in their bundles under "artist_id".
                                artistsFollowAdapter = new ArtistsFollowAdapter(all_data, response.body().getArtisDetaisPayload().getArtist_id());
                                // setHasFixedSize tells RecyclerView that adapter changes will not
                                // alter its own size, so it can skip relayout of its parent on
                                // updates.
                                rv_album_details.setHasFixedSize(true);
                                rv_album_details.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_album_details.setAdapter(artistsFollowAdapter);

                                // The play button is visible only when the payload's play object
                                // has a non-empty storage link; the click handler repeats this
                                // check at tap time.
                                if (response.body().getArtisDetaisPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getArtisDetaisPayload().getPlay_button_obj().getStorage_link().isEmpty()) {
                                    txt_play.setVisibility(View.VISIBLE);
                                } else {
                                    txt_play.setVisibility(View.GONE);
                                }

                                // The more icon gets its listener only after a successful load, so
                                // tapping it before then does nothing.
                                img_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Each tap inflates a new sheet and stores it in
                                        // sheetDialog, replacing the one from any earlier tap.
                                        View view = getLayoutInflater()
                                                .inflate(R.layout.listrow_artists_more_option, null);
                                        sheetDialog = new BottomSheetDialog(getActivity());
                                        sheetDialog.setContentView(view);

                                        ImageView img_artists = sheetDialog.findViewById(R.id.img_artist);
                                        LinearLayout ll_follow_unfollow = sheetDialog.findViewById(R.id.ll_follow_unfollow);
                                        TextView txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                        // The label is taken from followandunfollow at the moment
                                        // the sheet opens, so after a follow call it shows the
                                        // keyword the server returned.
                                        txt_follow_and_unfollow.setText(followandunfollow);
                                        GlobalMethods.loadImage(getActivity(), response.body().getArtisDetaisPayload().getProfile_photo(), img_artists);

                                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Log.e("FolloeResponse", "sadasd " + followandunfollow);
                                                // Same choice as the header button, but by the sheet
                                                // label; clicktype "dialog" makes FollowUnFollowAPI
                                                // dismiss sheetDialog on success and update the
                                                // header button and follower count.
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

                                                // The sheet closes before the share intent is
                                                // started.
                                                sheetDialog.dismiss();
                                                // Passes the artist name as both first arguments,
                                                // then the artist id, the profile photo, two empty
                                                // strings, the activity and the "artist_" prefix, as
                                                // the call lists them.
                                                GlobalMethods.shareDefaultIntent(response.body().getArtisDetaisPayload().getArtist_name(), response.body().getArtisDetaisPayload().getArtist_name(), response.body().getArtisDetaisPayload().getArtist_id(), response.body().getArtisDetaisPayload().getProfile_photo(), "", "", getActivity(), "artist_");
                                            }
                                        });

                                        sheetDialog.show();

                                    }
                                });

                                txt_play.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Re-checks the storage link at tap time; without one a
                                        // toast reports that no song is available and the shared
                                        // queue is left untouched.
                                        if (response.body().getArtisDetaisPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getArtisDetaisPayload().getPlay_button_obj().getStorage_link().isEmpty()) {


                                            // Clears the app-wide queue before rebuilding it, so
                                            // other screens that read MainActivity.listOfSongs see
                                            // the new contents.
                                            MainActivity.listOfSongs.clear();


                                            // Takes the rows of the first section of the response,
                                            // whatever that section's type is.
                                            List<Datum> data = response.body().getArtisDetaisPayload().getAll_data().get(0).getData();

                                            // One MediaMetaData per row, in row order. Media ids
                                            // come from the index plus one: the first row gets
                                            // "1", the tenth "10".
                                            for (int i = 0; i < data.size(); i++) {
                                                MediaMetaData mediaMetaData = new MediaMetaData();

                                                // Audio and non-audio rows fill the same fields, so
                                                // rows of any block type enter the queue; the block
                                                // type is stored so later code can tell them apart.
                                                if (data.get(i).getBlock_type().equalsIgnoreCase("audio")) {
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
                                                    mediaMetaData.setLikeCount(data.get(i).getLike_count());
                                                    mediaMetaData.setPlayCount(data.get(i).getPlay_count());
                                                    mediaMetaData.setMediaDuration(data.get(i).getMedia_duration() + "");
                                                    mediaMetaData.setBlockType(data.get(i).getBlock_type());
                                                    List<LocalSongTable> localSongTables = new ArrayList<>();
                                                    // The local song table is read again for every row
                                                    // rather than once before the loop.
                                                    localSongTables = LocalSongTable.getSongList();

                                                    // Prefer a locally stored copy of the song when one exists
                                                    if (localSongTables != null && localSongTables.size() > 0) {

                                                        for (int m = 0; m < localSongTables.size(); m++) {
                                                            // The first local entry whose media id equals the
                                                            // audio id wins, and its storage link replaces the
                                                            // streamed URL.
                                                            if (mediaMetaData.getAudioId().equals(localSongTables.get(m).getMedia_id())) {
                                                                mediaMetaData.setMediaUrl(localSongTables.get(m).getStorage_link());
                                                                Log.e("Matcheddddddd", "localLink" + localSongTables.get(m).getStorage_link());
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    MainActivity.listOfSongs.add(mediaMetaData);

                                                } else {
                                                    // Non-audio rows are queued with the same fields and
                                                    // the same local-copy lookup, so queue positions
                                                    // match row positions.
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
                                                            if (mediaMetaData.getAudioId().equals(localSongTables.get(m).getMedia_id())) {
                                                                mediaMetaData.setMediaUrl(localSongTables.get(m).getStorage_link());
                                                                Log.e("Matcheddddddd", "localLink" + localSongTables.get(m).getStorage_link());
                                                                break;
                                                            }
                                                        }
                                                    }

                                                    MainActivity.listOfSongs.add(mediaMetaData);

                                                }
                                                // The music adapter is refreshed inside the loop,
                                                // after each row is added; a ten-row section
                                                // refreshes it ten times with a growing list.
                                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);


                                            }

                                            // Hands the finished queue to the streaming manager
                                            // and saves it under the "songlist" key through
                                            // Utility.saveArrayList.
                                            MainActivity.streamingManager.setPlayMultiple(true);
                                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");


                                            // Playback starts only when the first queued entry is
                                            // audio; otherwise the queue is set but nothing plays
                                            // and the panel is not shown.
                                            if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {

                                                if (MainActivity.streamingManager.isPlaying()) {
                                                    // If the URL now playing matches the first queued
                                                    // song's URL, the panel is only revealed and
                                                    // playback carries on undisturbed.
                                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                                    if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(MainActivity.listOfSongs.get(0).getMediaUrl())) {
                                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                        MainActivity.draggablePanel.maximize();
                                                    } else {
                                                        // A different song is playing: stop it, then reset
                                                        // the video side before playing the first queued
                                                        // entry.
                                                        MainActivity.streamingManager.onStop();
                                                        // ConstantStore.flag is set to 0 on the audio paths
                                                        // in this file and to 1 on the video paths.
                                                        ConstantStore.flag = 0;
                                                        // Stops and clears the video view and removes the
                                                        // pending progress task, so no video or stale
                                                        // progress update runs alongside the new song.
                                                        DraggableTopFragment.video_view.stopPlayback();
                                                        DraggableTopFragment.video_view.setVideoURI(null);
                                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);

                                                        // Shows the audio layout, hides the video view and
                                                        // blackens its background, giving the panel its
                                                        // audio appearance before the song starts.
                                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));

                                                        // playSong is static on DraggableButtomFragment; it
                                                        // receives the first entry of the rebuilt queue.
                                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));

                                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                        MainActivity.draggablePanel.maximize();
                                                    }
                                                } else {
                                                    // Nothing is playing, so the same reset runs without
                                                    // calling onStop first.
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


                                // Dismissed only after every view and listener is set up, so the
                                // list and buttons are ready when the dialog goes.
                                MainActivity.progressBar.getDialog().dismiss();
                            } else {
                                // Body missing or body status other than "200": dismiss, then show
                                // the generic message.
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), "Opps, something went wrong, please try again later.");
                            }

                        } else {
                            // HTTP code other than 200: same dismiss and generic message.
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), "Opps, something went wrong, please try again later.");
                        }
                    }

                    @Override
                    public void onFailure(Call<Artist_DetaisResponse> call, Throwable t) {
                        // onFailure covers network errors and failures to convert the body; the
                        // throwable's message is only logged, and the user sees the server_error
                        // string.
                        Log.e("ResponseCode", "" + t.getMessage());

                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
    }

    /**
     * Sends a follow or unfollow for an artist. type is "follow" or "unfollow"; clicktype "dialog"
     * dismisses sheetDialog on success while "button" leaves it open. With no connection it
     * returns without any message.
     */
    public void FollowUnFollowAPI(String member_id, String artist_id, String type, String clicktype) {

        if (!ConnectionUtil.isInternetAvailable(getActivity())) {
            return;
        }

        Log.e("memberidddddd", member_id);
        Log.e("memberidddddd", "type  " + type);
        Log.e("memberidddddd", "artistid  " + artist_id);

        // Shown before the call; the success, HTTP-error and failure paths below dismiss it.
        MainActivity.progressBar.show(getActivity());

        WebApiClient.getInstance(getActivity())
                .getWebApi()
                .callFav_UnFav_Follow_UnFolloe_Api(member_id, artist_id, type)
                .enqueue(new Callback<Follow_UnFollow_Response>() {
                    @Override
                    public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {

                        if (response.code() == 200) {

                            // Success needs HTTP 200 plus a body whose status string is "200".
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();
                                // Storing the new keyword lets the header sheet show it the next
                                // time it opens; the button and follower count are then updated
                                // from the same payload.
                                followandunfollow = response.body().getPayload().getButton_keyword();
                                Log.e("FolloeResponse", followandunfollow);
                                Log.e("FolloeResponse", "getCount() "+response.body().getPayload().getCount());
                                txt_follow.setText(response.body().getPayload().getButton_keyword());
                                // The count comes from the response rather than a local increment,
                                // e.g. a returned 1201 shows "1201 Followers".
                                txt_no_of_followers.setText(response.body().getPayload().getCount()+ " Followers");
                                // Only the fragment-level sheetDialog is dismissed; a sheet kept
                                // on an ArtistsAlbumAdapter holder stays open.
                                if (clicktype.equalsIgnoreCase("dialog")) {
                                    sheetDialog.dismiss();
                                }
                            }

                        } else {
                            MainActivity.progressBar.getDialog().dismiss();
                            try {
                                // For non-200 codes the error body is parsed as ErrorResponse and
                                // shown as the error name, a newline, then the message; an
                                // IOException while reading it is only printed.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                        // Network or conversion failure: dismiss and show the server_error string.
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
    }


    /**
     * Returns a media file's length in whole seconds. MediaPlayer.create prepares the player
     * synchronously, so this blocks the calling thread while it loads. Integer division truncates:
     * 215,400 ms gives 215. The player is released before returning.
     */
    public int getDuration(String filePath) {

        MediaPlayer mp = MediaPlayer.create(getActivity(), Uri.parse(filePath));

        int duration = mp.getDuration();
        int song_second = duration / 1000;
        Log.e("sdfhgsdfhghdsf", "song_second==" + song_second);
        mp.release();
        return song_second;
    }

    /**
     * Sends a like or unlike; type is the row's media type and status is "like" or "unlike". No
     * progress dialog is shown, and the passed sheet is dismissed only when the body status is
     * "200". With no connection the method does nothing.
     */
    public void LikeUnLikeAPI(String memberid, String type, String mediaid, String status, BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + mediaid);
            Log.e("memberidddddd", "Status " + status);
            Call<Like_Unlike_Response> call = WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberid, type, mediaid, status);
            call.enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                sheetDialogs.dismiss();

                            }
                        }
                    } else {
                        // Non-200 codes are reported in a dialog built from the parsed error
                        // body's name and message.
                        ErrorResponse errorResponse = null;
                        try {
                            errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" +
                                    errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    // Network or conversion failure: the server_error string is shown in a dialog.
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Sends a playlist follow or unfollow with the given type and playlist id. Like LikeUnLikeAPI
     * it shows no progress dialog and dismisses the passed sheet only on a body status of "200";
     * with no connection it does nothing.
     */
    public void PlayListFollowUnfollowAPI(String memberid, String type, String playlistid, BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "playlistId " + playlistid);
            Call<Playlist_follow_unfollowResponse> call = WebApiClient
                    .getInstance(getActivity())
                    .getWebApi().callPlaylistFollowUnfollowApi(memberid, type, playlistid);
            call.enqueue(new Callback<Playlist_follow_unfollowResponse>() {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                sheetDialogs.dismiss();

                            }
                        }
                    } else {
                        // Non-200 codes are reported from the parsed error body, as in
                        // LikeUnLikeAPI.
                        ErrorResponse errorResponse = null;
                        try {
                            errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" +
                                    errorResponse.getError().getMessage());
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
     * Fetches the current like or follow state and fills the sheet before showing it. blocktype
     * picks the views to fill. audio, video and youtube get a like count, keyword and description.
     * album gets keyword and description only. playlist and artist get the follow keyword only. Any other
     * blocktype closes the progress dialog but never shows the sheet.
     */
    public void LikeUnLikeStatusAPI(String memberid, final String blocktype, String mediaid, final BottomSheetDialog bottomSheetDialog) {
        // The fields written in the callback (txt_like_count, txt_like, txt_desc,
        // txt_follow_and_unfollow) are read when the response arrives, so the caller must point
        // them at the sheet's views before calling, as the adapters do.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + memberid);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + mediaid);
            MainActivity.progressBar.show(getActivity());
            // mediaid is whatever the caller passes; the artist sheet in ArtistsAlbumAdapter
            // passes the artist id here.
            Call<Common_Popup_Dialog_Response> call = WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberid, blocktype, mediaid);
            call.enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                // Dismissed before the blocktype branches run.
                                MainActivity.progressBar.getDialog().dismiss();

                                // The three ifs test against distinct strings, so at most one of
                                // them matches and shows the sheet.
                                if (blocktype.equalsIgnoreCase("audio") ||
                                        blocktype.equalsIgnoreCase("video") ||
                                        blocktype.equalsIgnoreCase("youtube")) {
                                    Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    // e.g. a like count of 42 is shown as "42 Likes".
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                    bottomSheetDialog.show();
                                }
                                if (blocktype.equalsIgnoreCase("album")) {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                    bottomSheetDialog.show();
                                }
                                if (blocktype.equalsIgnoreCase("playlist") || blocktype.equalsIgnoreCase("artist")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                    bottomSheetDialog.show();
                                }


                            }
                        }
                    } else {
                        ErrorResponse errorResponse = null;
                        try {
                            // On HTTP errors the progress dialog is dismissed first, then the
                            // parsed error name and message are shown.
                            MainActivity.progressBar.getDialog().dismiss();
                            errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" +
                                    errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    // The throwable's message is logged through String.valueOf, so a null message
                    // logs as "null" instead of throwing.
                    MainActivity.progressBar.getDialog().dismiss();

                    Log.e("ThrowableException", String.valueOf(t.getMessage()));
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Has no body. init calls it once per view creation, after the header views are found.
     */
    private void textType() {}

    /**
     * Uses add, not replace, so this fragment's view stays in main_frame beneath the new one; a
     * null fragment is ignored. ArtistPopularSongAdapter and LatestVideoAdapter use it to open
     * ArtistsVideoFragment.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.main_frame, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    /**
     * Builds and shows the playlist chooser. getPlayList is started before show, so the sheet
     * appears first and its list fills in when the response arrives.
     */
    public void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        // Window features have to be requested before setContentView adds the content.
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        // A transparent window background lets the layout's own background shape show at the
        // edges.
        dialogplaylistsource.getWindow()
                .setBackgroundDrawableResource(R.color.transparent);

        tvLblChoosePlaylist = (TextView)
                dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);

        llAddNewPlaylist = (LinearLayout)
                dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);

        ivAddNewPlaylist = (ImageView)
                dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);

        tvAddNewPlaylist = (TextView)
                dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);

        rvPlaylist = (RecyclerView)
                dialogplaylistsource.findViewById(R.id.rv_playlist);

        // The layout manager is set here; the adapter is set later by getPlayList once the
        // playlists arrive.
        LinearLayoutManager collectionsLayoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(collectionsLayoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());

        //call dialog for new playlist

        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the create-playlist dialog on top of the chooser, which stays open beneath
                // it.
                Showdialog();
            }
        });

        getPlayList();


        dialogplaylistsource.show();
    }

    /**
     * Shows a non-cancelable dialog for naming a new playlist; Create validates the name and calls
     * createplaylistApi, Cancel just closes it.
     */
    public void Showdialog() {

        dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do not close it; the Cancel and Create buttons do.
        dialog.setCancelable(false);
        TextView txt_play_list_lable = (TextView) dialog.findViewById(R.id.txt_play_list_lable);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        TextView txt_create = (TextView) dialog.findViewById(R.id.txt_create);
        final EditText edt_play_list_name = (EditText) dialog.findViewById(R.id.edt_play_list_name);

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        txt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is stored in the field before validation, so a rejected name still
                // replaces the previous value.
                mPlayListName = edt_play_list_name.getText().toString();

                // Validate.isNotNull decides whether the name is accepted; a rejected name keeps
                // the dialog open, shows a message and refocuses the text field.
                if (Validate.isNotNull(mPlayListName)) {
                    // The dialog is dismissed before the request; createplaylistApi calls dismiss
                    // again on success.
                    dialog.dismiss();
                    createplaylistApi(mPlayListName);
                } else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }
            }
        });


        // Full width, content height, centred and animated with DialogAnimation; the attributes
        // are applied before show.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        dialog.show();

    }

    /**
     * Loads the member's playlists with type "list" into alPlayList and a new PlaylistAdapter on
     * rvPlaylist. It uses LoginActivity.progressBar and reads the member id through
     * MainActivity.context rather than through this fragment's activity.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            Log.e("WebApiClient", "getPlayList - " +
                    "Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" +
                    Utility.getStringSharedPreferences(MainActivity.context, "member_id"));

            Call<PlayListResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "list");
            call.enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                    // The progress dialog is dismissed as soon as any response arrives; the later
                    // dismiss calls repeat it.
                    LoginActivity.progressBar.getDialog().dismiss();

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                LoginActivity.progressBar.getDialog().dismiss();
                                // alPlayList is created non-null with the fragment, so this clears
                                // it before every refill and a reload after creating a playlist
                                // does not duplicate rows.
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    alPlayList.clear();
                                }
                                alPlayList.addAll(response.body().getPayload());
                                // A new adapter is set on each load, built over the same list
                                // instance.
                                playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                LoginActivity.progressBar.getDialog().dismiss();


                            } else if (response.errorBody() != null) {
                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" +
                                            errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PlayListResponse> call, Throwable t) {

                    // Network or conversion failure: dismiss and show the server_error string.
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));


                }
            });
        } else {
            // Offline: a message is shown and the progress dialog dismissed without sending a
            // request.
            GlobalMethods.Dialog(getActivity(),"Please check internet connection");
            LoginActivity.progressBar.getDialog().dismiss();


        }



    }

    /**
     * Adds strMediaId to the playlist in mPlaylistId with type "add_to_playlist". Success shows a
     * toast and closes the chooser sheet; with no connection it does nothing.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id")+"type==>add_to_playlist  // PlayListId==>"+ mPlaylistId+ "  MediaId// ==>"+ strMediaId);
            LoginActivity.progressBar.show(getActivity());
            Call<PlaylistCreateResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "add_to_playlist", mPlaylistId, strMediaId);
            call.enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        // The HTTP code is compared as a string with "200"; a body arriving with
                        // any other code takes the error branch, which shows the parsed error
                        // message in a toast.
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

                @Override
                public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                    // Failure shows the server_error string in a dialog.
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));


                }
            });
        }
    }

    /**
     * Creates a playlist named mPlayListName with type "create" and strMediaId as its media.
     * Success shows a toast, reloads the chooser through getPlayList so the new playlist appears,
     * and dismisses the naming dialog.
     */
    private void createplaylistApi(String mPlayListName) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            Call<PlaylistCreateResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "create", strMediaId, mPlayListName);
            call.enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {

                            Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                            // The reload starts before the dialog is dismissed; getPlayList shows
                            // its own progress dialog while it runs.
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

                @Override
                public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        } else {
            // Offline: only a message is shown.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");

        }
    }

    /**
     * Lists video expression rows with their name and cover image; it registers no click handlers.
     */
    public class VideoExpressionAdapter extends RecyclerView.Adapter<VideoExpressionAdapter.VideoExpressionHolder> {
        private ArrayList<Datum> arrayList;

        public VideoExpressionAdapter(ArrayList<Datum> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public VideoExpressionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the row root's layout_ attributes are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_video_expression, null);
            return new VideoExpressionHolder(view);
        }

        @Override
        public void onBindViewHolder(VideoExpressionHolder holder, int position) {
            holder.txt_name.setText(arrayList.get(position).getMedia_name());
            // An empty cover skips loading, so a recycled row keeps the image it showed before.
            if (!arrayList.get(position).getCover_photo().isEmpty()) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img);
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class VideoExpressionHolder extends RecyclerView.ViewHolder {
            private ImageView img, img_more;
            private TextView txt_name, txt_desc;

            public VideoExpressionHolder(View itemView) {
                super(itemView);
                // View lookups sit in a try block; an exception is logged and leaves the later
                // fields null.
                try {
                    img = itemView.findViewById(R.id.img);
                    img_more = itemView.findViewById(R.id.img_more);
                    txt_name = itemView.findViewById(R.id.txt_name);
                    txt_desc = itemView.findViewById(R.id.txt_desc);

                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));

                }
            }
        }
    }

    /**
     * Lists the playlists an artist is featured in. The more icon opens a playlist popup and a
     * card tap opens PlalistDetailsFragment, both only for rows whose block type is "playlist".
     */
    public class FeaturedInAdapter extends RecyclerView.Adapter<FeaturedInAdapter.FeaturedInHolder> {
        private ArrayList<Datum> arrayList;


        public FeaturedInAdapter(ArrayList<Datum> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public FeaturedInHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new FeaturedInHolder(view);
        }

        @Override
        public void onBindViewHolder(FeaturedInHolder holder, final int position) {
            // Shows the title and the combined artist names, where the song adapters show media
            // name and artist name.
            holder.txt_name.setText(arrayList.get(position).getTitle());
            holder.txt_desc.setText(arrayList.get(position).getMultiple_artist_name());

            if (!arrayList.get(position).getCover_photo().isEmpty()) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_rectangle_song);
            }

            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rows of other block types ignore the tap.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {

                        // The shared list is cleared so the popup's index 0 refers to this row.
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        // The thumbnail is set from the cover photo, and the multiple-artist field
                        // is filled from the description, as the code passes them.
                        commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());

                        MainActivity.commonDataArrayList.add(commonData);


                        // Opens the playlist popup for entry 0 of the shared list, the row just
                        // added.
                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }
                }
            });
            // The cover URL doubles as the transition name, so rows with the same cover share a
            // name.
            ViewCompat.setTransitionName(holder.img_rectangle_song, arrayList.get(position).getCover_photo());

            holder.card_list_row_rectangle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {

                        // Passes cover, transition name and playlist id; the transaction uses add,
                        // records the entry under TAG, and registers no shared element.
                        PlalistDetailsFragment palalistDetailsFragment = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), arrayList.get(position).getPlaylist_id());
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.main_frame, palalistDetailsFragment);
                        ft.addToBackStack(TAG);
                        ft.commit();


                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class FeaturedInHolder extends RecyclerView.ViewHolder {
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            CardView card_list_row_rectangle;
            private ImageView img, img_more, img_rectangle_song;
            private TextView txt_name, txt_desc;

            public FeaturedInHolder(View itemView) {
                super(itemView);
                // Lookups sit in a try block; an exception is logged and the remaining fields stay
                // null.
                try {
                    card_list_row_rectangle = itemView.findViewById(R.id.card_list_row_rectangle);
                    img = itemView.findViewById(R.id.img);
                    img_more = itemView.findViewById(R.id.img_more);
                    img_rectangle_song = itemView.findViewById(R.id.img_rectangle_song);

                    txt_name = itemView.findViewById(R.id.txt_name);
                    txt_desc = itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));

                }
            }
        }
    }


    /**
     * Lists similar artists with name, follower count and profile photo; tapping the photo of a
     * row whose block type is "artist" opens another ArtistsFollowFrag with a shared-element
     * transition.
     */
    public class ArtistPhotosAdapter extends RecyclerView.Adapter<ArtistPhotosAdapter.ArtistPhotosHolder> {
        private ArrayList<Datum> arrayList;


        public ArtistPhotosAdapter(ArrayList<Datum> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public ArtistPhotosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_artists_photos, null);
            return new ArtistPhotosHolder(view);
        }

        @Override
        public void onBindViewHolder(ArtistPhotosHolder holder, final int position) {
            holder.txt_artist_name.setText(arrayList.get(position).getArtist_name());
            // The follower count is shown as a bare number.
            holder.txt_num_of_likes.setText("" + arrayList.get(position).getFollowers());

            // The profile photo serves as the image URL, the transition name and the new
            // fragment's header image.
            final String coverPhoto = arrayList.get(position).getProfile_photo();

            // An empty profile photo skips loading but still becomes the transition name.
            if (!coverPhoto.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), holder.img_artist);
            }

            // The new fragment gives this name to its own header image, so addSharedElement below
            // can pair the two views.
            ViewCompat.setTransitionName(holder.img_artist, coverPhoto);

            holder.img_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(coverPhoto, ViewCompat.getTransitionName(holder.img_artist), arrayList.get(position).getArtist_id());
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        // replace, then addSharedElement with the same name, then a back-stack
                        // entry under TAG, so back returns to this page.
                        ft.replace(R.id.main_frame, artistsFollowFrag);
                        ft.addSharedElement(holder.img_artist, holder.img_artist.getTransitionName());
                        ft.addToBackStack(TAG);
                        ft.commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Same as the fragment's commanFragmentCallWithBackStack: add into main_frame with an
         * unnamed back-stack entry, null ignored.
         */
        public void commanFragmentCallWithBackStack(Fragment fragment) {
            if (fragment != null) {

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, fragment);
                ft.addToBackStack(null);
                ft.commit();

            }
        }

        class ArtistPhotosHolder extends RecyclerView.ViewHolder {
            private CircularImageView img_artist;
            private TextView txt_artist_name, txt_artist_desc, txt_num_of_likes;
            private ImageView img_like;

            public ArtistPhotosHolder(View itemView) {
                super(itemView);
                img_artist = itemView.findViewById(R.id.img_artist);
                txt_artist_name = itemView.findViewById(R.id.txt_artist_name);
                txt_artist_desc = itemView.findViewById(R.id.txt_artist_desc);
                txt_num_of_likes = itemView.findViewById(R.id.txt_num_of_likes);
                img_like = itemView.findViewById(R.id.img_like);
            }
        }
    }

    /**
     * Row holder for singles. Its constructor clears the shared selection list.
     *
     * Binds Datum rows. What a tap does depends on the row's block type: "audio" plays through the
     * shared streaming manager, "video" opens the draggable video panel, and "album" opens the
     * album popup.
     */
    public class ArtistsSinglesAdapter extends RecyclerView.Adapter<ArtistsSinglesAdapter.ArtistsSinglesHolder> {
        private ArrayList<Datum> arrayList;


        public ArtistsSinglesAdapter(ArrayList<Datum> arrayList) {
            // Clears the shared popup list when this adapter is created; binding here does not
            // append to it.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
        }

        @Override
        public ArtistsSinglesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // listrow_more_popular_song_screen is the row layout shared with LatestVideoAdapter
            // and LatestSongAdapter.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            return new ArtistsSinglesHolder(view);
        }

        @Override
        public void onBindViewHolder(final ArtistsSinglesHolder holder, final int position) {
            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);
            String thumbnailUrl = arrayList.get(position).getCover_photo();
            // An empty cover skips loading.
            if (!thumbnailUrl.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), thumbnailUrl, holder.img_song);
            }

            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty block type makes the tap do nothing.
                    if (arrayList.get(position).getBlock_type() != null && !arrayList.get(position).getBlock_type().isEmpty()) {
                        if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {

                            // If the same URL is already playing, the panel is revealed; otherwise
                            // the current song stops and this single row is played through
                            // MainActivity.playAudio.
                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                } else {

                                    MainActivity.streamingManager.onStop();
                                    MediaMetaData currentSong = new MediaMetaData();
                                    if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {
                                        currentSong.setMediaArt(arrayList.get(position).getCover_photo());
                                    }
                                    // A single song is played here, so its media id is fixed at
                                    // "1".
                                    currentSong.setMediaId("1");
                                    currentSong.setMediaUrl(arrayList.get(position).getStorage_link());
                                    currentSong.setMediaTitle(arrayList.get(position).getMedia_name());
                                    currentSong.setMediaArtist(arrayList.get(position).getArtist_name());
                                    currentSong.setMediaAlbum("");
                                    currentSong.setAudioId(arrayList.get(position).getMedia_id());
                                    currentSong.setMediaComposer("");
                                    currentSong.setLikeCount(arrayList.get(position).getLike_count());
                                    currentSong.setPlayCount(arrayList.get(position).getPlay_count());
                                    currentSong.setMediaDuration("" + arrayList.get(position).getMedia_duration());

                                    // Prefer a downloaded local copy of the song when one exists.
                                    List<LocalSongTable> localSongTables = new ArrayList<>();
                                    // The streaming link stays in use when the local table is null
                                    // or empty. Otherwise the first local entry whose media id
                                    // equals the audio id replaces the URL, and the loop stops at
                                    // that match.
                                    localSongTables = LocalSongTable.getSongList();
                                    if (localSongTables != null && localSongTables.size() > 0) {
                                        for (int i = 0; i < localSongTables.size(); i++) {
                                            if (currentSong.getAudioId().equals(localSongTables.get(i).getMedia_id())) {
                                                currentSong.setMediaUrl(localSongTables.get(i).getStorage_link());
                                                Log.e("Matcheddddddd", "localLink" + localSongTables.get(i).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    // playAudio receives just this song; this path does not
                                    // rebuild MainActivity.listOfSongs.
                                    MainActivity.playAudio(currentSong);
                                }
                            }
                            else {
                                // Nothing is playing: build the same single-song entry and play it
                                // without stopping anything first.
                                MediaMetaData currentSong = new MediaMetaData();

                                if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {
                                    currentSong.setMediaArt(arrayList.get(position).getCover_photo());
                                }
                                currentSong.setMediaId("1");
                                currentSong.setMediaUrl(arrayList.get(position).getStorage_link());
                                currentSong.setMediaTitle(arrayList.get(position).getMedia_name());
                                currentSong.setMediaArtist(arrayList.get(position).getArtist_name());
                                currentSong.setMediaAlbum("");
                                currentSong.setAudioId(arrayList.get(position).getMedia_id());
                                currentSong.setMediaComposer("");
                                currentSong.setLikeCount(arrayList.get(position).getLike_count());
                                currentSong.setPlayCount(arrayList.get(position).getPlay_count());
                                currentSong.setMediaDuration("" + arrayList.get(position).getMedia_duration());

                                List<LocalSongTable> localSongTables = new ArrayList<>();
                                localSongTables = LocalSongTable.getSongList();
                                if (localSongTables != null && localSongTables.size() > 0) {
                                    for (int i = 0; i < localSongTables.size(); i++) {
                                        if (currentSong.getAudioId().equals(localSongTables.get(i).getMedia_id())) {
                                            currentSong.setMediaUrl(localSongTables.get(i).getStorage_link());
                                            Log.e("Matcheddddddd", "localLink" + localSongTables.get(i).getStorage_link());
                                            break;
                                        }
                                    }
                                }

                                MainActivity.playAudio(currentSong);
                            }


                        }

                        else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                            // The inner test repeats the outer one. flag is set to 1, a new
                            // DraggableButtomFragment gets empty strings through playMusic, and a
                            // new DraggableTopFragment gets the row's storage link before the
                            // panel opens.
                            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {

                                ConstantStore.flag = 1;

                                DraggableButtomFragment bottomFragment = new DraggableButtomFragment();
                                bottomFragment.playMusic("", "", "", "");
                                DraggableTopFragment topFragment = new DraggableTopFragment();
                                topFragment.initializeVideoView(arrayList.get(position).getStorage_link());
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();

                            }
                        }
                    }

                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Audio, video and youtube rows get the song sheet; album rows get the album
                    // popup; other block types do nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("video")
                            || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {

                        // A new sheet is built per tap and kept on the holder.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_song_details, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);

                        // Repoints fragment fields at this sheet's views; LikeUnLikeStatusAPI
                        // writes into them when its response arrives.
                        txt_like_count = (TextView) holder.sheetDialog.findViewById(R.id.txt_like_count);
                        txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_profile);
                        txt_like = (TextView) holder.sheetDialog.findViewById(R.id.txt_like);
                        // The status request starts before the text below is filled in; the sheet
                        // is shown from the request's callback, not here.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getMedia_id(), holder.sheetDialog);

                        // The sheet title uses the media name, falling back to the title when the
                        // name is null.
                        if(arrayList.get(position).getMedia_name()!=null){

                            txt_artist_name.setText(arrayList.get(position).getMedia_name());
                        }
                        else {
                            txt_artist_name.setText(arrayList.get(position).getTitle());
                        }


                        // The artist name goes into txt_desc, but the status response later
                        // overwrites that view with its description.
                        txt_desc.setText(arrayList.get(position).getArtist_name());

                        String thumbnailUrl = arrayList.get(position).getCover_photo();
                        if (!thumbnailUrl.isEmpty()) {
                            GlobalMethods.loadImage(getActivity(), thumbnailUrl, img_profile);
                        }

                        ll_like = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_like);
                        ll_like.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The label was set by the status response; "Like" sends like and
                                // any other text sends unlike, with the row's media type as type.
                                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {

                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "like", holder.sheetDialog);

                                } else {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "unlike", holder.sheetDialog);

                                }

                            }
                        });
                        txt_mike = holder.sheetDialog.findViewById(R.id.txt_mike);
                        // The text is "Go To " followed by the artist name, and the cover URL
                        // becomes the view's transition name.
                        txt_mike.setText("Go To "+arrayList.get(position).getArtist_name());
                        ViewCompat.setTransitionName(txt_mike,arrayList.get(position).getCover_photo());

                        txt_mike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the artist's page with the row's cover as header image,
                                // pairing it with this text view through the shared-element name.
                                ArtistsFollowFrag childFragment = ArtistsFollowFrag.newInstance(arrayList.get(position).getCover_photo(),ViewCompat.getTransitionName(txt_mike),arrayList.get(position).getArtist_id());
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();


                                transaction.replace(R.id.main_frame, childFragment);
                                transaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                                transaction.addToBackStack(TAG);
                                transaction.commit();
                            }
                        });

                        ((LinearLayout) holder.sheetDialog.findViewById(R.id.ll_song_downalod)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Downloads pass through GlobalMethods.abletodownload first; on
                                // API 23 and above missing storage permissions are requested with
                                // code 123 and this tap starts no download.
                                if (arrayList != null) {
                                    if (GlobalMethods.abletodownload(MainActivity.context)) {
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            boolean permissionedEnabled = GlobalMethods.isPermissionNotGranted(getContext(), permissions);
                                            if (permissionedEnabled) {
                                                requestPermissions(permissions, 123);
                                            } else {
                                                // The target path is the app's files directory plus
                                                // the media id and ".mp3"; media id 87 gives "<files
                                                // dir>/87.mp3".
                                                String OutputPath1 = getActivity().getFilesDir() + "/" + arrayList.get(position).getMedia_id() + ".mp3";

                                                holder.sheetDialog.dismiss();

                                                // A song already in the local table opens the delete
                                                // dialog instead of a second download.
                                                if (!LocalSongTable.allReadyExistsSong(arrayList.get(position).getMedia_id())) {
                                                // Passes fourteen positional strings: link, "mp3",
                                                // media id, cover, profile photo, media type, block
                                                // type, like count, name, thumbnail, artist, output
                                                // path, duration and "song".
                                                new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(arrayList.get(position).getStorage_link(), "mp3", arrayList.get(position).getMedia_id(), arrayList.get(position).getCover_photo(), arrayList.get(position).getProfile_photo(), arrayList.get(position).getMedia_type(), arrayList.get(position).getBlock_type(), String.valueOf(arrayList.get(position).getLike_count()), arrayList.get(position).getMedia_name(), arrayList.get(position).getThumbnail_url(), arrayList.get(position).getArtist_name(), OutputPath1, String.valueOf(arrayList.get(position).getMedia_duration()), "song");
                                                } else {
                                                    GlobalMethods.DeletSongDialog(getActivity(), getActivity().getResources().getString(R.string.str_deletsong), getActivity().getResources().getString(R.string.app_name), arrayList.get(position).getMedia_id());

                                                }


                                            }
                                        } else {
                                            // Below API 23 there is no runtime permission step, so
                                            // the same download or delete choice runs directly.
                                            String OutputPath1 = getActivity().getFilesDir() + "/" + arrayList.get(position).getMedia_id() + ".mp3";

                                            holder.sheetDialog.dismiss();

                                            if (!LocalSongTable.allReadyExistsSong(arrayList.get(position).getMedia_id())) {
                                                new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(arrayList.get(position).getStorage_link(), "mp3", arrayList.get(position).getMedia_id(), arrayList.get(position).getCover_photo(), arrayList.get(position).getProfile_photo(), arrayList.get(position).getMedia_type(), arrayList.get(position).getBlock_type(), String.valueOf(arrayList.get(position).getLike_count()), arrayList.get(position).getMedia_name(), arrayList.get(position).getThumbnail_url(), arrayList.get(position).getArtist_name(), OutputPath1, String.valueOf(arrayList.get(position).getMedia_duration()), "song");

                                            } else {
                                                GlobalMethods.DeletSongDialog(getActivity(), getActivity().getResources().getString(R.string.str_deletsong), getActivity().getResources().getString(R.string.app_name), arrayList.get(position).getMedia_id());
                                            }

                                        }
                                    }
                                }
                            }
                        });

                        ((LinearLayout) holder.sheetDialog.findViewById(R.id.ll_lyrics)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Closes the sheet, then opens LyricsFragment with the song name,
                                // id and artist name under "songname", "songId" and "artistname".
                                holder.sheetDialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("songname", arrayList.get(position).getMedia_name());
                                bundle.putString("songId", arrayList.get(position).getMedia_id());
                                bundle.putString("artistname", arrayList.get(position).getArtist_name());
                                Fragment childFragment = new LyricsFragment();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                transaction.replace(R.id.main_frame, childFragment);
                                // Arguments are attached before commit, which is when the
                                // transaction is scheduled to run.
                                childFragment.setArguments(bundle);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        });

                        ((LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Share is started with three empty strings, and the sheet stays
                                // open.
                                GlobalMethods.shareKit(getActivity(), "","","");

                            }
                        });
                    }
                    else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                                // Album rows: the shared list is reset to this one row and the
                                // album popup opened at index 0.
                                if (MainActivity.commonDataArrayList != null) {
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
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class ArtistsSinglesHolder extends RecyclerView.ViewHolder {
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            CardView card_main;
            private TextView txt_song_name, txt_song_artist_name;
            private ImageView img_video, img_song, img_more;

            public ArtistsSinglesHolder(View itemView) {
                super(itemView);
                card_main = itemView.findViewById(R.id.card_main);
                txt_song_name = itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = itemView.findViewById(R.id.txt_song_artist_name);
                img_video = itemView.findViewById(R.id.img_video);
                // The video icon is hidden once per created view. No bind code here makes it
                // visible again.
                // The video icon is hidden in every row. onBindViewHolder sets its drawable but
                // never makes it visible.
                // The video badge is hidden once, when the holder is created, so it stays hidden
                // for every row this holder shows.
                img_video.setVisibility(View.GONE);
                img_song = itemView.findViewById(R.id.img_song);
                img_more = itemView.findViewById(R.id.img_more);


                // rowTextType has no body.
                rowTextType();

            }

            private void rowTextType() {
            }
        }
    }

    /**
     * Lists the member's playlists in the chooser; tapping a playlist whose getIsMine is true adds
     * strMediaId to it.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

        List<Payload> arraylist = new ArrayList<>();

        /**
         * Takes a raw List; getPlayList passes alPlayList, so this adapter reads the same instance
         * the fragment clears and refills.
         */
        public PlaylistAdapter(List arraylist) {
            this.arraylist = arraylist;
        }


        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with the parent and attachToRoot false, so the row keeps its layout
            // parameters.
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);

            PlaylistViewHolder myViewHolder = new PlaylistViewHolder(view);

            return myViewHolder;
        }


        public class PlaylistViewHolder extends RecyclerView.ViewHolder {

            ImageView img_playlist_profile;
            TextView tvPlaylistName;
            TextView tvPlaylistSongs;
            LinearLayout llPlaylistItem;

            public PlaylistViewHolder(View itemView) {
                super(itemView);
                // Cast to CircularImageView but stored in an ImageView field.
                img_playlist_profile = (CircularImageView) itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem=itemView.findViewById(R.id.ll_playlist_item);


            }
        }

        @Override
        public void onBindViewHolder(PlaylistViewHolder holder, int position) {

            if (arraylist != null && arraylist.size() > 0) {

                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);

                // Only rows whose getIsMine is true show a name and song count and accept taps;
                // other rows are blanked but still take up space.
                if (arraylist.get(position).getIsMine()) {

                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    // e.g. 12 songs shows "12 Songs".
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");

                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // mPlaylistId has to be set before addSongList, which reads the field
                            // rather than taking a parameter.
                            mPlaylistId = arraylist.get(position).getPlaylistId();
                            addSongList();

                        }
                    });

                } else {
                    holder.tvPlaylistName.setText("");
                    holder.tvPlaylistSongs.setText("");
                    // Removing the listener stops a recycled holder from carrying an owned row's
                    // click onto another row.
                    holder.llPlaylistItem.setOnClickListener(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            return arraylist.size();
        }
    }

    /**
     * Like the other adapters here, this is an inner class, so it can reach the fragment's
     * activity and fields.
     *
     * This adapter lists an artist's songs and other media blocks. Tapping a card plays audio or
     * opens video. The more button opens an audio or album popup. All of this works through static
     * state on MainActivity and the draggable fragments.
     */
    public class ArtistPopularSongAdapter extends RecyclerView.Adapter<ArtistPopularSongAdapter.ArtistPopularHolder> {

        private ArrayList<Datum> arrayList;

        public ArtistPopularSongAdapter(ArrayList<Datum> arrayList) {

            // The constructor clears the shared popup list and each bind appends one entry, so the
            // list grows with every bind, re-binds while scrolling included, until a tap clears
            // it; its indexes follow bind order, not row positions.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ArtistPopularSongAdapter.ArtistPopularHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // lisrow_rectangle_more is the row layout shared with FeaturedInAdapter and
            // ArtistsAlbumAdapter.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new ArtistPopularHolder(view);
        }

        @Override
        public void onBindViewHolder(final ArtistPopularHolder holder, final int position) {
            final Datum artist_detais = arrayList.get(position);
            holder.txt_name.setText(arrayList.get(position).getMedia_name());

            holder.txt_desc.setText(arrayList.get(position).getArtist_name());
            // Built on every bind and appended to the shared list below.
            CommonData commonDataModel = new CommonData();

            commonDataModel.setMedia_id(arrayList.get(position).getMedia_id());
            commonDataModel.setMedia_type(arrayList.get(position).getMedia_type());
            commonDataModel.setBlock_type(arrayList.get(position).getBlock_type());
            commonDataModel.setProfile_photo(arrayList.get(position).getProfile_photo());
            commonDataModel.setArtist_id(arrayList.get(position).getArtist_id());
            commonDataModel.setThumbnail_url(arrayList.get(position).getThumbnail_url());
            commonDataModel.setMedia_name(arrayList.get(position).getMedia_name());
            commonDataModel.setCover_photo(arrayList.get(position).getCover_photo());
            commonDataModel.setArtist_name(arrayList.get(position).getArtist_name());
            commonDataModel.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
            commonDataModel.setStorage_link(arrayList.get(position).getStorage_link());

            commonDataModel.setPlaylist_id(arrayList.get(position).getPlaylist_id());
            commonDataModel.setTitle(arrayList.get(position).getTitle());
            commonDataModel.setDescription(arrayList.get(position).getDescription());
            commonDataModel.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
            commonDataModel.setLike_count(arrayList.get(position).getLike_count());
            commonDataModel.setPlay_count(arrayList.get(position).getPlay_count());
            commonDataModel.setMedia_duration(arrayList.get(position).getMedia_duration());


            MainActivity.commonDataArrayList.add(commonDataModel);


            String imgURL = arrayList.get(position).getCover_photo();
            // An empty cover skips loading.
            if (!imgURL.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), imgURL, holder.img_rectangle_song);
            }
            holder.card_list_row_rectangle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (artist_detais.getBlock_type() != null && !artist_detais.getBlock_type().isEmpty()) {
                        if (artist_detais.getBlock_type() != null) {
                            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                                // A matching song only reveals the panel; either way execution
                                // continues and the queue is rebuilt below.
                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                    if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();

                                    } else {
                                        MainActivity.streamingManager.onStop();
                                        MainActivity.listOfSongs.clear();
                                    }
                                }
                                // Rebuilds the app-wide queue with one entry per row in row order,
                                // so listOfSongs.get(position) is the tapped row's entry. Example:
                                // tapping the third of five rows queues five entries, and index 2
                                // carries media id "3".
                                MainActivity.listOfSongs.clear();
                                for (int i = 0; i < arrayList.size(); i++) {
                                    MediaMetaData metaData = new MediaMetaData();
                                    if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                        if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                            metaData.setMediaArt(arrayList.get(i).getCover_photo());
                                        }

                                        metaData.setMediaId("" + (i + 1));
                                        metaData.setMediaUrl(arrayList.get(i).getStorage_link());

                                        metaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                        metaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                        metaData.setMediaAlbum("");
                                        metaData.setAudioId(arrayList.get(i).getMedia_id());
                                        metaData.setMediaComposer("");
                                        metaData.setLikeCount(arrayList.get(i).getLike_count());
                                        metaData.setPlayCount(arrayList.get(i).getPlay_count());
                                        metaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());
                                        metaData.setBlockType(arrayList.get(i).getBlock_type());



                                        // Use the stored local link when the song is available locally
                                        List<LocalSongTable> localSongTables = new ArrayList<>();
                                        localSongTables = LocalSongTable.getSongList();
                                        if (localSongTables != null && localSongTables.size() > 0) {
                                            for (int j = 0; j < localSongTables.size(); j++) {
                                                // The break means the first local entry with the
                                                // same media id wins and its link replaces the
                                                // remote one.
                                                if (metaData.getAudioId().equals(localSongTables.get(j).getMedia_id())) {
                                                    metaData.setMediaUrl(localSongTables.get(j).getStorage_link());
                                                    Log.e("Matcheddddddd", "localLink" + localSongTables.get(j).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }


                                        MainActivity.listOfSongs.add(metaData);
                                    } else {
                                        // Non-audio rows are queued the same way, keeping queue
                                        // positions aligned with row positions.
                                        if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                            metaData.setMediaArt(arrayList.get(i).getCover_photo());
                                        }
                                        metaData.setMediaId("" + (i + 1));
                                        metaData.setMediaUrl(arrayList.get(i).getStorage_link());

                                        metaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                        metaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                        metaData.setMediaAlbum("");
                                        metaData.setAudioId(arrayList.get(i).getMedia_id());
                                        metaData.setMediaComposer("");
                                        metaData.setBlockType(arrayList.get(i).getBlock_type());
                                        metaData.setBlockType(arrayList.get(i).getBlock_type());
                                        metaData.setLikeCount(arrayList.get(i).getLike_count());
                                        metaData.setPlayCount(arrayList.get(i).getPlay_count());
                                        metaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());



                                        List<LocalSongTable> localSongTables = new ArrayList<>();
                                        localSongTables = LocalSongTable.getSongList();
                                        if (localSongTables != null && localSongTables.size() > 0) {
                                            for (int j = 0; j < localSongTables.size(); j++) {
                                                if (metaData.getAudioId().equals(localSongTables.get(j).getMedia_id())) {
                                                    metaData.setMediaUrl(localSongTables.get(j).getStorage_link());
                                                    Log.e("Matcheddddddd", "localLink" + localSongTables.get(j).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }


                                        MainActivity.listOfSongs.add(metaData);
                                    }
                                }
                                // Continues only when the tapped row's media type, not its block
                                // type, is "audio".
                                if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {

                                    // The streaming manager, the music adapter and the saved
                                    // "songlist" receive a one-entry list holding just the tapped
                                    // song, not the full queue built above.
                                    final List<MediaMetaData> list = new ArrayList<>();
                                    list.add(MainActivity.listOfSongs.get(position));
                                    MainActivity.adapterMusic.refresh(list);
                                    Utility.saveArrayList(getActivity(), list, "songlist");
                                    MainActivity.streamingManager.setPlayMultiple(true);
                                    MainActivity.streamingManager.setMediaList(list);
                                    // The playing check runs again here, after the possible onStop
                                    // above.
                                    if (MainActivity.streamingManager.isPlaying()) {
                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                        if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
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

                                            // Plays the tapped row's entry from the full queue.
                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                            list.add(MainActivity.listOfSongs.get(position));
                                            // Replaces MainActivity.listOfSongs with what
                                            // Utility.getArrayList returns for "songlist", the key
                                            // just saved with the one-entry list.
                                            MainActivity.listOfSongs=Utility.getArrayList(getActivity(),"songlist");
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

                                // Video rows open ArtistsVideoFragment with media id, storage link
                                // and thumbnail, added over this fragment.
                                commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(arrayList.get(position).getMedia_id(),arrayList.get(position).getStorage_link(),arrayList.get(position).getThumbnail_url()));

                            }

                        }

                    }
                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows that are not audio, video or youtube open the album popup when they are
                    // albums and do nothing otherwise; audio, video and youtube rows open the
                    // audio popup.
                    if (!arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") && !arrayList.get(position).getBlock_type().equalsIgnoreCase("video") && !arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                        if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                            if (MainActivity.commonDataArrayList != null) {
                                MainActivity.commonDataArrayList.clear();
                            }

                            CommonData commonDataModel = new CommonData();
                            commonDataModel.setMedia_id(arrayList.get(position).getMedia_id());
                            commonDataModel.setMedia_type(arrayList.get(position).getMedia_type());
                            commonDataModel.setBlock_type(arrayList.get(position).getBlock_type());
                            commonDataModel.setProfile_photo(arrayList.get(position).getProfile_photo());
                            commonDataModel.setArtist_id(arrayList.get(position).getArtist_id());
                            commonDataModel.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                            commonDataModel.setMedia_name(arrayList.get(position).getMedia_name());
                            commonDataModel.setCover_photo(arrayList.get(position).getCover_photo());
                            commonDataModel.setArtist_name(arrayList.get(position).getArtist_name());
                            commonDataModel.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                            commonDataModel.setStorage_link(arrayList.get(position).getStorage_link());
                            commonDataModel.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                            commonDataModel.setTitle(arrayList.get(position).getTitle());
                            commonDataModel.setDescription(arrayList.get(position).getDescription());
                            commonDataModel.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
                            commonDataModel.setLike_count(arrayList.get(position).getLike_count());
                            commonDataModel.setPlay_count(arrayList.get(position).getPlay_count());
                            commonDataModel.setMedia_duration(arrayList.get(position).getMedia_duration());
                            MainActivity.commonDataArrayList.add(commonDataModel);
                            CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                        }

                    } else {
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonDataModel = new CommonData();
                        commonDataModel.setMedia_id(arrayList.get(position).getMedia_id());
                        commonDataModel.setMedia_type(arrayList.get(position).getMedia_type());
                        commonDataModel.setBlock_type(arrayList.get(position).getBlock_type());
                        commonDataModel.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonDataModel.setArtist_id(arrayList.get(position).getArtist_id());
                        commonDataModel.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                        commonDataModel.setMedia_name(arrayList.get(position).getMedia_name());
                        commonDataModel.setCover_photo(arrayList.get(position).getCover_photo());
                        commonDataModel.setArtist_name(arrayList.get(position).getArtist_name());
                        commonDataModel.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonDataModel.setStorage_link(arrayList.get(position).getStorage_link());
                        commonDataModel.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonDataModel.setTitle(arrayList.get(position).getTitle());
                        commonDataModel.setDescription(arrayList.get(position).getDescription());

                        commonDataModel.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());

                        commonDataModel.setLike_count(arrayList.get(position).getLike_count());
                        commonDataModel.setPlay_count(arrayList.get(position).getPlay_count());
                        commonDataModel.setMedia_duration(arrayList.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(commonDataModel);
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "arrayList" + arrayList.get(position).getMedia_name());
                        // audiopopUp takes the index before the list, the reverse of AlbumpopUp's
                        // argument order.
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                    }

                }
            });


        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class ArtistPopularHolder extends RecyclerView.ViewHolder {

            private ImageView img;
            private ImageView img_more;
            private CardView card_list_row_rectangle;
            private ImageView img_rectangle_song;
            private TextView txt_name;
            private TextView txt_desc;
            View view_choose_time;
            BottomSheetDialog sheetDialog;

            public ArtistPopularHolder(View itemView) {
                super(itemView);
                // Lookups happen once per holder. Any exception is logged and leaves the remaining
                // fields null.
                // A failed cast is logged and leaves the remaining fields unset. A missing id
                // makes findViewById return null rather than throw. Either way, binding would
                // later fail on that field.
                try {

                    img = (ImageView) itemView.findViewById(R.id.img);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    card_list_row_rectangle = (CardView) itemView.findViewById(R.id.card_list_row_rectangle);
                    img_rectangle_song = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(this.getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }

    public class ArtistsAlbumAdapter extends RecyclerView.Adapter<ArtistsAlbumAdapter.ArtistsAlbumHolder> {

        private ArrayList<Datum> arrayList;
        /**
         * Overwritten on every bind that has a non-empty cover, so it holds the cover of the row
         * bound most recently.
         */
        String finalImage;

        public ArtistsAlbumAdapter(ArrayList<Datum> arrayList) {

            // Cleared on creation; each bind below appends one entry, as in
            // ArtistPopularSongAdapter.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ArtistsAlbumAdapter.ArtistsAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);

            return new ArtistsAlbumHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull ArtistsAlbumAdapter.ArtistsAlbumHolder holder, final int position) {

            holder.txt_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_desc.setText(arrayList.get(position).getArtist_name());
            final String coverPhoto = arrayList.get(position).getCover_photo();
            // An empty cover skips loading and leaves finalImage unchanged.
            if (!coverPhoto.isEmpty()) {

                GlobalMethods.loadImage(getActivity(), coverPhoto, holder.img_rectangle_song);
                finalImage = coverPhoto;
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
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Block type picks the action: audio, video and youtube open the audio popup,
                    // album the album popup, playlist the playlist popup, and artist a follow
                    // sheet; in the first three cases the shared list is reset to this row first.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {

                        if (MainActivity.commonDataArrayList != null) {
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
                        commonData.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(commonData);

                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {

                        if (MainActivity.commonDataArrayList != null) {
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
                        commonData.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(commonData);
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {

                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        // For playlists the thumbnail is set from the cover photo and the
                        // multiple-artist field from the description.
                        commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        MainActivity.commonDataArrayList.add(commonData);
                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {

                        // Artist rows build a new sheet on the holder and repoint the fragment
                        // fields at its views, then ask LikeUnLikeStatusAPI for the follow
                        // keyword, passing the artist id as the media id.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_artist);

                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getArtist_id(), holder.sheetDialog);
                        txt_artist_name.setText(arrayList.get(position).getArtist_name());
                        // An empty profile photo skips loading.
                        if (!arrayList.get(position).getProfile_photo().isEmpty()) {

                            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), img_profile);
                        }
                        ll_follow_unfollow = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);

                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The label is the keyword set by the status response; clicktype
                                // "dialog" makes FollowUnFollowAPI dismiss the fragment's
                                // sheetDialog field, not this holder's sheet, and update the
                                // header's follow button and count.
                                if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Follow")) {

                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "follow", "dialog");
                                } else {

                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "unfollow", "dialog");
                                }
                            }
                        });
                    }
                }
            });
            // The cover URL names the image for the shared-element transition.
            ViewCompat.setTransitionName(holder.img_rectangle_song, coverPhoto);

            holder.card_list_row_rectangle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only album cards navigate: ArtistAlbumDetailFragment gets the cover,
                    // transition name and media id, with the image registered as the shared
                    // element and the entry recorded under TAG.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {


                        ArtistAlbumDetailFragment playlistFrag1 = ArtistAlbumDetailFragment.newInstance(coverPhoto, ViewCompat.getTransitionName(holder.img_rectangle_song), arrayList.get(position).getMedia_id()
                        );

                        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                        beginTransaction.replace(R.id.main_frame, playlistFrag1);
                        beginTransaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                        beginTransaction.addToBackStack(ArtistsFollowFrag.TAG);
                        beginTransaction.commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class ArtistsAlbumHolder extends RecyclerView.ViewHolder {

            private TextView txt_name;
            private TextView txt_desc;
            private ImageView img;
            CardView card_list_row_rectangle;
            private ImageView img_more;
            private ImageView img_rectangle_song;
            View view_choose_time;
            BottomSheetDialog sheetDialog;


            public ArtistsAlbumHolder(View itemView) {
                super(itemView);
                try {
                    img = (ImageView) itemView.findViewById(R.id.img);
                    card_list_row_rectangle = (CardView) itemView.findViewById(R.id.card_list_row_rectangle);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    img_rectangle_song = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {

                    Log.e(this.getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * Shows the first row of the latest-videos section; a card tap on a video opens
     * ArtistsVideoFragment and the more icon opens the audio or album popup.
     */
    public class LatestVideoAdapter extends RecyclerView.Adapter<LatestVideoAdapter.LatestVideoHolder> {

        private ArrayList<Datum> arrayList;


        public LatestVideoAdapter(ArrayList<Datum> arrayList) {
            // Cleared on creation; each bind below appends this row's entry to the shared list.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
        }

        @Override
        public LatestVideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            LatestVideoHolder viewHolder = new LatestVideoHolder(viewItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final LatestVideoHolder holder, final int position) {
            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());
            holder.img_video.setImageResource(R.drawable.ic_song_play);
            String imageUrl = arrayList.get(position).getCover_photo();
            // An empty cover skips loading.
            if (!imageUrl.isEmpty())
                GlobalMethods.loadImage(getActivity(), imageUrl, holder.img_song);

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
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                        commonData.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setStorage_link(arrayList.get(position).getStorage_link());
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(commonData);

                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "arrayList" + arrayList.get(position).getMedia_name());
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        if (MainActivity.commonDataArrayList != null) {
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
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    }


                }
            });
            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires a non-null media type and block type "video"; other taps do
                    // nothing.
                    if (arrayList.get(position).getMedia_type() != null && arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                        commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(arrayList.get(position).getMedia_id(),
                                arrayList.get(position).getStorage_link(), arrayList.get(position).getThumbnail_url()));
                    }

                }
            });
        }

        // Only the first entry is shown, and none when there is nothing to show
        @Override
        public int getItemCount() {
            return arrayList == null ? 0 : Math.min(1, arrayList.size());
        }

        class LatestVideoHolder extends RecyclerView.ViewHolder {

            private CardView card_main;
            private TextView txt_song_name;
            private TextView txt_song_artist_name;
            private ImageView img_more;
            private ImageView img_video;
            private ImageView img_song;
            View view_choose_time;
            BottomSheetDialog sheetDialog;


            public LatestVideoHolder(View itemView) {
                super(itemView);
                txt_song_name = itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = itemView.findViewById(R.id.txt_song_artist_name);
                // This holder leaves the icon's visibility as the layout sets it, unlike
                // LatestSongHolder, which hides it.
                img_video = itemView.findViewById(R.id.img_video);
                img_song = itemView.findViewById(R.id.img_song);
                img_more = itemView.findViewById(R.id.img_more);
                card_main = itemView.findViewById(R.id.card_main);
                rowTextType();
            }

            private void rowTextType() {

            }
        }


    }

    /**
     * Binds song rows and handles their clicks for playback and popups.
     */
    public class LatestSongAdapter extends RecyclerView.Adapter<LatestSongAdapter.LatestSongHolder> {

        private List<Datum> arrayList = new ArrayList<>();
        /**
         * Takes any List; the constructor clears the shared popup list, which this adapter appends
         * to only from its more-icon handler.
         */
        public LatestSongAdapter(List<Datum> data) {
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0){
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = data;
        }
        @Override
        public LatestSongHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            return new LatestSongHolder(view);
        }

        @Override
        public void onBindViewHolder(LatestSongHolder viewHolder, int position) {
            // Captured for the card listener's null checks on the block type.
            Datum artist_detais = arrayList.get(position);
            viewHolder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            viewHolder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());
            viewHolder.img_more.setImageResource(R.drawable.ic_more);
            viewHolder.img_video.setImageResource(R.drawable.ic_song_play);
            if (!arrayList.get(position).getCover_photo().isEmpty()){
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), viewHolder.img_song);
            }

            viewHolder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same popup choice as LatestVideoAdapter: audio, video and youtube open the
                    // audio popup, album the album popup, other types nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {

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
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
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
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }
                }
            });
            viewHolder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (artist_detais.getBlock_type() != null && !artist_detais.getBlock_type().isEmpty() && artist_detais.getBlock_type() != null) {
                        if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                            // The queue is built from every row in the section although
                            // getItemCount shows one; a section of five songs queues five entries
                            // and plays index 0 when its one visible row is tapped.
                            MainActivity.listOfSongs.clear();
                            for (int i = 0; i < arrayList.size(); i++) {
                                MediaMetaData data = new MediaMetaData();

                                if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                    if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                        data.setMediaArt(arrayList.get(i).getCover_photo());
                                    }
                                    // Media ids run "1", "2", ... by index.
                                    data.setMediaId(i + 1 + "");
                                    data.setMediaUrl(arrayList.get(i).getStorage_link());
                                    data.setMediaTitle(arrayList.get(i).getMedia_name());
                                    data.setMediaArtist(arrayList.get(i).getArtist_name());
                                    data.setMediaAlbum("");
                                    data.setAudioId(arrayList.get(i).getMedia_id());
                                    data.setBlockType(arrayList.get(i).getBlock_type());
                                    data.setMediaComposer("");
                                    data.setLikeCount(arrayList.get(i).getLike_count());
                                    data.setPlayCount(arrayList.get(i).getPlay_count());
                                    data.setMediaDuration(arrayList.get(i).getMedia_duration() + "");

                                    // Prefer a locally stored copy of the song when one exists
                                    List<LocalSongTable> ulList;
                                    ulList = new ArrayList<>();
                                    // A downloaded copy replaces the remote URL. The first local
                                    // entry whose media id equals this row's id wins, and the
                                    // loop stops there.
                                    ulList = LocalSongTable.getSongList();
                                    if (ulList != null && ulList.size() > 0) {
                                        for (int sp = 0; sp < ulList.size(); sp++) {
                                            if (data.getAudioId().equals(ulList.get(sp).getMedia_id())){
                                                String localLink = ulList.get(sp).getStorage_link();
                                                data.setMediaUrl(localLink);
                                                Log.e("Matcheddddddd","localLink"+ulList.get(sp).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    MainActivity.listOfSongs.add(data);

                                } else {
                                    // Non-audio rows are queued the same way, keeping queue
                                    // positions aligned with row positions.
                                    if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                        data.setMediaArt(arrayList.get(i).getCover_photo());
                                    }
                                    data.setMediaId(i + 1 + "");
                                    data.setMediaUrl(arrayList.get(i).getStorage_link());
                                    data.setMediaTitle(arrayList.get(i).getMedia_name());
                                    data.setMediaArtist(arrayList.get(i).getArtist_name());
                                    data.setMediaAlbum("");
                                    data.setAudioId(arrayList.get(i).getMedia_id());
                                    data.setBlockType(arrayList.get(i).getBlock_type());
                                    data.setMediaComposer("");
                                    data.setLikeCount(arrayList.get(i).getLike_count());
                                    data.setPlayCount(arrayList.get(i).getPlay_count());
                                    data.setMediaDuration(arrayList.get(i).getMedia_duration() + "");

                                    List<LocalSongTable> ulList;
                                    ulList = new ArrayList<>();
                                    ulList = LocalSongTable.getSongList();
                                    if (ulList != null && ulList.size() > 0) {
                                        for (int sp = 0; sp < ulList.size(); sp++) {
                                            if (data.getAudioId().equals(ulList.get(sp).getMedia_id())){
                                                String localLink = ulList.get(sp).getStorage_link();
                                                data.setMediaUrl(localLink);
                                                Log.e("Matcheddddddd","localLink"+ulList.get(sp).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    MainActivity.listOfSongs.add(data);
                                }
                                // Refreshed inside the loop, once per added row.
                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                            }
                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);

                            // The full queue is saved under "songlist".
                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                // Compared with the row's remote storage link; on a match the
                                // panel is just revealed.
                                if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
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
                                    // position indexes both arrayList and the queue, since the
                                    // queue holds one entry per row.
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
                        } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                            // Video rows set flag to 1, pass empty strings to a new
                            // DraggableButtomFragment's playMusic and the storage link to a new
                            // DraggableTopFragment before showing the panel.
                            ConstantStore.flag =1;
                            DraggableButtomFragment draggableButtomFragment  = new DraggableButtomFragment();
                            draggableButtomFragment.playMusic("","","","");
                            DraggableTopFragment draggableTopFragment = new DraggableTopFragment();
                            draggableTopFragment.initializeVideoView(arrayList.get(position).getStorage_link());
                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                            MainActivity.draggablePanel.maximize();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Shows at most one row: a null or empty list gives 0, and any longer list gives 1.
            return arrayList == null ? 0 : Math.min(1, arrayList.size());
        }

        class LatestSongHolder extends RecyclerView.ViewHolder {
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            private TextView txt_song_name;
            private TextView txt_song_artist_name;
            private ImageView img_video, img_song;
            private ImageView img_more;
            CardView card_main;
            public LatestSongHolder(View itemView) {
                super(itemView);
                txt_song_name = itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = itemView.findViewById(R.id.txt_song_artist_name);
                img_video = itemView.findViewById(R.id.img_video);
                // The video icon is hidden when the holder is created; binding changes only its
                // drawable.
                img_video.setVisibility(View.GONE);
                img_song = itemView.findViewById(R.id.img_song);
                img_more = itemView.findViewById(R.id.img_more);
                card_main = itemView.findViewById(R.id.card_main);
                rowTextType();
            }

            private void rowTextType() {
            }
        }
    }

    // Binds the artist detail sections to rows and wires up their "more" click actions.
    public class ArtistsFollowAdapter extends RecyclerView.Adapter<ArtistsFollowAdapter.ArtistsFollowHolder> {

        /**
         * The section list from ArtistApi; each entry becomes one row holding a title and a nested
         * RecyclerView.
         */
        private List<All_datum> arrayList = new ArrayList<All_datum>();
        /**
         * Each bind of a section replaces the matching field, so these hold the inner adapters
         * created most recently, one per section type.
         */
        private LatestSongAdapter latestSongAdapter;
        private LatestVideoAdapter latestVideoAdapter;
        private ArtistPopularSongAdapter artistPopularSongAdapter;
        private ArtistsAlbumAdapter artistsAlbumAdapter;
        private ArtistsSinglesAdapter artistsSinglesAdapter;
        private FeaturedInAdapter featuredInAdapter;
        private VideoExpressionAdapter videoExpressionAdapter;
        private ArtistPhotosAdapter artistPhotosAdapter;
        /**
         * The artist id placed under "artist_id" in the bundles of the more links.
         */
        String Artist_Id;

        public ArtistsFollowAdapter(List<All_datum> arrayList, String artistid) {
            this.arrayList = arrayList;
            this.Artist_Id = artistid;
        }

        @Override
        public ArtistsFollowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Null parent: the row root's layout_ attributes are not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, null);

            return new ArtistsFollowHolder(view);
        }

        @Override
        public void onBindViewHolder(ArtistsFollowHolder holder, final int position) {

            holder.txt_explore_item_name.setText(arrayList.get(position).getTitle());

            final All_datum pojo = arrayList.get(position);

            // The section type string picks the inner layout orientation and adapter. A type no
            // branch matches leaves the nested RecyclerView with whatever layout manager and
            // adapter the recycled holder already had, or none.
            if (pojo.getType().equalsIgnoreCase("artist_latest_songs")) {
                // Latest songs and latest videos use vertical lists; their adapters show a single
                // row each.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                latestSongAdapter = new LatestSongAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(latestSongAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_latest_videos")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                latestVideoAdapter = new LatestVideoAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(latestVideoAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_popular_songs")) {
                // Popular songs scroll horizontally.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                // The more link is shown, with the server's text, when getMore is true.
                if (pojo.getMore() == true) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(pojo.getMore_text());
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens MoreSongListFragment with "type", "artist_id", "fragmenttype"
                            // set to "ArtistDetailsFragment", and "title"; replace removes this
                            // page's view until back is pressed.
                            Fragment fragment = new MoreSongListFragment();

                            Bundle bundle = new Bundle();
                            bundle.putString("type", pojo.getType());
                            bundle.putString("artist_id", Artist_Id);
                            bundle.putString("fragmenttype", "ArtistDetailsFragment");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                }
                artistPopularSongAdapter = new ArtistPopularSongAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(artistPopularSongAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_albums")) {
                // Albums scroll horizontally and have no more link.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                artistsAlbumAdapter = new ArtistsAlbumAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(artistsAlbumAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_singles")) {
                // Singles use a vertical list and open the same MoreSongListFragment from their
                // more link.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                if (pojo.getMore() == true) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(pojo.getMore_text());
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreSongListFragment();

                            Bundle bundle = new Bundle();
                            bundle.putString("type", pojo.getType());
                            bundle.putString("artist_id", Artist_Id);
                            bundle.putString("fragmenttype", "ArtistDetailsFragment");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                }
                artistsSinglesAdapter = new ArtistsSinglesAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(artistsSinglesAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_featured_in")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                if (pojo.getMore() == true) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(pojo.getMore_text());
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Featured-in opens MorePlayListDetailsFragment and records the
                            // back-stack entry under TAG, where the other more links leave it
                            // unnamed.
                            Fragment fragment = new MorePlayListDetailsFragment();

                            Bundle bundle = new Bundle();
                            bundle.putString("type", pojo.getType());
                            bundle.putString("artist_id", Artist_Id);
                            bundle.putString("fragmenttype", "ArtistDetailsFragment");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });
                }
                featuredInAdapter = new FeaturedInAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(featuredInAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_record_video_expression")) {
                // Video expressions scroll horizontally and have no more link.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                videoExpressionAdapter = new VideoExpressionAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(videoExpressionAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_similar_artists")) {
                // Similar artists use ArtistPhotosAdapter and open MoreDetailsArtistFragment from
                // their more link.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                if (pojo.getMore() == true) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(pojo.getMore_text());
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreDetailsArtistFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", pojo.getType());
                            bundle.putString("artist_id", Artist_Id);
                            bundle.putString("fragmenttype", "ArtistDetailsFragment");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                }
                artistPhotosAdapter = new ArtistPhotosAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(artistPhotosAdapter);
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class ArtistsFollowHolder extends RecyclerView.ViewHolder {

            TextView txt_explore_item_name, txt_more;
            RecyclerView rv_explore_item;
            RelativeLayout rl_more;

            /**
             * Finds the title, nested list and more-link views of listrow_explore; rl_more starts
             * with the visibility its layout gives it.
             */
            public ArtistsFollowHolder(View itemView) {
                super(itemView);

                txt_explore_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
                rv_explore_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);
                txt_more = (TextView) itemView.findViewById(R.id.txt_more);
                rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            }
        }
    }
}
