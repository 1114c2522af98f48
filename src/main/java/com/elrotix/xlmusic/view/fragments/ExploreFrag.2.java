package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.ExporerData;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.recentsearch.RecentSearchResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.view.activities.SliderActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that runs the add-to-playlist flow, follow/unfollow and logout requests. The add and
 * create requests read strMediaId, and addSongList reads mPlaylistId, so both fields must hold the
 * intended values before those calls run.
 */
public class ExploreFrag extends Fragment implements View.OnClickListener {
    
    public static final String TAG;
    View view;
    public Dialog dialog;
    private RecyclerView rvPlaylist;
    PlaylistAdapter playlistAdapter;
    List<Payload> alPlayList = new ArrayList<>();
    private ImageView ivAddNewPlaylist;
    private TextView tvAddNewPlaylist, tvLblChoosePlaylist;
    private LinearLayout llAddNewPlaylist;
    public String mPlaylistId = "";
    public BottomSheetDialog dialogplaylistsource;
    String mPlayListName;
    String strMediaId;
    
    /**
     * Sends a follow or unfollow request for artist_id. It does nothing when offline. The views
     * change only when both the HTTP code and the body status are 200; for example, a payload
     * count of 12 puts "12 Followers" into txtcount.
     */
    public void FollowUnFollowAPI(String userid, String artist_id, String type, TextView idfollow, TextView txtcount) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", userid);
            Log.e("memberidddddd", "type  " + type);
            Log.e("memberidddddd", "artistid  " + artist_id);
            LoginActivity.progressBar.show(getActivity());
            
            WebApiClient.getInstance(getActivity()).getWebApi().callFav_UnFav_Follow_UnFolloe_Api(userid, artist_id, type).enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                    // Two checks apply: the HTTP code must be 200 and the body's status string
                    // must be "200". With HTTP 200 but another body status, idfollow and txtcount
                    // keep their old text.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                
                                LoginActivity.progressBar.getDialog().dismiss();
                                
                                Log.e("FollowUnFollow", response.body().getPayload().getButton_keyword());
                                // The label comes straight from the server's button keyword, so
                                // the button text follows whatever state the server reports.
                                idfollow.setText("" + response.body().getPayload().getButton_keyword());
                                String count = response.body().getPayload().getCount() + " Followers";
                                Log.e("getFollowers()", count);
                                txtcount.setText(count);
                            }
                        }
                        
                    } else {
                        // For a non-200 HTTP code, the error body is parsed as ErrorResponse and
                        // shown as its name and message on separate lines. An IOException while
                        // reading the body is only printed.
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
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }
    
    /**
     * Builds the bottom sheet and binds its views into fields that getPlayList and the adapter use
     * later. The list is filled asynchronously, so the sheet can appear before its rows arrive.
     */
    public void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        // The transparent window background leaves only the layout's own background visible.
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);
        tvLblChoosePlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = (LinearLayout) dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = (ImageView) dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist = (RecyclerView) dialogplaylistsource.findViewById(R.id.rv_playlist);
        
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity());
        // getPlayList attaches the adapter later, and the RecyclerView lays out no rows without a
        // layout manager.
        rvPlaylist.setLayoutManager(mLayoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());
        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Showdialog();
            }
        });
        
        // Must run after rvPlaylist is bound above, because the response callback calls setAdapter
        // on it.
        getPlayList();
        
        dialogplaylistsource.show();
        
    }
    
    /**
     * Opens a dialog for naming a new playlist. Because it is not cancelable, it closes only
     * through Cancel or a Create with a name that passes validation.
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
                
                // The name is stored in mPlayListName before validation. If Validate.isNotNull
                // rejects it, the dialog stays open and the field gets focus back.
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
        
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Sizes the dialog to full width and content height, centers it, and applies
        // DialogAnimation.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }
    
    /**
     * Fetches the member's playlists with type "list", using member_id from shared preferences.
     * Each successful call replaces the contents of alPlayList and attaches a new adapter. When
     * offline, it shows a message instead.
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
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                LoginActivity.progressBar.getDialog().dismiss();
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    // The list is cleared before refilling, so later calls (such
                                    // as the one after creating a playlist) replace the rows
                                    // rather than append duplicates.
                                    alPlayList.clear();
                                }
                                alPlayList.addAll(response.body().getPayload());
                                
                                // The adapter keeps a reference to alPlayList itself, not a copy,
                                // so later clear and addAll calls change what it shows.
                                playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                
                                LoginActivity.progressBar.getDialog().dismiss();
                            } else {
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
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
            LoginActivity.progressBar.getDialog().dismiss();
        }
    }
    
    /**
     * Adds strMediaId to the playlist in mPlaylistId, which the row click sets just before calling
     * this. On success it closes the playlist bottom sheet. It does nothing when offline.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id")
                    + "type==>" + "add_to_playlist" + "  // PlayListId==>" + mPlaylistId
                    + "  MediaId// ==>" + strMediaId);
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "add_to_playlist", mPlaylistId, strMediaId).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        // Success here is judged only by the HTTP code; the body's status field is
                        // not read.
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
     * Creates a playlist named mPlayListName and sends strMediaId with it. It shows a message when
     * offline.
     */
    private void createplaylistApi(String mPlayListName) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "create", strMediaId, mPlayListName).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                            // Reloads the list so the open bottom sheet includes the new playlist.
                            // That reload shows the progress dialog again.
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
     * Lists playlists inside the bottom sheet. It works directly on the list reference passed to
     * its constructor.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        
        List<Payload> arraylist = new ArrayList<>();
        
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
            // Empty or null lists bind nothing. getItemCount still calls size(), so the list
            // passed in must not be null.
            if (arraylist != null && arraylist.size() > 0) {
                
                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                
                // Only playlists marked as the member's own get a title, song count and click
                // listener here. Other rows set only the cover image.
                if (arraylist.get(position).getIsMine()) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                    
                    // position is captured when the row is bound. The click reads the list entry
                    // at that index when it fires.
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Must be set before addSongList, because the request reads this
                            // field.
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
     * Shows explore items as round tiles. Tapping a tile's image opens a playlist or album detail
     * screen with a shared-element transition.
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
            view = inflater.inflate(R.layout.listrow_round_img, null);
            return new RoundViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(final RoundViewHolder holder, final int position) {
            
            holder.txt_name.setText(arrayList.get(position).getTitle());
            
            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_star);
            // The cover photo URL doubles as the transition name. The same value goes to
            // newInstance so the detail screen can use a matching name.
            ViewCompat.setTransitionName(holder.img_star, arrayList.get(position).getCover_photo());
            holder.img_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // block_type is compared ignoring case. "playlist" opens the playlist details
                    // using playlist_id, "album" opens album details using media_id, and any other
                    // type does nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        
                        PlalistDetailsFragment mPlalistDetailsFragment = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_star), arrayList.get(position).getPlaylist_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, mPlalistDetailsFragment);
                        // The shared element is registered under the name set in onBindViewHolder,
                        // so the image animates into the detail screen.
                        fragmentTransaction.addSharedElement(holder.img_star, holder.img_star.getTransitionName());
                        // Adding to the back stack lets the back button return to this screen.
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
            // Stops any running animation so it does not carry over when the view is recycled.
            holder.itemView.clearAnimation();
        }
        
        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }
    
    /**
     * Holder for the round tiles. The click listener on the root view is empty, so taps only react
     * through img_star's listener set in the adapter.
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
     * Calls callRecentSearchAPI with usreID. When the body status is "200", it ends the session on
     * the device and restarts at SliderActivity. It does nothing when offline.
     */
    public void LogoutApi(String usreID) {
        
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            
            Log.e("MemberIddddd", usreID);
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
                                
                                // Playback is cleaned up only while playing, so audio does not
                                // keep going after the session is cleared.
                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.streamingManager.cleanupPlayer(getActivity(), false, true);
                                }
                                MainActivity.progressBar.getDialog().dismiss();
                                // Clearing preferences removes member_id, which the other requests
                                // in this class read.
                                Utility.clearPreference(getActivity());
                                Intent loginIntent = new Intent(getActivity(), SliderActivity.class);
                                // NEW_TASK with CLEAR_TASK removes every existing activity, so
                                // back cannot return to screens from the old session.
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                // Finishing the current activity closes the screen hosting this
                                // fragment.
                                getActivity().finish();
                            }
                        }
                        
                    } else {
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
                    Log.e("Throwableeeeeeeee", t.getMessage());
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }
}
