package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionInflater;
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
import com.elrotix.xlmusic.response.chartresponse.All_chart;
import com.elrotix.xlmusic.response.chartresponse.Chart_All_data;
import com.elrotix.xlmusic.response.chartresponse.Chart_Data;
import com.elrotix.xlmusic.response.chartresponse.Chart_Response;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Data;
import com.elrotix.xlmusic.response.playsongresponse.PlaySong_Response;
import com.elrotix.xlmusic.response.success_Response.CommonResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreDetailsArtistFragment;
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

/**
 * Fragment for one chart, whose fields are shared between the view listeners, the Retrofit
 * callbacks and the inner adapter classes. Retrofit's enqueue delivers its callbacks on the
 * Android main thread, which is why every callback here can touch views directly. The inner
 * adapters are non-static, so they read and write the fragment's fields such as SearchList,
 * albumAdapter, rv_explore_item and mPlaylistId.
 */
public class ChartDetailsFragment extends Fragment {
    public static final String TAG = "ChartDetailsFragment";
    /**
     * The three argument keys are written by newInstance and read back in onCreateView. The first
     * holds the image URL loaded into both header images, the second the shared-element transition
     * name, and the third the chart id sent with the chart-details request.
     */
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_PLAYLIST_ID = "playlist_id";
    /**
     * Root view cached across calls to onCreateView. While it is non-null, onCreateView returns it
     * unchanged, so coming back to this fragment neither re-inflates the layout nor repeats the
     * chart-details request or the listener setup.
     */
    View view;
    private Toolbar toolbar;
    private NestedScrollView scrollview;
    private CircularImageView img_people, img_artist;
    private ImageView img_people_background;
    private TextView txt_play, txt_album_name, txt_artist_name, txt_songcount, txt_followers, txt_shuffle, txt_like, txt_chart;
    /**
     * Bound in init to the view with id txt_like. Its text is the follow keyword sent by the
     * server, and the click listener reads that same text to decide whether to send "follow" or
     * "unfollow".
     */
    TextView txt_follw_unfollow;
    private LinearLayout ll_top;
    private TextView toolbar_title;
    private RecyclerView rv_album_details;
    RecyclerView rv_explore_item;
    private ArrayList<ExploreModel> arraylist_explore = new ArrayList<>();
    private ChartDetailsAdapter chatDetailsAdapter;
    private ImageView img_more, img_back;
    private PopularSongAdapter popularSongAdapter;
    private RecommendedPlaylistAdapter recommendedPlaylistAdapter;
    private RecommendedSongAdapter recommendedSongAdapter;
    private AlbumSongAdapter albumAdapter;
    /**
     * Bottom sheet passed to the follow and status calls. onCreateView creates one up front so the
     * header follow button has a dialog to pass, and the more-options handler replaces it with a
     * freshly built sheet each time it opens.
     */
    BottomSheetDialog sheetDialog;
    View view_choose_time;
    /**
     * Sections of the last successful chart response. Leaving search mode builds a new
     * ChartDetailsAdapter from this list, so the sections come back without another request.
     */
    List<Chart_All_data> chartAllDataArrayList = new ArrayList<>();
    LinearLayout ll_follow_unfollow;
    TextView txt_like_count, txt_follow_and_unfollow, txt_desc, txt_playlist_name;
    ImageView img_profile;
    /**
     * Set while binding the "chart_songs" section to that section's own data list, so it is the
     * same list object, not a copy. Opening search wraps it in a new AlbumSongAdapter, whose
     * filter then clears and refills it in place.
     */
    List<Chart_Data> SearchList = new ArrayList<>();
    List<Chart_Data> ShuffelArraylist = new ArrayList<>();
    RelativeLayout rl_search;
    TextView txt_toolbar_title;
    ImageView img_search;
    EditText edt_search;
    ImageView img_cancel, img_back_search;
    RecyclerView rv_search;
    /**
     * Chart id taken from the response payload in ChartDetailsApi. The header follow button, the
     * play report and the download report send this value.
     */
    String PlayListId;
    /**
     * Every chart listed in the response; the all-charts handler serializes it to JSON for
     * AllChartFragment.
     */
    ArrayList<All_chart> allChartList = new ArrayList<>();
    public Dialog dialog;
    String mPlayListName;
    PlaylistAdapter playlistAdapter;
    /**
     * Media id sent with both the add-to-playlist and the create-playlist requests.
     */
    String strMediaId;
    /**
     * Playlists from getPlayList. The PlaylistAdapter holds this same list, so clearing and
     * refilling it changes what the adapter shows.
     */
    List<Payload> alPlayList = new ArrayList<>();
    String mMemberId;
    /**
     * Target playlist for addSongList, set by a tap on a row in the playlist chooser just before
     * the add request is sent.
     */
    public String mPlaylistId = "";
    private RecyclerView rvPlaylist;
    private LinearLayout llAddNewPlaylist;
    private ImageView ivAddNewPlaylist;
    private TextView tvLblChoosePlaylist, tvAddNewPlaylist;
    /**
     * Playlist chooser sheet built by ChoosePlaylistSource; addSongList dismisses it once a song
     * has been added.
     */
    public BottomSheetDialog dialogplaylistsource;
    LinearLayout ll_like, ll_playnext;
    TextView txt_add_to_playlist, txt_mike;

    public ChartDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with its three values in the arguments bundle. The first parameter is
     * read back as the image URL and the second as the transition name, so a caller doing a
     * shared-element transition must pass the name it registered with addSharedElement.
     */
    public static ChartDetailsFragment newInstance(String animalImageResId, String animalImageName,
                                                   String playlist_id) {
        ChartDetailsFragment fragment = new ChartDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ANIMAL_ITEM, animalImageResId);
        bundle.putString(EXTRA_TRANSITION_NAME, animalImageName);
        bundle.putString(EXTRA_PLAYLIST_ID, playlist_id);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the shared-element enter transition until onCreateView calls
        // startPostponedEnterTransition, after the header image has received its transition name
        // and its image request. Without the postponement the move would start before the target
        // view carries the matching name.
        postponeEnterTransition();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TransitionInflater transitionInflater = TransitionInflater.from(getContext());
            // The framework transition classes exist only from Lollipop on, so older devices skip
            // the shared-element move and just show the fragment.
            setSharedElementEnterTransition(transitionInflater.inflateTransition(android.R.transition.move));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // Runs only on the first call: the rest of this block inflates the layout, binds the
            // views, starts the chart request and wires the listeners, all of which would be
            // repeated if the cached view were not reused.
            view = inflater.inflate(R.layout.fragment_chart_details, container, false);
            init(view);
            // Assumes arguments were set through newInstance; a fragment built with the empty
            // constructor has no bundle here and getArguments returns null.
            String imgUrl = getArguments().getString(EXTRA_ANIMAL_ITEM);
            String img_transitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
            String chartId = getArguments().getString(EXTRA_PLAYLIST_ID);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Setting the name the caller passed lets the framework match this image with the
                // image in the previous screen, which is what the postponed move transition
                // animates.
                img_people.setTransitionName(img_transitionName);
            }
            // The same URL goes into the round image and the blurred background so the header
            // looks right during the transition; ChartDetailsApi later replaces both with the
            // round and cover photos from the response.
            GlobalMethods.loadImage(getActivity(),imgUrl, img_people);
            GlobalMethods.loadImage(getActivity(),imgUrl, img_people_background);
            // Releases the transition postponed in onCreate now that the target image has its name
            // and an image request in flight.
            startPostponedEnterTransition();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // The search list gets its layout manager here, but its adapter is only set when the
            // search icon is tapped.
            rv_search.setLayoutManager(layoutManager);
            rv_search.setHasFixedSize(true);
            rv_search.setItemAnimator(new DefaultItemAnimator());

            // Placeholder sheet so the header follow button has a dialog to pass; with clicktype
            // "button" the follow call does not dismiss it, so it is never shown from this path.
            sheetDialog = new BottomSheetDialog(getActivity());
            // The member id comes from the "member_id" shared preference and the chart id from the
            // arguments. The call is asynchronous, so the rest of onCreateView finishes before any
            // header text arrives.
            ChartDetailsApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), chartId);

            txt_follw_unfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button text is the server's keyword, and only the exact word "Follow"
                    // (ignoring case) sends a follow request; any other text, for example
                    // "Following" or "Unfollow", sends an unfollow. The chart id comes from the
                    // PlayListId field that ChartDetailsApi fills from the response.
                    if (txt_follw_unfollow.getText().toString().trim().equalsIgnoreCase("Follow")) {
                        ChartFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),
                                "follow", PlayListId, sheetDialog, "button");
                    } else {
                        ChartFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),
                                "unfollow", PlayListId, sheetDialog, "button");

                    }

                }
            });

            // Fades the toolbar in as the header scrolls away by turning the scroll offset into an
            // alpha for both the toolbar background and the title color.
            scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                public void onScrollChanged() {
                    // The listener belongs to the view tree and can fire while the fragment is not
                    // attached; getResources needs an attached fragment and throws otherwise, so
                    // those calls are skipped then.
                    if (getActivity() != null) {
                        // The ratio is the scroll offset over the header height: scrolling 150
                        // pixels under a 300-pixel header gives 0.5 and an alpha of 127. With a
                        // zero height, a zero offset gives NaN, which casts to 0, and a positive
                        // offset gives Infinity, which casts to the largest int and is clamped to
                        // 255.
                        float alpha = (float) scrollview.getScrollY() / (float) ll_top.getHeight();
                        toolbar.setBackgroundColor(getColorWithAlpha(alpha, getResources().getColor(R.color.color_continue_back)));
                        txt_toolbar_title.setTextColor(getColorWithAlpha(alpha, getResources().getColor(R.color.white)));
                    }
                }
            });

            // Enters search mode by hiding the toolbar and the chart scroll view and showing the
            // search panel.
            img_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolbar.setVisibility(View.GONE);
                    scrollview.setVisibility(View.GONE);
                    rl_search.setVisibility(View.VISIBLE);
                    // A new adapter is built over SearchList each time search opens, and its
                    // constructor snapshots the songs present at that moment; filter("") later
                    // restores exactly that snapshot.
                    albumAdapter = new AlbumSongAdapter(SearchList);
                    rv_search.setAdapter(albumAdapter);
                    Log.e("SearchListSize", "" + SearchList.size());
                    if (!SearchList.isEmpty()) {
                        Log.e("SearchListSize", "" + SearchList.get(0).getMedia_name());
                    }
                }
            });

            // Filters on every keystroke; albumAdapter at this point is the search adapter that
            // the search icon created.
            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // The trimmed text is used, so typing "  lo " filters on "lo"; an empty or
                    // blank field gives an empty string, which restores the whole list.
                    String text = edt_search.getText().toString().trim();
                    albumAdapter.filter(text);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // Leaves search mode and restores the chart view.
            img_back_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rl_search.setVisibility(View.GONE);
                    // Must run before the sections are rebuilt: the search adapter's list is the
                    // same object as the songs section's data, so without the reset the rebuilt
                    // songs section would show only the last search matches.
                    albumAdapter.filter("");
                    // A new adapter makes every section row bind again, and binding the songs
                    // section reassigns SearchList and albumAdapter to that section's list, so the
                    // next search starts from the full section.
                    chatDetailsAdapter = new ChartDetailsAdapter(chartAllDataArrayList, PlayListId);
                    rv_album_details.setAdapter(chatDetailsAdapter);
                    toolbar.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                    rv_album_details.setVisibility(View.VISIBLE);
                    Log.e("SearchListSize", "ChartDetailsAdapter " + chartAllDataArrayList.size());

                }
            });

            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel behaves exactly like the back arrow, so leaving search has one code
                    // path to keep correct.
                    img_back_search.performClick();
                }
            });


        }
        return view;
    }

    private ArrayList<String> popularSongData() {
        ArrayList<String> arraylist = new ArrayList<>();
        arraylist.add("Eza \nHajarta");
        arraylist.add("Mawal \nEza Ashoufak");
        arraylist.add("Eza \nfik");
        arraylist.add("Eza \nBadak yani");
        arraylist.add("Ezay \nFatetny");
        arraylist.add("Eza \nShi Nahar");
        return arraylist;

    }


    private ArrayList<ExploreModel> getData() {

        ArrayList<String> arrayListPItem = new ArrayList<>();
        ArrayList<Integer> arrayList_image = new ArrayList<>();

        ExploreModel exploreModel;

        arrayListPItem.add("Lili Touil");
        arrayListPItem.add("Eza Hajarta");
        arrayListPItem.add("Lili Touil");
        arrayListPItem.add("Annie Marie");
        arrayListPItem.add("Ya Shams Ghibi");
        arrayListPItem.add("Jennifer Lopez");

        arrayList_image.add(R.drawable.artist2);
        arrayList_image.add(R.drawable.artist3);
        arrayList_image.add(R.drawable.artist5);
        arrayList_image.add(R.drawable.artist6);
        arrayList_image.add(R.drawable.artist9);
        arrayList_image.add(R.drawable.artist11);

        exploreModel = new ExploreModel(arrayList_image, "square_radius", "Eza",
                arrayListPItem);
        ExploreModel exploreModel2 = new ExploreModel(arrayList_image, "popular_song",
                "Popular PlayListDetails_Song By Nina Abdel Malak",
                popularSongData());
        ExploreModel exploreModel3 = new ExploreModel(arrayList_image, "recommended_songs",
                "Recommended Songs", popularSongData());
        ExploreModel exploreModel4 = new ExploreModel(arrayList_image, "recommended_playlist",
                "Recommended Playlists", popularSongData());


        arraylist_explore.add(exploreModel);
        arraylist_explore.add(exploreModel2);
        arraylist_explore.add(exploreModel3);
        arraylist_explore.add(exploreModel4);

        return arraylist_explore;

    }

    // Returns baseColor with its alpha replaced by ratio (clamped to 0..255 after scaling)
    public static int getColorWithAlpha(float ratio, int baseColor) {
        // Scales the ratio to 0..255 by truncation: a ratio of 0.5 gives 127.5, cast to 127.
        int a = (int) (255.0F * ratio);
        // Clamps the alpha into one byte: a ratio of 1.4 gives 357, which becomes 255, and any
        // negative ratio becomes 0.
        a = Math.min(255, Math.max(0, a));
        // Keeps the lower 24 bits (red, green and blue) of the base color and puts the alpha in
        // the top byte: base 0xFF336699 with alpha 127 gives 0x7F336699.
        int result = a << 24 | baseColor & 16777215;
        return result;
    }


    /**
     * Looks up the header, toolbar and search views in the inflated layout; onCreateView calls it
     * before reading arguments, because the transition name and image loads need img_people bound.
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
        // The follow/unfollow header button is the view with id txt_like; the txt_like field
        // itself is not bound here.
        txt_follw_unfollow = (TextView) view.findViewById(R.id.txt_like);
        txt_shuffle = (TextView) view.findViewById(R.id.txt_shuffle);
        txt_chart = (TextView) view.findViewById(R.id.txt_chart);
        img_people_background = (ImageView) view.findViewById(R.id.img_people_background);
        img_people = (CircularImageView) view.findViewById(R.id.img_people);
        txt_songcount = (TextView) view.findViewById(R.id.txt_songcount);
        img_artist = (CircularImageView) view.findViewById(R.id.img_artist);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        img_more = (ImageView) view.findViewById(R.id.img_more);
        img_back = (ImageView) view.findViewById(R.id.img_back_like);

        // The back arrow hands the press to the main activity's back handling, reached through
        // MainActivityContext rather than through this fragment's own activity reference.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        textType();
    }


    /**
     * Loads the chart and builds the screen from it. On HTTP 200 with a body status of "200" it
     * fills the header, stores the sections, chart id and chart list in fields, sets the section
     * adapter and only then attaches the shuffle, all-charts, play and more-options listeners,
     * each of which captures this response. Another body status leaves the screen as built from
     * the arguments; an HTTP error shows the server's error name and message, and a transport
     * failure shows the generic server error text.
     */
    public void ChartDetailsApi(String MemberID, final String PlayListId) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "memberid=>" + MemberID);
            Log.e("MemberIddddd", "playlistid=>" + PlayListId);
            MainActivity.progressBar.show(getActivity(), "Loading..");
            // The parameter named PlayListId shadows the field, so this sends the chart id given
            // by the caller, not the field.
            Call<Chart_Response> callback = WebApiClient.getInstance(getActivity()).getWebApi().callChartDetailsApi(MemberID, PlayListId);
            callback.enqueue(new Callback<Chart_Response>() {
                @Override
                public void onResponse(Call<Chart_Response> call, final Response<Chart_Response> response) {

                    // The progress dialog is dismissed before any status checks so it disappears
                    // on every outcome of a delivered response, including a null body or a non-200
                    // body status.
                    MainActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            String Status = response.body().getStatus();
                            // The body status is a string compared ignoring case, separate from
                            // the HTTP code checked above; both must be 200 before any view is
                            // filled.
                            if (Status.equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                Log.e("PlayListDetailsApi", Status);
                                txt_album_name.setText(response.body().getPayload().getTitle());
                                // Counts are shown as returned with a fixed suffix, for example 12
                                // becomes "12 Followers" and 30 becomes "30 Songs".
                                txt_followers.setText(response.body().getPayload().getFollowers() + " Followers");
                                txt_songcount.setText(response.body().getPayload().getTotal_songs() + " Songs");
                                GlobalMethods.loadImage(getActivity(),response.body().getPayload().getCreated_by_icon(), img_artist);
                                GlobalMethods.loadImage(getActivity(),response.body().getPayload().getCover_photo(), img_people_background);
                                GlobalMethods.loadImage(getActivity(),response.body().getPayload().getRound_photo(), img_people);
                                txt_artist_name.setText(response.body().getPayload().getCreated_by());
                                // The server decides the button word; the click listener in
                                // onCreateView reads it back to choose the follow direction.
                                txt_follw_unfollow.setText(response.body().getPayload().getFollow_unfollow_button_keyword());
                                chartAllDataArrayList = (response.body().getPayload().getAll_data());
                                txt_toolbar_title.setText(response.body().getPayload().getTitle());
                                // Written through ChartDetailsFragment.this because the method
                                // parameter has the same name; this assignment is what the header
                                // follow button, the play report and the downloads row later use.
                                ChartDetailsFragment.this.PlayListId = (response.body().getPayload().getChart_id());
                                allChartList = (response.body().getPayload().getAll_charts());

                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                // The adapter receives the chart id so its "more" links can pass
                                // it on to the next fragment.
                                chatDetailsAdapter = new ChartDetailsAdapter(chartAllDataArrayList, response.body().getPayload().getChart_id());
                                rv_album_details.setLayoutManager(layoutManager);
                                rv_album_details.setHasFixedSize(true);
                                rv_album_details.setAdapter(chatDetailsAdapter);
                                Log.e("PlayListDetailsApi", "chartAllDataArrayList " + chartAllDataArrayList.size());

                                // Shuffle: when the response's play button object has a storage
                                // link, rebuilds and saves the queue from the first section just
                                // like play does, then reads the saved queue back, shuffles it and
                                // starts a randomly chosen entry. When there is no storage link
                                // the rebuild is skipped and the queue saved last time under
                                // "songlist" is shuffled instead.
                                txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {
                                            MainActivity.listOfSongs.clear();
                                            // Only the first section's items are queued; the other
                                            // sections hold artists and playlists.
                                            List<Chart_Data> HomePageSongListData = response.body().getPayload().getAll_data().get(0).getData();
                                            for (int k = 0; k < HomePageSongListData.size(); k++) {
                                                MediaMetaData mediaMetaData = new MediaMetaData();
                                                if (HomePageSongListData.get(k).getBlock_type().equalsIgnoreCase("audio")) {
                                                    if (HomePageSongListData.get(k).getCover_photo() != null && !HomePageSongListData.get(k).getCover_photo().isEmpty()) {
                                                        mediaMetaData.setMediaArt(HomePageSongListData.get(k).getCover_photo());
                                                    }
                                                    // Media ids are 1-based positions in this queue, so
                                                    // three items get "1", "2" and "3"; the server media
                                                    // id goes into the audio id instead.
                                                    mediaMetaData.setMediaId("" + (k + 1));
                                                    mediaMetaData.setMediaUrl(HomePageSongListData.get(k).getStorage_link());
                                                    mediaMetaData.setMediaTitle(HomePageSongListData.get(k).getMedia_name());
                                                    mediaMetaData.setMediaArtist(HomePageSongListData.get(k).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(HomePageSongListData.get(k).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setLikeCount(HomePageSongListData.get(k).getLike_count());
                                                    mediaMetaData.setPlayCount(HomePageSongListData.get(k).getPlay_count());
                                                    // Duration is stored as a string built by
                                                    // concatenation, so a numeric 215 becomes "215".
                                                    mediaMetaData.setMediaDuration("" + HomePageSongListData.get(k).getMedia_duration());
                                                    mediaMetaData.setBlockType(HomePageSongListData.get(k).getBlock_type());

                                                    // Prefer the locally stored copy of the song when one exists
                                                    List<LocalSongTable> data = new ArrayList<>();
                                                    data = LocalSongTable.getSongList();
                                                    if (data != null && data.size() > 0) {
                                                        for (int i = 0; i < data.size(); i++) {
                                                            // The local match is an equality check on the audio
                                                            // id. The first local entry with the same media id
                                                            // wins, and its storage link replaces the remote URL.
                                                            if (mediaMetaData.getAudioId().equals(data.get(i).getMedia_id())) {
                                                                String storage = data.get(i).getStorage_link();
                                                                mediaMetaData.setMediaUrl(storage);
                                                                Log.e("Matcheddddddd", "localLink" + data.get(i).getStorage_link());
                                                                break;
                                                            }
                                                        }

                                                    }
                                                    MainActivity.listOfSongs.add(mediaMetaData);

                                                } else {
                                                    // Non-audio items fill the same fields as audio ones
                                                    // and keep their own block type, which the play
                                                    // handler checks on the first queued entry before
                                                    // starting playback.
                                                    if (HomePageSongListData.get(k).getCover_photo() != null && !HomePageSongListData.get(k).getCover_photo().isEmpty()) {
                                                        mediaMetaData.setMediaArt(HomePageSongListData.get(k).getCover_photo());
                                                    }
                                                    mediaMetaData.setMediaId("" + (k + 1));
                                                    mediaMetaData.setMediaUrl(HomePageSongListData.get(k).getStorage_link());
                                                    mediaMetaData.setMediaTitle(HomePageSongListData.get(k).getMedia_name());
                                                    mediaMetaData.setMediaArtist(HomePageSongListData.get(k).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(HomePageSongListData.get(k).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setBlockType(HomePageSongListData.get(k).getBlock_type());
                                                    mediaMetaData.setBlockType(HomePageSongListData.get(k).getBlock_type());
                                                    mediaMetaData.setLikeCount(HomePageSongListData.get(k).getLike_count());
                                                    mediaMetaData.setPlayCount(HomePageSongListData.get(k).getPlay_count());
                                                    mediaMetaData.setMediaDuration("" + HomePageSongListData.get(k).getMedia_duration());
                                                    List<LocalSongTable> data = new ArrayList<>();
                                                    data = LocalSongTable.getSongList();
                                                    if (data != null && data.size() > 0) {
                                                        for (int i = 0; i < data.size(); i++) {
                                                            if (mediaMetaData.getAudioId().equals(data.get(i).getMedia_id())) {
                                                                String storage = data.get(i).getStorage_link();
                                                                mediaMetaData.setMediaUrl(storage);
                                                                Log.e("Matcheddddddd", "localLink" + data.get(i).getStorage_link());
                                                                break;
                                                            }
                                                        }

                                                    }
                                                    MainActivity.listOfSongs.add(mediaMetaData);
                                                }


                                                // Refreshes the player's song list adapter after
                                                // each item is added, so after the loop it has seen
                                                // the complete queue.
                                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                                            }
                                            // Multi-item mode plus the full media list lets the
                                            // streaming manager move through the queue rather than
                                            // play a single track.
                                            MainActivity.streamingManager.setPlayMultiple(true);
                                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                            // The queue is persisted under "songlist"; the shuffle
                                            // below reads this saved copy back, so save and read
                                            // must use the same key.
                                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");
                                        }

                                        // The shuffled list is the copy read back from
                                        // preferences, not MainActivity.listOfSongs itself.
                                        List<MediaMetaData> songList = Utility.getArrayList(getActivity(), "songlist");


                                        // Shuffles in place into a random order; an empty list
                                        // stays empty and is then skipped by the size check.
                                        Collections.shuffle(songList);
                                        // Guards the random pick: Random.nextInt throws
                                        // IllegalArgumentException for a bound of 0, which an
                                        // empty queue would give.
                                        if (songList.size() > 0) {
                                            // The shuffled list becomes the app-wide queue, so the
                                            // random index below and any later next-track step
                                            // refer to the shuffled order.
                                            MainActivity.listOfSongs = songList;
                                            int min = 0;
                                            int max = MainActivity.listOfSongs.size() - 1;
                                            // With min 0 the bound is the queue size: a queue of 5
                                            // gives max 4 and nextInt(5), so the pick is 0 to 4
                                            // and covers every entry.
                                            int random = new Random().nextInt(max - min + 1) + min;
                                            Log.e("RandomeNumber", "===> " + random);

                                            // When something is already playing the current track
                                            // is recorded and the streaming manager is stopped
                                            // first; otherwise playback starts straight away. Both
                                            // branches then do the same reset of the video player
                                            // and start the chosen song.
                                            if (MainActivity.streamingManager.isPlaying()) {
                                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                String music = MainActivity.currentSong.getMediaUrl();
                                                MainActivity.streamingManager.onStop();
                                                // The class sets this shared flag to 0 on every
                                                // audio start and to 1 on the video start in
                                                // AlbumSongAdapter.
                                                ConstantStore.flag = 0;
                                                // Clears any video in the top player and stops the
                                                // bottom player's progress updates, so the audio
                                                // layout shown next is not overdrawn by a video
                                                // frame or a stale timer.
                                                DraggableTopFragment.video_view.stopPlayback();
                                                DraggableTopFragment.video_view.setVideoURI(null);
                                                DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                // Starts the randomly chosen entry rather than the
                                                // first, so shuffle does not always open on the same
                                                // song.
                                                DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(random));
                                                // Reveals the bottom player sheet only if it is
                                                // hidden, leaving it alone when it is already
                                                // visible.
                                                if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                    MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                }
                                                Log.e("sskahfjkhsakjf", "isplaying");

                                            } else {
                                                ConstantStore.flag = 0;
                                                DraggableTopFragment.video_view.stopPlayback();
                                                DraggableTopFragment.video_view.setVideoURI(null);
                                                DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(random));
                                                Log.e("sskahfjkhsakjf", "is not playing");
                                                if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                    MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                }
                                            }

                                        }
                                    }
                                });

                                // Opens the list of all charts; it is added to the back stack
                                // under this fragment's tag so back returns here.
                                txt_chart.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AllChartFragment allChartFragment = new AllChartFragment();
                                        Bundle args = new Bundle();
                                        // The chart list is passed as a JSON string because the
                                        // bundle carries strings, and AllChartFragment receives
                                        // the current chart id alongside it.
                                        args.putString("allchart", new Gson().toJson(allChartList));
                                        args.putString("chartId", response.body().getPayload().getChart_id());
                                        allChartFragment.setArguments(args);
                                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        transaction.replace(R.id.main_frame, allChartFragment);
                                        transaction.addToBackStack(TAG);
                                        transaction.commit();
                                    }
                                });

                                // Play: reports the play, rebuilds the queue from the first
                                // section, saves it, and if the first entry is audio starts it
                                // from the top. With no storage link on the play button object it
                                // only shows "No song available".
                                txt_play.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null && !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {
                                            // Reports the chart play to the server before building
                                            // the queue; the callback only logs, so playback does
                                            // not wait for or depend on this request.
                                            PlayChartSongAPI(getActivity(), Utility.getStringSharedPreferences(MainActivity.context, "member_id"), PlayListId, "chart");
                                            MainActivity.listOfSongs.clear();
                                            List<Chart_Data> HomePageSongListData = response.body().getPayload().getAll_data().get(0).getData();
                                            for (int k = 0; k < HomePageSongListData.size(); k++) {
                                                MediaMetaData mediaMetaData = new MediaMetaData();
                                                if (HomePageSongListData.get(k).getBlock_type().equalsIgnoreCase("audio")) {
                                                    if (HomePageSongListData.get(k).getCover_photo() != null && !HomePageSongListData.get(k).getCover_photo().isEmpty()) {
                                                        mediaMetaData.setMediaArt(HomePageSongListData.get(k).getCover_photo());
                                                    }
                                                    mediaMetaData.setMediaId("" + (k + 1));
                                                    mediaMetaData.setMediaUrl(HomePageSongListData.get(k).getStorage_link());
                                                    mediaMetaData.setMediaTitle(HomePageSongListData.get(k).getMedia_name());
                                                    mediaMetaData.setMediaArtist(HomePageSongListData.get(k).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(HomePageSongListData.get(k).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setLikeCount(HomePageSongListData.get(k).getLike_count());
                                                    mediaMetaData.setPlayCount(HomePageSongListData.get(k).getPlay_count());
                                                    mediaMetaData.setMediaDuration("" + HomePageSongListData.get(k).getMedia_duration());
                                                    mediaMetaData.setBlockType(HomePageSongListData.get(k).getBlock_type());

                                                    List<LocalSongTable> data = new ArrayList<>();
                                                    data = LocalSongTable.getSongList();
                                                    if (data != null && data.size() > 0) {
                                                        for (int i = 0; i < data.size(); i++) {
                                                            if (mediaMetaData.getAudioId().equals(data.get(i).getMedia_id())) {
                                                                String storage = data.get(i).getStorage_link();
                                                                mediaMetaData.setMediaUrl(storage);
                                                                Log.e("Matcheddddddd", "localLink" + data.get(i).getStorage_link());
                                                                break;
                                                            }
                                                        }

                                                    }
                                                    MainActivity.listOfSongs.add(mediaMetaData);

                                                } else {
                                                    if (HomePageSongListData.get(k).getCover_photo() != null && !HomePageSongListData.get(k).getCover_photo().isEmpty()) {
                                                        mediaMetaData.setMediaArt(HomePageSongListData.get(k).getCover_photo());
                                                    }
                                                    mediaMetaData.setMediaId("" + (k + 1));
                                                    mediaMetaData.setMediaUrl(HomePageSongListData.get(k).getStorage_link());
                                                    mediaMetaData.setMediaTitle(HomePageSongListData.get(k).getMedia_name());
                                                    mediaMetaData.setMediaArtist(HomePageSongListData.get(k).getArtist_name());
                                                    mediaMetaData.setMediaAlbum("");
                                                    mediaMetaData.setAudioId(HomePageSongListData.get(k).getMedia_id());
                                                    mediaMetaData.setMediaComposer("");
                                                    mediaMetaData.setBlockType(HomePageSongListData.get(k).getBlock_type());
                                                    mediaMetaData.setBlockType(HomePageSongListData.get(k).getBlock_type());
                                                    mediaMetaData.setLikeCount(HomePageSongListData.get(k).getLike_count());
                                                    mediaMetaData.setPlayCount(HomePageSongListData.get(k).getPlay_count());
                                                    mediaMetaData.setMediaDuration("" + HomePageSongListData.get(k).getMedia_duration());
                                                    List<LocalSongTable> data = new ArrayList<>();
                                                    data = LocalSongTable.getSongList();
                                                    if (data != null && data.size() > 0) {
                                                        for (int i = 0; i < data.size(); i++) {
                                                            if (mediaMetaData.getAudioId().equals(data.get(i).getMedia_id())) {
                                                                String storage = data.get(i).getStorage_link();
                                                                mediaMetaData.setMediaUrl(storage);
                                                                Log.e("Matcheddddddd", "localLink" + data.get(i).getStorage_link());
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
                                            // Playback starts only when the first queued entry is
                                            // audio; otherwise the queue is set and saved but
                                            // nothing starts playing.
                                            if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {
                                                if (MainActivity.streamingManager.isPlaying()) {
                                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                    String music = MainActivity.currentSong.getMediaUrl();
                                                    MainActivity.streamingManager.onStop();
                                                    ConstantStore.flag = 0;
                                                    DraggableTopFragment.video_view.stopPlayback();
                                                    DraggableTopFragment.video_view.setVideoURI(null);
                                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));

                                                    // Play starts the queue at index 0, which is the
                                                    // first item of the first section.
                                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));
                                                    if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                        MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                    }

                                                } else {

                                                    ConstantStore.flag = 0;
                                                    DraggableTopFragment.video_view.stopPlayback();
                                                    DraggableTopFragment.video_view.setVideoURI(null);
                                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));
                                                    if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                        MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        } else {
                                            // Reached when the play button object's storage link
                                            // is null or empty.
                                            Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });


                                // Builds a new options sheet for this chart each time the more
                                // icon is tapped, reusing the captured response for the title,
                                // cover, chart id and the row actions.
                                img_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A fresh layout and dialog on every open, so the row
                                        // views looked up below always belong to the sheet about
                                        // to be shown.
                                        view_choose_time = getLayoutInflater().inflate(R.layout.more_option_playlist_details, null);
                                        sheetDialog = new BottomSheetDialog(getActivity());
                                        sheetDialog.setContentView(view_choose_time);

                                        txt_follow_and_unfollow = (TextView) sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                        txt_playlist_name = (TextView) sheetDialog.findViewById(R.id.txt_playlist_name);
                                        txt_desc = (TextView) sheetDialog.findViewById(R.id.txt_desc);
                                        img_profile = (ImageView) sheetDialog.findViewById(R.id.img_profile);
                                        txt_playlist_name.setText(response.body().getPayload().getTitle());
                                        // The sheet is not shown here: the status call shows it
                                        // only after its request succeeds and sets the follow
                                        // row's text, so when offline or on an error the sheet
                                        // does not appear.
                                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),
                                                "chart", response.body().getPayload().getChart_id(), sheetDialog);
                                        // The cover image is loaded only when the cover photo
                                        // string is not empty, so the sheet keeps its layout image
                                        // otherwise.
                                        if (!response.body().getPayload().getCover_photo().isEmpty()) {
                                            GlobalMethods.loadImage(getActivity(),response.body().getPayload().getCover_photo(), img_profile);
                                        }
                                        ll_follow_unfollow = (LinearLayout) sheetDialog.findViewById(R.id.ll_follow_unfollow);
                                        // Mirrors the header button but tests the opposite word:
                                        // only "Unfollow" (ignoring case) sends an unfollow,
                                        // anything else sends a follow. With clicktype "more" the
                                        // response also updates the header button and count and
                                        // dismisses this sheet.
                                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                                                    ChartFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),
                                                            "unfollow", response.body().getPayload().getChart_id(), sheetDialog, "more");
                                                } else {
                                                    ChartFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),
                                                            "follow", response.body().getPayload().getChart_id(), sheetDialog, "more");
                                                }
                                            }
                                        });

                                        // Closes the sheet before handing the chart id to
                                        // GlobalMethods.AddChartSongSongAPI.
                                        LinearLayout ll_play_more_likethis = sheetDialog.findViewById(R.id.ll_play_more_likethis);
                                        ll_play_more_likethis.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                sheetDialog.dismiss();
                                                GlobalMethods.AddChartSongSongAPI(getActivity(), response.body().getPayload().getChart_id());
                                            }
                                        });

                                        // Downloads the chart once GlobalMethods.abletodownload
                                        // allows it, after making sure the listed permissions are
                                        // granted on Android 6 and later.
                                        LinearLayout ll_down = sheetDialog.findViewById(R.id.ll_downloads);
                                        ll_down.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (GlobalMethods.abletodownload(getActivity())) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                        // Camera and both external storage permissions are
                                                        // checked together; the request uses code 123 and
                                                        // does not start the download in the same tap.
                                                        final String[] PERMISSIONS = {
                                                                "android.permission.CAMERA",
                                                                "android.permission.READ_EXTERNAL_STORAGE",
                                                                "android.permission.WRITE_EXTERNAL_STORAGE"};

                                                        // If any listed permission is missing the system
                                                        // prompt is shown and the sheet stays open, so the
                                                        // user must tap downloads again after granting.
                                                        if (GlobalMethods.isPermissionNotGranted(getContext(), PERMISSIONS)) {
                                                            requestPermissions(PERMISSIONS, 123);
                                                        } else {

                                                            sheetDialog.dismiss();
                                                            // The download report sends empty media and playlist
                                                            // ids, the chart id in PlayListId and type "chart";
                                                            // the actual download is then started by
                                                            // GlobalMethods.DownloadChart.
                                                            downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "", "", PlayListId, "chart");
                                                            GlobalMethods.DownloadChart(getActivity(), response.body().getPayload().getChart_id());

                                                        }
                                                    } else {
                                                        // Before Android 6 permissions are granted at
                                                        // install time, so the download starts with no
                                                        // runtime check.
                                                        sheetDialog.dismiss();
                                                        downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "", "", PlayListId, "chart");
                                                        GlobalMethods.DownloadChart(getActivity(), response.body().getPayload().getChart_id());

                                                    }
                                                }

                                            }
                                        });


                                        // Closes the sheet and shares the chart through
                                        // GlobalMethods.shareDefaultIntent.
                                        LinearLayout ll_share = sheetDialog.findViewById(R.id.ll_share);
                                        ll_share.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                sheetDialog.dismiss();

                                                // The title is passed three times, with the chart
                                                // id, the cover photo and the "chart_" type prefix;
                                                // the empty second argument stands where no extra
                                                // text is sent.
                                                GlobalMethods.shareDefaultIntent(response.body().getPayload().getTitle(), "",
                                                        response.body().getPayload().getChart_id(),
                                                        response.body().getPayload().getCover_photo(),
                                                        response.body().getPayload().getTitle(), response.body().getPayload().getTitle(),
                                                        getActivity(), "chart_");


                                            }
                                        });

                                    }
                                });


                            }
                        }

                    } else {
                        // Non-200 HTTP responses carry their error in the error body; it is parsed
                        // with Gson into ErrorResponse and shown as the error name over its
                        // message. Reading the body can throw IOException, which is only printed.
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Called for transport or conversion failures; the progress dialog must be
                // dismissed here too, since onResponse did not run.
                @Override
                public void onFailure(Call<Chart_Response> call, Throwable t) {
                    //Log the error here
                    Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }


    /**
     * Sends a like or unlike for one media item with the given status, and dismisses the passed
     * sheet when the body status is "200".
     */
    public void LikeUnLikeAPI(String memberId, String mediaType, String mediaid, String Status, BottomSheetDialog sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "type " + mediaType);
            Log.e("memberidddddd", "mediaId " + mediaid);
            Log.e("memberidddddd", "Status " + Status);
            // The progress dialog is dismissed in onResponse only after a non-null body arrives,
            // or in the error and failure paths.
            MainActivity.progressBar.show(getActivity());
            Call<Like_Unlike_Response> callback = WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberId, mediaType, mediaid, Status);
            callback.enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            MainActivity.progressBar.getDialog().dismiss();
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                // Only a "200" body status closes the sheet; any other status
                                // leaves it open.
                                sheetDialog.dismiss();

                            }
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }


    /**
     * Fetches the like and follow state for one item and shows the passed sheet once it has the
     * answer. The block type picks which fields are written; this class calls it only with
     * "chart", which writes the follow keyword into the sheet's follow row.
     */
    public void LikeUnLikeStatusAPI(String memberid, String blocktype, String chartId, BottomSheetDialog sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + memberid);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "chartId " + chartId);
            MainActivity.progressBar.show(getActivity());
            Call<Common_Popup_Dialog_Response> callback = WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberid, blocktype, chartId);
            callback.enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        // Dismissed as soon as HTTP 200 arrives, before the body is checked, so a
                        // null body still clears the progress dialog.
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            String Status = response.body().getStatus();
                            if (Status.equalsIgnoreCase("200")) {
                                // The sheet appears only on a "200" body status, which is why the
                                // more-options handler builds the sheet but leaves showing it to
                                // this callback.
                                sheetDialog.show();


                                if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video")
                                        || blocktype.equalsIgnoreCase("youtube")) {
                                    Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());

                                    txt_like_count.setVisibility(View.VISIBLE);
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                }

                                if (blocktype.equalsIgnoreCase("album")) {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }


                                // The playlist, artist and chart block types all put the follow
                                // keyword into txt_follow_and_unfollow, the row that the sheet's
                                // follow click reads to choose its direction.
                                if (blocktype.equalsIgnoreCase("playlist")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }

                                if (blocktype.equalsIgnoreCase("artist")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }

                                if (blocktype.equalsIgnoreCase("chart")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }

                            }
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    Log.e("ThrowableException", String.valueOf(t.getMessage()));
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }


    /**
     * Follows or unfollows a chart and updates the screen according to where the tap came from.
     * "button" updates the header button and follower count and leaves the sheet alone; "more"
     * updates the same header views and dismisses the sheet; any other value only dismisses the
     * sheet.
     */
    public void ChartFollowUnfollowAPI(String mem_id, String followtype, final String playlist_ids, BottomSheetDialog sheetDialog, String clicktype) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", mem_id);
            Log.e("memberidddddd", "type " + followtype);
            Log.e("memberidddddd", "playlistId " + playlist_ids);
            MainActivity.progressBar.show(getActivity());
            // The request takes the chart id before the follow type, the reverse of this method's
            // parameter order.
            Call<Follow_UnFollow_Response> callback = WebApiClient.getInstance(getActivity()).getWebApi().callChartFollowUnFollowApi(mem_id, playlist_ids, followtype);
            callback.enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                    if (response.code() == 200) {
                        // Dismissed on HTTP 200 before the body checks, so every delivered 200
                        // response clears the progress dialog.
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                if (clicktype.equalsIgnoreCase("button")) {
                                    Log.e("FollowUnfollow", response.body().getPayload().getButton_keyword());
                                    txt_follw_unfollow.setText(response.body().getPayload().getButton_keyword());
                                    // The count from the follow response replaces the header
                                    // count, for example 13 becomes "13 Followers", so the header
                                    // reflects the change without reloading the chart.
                                    txt_followers.setText(response.body().getPayload().getCount() + " Followers");

                                } else if (clicktype.equalsIgnoreCase("more")) {
                                    // The header button gets the new keyword even though the tap
                                    // came from the sheet, keeping the two follow controls
                                    // consistent.
                                    txt_follw_unfollow.setText(response.body().getPayload().getButton_keyword());
                                    txt_followers.setText(response.body().getPayload().getButton_keyword());
                                    txt_followers.setText(response.body().getPayload().getCount() + " Followers");
                                    sheetDialog.dismiss();

                                } else {
                                    // Any clicktype other than "button" or "more" only closes the
                                    // sheet.
                                    sheetDialog.dismiss();
                                }
                            }
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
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
     * Follows or unfollows an artist through the favourite/follow endpoint and closes the passed
     * sheet on success.
     */
    public void FollowUnFollowAPI(String mem_id, String artist_id, String followtype, BottomSheetDialog bottomSheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {


            Log.e("memberidddddd", mem_id);
            Log.e("memberidddddd", "type  " + followtype);
            Log.e("memberidddddd", "artistid  " + artist_id);
            MainActivity.progressBar.show(getActivity());

            // Arguments go in member, artist, follow type order, matching this method's own
            // parameters.
            Call<Follow_UnFollow_Response> callback = WebApiClient.getInstance(getActivity()).getWebApi().callFav_UnFav_Follow_UnFolloe_Api(mem_id, artist_id, followtype);
            callback.enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                // Progress and sheet are dismissed together when the body status
                                // is "200".
                                MainActivity.progressBar.getDialog().dismiss();
                                bottomSheetDialog.dismiss();

                            }
                        }
                    } else {
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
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
    }


    /**
     * Builds and shows the playlist chooser: a sheet whose list is filled by getPlayList and whose
     * add row opens the create-playlist dialog.
     */
    public void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        // The title feature is turned off before setContentView, which the platform requires for
        // window features.
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        // Uses the transparent color resource as the window background, so only the inflated
        // layout is drawn.
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);

        tvLblChoosePlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = (LinearLayout) dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = (ImageView) dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist = (RecyclerView) dialogplaylistsource.findViewById(R.id.rv_playlist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(layoutManager);
        // The list gets its layout manager now; getPlayList sets its adapter when the response
        // arrives, so rvPlaylist must be bound before the request is started.
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());

        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the create dialog on top of the chooser; the chooser stays open and is
                // refilled after a playlist is created.
                Showdialog();

            }
        });
        // The request is asynchronous, so the sheet appears first and the list fills in when the
        // response arrives.
        getPlayList();
        dialogplaylistsource.show();
    }

    /**
     * Shows a centered dialog that asks for a playlist name and creates the playlist through
     * createplaylistApi.
     */
    public void Showdialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so back and outside taps do nothing; only Cancel or a valid Create
        // closes it.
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
            public void onClick(View v) {
                mPlayListName = edt_play_list_name.getText().toString();
                // A name that fails Validate.isNotNull keeps the dialog open, shows a message and
                // puts focus back on the field.
                if (Validate.isNotNull(mPlayListName)) {
                    dialog.dismiss();
                    // The dialog is dismissed before the request; createplaylistApi dismisses the
                    // same dialog again on success, which has no further effect.
                    createplaylistApi(mPlayListName);

                } else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }

            }
        });

        // The window's attributes are changed after setContentView and before show so the
        // full-width, centered layout and animation apply when it appears.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }


    /**
     * Loads the member's playlists with type "list" into alPlayList and sets a new PlaylistAdapter
     * on the chooser list. This method uses LoginActivity's progress bar rather than
     * MainActivity's.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            // The member id again comes from the "member_id" preference, read through
            // MainActivity.context.
            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "list").enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                LoginActivity.progressBar.getDialog().dismiss();
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    alPlayList.clear();
                                }
                                // The payload replaces the earlier contents, so reloading after a
                                // create shows each playlist once.
                                alPlayList.addAll(response.body().getPayload());
                                // The adapter keeps a reference to alPlayList itself, so the list
                                // and the adapter must stay in step.
                                playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                LoginActivity.progressBar.getDialog().dismiss();

                            } else if (response.errorBody() != null) {
                                // A non-"200" body status is reported through the error body when
                                // one exists; otherwise nothing is shown.
                                try {
                                    Gson gson = new Gson();
                                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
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
            // Offline, the message is shown and the progress bar dismissed; no request is made.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
            LoginActivity.progressBar.getDialog().dismiss();
        }
    }

    /**
     * Adds the song in strMediaId to the playlist in mPlaylistId with type "add_to_playlist". On
     * HTTP 200 with a body it shows a toast and closes the chooser; otherwise it shows the error
     * body's message in a toast.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id") + "type==>add_to_playlist  " + "// PlayListId==>" + mPlaylistId + "  " +
                    "MediaId// ==>" + strMediaId);
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"),
                    "add_to_playlist", mPlaylistId, strMediaId).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        // Success is judged by the HTTP code turned into a string and compared
                        // with "200"; no body status field is read here.
                        String statusCode = String.valueOf(response.code());
                        if (statusCode.equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                            // Closes the chooser after a successful add; the create dialog is not
                            // involved in this path.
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
                        // A null body means the response was not successful, so the message is
                        // read from the error body instead.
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
     * Creates a playlist with the given name, sending strMediaId with it. On success it shows a
     * toast, reloads the chooser through getPlayList and dismisses the create dialog.
     */
    private void createplaylistApi(String mPlayListName) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"),
                    "create",
                    strMediaId,
                    mPlayListName).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        String statusCode = String.valueOf(response.code());
                        if (statusCode.equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                            // Reloading replaces the chooser contents so the new playlist appears
                            // without reopening the sheet.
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
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        } else {
            // Offline, the create request is skipped and only the message is shown.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

    /**
     * Reports a download to the server; the response is only logged and failures are ignored, so
     * the download started next to this call does not wait for it. It uses MainActivity.context
     * rather than the fragment's activity.
     */
    public void downloadAPI(String memID, String mediaID, String playlist_ids, String chartID, String type) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {

            Log.e("DownloadPrmssssss", "memberID==>" + memID);
            Log.e("DownloadPrmssssss", "mediaid==>" + mediaID);
            Log.e("DownloadPrmssssss", "playlist_ids==>" + playlist_ids);
            Log.e("DownloadPrmssssss", "chartid==>" + chartID);
            Log.e("DownloadPrmssssss", "types==>" + type);


            Call<CommonResponse> callback = WebApiClient.getInstance(MainActivity.context).getWebApi().downloadAPI(memID, mediaID, playlist_ids, chartID, type);
            callback.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (response.body() != null) {
                        String statusCode = String.valueOf(response.code());
                        // A successful report is only logged; no view or state changes either way.
                        if (statusCode.equalsIgnoreCase("200")) {
                            Log.e("SDfsdfsfsfsd", statusCode);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                }
            });
        } else {
            GlobalMethods.Dialog(MainActivity.context, "Please check internet connection");
        }
    }


    /**
     * Reports a chart play for the member with the given type; the callback only logs a "200" body
     * status and ignores failures.
     */
    public void PlayChartSongAPI(Context context, String memberid, String chartID, String type) {
        if (ConnectionUtil.isInternetAvailable(context)) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type  " + type);
            Log.e("memberidddddd", "chartID  " + chartID);

            Call<PlaySong_Response> callback = WebApiClient.getInstance(MainActivity.context).getWebApi().callPlayChartApi(memberid, chartID, type);
            callback.enqueue(new Callback<PlaySong_Response>() {
                @Override
                public void onResponse(Call<PlaySong_Response> call, Response<PlaySong_Response> response) {

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                Log.e("dfshdsfgjgsjfhgjsdhfhds", status);
                            }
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
     * Adapter for the chart's sections. Each row holds a title, a "more" link and an inner list,
     * and the section type chooses the inner list's orientation and adapter: "chart_songs" gets a
     * vertical song list, "chart_in_this_playlist" a horizontal artist strip and
     * "chart_top_playlists" a horizontal playlist strip.
     */
    public class ChartDetailsAdapter extends RecyclerView.Adapter<ChartDetailsAdapter.AlbumDetailsHolder> {
        private List<Chart_All_data> arrayList_models;
        /**
         * Chart id passed in by ChartDetailsApi; the artist section's "more" link sends it under
         * the "playlist_id" key.
         */
        String playlistId;

        public ChartDetailsAdapter(List<Chart_All_data> arrayList_models, String playlistId) {

            this.arrayList_models = arrayList_models;
            this.playlistId = playlistId;
        }

        @Override
        public AlbumDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View line_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, null);
            AlbumDetailsHolder viewHolder = new AlbumDetailsHolder(line_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(AlbumDetailsHolder holder, final int position) {
            // Any exception while binding a section, such as a null type or null data, is caught
            // and logged so one bad section leaves the rest of the list intact.
            try {
                final Chart_All_data pojo = arrayList_models.get(position);

                // The songs section, matched ignoring case; a type outside the three handled here
                // leaves the row with its default views.
                if (pojo.getType().equalsIgnoreCase("chart_songs")) {

                    // Binding uses rv_explore_item, the inner list that the holder constructor
                    // stored on the fragment.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                    rv_explore_item.setLayoutManager(layoutManager);
                    // Publishes this section's data list for search mode; the search adapter will
                    // filter this same list object.
                    SearchList = pojo.getData();
                    // Also becomes the fragment's albumAdapter, so until search opens the text
                    // watcher would filter this section's adapter.
                    albumAdapter = new AlbumSongAdapter(pojo.getData());
                    rv_explore_item.setAdapter(albumAdapter);

                    Log.e(" Vertical position", "" + position);
                    // The songs section has no heading; when more items exist, the more row shows
                    // the section title instead of the more text.
                    holder.txt_explore_item_name.setVisibility(View.GONE);
                    if (pojo.getMore()) {
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getTitle());
                    }

                } else if (pojo.getType().equalsIgnoreCase("chart_in_this_playlist")) {
                    // Artists in this chart scroll sideways, as a horizontal strip of round
                    // images.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    Log.e(" Horizontal position", "" + position);
                    rv_explore_item.setLayoutManager(layoutManager);
                    popularSongAdapter = new PopularSongAdapter(pojo.getData());
                    rv_explore_item.setAdapter(popularSongAdapter);
                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());
                    if (pojo.getMore()) {
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());
                        // Opens the artist list for this section, passing the section type, the
                        // chart id, the section title and a fixed fragment type; the transaction
                        // is added to the back stack so back returns here.
                        holder.txt_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                MoreDetailsArtistFragment moreDetailsArtistFragment = new MoreDetailsArtistFragment();
                                Bundle args = new Bundle();
                                args.putString("type", pojo.getType());
                                args.putString("playlist_id", playlistId);
                                args.putString("fragmenttype", "playlistdetails");
                                args.putString("title", arrayList_models.get(position).getTitle());
                                moreDetailsArtistFragment.setArguments(args);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.main_frame, moreDetailsArtistFragment);
                                transaction.addToBackStack(TAG);
                                transaction.commit();
                            }
                        });
                    }

                } else if (pojo.getType().equalsIgnoreCase("chart_top_playlists")) {
                    // Top playlists also scroll sideways, as rectangular cards.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    rv_explore_item.setLayoutManager(layoutManager);
                    recommendedPlaylistAdapter = new RecommendedPlaylistAdapter(pojo.getData());
                    rv_explore_item.setAdapter(recommendedPlaylistAdapter);
                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());
                    if (pojo.getMore()) {
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());

                        holder.txt_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the playlist list for this section with its type, title
                                // and a fixed fragment type; no chart id is passed on this path.
                                MorePlayListDetailsFragment morePlayListDetailsFragment = new MorePlayListDetailsFragment();
                                Bundle args = new Bundle();
                                args.putString("type", pojo.getType());
                                args.putString("fragmenttype", "PlayListDetailsFragment");
                                args.putString("title", arrayList_models.get(position).getTitle());
                                morePlayListDetailsFragment.setArguments(args);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.main_frame, morePlayListDetailsFragment);
                                transaction.addToBackStack(TAG);
                                transaction.commit();
                            }
                        });

                    }
                }


            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
            }

        }

        @Override
        public int getItemCount() {
            // One row per section in the response.
            return arrayList_models.size();
        }

        /**
         * Holds one section row's title, more row and more text. Its constructor also stores the
         * row's inner list on the fragment, which onBindViewHolder then configures.
         */
        class AlbumDetailsHolder extends RecyclerView.ViewHolder {
            TextView txt_explore_item_name;
            RelativeLayout rl_more;
            TextView txt_more;

            public AlbumDetailsHolder(View itemView) {
                super(itemView);

                txt_explore_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
                rl_more = itemView.findViewById(R.id.rl_more);
                txt_more = itemView.findViewById(R.id.txt_more);
                // The inner list of the most recently created row is kept on the fragment
                rv_explore_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);

            }
        }
    }

    /**
     * Horizontal strip of round artist images for the "chart_in_this_playlist" section; tapping an
     * artist opens ArtistsFollowFrag with a shared-element transition.
     */
    public class PopularSongAdapter extends RecyclerView.Adapter<PopularSongAdapter.PopularHolder> {
        private List<Chart_Data> arrayList;

        public PopularSongAdapter(List<Chart_Data> arrayList) {

            this.arrayList = arrayList;
        }

        @Override
        public PopularHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View line_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_round_follow, null);
            PopularHolder viewHolder = new PopularHolder(line_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(PopularHolder holder, final int position) {
            holder.txt_name.setText(arrayList.get(position).getArtist_name());
            GlobalMethods.loadImage(getActivity(),arrayList.get(position).getProfile_photo(), holder.img_star);

            // The follow button, follower count and close icon in the shared row layout are
            // hidden, so each row shows only the name and photo.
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

            // The profile photo URL doubles as the transition name, so it is unique per distinct
            // photo and is passed to ArtistsFollowFrag so the next screen can use the same name.
            ViewCompat.setTransitionName(holder.img_star, arrayList.get(position).getProfile_photo());

            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only items whose block type is "artist" open the artist screen; other block
                    // types do nothing on tap.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(arrayList.get(position).getProfile_photo(),
                                ViewCompat.getTransitionName(holder.img_star), arrayList.get(position).getArtist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_frame, artistsFollowFrag);
                        // Registers the image as the shared element under its URL-based name so
                        // the artist screen can animate it into place.
                        transaction.addSharedElement(holder.img_star, holder.img_star.getTransitionName());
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


        class PopularHolder extends RecyclerView.ViewHolder {
            public RelativeLayout rl_main;
            ImageView img_star;
            ImageView img_close;
            TextView txt_name, txt_followers, txt_follow;

            public PopularHolder(View itemView) {
                super(itemView);
                rl_main = itemView.findViewById(R.id.layout_list_rounded);
                img_star = (ImageView) itemView.findViewById(R.id.img_star);
                img_close = (ImageView) itemView.findViewById(R.id.img_close);
                txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                txt_followers = (TextView) itemView.findViewById(R.id.txt_followers);
                txt_follow = (TextView) itemView.findViewById(R.id.txt_follow);
            }
        }
    }

    /**
     * Rectangle row adapter that shows an artist name and photo and opens a bottom sheet of song
     * options from the row's more icon.
     */
    public class RecommendedSongAdapter extends RecyclerView.Adapter<RecommendedSongAdapter.RecommendedSongHolder> {
        private List<PlayListDetails_Data> arrayList;

        public RecommendedSongAdapter(List<PlayListDetails_Data> arrayList) {

            this.arrayList = arrayList;
        }

        @Override
        public RecommendedSongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View line_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            RecommendedSongHolder viewHolder = new RecommendedSongHolder(line_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecommendedSongHolder holder, final int position) {
            holder.txt_name.setText(arrayList.get(position).getArtist_name());
            GlobalMethods.loadImage(getActivity(),arrayList.get(position).getProfile_photo(), holder.img);
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Builds a new sheet from the song options layout and replaces the fragment's
                    // sheetDialog with it before showing it.
                    view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                    sheetDialog = new BottomSheetDialog(getActivity());
                    sheetDialog.setContentView(view_choose_time);
                    TextView txtLikeCount = (TextView) sheetDialog.findViewById(R.id.txt_like_count);

                    sheetDialog.show();
                }
            });
        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }


        class RecommendedSongHolder extends RecyclerView.ViewHolder {
            private ImageView img;
            private ImageView img_more;
            private TextView txt_name, txt_desc;

            public RecommendedSongHolder(View itemView) {
                super(itemView);
                // View lookups are wrapped so a row layout missing one of the ids logs the error
                // instead of crashing the holder constructor.
                try {
                    img = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * Horizontal playlist cards for the "chart_top_playlists" section: the card opens the playlist
     * screen and the more icon opens the shared playlist popup.
     */
    public class RecommendedPlaylistAdapter extends RecyclerView.Adapter<RecommendedPlaylistAdapter.RecommendedPlayListHolder> {
      private List<Chart_Data> arrayList;

        public RecommendedPlaylistAdapter(List<Chart_Data> arrayList) {

            this.arrayList = arrayList;
        }

        @Override
        public RecommendedPlayListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View line_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            RecommendedPlayListHolder viewHolder = new RecommendedPlayListHolder(line_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecommendedPlayListHolder holder, final int position) {
            // Cards show the item's title and description rather than a media or artist name.
            holder.txt_name.setText(arrayList.get(position).getTitle());
            holder.txt_desc.setText(arrayList.get(position).getDescription());

            GlobalMethods.loadImage(getActivity(),arrayList.get(position).getCover_photo(), holder.img);
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more icon reacts only to items whose block type is "playlist".
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        // The shared popup list is reset so it holds exactly this one playlist,
                        // which is why the popup is opened at index 0.
                        if (MainActivity.commonDataArrayList.size() > 0) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        // Thumbnail and cover are both set from the cover photo, since playlist
                        // items here are shown by their cover.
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

                        // Opens the shared playlist options popup for the single entry just added.
                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }
                }
            });



            // The cover URL is the transition name, matching the name passed to
            // PlalistDetailsFragment for its shared element.
            ViewCompat.setTransitionName(holder.img, arrayList.get(position).getCover_photo());

            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        // The next screen receives the cover URL, the transition name and the
                        // playlist id.
                        PlalistDetailsFragment nextFrag = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img), arrayList.get(position).getPlaylist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_frame, nextFrag);
                        transaction.addSharedElement(holder.img, holder.img.getTransitionName());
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

        class RecommendedPlayListHolder extends RecyclerView.ViewHolder {
            private RelativeLayout rl_main;
            private ImageView img, img_more;
            private TextView txt_name, txt_desc;
            BottomSheetDialog sheetDialog;
            View view_choose_time;

            public RecommendedPlayListHolder(View itemView) {
                super(itemView);
                try {
                    rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
                    img = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * Song list adapter used both for the chart's songs section and for search mode. It shows each
     * song with its cover, builds the shared popup data, starts audio or video playback on tap,
     * and filters its list in place for search.
     */
    public class AlbumSongAdapter extends RecyclerView.Adapter<AlbumSongAdapter.AlbumHolder> {
        private List<PlayListDetails_Data> arrayLists;
        private List<Chart_Data> arrayList;
        /**
         * Snapshot of the songs at construction time; filter searches it and restores from it, so
         * it must not be the same object as arrayList.
         */
        public List<Chart_Data> list=new ArrayList<>();
        public AlbumSongAdapter(List<Chart_Data> arrayList) {
            // Emptied at construction because onBindViewHolder appends one entry per bound row to
            // this shared list.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            // Keeps the caller's list object itself, so filter changes the songs section's data
            // and SearchList as well.
            this.arrayList = arrayList;
            // Copies the entries present now into the snapshot; songs added to the caller's list
            // afterwards are not in it.
            this.list.addAll(arrayList);
            ShuffelArraylist = arrayList;

        }

        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View line_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            AlbumHolder viewHolder = new AlbumHolder(line_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(AlbumHolder holder,  int position) {

            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);

            // Each bind appends this row's data to MainActivity.commonDataArrayList; the more icon
            // below resets that list to a single entry before opening its popup.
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

            // Tapping a song with media type "audio" queues every song in this adapter's current
            // list and plays the tapped one; a block type of "video" plays the storage link in the
            // video player instead.
            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires a non-empty media type; rows with a null or empty media type do
                    // nothing when tapped.
                    if (arrayList.get(position).getMedia_type() != null && !arrayList.get(position).getMedia_type().isEmpty() &&
                            arrayList.get(position).getMedia_type() != null) {
                        if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {
                            MainActivity.listOfSongs.clear();

                            // The queue is built from the list as it is shown now, filtered or
                            // not, so the tapped position is also the tapped song's index in the
                            // queue.
                            for (int k = 0; k < arrayList.size(); k++) {
                                MediaMetaData mediaMetaData = new MediaMetaData();
                                if (arrayList.get(k).getBlock_type().equalsIgnoreCase("audio")) {
                                    if (arrayList.get(k).getCover_photo() != null && !arrayList.get(k).getCover_photo().isEmpty()) {
                                        mediaMetaData.setMediaArt(arrayList.get(k).getCover_photo());
                                    }
                                    // The 1-based position becomes the media id, and the server id
                                    // goes into the audio id used for local matching.
                                    mediaMetaData.setMediaId("" + (k + 1));
                                    mediaMetaData.setMediaUrl(arrayList.get(k).getStorage_link());
                                    mediaMetaData.setMediaTitle(arrayList.get(k).getMedia_name());
                                    mediaMetaData.setMediaArtist(arrayList.get(k).getArtist_name());
                                    mediaMetaData.setMediaAlbum("");
                                    mediaMetaData.setAudioId(arrayList.get(k).getMedia_id());
                                    mediaMetaData.setMediaComposer("");
                                    mediaMetaData.setLikeCount(arrayList.get(k).getLike_count());
                                    mediaMetaData.setPlayCount(arrayList.get(k).getPlay_count());
                                    mediaMetaData.setMediaDuration("" + arrayList.get(k).getMedia_duration());
                                    mediaMetaData.setBlockType(arrayList.get(k).getBlock_type());

                                    List<LocalSongTable> data = new ArrayList<>();
                                    data = LocalSongTable.getSongList();
                                    if (data != null && data.size() > 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            if (mediaMetaData.getAudioId().equals(data.get(i).getMedia_id())) {
                                                String storage = data.get(i).getStorage_link();
                                                mediaMetaData.setMediaUrl(storage);
                                                Log.e("Matcheddddddd", "localLink" + data.get(i).getStorage_link());
                                                break;
                                            }
                                        }

                                    }
                                    MainActivity.listOfSongs.add(mediaMetaData);

                                } else {
                                    if (arrayList.get(k).getCover_photo() != null && !arrayList.get(k).getCover_photo().isEmpty()) {
                                        mediaMetaData.setMediaArt(arrayList.get(k).getCover_photo());
                                    }
                                    mediaMetaData.setMediaId("" + (k + 1));
                                    // Non-audio items have their storage link appended as the url
                                    // query parameter of a fixed streaming endpoint; a local copy
                                    // with the same media id still replaces this URL below.
                                    mediaMetaData.setMediaUrl("http://stream.example:8000/play?url=" + arrayList.get(k).getStorage_link());
                                    mediaMetaData.setMediaTitle(arrayList.get(k).getMedia_name());
                                    mediaMetaData.setMediaArtist(arrayList.get(k).getArtist_name());
                                    mediaMetaData.setMediaAlbum("");
                                    mediaMetaData.setAudioId(arrayList.get(k).getMedia_id());
                                    mediaMetaData.setMediaComposer("");
                                    mediaMetaData.setBlockType(arrayList.get(k).getBlock_type());
                                    mediaMetaData.setBlockType(arrayList.get(k).getBlock_type());
                                    mediaMetaData.setLikeCount(arrayList.get(k).getLike_count());
                                    mediaMetaData.setPlayCount(arrayList.get(k).getPlay_count());
                                    mediaMetaData.setMediaDuration("" + arrayList.get(k).getMedia_duration());
                                    List<LocalSongTable> data = new ArrayList<>();
                                    data = LocalSongTable.getSongList();
                                    if (data != null && data.size() > 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            if (mediaMetaData.getAudioId().equals(data.get(i).getMedia_id())) {
                                                String storage = data.get(i).getStorage_link();
                                                mediaMetaData.setMediaUrl(storage);
                                                Log.e("Matcheddddddd", "localLink" + data.get(i).getStorage_link());
                                                break;
                                            }
                                        }

                                    }
                                    MainActivity.listOfSongs.add(mediaMetaData);
                                }
                                // The player's song list adapter is refreshed after each item, so
                                // after the loop it holds the complete queue.
                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                            }
                            // The new queue is handed to the streaming manager and saved under
                            // "songlist" before playback starts, the same order the play and
                            // shuffle handlers use.
                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");
                            // When something is playing, its URL is compared with the queued URL
                            // of the tapped song to decide between restarting playback and just
                            // reopening the player.
                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                String music = MainActivity.currentSong.getMediaUrl();
                                // When the current track's URL equals the URL queued for the
                                // tapped row, that track counts as already playing. The
                                // player panel is only brought back up and playback is not
                                // restarted.
                                if (music.equalsIgnoreCase(MainActivity.listOfSongs.get(position).getMediaUrl())) {

                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();

                                } else {
                                    // A different song was tapped: stop the current stream, clear
                                    // the video player and start the tapped entry.
                                    MainActivity.streamingManager.onStop();
                                    ConstantStore.flag = 0;
                                    DraggableTopFragment.video_view.stopPlayback();
                                    DraggableTopFragment.video_view.setVideoURI(null);
                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));

                                    // Plays the entry at the tapped position, which matches the
                                    // tapped song because the queue was built from this same list.
                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                    // The draggable player is made visible and maximized on every
                                    // audio start from this list.
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                }
                            } else {

                                // Nothing is playing, so there is nothing to stop; the video
                                // player is still reset before the tapped song starts.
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
                            // Reached when the media type is not "audio" and the block type is
                            // "video". Setting the flag to 1 switches the player to video mode,
                            // and playMusic receives four empty strings.
                            ConstantStore.flag = 1;
                            DraggableButtomFragment playFragment = new DraggableButtomFragment();
                            playFragment.playMusic("", "", "", "");

                            DraggableTopFragment draggableTopFragment = new DraggableTopFragment();
                            // The storage link is passed straight to the video view, with no
                            // streaming prefix and no local-copy lookup.
                            draggableTopFragment.initializeVideoView(arrayList.get(position).getStorage_link());
                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                            MainActivity.draggablePanel.maximize();
                        }
                    }
                }
            });

            // Audio rows hide the video icon, so only non-audio rows show it.
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                holder.img_video.setVisibility(View.GONE);
            }
            // The cover is loaded through Glide with a placeholder only when the cover string is
            // not empty; an empty string leaves whatever the row already shows.
            if (!arrayList.get(position).getCover_photo().isEmpty()) {
                Glide.with(getActivity()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_two)).into(holder.img_song);
            }
            // Opens the shared audio options popup for this song alone: the shared list is cleared
            // and given just this row's data, so index 0 is this song.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    // Unlike the bind-time entry above, the popup entry takes the multiple artist
                    // name from the item's own field.
                    commonData.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
                    commonData.setLike_count(arrayList.get(position).getLike_count());
                    commonData.setPlay_count(arrayList.get(position).getPlay_count());
                    commonData.setMedia_duration(arrayList.get(position).getMedia_duration());


                    MainActivity.commonDataArrayList.add(commonData);
                    CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);


                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the current list, so during search only matching songs are counted and shown.
            return arrayList.size();
        }

        class AlbumHolder extends RecyclerView.ViewHolder {
            private TextView txt_song_name, txt_song_artist_name;
            private ImageView img_video, img_song, img_more;
            private LinearLayout ll_left;
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            CardView card_main;

            public AlbumHolder(View itemView) {
                super(itemView);

                txt_song_name = (TextView) itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                img_song = (ImageView) itemView.findViewById(R.id.img_song);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);
                ll_left = (LinearLayout) itemView.findViewById(R.id.ll_left);
                card_main = (CardView) itemView.findViewById(R.id.card_main);

                rowTextType();
            }

            private void rowTextType() {


            }
        }

        /**
         * Rebuilds the shown list from the snapshot using a case-insensitive substring match on
         * the media name; an empty query restores every snapshot entry. Because the shown list is
         * the caller's own list, filtering also changes SearchList and the songs section's data.
         */
        public void filter(String charText) {
            // Lowercases with the default locale; the media names are lowercased the same way
            // below, so the match ignores case.
            charText = charText.toLowerCase();
            // Clearing the shared list before refilling means an entry is dropped unless it is in
            // the snapshot.
            arrayList.clear();
            if (charText.length() == 0) {
                arrayList.addAll(list);

            } else {
                for (Chart_Data wp : list) {
                    // Substring match: the query "lo" keeps "Love Song" and "Hello" but drops
                    // "Night", leaving two rows.
                    if (wp.getMedia_name().toLowerCase().contains(charText)) {
                        arrayList.add(wp);
                    }
                }
            }
            // A full data-set change is signalled because any number of rows may have been added
            // or removed.
            notifyDataSetChanged();
        }


    }

    /**
     * Rows of the playlist chooser; tapping one of the member's own playlists adds strMediaId to
     * it through addSongList.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

        List<Payload> arraylist = new ArrayList<>();

        /**
         * Takes a raw List and keeps the reference, so getPlayList's later changes to alPlayList
         * are the same list this adapter reads.
         */
        public PlaylistAdapter(List list) {

            this.arraylist = list;

        }

        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated against the parent without attaching, so the row keeps its layout
            // parameters from the row layout.
            View line_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);
            PlaylistViewHolder viewHolder = new PlaylistViewHolder(line_view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(PlaylistViewHolder holder, final int position) {
            // Rows are filled only while the list has entries; the cover image is loaded for every
            // row.
            if (arraylist != null && arraylist.size() > 0) {
                GlobalMethods.loadImage(getActivity(),arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                // Only playlists owned by the member get a name, a song count and a tap action, so
                // the add request is only sent to the member's own playlists.
                if (arraylist.get(position).getIsMine()) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");

                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The target playlist is stored on the fragment first, because
                            // addSongList reads mPlaylistId rather than taking it as a parameter.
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

        /**
         * Holds one chooser row; the cover view is a CircularImageView kept in an ImageView field.
         */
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


}
