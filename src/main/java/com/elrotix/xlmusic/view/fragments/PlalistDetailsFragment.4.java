package com.elrotix.xlmusic.view.fragments;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Data;
import com.elrotix.xlmusic.response.playsongresponse.PlaySong_Response;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlalistDetailsFragment extends Fragment {

    /**
     * This is used as the back stack entry name when a nested details screen is pushed.
     */
    public static final String TAG = PlalistDetailsFragment.class.getSimpleName();

    private CircularImageView img_artist;
    private ImageView img_more;

    View view;

    BottomSheetDialog sheetDialog;

    ImageView img_profile;

    TextView txt_follow_and_unfollow;

    private TextView txt_artist_name;

    TextView txt_desc;

    View view_choose_time;
    LinearLayout ll_follow_unfollow;
    /**
     * This is set from the tapped row just before addSongList() runs, so the chosen playlist id is
     * already in place when it executes.
     */
    public String mPlaylistId = "";

    /**
     * This is static and uses MainActivity.context rather than this fragment. Without a connection
     * it returns without making the request. A network failure is ignored.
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
                    // Both the HTTP code and the status string in the body must be "200". The body
                    // status is compared as text, ignoring case.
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
     * This lists playlists from Payload items. Only rows where getIsMine() is true get a title, a
     * song count and a click handler; other rows show just the cover image.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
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
            // The guard skips binding when the list is null or empty.
            if (arraylist != null && arraylist.size() > 0) {
                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                if (arraylist.get(position).getIsMine()) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    // Example: a playlist with 12 songs shows "12 Songs".
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is captured when the row is bound, and the click reads
                            // the list at that index.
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
            TextView tvPlaylistName,tvPlaylistSongs;
            LinearLayout llPlaylistItem;
            public PlaylistViewHolder(View itemView) {
                super(itemView);
                img_playlist_profile=(CircularImageView)itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName=(TextView)itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs=(TextView)itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem=(LinearLayout) itemView.findViewById(R.id.ll_playlist_item);
            }
        }
    }


    /**
     * This shows recommended blocks. The overflow icon opens a popup that depends on the block
     * type, and tapping the row opens a details screen for playlists only.
     */
    public class RecommendedPlaylistAdapter extends RecyclerView.Adapter<RecommendedPlaylistAdapter.RecommendedPlayListHolder> {
        private List<PlayListDetails_Data> arrayList;

        public RecommendedPlaylistAdapter(List<PlayListDetails_Data> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public RecommendedPlayListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the layout_ attributes on its root are not
            // applied against the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new RecommendedPlayListHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecommendedPlayListHolder holder, final int position) {
            holder.txt_name.setText(arrayList.get(position).getTitle());
            holder.txt_desc.setText(arrayList.get(position).getDescription());

            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img);
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The block type picks the popup, compared case-insensitively. Audio, video
                    // and youtube share one popup; album, playlist and artist each get their own.
                    // Any other type does nothing on tap.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                        // The shared static list is emptied first so that it holds just this one
                        // item, which the popup then receives at index 0.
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
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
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
                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        // A new sheet and view are built on every tap and stored in the holder,
                        // replacing any earlier ones, because holders are recycled across rows.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        // These fragment fields are rebound to the views of the sheet built on
                        // this tap, so after several taps they refer only to the most recently
                        // created sheet.
                        txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = holder.sheetDialog.findViewById(R.id.img_artist);
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getArtist_id(), holder.sheetDialog);
                        txt_artist_name.setText(arrayList.get(position).getArtist_name());
                        // With an empty profile photo the image is not loaded, and the view keeps
                        // whatever the layout gives it.
                        if (!arrayList.get(position).getProfile_photo().isEmpty()) {
                            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), img_profile);
                        }
                        ll_follow_unfollow = holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);
                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The action follows the label currently shown: "Unfollow" in any
                                // letter case sends "unfollow", and any other text, including an
                                // empty label, sends "follow".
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
            // The cover photo URL doubles as the transition name, so rows with different covers
            // get distinct names. The same string goes to newInstance and addSharedElement so that
            // both sides of the transition match.
            ViewCompat.setTransitionName(holder.img, arrayList.get(position).getCover_photo());
            holder.rl_main.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only playlist rows open a details screen; taps on other block types are
                    // ignored.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        PlalistDetailsFragment detailsFragment = newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img), arrayList.get(position).getPlaylist_id());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction trans = fm.beginTransaction();
                        // The current content of main_frame is replaced, and the transaction is
                        // saved on the back stack under TAG, so Back returns to this list.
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

        /**
         * Besides the row views, the holder keeps the artist bottom sheet created by the last
         * overflow tap on this row.
         */
        class RecommendedPlayListHolder extends RecyclerView.ViewHolder {
            private ImageView img, img_more;
            private TextView txt_name, txt_desc;

            BottomSheetDialog sheetDialog;


            View view_choose_time;
            private RelativeLayout rl_main;
            public RecommendedPlayListHolder(View itemView) {
                super(itemView);
                // If a view lookup throws, the error is logged and the remaining fields stay null.
                try {
                    rl_main = itemView.findViewById(R.id.rl_main);
                    img = itemView.findViewById(R.id.img_rectangle_song);
                    img_more = itemView.findViewById(R.id.img_more);
                    txt_name = itemView.findViewById(R.id.txt_name);
                    txt_desc = itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), e.getMessage());
                }
            }
        }
    }



}
