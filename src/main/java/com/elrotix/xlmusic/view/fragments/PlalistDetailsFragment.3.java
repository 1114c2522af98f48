package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that handles the like, follow and playlist actions for a details screen, mostly through
 * bottom sheets and dialogs passed in by the caller. Each API call is asynchronous and updates the
 * views or closes the given sheet only after the server answers.
 */
public class PlalistDetailsFragment  extends Fragment {

    public  BottomSheetDialog dialogplaylistsource;
    public Dialog dialog;
    String strMediaId,mPlayListName;
    TextView txt_desc,txt_like_count,txt_follow_and_unfollow,txt_follow_unFollow;
    private TextView txt_like,txt_followers,tvLblChoosePlaylist, tvAddNewPlaylist;
    private RecyclerView rvPlaylist;
    private LinearLayout llAddNewPlaylist;
    private ImageView ivAddNewPlaylist;
    /**
     * Backing list for the playlist picker. It is cleared and refilled in place on each load,
     * never reassigned.
     */
    List<Payload> alPlayList = new ArrayList<>();
    PlaylistAdapter playlistAdapter;
    /**
     * Target playlist for addSongList. Starts empty, so it must be set before that call.
     */
    public String mPlaylistId = "";

    /**
     * Sends a like or unlike request for one media item and closes the given sheet when the server
     * confirms. Without a connection nothing is sent and no message is shown.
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
                    // The HTTP code and the status string inside the body are checked separately.
                    // A 200 response counts as success only when the body's status is also "200".
                    if(response.code() == 200)
                    {
                        if(response.body() != null)
                        {
                            MainActivity.progressBar.getDialog().dismiss();
                            if(response.body().getStatus().equalsIgnoreCase("200"))
                            {
                               sheetDialogs.dismiss();
                            }

                        }
                    } else
                    {
                        // A non-200 response is read as ErrorResponse, and its name and message
                        // are shown together on two lines. If reading the error body throws an
                        // IOException, it is only printed.
                        try
                        {
                            Gson gson = new Gson();
                            MainActivity.progressBar.getDialog().dismiss();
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
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Asks the server for the current like or follow state of an item, fills in the views for that
     * block type, and only then opens the given sheet. This way the sheet never shows without the
     * server's current labels.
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
                        // The progress bar is dismissed for any 200 response, even when the body
                        // is null or its status is not "200". In those cases the sheet stays
                        // closed.
                        MainActivity.progressBar.getDialog().dismiss();
                        if(response.body() != null)
                        {


                            if(response.body().getStatus().equalsIgnoreCase("200"))
                            {
                                // The sheet is shown before the views are filled. The text changes
                                // still apply because they run on the same thread before the next
                                // frame.
                                bottomSheetDialog.show();

                                // Block types match case-insensitively. "audio", "video" and
                                // "youtube" share the like keyword and like count. A type not
                                // listed here shows the sheet with no text changed.
                                if(blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video")
                                || blocktype.equalsIgnoreCase("youtube")){

                                    Log.e("LikeUnlikeStatus",response.body().getPayload().getKeyword());
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    // The count is shown with a fixed suffix. For example, a
                                    // like_count of 12 shows "12 Likes".
                                    txt_like_count.setText(response.body().getPayload().getLike_count()+" Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                }

                                // Albums update the like keyword and the description, but not the
                                // like count.
                                if(blocktype.equalsIgnoreCase("album"))
                                {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }

                                // Playlists and artists both use the follow/unfollow keyword and
                                // write it to the same view.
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
                    Log.e("ThrowableException",t.getMessage());
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Follows or unfollows a playlist. clicktype decides whether the on-screen follow button and
     * follower count change and whether the given sheet closes.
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
                        if(response.body() != null)
                        {
                            if(response.body().getStatus().equalsIgnoreCase("200"))
                            {
                                MainActivity.progressBar.getDialog().dismiss();
                                // With "button", the label and count change and the sheet stays
                                // open. With "more", they change and the sheet closes. With any
                                // other value, the sheet closes and no text changes. For example,
                                // a count of 5 shows "5 followers".
                                if(clicktype.equalsIgnoreCase("button"))
                                {
                                    Log.e("FollowUnfollow",response.body().getPayload().getButton_keyword());
                                    txt_follow_unFollow.setText(response.body().getPayload().getButton_keyword());
                                    txt_followers.setText(response.body().getPayload().getCount()+" followers");
                                }
                              else if(clicktype.equalsIgnoreCase("more"))
                                {
                                    txt_follow_unFollow.setText(response.body().getPayload().getButton_keyword());
                                    txt_followers.setText(response.body().getPayload().getCount()+" followers");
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
     * Follows or unfollows an artist, or marks an item as favourite, depending on the type string.
     * The given sheet closes once the server confirms with status "200".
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
                            if(response.code() == 200)
                            {
                                if(response.body() != null)
                                {
                                    if(response.body().getStatus().equalsIgnoreCase("200"))
                                    {
                                        // On this success path, the progress bar and the sheet
                                        // close together.
                                        MainActivity.progressBar.getDialog().dismiss();
                                        bottomSheetDialog.dismiss();
                                    }

                                }
                            }

                            else
                            {
                                // The server's error name and message are shown in a dialog. The
                                // progress bar is not dismissed here.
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
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Builds and opens the playlist picker sheet. The RecyclerView gets its layout manager here
     * and gets its adapter later, when getPlayList's response arrives.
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

        // The layout manager has to be set before an adapter is attached, or the list lays out no
        // rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(mLayoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());

        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Showdialog();
            }
        });

        // The load is asynchronous, so the sheet opens first and the rows appear once the response
        // arrives. rvPlaylist must already be bound at this point, because the callback uses it.
        getPlayList();
        dialogplaylistsource.show();
    }

    /**
     * Opens the dialog for naming a new playlist. It is not cancelable, so only Cancel or Create
     * close it.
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
                // The name is stored in mPlayListName before validation, so the field holds the
                // last text entered even when that text is rejected.
                mPlayListName = edtPlayListName.getText().toString();
                // The dialog closes before the request is sent. A rejected name keeps the dialog
                // open and returns focus to the input field.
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

        // The dialog spans the full screen width, wraps its content in height, is centred, and
        // uses DialogAnimation.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }
    /**
     * Loads the member's playlists, using "list" as the action. On success it replaces the
     * picker's adapter with a new one over alPlayList.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            // This method and the ones below use LoginActivity's progress bar, while the like and
            // follow calls use MainActivity's. Each show and dismiss must use the same one.
            LoginActivity.progressBar.show(getActivity());

            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            Call<PlayListResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "list");
            call.enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {

                    // The progress bar is dismissed as soon as any response arrives. The later
                    // dismiss calls are repeats of this one.
                    LoginActivity.progressBar.getDialog().dismiss();

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                LoginActivity.progressBar.getDialog().dismiss();
                                // The list is cleared before addAll so that a reload, such as
                                // after creating a playlist, does not duplicate entries.
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    alPlayList.clear();
                                }
                                alPlayList.addAll(response.body().getPayload());

                               // A new adapter is created on every load, so the rows always
                               // reflect the list as it is now.
                               playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                LoginActivity.progressBar.getDialog().dismiss();
                            } else {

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
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });


        } else {

            // Offline, the user sees a message and the progress bar is dismissed even though it
            // was never shown in this branch.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
            LoginActivity.progressBar.getDialog().dismiss();

        }
    }



    /**
     * Adds strMediaId to the playlist in mPlaylistId, using "add_to_playlist" as the action. Both
     * fields must be set before this runs.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id") + "type==>add_to_playlist"+" "
                    + " // PlayListId==>" + mPlaylistId + "  MediaId// ==>" + strMediaId);
            LoginActivity.progressBar.show(getActivity());
            // The member id is read from shared preferences under "member_id", through
            // MainActivity.context rather than the fragment's own context.
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "add_to_playlist", mPlaylistId, strMediaId).
                    enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            if (response.body() != null) {
                                // Success here depends only on the HTTP code, compared as the
                                // string "200". The body's own status is not read. On success the
                                // picker sheet closes.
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
     * Creates a playlist with the given name and sends strMediaId in the same request, so the new
     * playlist can be created with that item.
     */
    private void createplaylistApi(String playlistName) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            // Uses "create" as the action. The member id is read the same way as in addSongList.
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "create", strMediaId, playlistName).
                    enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            if (response.body() != null) {
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                                    // Reloading refreshes the picker so the new playlist appears
                                    // in it. The naming dialog was already dismissed when Create
                                    // was pressed, so this second dismiss has no further visible
                                    // effect.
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

                        // A failed call only dismisses the progress bar. Unlike the other
                        // requests, no server-error dialog is shown.
                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            LoginActivity.progressBar.getDialog().dismiss();
                        }
                    });

        } else {

            GlobalMethods.Dialog(getActivity(), "Please check internet connection");

        }
    }



    }
