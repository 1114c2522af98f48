/*
 * Builds the explore screen from one explore request: ExpolerApi fetches sections and banners for
 * the stored member id, ExploreItemAdapter binds one row per section and picks a horizontal inner
 * adapter from the section's type string, and ImagePagerAdapter feeds the auto-scrolling banner
 * pager. Inner adapters send taps to detail fragments in main_frame, to the upgrade screen when
 * the stored plan is 'free', or into player state held in static fields of MainActivity and the
 * draggable fragments. Row bottom sheets share the fragment fields txt_like, txt_like_count,
 * strMediaId and mPlaylistId with the like, status and playlist requests, so a sheet assigns those
 * fields before any request that reads or writes them. Adding to a playlist runs
 * ChoosePlaylistSource, then getPlayList fills the sheet, then a row tap sets mPlaylistId and
 * calls addSongList; creating a playlist reloads that list. HTTP 404 and 507 on the explore call
 * lead to LogoutApi.
 */
package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.Banner;
import com.elrotix.xlmusic.response.expoler.ExplorResponse;
import com.elrotix.xlmusic.response.expoler.Explore;
import com.elrotix.xlmusic.response.expoler.ExporerData;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.InfinitePagerAdapter;
import com.elrotix.xlmusic.utils.SharedPrefManager;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.widgets.autoscrollviewpager.AutoScrollViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.recentsearch.RecentSearchResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.activities.SliderActivity;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreChartFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreDetailsArtistFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MorePlayListDetailsFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreSongListFragment;
import com.mikhaellopez.circularimageview.CircularImageView;
import dm.audiostreamer.MediaMetaData;

/**
 * Explore tab: lists the explore sections and an auto-scrolling banner pager for the member, shows
 * an upgrade card on free plans, and makes the like, like-status and playlist follow requests used
 * by the item sheets.
 *
 * Fragment that runs the add-to-playlist flow, follow/unfollow and logout requests. The add and
 * create requests read strMediaId, and addSongList reads mPlaylistId, so both fields must hold the
 * intended values before those calls run.
 *
 * This is the Explore screen. Its adapters show explore rows in several styles, and some rows open
 * a detail screen with a shared-element transition.
 *
 * Explore screen fragment. Its list rows mix audio, video, album and playlist blocks, and each
 * block type routes taps differently.
 *
 * This fragment lists explore sections. Each row picks an inner horizontal adapter from its
 * section type, and most sections offer a "more" link that pushes a detail fragment onto
 * main_frame.
 */
public class ExploreFrag extends Fragment implements View.OnClickListener {

    /**
     * Public and static, so code outside this instance can reach the pager. onCreateView assigns
     * it on first inflate, each successful ExpolerApi response gives it a new ImagePagerAdapter,
     * and the touch listener on rl_viepager stops and restarts its auto scroll.
     */
    public static AutoScrollViewPager viewpager_banner;
    /**
     * The back-stack name used when a detail fragment replaces this screen.
     * Used as the back stack name for detail screens opened from this list.
     */
    public static final String TAG = ExploreFrag.class.getSimpleName();
    RecyclerView rv_explore;
    View view;
    ImageView img_homeasup, img_profile, img_filter;
    Toolbar toolbar_explore;
    CardView card_addbanner;
    TextView txt_offer_explore;
    TextView toolbar_title;
    ExploreItemAdapter exploreItemAdapter;
    ProgressDialog progressDialog;
    /**
     * Sections from the last successful explore response. The whole list is replaced on each load
     * and handed to a new ExploreItemAdapter without copying, so the adapter and this field share
     * one list instance.
     */
    List<Explore> ExpolerPayload;
    /**
     * Banners from the last explore response. It starts as an empty list so it has a size before
     * any response; a load replaces it with the response's list, which both the pager adapter and
     * the offscreen page limit then read.
     */
    List<Banner> bannerList = new ArrayList<>();
    InfinitePagerAdapter infinitePagerAdapter;
    Timer timers;
    ImagePagerAdapter imagePagerAdapter;
    Handler handlers;
    List<ExporerData> exporerData;
    Runnable Updates;
    private SwipeRefreshLayout swipeContainer;
    RelativeLayout rl_viepager;

    /**
     * Media id the playlist flow works on. A sheet's 'add to playlist' tap sets it just before
     * ChoosePlaylistSource, and createplaylistApi and addSongList read it when they build their
     * requests, so it must hold the tapped item's id before either runs.
     */
    String strMediaId;
    private Boolean netConnection = false;
    private Boolean noData = false;
    /**
     * Title typed in the create-playlist dialog; the Create tap stores it here and passes it to
     * createplaylistApi.
     */
    String mPlayListName;
    /**
     * Create-playlist dialog. It is kept in a field so the success callback of createplaylistApi
     * can dismiss it; each Showdialog call replaces the reference with a new dialog.
     */
    public Dialog dialog;

    private LinearLayout llAddNewPlaylist;
    private TextView tvLblChoosePlaylist;
    private RecyclerView rvPlaylist;
    private TextView tvAddNewPlaylist;

    /**
     * Backing list for PlaylistAdapter. getPlayList clears and refills this same instance on every
     * successful load, so the adapter built over it always shows the latest load.
     */
    List<Payload> alPlayList = new ArrayList<>();
    private ImageView ivAddNewPlaylist;
    /**
     * Choose-playlist bottom sheet. Each ChoosePlaylistSource call builds a new one, and
     * addSongList dismisses whichever sheet the field holds when its request succeeds.
     */
    public BottomSheetDialog dialogplaylistsource;

    /**
     * Playlist picked in the choose sheet. It stays empty until a member-owned playlist row is
     * tapped, and addSongList sends whatever value it holds at that moment.
     */
    public String mPlaylistId = "";
    String mMemberId;

    /**
     * Replaced on every successful getPlayList; each instance wraps alPlayList.
     */
    PlaylistAdapter playlistAdapter;
    LinearLayout ll_like, ll_follow_unfollow;
    /**
     * Views of the most recently built song sheet. The sheet builders point txt_like and
     * txt_like_count at their own views, LikeUnLikeStatusAPI writes the server's state into these
     * fields, and the like tap reads txt_like's text to choose 'like' or 'unlike'.
     * txt_explore_item_name is reassigned by every ExploreViewHolders constructor.
     */
    TextView txt_like_count, txt_like, txt_explore_item_name, txt_artist_name, txt_desc, txt_follow_and_unfollow;
    /**
     * Reassigned by each sheet builder before it sets their listeners; the click handlers read the
     * field when tapped, so they act on the view of the sheet built last.
     */
    TextView txt_mike, txt_playlist_name, txt_add_to_playlist;


    /**
     * Latest inner adapter of each kind. Every ExploreItemAdapter bind overwrites the field for
     * its section type, so when two sections share a type the field keeps the one bound last.
     */
    RoundInSquareAdapter roundInSquareAdapter;
    SquareRadiusAdapter squareRadiusAdapter;
    SquareRadiusPlayAdapter squareRadiusPlayAdapter;
    RectangleMoreAdapter rectangleMoreAdapter;
    RectangleRadiusPlayMoreAdapter rectangleRadiusPlayMoreAdapter;
    CreateforyouAdapter createforyouAdapter;
    RoundFollowAdapter roundFollowAdapter;

    int currentPages = 0;
    int aa = 0;

    final long DELAY_MSS = 400;
    final long PERIOD_MSS = 2000;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates and wires the screen, then starts the first explore load with the member id from
     * shared preferences. The list's real adapter and the banner adapter arrive later, from that
     * request's callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The view is cached in a field, so this block runs once per fragment instance; when the
        // fragment comes back from the back stack the same view tree returns with its adapters and
        // listeners, and no new request is made.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_explore, container, false);
            swipeContainer = view.findViewById(R.id.swipeContainer);
            viewpager_banner = view.findViewById(R.id.viewpager_banner_explore);
            rl_viepager = view.findViewById(R.id.rl_viepager);
            card_addbanner = view.findViewById(R.id.card_addbanner);
            toolbar_explore = view.findViewById(R.id.toolbar_explore);
            rv_explore = view.findViewById(R.id.rv_explore);
            txt_offer_explore = view.findViewById(R.id.txt_offer_explore);

            // Toolbar icons and title are looked up inside toolbar_explore rather than the whole
            // layout.
            img_homeasup = toolbar_explore.findViewById(R.id.img_homeasup);
            img_filter = toolbar_explore.findViewById(R.id.img_filter);

            toolbar_title = toolbar_explore.findViewById(R.id.toolbar_title);
            toolbar_title.setText("Explore");
            // Both toolbar icons get images but are hidden; img_filter still gets this fragment as
            // its click listener.
            img_homeasup.setVisibility(View.GONE);
            img_homeasup.setImageResource(R.drawable.ic_menu);

            // The upgrade card always opens ChoosePlaneActivity; whether the card is visible at
            // all is decided by ExpolerApi from the plan type.
            card_addbanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent s = new Intent(getActivity(), ChoosePlaneActivity.class);
                    startActivity(s);
                }
            });

            // The request starts before the layout manager below is set. Retrofit delivers the
            // callback later on the main thread, so the setup that follows finishes first, and the
            // callback installs its own layout manager anyway.
            ExpolerApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));

            img_filter.setImageResource(R.drawable.ic_plane);
            img_filter.setVisibility(View.GONE);


            // Lets the list lay out before data arrives; the success callback replaces it with a
            // new vertical LinearLayoutManager.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_explore.setLayoutManager(mLayoutManager);
            img_filter.setOnClickListener(this);
            swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);


            // Nested scrolling is turned off so the list scrolls with its parent; the success
            // callback turns it off again after resetting the adapter.
            ViewCompat.setNestedScrollingEnabled(rv_explore, false);
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The refresh spinner is hidden at once rather than after the reload, because
                    // ExpolerApi shows its own progress dialog. The member id is read again from
                    // preferences on every refresh.
                    swipeContainer.setRefreshing(false);
                    ExpolerApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                }

            });

            // Pause the banner auto scroll while the user touches it
            rl_viepager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // DOWN and UP return true, so the container keeps receiving the gesture after
                    // the first touch; other actions, such as MOVE, return false.
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            Log.e("tosadasduched", "down");
                            viewpager_banner.stopAutoScroll();
                            return true;

                        case MotionEvent.ACTION_UP:
                            Log.e("tsadsaouched", "up");
                            // Auto scroll resumes with the same 3000 ms interval that ExpolerApi
                            // uses when it first starts the pager.
                            viewpager_banner.startAutoScroll(3000);
                            return true;
                    }
                    return false;

                }
            });

        }


        return view;
    }

    /**
     * Registered on img_filter, which is hidden; the handler reads the view id and takes no
     * action.
     */
    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Loads explore sections and banners for member id s. With no connection nothing happens and
     * no message appears. HTTP 200 with body status '200' stores the plan type, sets the upgrade
     * card's visibility and installs new list and pager adapters; 404 and 507 go to LogoutApi; any
     * other code or a failed call shows the server error dialog.
     */
    public void ExpolerApi(String s) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", s);
            LoginActivity.progressBar.show(getActivity(), "Loading..");
            // The device token from SharedPrefManager goes with the member id on each explore
            // call.
            String deviceToken = SharedPrefManager.getDeviceToken(getActivity());
            Log.e("memberidddddd", deviceToken);
            WebApiClient.getInstance(getActivity()).getWebApi().callExploreApi(s, deviceToken).enqueue(new Callback<ExplorResponse>() {
                @Override
                public void onResponse(Call<ExplorResponse> call, Response<ExplorResponse> response) {
                    if (response.code() == 200) {
                        LoginActivity.progressBar.getDialog().dismiss();
                        // HTTP 200 with a null body or a body status other than '200' only closes
                        // the progress dialog, so the screen keeps whatever it showed before.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            // The empty list made here is replaced two lines down by the
                            // response's own list, so the adapter works on the server's list
                            // instance.
                            ExpolerPayload = new ArrayList<Explore>();
                            ExpolerPayload.clear();
                            ExpolerPayload = response.body().getExpolerPayload().getExplore();
                            bannerList = response.body().getExpolerPayload().getBanner();
                            txt_offer_explore.setText(response.body().getExpolerPayload().getExplore_banner_text());

                            // The plan type is written to preferences under 'plantype' and read
                            // back at once. The inner adapters read the same key on each tap to
                            // choose between the upgrade screen and playback, so a reload changes
                            // their behaviour for later taps.
                            String plantype = response.body().getExpolerPayload().getPlan_type();
                            Utility.setStringSharedPreference(MainActivity.context, "plantype", plantype);

                            // Only 'paid' (case ignored) hides the upgrade card; 'free' and every
                            // other value show it.
                            if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
                                card_addbanner.setVisibility(View.VISIBLE);
                            } else if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("paid")) {
                                card_addbanner.setVisibility(View.GONE);
                            } else {
                                card_addbanner.setVisibility(View.VISIBLE);
                            }

                            // A new adapter is built on each load rather than updating the old
                            // one, so every section row is bound again and every inner adapter is
                            // rebuilt.
                            exploreItemAdapter = new ExploreItemAdapter(ExpolerPayload);
                            // Replaces the layout manager set in onCreateView.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            rv_explore.setLayoutManager(linearLayoutManager);
                            rv_explore.setItemAnimator(new DefaultItemAnimator());
                            rv_explore.setAdapter(exploreItemAdapter);
                            rv_explore.setNestedScrollingEnabled(false);


                            // The banner adapter is built with the activity as its context and the
                            // response's banner list.
                            imagePagerAdapter = new ImagePagerAdapter(getActivity(), bannerList);
                            Log.e("dsfhjsdfdsfsdf", bannerList.size() + "");
                            viewpager_banner.setAdapter(imagePagerAdapter);
                            viewpager_banner.setScrollFactor(5.0);
                            // ViewPager keeps this many pages on each side of the current one, so
                            // with 5 banners every page stays built and no page is destroyed while
                            // the pager scrolls.
                            viewpager_banner.setOffscreenPageLimit(bannerList.size());
                            viewpager_banner.startAutoScroll(3000);

                        }
                    } else if (response.code() == 507) {
                        // 404 and 507 are handled the same way: LogoutApi runs with the stored
                        // member id, and on success it clears preferences and restarts the app at
                        // SliderActivity.
                        LoginActivity.progressBar.getDialog().dismiss();
                        LogoutApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                    } else if (response.code() == 404) {
                        LoginActivity.progressBar.getDialog().dismiss();
                        LogoutApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                    } else {
                        LoginActivity.progressBar.getDialog().dismiss();
                        // Any other HTTP code, 500 for example, shows the server_error string and
                        // leaves the current content in place.
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }


                }

                @Override
                public void onFailure(Call<ExplorResponse> call, Throwable t) {
                    // A network or parsing failure also closes the progress dialog and shows the
                    // server_error string.
                    LoginActivity.progressBar.getDialog().dismiss();
                    Log.e("ResponseCode", "" + t.getMessage());
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }


    /**
     * Returns the length in whole seconds of the media at URI s. MediaPlayer.create prepares the
     * source synchronously, getDuration gives milliseconds, and integer division drops the
     * remainder: 185,900 ms returns 185. The player is released before returning.
     * MediaPlayer.create returns null when the source can't be prepared, and the duration call
     * then throws NullPointerException.
     */
    public int getDuration(String s) {

        MediaPlayer mp = MediaPlayer.create(getActivity(), Uri.parse(s));
        int duration = mp.getDuration() / 1000;
        Log.e("sdfhgsdfhghdsf", "song_second==" + duration);
        mp.release();
        return duration;

    }


    /**
     * Puts the fragment into main_frame and records an unnamed back-stack entry, so Back pops it;
     * a null fragment does nothing.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {

        if (fragment != null) {

            // Uses add rather than replace, so the explore view stays in main_frame underneath the
            // new fragment until Back pops the entry.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.main_frame, fragment);
            transaction.addToBackStack(null);
            transaction.commit();

        }
    }

    /**
     * Shows dialog_offline at full width with top-left gravity, using right as the x offset and
     * top as the y offset.
     */
    public void Dialog(int right, int top) {

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_offline); // layout for dialog
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // set width for dialog
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // set position for dialog
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner of the screen.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = right;   //x position
        layoutParams.y = top;   //y position
        window.setAttributes(wlp);
        dialog.show();

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Formats milliseconds as '[h.]m.ss' with dots as separators. For 3,725,000 ms: hours 1, the
     * remaining 125,000 ms give minutes 2 and seconds 5, so the result is '1.2.05'; 65,000 ms
     * gives '1.05'.
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // Minutes and seconds are taken from the remainder after whole hours, so minutes stay in
        // 0–59.
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Add hours if there
        if (hours > 0) {
            finalTimerString = hours + ".";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + "." + secondsString;

        // return timer string
        return finalTimerString;
    }


    /**
     * Fetches like or follow state for one item, fills the fragment's shared sheet fields with it,
     * then shows the sheet passed in. The dialog parameter shadows the create-playlist field of
     * the same name, so show() acts on the sheet. The caller must have assigned txt_like and
     * txt_like_count (and txt_desc or txt_follow_and_unfollow for album or playlist) before the
     * callback runs.
     */
    public void LikeUnLikeStatusAPI(String MemberId, String blocktype, String mediamId, BottomSheetDialog dialog) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + MemberId);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + mediamId);
            LoginActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(MemberId, blocktype, mediamId).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    // The sheet is shown only on HTTP 200, after the progress dialog closes; on
                    // any other code or a failed call it stays hidden.
                    if (response.code() == 200) {
                        LoginActivity.progressBar.getDialog().dismiss();
                        // Shown before the body status is checked, so with a status other than
                        // '200' the sheet appears with the text it was built with.
                        dialog.show();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {


                            // Audio, video and youtube fill the like count and the like keyword;
                            // that keyword is what the like tap later compares with 'Like'.
                            if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") || blocktype.equalsIgnoreCase("youtube")) {
                                Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                txt_like_count.setVisibility(View.VISIBLE);
                                // The count is shown with a ' Likes' suffix: a count of 12 reads
                                // '12 Likes'.
                                txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                txt_like.setText(response.body().getPayload().getKeyword());

                            }

                            // Albums get the keyword and the server's description; a block type
                            // may match none of these checks, leaving the sheet as built.
                            if (blocktype.equalsIgnoreCase("album")) {
                                String desc = response.body().getPayload().getDescription();
                                String like_dialog_album = response.body().getPayload().getKeyword();
                                txt_like.setText(like_dialog_album);
                                txt_desc.setText(desc);
                            }

                            // Playlists show the follow/unfollow keyword instead of a like
                            // keyword.
                            if (blocktype.equalsIgnoreCase("playlist")) {
                                Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                            }


                        }

                    } else {
                        // Non-200 codes are parsed as ErrorResponse and shown as name and message
                        // on two lines. If reading the error body throws IOException it is only
                        // logged; the progress dialog has already been dismissed.
                        try {
                            LoginActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), "" + errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    // Network or parsing failures close the progress dialog and show the
                    // server_error string; the sheet is not shown.
                    LoginActivity.progressBar.getDialog().dismiss();
                    Log.e("ThrowableException", "" + t.getMessage());
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Sends type for playlistId and, on HTTP 200 with body status '200', dismisses the sheet
     * passed in. That parameter shadows the choose-playlist field of the same name, so the field's
     * sheet is not touched. No sheet text is updated here.
     */
    public void PlayListFollowUnfollowAPI(String MemberId, String type, String playlistId, BottomSheetDialog dialogplaylistsource) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", MemberId);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "playlistId " + playlistId);
            LoginActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().callPlaylistFollowUnfollowApi(MemberId, type, playlistId).enqueue(new Callback<Playlist_follow_unfollowResponse>() {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response) {
                    if (response.code() == 200) {
                        LoginActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            dialogplaylistsource.dismiss();

                        }

                    } else {
                        // Non-200 codes show the error body's name and message; an IOException
                        // while reading it is only logged.
                        try {
                            LoginActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), "" + errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Playlist_follow_unfollowResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        }

    }


    /**
     * Sends Status ('like' or 'unlike' as chosen by the sheet's like tap) for the media. Success
     * here is HTTP 200 with body status '200', which closes the progress dialog and the sheet.
     */
    public void LikeUnLikeAPI(String MemberId, String type, String mediamId, String Status, BottomSheetDialog dialogs) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", MemberId);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + mediamId);
            Log.e("memberidddddd", "Status " + Status);
            LoginActivity.progressBar.show(getActivity());

            // The media type, not the block type, is sent as the type argument by both sheet
            // builders.
            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(MemberId, type, mediamId, Status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        // The sheet is closed rather than updated, so its like keyword isn't
                        // changed here; a sheet built by RectangleMoreAdapter asks
                        // LikeUnLikeStatusAPI for fresh state the next time it opens.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            LoginActivity.progressBar.getDialog().dismiss();
                            dialogs.dismiss();
                        }

                    } else {
                        // Non-200 codes close the progress dialog and show the error body's name
                        // and message; an IOException while reading it is only logged.
                        try {
                            LoginActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), "" + errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Follows or unfollows artist_id for userid and writes the outcome into the row views passed
     * in. The caller picks type by reading idfollow's current text, so the keyword written back
     * here decides what the next tap on the same button sends.
     */
    public void FollowUnFollowAPI(String userid, String artist_id, String type, TextView idfollow, TextView txtcount) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", userid);
            Log.e("memberidddddd", "type  " + type);
            Log.e("memberidddddd", "artistid  " + artist_id);
            LoginActivity.progressBar.show(getActivity());
            
            // RoundFollowAdapter passes 'follow' or 'unfollow' as type.
            WebApiClient.getInstance(getActivity()).getWebApi().callFav_UnFav_Follow_UnFolloe_Api(userid, artist_id, type).enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                    if (response.code() == 200) {
                        LoginActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                
                                Log.e("FollowUnFollow", response.body().getPayload().getButton_keyword());
                                // The server's button keyword replaces the button text; a keyword
                                // of 'Follow' makes the next tap send follow again.
                                idfollow.setText("" + response.body().getPayload().getButton_keyword());
                                // The count gets a ' Followers' suffix: 41 becomes '41 Followers',
                                // in the same format RoundFollowAdapter uses when it binds.
                                String count = response.body().getPayload().getCount() + " Followers";
                                Log.e("getFollowers()", count);
                                txtcount.setText(count);
                            }
                        }
                        
                    } else {
                        // On non-200 codes the row views keep their old text; the error body's
                        // name and message are shown instead.
                        LoginActivity.progressBar.getDialog().dismiss();
                        try {
                            Gson gson = new Gson();
                            ErrorResponse mError = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), mError.getError().getName() + "\n" + mError.getError().getMessage());
                            
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    
                }
                
                @Override
                public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }
    
    /**
     * Builds a new choose-playlist bottom sheet, binds its views to fields, starts getPlayList and
     * shows the sheet. The list arrives afterwards, when getPlayList's callback sets an adapter on
     * rvPlaylist, so the sheet first appears with an empty list.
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
        
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(mLayoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());
        // The 'add new playlist' row opens the create dialog on top of this sheet; the sheet stays
        // open underneath.
        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Showdialog();
            }
        });
        
        // rvPlaylist has to be assigned above before this call, because getPlayList's callback
        // sets its adapter on that field.
        getPlayList();
        
        dialogplaylistsource.show();
        
    }
    
    /**
     * Shows the create-playlist dialog. It is not cancelable, so Back and outside taps don't close
     * it; only Cancel or a Create that passes validation does.
     */
    public void Showdialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        TextView txtLbl = (TextView) dialog.findViewById(R.id.txt_play_list_lable);
        TextView txtcanacle = (TextView) dialog.findViewById(R.id.txt_cancel);
        TextView txtCreate = (TextView) dialog.findViewById(R.id.txt_create);
        EditText edt_play_list_name = (EditText) dialog.findViewById(R.id.edt_play_list_name);
        txtcanacle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                // The text is read at tap time, so the value in the field when Create is pressed
                // is the one used.
                mPlayListName = edt_play_list_name.getText().toString();
                // On a passing name the dialog closes before the request starts; on failure an
                // error dialog appears and focus goes back to the name field, leaving the create
                // dialog open.
                if (Validate.isNotNull(mPlayListName)) {
                    dialog.dismiss();
                    createplaylistApi(mPlayListName);
                } else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }
                
            }
        });
        
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The animation style and center gravity are set on the params object that setAttributes
        // then applies.
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }
    
    /**
     * Loads the member's playlists with action 'list' into alPlayList and attaches a new
     * PlaylistAdapter to rvPlaylist. Without a connection it shows the connection message and
     * dismisses the progress dialog.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            
            LoginActivity.progressBar.show(getActivity());
            
            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            
            // The member id is read from preferences through MainActivity.context rather than this
            // fragment's activity.
            WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "list").enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                    // The progress dialog is closed first, for every response code.
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                LoginActivity.progressBar.getDialog().dismiss();
                                // alPlayList is set where it is declared, so this clears the list
                                // on every successful load and the payload then replaces the old
                                // contents instead of being appended to them.
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    alPlayList.clear();
                                }
                                // The payload is copied into the shared list; the adapter built
                                // next wraps that same list.
                                alPlayList.addAll(response.body().getPayload());
                                
                                // A new adapter is set on each load, so the list shows the fresh
                                // payload even if the old adapter is still attached.
                                playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                
                                LoginActivity.progressBar.getDialog().dismiss();
                            } else if (response.errorBody() != null) {
                                try {
                                    Gson gson = new Gson();
                                    ErrorResponse mError = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    
                                    GlobalMethods.Dialog(getActivity(), mError.getError().getName() + "\n" + mError.getError().getMessage());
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
            // Offline, a message appears instead of a request and the sheet stays empty.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
            LoginActivity.progressBar.getDialog().dismiss();
        }
    }
    
    /**
     * Adds strMediaId to the playlist in mPlaylistId with action 'add_to_playlist'. Both fields
     * must be set before this call: strMediaId by the sheet's 'add to playlist' tap, mPlaylistId
     * by the playlist row tap. With no connection nothing happens.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id")
                    + "type==>" + "add_to_playlist" + "  // PlayListId==>" + mPlaylistId
                    + "  MediaId// ==>" + strMediaId);
            LoginActivity.progressBar.show(getActivity());
            // The member id comes from preferences; the playlist and media ids are read from the
            // fields when the request is built.
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "add_to_playlist", mPlaylistId, strMediaId).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        // The code is compared as text, so only code 200 counts as success: a
                        // toast appears and the choose sheet closes.
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                            dialogplaylistsource.dismiss();
                            
                            LoginActivity.progressBar.getDialog().dismiss();
                        } else {
                            try {
                                Gson gson = new Gson();
                                ErrorResponse mError = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), "" + mError.getError().getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        
                    } else {
                        // A null body means the response was not successful, so the message comes
                        // from the error body and is shown as a toast.
                        try {
                            Gson gson = new Gson();
                            ErrorResponse mError = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), "" + mError.getError().getMessage(), Toast.LENGTH_SHORT).show();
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
     * Creates a playlist called mPlayListName with action 'create'; the request also carries
     * strMediaId. On success it shows a toast, calls getPlayList so the new playlist appears in
     * the open choose sheet, and dismisses the create dialog.
     */
    private void createplaylistApi(String mPlayListName) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            
            // strMediaId is sent as it stands, so it must already hold the id set by the last 'add
            // to playlist' tap.
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "create", strMediaId, mPlayListName).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                            // The reload reuses rvPlaylist from the choose sheet, which is still
                            // open under the create dialog.
                            getPlayList();
                            dialog.dismiss();
                           
                        } else {
                            try {
                                Gson gson = new Gson();
                                ErrorResponse mError = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), "" + mError.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        
                    } else {
                        try {
                            Gson gson = new Gson();
                            ErrorResponse mError = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), "" + mError.getError().getMessage(), Toast.LENGTH_SHORT).show();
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
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }
    
    /**
     * Lists the member's playlists in the choose sheet. getPlayList builds it over alPlayList;
     * tapping a playlist marked as the member's own sets mPlaylistId and calls addSongList.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        
        List<Payload> arraylist = new ArrayList<>();
        
        /**
         * The raw List is stored without copying, so the adapter shows alPlayList exactly as
         * getPlayList fills it.
         */
        public PlaylistAdapter(List arraylist) {
            this.arraylist = arraylist;
        }
        
        
        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);
            return new PlaylistViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(PlaylistViewHolder holder, final int position) {
            if (arraylist != null && arraylist.size() > 0) {
                
                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                
                // Only playlists marked as the member's own get a title, song count and click
                // listener here. Other rows show the cover image with those cleared.
                if (arraylist.get(position).getIsMine()) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                    
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured at bind time, so the tap uses the playlist that
                            // was at this index when the row was bound.
                            mPlaylistId = arraylist.get(position).getPlaylistId();
                            addSongList();
                        }
                    });
                } else {
                    // Holders are recycled, so the text and listener are cleared here; otherwise a
                    // row not owned by the member could keep a previous row's title and still add
                    // songs when tapped.
                    holder.tvPlaylistName.setText("");
                    holder.tvPlaylistSongs.setText("");
                    holder.llPlaylistItem.setOnClickListener(null);
                }
            }
            
        }
        
        @Override
        public int getItemCount() {
            // Reads the shared list, so its count follows every getPlayList reload.
            return arraylist.size();
        }
        
        public class PlaylistViewHolder extends RecyclerView.ViewHolder {
            
            TextView tvPlaylistName, tvPlaylistSongs;
            ImageView img_playlist_profile;
            LinearLayout llPlaylistItem;
            
            public PlaylistViewHolder(View view) {
                super(view);
                img_playlist_profile = (CircularImageView) view.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = (TextView) view.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = (TextView) view.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem = (LinearLayout) view.findViewById(R.id.ll_playlist_item);
            }
        }
    }
    
    /**
     * Backs 'radio_hits' sections: a round cover and title per item. A tap on the cover opens
     * playlist or album details with the cover as a shared element; other block types do nothing
     * on tap.
     */
    public class RadioAdapter extends RecyclerView.Adapter<RoundViewHolder> {
        
        private List<ExporerData> arrayList = new ArrayList<>();
        
        public RadioAdapter(List<ExporerData> arrayList) {
            this.arrayList = arrayList;
        }
        
        @Override
        public RoundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view;
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // Inflated with a null parent, so the root layout attributes from the row XML aren't
            // applied and RecyclerView supplies default layout params.
            view = inflater.inflate(R.layout.listrow_round_img, null);
            return new RoundViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(final RoundViewHolder holder, final int position) {
            
            // The title is shown for every block type; only the tap differs.
            holder.txt_name.setText(arrayList.get(position).getTitle());
            
            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_star);
            // The cover URL doubles as the transition name, and the same name is handed to the
            // detail fragment so the shared-element transition can pair the two views. Two items
            // with the same cover URL get the same name.
            ViewCompat.setTransitionName(holder.img_star, arrayList.get(position).getCover_photo());
            holder.img_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playlists open with the playlist id, albums with the media id; the match
                    // ignores case.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        
                        PlalistDetailsFragment mPlalistDetailsFragment = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_star), arrayList.get(position).getPlaylist_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, mPlalistDetailsFragment);
                        fragmentTransaction.addSharedElement(holder.img_star, holder.img_star.getTransitionName());
                        // The back-stack entry is named TAG; Back returns to this fragment, whose
                        // cached view is reused by onCreateView.
                        fragmentTransaction.addToBackStack(TAG);
                        fragmentTransaction.commit();
                        
                    } else {
                        if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                            ArtistAlbumDetailFragment mArtistAlbumDetailFragment = ArtistAlbumDetailFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_star), arrayList.get(position).getMedia_id());
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, mArtistAlbumDetailFragment);
                            fragmentTransaction.addSharedElement(holder.img_star, holder.img_star.getTransitionName());
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    }
                }
            });
        }
        
        @Override
        public void onViewDetachedFromWindow(RoundViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Clears any running animation when the row leaves the screen, so a recycled row
            // doesn't carry a half-finished animation into its next bind.
            holder.itemView.clearAnimation();
        }
        
        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }
    
    /**
     * Round-image row holder. The whole item listens for clicks, but its handler is empty, so only
     * img_star reacts to taps.
     */
    public class RoundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_name;
        ImageView img_star;
        public RelativeLayout rl_main;
        
        public RoundViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);
            img_star = (ImageView) view.findViewById(R.id.img_star);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            
            
        }
        
        @Override
        public void onClick(View view) {
        }
    }
    
    /**
     * Calls the recent-search endpoint with usreID. On HTTP 200 with status '200' it stops
     * playback if something is playing, calls Utility.clearPreference, opens SliderActivity in a
     * new cleared task and finishes the current activity. HTTP 200 with another status only closes
     * the progress dialog; non-200 codes show the error body.
     */
    public void LogoutApi(String usreID) {
        
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            
            Log.e("MemberIddddd", usreID);
            // This request uses MainActivity's progress bar, while the other requests in this
            // class use LoginActivity's.
            MainActivity.progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callRecentSearchAPI(usreID).enqueue(new Callback<RecentSearchResponse>() {
                
                @Override
                public void onResponse(Call<RecentSearchResponse> call, Response<RecentSearchResponse> response) {
                    
                    MainActivity.progressBar.getDialog().dismiss();
                    
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", status);
                            if (status.equalsIgnoreCase("200")) {
                                
                                // cleanupPlayer runs only while the stream manager reports
                                // playing; otherwise the player is left as is.
                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.streamingManager.cleanupPlayer(getActivity(), false, true);
                                }
                                MainActivity.progressBar.getDialog().dismiss();
                                Utility.clearPreference(getActivity());
                                Intent loginIntent = new Intent(getActivity(), SliderActivity.class);
                                // NEW_TASK with CLEAR_TASK removes every activity in the task
                                // first, so Back from SliderActivity can't return to this screen.
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                getActivity().finish();
                            }
                        }
                        
                    } else {
                        // A failure while reading the error body is only logged, and the user
                        // stays on the current screen.
                        try {
                            Gson gson = new Gson();
                            ErrorResponse mError = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), mError.getError().getName() + "\n" + mError.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    
                }
                
                @Override
                public void onFailure(Call<RecentSearchResponse> call, Throwable t) {
                    Log.e("Throwableeeeeeeee", "" + t.getMessage());
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Backs 'rising_stars' sections: artist name, follower count and a follow button per item. The
     * button's current text picks follow or unfollow, and FollowUnFollowAPI writes the result back
     * into the same row's views.
     */
    public class RoundFollowAdapter extends RecyclerView.Adapter<RoundFollowViewHolder> {
        private List<ExporerData> arrayList;

        public RoundFollowAdapter(List<ExporerData> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public RoundFollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, like most row adapters here, so RecyclerView supplies
            // default layout params.
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_round_follow, null);
            RoundFollowViewHolder vh = new RoundFollowViewHolder(itemview);
            return vh;
        }

        @Override
        public void onBindViewHolder(final RoundFollowViewHolder holder, final int position) {
            // The item is captured as final for the image tap; the close and follow taps instead
            // re-read the list at the bound position.
            final ExporerData exporerData = arrayList.get(position);
            holder.txt_name.setText(exporerData.getArtist_name());
            // getFollowers returns a reference type, since toString is called on it; 1200 shows
            // '1200 Followers'.
            String followers = exporerData.getFollowers().toString() + " Followers";
            Log.e("getFollowers()", followers);
            holder.txt_followers.setText(followers);
            final String image = exporerData.getProfile_photo();
            // An empty photo URL skips the image load; the transition name below is still set to
            // that empty string.
            if (!image.isEmpty()) {

                GlobalMethods.loadImage(getActivity(), image, holder.img_star);

            }

            // The button starts with the server's keyword, which the follow tap compares with
            // 'Follow'.
            holder.txt_follow.setText(arrayList.get(position).getFollow_unfollow_button_keyword());
            // The close icon is hidden on each bind. Its listener removes the item at the bound
            // position, hides whatever view the txt_explore_item_name field holds when the list
            // empties, and refreshes the whole adapter.
            holder.img_close.setVisibility(View.GONE);
            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    arrayList.remove(position);
                    Log.e("ArraylistSize", "" + arrayList.size());
                    if (arrayList.size() == 0) {
                        txt_explore_item_name.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Zero", Toast.LENGTH_SHORT).show();
                    }
                    notifyDataSetChanged();


                }
            });
            holder.txt_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The compare ignores case and surrounding spaces: 'Follow' sends follow, and
                    // any other text, 'Following' for example, sends unfollow.
                    if (holder.txt_follow.getText().toString().trim().equalsIgnoreCase("Follow")) {
                        FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "follow",
                                holder.txt_follow, holder.txt_followers);
                    } else {
                        FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "unfollow",
                                holder.txt_follow, holder.txt_followers);
                    }

                }
            });


            // The profile photo URL is the transition name here, matching the image argument
            // passed to ArtistsFollowFrag.
            ViewCompat.setTransitionName(holder.img_star, image);

            holder.img_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only block type 'artist' opens the artist screen; the artist id goes with
                    // the photo and transition name, and the entry is named ExploreFrag.TAG.
                    if (exporerData.getBlock_type().equalsIgnoreCase("artist")) {
                        ArtistsFollowFrag fragment = ArtistsFollowFrag.newInstance(image, ViewCompat.getTransitionName(holder.img_star), exporerData.getArtist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_frame, fragment);
                        transaction.addSharedElement(holder.img_star, holder.img_star.getTransitionName());
                        transaction.addToBackStack(ExploreFrag.TAG);
                        transaction.commit();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public void onViewDetachedFromWindow(RoundFollowViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

    }

    public class RoundFollowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main, layout_list_rounded;
        ImageView img_star;
        TextView txt_name, txt_followers, txt_follow;
        ImageView img_close;


        public RoundFollowViewHolder(View view) {
            super(view);

            // The whole item listens with the empty onClick below; the real taps are on img_star
            // and txt_follow.
            view.setOnClickListener(this);
            rl_main = view.findViewById(R.id.rl_main);
            layout_list_rounded = view.findViewById(R.id.layout_list_rounded);
            img_star = view.findViewById(R.id.img_star);
            img_close = view.findViewById(R.id.img_close);
            txt_name = view.findViewById(R.id.txt_name);
            txt_followers = view.findViewById(R.id.txt_followers);
            txt_follow = view.findViewById(R.id.txt_follow);


        }

        @Override
        public void onClick(View view) {

        }
    }


    /**
     * Backs 'new_videos' sections: cover, name and description per item. A card tap opens
     * ArtistsVideoFragment unless the stored plan is 'free', which opens the upgrade screen. The
     * more icon opens a song sheet for audio, video and youtube, or the shared album or playlist
     * popup.
     */
    public class RectangleRadiusPlayMoreAdapter extends RecyclerView.Adapter<RectangleRadiusPlayMoreViewHolder> {
        private List<ExporerData> arrayList;

        public RectangleRadiusPlayMoreAdapter(List<ExporerData> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public RectangleRadiusPlayMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_rectangle_radius_play_more, null);
            RectangleRadiusPlayMoreViewHolder vh = new RectangleRadiusPlayMoreViewHolder(itemview);
            return vh;
        }

        @Override
        public void onBindViewHolder(final RectangleRadiusPlayMoreViewHolder holder, final int position) {
            // Both tap handlers re-read the list at the bound position rather than use this
            // captured item, except the card tap, which uses it.
            final ExporerData exporerData = arrayList.get(position);
            holder.txt_name.setText(exporerData.getMedia_name());
            holder.txt_desc.setText(exporerData.getDescription());
            final String url = exporerData.getCover_photo();
            url.isEmpty();
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.placeholder_newvideo);
            Glide.with(getActivity()).load(url).apply(requestOptions).into(holder.img);

            // The plan is read from preferences at tap time, so a reload that changes it affects
            // the next tap without rebinding.
            holder.card_list_rectangle_radius.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // 'free' (case ignored) opens ChoosePlaneActivity from MainActivity.context;
                    // every other plan value opens the video.
                    if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {

                        Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                        MainActivity.context.startActivity(intent);

                    } else {

                        // The video screen is added on top of main_frame through
                        // commanFragmentCallWithBackStack, not replaced.
                        commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(exporerData.getMedia_id(), exporerData.getStorage_link(), exporerData.getThumbnail_url()));

                    }
                }
            });


            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The block type decides the tap: audio, video and youtube build a song sheet,
                    // album and playlist open shared popups, and any other type does nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("video") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {


                        // A new sheet and view are built on every tap and stored on the holder, so
                        // the holder always points at the latest sheet from this row.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        txt_like_count = (TextView) holder.sheetDialog.findViewById(R.id.txt_like_count);
                        // These locals shadow fragment fields with the same names, so this sheet
                        // leaves img_profile, txt_artist_name and txt_desc on the fragment
                        // untouched.
                        ImageView img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_profile);
                        TextView txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        TextView txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        txt_like = (TextView) holder.sheetDialog.findViewById(R.id.txt_like);
                        txt_like_count = (TextView) holder.sheetDialog.findViewById(R.id.txt_like_count);
                        // The like count starts hidden. This adapter never calls
                        // LikeUnLikeStatusAPI, so the count stays hidden and txt_like keeps the
                        // text from the layout.
                        txt_like_count.setVisibility(View.GONE);

                        // The artist-name view shows the media name and the description view shows
                        // the artist name.
                        txt_artist_name.setText(arrayList.get(position).getMedia_name());
                        txt_desc.setText(arrayList.get(position).getArtist_name());
                        // Shown at once; RectangleMoreAdapter instead lets LikeUnLikeStatusAPI
                        // show its sheet after the status arrives.
                        holder.sheetDialog.show();
                        if (!arrayList.get(position).getCover_photo().isEmpty())
                            Glide.with(getContext()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_two)).into(img_profile);


                        LinearLayout ll_like = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_like);
                        ll_like.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("SAdasdasd", txt_like.getText().toString());
                                // Text equal to 'Like' (case ignored) sends like; any other text
                                // sends unlike. LikeUnLikeAPI closes this sheet on success.
                                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {

                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(),
                                            arrayList.get(position).getMedia_id(), "like", holder.sheetDialog);

                                } else {


                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(),
                                            arrayList.get(position).getMedia_id(), "unlike", holder.sheetDialog);

                                }

                            }
                        });

                        txt_add_to_playlist = (TextView) holder.sheetDialog.findViewById(R.id.txt_add_to_playlist);
                        txt_add_to_playlist.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                // strMediaId has to be set before ChoosePlaylistSource, because
                                // createplaylistApi and addSongList read it later; the sheet
                                // closes so the choose sheet replaces it.
                                strMediaId = arrayList.get(position).getMedia_id();
                                holder.sheetDialog.dismiss();
                                ChoosePlaylistSource();

                            }
                        });

                        txt_mike = (TextView) holder.sheetDialog.findViewById(R.id.txt_mike);
                        // The label shows 'Go To ' followed by the artist name, e.g. 'Go To Nora'.
                        txt_mike.setText("Go To " + arrayList.get(position).getArtist_name());

                        // The cover URL becomes txt_mike's transition name and is passed to
                        // ArtistsFollowFrag, so the artist screen opens with txt_mike as the
                        // shared element.
                        ViewCompat.setTransitionName(txt_mike, arrayList.get(position).getCover_photo());

                        txt_mike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                holder.sheetDialog.dismiss();
                                // The cover photo, not the artist's profile photo, is passed as
                                // the artist screen's image.
                                ArtistsFollowFrag fragment = ArtistsFollowFrag.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(txt_mike), arrayList.get(position).getArtist_id());
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.main_frame, fragment);
                                transaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                                transaction.addToBackStack(ExploreFrag.TAG);
                                transaction.commit();

                            }
                        });

                        LinearLayout ll_share = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share);
                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Shares with three empty strings, so nothing from the item is
                                // passed.
                                GlobalMethods.shareKit(getActivity(), "", "", "");

                            }
                        });


                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        // MainActivity.commonDataArrayList is shared static state: it is emptied,
                        // filled with exactly one CommonData for this item, and the popup is
                        // opened at index 0 of that list.
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0)
                            MainActivity.commonDataArrayList.clear();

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
                        // The multiple-artist field is filled from the description, the same as in
                        // the other popup builders in this class.
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(commonData);

                        // AlbumpopUp gets the shared list with index 0, the single entry just
                        // added.
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        // Same one-entry setup as the album branch, but the result opens
                        // PlaylistpopUp.
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0)
                            MainActivity.commonDataArrayList.clear();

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
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the section's list as passed to the constructor, without copying.
            return arrayList.size();
        }

        @Override
        public void onViewDetachedFromWindow(RectangleRadiusPlayMoreViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

    }


    public class RectangleRadiusPlayMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img, img_more;
        TextView txt_name, txt_desc;
        CardView card_list_rectangle_radius;

        /**
         * Latest sheet and its view built from this row; each more-icon tap replaces both.
         */
        BottomSheetDialog sheetDialog;
        View view_choose_time;

        public RectangleRadiusPlayMoreViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);
            rl_main = view.findViewById(R.id.rl_main);
            img = view.findViewById(R.id.img);
            img_more = view.findViewById(R.id.img_more);
            txt_name = view.findViewById(R.id.txt_name);
            txt_desc = view.findViewById(R.id.txt_desc);
            card_list_rectangle_radius = view.findViewById(R.id.card_list_rectangle_radius);


        }

        @Override
        public void onClick(View view) {

        }
    }

    /**********************Square rounded Radius list *********************/
    public class SquareRadiusAdapter extends RecyclerView.Adapter<SquareRadiusViewHolders> {

        /**
         * Backs 'charts' sections: title and cover per item. A card tap opens ChartDetailsFragment
         * for the item's chart id with the cover image as the shared element.
         */
        private List<ExporerData> arrayList;

        public SquareRadiusAdapter(List<ExporerData> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public SquareRadiusViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_square_radius, null);
            SquareRadiusViewHolders mh = new SquareRadiusViewHolders(layoutView);
            return mh;
        }

        @Override
        public void onBindViewHolder(final SquareRadiusViewHolders holder, final int position) {
            // Only the title is shown; charts have no description line.
            final ExporerData exporerData = arrayList.get(position);
            holder.txt_name.setText(exporerData.getTitle());
            final String image = exporerData.getCover_photo();
            // An empty cover skips the load, leaving whatever image the recycled holder showed.
            if (!image.isEmpty()) {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_charts);
                Glide.with(getActivity())
                        .load(image)
                        .apply(options)
                        .into(holder.img);
            }

            // The cover URL is the transition name even when it is empty.
            ViewCompat.setTransitionName(holder.img, image);

            holder.card_list_square.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chart id, not the media id, identifies the chart for the detail screen.
                    ChartDetailsFragment chartDetailsFragment = ChartDetailsFragment.newInstance(image, ViewCompat.getTransitionName(holder.img), arrayList.get(position).getChart_id());

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_frame, chartDetailsFragment);
                    ft.addSharedElement(holder.img, holder.img.getTransitionName());
                    // Named TAG like the other detail entries, so Back returns to explore.
                    ft.addToBackStack(TAG);
                    ft.commit();
                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(SquareRadiusViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }
    }

    public class SquareRadiusViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img;
        TextView txt_name;
        CardView card_list_square;

        public SquareRadiusViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            rl_main = itemView.findViewById(R.id.rl_main);
            img = itemView.findViewById(R.id.img);
            txt_name = itemView.findViewById(R.id.txt_name);
            card_list_square = itemView.findViewById(R.id.card_list_square);

        }

        @Override
        public void onClick(View v) {

        }
    }



    /**********************Round in square list *********************/
    public class RoundInSquareAdapter extends RecyclerView.Adapter<RoundInSquareViewHolders> {
        /**
         * Backs 'artist_you_love' sections: artist name and profile photo per item; a card tap
         * opens ArtistsFollowFrag for artists.
         */
        private List<ExporerData> arrayList = new ArrayList<>();

        public RoundInSquareAdapter(List<ExporerData> arrayList) {
            //Constructor
            this.arrayList = arrayList;
        }

        @Override
        public RoundInSquareViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_round_in_square, null);
            RoundInSquareViewHolders mh = new RoundInSquareViewHolders(layoutView);
            return mh;
        }

        @Override
        public void onBindViewHolder(final RoundInSquareViewHolders holder, final int position) {
            // The row shows the artist name and profile photo, not the title or cover.
            final ExporerData exporerData = arrayList.get(position);
            holder.txt_name.setText(exporerData.getArtist_name());
            Log.e("artistyoulove", "" + arrayList.size());
            final String image = exporerData.getProfile_photo();

            Log.e("artistyoulove", "image .." + image);
            // An empty profile photo skips the image load.
            if (!image.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), image, holder.img);
            }
            // The transition name goes on the card rather than the image, so the whole card is the
            // shared element in the transition.
            ViewCompat.setTransitionName(holder.card_list_round_in_square, image);

            holder.card_list_round_in_square.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only block type 'artist' navigates; other block types ignore the tap.
                    if (exporerData.getBlock_type().equalsIgnoreCase("artist")) {
                        ArtistsFollowFrag ArtistsFollowFrags = ArtistsFollowFrag.newInstance(image, ViewCompat.getTransitionName(holder.card_list_round_in_square), exporerData.getArtist_id());

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame, ArtistsFollowFrags);
                        ft.addSharedElement(holder.card_list_round_in_square, holder.card_list_round_in_square.getTransitionName());
                        ft.addToBackStack(TAG);

                        ft.commit();
                    }
                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(RoundInSquareViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }
    }

    public class RoundInSquareViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img;
        TextView txt_name;
        CardView card_list_round_in_square;

        public RoundInSquareViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            rl_main = itemView.findViewById(R.id.rl_main);
            img = itemView.findViewById(R.id.img);
            txt_name = itemView.findViewById(R.id.txt_name);
            card_list_round_in_square = itemView.findViewById(R.id.card_list_round_in_square);

        }

        @Override
        public void onClick(View v) {

        }
    }


    ////***************************Create for you **************************************
    public class CreateforyouAdapter extends RecyclerView.Adapter<CreateforyouViewHolders> {
        /**
         * Items of one 'created_for_you' section; used both for binding and for building the play
         * queue on an audio tap.
         */
        List<ExporerData> createforyouarraylist = new ArrayList<>();

        public CreateforyouAdapter(List<ExporerData> arrayList) {
            // Building this adapter empties MainActivity.commonDataArrayList, and every bind below
            // appends one CommonData, so the shared list grows with each bind, including rebinds
            // of rows scrolled back into view.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.createforyouarraylist = arrayList;
        }

        @Override
        public CreateforyouViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_createforyou, null);
            CreateforyouViewHolders mh = new CreateforyouViewHolders(layoutView);
            return mh;
        }

        @Override
        public void onBindViewHolder(final CreateforyouViewHolders holder, final int position) {
            // Captured as final for the cover tap's block-type checks; other reads use the list at
            // the bound position.
            final ExporerData exporerData = createforyouarraylist.get(position);
            // 'your_new_music' rows show the user image; every other row hides it. The description
            // view is hidden in both branches, although the first branch sets its text.
            if(exporerData.getBlock_type().equalsIgnoreCase("your_new_music")){
                holder.txt_descofuser.setVisibility(View.GONE);
                holder.img_user.setVisibility(View.VISIBLE);
                GlobalMethods.loadImage(getActivity(),exporerData.getProfile_photo(),holder.img_user);
                holder.txt_descofuser.setText(exporerData.getTitle());
                holder.img_more.setVisibility(View.GONE);
            }else{
                holder.img_more.setVisibility(View.VISIBLE);
                holder.txt_descofuser.setVisibility(View.GONE);
                holder.img_user.setVisibility(View.GONE);

            }


            Log.e("Arraylistsizeeee",""+createforyouarraylist.size());

            // The title wins when non-null; otherwise the media name is shown.
            if(exporerData.getTitle()!=null) {

                Log.e("getTitle",exporerData.getTitle());
                holder.txt_name.setText(exporerData.getTitle());
            }else{
                Log.e("getMedia_name",exporerData.getMedia_name());
                holder.txt_name.setText(exporerData.getMedia_name());
            }

            // This last visibility call hides the more icon for every row, overriding the VISIBLE
            // set above for rows other than 'your_new_music'.
            holder.img_more.setVisibility(View.GONE);

            holder.txt_desc.setText(exporerData.getDescription());

            final String cover_photo = exporerData.getCover_photo();


            // A CommonData copy of the item is built on each bind and appended to the shared list.
            CommonData item = new CommonData();
            // Add data to item
            item.setMedia_id(createforyouarraylist.get(position).getMedia_id());
            item.setMedia_type(createforyouarraylist.get(position).getMedia_type());
            item.setBlock_type(createforyouarraylist.get(position).getBlock_type());
            item.setProfile_photo(createforyouarraylist.get(position).getProfile_photo());
            item.setArtist_id(createforyouarraylist.get(position).getArtist_id());
            item.setThumbnail_url(createforyouarraylist.get(position).getThumbnail_url());
            item.setMedia_name(createforyouarraylist.get(position).getMedia_name());
            item.setCover_photo(createforyouarraylist.get(position).getCover_photo());
            item.setArtist_name(createforyouarraylist.get(position).getArtist_name());
            item.setArtist_profile_photo(createforyouarraylist.get(position).getProfile_photo());
            item.setStorage_link(createforyouarraylist.get(position).getStorage_link());
            item.setPlaylist_id(createforyouarraylist.get(position).getPlaylist_id());
            item.setTitle(createforyouarraylist.get(position).getTitle());
            item.setDescription(createforyouarraylist.get(position).getDescription());
            item.setMultiple_artist_name(createforyouarraylist.get(position).getDescription());
            item.setLike_count(createforyouarraylist.get(position).getLike_count());
            item.setPlay_count(createforyouarraylist.get(position).getPlay_count());
            item.setMedia_duration(createforyouarraylist.get(position).getMedia_duration());



            // Appended, not replaced, so the list holds one entry per bind since the adapter was
            // created.
            MainActivity.commonDataArrayList.add(item);

            Log.e("Fdsfsdfsdf",""+MainActivity.commonDataArrayList.size());


            // An empty cover skips the load; the placeholder applies only while a load is running.
            if (!cover_photo.isEmpty()) {

                Log.e("ImageUrllllllllllll",cover_photo);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder_two);


                Glide.with(getActivity()).load(cover_photo).apply(requestOptions).into(holder.img_rectangle_song);

            }


            // The transition name is the item's description, not the cover URL, and it is handed
            // to the detail fragments below.
            ViewCompat.setTransitionName(holder.img_rectangle_song, exporerData.getDescription());
            holder.img_rectangle_song.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Routes by block type: audio builds a play queue from the whole section,
                    // video opens the video screen or, for a free plan, the upgrade screen, and
                    // playlist, personalized_for_you, trending_new_music and album open their
                    // detail screens with the cover as the shared element.
                    if(exporerData.getBlock_type()!=null) {
                        if (exporerData.getBlock_type()!=null && !exporerData.getBlock_type().isEmpty()) {
                            if (exporerData.getBlock_type().equalsIgnoreCase("audio")) {



                                // If something is playing and its audio id equals the tapped media
                                // id, the player panel is shown and maximized; otherwise the
                                // player is cleaned up and the queue cleared. When nothing plays
                                // the manager is stopped and the queue cleared. Execution
                                // continues to rebuild the queue in each case.
                                if (MainActivity.streamingManager.isPlaying()) {

                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                    String currentUrl = MainActivity.currentSong.getAudioId();
                                    Log.e("CurretSongUrl", "currentUrl==>" + currentUrl);



                                    Log.e("CurretSongUrl", "ArrayListUrl==>" +  createforyouarraylist.get(position).getMedia_id());

                                    // This test for an already playing song compares the media id
                                    // with the current audio id. The later check in this handler
                                    // compares storage URLs instead.
                                    if (currentUrl.equals( createforyouarraylist.get(position).getMedia_id())) {
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();
                                    }else {

                                        MainActivity.streamingManager.cleanupPlayer(getActivity(),false,false);
                                        MainActivity.listOfSongs.clear();
                                    }
                                } else {
                                    Log.e("CurretSongUrl", "isPlayingExplore==>" + false);
                                     MainActivity.streamingManager.onStop();
                                    MainActivity.listOfSongs.clear();
                                }



                                // Builds one MediaMetaData per section item in order. Media ids
                                // are 1-based positions as strings: the third item gets '3'.
                                for (int mcount = 0; mcount < createforyouarraylist.size(); mcount++) {

                                    MediaMetaData mediaMetaData = new MediaMetaData();

                                    // Audio items copy every field unconditionally; other block
                                    // types copy a field only when it is non-null and, for
                                    // strings, non-empty.
                                    if (createforyouarraylist.get(mcount).getBlock_type().equalsIgnoreCase("audio")) {
                                        if (createforyouarraylist.get(mcount).getCover_photo()!= null && !createforyouarraylist.get(mcount).getCover_photo().isEmpty()) {

                                            mediaMetaData.setMediaArt(createforyouarraylist.get(mcount).getCover_photo());
                                         }

                                        // The queue id comes from the section position, not the
                                        // server's media id, which goes into audioId instead.
                                        mediaMetaData.setMediaId("" + (mcount + 1));
                                        mediaMetaData.setMediaUrl(createforyouarraylist.get(mcount).getStorage_link());
                                        mediaMetaData.setMediaTitle(createforyouarraylist.get(mcount).getMedia_name());
                                        mediaMetaData.setMediaArtist(createforyouarraylist.get(mcount).getArtist_name());
                                        mediaMetaData.setMediaAlbum("");
                                        mediaMetaData.setAudioId(createforyouarraylist.get(mcount).getMedia_id());
                                        mediaMetaData.setMediaComposer("");
                                        mediaMetaData.setLikeCount(createforyouarraylist.get(mcount).getLike_count());
                                        mediaMetaData.setPlayCount(createforyouarraylist.get(mcount).getPlay_count());
                                        mediaMetaData.setMediaDuration(""+createforyouarraylist.get(mcount).getMedia_duration());
                                        mediaMetaData.setBlockType(createforyouarraylist.get(mcount).getBlock_type());


                                        // Use the locally stored copy of the song when one matches
                                        List<LocalSongTable> mediaList_new = new ArrayList<>();
                                        // A stored local copy with the same media id replaces the
                                        // streaming URL.
                                        mediaList_new = LocalSongTable.getSongList();

                                        if (mediaList_new != null && mediaList_new.size()>0) {

                                            for (int l = 0; l < mediaList_new.size(); l++) {

                                                if(mediaList_new.get(l).getMedia_id()!=null) {
                                                    // The first local record whose id equals the row's
                                                    // id wins, and the loop stops there. Its storage
                                                    // link then replaces the remote URL.
                                                    if (mediaMetaData.getAudioId().equals(mediaList_new.get(l).getMedia_id())) {

                                                        mediaMetaData.setMediaUrl(mediaList_new.get(l).getStorage_link());

                                                        Log.e("Matcheddddddd","localLink"+mediaList_new.get(l).getStorage_link());
                                                        break;
                                                    }

                                                }

                                            }

                                        }


                                        // Appended so that, after the clears above, index mcount
                                        // in listOfSongs matches position in this section.
                                        MainActivity.listOfSongs.add(mediaMetaData);
                                    } else {

                                        // Non-audio items skip empty fields, so those properties
                                        // keep MediaMetaData's defaults.
                                        if (createforyouarraylist.get(mcount).getCover_photo() != null && !createforyouarraylist.get(mcount).getCover_photo().isEmpty()) {

                                            mediaMetaData.setMediaArt(createforyouarraylist.get(mcount).getCover_photo());
                                        }
                                        mediaMetaData.setMediaId("" + (mcount + 1));
                                        mediaMetaData.setMediaAlbum("");
                                        mediaMetaData.setMediaComposer("");
                                        mediaMetaData.setMediaDuration(""+createforyouarraylist.get(mcount).getMedia_duration());

                                        if (createforyouarraylist.get(mcount).getStorage_link() != null && !createforyouarraylist.get(mcount).getStorage_link().isEmpty()) {

                                            mediaMetaData.setMediaUrl(createforyouarraylist.get(mcount).getStorage_link());
                                        }
                                        if (createforyouarraylist.get(mcount).getMedia_name() != null && !createforyouarraylist.get(mcount).getMedia_name().isEmpty()) {

                                            mediaMetaData.setMediaTitle(createforyouarraylist.get(mcount).getMedia_name());
                                        }

                                        if (createforyouarraylist.get(mcount).getArtist_name() != null && !createforyouarraylist.get(mcount).getArtist_name().isEmpty()) {

                                            mediaMetaData.setMediaArtist(createforyouarraylist.get(mcount).getArtist_name());
                                        }

                                        if (createforyouarraylist.get(mcount).getMedia_id() != null && !createforyouarraylist.get(mcount).getMedia_id().isEmpty()) {

                                            mediaMetaData.setAudioId(createforyouarraylist.get(mcount).getMedia_id());
                                        }

                                        if (createforyouarraylist.get(mcount).getBlock_type() != null && !createforyouarraylist.get(mcount).getBlock_type().isEmpty()) {

                                            mediaMetaData.setBlockType(createforyouarraylist.get(mcount).getBlock_type());
                                        }

                                        // Like and play counts are only null-checked, as they
                                        // aren't strings.
                                        if (createforyouarraylist.get(mcount).getLike_count()!= null ) {
                                            mediaMetaData.setLikeCount(createforyouarraylist.get(mcount).getLike_count());

                                        }

                                        if (createforyouarraylist.get(mcount).getPlay_count()!= null ) {
                                            mediaMetaData.setPlayCount(createforyouarraylist.get(mcount).getPlay_count());

                                        }

                                        MainActivity.listOfSongs.add(mediaMetaData);
                                    }
                                }

                                // Only media_type 'audio' starts playback. A one-song list holding
                                // the tapped entry is shown in the music list, saved under
                                // 'songlist' and given to the stream manager.
                                if (  createforyouarraylist.get(position).getMedia_type().equalsIgnoreCase("audio")){

                                    List<MediaMetaData> mediaList = new ArrayList<>();
                                    // Uses listOfSongs.get(position), which relies on the queue
                                    // indices matching section positions.
                                    mediaList.add( MainActivity.listOfSongs.get(position));

                                    MainActivity.adapterMusic.refresh(mediaList);

                                    // Saved before any song is added later to mediaList, so the
                                    // 'songlist' read below returns this one-song list.
                                    Utility.saveArrayList(getActivity(), mediaList, "songlist");

                                    MainActivity.streamingManager.setPlayMultiple(true);
                                    MainActivity.streamingManager.setMediaList(mediaList);



                                    // If the playing song's URL equals the tapped item's storage
                                    // link (case ignored), only the panel is shown and maximized.
                                    if(MainActivity.streamingManager.isPlaying()) {

                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                        if(MainActivity.currentSong.getMediaUrl().equalsIgnoreCase( createforyouarraylist.get(position).getStorage_link())){

                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                            MainActivity.draggablePanel.maximize();


                                        }else{

                                            // Otherwise the player is cleaned up, the shared video
                                            // and audio views are reset, and the tapped song is
                                            // played.
                                            if(MainActivity.streamingManager.isPlaying()) {
                                                MainActivity.streamingManager.cleanupPlayer(getActivity(), false, false);
                                            }
                                            // Reset order: flag 0, stop the video view and clear
                                            // its URI, drop the progress update callback, show the
                                            // audio layout and hide the video view, then play. The
                                            // video stops before playSong runs.
                                            ConstantStore.flag = 0;

                                            DraggableTopFragment.video_view.stopPlayback();
                                            DraggableTopFragment.video_view.setVideoURI(null);

                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);

                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);

                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));


                                            // After playSong, listOfSongs is replaced by the
                                            // one-song list saved under 'songlist', and the stream
                                            // manager and music list switch to that list.
                                            DraggableButtomFragment.playSong(   MainActivity.listOfSongs.get(position));
                                            mediaList.add(MainActivity.listOfSongs.get(position));
                                            MainActivity.listOfSongs = Utility.getArrayList(getActivity(), "songlist");
                                            MainActivity.streamingManager.setPlayMultiple(true);
                                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);



                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);

                                            MainActivity.draggablePanel.maximize();

                                        }


                                    }else{




                                        // Nothing is playing, so the same reset and play sequence
                                        // runs without the URL check.
                                        ConstantStore.flag = 0;

                                        DraggableTopFragment.video_view.stopPlayback();
                                        DraggableTopFragment.video_view.setVideoURI(null);

                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);

                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);

                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));


                                        DraggableButtomFragment.playSong(   MainActivity.listOfSongs.get(position));
                                        mediaList.add(MainActivity.listOfSongs.get(position));
                                        MainActivity.listOfSongs = Utility.getArrayList(getActivity(), "songlist");
                                        MainActivity.streamingManager.setPlayMultiple(true);
                                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);



                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);

                                        MainActivity.draggablePanel.maximize();

                                    }
                                }



                            }else if ( createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("video")) {

                                // The plan is read at tap time; 'free' opens ChoosePlaneActivity
                                // and any other value adds ArtistsVideoFragment on top of
                                // main_frame.
                                String userplan  = Utility.getStringSharedPreferences(MainActivity.context,"plantype");

                                if(userplan.equalsIgnoreCase("free")){
                                    Intent iCDP = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                    MainActivity.context.startActivity(iCDP);
                                }else {
                                    Fragment frag = ArtistsVideoFragment.newInstance(createforyouarraylist.get(position).getMedia_id(),createforyouarraylist.get(position).getStorage_link(),createforyouarraylist.get(position).getThumbnail_url());
                                    commanFragmentCallWithBackStack(frag);
                                }

                            }else{
                                // Playlists open with the playlist id and the cover as the image.
                                if (exporerData.getBlock_type().equalsIgnoreCase("playlist")) {
                                    PlalistDetailsFragment artistAlbumDetail = PlalistDetailsFragment.newInstance(createforyouarraylist.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), createforyouarraylist.get(position).getPlaylist_id());

                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                    // Replace whatever is in the fragment_container view with this fragment,
                                    // and add the transaction to the back stack so the user can navigate back
                                    transaction.replace(R.id.main_frame, artistAlbumDetail);
                                    transaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                    transaction.addToBackStack(TAG);

                                    // Commit the transaction
                                    transaction.commit();
                                }

                                // Both section kinds open CreatedForYouFragment with the playlist
                                // id and the block type, which tells that screen which list it
                                // shows.
                                if(exporerData.getBlock_type().equalsIgnoreCase("personalized_for_you")   || exporerData.getBlock_type().equalsIgnoreCase("trending_new_music")
                                ){
                                    CreatedForYouFragment createdForYouFragment = CreatedForYouFragment.newInstance(createforyouarraylist.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), createforyouarraylist.get(position).getPlaylist_id(),exporerData.getBlock_type());

                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                    // Replace whatever is in the fragment_container view with this fragment,
                                    // and add the transaction to the back stack so the user can navigate back
                                    transaction.replace(R.id.main_frame, createdForYouFragment);
                                    transaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                    transaction.addToBackStack(TAG);

                                    // Commit the transaction
                                    transaction.commit();
                                }

                                // Albums open ArtistAlbumDetailFragment with the media id. The
                                // three checks are independent, but a block type matches at most
                                // one.
                                if (exporerData.getBlock_type().equalsIgnoreCase("album")) {
                                    ArtistAlbumDetailFragment artistAlbumDetail = ArtistAlbumDetailFragment.newInstance(createforyouarraylist.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), createforyouarraylist.get(position).getMedia_id());

                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                    // Replace whatever is in the fragment_container view with this fragment,
                                    // and add the transaction to the back stack so the user can navigate back
                                    transaction.replace(R.id.main_frame, artistAlbumDetail);
                                    transaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                    transaction.addToBackStack(TAG);

                                    // Commit the transaction
                                    transaction.commit();
                                }
                            }
                        }
                    }}
            });

            // For audio, video and youtube it opens the audio popup; album and playlist open their
            // popups; each time with a one-entry shared list at index 0.
            holder.img_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if ( createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("audio") ||  createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("video") || createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("youtube")) {


                        // The audio branch clears the shared list whenever it is non-null; the
                        // album and playlist branches clear it only when it is non-empty too.
                        if( MainActivity.commonDataArrayList !=null){

                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData item = new CommonData();
                        // Add data to item
                        item.setMedia_id(createforyouarraylist.get(position).getMedia_id());
                        item.setMedia_type(createforyouarraylist.get(position).getMedia_type());
                        item.setBlock_type(createforyouarraylist.get(position).getBlock_type());
                        item.setProfile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setArtist_id(createforyouarraylist.get(position).getArtist_id());
                        item.setThumbnail_url(createforyouarraylist.get(position).getThumbnail_url());
                        item.setMedia_name(createforyouarraylist.get(position).getMedia_name());
                        item.setCover_photo(createforyouarraylist.get(position).getCover_photo());
                        item.setArtist_name(createforyouarraylist.get(position).getArtist_name());
                        item.setArtist_profile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setStorage_link(createforyouarraylist.get(position).getStorage_link());
                        item.setPlaylist_id(createforyouarraylist.get(position).getPlaylist_id());
                        item.setTitle(createforyouarraylist.get(position).getTitle());
                        item.setDescription(createforyouarraylist.get(position).getDescription());
                        item.setMultiple_artist_name(createforyouarraylist.get(position).getDescription());
                        item.setLike_count(createforyouarraylist.get(position).getLike_count());
                        item.setPlay_count(createforyouarraylist.get(position).getPlay_count());
                        item.setMedia_duration(createforyouarraylist.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(item);
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "arrayList" + createforyouarraylist.get(position).getMedia_name());
                        // audiopopUp takes the index before the list, the reverse of the album and
                        // playlist popups.
                        CommonPopUpDialog.audiopopUp(getActivity(), 0,  MainActivity. commonDataArrayList);


            }

                    else  if ( createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        if ( MainActivity.commonDataArrayList !=null && MainActivity.commonDataArrayList.size()>0) {

                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData item = new CommonData();
                        // Add data to item
                        item.setMedia_id(createforyouarraylist.get(position).getMedia_id());
                        item.setMedia_type(createforyouarraylist.get(position).getMedia_type());
                        item.setBlock_type(createforyouarraylist.get(position).getBlock_type());
                        item.setProfile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setArtist_id(createforyouarraylist.get(position).getArtist_id());
                        item.setThumbnail_url(createforyouarraylist.get(position).getThumbnail_url());
                        item.setMedia_name(createforyouarraylist.get(position).getMedia_name());
                        item.setCover_photo(createforyouarraylist.get(position).getCover_photo());
                        item.setArtist_name(createforyouarraylist.get(position).getArtist_name());
                        item.setArtist_profile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setStorage_link(createforyouarraylist.get(position).getStorage_link());
                        item.setPlaylist_id(createforyouarraylist.get(position).getPlaylist_id());
                        item.setTitle(createforyouarraylist.get(position).getTitle());
                        item.setDescription(createforyouarraylist.get(position).getDescription());
                        item.setMultiple_artist_name(createforyouarraylist.get(position).getDescription());
                        item.setLike_count(createforyouarraylist.get(position).getLike_count());
                        item.setPlay_count(createforyouarraylist.get(position).getPlay_count());
                        item.setMedia_duration(createforyouarraylist.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(item);


                        // The shared list holds only this item, so index 0 is the tapped album.
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }
                    else if ( createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("playlist")) {

                        if ( MainActivity.commonDataArrayList !=null && MainActivity.commonDataArrayList.size()>0) {

                            MainActivity.commonDataArrayList.clear();

                        }


                        CommonData item = new CommonData();
                        // Add data to item
                        item.setMedia_id(createforyouarraylist.get(position).getMedia_id());
                        item.setMedia_type(createforyouarraylist.get(position).getMedia_type());
                        item.setBlock_type(createforyouarraylist.get(position).getBlock_type());
                        item.setProfile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setArtist_id(createforyouarraylist.get(position).getArtist_id());
                        item.setThumbnail_url(createforyouarraylist.get(position).getThumbnail_url());
                        item.setMedia_name(createforyouarraylist.get(position).getMedia_name());
                        item.setCover_photo(createforyouarraylist.get(position).getCover_photo());
                        item.setArtist_name(createforyouarraylist.get(position).getArtist_name());
                        item.setArtist_profile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setStorage_link(createforyouarraylist.get(position).getStorage_link());
                        item.setPlaylist_id(createforyouarraylist.get(position).getPlaylist_id());
                        item.setTitle(createforyouarraylist.get(position).getTitle());
                        item.setDescription(createforyouarraylist.get(position).getDescription());
                        item.setMultiple_artist_name(createforyouarraylist.get(position).getDescription());
                        item.setLike_count(createforyouarraylist.get(position).getLike_count());
                        item.setPlay_count(createforyouarraylist.get(position).getPlay_count());
                        item.setMedia_duration(createforyouarraylist.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(item);

                        // The shared list holds only this item, so index 0 is the tapped playlist.
                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }

                }
            });



        }

        @Override
        public void onViewDetachedFromWindow(CreateforyouViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Clears a running animation on the row when it leaves the screen, so a recycled row
            // doesn't carry it into its next bind.
            holder.itemView.clearAnimation();
        }


        @Override
        public int getItemCount() {
            return this.createforyouarraylist.size();
        }

    }

    public class CreateforyouViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img_rectangle_song;
        ImageView img_more;
        TextView txt_name;
        TextView txt_desc;
        TextView txt_descofuser;
        public RelativeLayout rl_name;
        View view_choose_time;
        ImageView img_user;
        /**
         * Latest sheet built from this row, if any.
         */
        BottomSheetDialog sheetDialog;

        public CreateforyouViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            txt_descofuser = (TextView) itemView.findViewById(R.id.txt_descofuser);
            img_user = (ImageView) itemView.findViewById(R.id.img_user);
            rl_main = itemView.findViewById(R.id.rl_main);
            rl_name = itemView.findViewById(R.id.rl_name);
            img_rectangle_song = itemView.findViewById(R.id.img_rectangle_song);
            img_more = itemView.findViewById(R.id.img_more);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_desc = itemView.findViewById(R.id.txt_desc);
        }


        @Override
        public void onClick(View v) {

        }
    }

    //----
    /**
     * This adapter holds the list passed in and inflates listrow_expolr_rectangle rows.
     *
     * Adapter for the explore rows.
     */
    public class RectangleMoreAdapter extends RecyclerView.Adapter<RectangleMoreViewHolders> {
        /**
         * Items of one 'playlist_group' or 'new_musics' section, also used to build the play queue
         * on an audio tap.
         */
        List<ExporerData> array_list = new ArrayList<>();

        public RectangleMoreAdapter(List<ExporerData> array_list) {
            super();
            this.array_list = array_list;
        }

        @Override
        public void onViewDetachedFromWindow(RectangleMoreViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public RectangleMoreViewHolders onCreateViewHolder(ViewGroup parent, final int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated with the parent but not attached, so the row's XML layout params apply; the
            // other row adapters here pass null instead.
            View layoutView = inflater.inflate(R.layout.listrow_expolr_rectangle, parent, false);
            RectangleMoreViewHolders rcv = new RectangleMoreViewHolders(layoutView);
            return rcv;
        }

        @Override
        public int getItemCount() {
            return array_list.size();
        }

        @Override
        public void onBindViewHolder(final RectangleMoreViewHolders holder, final int position) {
            // Captured as final for the cover tap; the more-icon handler re-reads the list at the
            // bound position.
            final ExporerData exporerData = array_list.get(position);
            Log.e("CurrentPosition", "" + array_list.size());

            // An item whose duration is exactly 3 keeps its space but hides its content and more
            // icon (INVISIBLE, not GONE). The tap listeners below are still attached.
            if (exporerData.getDuration() == 3) {

                holder.rl_main.setVisibility(View.INVISIBLE);
                holder.img_more.setVisibility(View.INVISIBLE);

            } else {
                holder.rl_main.setVisibility(View.VISIBLE);
                holder.img_more.setVisibility(View.VISIBLE);

                // Text color follows the stored plan. With a free plan, items whose access level
                // is 'free' use black_c and all others grey_600; a paid plan uses blacksffff for
                // the name and grey_600 for the description; any other plan value leaves the
                // colors from the holder's last bind.
                String plantype = Utility.getStringSharedPreferences(getActivity(),"plantype");
                if (plantype.equalsIgnoreCase("free")) {
                    if (exporerData.getAccess_level().equalsIgnoreCase("free")) {

                        holder.txt_name.setTextColor(getResources().getColor(R.color.black_c));
                        holder.txt_desc.setTextColor(getResources().getColor(R.color.black_c));

                    } else {

                        holder.txt_name.setTextColor(getActivity().getResources().getColor(R.color.grey_600));
                        holder.txt_desc.setTextColor(getActivity().getResources().getColor(R.color.grey_600));

                    }
                } else if (plantype.equalsIgnoreCase("paid")) {


                    holder.txt_name.setTextColor(getActivity().getResources().getColor(R.color.blacksffff));
                    holder.txt_desc.setTextColor(getActivity().getResources().getColor(R.color.grey_600));

                }

                String storage_link = exporerData.getCover_photo();

                holder.txt_name.setVisibility(View.VISIBLE);
                // The description is hidden in both branches, so only one line shows: the title
                // when non-null, else the media name.
                if (array_list.get(position).getTitle() != null) {
                    holder.txt_name.setText(array_list.get(position).getTitle());
                    holder.txt_desc.setVisibility(View.GONE);
                } else {
                    holder.txt_name.setText(array_list.get(position).getMedia_name());
                    holder.txt_desc.setText(array_list.get(position).getArtist_name());
                    holder.txt_desc.setVisibility(View.GONE);
                }

                // The cover photo is loaded only when present; an empty one keeps whatever the
                // holder showed before.
                if (storage_link != null && !storage_link.isEmpty()) {
                    GlobalMethods.loadImage(getActivity(), storage_link, holder.img_rectangle_song);
                }

            }

            // The description doubles as the transition name and is passed to the detail fragments
            // below.
            ViewCompat.setTransitionName(holder.img_rectangle_song, exporerData.getDescription());
            holder.img_rectangle_song.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Audio builds the section's queue and plays the tapped song, video opens the
                    // video screen or the upgrade screen, and playlist or album open their detail
                    // screens.
                    if (exporerData.getBlock_type() != null && exporerData.getBlock_type() != null && !exporerData.getBlock_type().isEmpty()) {
                        if (exporerData.getBlock_type().equalsIgnoreCase("audio")) {
                            // A tap on the item already playing (media id equal to the current
                            // audio id, case ignored) only shows and maximizes the panel and
                            // returns, leaving the queue as it is.
                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                String currentUrl = MainActivity.currentSong.getAudioId();
                                Log.e("CurretSongUrl", "currentUrl==>" + currentUrl);
                                Log.e("CurretSongUrl", "ArrayListUrl==>" + array_list.get(position).getMedia_id());
                                if (array_list.get(position).getMedia_id().equalsIgnoreCase(currentUrl)) {
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                    return;
                                } else {
                                    // Any other tap stops the manager and empties the queue, so
                                    // the loop below starts from an empty list and queue index
                                    // equals section position.
                                    MainActivity.streamingManager.onStop();
                                    MainActivity.listOfSongs.clear();

                                }
                            } else {
                                Log.e("CurretSongUrl", "isPlayingExplore==>false");

                                MainActivity.streamingManager.onStop();
                                MainActivity.listOfSongs.clear();
                            }

                            // One MediaMetaData per section item, in order; ids are 1-based
                            // positions as strings, so the fifth item gets '5'.
                            for (int i = 0; i < array_list.size(); i++) {
                                MediaMetaData newList = new MediaMetaData();
                                // Audio and non-audio items get the same fields here; both look up
                                // a local copy.
                                if (array_list.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                    if (array_list.get(i).getCover_photo() != null && !array_list.get(i).getCover_photo().isEmpty()) {
                                        newList.setMediaArt(array_list.get(i).getCover_photo());
                                    }
                                    newList.setMediaId("" + (i + 1));
                                    newList.setMediaUrl(array_list.get(i).getStorage_link());
                                    newList.setMediaTitle(array_list.get(i).getMedia_name());
                                    newList.setMediaArtist(array_list.get(i).getArtist_name());
                                    newList.setMediaAlbum("");
                                    newList.setAudioId(array_list.get(i).getMedia_id());
                                    newList.setMediaComposer("");
                                    newList.setLikeCount(array_list.get(i).getLike_count());
                                    newList.setPlayCount(array_list.get(i).getPlay_count());
                                    newList.setMediaDuration("" + array_list.get(i).getMedia_duration());
                                    newList.setBlockType(array_list.get(i).getBlock_type());


                                    // The downloaded-song table is read once per item on each tap.
                                    List<LocalSongTable> song_array_list = new ArrayList<>();
                                    song_array_list = LocalSongTable.getSongList();
                                    // Prefer the downloaded copy of the song when one exists
                                    if (song_array_list != null && song_array_list.size() > 0) {
                                        for (int k = 0; k < song_array_list.size(); k++) {
                                            // The match is an exact test on the row's audio id.
                                            // The first downloaded song with the same media id
                                            // wins. Its stored link then replaces the streaming
                                            // URL.
                                            if (!TextUtils.isEmpty(newList.getAudioId()) && newList.getAudioId().equals(song_array_list.get(k).getMedia_id())) {
                                                newList.setMediaUrl(song_array_list.get(k).getStorage_link());
                                                Log.e("Matcheddddddd", "localLink" + song_array_list.get(k).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    // Appended so the queue index matches the section position.
                                    MainActivity.listOfSongs.add(newList);

                                } else {

                                    if (array_list.get(i).getCover_photo() != null && !array_list.get(i).getCover_photo().isEmpty()) {
                                        newList.setMediaArt(array_list.get(i).getCover_photo());
                                    }

                                    // Same fields as the audio branch; the block type is set twice
                                    // with the same value.
                                    newList.setMediaId("" + (i + 1));
                                    newList.setMediaUrl(array_list.get(i).getStorage_link());
                                    newList.setMediaTitle(array_list.get(i).getMedia_name());
                                    newList.setMediaArtist(array_list.get(i).getArtist_name());
                                    newList.setMediaAlbum("");
                                    newList.setAudioId(array_list.get(i).getMedia_id());
                                    newList.setMediaComposer("");
                                    newList.setBlockType(array_list.get(i).getBlock_type());
                                    newList.setBlockType(array_list.get(i).getBlock_type());
                                    newList.setLikeCount(array_list.get(i).getLike_count());
                                    newList.setPlayCount(array_list.get(i).getPlay_count());
                                    newList.setMediaDuration("" + array_list.get(i).getMedia_duration());


                                    // The same local-copy lookup as the audio branch, so video
                                    // items can also play from a stored file.
                                    List<LocalSongTable> song_array_list = new ArrayList<>();
                                    song_array_list = LocalSongTable.getSongList();
                                    if (song_array_list != null && song_array_list.size() > 0) {
                                        for (int k = 0; k < song_array_list.size(); k++) {
                                            if (!TextUtils.isEmpty(newList.getAudioId()) && newList.getAudioId().equals(song_array_list.get(k).getMedia_id())) {
                                                newList.setMediaUrl(song_array_list.get(k).getStorage_link());
                                                Log.e("Matcheddddddd", "localLink" + song_array_list.get(k).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    MainActivity.listOfSongs.add(newList);

                                }
                                // The music list is refreshed once per loop pass, after each item
                                // is added.
                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                            }

                            // The full section queue goes to the stream manager and is saved under
                            // 'songlist', replacing any earlier saved queue.
                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                            // Playback starts only when the tapped item's media type is 'audio';
                            // other media types just get the new queue.
                            if (array_list.get(position).getMedia_type().equalsIgnoreCase("audio")) {

                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                    // If the playing song's URL already equals the tapped storage
                                    // link (case ignored), only the panel is shown.
                                    if (MainActivity.currentSong.getMediaUrl().
                                            equalsIgnoreCase(array_list.get(position).
                                                    getStorage_link())) {
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();

                                    } else {
                                        // Otherwise the manager is stopped and the shared player
                                        // views are reset before the tapped song plays.
                                        MainActivity.streamingManager.onStop();


                                        // Reset order: flag 0, stop the video view and clear its
                                        // URI, drop the progress update callback, show the audio
                                        // layout and hide the video view, then play.
                                        ConstantStore.flag = 0;
                                        DraggableTopFragment.video_view.stopPlayback();
                                        DraggableTopFragment.video_view.setVideoURI(null);
                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                        // The queue was rebuilt from an empty list, so
                                        // listOfSongs.get(position) is the tapped item; for
                                        // position 2 it is the entry with id '3'.
                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                        MainActivity.streamingManager.setPlayMultiple(true);
                                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();

                                    }
                                } else {
                                    // Nothing is playing: the same reset and play sequence runs,
                                    // and the queue set above stays in place.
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

                        } else if (array_list.get(position).getBlock_type().equalsIgnoreCase("video")) {
                            // The plan is read at tap time; 'free' opens ChoosePlaneActivity and
                            // any other value adds ArtistsVideoFragment on top of main_frame.
                            if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
                                Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                MainActivity.context.startActivity(intent);
                            } else {
                                commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(array_list.get(position).getMedia_id(), array_list.get(position).getStorage_link(), array_list.get(position).getThumbnail_url()));
                            }

                        } else {
                            // Playlists open with the playlist id and the cover image as the
                            // shared element.
                            if (exporerData.getBlock_type().equalsIgnoreCase("playlist")) {
                                Fragment fragment = PlalistDetailsFragment.newInstance(array_list.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), array_list.get(position).getPlaylist_id());
                                FragmentTransaction fragmentTransaction;
                                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_frame, fragment);
                                fragmentTransaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                fragmentTransaction.addToBackStack(TAG);
                                fragmentTransaction.commit();
                            }
                            // Albums open with the media id; any other block type ignores the tap.
                            if (exporerData.getBlock_type().equalsIgnoreCase("album")) {
                                Fragment fragment = ArtistAlbumDetailFragment.newInstance(array_list.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), array_list.get(position).getMedia_id());
                                FragmentTransaction fragmentTransaction;
                                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_frame, fragment);
                                fragmentTransaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                fragmentTransaction.addToBackStack(TAG);
                                fragmentTransaction.commit();
                            }

                        }
                    }
                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
          public void onClick(View view) {
                 // Types other than audio, video and youtube open the album or playlist popup, or
                 // nothing for other types; those three open a song sheet.
                 if (!array_list.get(position).getBlock_type().equalsIgnoreCase("audio")
                      && !array_list.get(position).getBlock_type().equalsIgnoreCase("video")
                         && !array_list.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                            if (array_list.get(position).getBlock_type().equalsIgnoreCase("album")) {
                                if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size()>0) {
                                    MainActivity.commonDataArrayList.clear();
                                }
                                CommonData commonData = new CommonData();
                                commonData.setMedia_id(array_list.get(position).getMedia_id());
                                commonData.setMedia_type(array_list.get(position).getMedia_type());
                                commonData.setBlock_type(array_list.get(position).getBlock_type());
                                commonData.setProfile_photo(array_list.get(position).getProfile_photo());
                                commonData.setArtist_id(array_list.get(position).getArtist_id());
                                commonData.setThumbnail_url(array_list.get(position).getThumbnail_url());
                                commonData.setMedia_name(array_list.get(position).getMedia_name());
                                commonData.setCover_photo(array_list.get(position).getCover_photo());
                                commonData.setArtist_name(array_list.get(position).getArtist_name());
                                commonData.setArtist_profile_photo(array_list.get(position).getProfile_photo());
                                commonData.setStorage_link(array_list.get(position).getStorage_link());
                                commonData.setPlaylist_id(array_list.get(position).getPlaylist_id());
                                commonData.setTitle(array_list.get(position).getTitle());
                                commonData.setDescription(array_list.get(position).getDescription());
                                commonData.setMultiple_artist_name(array_list.get(position).getDescription());
                                commonData.setLike_count(array_list.get(position).getLike_count());
                                commonData.setPlay_count(array_list.get(position).getPlay_count());
                                commonData.setMedia_duration(array_list.get(position).getMedia_duration());
                                // The shared list now holds only this album, and AlbumpopUp opens
                                // it at index 0.
                                MainActivity.commonDataArrayList.add(commonData);
                                CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                            } else if (array_list.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                                if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size()>0) {
                                    MainActivity.commonDataArrayList.clear();
                                }
                                CommonData commonData = new CommonData();
                                commonData.setMedia_id(array_list.get(position).getMedia_id());
                                commonData.setMedia_type(array_list.get(position).getMedia_type());
                                commonData.setBlock_type(array_list.get(position).getBlock_type());
                                commonData.setProfile_photo(array_list.get(position).getProfile_photo());
                                commonData.setArtist_id(array_list.get(position).getArtist_id());
                                commonData.setThumbnail_url(array_list.get(position).getThumbnail_url());
                                commonData.setMedia_name(array_list.get(position).getMedia_name());
                                commonData.setCover_photo(array_list.get(position).getCover_photo());
                                commonData.setArtist_name(array_list.get(position).getArtist_name());
                                commonData.setArtist_profile_photo(array_list.get(position).getProfile_photo());
                                commonData.setStorage_link(array_list.get(position).getStorage_link());
                                commonData.setPlaylist_id(array_list.get(position).getPlaylist_id());
                                commonData.setTitle(array_list.get(position).getTitle());
                                commonData.setDescription(array_list.get(position).getDescription());
                                commonData.setMultiple_artist_name(array_list.get(position).getDescription());
                                commonData.setLike_count(array_list.get(position).getLike_count());
                                commonData.setPlay_count(array_list.get(position).getPlay_count());
                                commonData.setMedia_duration(array_list.get(position).getMedia_duration());
                                MainActivity.commonDataArrayList.add(commonData);
                                // The shared list now holds only this playlist, and PlaylistpopUp
                                // opens it at index 0.
                                CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                                }
                            } else {

                                // Builds a new sheet on every tap and stores it on the holder; the
                                // fragment's txt_like and txt_like_count fields are pointed at
                                // this sheet's views so LikeUnLikeStatusAPI fills them.
                                holder.view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                                holder.sheetDialog = new BottomSheetDialog(getActivity());
                                holder.sheetDialog.setContentView(holder.view_choose_time);
                                txt_like_count = holder.sheetDialog.findViewById(R.id.txt_like_count);
                                ImageView img_sheet_profile = holder.sheetDialog.findViewById(R.id.img_profile);
                            TextView txt_sheet_artist_name = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                            TextView txt_sheet_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                            txt_like = holder.sheetDialog.findViewById(R.id.txt_like);
                            txt_like_count = holder.sheetDialog.findViewById(R.id.txt_like_count);
                            // The like count starts hidden; LikeUnLikeStatusAPI makes it visible
                            // for audio, video and youtube once the status arrives.
                            txt_like_count.setVisibility(View.GONE);

                            // The sheet's artist-name view gets the media name and its description
                            // view gets the artist name.
                            txt_sheet_artist_name.setText(array_list.get(position).getMedia_name());
                            txt_sheet_desc.setText(array_list.get(position).getArtist_name());

                                LinearLayout ll_song_downalod = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_song_downalod);

                                ll_song_downalod.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Download goes ahead only when
                                        // GlobalMethods.abletodownload allows it for this context.
                                        if (array_list.get(position) != null && GlobalMethods.abletodownload(MainActivity.context)) {
                                            // From API 23 the storage permissions are checked
                                            // first; if either is missing they are requested with
                                            // code 123 and this tap ends without downloading.
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                if (GlobalMethods.isPermissionNotGranted(ExploreFrag.this.getContext(), PERMISSIONS)) {
                                                    ExploreFrag.this.requestPermissions(PERMISSIONS, 123);
                                                } else {
                                                    // The target file is '<media id>.mp3' in the app's
                                                    // files directory, e.g. '.../files/45.mp3' for media
                                                    // id 45.
                                                    String songPath = getActivity().getFilesDir() + "/" + array_list.get(position).getMedia_id() + ".mp3";
                                                    holder.sheetDialog.dismiss();
                                                    // A song already stored in LocalSongTable gets the
                                                    // delete-song dialog instead of a second download.
                                                    boolean ifSongExist = LocalSongTable.allReadyExistsSong(array_list.get(position).getMedia_id());
                                                    if (!ifSongExist) {
                                                        // downloadAPI is called with the member id, media
                                                        // id, two empty strings and 'audio' before the file
                                                        // download starts.
                                                        CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), array_list.get(position).getMedia_id(), "", "", "audio");
                                                        // DownloadFileFromURLSong gets the storage link,
                                                        // 'mp3', the item's metadata, the target path, the
                                                        // duration and 'song' as text.
                                                        new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(array_list.get(position).getStorage_link(), "mp3", array_list.get(position).getMedia_id(), array_list.get(position).getCover_photo(), array_list.get(position).getProfile_photo(), array_list.get(position).getMedia_type(), array_list.get(position).getBlock_type(), String.valueOf(array_list.get(position).getLike_count()), array_list.get(position).getMedia_name(), array_list.get(position).getThumbnail_url(), array_list.get(position).getArtist_name(), songPath, String.valueOf(array_list.get(position).getMedia_duration()), "song");
                                                    } else {
                                                        GlobalMethods.DeletSongDialog(ExploreFrag.this.getActivity(), MainActivity.context.getResources().getString(R.string.str_deletsong), MainActivity.context.getResources().getString(R.string.app_name), array_list.get(position).getMedia_id());
                                                    }
                                                }
                                            } else {
                                                // Below API 23 no runtime permission check is
                                                // needed, so the download or delete dialog runs at
                                                // once.
                                                String songPath = getActivity().getFilesDir() + "/" + array_list.get(position).getMedia_id() + ".mp3";
                                                holder.sheetDialog.dismiss();
                                                Log.e("test", "createforyouarraylist.get(position).getCover_photo()" + array_list.get(position).getCover_photo());
                                                Log.e("test", "createforyouarraylist.get(position).getCover_photo()" + array_list.get(position).getCover_photo());
                                                boolean ifSongExist = LocalSongTable.allReadyExistsSong(array_list.get(position).getMedia_id());
                                                if (!ifSongExist) {
                                                    CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), array_list.get(position).getMedia_id(), "", "", "audio");
                                                    new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(array_list.get(position).getStorage_link(), "mp3", array_list.get(position).getMedia_id(), array_list.get(position).getCover_photo(), array_list.get(position).getProfile_photo(), array_list.get(position).getMedia_type(), array_list.get(position).getBlock_type(), String.valueOf(array_list.get(position).getLike_count()), array_list.get(position).getMedia_name(), array_list.get(position).getThumbnail_url(), array_list.get(position).getArtist_name(), songPath, String.valueOf(array_list.get(position).getMedia_duration()), "song");

                                                } else {
                                                    GlobalMethods.DeletSongDialog(ExploreFrag.this.getActivity(), MainActivity.context.getResources().getString(R.string.str_deletsong), MainActivity.context.getResources().getString(R.string.app_name), array_list.get(position).getMedia_id());
                                                }
                                            }
                                        }
                                    }
                                });
                                // An empty cover leaves the sheet's image from the layout.
                                if (!array_list.get(position).getCover_photo().isEmpty()) {
                                    Glide.with(ExploreFrag.this.getContext()).load(array_list.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_two)).into(img_sheet_profile);

                                }
                                // This call also shows the sheet, which appears only once the
                                // status call returns HTTP 200.
                                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), array_list.get(position).getBlock_type(), array_list.get(position).getMedia_id(), holder.sheetDialog);

                                LinearLayout ll_playnext = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_playnext);

                                ll_playnext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Play next: builds one entry for this item and inserts it
                                        // after the current song in the shared queue.
                                        MediaMetaData newList = new MediaMetaData();
                                        if (array_list.get(position).getBlock_type().equalsIgnoreCase("audio")) {

                                            if (array_list.get(position).getCover_photo() != null && !array_list.get(position).getCover_photo().isEmpty()) {
                                                newList.setMediaArt(array_list.get(position).getCover_photo());
                                            }

                                            if (MainActivity.currentSong != null) {
                                                // The new entry's id is one more than the current
                                                // song's, e.g. current '4' gives '5'; with no
                                                // current song it is '1'. The current id must parse
                                                // as an integer.
                                                newList.setMediaId("" + (Integer.parseInt(MainActivity.currentSong.getMediaId()) + 1));
                                            } else {
                                                newList.setMediaId("1");
                                            }

                                            newList.setMediaUrl(array_list.get(position).getStorage_link());
                                            newList.setMediaTitle(array_list.get(position).getMedia_name());
                                            newList.setMediaArtist(array_list.get(position).getArtist_name());
                                            newList.setMediaAlbum("");
                                            newList.setAudioId(array_list.get(position).getMedia_id());
                                            newList.setMediaComposer("");
                                            newList.setLikeCount(array_list.get(position).getLike_count());
                                            newList.setPlayCount(array_list.get(position).getPlay_count());
                                            newList.setMediaDuration("" + array_list.get(position).getMedia_duration());
                                            newList.setBlockType(array_list.get(position).getBlock_type());

                                            // A one-item queue gets the entry appended. Otherwise
                                            // it goes at index min(current id, queue size): with
                                            // ids 1-based, current id 4 in a 10-song queue inserts
                                            // at index 4, right after the fourth entry; id 12
                                            // clamps to 10, the end. With no current song, or an
                                            // empty queue, it goes first.
                                            if (MainActivity.listOfSongs.size() == 1) {
                                                MainActivity.listOfSongs.add(newList);
                                            } else {
                                                if (MainActivity.currentSong != null)
                                                    MainActivity.listOfSongs.add(Math.min(Integer.parseInt(MainActivity.currentSong.getMediaId()), MainActivity.listOfSongs.size()), newList);
                                                else
                                                    MainActivity.listOfSongs.add(0, newList);
                                            }
                                        } else {
                                            if (array_list.get(position).getCover_photo() != null && !array_list.get(position).getCover_photo().isEmpty()) {
                                                newList.setMediaArt(array_list.get(position).getCover_photo());
                                            }

                                            if (MainActivity.currentSong != null) {
                                                newList.setMediaId("" + (Integer.parseInt(MainActivity.currentSong.getMediaId()) + 1));
                                            } else {
                                                newList.setMediaId("1");
                                            }
                                            newList.setMediaUrl(array_list.get(position).getStorage_link());
                                            newList.setMediaTitle(array_list.get(position).getMedia_name());
                                            newList.setMediaArtist(array_list.get(position).getArtist_name());
                                            newList.setMediaAlbum("");
                                            newList.setAudioId(array_list.get(position).getMedia_id());
                                            newList.setMediaComposer("");
                                            newList.setBlockType(array_list.get(position).getBlock_type());
                                            newList.setLikeCount(array_list.get(position).getLike_count());
                                            newList.setPlayCount(array_list.get(position).getPlay_count());
                                            newList.setMediaDuration("" + array_list.get(position).getMedia_duration());


                                            Log.e("SDfsdfdssfd", MainActivity.listOfSongs.size() + "");
                                            // Same insert rule as the audio branch: append to a
                                            // one-item queue, else after the current song clamped
                                            // to the size, else at the start.
                                            if (MainActivity.listOfSongs.size() == 1) {
                                                MainActivity.listOfSongs.add(newList);
                                            } else if (MainActivity.currentSong != null) {
                                                MainActivity.listOfSongs.add(Math.min(Integer.parseInt(MainActivity.currentSong.getMediaId()), MainActivity.listOfSongs.size()), newList);
                                            } else {
                                                MainActivity.listOfSongs.add(0, newList);
                                            }
                                        }
                                        // The music list and stream manager get the updated queue
                                        // before the sheet closes.
                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                        MainActivity.streamingManager.setPlayMultiple(true);
                                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                        holder.sheetDialog.dismiss();
                                        // If nothing is playing, the player views are reset and
                                        // playback starts from index 0 of the queue, not from the
                                        // inserted song.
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
                                        }
                                    }

                                });

                                // Like toggle for this sheet; it reads txt_like, which
                                // LikeUnLikeStatusAPI filled with the server's keyword.
                                LinearLayout ll_like = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_like);
                                ll_like.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.e("SAdasdasd", txt_like.getText().toString());
                                        // 'Like' (case ignored) sends like, any other text sends
                                        // unlike; the media type goes as the type argument.
                                        if (txt_like.getText().toString().equalsIgnoreCase("Like"))
                                            LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), array_list.get(position).getMedia_type(), array_list.get(position).getMedia_id(), "like", holder.sheetDialog);
                                        else
                                            LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), array_list.get(position).getMedia_type(), array_list.get(position).getMedia_id(), "unlike", holder.sheetDialog);

                                    }
                                });

                                txt_add_to_playlist = (TextView) holder.sheetDialog.findViewById(R.id.txt_add_to_playlist);
                                txt_add_to_playlist.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // strMediaId must be set before ChoosePlaylistSource,
                                        // since createplaylistApi and addSongList read it later.
                                        strMediaId = array_list.get(position).getMedia_id();
                                        holder.sheetDialog.dismiss();
                                        ChoosePlaylistSource();
                                    }
                                });

                                txt_mike = (TextView) holder.sheetDialog.findViewById(R.id.txt_mike);
                                txt_mike.setText("Go To " + array_list.get(position).getArtist_name());
                                // The cover URL becomes txt_mike's transition name, and the artist
                                // screen gets it as its image and shared-element name.
                                ViewCompat.setTransitionName(txt_mike, array_list.get(position).getCover_photo());
                                txt_mike.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        holder.sheetDialog.dismiss();
                                        Fragment fragment = ArtistsFollowFrag.newInstance(array_list.get(position).getCover_photo(), ViewCompat.getTransitionName(txt_mike), array_list.get(position).getArtist_id());
                                        FragmentTransaction fragmentTransaction;

                                        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.main_frame, fragment);
                                        fragmentTransaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                                        fragmentTransaction.addToBackStack(TAG);
                                        fragmentTransaction.commit();
                                    }
                                });


                                LinearLayout ll_lyrics = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_lyrics);
                                ll_lyrics.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        holder.sheetDialog.dismiss();

                                        // The sheet closes first; a free plan opens
                                        // ChoosePlaneActivity, any other plan replaces main_frame
                                        // with LyricsFragment.
                                        if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
                                            Intent intent = new Intent(getActivity(), ChoosePlaneActivity.class);
                                            startActivity(intent);
                                        } else {
                                            // LyricsFragment receives the song name, song id and
                                            // artist name under the keys 'songname', 'songId' and
                                            // 'artistname'.
                                            Bundle groupsArgument = new Bundle();
                                            groupsArgument.putString("songname", array_list.get(position).getMedia_name());
                                            groupsArgument.putString("songId", array_list.get(position).getMedia_id());
                                            groupsArgument.putString("artistname", array_list.get(position).getArtist_name());
                                            Fragment fragment = new LyricsFragment();
                                            FragmentTransaction fragmentTransaction;
                                            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.main_frame, fragment);
                                            fragment.setArguments(groupsArgument);
                                            // Unlike the detail screens, the lyrics entry has no
                                            // back-stack name.
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();
                                            Log.e("UserTypeeeee", "trial");
                                        }
                                    }
                                });


                                LinearLayout ll_share = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share);
                                ll_share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        holder.sheetDialog.dismiss();
                                        Log.e("DSfsdfsdf", array_list.get(position).getArtist_name());
                                        // Shares the media name, artist, media id, cover,
                                        // description and title with the prefix 'song_'.
                                        GlobalMethods.shareDefaultIntent(array_list.get(position).getMedia_name(), array_list.get(position).getArtist_name(), array_list.get(position).getMedia_id(), array_list.get(position).getCover_photo(), array_list.get(position).getDescription(), array_list.get(position).getTitle(), getActivity(), "song_");
                                    }
                                });

                            }



                }
            });

        }
    }

    /**
     * This holder looks up the row views once at creation so binding does not repeat findViewById.
     *
     * Row holder for the rectangle list. Its own click handler is empty, so taps are handled per
     * child view in the adapter.
     *
     * This holder's item click goes to an empty onClick.
     */
    public class RectangleMoreViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main, rl_name;
        BottomSheetDialog sheetDialog;
        ImageView img_rectangle_song,img_more;
        TextView txt_name, txt_desc;
        View view_choose_time;
        public RectangleMoreViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            rl_main = itemView.findViewById(R.id.rl_main);
            rl_name = itemView.findViewById(R.id.rl_name);
            img_rectangle_song = itemView.findViewById(R.id.img_rectangle_song);
            img_more = itemView.findViewById(R.id.img_more);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_desc = itemView.findViewById(R.id.txt_desc);

        }

        @Override
        public void onClick(View view) {
        }

    }

    //----
    public class SquareRadiusPlayAdapter extends RecyclerView.Adapter<SquareRadiusPlayViewHolders> {

        /**
         * Items of one 'square_radius_play' section. A tap on the image opens the video screen, or
         * the upgrade screen for a free plan.
         */
        List<ExporerData> image_list = new ArrayList<>();


        public SquareRadiusPlayAdapter(List<ExporerData> image_list) {
            super();
            this.image_list = image_list;
            // The constructor calls size() on the list, so a null list throws here.
            Log.e("ListSizeeeeee", "" + image_list.size());
        }

        @Override
        public void onViewDetachedFromWindow(SquareRadiusPlayViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public SquareRadiusPlayViewHolders onCreateViewHolder(final ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Inflated with a null parent, so RecyclerView supplies default layout params.
            View rectangle = layoutInflater.inflate(R.layout.listrow_square_radius_play, null);


            SquareRadiusPlayViewHolders rcv = new SquareRadiusPlayViewHolders(rectangle);
            return rcv;
        }

        @Override
        public void onBindViewHolder(final SquareRadiusPlayViewHolders holder, final int position) {
            final ExporerData singleCardModel = image_list.get(position);
            Log.e("CurrentPosition", "" + image_list.size());


            String storage_link = singleCardModel.getCover_photo();
            // The title wins when non-null; otherwise the media name is shown.
            if (image_list.get(position).getTitle() != null) {
                holder.txt_name.setText(image_list.get(position).getTitle());
            } else {
                holder.txt_name.setText(image_list.get(position).getMedia_name());
            }

            // The cover is loaded only when non-empty; an empty cover leaves the recycled image.
            if (!storage_link.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), storage_link, holder.img);
            }

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plan is read at tap time; 'free' opens ChoosePlaneActivity, any other
                    // value adds ArtistsVideoFragment on top of main_frame.
                    if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
                        Intent ib = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                        MainActivity.context.startActivity(ib);
                    } else {
                        Fragment fragment = ArtistsVideoFragment.newInstance(image_list.get(position).getMedia_id(), image_list.get(position).getStorage_link(), image_list.get(position).getThumbnail_url());
                        commanFragmentCallWithBackStack(fragment);


                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return image_list.size();
        }
    }


    public class SquareRadiusPlayViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img, img_play;
        TextView txt_name;

        public SquareRadiusPlayViewHolders(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            img = (ImageView) itemView.findViewById(R.id.img);
            img_play = (ImageView) itemView.findViewById(R.id.img_play);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);


        }

        @Override
        public void onClick(View view) {

        }
    }

//-------

    public class ExploreItemAdapter extends RecyclerView.Adapter<ExploreViewHolders> {

        /**
         * One row per explore section. Each bind sets the header title, gives the row's inner list
         * a horizontal layout manager and picks an inner adapter from the section type; most types
         * also show a 'more' link that replaces main_frame with a detail fragment.
         */
        private List<Explore> arrayList=new ArrayList<>();

        public ExploreItemAdapter(List<Explore> arrayList) {
            this.arrayList=arrayList;
        }

        @Override
        public void onViewDetachedFromWindow(ExploreViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public ExploreViewHolders onCreateViewHolder(final ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View rectangle = layoutInflater.inflate(R.layout.listrow_explore, null);
            // Inflated with a null parent, so RecyclerView supplies default layout params for the
            // section row.
            final ExploreViewHolders exploreViewHolders = new ExploreViewHolders(rectangle);
            return exploreViewHolders;
        }

        @Override
        public void onBindViewHolder(final ExploreViewHolders holder, final int position) {
            // Captured as final for the artist 'more' taps, which read the type from it; other
            // taps re-read the list at the bound position.
            final Explore model = arrayList.get(position);
            // This writes to the header view inside this holder's own row.
            ((TextView) holder.itemView.findViewById(R.id.txt_explore_item_name)).setText(arrayList.get(position).getTitle());
            Log.e("titlename", arrayList.get(position).getTitle());
            Log.e("titlename", "modelgetType==>" + model.getType());

            // Each bind gives the inner list a fresh horizontal LinearLayoutManager built with the
            // application context.
            Context context = getActivity().getApplicationContext();
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.rv_explore_item.setLayoutManager(llm);

            arrayList.get(position).getType();
            // Section types handled: square_radius_play, playlist_group, created_for_you,
            // new_musics, new_videos, charts, artist_you_love, rising_stars and radio_hits,
            // compared ignoring case. Any other type sets no inner adapter here.
            if (model.getType().equalsIgnoreCase("square_radius_play")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                squareRadiusPlayAdapter = new SquareRadiusPlayAdapter(listData);
                holder.rv_explore_item.setAdapter(squareRadiusPlayAdapter);
            } else if (model.getType().equalsIgnoreCase("playlist_group")) {
                List<ExporerData> listData = arrayList.get(position).getData();
                rectangleMoreAdapter = new RectangleMoreAdapter(listData);
                holder.rv_explore_item.setAdapter(rectangleMoreAdapter);

                // getMore decides whether the 'more' link shows; its text comes from the section's
                // more text.
                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    // playlist_group listens on txt_more, while the other sections listen on the
                    // whole rl_more container.
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Fragment fragment = new MorePlayListDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", arrayList.get(position).getType());
                            bundle.putString("fragmenttype", "explore");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            // The playlist group id is sent under the 'artist_id' key, which
                            // MorePlayListDetailsFragment receives as is.
                            bundle.putString("artist_id", arrayList.get(position).getPlaylist_group_id());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }


            } else if (model.getType().equalsIgnoreCase("created_for_you")) {
                List<ExporerData> listData = arrayList.get(position).getData();
                // The adapter's constructor empties MainActivity.commonDataArrayList, so binding
                // this row resets that shared list.
                createforyouAdapter = new CreateforyouAdapter(listData);
                holder.rv_explore_item.setAdapter(createforyouAdapter);

            } else if (model.getType().equalsIgnoreCase("new_musics")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                rectangleMoreAdapter = new RectangleMoreAdapter(listData);
                holder.rv_explore_item.setAdapter(rectangleMoreAdapter);

                // new_musics shares RectangleMoreAdapter with playlist_group but opens
                // MoreSongListFragment from its 'more' link.
                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreSongListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", arrayList.get(position).getType());
                            bundle.putString("artist_id", "");
                            // fragmenttype differs by section: 'Explore' here, 'ExploreMoreVideo'
                            // for new_videos, 'explore' for playlist_group and the artist
                            // sections, 'explore_radiohits' for radio_hits.
                            bundle.putString("fragmenttype", "Explore");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }

            } else if (model.getType().equalsIgnoreCase("new_videos")) {
                List<ExporerData> listData = arrayList.get(position).getData();
                rectangleRadiusPlayMoreAdapter = new RectangleRadiusPlayMoreAdapter(listData);
                holder.rv_explore_item.setAdapter(rectangleRadiusPlayMoreAdapter);

                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());
                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreSongListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", arrayList.get(position).getType());
                            bundle.putString("artist_id", "");
                            // The same MoreSongListFragment as new_musics, told apart by this
                            // fragmenttype and the type key.
                            bundle.putString("fragmenttype", "ExploreMoreVideo");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });
                }
            } else if (model.getType().equalsIgnoreCase("charts")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                squareRadiusAdapter = new SquareRadiusAdapter(listData);
                holder.rv_explore_item.setAdapter(squareRadiusAdapter);

                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chart list opens with no arguments.
                            Fragment fragment = new MoreChartFragment();
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });
                }

            } else if (model.getType().equalsIgnoreCase("artist_you_love")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                roundInSquareAdapter = new RoundInSquareAdapter(listData);
                holder.rv_explore_item.setAdapter(roundInSquareAdapter);

                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreDetailsArtistFragment();
                            Bundle bundle = new Bundle();
                            // The artist sections pass an empty 'playlist_id' and their own type,
                            // so one MoreDetailsArtistFragment serves both artist_you_love and
                            // rising_stars.
                            bundle.putString("type", model.getType());
                            bundle.putString("playlist_id", "");
                            bundle.putString("fragmenttype", "explore");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }
            } else if (model.getType().equalsIgnoreCase("rising_stars")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                // The follow buttons in this section call FollowUnFollowAPI, which writes straight
                // into the row's own views.
                roundFollowAdapter = new RoundFollowAdapter(listData);
                holder.rv_explore_item.setAdapter(roundFollowAdapter);
                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreDetailsArtistFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", model.getType());
                            bundle.putString("playlist_id", "");
                            bundle.putString("fragmenttype", "explore");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }

            } else if (model.getType().equalsIgnoreCase("radio_hits")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                // A local adapter: unlike the other section types, no fragment field keeps it.
                RadioAdapter rectangleAdapter = new RadioAdapter(listData);
                holder.rv_explore_item.setAdapter(rectangleAdapter);
                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MorePlayListDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", arrayList.get(position).getType());
                            // The radio list reuses MorePlayListDetailsFragment with fragmenttype
                            // 'explore_radiohits' and an empty 'artist_id'.
                            bundle.putString("fragmenttype", "explore_radiohits");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            bundle.putString("artist_id", "");
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }

            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }


    public class ExploreViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Horizontal list of the section's items; its adapter and layout manager are replaced on
         * every bind.
         */
        RecyclerView rv_explore_item;
        RelativeLayout rl_more;
        TextView txt_more;

        public ExploreViewHolders(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // The header view is also stored on the fragment field; the bind looks up the header
            // in its own row instead.
            txt_explore_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
            rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            txt_more = (TextView) itemView.findViewById(R.id.txt_more);
            rv_explore_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);

        }

        @Override
        public void onClick(View view) {

        }
    }

    //==
    public class ImagePagerAdapter extends PagerAdapter {

        /**
         * Used only to inflate banner pages; image loads go through getActivity().
         */
        Context context;

        LayoutInflater layoutInflater;

        List<Banner> bannerLists = new ArrayList<>();

        /**
         * Keeps the list without copying; ExpolerApi passes the response's banner list.
         */
        public ImagePagerAdapter(Context context, List<Banner> bannerLists) {
            this.context = context;
            this.bannerLists = bannerLists;
        }

        @Override
        public int getCount() {
            // One page per banner; an empty list gives no pages.
            return bannerLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // pairs a key with its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {

            // Inflated against the pager with attachToRoot false; the page is added to the pager
            // by hand below.
            View itemView = LayoutInflater.from(context).inflate(R.layout.listrow_banner, view, false);

            // Locate the ImageView in the banner row
            ImageView img_item = (ImageView) itemView.findViewById(R.id.img_item);
            // FIT_XY stretches the banner to the page bounds without keeping its aspect ratio.
            img_item.setAdjustViewBounds(true);
            img_item.setFitsSystemWindows(true);
            img_item.setScaleType(ImageView.ScaleType.FIT_XY);

            // An empty cover leaves the layout's image; a non-empty one loads with the banner
            // placeholder.
            if (!bannerLists.get(position).getCover_photo().isEmpty()) {
                Glide.with(getActivity())
                        .load(bannerLists.get(position).getCover_photo())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_banner))
                        .into(img_item);

            }

            img_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only playlist banners navigate; taps on other banner types do nothing.
                    if (bannerLists.get(position).getBlock_type().equalsIgnoreCase("playlist")) {



                        // The transition name is empty and no shared element is added, so the
                        // playlist screen opens without a shared-element transition.
                        PlalistDetailsFragment fragment = PlalistDetailsFragment.newInstance(
                                bannerLists.get(position).getCover_photo(),
                                "", bannerLists.get(position).getPlaylist_id());

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, fragment);
                        fragmentTransaction.addToBackStack(TAG);
                        fragmentTransaction.commit();
                    }


                }
            });


            // Add the banner row to the ViewPager
            view.addView(itemView);
            // The view is returned as the page key, which isViewFromObject compares with and
            // destroyItem removes.
            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned and added, which comes back here as
            // the key object.
            container.removeView((View) object);


        }
    }
}
