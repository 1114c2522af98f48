/*
 * Runs the "top" search for the current keyword and lists its mixed results, so that each row can
 * open a detail screen, start playback or open an options sheet. onCreateView starts
 * CurrentSearchApi, whose callback either fills the RecyclerView through SearchTopItemAdapter or
 * shows the no-data layout. Binds and row actions write static state on MainActivity, such as
 * commonDataArrayList, listOfSongs and the streaming manager. In the artist sheet,
 * LikeUnLikeStatusAPI sets the follow label, and that label later picks FollowUnFollowAPI's
 * action. The playlist helpers need a set order: ChoosePlaylistSource binds rvPlaylist before
 * getPlayList fills it, and a row tap sets mPlaylistId before addSongList sends it.
 */
package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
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
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchPayload;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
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

public class SearchTopFrag extends Fragment {
    /**
     * Every detail screen that a row click opens is added to the back stack under this name, so
     * those entries can be found by it.
     */
    public static final String TAG = "SearchTopFrag";

    /**
     * Stays null on a new instance until onCreateView inflates. onCreateView compares it by
     * identity with the list inside the static view. A fresh instance therefore always inflates
     * its own layout, even while another instance's view is still held: that view's list is
     * non-null and so never equals this null field.
     */
    RecyclerView rv_search_top;
    /**
     * This view is static, so all instances share it. onCreateView inflates it again, and
     * searches again, unless it already holds this instance's own rv_search_top.
     */
    public static View view;
    /**
     * Copied from the "strtop" argument in onCreateView. The search itself sends
     * SearchResultFrag.staticstr as its keyword, so this value only reaches the log.
     */
    String topstring;
    /**
     * Filled in onCreateView with the thirteen drawable ids artist1 through artist13, in that
     * order. It is rebuilt as a new list each time the layout is inflated.
     */
    ArrayList<Integer> artist_image;
    /**
     * These point into the artist options sheet that the more menu builds. LikeUnLikeStatusAPI
     * writes its results into them when its callback runs, so they must already be bound to the
     * open sheet by then.
     */
    TextView txt_like, txt_desc, txt_like_count, txt_follow_and_unfollow;
    ImageView img_profile;
    TextView txt_artist_name, txt_playlist_name;
    /**
     * Rebound each time an artist sheet opens. Its click handler reads txt_follow_and_unfollow to
     * choose between follow and unfollow.
     */
    LinearLayout ll_like, ll_follow_unfollow;
    SearchTopItemAdapter searchTopItemAdapter;
    BottomSheetDialog sheetDialog;
    View view_choose_time;
    LinearLayout ll_nodata;
    /**
     * getPlayList clears and refills this list in place, and PlaylistAdapter holds this same list
     * object. A refresh therefore changes the adapter's rows without making a copy.
     */
    List<Payload> alPlayList = new ArrayList<>();
    /**
     * The create-playlist dialog from Showdialog. createplaylistApi dismisses it after a
     * successful create, so Showdialog must have run before that response arrives.
     */
    public Dialog dialog;
    /**
     * Set by a tap on one of the member's own playlists in PlaylistAdapter and read by
     * addSongList. It starts empty and keeps the last tapped id until another tap replaces it.
     */
    public String mPlaylistId = "";
    TextView txt_add_to_playlist;
    TextView txt_mike;
    /**
     * Created by ChoosePlaylistSource. It holds rvPlaylist, which getPlayList fills, and
     * addSongList dismisses it after a song is added.
     */
    public BottomSheetDialog dialogplaylistsource;
    private TextView tvLblChoosePlaylist;
    private LinearLayout llAddNewPlaylist;
    private RecyclerView rvPlaylist;
    private ImageView ivAddNewPlaylist;
    private TextView tvAddNewPlaylist;
    /**
     * Sent as the media id by both createplaylistApi and addSongList. Each reads it as it stands
     * when its request is built.
     */
    String strMediaId;
    String mMemberId;
    PlaylistAdapter playlistAdapter;
    String mPlayListName;
    /**
     * This fragment's own progress bar serves CurrentSearchApi and FollowUnFollowAPI. The playlist
     * calls use LoginActivity.progressBar instead, so dismissing one leaves the other as it is.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Receives CurrentSearchApi's return value. That call returns before any response arrives, so
     * this field gets the list object the search field held at call time. The callback later
     * clears that object and points currentSearchPayloadList at the payload. Results therefore
     * reach the screen through the adapter, not through this field.
     */
    ArrayList<CurrentSearchPayload> arrayList = new ArrayList<>();
    /**
     * Replaced, not refilled, by each successful search response, and the new adapter is given the
     * replacement list.
     */
    ArrayList<CurrentSearchPayload> currentSearchPayloadList = new ArrayList<>();

    public SearchTopFrag() {
    }

    /**
     * Stores the list under "listtop". onCreateView never reads that key. Because the arguments
     * are non-null, a fragment made here still starts a search, with topstring left null.
     */
    public static SearchTopFrag newInstance(ArrayList<CurrentSearchPayload> listTop) {

        SearchTopFrag searchTopFrag = new SearchTopFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("listtop", listTop);
        searchTopFrag.setArguments(bundle);
        return searchTopFrag;
    }

    /**
     * Stores strTop under "strtop". onCreateView copies that into topstring before it searches.
     */
    public static SearchTopFrag newString(String strTop) {
        SearchTopFrag searchTopFrag = new SearchTopFrag();
        Bundle bundle = new Bundle();

        bundle.putString("strtop", strTop);
        searchTopFrag.setArguments(bundle);

        return searchTopFrag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // An instance inflates the layout, looks up its views and starts the search unless the
        // shared view already holds this instance's own list.
        if (view == null || view.findViewById(R.id.rv_search_top) != rv_search_top) {
            // The view is inflated without attaching, so the fragment manager adds it to container
            // itself. The result is kept in the static field, where a later instance or onDestroy
            // compares it against its own list.
            view = inflater.inflate(R.layout.fragment_search_top, container, false);
            rv_search_top = view.findViewById(R.id.rv_search_top);
            ll_nodata = view.findViewById(R.id.ll_nodata);
            // A new list is made on each inflation, so the thirteen ids never pile up across
            // re-inflations.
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
            // The search runs only when arguments exist. Both factory methods always set them, but
            // a fragment built with the bare constructor starts no search.
            if (getArguments() != null) {
                topstring = getArguments().getString("strtop");
                Log.e("member_id==>", "" + Utility.getStringSharedPreferences(getActivity(), "member_id"));
                Log.e("type==>", "top");
                Log.e("topstring==>", "" + topstring);
                // The keyword is read from the static SearchResultFrag.staticstr at this moment,
                // not from the arguments. The search type is always "top", and the member id comes
                // from shared preferences under "member_id".
                arrayList = CurrentSearchApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), "top", SearchResultFrag.staticstr);

                Log.e("listsize top", "" + arrayList.size());
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the instance whose list sits in the static view clears it. If an older instance is
        // destroyed after a newer one has inflated, the newer view stays in place.
        if (view != null && view.findViewById(R.id.rv_search_top) == rv_search_top) {
            view = null;
        }
    }


    /**
     * Starts an asynchronous search and returns at once with whatever currentSearchPayloadList
     * holds when called; the real results arrive later in the callback. Without a connection, no
     * progress bar appears, nothing on screen changes and the current list is returned unchanged.
     */
    public ArrayList<CurrentSearchPayload> CurrentSearchApi(String mMemberId, String searchType, String searchKeyword) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "memberid=>" + mMemberId);
            Log.e("MemberIddddd", "keyword=>" + searchKeyword);
            Log.e("MemberIddddd", "type=>" + searchType);
            // The bar shown here is dismissed first in both onResponse and onFailure, so any
            // response or failure closes it whatever branch follows.
            progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callCurrentSearchAPI(mMemberId, searchType, searchKeyword).enqueue(new Callback<CurrentSearchResponse>() {
                @Override
                public void onResponse(Call<CurrentSearchResponse> call, Response<CurrentSearchResponse> response) {
                    progressBar.getDialog().dismiss();


                    // Two checks must pass before the list changes: HTTP 200, and a body whose
                    // status string equals "200" ignoring case. An HTTP 200 with any other status,
                    // or with no body, leaves the previous list and its visibility untouched, with
                    // only the progress bar closed.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", status);
                            if (status.equalsIgnoreCase("200")) {
                                progressBar.getDialog().dismiss();
                                // Clearing first empties the old list object, which is also the
                                // object CurrentSearchApi returned into arrayList. The field is
                                // then pointed at the payload's own list.
                                currentSearchPayloadList.clear();
                                currentSearchPayloadList = response.body().getPayload();
                                // A null payload counts as empty: the no-data layout is shown and
                                // the list is hidden. Otherwise a new adapter is built on each
                                // response, and its constructor also clears
                                // MainActivity.commonDataArrayList.
                                if (currentSearchPayloadList != null && currentSearchPayloadList.size() > 0) {
                                    GlobalMethods.setLayoutManager(getActivity(), rv_search_top);
                                    ll_nodata.setVisibility(View.GONE);
                                    rv_search_top.setVisibility(View.VISIBLE);
                                    searchTopItemAdapter = new SearchTopItemAdapter(currentSearchPayloadList);
                                    rv_search_top.setAdapter(searchTopItemAdapter);
                                } else {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    rv_search_top.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        // Any HTTP code other than 200 is read as a JSON ErrorResponse from the
                        // error body. Its name and message are shown on two lines. An IOException
                        // while reading only prints the stack trace and shows no dialog.
                        try {
                            ErrorResponse mErrorResponse = new
                                    Gson().fromJson(response.errorBody().string(),
                                    ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), mErrorResponse.getError().getName() + "\n" + mErrorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CurrentSearchResponse> call, Throwable t) {
                    // A transport failure logs the throwable's message but shows only the generic
                    // server_error string to the user.
                    Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
        return currentSearchPayloadList;
    }

    /**
     * Asks the server for the like or follow state of one item and writes the answer into the
     * fragment's sheet views. The views it writes depend on blocktype, compared ignoring case.
     * Audio, video and youtube fill the like count, the like label and the description. Album
     * fills the label and the description. Playlist and artist fill only txt_follow_and_unfollow.
     * Any other block type changes nothing. No progress bar is shown.
     */
    public void LikeUnLikeStatusAPI(String mMemberId, String blocktype, String mediaid) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + mMemberId);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + mediaid);
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(mMemberId, blocktype, mediaid).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                // blocktype is the method parameter captured by the callback, so
                                // the branch follows the type the request was made with.
                                if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") || blocktype.equalsIgnoreCase("youtube")) {
                                    Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    // The count is shown as a number followed by " Likes": a
                                    // payload count of 12 reads "12 Likes". The count view is made
                                    // visible before its text is set.
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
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
                                // For an artist sheet, this text is read back later by the
                                // ll_follow_unfollow click. "Unfollow", ignoring case, sends
                                // unfollow. Anything else sends follow, and that includes the
                                // layout's own text if the tap comes before this response.
                                if (blocktype.equalsIgnoreCase("artist")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }
                            }
                        }
                    } else {
                        try {
                            ErrorResponse mErrorResponse = new
                                    Gson().fromJson(response.errorBody().string(),
                                    ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), mErrorResponse.getError().getName() + "\n" + mErrorResponse.getError().getMessage());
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
     * Sends a follow or unfollow for a playlist, and closes the given sheet only when the body
     * status is "200". No progress bar is shown. On any error the sheet stays open and the error
     * dialog appears over it.
     */
    public void PlayListFollowUnfollowAPI(String mMemberId, String type, String playlistId, BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", mMemberId);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "playlistId " + playlistId);
            WebApiClient.getInstance(getActivity()).getWebApi().callPlaylistFollowUnfollowApi(mMemberId, type, playlistId).enqueue(new Callback<Playlist_follow_unfollowResponse>() {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                sheetDialogs.dismiss();
                            }
                        }
                    } else {
                        try {
                            ErrorResponse mErrorResponse = new
                                    Gson().fromJson(response.errorBody().string(),
                                    ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), mErrorResponse.getError().getName() + "\n" + mErrorResponse.getError().getMessage());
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
     * Sends a like-state change for one media item, passing status through as given. The sheet
     * passed in is closed only when the reply's status is "200".
     */
    public void LikeUnLikeAPI(String mMemberId, String type, String mediaId, String status, BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", mMemberId);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + mediaId);
            Log.e("memberidddddd", "Status " + status);
            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(mMemberId, type, mediaId, status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // This local status is the server's reply and shadows the method's
                            // status parameter inside the callback. Only this reply value decides
                            // whether the sheet closes.
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                sheetDialogs.dismiss();
                            }
                        }
                    } else {
                        try {
                            ErrorResponse mErrorResponse = new
                                    Gson().fromJson(response.errorBody().string(),
                                    ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), mErrorResponse.getError().getName() + "\n" + mErrorResponse.getError().getMessage());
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
     * This sends a follow or unfollow request for an artist. The progress bar shown here is
     * dismissed when the call ends; the sheet is closed only when the body status is "200".
     */
    public void FollowUnFollowAPI(String mMemberId, String mArtistId, String mType, BottomSheetDialog bottomSheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", mMemberId);
            Log.e("memberidddddd", "type  " + mType);
            Log.e("memberidddddd", "artistid  " + mArtistId);
            progressBar.show(getActivity());
            // The artist sheet is the caller in this class. It passes "follow" or "unfollow" as
            // mType, chosen from its label text, together with the row's artist id.
            WebApiClient.getInstance(getActivity()).getWebApi().callFav_UnFav_Follow_UnFolloe_Api(mMemberId, mArtistId, mType).enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String statuscode = response.body().getStatus();
                            // HTTP 200 with any other body status closes the progress bar but
                            // leaves the sheet open, with no message.
                            if (statuscode.equalsIgnoreCase("200")) {
                                progressBar.getDialog().dismiss();
                                bottomSheetDialog.dismiss();
                            }
                        }
                    } else {
                        try {
                            ErrorResponse mErrorResponse = new
                                    Gson().fromJson(response.errorBody().string(),
                                    ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), mErrorResponse.getError().getName() + "\n" + mErrorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Builds a fresh choose-playlist sheet on each call and rebinds the fragment's sheet fields to
     * it. The list's layout manager is set before getPlayList runs, because getPlayList's callback
     * sets the adapter on rvPlaylist. The sheet is shown right away, and its rows appear when the
     * response lands.
     */
    public void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);
        tvLblChoosePlaylist = dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist = dialogplaylistsource.findViewById(R.id.rv_playlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(layoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());
        // Tapping the add-new row opens the create dialog on top of this sheet. The sheet stays
        // open, so a successful create can refresh its list in place.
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
     * Opens a dialog asking for a playlist name. Because it cannot be cancelled, only its Cancel
     * or Create buttons close it. Each call makes a new Dialog and overwrites the dialog field,
     * which createplaylistApi later dismisses.
     */
    public void Showdialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        TextView txt_play_list_lable = dialog.findViewById(R.id.txt_play_list_lable);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        TextView txt_create = dialog.findViewById(R.id.txt_create);
        EditText edt_play_list_name = dialog.findViewById(R.id.edt_play_list_name);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        txt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed name is stored in mPlayListName before validation, and it is also
                // passed straight to createplaylistApi.
                mPlayListName = edt_play_list_name.getText().toString();
                // Validate.isNotNull decides what counts as a name. On failure, the dialog stays
                // open, an alert appears and focus returns to the field. On success, the dialog
                // closes before the request is sent.
                if (Validate.isNotNull(mPlayListName)) {
                    dialog.dismiss();
                    createplaylistApi(mPlayListName);
                } else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }
            }
        });
        // These window attributes are applied before show, so the dialog spans the full width,
        // wraps its height, sits centred and uses DialogAnimation.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }


    /**
     * Loads the member's playlists with the "list" action and shows them in rvPlaylist through a
     * new PlaylistAdapter. It uses LoginActivity's shared progress bar and reads the member id
     * through MainActivity.context. rvPlaylist must already be set by ChoosePlaylistSource when a
     * successful response arrives. Without a connection, it shows an alert and still dismisses the
     * shared progress bar.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "list").enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    // Only HTTP 200 with body status "200" changes the list. If the body carries
                    // another status, the error body is shown when one exists. Any HTTP code other
                    // than 200 just closes the progress bar with no message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                LoginActivity.progressBar.getDialog().dismiss();
                                // alPlayList is set at declaration and never reassigned, so the
                                // first test holds and the list is always cleared before the
                                // payload is appended. Without the clear, each refresh would
                                // repeat every playlist: two loads of three playlists would show
                                // six rows.
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    alPlayList.clear();
                                }
                                alPlayList.addAll(response.body().getPayload());
                                // The adapter is handed alPlayList itself, not a copy, so later
                                // refreshes of that list reach the same rows.
                                playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                LoginActivity.progressBar.getDialog().dismiss();
                            } else if (response.errorBody() != null) {
                                try {
                                    ErrorResponse mErrorResponse = new
                                            Gson().fromJson(response.errorBody().string(),
                                            ErrorResponse.class);
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(getActivity(), mErrorResponse.getError().getName() + "\n" + mErrorResponse.getError().getMessage());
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
     * Binds the search results and owns every row action: card taps open detail screens or start
     * playback, and the more icon opens type-specific option popups. It shares state with
     * MainActivity through static fields. It clears commonDataArrayList when it is built and
     * appends to that list on every bind.
     */
    public class SearchTopItemAdapter extends RecyclerView.Adapter<SearchTopFrag.SearchTopViewHolders> {
        private ArrayList<CurrentSearchPayload> arrayList;

        public SearchTopItemAdapter(ArrayList<CurrentSearchPayload> payload) {

            // Clearing here means the shared list starts empty for each new result set. The
            // payload is kept by reference, not copied.
            if (MainActivity.commonDataArrayList != null) {
                if (MainActivity.commonDataArrayList.size() > 0) {
                    MainActivity.commonDataArrayList.clear();
                }
            }
            arrayList = payload;
        }

        @NonNull
        @Override
        public SearchTopViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.listrow_search_result_item, null);
            SearchTopFrag.SearchTopViewHolders rcv = new SearchTopFrag.SearchTopViewHolders(view);
            return rcv;
        }

        @Override
        public void onBindViewHolder(@NonNull final SearchTopViewHolders holder, final int position) {



            // One CommonData is appended on each bind, including rebinds of rows scrolled back
            // into view. The shared list's size and order therefore follow bind history, not
            // adapter positions. The more-menu branches do not index into it: they clear it and
            // add their own single entry.
            final CommonData commonData = new CommonData();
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
            // In the bind-time entry, the description doubles as the multiple-artist name, and the
            // cover photo doubles as the thumbnail URL above.
            commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
            commonData.setLike_count(arrayList.get(position).getLike_count());
            commonData.setPlay_count(arrayList.get(position).getPlay_count());
            commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
            MainActivity.commonDataArrayList.add(commonData);

            // Display is chosen by getType, while clicks and the more menu go by getBlock_type. A
            // type matching none of these branches leaves the title and description from the
            // holder's previous bind. The image is cleared first, so a row without a photo shows
            // none.
            holder.img_item_image.setImageDrawable(null);
            if (arrayList.get(position).getType().equalsIgnoreCase("artist")) {
                holder.txt_title1.setText(arrayList.get(position).getArtist_name());
                // Artist rows show the follower count followed by " Followers": 250 followers
                // reads "250 Followers".
                holder.txt_desc.setText(arrayList.get(position).getFollowers() + " Followers");
                if (arrayList.get(position).getProfile_photo() != null && !arrayList.get(position).getProfile_photo().isEmpty()) {

                    Glide.with(getActivity()).load(arrayList.get(position).getProfile_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_item_image);
                    // The image URL doubles as the transition name, which the card click reads
                    // back and passes to the detail screen. Lyrics rows set none, and nothing here
                    // clears the name, so a reused holder keeps the name from its last bind.
                    ViewCompat.setTransitionName(holder.img_item_image, arrayList.get(position).getProfile_photo());
                    arrayList.get(position).getProfile_photo();
                }

            }

            if (arrayList.get(position).getType().equalsIgnoreCase("album")) {
                holder.txt_title1.setText(arrayList.get(position).getMedia_name());
                holder.txt_desc.setText(arrayList.get(position).getArtist_name());
                if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {


                    Glide.with(getActivity()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.banner_image)).into(holder.img_item_image);
                    ViewCompat.setTransitionName(holder.img_item_image, arrayList.get(position).getCover_photo());
                    arrayList.get(position).getCover_photo();
                }
            }

            if (arrayList.get(position).getType().equalsIgnoreCase("song")) {
                holder.txt_title1.setText(arrayList.get(position).getMedia_name());
                holder.txt_desc.setText(arrayList.get(position).getArtist_name());
                if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {

                    Glide.with(getContext()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_item_image);
                    ViewCompat.setTransitionName(holder.img_item_image, arrayList.get(position).getCover_photo());
                    arrayList.get(position).getCover_photo();
                }
            }

            if (arrayList.get(position).getType().equalsIgnoreCase("playlist")) {
                holder.txt_title1.setText(arrayList.get(position).getTitle());
                holder.txt_desc.setText(arrayList.get(position).getDescription());
                if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {

                    Glide.with(getActivity()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_item_image);
                    ViewCompat.setTransitionName(holder.img_item_image, arrayList.get(position).getCover_photo());
                    arrayList.get(position).getCover_photo();
                }
            }

            // People rows show the first name as the title and the last name as the description.
            if (arrayList.get(position).getType().equalsIgnoreCase("people")) {
                holder.txt_title1.setText(arrayList.get(position).getFirst_name());
                holder.txt_desc.setText(arrayList.get(position).getLast_name());
                if (arrayList.get(position).getProfile_photo() != null && !arrayList.get(position).getProfile_photo().isEmpty()) {

                    Glide.with(getActivity()).load(arrayList.get(position).getProfile_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_item_image);
                    ViewCompat.setTransitionName(holder.img_item_image, arrayList.get(position).getProfile_photo());
                    arrayList.get(position).getProfile_photo();
                }
            }

            // Lyrics rows show the artist name as the title, the description below it, and the
            // cover photo when there is one.
            if (arrayList.get(position).getType().equalsIgnoreCase("lyrics")) {
                holder.txt_title1.setText(arrayList.get(position).getArtist_name());
                holder.txt_desc.setText(arrayList.get(position).getDescription());
                if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {

                    Glide.with(getActivity()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_item_image);

                }
            }
            // The type word, with its first letter in upper case, becomes the row's label, so
            // "album" shows as "Album". An empty type makes setCharAt throw.
            StringBuilder s1 = new StringBuilder(arrayList.get(position).getType());
            s1.setCharAt(0, Character.toUpperCase(s1.charAt(0)));
            holder.txt_title2.setText(s1.toString());
            holder.txt_desc.setTextColor(getResources().getColor(R.color.white));
            holder.img_more.setVisibility(View.VISIBLE);
            // The video badge is reset before the block-type check. A recycled holder shows it
            // only when the current row's block type is video.
            holder.img_video.setVisibility(View.GONE);
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                holder.img_video.setVisibility(View.VISIBLE);
            } else {
                holder.img_video.setVisibility(View.GONE);
            }

            // The card takes the row taps; the holder's own item click handler does nothing.
            // Navigation replaces main_frame and adds the step to the back stack under TAG,
            // sharing the image only when it has a transition name. Block types other than artist,
            // album, playlist, audio and video do nothing on tap.
            holder.card_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("safhjhgfasaf", arrayList.get(position).getBlock_type());
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        // The artist screen receives the profile photo, the transition name and
                        // the artist id. The album and playlist branches pass the cover photo
                        // together with the media id or the playlist id.
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(arrayList.get(position).getProfile_photo(), ViewCompat.getTransitionName(holder.img_item_image), arrayList.get(position).getArtist_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, artistsFollowFrag);
                        if (holder.img_item_image.getTransitionName() != null) {
                            fragmentTransaction.addSharedElement(holder.img_item_image, holder.img_item_image.getTransitionName());
                        }
                        fragmentTransaction.addToBackStack(SearchTopFrag.TAG);
                        fragmentTransaction.commit();
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        ArtistAlbumDetailFragment artistAlbumDetailFragment = ArtistAlbumDetailFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_item_image), arrayList.get(position).getMedia_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, artistAlbumDetailFragment);
                        if (holder.img_item_image.getTransitionName() != null) {
                            fragmentTransaction.addSharedElement(holder.img_item_image, holder.img_item_image.getTransitionName());
                        }
                        fragmentTransaction.addToBackStack(SearchTopFrag.TAG);
                        fragmentTransaction.commit();
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        PlalistDetailsFragment fragment = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_item_image), arrayList.get(position).getPlaylist_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, fragment);
                        if (holder.img_item_image.getTransitionName() != null) {
                            fragmentTransaction.addSharedElement(holder.img_item_image, holder.img_item_image.getTransitionName());
                        }
                        fragmentTransaction.addToBackStack(SearchTopFrag.TAG);
                        fragmentTransaction.commit();
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {

                        // The queue is rebuilt from every row in the list, not just audio rows,
                        // with exactly one entry per row. That keeps each listOfSongs index equal
                        // to the adapter position, which the get(position) calls below rely on.
                        // Media ids are position plus one, so the third row gets "3".
                        MainActivity.listOfSongs.clear();
                        Log.e("fkjdskjfhkjdgsdgs", "" + arrayList.size());
                        for (int i = 0; i < arrayList.size(); i++) {

                            MediaMetaData mediaMetaData = new MediaMetaData();
                            // Audio rows copy every field as it is. Other rows copy only non-null,
                            // non-empty text fields and non-null counts, leaving the rest at
                            // MediaMetaData's defaults.
                            if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                    mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                }
                                mediaMetaData.setMediaId("" + (i + 1));
                                mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                mediaMetaData.setMediaAlbum("");
                                mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                mediaMetaData.setMediaComposer("");
                                mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                mediaMetaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());
                                mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                // Use the downloaded copy's link when the song is stored locally
                                List<LocalSongTable> localSongTables = new ArrayList<>();
                                // The local song table is read again for each audio row. A null or
                                // empty table leaves the remote storage link as the URL.
                                localSongTables = LocalSongTable.getSongList();
                                if (localSongTables != null && localSongTables.size() > 0) {
                                    for (int j = 0; j < localSongTables.size(); j++) {
                                        // Local copies are matched by equal ids. The first match
                                        // in the table's order wins, and its storage_link
                                        // replaces the remote URL.
                                        if (mediaMetaData.getAudioId().equals(localSongTables.get(j).getMedia_id())) {
                                            mediaMetaData.setMediaUrl(localSongTables.get(j).getStorage_link());
                                            Log.e("Matcheddddddd", "localLink" + localSongTables.get(j).getStorage_link());
                                            break;
                                        }
                                    }
                                }
                                MainActivity.listOfSongs.add(mediaMetaData);

                            } else {

                                if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                    mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                }
                                mediaMetaData.setMediaId("" + (i + 1));
                                mediaMetaData.setMediaAlbum("");
                                mediaMetaData.setMediaComposer("");

                                mediaMetaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());
                                if (arrayList.get(i).getStorage_link() != null && !arrayList.get(i).getStorage_link().isEmpty()) {
                                    mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                }
                                if (arrayList.get(i).getMedia_name() != null && !arrayList.get(i).getMedia_name().isEmpty()) {
                                    mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                }
                                if (arrayList.get(i).getArtist_name() != null && !arrayList.get(i).getArtist_name().isEmpty()) {
                                    mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                }
                                if (arrayList.get(i).getMedia_id() != null && !arrayList.get(i).getMedia_id().isEmpty()) {
                                    mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                }
                                if (arrayList.get(i).getBlock_type() != null && !arrayList.get(i).getBlock_type().isEmpty()) {
                                    mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                }
                                if (arrayList.get(i).getLike_count() != null) {
                                    mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                }
                                if (arrayList.get(i).getPlay_count() != null) {
                                    mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                }

                                // Rows of other types look for a local copy only when they carry a
                                // media id.
                                if (mediaMetaData.getAudioId() != null && !TextUtils.isEmpty(mediaMetaData.getAudioId())) {
                                    List<LocalSongTable> localSongTables = new ArrayList<>();
                                    localSongTables = LocalSongTable.getSongList();
                                    if (localSongTables != null && localSongTables.size() > 0) {
                                        for (int j = 0; j < localSongTables.size(); j++) {
                                            if (mediaMetaData.getAudioId().equals(localSongTables.get(j).getMedia_id())) {
                                                mediaMetaData.setMediaUrl(localSongTables.get(j).getStorage_link());
                                                Log.e("Matcheddddddd", "localLink" + localSongTables.get(j).getStorage_link());
                                                break;
                                            }
                                        }
                                    }
                                }
                                MainActivity.listOfSongs.add(mediaMetaData);
                            }
                        }
                        if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                            // tmplist holds only the clicked song when it is given to the music
                            // adapter, saved under "songlist" and set on the streaming manager, so
                            // playback starts from a one-song queue.
                            List<MediaMetaData> tmplist = new ArrayList<>();
                            tmplist.add(MainActivity.listOfSongs.get(position));
                            MainActivity.adapterMusic.refresh(tmplist);
                            Utility.saveArrayList(getActivity(), tmplist, "songlist");
                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(tmplist);
                            // When something is already playing, the current audio's URL is
                            // compared, ignoring case, with the row's storage link. A match just
                            // reopens the player panel without restarting playback.
                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager
                                        .getCurrentAudio();
                                if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {

                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                } else {
                                    // The stream is stopped, the video view cleared and the
                                    // progress update task removed before playSong, so the old
                                    // media stops and the panel switches to its audio layout. The
                                    // flag is set to 0 here, and the video path sets it to 1.
                                    MainActivity.streamingManager
                                            .onStop();
                                    ConstantStore.flag = 0;
                                    DraggableTopFragment.video_view.stopPlayback();
                                    DraggableTopFragment.video_view.setVideoURI(null);
                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                    tmplist.add(MainActivity.listOfSongs.get(position));
                                    // listOfSongs is replaced by the list read back under
                                    // "songlist", which was saved while tmplist held one song. The
                                    // second add to tmplist comes after that save. The streaming
                                    // manager and the music adapter are then pointed at the list
                                    // read back.
                                    MainActivity.listOfSongs = Utility.getArrayList(getActivity(), "songlist");
                                    MainActivity.streamingManager.setPlayMultiple(true);
                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                }

                            } else {
                                // Nothing is playing, so the same reset and start sequence runs
                                // without the URL comparison.
                                ConstantStore.flag = 0;
                                DraggableTopFragment.video_view.stopPlayback();
                                DraggableTopFragment.video_view.setVideoURI(null);
                                DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                DraggableTopFragment.video_view.setVisibility(View.GONE);
                                DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                tmplist.add(MainActivity.listOfSongs.get(position));
                                MainActivity.listOfSongs = Utility.getArrayList(getActivity(), "songlist");
                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();
                            }
                        }

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {

                        // A video tap replaces the queue with this one item, with id "1" and play
                        // state 0, after the same local-copy lookup. It then sets the flag to 1
                        // and plays index 0 through a newly made DraggableButtomFragment object.
                        MainActivity.listOfSongs.clear();
                        MediaMetaData mediaMetaData = new MediaMetaData();
                        if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {
                            mediaMetaData.setMediaArt(arrayList.get(position).getCover_photo());
                        }
                        mediaMetaData.setMediaId("1");
                        mediaMetaData.setMediaUrl(arrayList.get(position).getStorage_link());
                        mediaMetaData.setMediaTitle(arrayList.get(position).getMedia_name());
                        mediaMetaData.setMediaArtist(arrayList.get(position).getArtist_name());
                        mediaMetaData.setBlockType(arrayList.get(position).getBlock_type());
                        mediaMetaData.setAudioId(arrayList.get(position).getMedia_id());
                        mediaMetaData.setMediaAlbum("");
                        mediaMetaData.setMediaComposer("");
                        mediaMetaData.setPlayState(0);
                        mediaMetaData.setLikeCount(arrayList.get(position).getLike_count());
                        mediaMetaData.setPlayCount(arrayList.get(position).getPlay_count());
                        mediaMetaData.setMediaDuration("" + arrayList.get(position).getMedia_duration());

                        List<LocalSongTable> localSongTables = new ArrayList<>();
                        localSongTables = LocalSongTable.getSongList();
                        if (localSongTables != null && localSongTables.size() > 0) {
                            for (int j = 0; j < localSongTables.size(); j++) {
                                // This uses the same equality match as the audio path. The id
                                // comes from getMedia_id and is not null-checked before equals.
                                if (mediaMetaData.getAudioId().equals(localSongTables.get(j).getMedia_id())) {
                                    mediaMetaData.setMediaUrl(localSongTables.get(j).getStorage_link());
                                    Log.e("Matcheddddddd", "localLink" + localSongTables.get(j).getStorage_link());
                                    break;
                                }
                            }
                        }

                        MainActivity.listOfSongs.add(mediaMetaData);
                        ConstantStore.flag = 1;
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        Log.e("DraggableVideo", MainActivity.listOfSongs.get(0).getMediaTitle() + " id===> " + MainActivity.listOfSongs.get(0).getAudioId());
                        DraggableButtomFragment draggableButtomFragment = new DraggableButtomFragment();
                        draggableButtomFragment.playVideo(MainActivity.listOfSongs.get(0), 0);

                    }
                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap on img_more installs this inner listener and runs it at once.
                    // Later taps run it directly, and each tap builds its content again.
                    holder.img_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Audio, video and youtube share one popup. The shared list is cleared
                            // and given this row alone, so index 0 is this row. Unlike the
                            // bind-time entry, this one leaves the multiple-artist name unset.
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
                                commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                                commonData.setMedia_name(arrayList.get(position).getMedia_name());
                                commonData.setCover_photo(arrayList.get(position).getCover_photo());
                                commonData.setArtist_name(arrayList.get(position).getArtist_name());
                                commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                                commonData.setStorage_link(arrayList.get(position).getStorage_link());
                                commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                                commonData.setTitle(arrayList.get(position).getTitle());
                                commonData.setDescription(arrayList.get(position).getDescription());
                                commonData.setLike_count(arrayList.get(position).getLike_count());
                                commonData.setPlay_count(arrayList.get(position).getPlay_count());
                                commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                                MainActivity.commonDataArrayList.add(commonData);
                                Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                                Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                                Log.e("commonDataArrayListsize", "arrayList" + arrayList.get(position).getMedia_name());
                                CommonPopUpDialog.audiopopUp(getActivity(), 0,
                                        MainActivity.commonDataArrayList);
                            } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                                // As in the audio and album branches, the shared list is cleared
                                // first, so index 0 passed to PlaylistpopUp is this row.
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
                                commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                                commonData.setTitle(arrayList.get(position).getTitle());
                                commonData.setDescription(arrayList.get(position).getDescription());
                                commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                                MainActivity.commonDataArrayList.add(commonData);
                                CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                            } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                                // The album branch clears only a non-empty list, which has the
                                // same effect, then passes index 0 as the album popup's item.
                                if (MainActivity.commonDataArrayList != null) {
                                    if (MainActivity.commonDataArrayList.size() > 0) {
                                        MainActivity.commonDataArrayList.clear();
                                    }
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
                                commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                                commonData.setTitle(arrayList.get(position).getTitle());
                                commonData.setDescription(arrayList.get(position).getDescription());
                                commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                                commonData.setLike_count(arrayList.get(position).getLike_count());
                                commonData.setPlay_count(arrayList.get(position).getPlay_count());
                                commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                                MainActivity.commonDataArrayList.add(commonData);
                                CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                            } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                                // The artist sheet is built on each tap and stored on the holder,
                                // and the fragment-wide view fields are rebound into it. Those
                                // fields are shared, so a status response that arrives after
                                // another sheet has opened writes into the newer sheet.
                                holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                                holder.sheetDialog = new BottomSheetDialog(getActivity());
                                holder.sheetDialog.setContentView(holder.view_choose_time);
                                txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                txt_artist_name = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                                txt_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                                img_profile = holder.sheetDialog.findViewById(R.id.img_artist);
                                // The status call runs before the sheet is shown, and it fills the
                                // follow label asynchronously. Until it returns, the label shows
                                // the layout's text, and a tap sends "follow".
                                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getArtist_id());
                                txt_artist_name.setText(arrayList.get(position).getArtist_name());
                                // A null or empty profile photo leaves the image unset.
                                if (arrayList.get(position).getProfile_photo() != null && !arrayList.get(position).getProfile_photo().isEmpty()) {
                                    GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), img_profile);
                                }
                                ll_follow_unfollow = holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);
                                ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The label text, compared ignoring case, picks the
                                        // request. The holder's sheet is passed along, and
                                        // FollowUnFollowAPI closes it only on success.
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

                                        // The sheet closes before the share intent starts. The
                                        // artist name fills the first two arguments, the artist id
                                        // and profile photo follow, and "artist_" is passed last.
                                        holder.sheetDialog.dismiss();
                                        GlobalMethods.shareDefaultIntent(arrayList.get(position).getArtist_name(), arrayList.get(position).getArtist_name(), arrayList.get(position).getArtist_id(), arrayList.get(position).getProfile_photo(), "", "", getActivity(), "artist_");
                                    }
                                });
                                holder.sheetDialog.show();
                            }

                        }
                    });
                    holder.img_more.performClick();

                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull SearchTopFrag.SearchTopViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // clearAnimation cancels any view animation on the row as it leaves the window.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            // The adapter is only built for a non-empty payload, so this is at least one when the
            // list first appears.
            return arrayList.size();
        }
    }

    /**
     * Holds the row views, plus a per-row sheet and content view used by the artist options. The
     * item view gets a click listener with an empty handler, and card_artist's listener does the
     * actual work.
     */
    public class SearchTopViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_title1, txt_title2, txt_desc, txt_follow;
        ImageView img_item_image, img_video, img_more;
        BottomSheetDialog sheetDialog;
        View view_choose_time;
        CardView card_artist;

        public SearchTopViewHolders(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            card_artist = itemView.findViewById(R.id.card_artist);
            img_video = itemView.findViewById(R.id.img_video);
            img_item_image = itemView.findViewById(R.id.img_item_image);
            img_more = itemView.findViewById(R.id.img_more);
            txt_title1 = itemView.findViewById(R.id.txt_title1);
            txt_title2 = itemView.findViewById(R.id.txt_title2);
            txt_desc = itemView.findViewById(R.id.txt_desc);
            txt_follow = itemView.findViewById(R.id.txt_follow);
        }

        @Override
        public void onClick(View v) {
        }
    }


    /**
     * Shows the member's playlists in the choose sheet. Only playlists marked as the member's own
     * can be tapped, and a tap adds strMediaId to that playlist.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

        List<Payload> arraylist = new ArrayList<>();

        public PlaylistAdapter(List<Payload> arraylist) {
            // Keeps the list it is given rather than copying it, so getPlayList's clear and addAll
            // on alPlayList change these rows directly. The empty list made at declaration is
            // replaced at once.
            this.arraylist = arraylist;
        }

        @NonNull
        @Override
        public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);

            return new PlaylistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {
            // Rows where getIsMine is false get only the cover image and lose any click handler.
            // Their name and song count are not set here, so a reused holder keeps what it showed
            // before.
            if (arraylist != null && arraylist.size() > 0) {
                // The cover loads for every row, whether or not the playlist is the member's own.
                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                if (arraylist.get(position).getIsMine()) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " " + "Songs");
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The playlist id is stored on the fragment before addSongList runs,
                            // because addSongList reads mPlaylistId instead of taking an argument.
                            mPlaylistId = arraylist.get(position).getPlaylistId();
                            addSongList();
                        }
                    });
                } else {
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
            TextView tvPlaylistName;
            TextView tvPlaylistSongs;
            LinearLayout llPlaylistItem;

            public PlaylistViewHolder(@NonNull View itemView) {
                super(itemView);
                // The view is cast to CircularImageView, so the layout must use that widget for
                // this id or the cast fails when the row is created.
                img_playlist_profile = (CircularImageView) itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem = itemView.findViewById(R.id.ll_playlist_item);
            }
        }
    }

    /**
     * Creates a playlist named mPlayListName with the "create" action, sending strMediaId along.
     * On success it shows a toast, refreshes the choose sheet through getPlayList and dismisses
     * the create dialog. On errors it shows the server's message in a toast.
     */
    private void createplaylistApi(String mPlayListName) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "create", strMediaId, mPlayListName).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    // Retrofit gives a body only for 2xx replies, so this outer test separates
                    // success-range codes from the rest. Inside it, the code compared as the text
                    // "200" decides success.
                    if (response.body() != null) {
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                            // getPlayList clears and refills alPlayList, so the new playlist
                            // appears in the sheet that is still open.
                            getPlayList();
                            dialog.dismiss();

                        } else {
                            try {
                                ErrorResponse mErrorResponse = new
                                        Gson().fromJson(response.errorBody().string(),
                                        ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), "" + mErrorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            ErrorResponse mErrorResponse = new
                                    Gson().fromJson(response.errorBody().string(),
                                    ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), "" + mErrorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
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
            // A missing connection here shows an alert; addSongList returns silently in the same
            // case.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }


    /**
     * Adds strMediaId to the playlist held in mPlaylistId with the "add_to_playlist" action. On
     * success it shows a toast and closes the choose sheet. Both ids are read from the fields when
     * the request is built, and without a connection nothing happens.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id") + "type==>add_to_playlist  // PlayListId==>" + mPlaylistId + "  MediaId// ==>" + strMediaId);
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "add_to_playlist", mPlaylistId, strMediaId).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                            // dialogplaylistsource must come from ChoosePlaylistSource, since the
                            // playlist row that led here sits in that sheet.
                            dialogplaylistsource.dismiss();
                            LoginActivity.progressBar.getDialog().dismiss();
                        } else {
                            try {
                                ErrorResponse mErrorResponse = new
                                        Gson().fromJson(response.errorBody().string(),
                                        ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), "" + mErrorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            ErrorResponse mErrorResponse = new
                                    Gson().fromJson(response.errorBody().string(),
                                    ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), "" + mErrorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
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
}
