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

/**
 * Explore tab: lists the explore sections and an auto-scrolling banner pager for the member, shows
 * an upgrade card on free plans, and makes the like, like-status and playlist follow requests used
 * by the item sheets.
 */
public class ExploreFrag extends Fragment implements View.OnClickListener {

    public static AutoScrollViewPager viewpager_banner;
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
    List<Explore> ExpolerPayload;
    List<Banner> bannerList = new ArrayList<>();
    InfinitePagerAdapter infinitePagerAdapter;
    Timer timers;
    ImagePagerAdapter imagePagerAdapter;
    Handler handlers;
    List<ExporerData> exporerData;
    Runnable Updates;
    private SwipeRefreshLayout swipeContainer;
    RelativeLayout rl_viepager;

    String strMediaId;
    private Boolean netConnection = false;
    private Boolean noData = false;
    String mPlayListName;
    public Dialog dialog;

    private LinearLayout llAddNewPlaylist;
    private TextView tvLblChoosePlaylist;
    private RecyclerView rvPlaylist;
    private TextView tvAddNewPlaylist;

    List<Payload> alPlayList = new ArrayList<>();
    private ImageView ivAddNewPlaylist;
    public BottomSheetDialog dialogplaylistsource;

    public String mPlaylistId = "";
    String mMemberId;

    PlaylistAdapter playlistAdapter;
    LinearLayout ll_like, ll_follow_unfollow;
    TextView txt_like_count, txt_like, txt_explore_item_name, txt_artist_name, txt_desc, txt_follow_and_unfollow;
    TextView txt_mike, txt_playlist_name, txt_add_to_playlist;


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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The inflated view is kept in a field and reused when the fragment comes back from the
        // back stack, so inflation, listener setup and the first explore request run only once per
        // fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_explore, container, false);
            swipeContainer = view.findViewById(R.id.swipeContainer);
            viewpager_banner = view.findViewById(R.id.viewpager_banner_explore);
            rl_viepager = view.findViewById(R.id.rl_viepager);
            card_addbanner = view.findViewById(R.id.card_addbanner);
            toolbar_explore = view.findViewById(R.id.toolbar_explore);
            rv_explore = view.findViewById(R.id.rv_explore);
            txt_offer_explore = view.findViewById(R.id.txt_offer_explore);

            img_homeasup = toolbar_explore.findViewById(R.id.img_homeasup);
            img_filter = toolbar_explore.findViewById(R.id.img_filter);

            toolbar_title = toolbar_explore.findViewById(R.id.toolbar_title);
            toolbar_title.setText("Explore");
            img_homeasup.setVisibility(View.GONE);
            img_homeasup.setImageResource(R.drawable.ic_menu);

            card_addbanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent s = new Intent(getActivity(), ChoosePlaneActivity.class);
                    startActivity(s);
                }
            });

            ExpolerApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));

            img_filter.setImageResource(R.drawable.ic_plane);
            img_filter.setVisibility(View.GONE);


            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_explore.setLayoutManager(mLayoutManager);
            img_filter.setOnClickListener(this);
            swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);


            ViewCompat.setNestedScrollingEnabled(rv_explore, false);
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is cleared at once because the shared progress dialog shown by
                    // ExpolerApi is the loading indicator for the reload.
                    swipeContainer.setRefreshing(false);
                    ExpolerApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                }

            });

            // Pause the banner auto scroll while the user touches it
            rl_viepager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {

                        // Returning true on ACTION_DOWN is what makes this listener receive the
                        // matching ACTION_UP, which restarts the scroll.
                        case MotionEvent.ACTION_DOWN:
                            Log.e("tosadasduched", "down");
                            viewpager_banner.stopAutoScroll();
                            return true;

                        case MotionEvent.ACTION_UP:
                            Log.e("tsadsaouched", "up");
                            // Same 3000 ms interval as the initial start after the banners load,
                            // so touching a banner does not change the scroll speed.
                            viewpager_banner.startAutoScroll(3000);
                            return true;
                    }
                    return false;

                }
            });

        }


        return view;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Loads explore sections and banners for the given member id together with the device token.
     * Does nothing and shows no message when there is no connection. Every branch below closes the
     * progress dialog opened here.
     */
    public void ExpolerApi(String s) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", s);
            LoginActivity.progressBar.show(getActivity(), "Loading..");
            String deviceToken = SharedPrefManager.getDeviceToken(getActivity());
            Log.e("memberidddddd", deviceToken);
            WebApiClient.getInstance(getActivity()).getWebApi().callExploreApi(s, deviceToken).enqueue(new Callback<ExplorResponse>() {
                @Override
                public void onResponse(Call<ExplorResponse> call, Response<ExplorResponse> response) {
                    // HTTP 200 alone is not enough; the body's own status string must also be
                    // "200" before any view is updated.
                    if (response.code() == 200) {
                        LoginActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            ExpolerPayload = new ArrayList<Explore>();
                            ExpolerPayload.clear();
                            ExpolerPayload = response.body().getExpolerPayload().getExplore();
                            bannerList = response.body().getExpolerPayload().getBanner();
                            txt_offer_explore.setText(response.body().getExpolerPayload().getExplore_banner_text());

                            String plantype = response.body().getExpolerPayload().getPlan_type();
                            // The plan type is stored first and then read back, so other screens
                            // see the same value this card's visibility is based on.
                            Utility.setStringSharedPreference(MainActivity.context, "plantype", plantype);

                            // Only "paid" hides the upgrade card; "free" and any other or unknown
                            // value show it.
                            if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
                                card_addbanner.setVisibility(View.VISIBLE);
                            } else if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("paid")) {
                                card_addbanner.setVisibility(View.GONE);
                            } else {
                                card_addbanner.setVisibility(View.VISIBLE);
                            }

                            // A fresh adapter is built on every load, so a pull-to-refresh
                            // replaces the whole list rather than appending to it.
                            exploreItemAdapter = new ExploreItemAdapter(ExpolerPayload);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            rv_explore.setLayoutManager(linearLayoutManager);
                            rv_explore.setItemAnimator(new DefaultItemAnimator());
                            rv_explore.setAdapter(exploreItemAdapter);
                            rv_explore.setNestedScrollingEnabled(false);


                            imagePagerAdapter = new ImagePagerAdapter(getActivity(), bannerList);
                            Log.e("dsfhjsdfdsfsdf", bannerList.size() + "");
                            viewpager_banner.setAdapter(imagePagerAdapter);
                            viewpager_banner.setScrollFactor(5.0);
                            // Keeps every banner page alive so the auto-scroll never has to
                            // rebuild a page while it cycles.
                            viewpager_banner.setOffscreenPageLimit(bannerList.size());
                            viewpager_banner.startAutoScroll(3000);

                        }
                    } else if (response.code() == 507) {
                        LoginActivity.progressBar.getDialog().dismiss();
                        LogoutApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                    } else if (response.code() == 404) {
                        LoginActivity.progressBar.getDialog().dismiss();
                        LogoutApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                    } else {
                        LoginActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }


                }

                @Override
                public void onFailure(Call<ExplorResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    Log.e("ResponseCode", "" + t.getMessage());
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }


    /**
     * Opens a throwaway player only to read the track length, then releases it. MediaPlayer
     * reports milliseconds, so the result is whole seconds rounded down, e.g. 185400 ms becomes
     * 185.
     */
    public int getDuration(String s) {

        MediaPlayer mp = MediaPlayer.create(getActivity(), Uri.parse(s));
        int duration = mp.getDuration() / 1000;
        Log.e("sdfhgsdfhghdsf", "song_second==" + duration);
        mp.release();
        return duration;

    }


    /**
     * add() rather than replace() keeps this fragment under the new one, and the back stack entry
     * lets Back pop the new one off. A null fragment is ignored.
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
     * Shows the offline layout full width with wrapped height at the given screen position.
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
        // With TOP|LEFT gravity, x and y act as pixel offsets from the screen's top-left corner,
        // so callers pass an absolute position such as an anchor view's on-screen coordinates.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = right;   //x position
        layoutParams.y = top;   //y position
        // getAttributes() hands back the window's own params object, so wlp and layoutParams are
        // the same instance and the gravity, x and y set above take effect here.
        window.setAttributes(wlp);
        dialog.show();

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Formats a duration as dotted text, with hours only when non-zero and only seconds padded,
     * e.g. 3725000 ms gives "1.2.05" and 65000 ms gives "1.05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // The cast applies to the remainder, which is under one hour and so always fits in an int.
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
     * Fetches the current like or follow state for one item and only then shows the given sheet,
     * so it opens with up-to-date text. txt_like_count, txt_like, txt_desc and
     * txt_follow_and_unfollow must already be set, because this method only writes to them.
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
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            LoginActivity.progressBar.getDialog().dismiss();
                            dialog.show();

                            // Media items show a like count and keyword, albums a keyword and
                            // description, playlists a follow keyword; any other block type just
                            // shows the sheet.
                            if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") || blocktype.equalsIgnoreCase("youtube")) {
                                Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                txt_like_count.setVisibility(View.VISIBLE);
                                txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                txt_like.setText(response.body().getPayload().getKeyword());

                            }

                            if (blocktype.equalsIgnoreCase("album")) {
                                String desc = response.body().getPayload().getDescription();
                                String like_dialog_album = response.body().getPayload().getKeyword();
                                txt_like.setText(like_dialog_album);
                                txt_desc.setText(desc);
                            }

                            if (blocktype.equalsIgnoreCase("playlist")) {
                                Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                            }


                        }

                    } else {
                        try {
                            LoginActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            // The error body is read as ErrorResponse JSON and its name and
                            // message shown; if reading the body fails, the exception is only
                            // logged, after the progress dialog is already closed.
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), "" + errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    Log.e("ThrowableException", t.getMessage());
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Sends a follow or unfollow for a playlist. The sheet is closed only on a successful
     * response; on an error response it stays open behind the error dialog.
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
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            LoginActivity.progressBar.getDialog().dismiss();
                            dialogplaylistsource.dismiss();

                        }

                    } else {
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
     * Sends a like or unlike for one item with the given status. As with follow, the sheet closes
     * only on success.
     */
    public void LikeUnLikeAPI(String MemberId, String type, String mediamId, String Status, BottomSheetDialog dialogs) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", MemberId);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + mediamId);
            Log.e("memberidddddd", "Status " + Status);
            LoginActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(MemberId, type, mediamId, Status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            LoginActivity.progressBar.getDialog().dismiss();
                            dialogs.dismiss();
                        }

                    } else {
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

}
