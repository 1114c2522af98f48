package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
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
 * Fragment that bundles the like/unlike, follow/unfollow and playlist calls behind bottom sheets
 * and dialogs. Every network method here does nothing unless ConnectionUtil reports a connection,
 * and results arrive later on Retrofit callbacks, so fields used in those callbacks must still
 * point at live views then.
 */
public class ArtistsFollowFrag extends Fragment {


    /**
     * LikeUnLikeStatusAPI writes to these without null checks, so they must be bound to the
     * sheet's views before a successful status response arrives.
     */
    TextView txt_like, txt_follow_and_unfollow, txt_like_count;
    private TextView txt_desc;
    public Dialog dialog;
    private LinearLayout                    llAddNewPlaylist;
    private ImageView                       ivAddNewPlaylist;
    private TextView tvLblChoosePlaylist, tvAddNewPlaylist;
    private RecyclerView                    rvPlaylist;
    String strMediaId;
    public BottomSheetDialog dialogplaylistsource;

    /**
     * Sends the like or unlike for one media item. The sheet is dismissed only when the HTTP code
     * is 200 and the body's own status is "200". Any other body status leaves the sheet open with
     * no message.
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
                            // The body carries its own status as a string, separate from the HTTP
                            // code, and it is compared case-insensitively.
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                sheetDialogs.dismiss();

                            }
                        }
                    } else {
                        // For non-200 HTTP codes the error body is parsed as ErrorResponse and its
                        // name and message are shown on two lines.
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
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Same flow as LikeUnLikeAPI but for following or unfollowing a playlist. There is no status
     * argument, so type alone tells the server which action to take.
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
     * album gets keyword and description only. playlist gets the follow keyword only. Any other
     * blocktype closes the progress dialog but never shows the sheet.
     */
    public void LikeUnLikeStatusAPI(String memberid, final String blocktype, String mediaid, final BottomSheetDialog bottomSheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + memberid);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + mediaid);
            // Shown before the request; each response path below has to close it through
            // MainActivity.progressBar.
            MainActivity.progressBar.show(getActivity());
            Call<Common_Popup_Dialog_Response> call = WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberid, blocktype, mediaid);
            call.enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();

                                // These three checks are separate ifs. The blocktype values are
                                // distinct, so at most one branch runs.
                                if (blocktype.equalsIgnoreCase("audio") ||
                                        blocktype.equalsIgnoreCase("video") ||
                                        blocktype.equalsIgnoreCase("youtube")) {
                                    Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    // The count is prefixed to a fixed suffix, so 12 becomes "12
                                    // Likes".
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
                                if (blocktype.equalsIgnoreCase("playlist")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                    bottomSheetDialog.show();
                                }


                            }
                        }
                    } else {
                        ErrorResponse errorResponse = null;
                        try {
                            // Closed before the error body is read, so it is gone even if reading
                            // throws IOException.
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
                    // Network failures also close the progress dialog before the generic
                    // server-error message.
                    MainActivity.progressBar.getDialog().dismiss();

                    Log.e("ThrowableException", t.getMessage());
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    private void textType() {}

    /**
     * Uses add, not replace, so the current fragment stays under the new one in main_frame. The
     * unnamed back-stack entry lets Back remove it. A null fragment is ignored.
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
     * Builds a new chooser sheet on every call and rebinds the view fields to it, so later
     * callbacks affect only the newest sheet.
     */
    public void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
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

        // The RecyclerView shows nothing until it has a layout manager, so this must come before
        // getPlayList sets the adapter.
        LinearLayoutManager collectionsLayoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(collectionsLayoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());

        //call dialog for new playlist

        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Showdialog();
            }
        });

        // Has to run after rvPlaylist is bound, because the response handler sets the adapter on
        // it. The sheet is shown right away, and the list fills in when the response arrives.
        getPlayList();


        dialogplaylistsource.show();
    }

    /**
     * Replaces the dialog field each time it is called. createplaylistApi later dismisses whatever
     * dialog that field holds. setCancelable(false) means Back and outside taps don't close it,
     * only Cancel or a valid Create.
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
                mPlayListName = edt_play_list_name.getText().toString();

                // When Validate.isNotNull rejects the name, the dialog stays open and focus
                // returns to the name field.
                if (Validate.isNotNull(mPlayListName)) {
                    // Closed before the request is sent, so a failed create does not reopen it.
                    dialog.dismiss();
                    createplaylistApi(mPlayListName);
                } else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }
            }
        });


        // Window attributes are applied after the content is set. The dialog fills the width,
        // wraps its height, is centred, and uses DialogAnimation.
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

    String mPlayListName;

    /**
     * Loads the member's playlists, with member_id from shared preferences and type "list", into
     * the chooser's RecyclerView. It also runs again after a successful create.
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
                    // Closed as soon as any response arrives, whatever its status.
                    LoginActivity.progressBar.getDialog().dismiss();

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                LoginActivity.progressBar.getDialog().dismiss();
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    alPlayList.clear();
                                }
                                // The list is cleared and refilled instead of appended to, so
                                // reloading after a create does not duplicate entries. A new
                                // adapter is attached each time.
                                alPlayList.addAll(response.body().getPayload());
                                playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                LoginActivity.progressBar.getDialog().dismiss();


                            } else {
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

                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));


                }
            });
        } else {
            GlobalMethods.Dialog(getActivity(),"Please check internet connection");
            LoginActivity.progressBar.getDialog().dismiss();


        }



    }

    /**
     * Sent as-is as the target playlist by addSongList, so it must hold the chosen playlist's id
     * before that call.
     */
    public String mPlaylistId = "";

    /**
     * Adds strMediaId to mPlaylistId for the stored member. On success the chooser sheet closes.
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
                        // Success here means a non-null body and HTTP 200. The body's status field
                        // is not checked, unlike in the like and follow calls.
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
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));


                }
            });
        }
    }

    /**
     * Backing list shared with playlistAdapter. It starts empty and is refilled in place by
     * getPlayList.
     */
    List<Payload> alPlayList = new ArrayList<>();
    PlaylistAdapter playlistAdapter;
    /**
     * Sends the name together with strMediaId under type "create". On success the toast appears,
     * and then getPlayList reloads the chooser so the new playlist shows up.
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
                            // getPlayList shows the progress dialog again while the refreshed list
                            // loads.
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
            // Offline, no request is made. The name dialog has already been dismissed, so the
            // entered name is lost.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");

        }
    }

}
