/*
 * Loads a list of artist or media entries from one of three server endpoints and lets the user act
 * on each row through bottom sheets. Which endpoint is used depends on the "fragmenttype"
 * argument. onCreateView reads the arguments and calls MoreArtistDetailApi, whose callback builds
 * the inner MoreDetailsArtistAdapter over the returned payload. Tapping an artist row opens an
 * artist screen. The more icon builds a sheet and stores its views in fragment fields;
 * LikeUnLikeStatusAPI then fills those fields from the server and shows the sheet. The sheet
 * buttons call LikeUnLikeAPI or FollowUnFollowAPI. Every request shares the static progress dialog
 * on MainActivity and reports HTTP errors through GlobalMethods.Dialog.
 */
package com.elrotix.xlmusic.view.fragments.moredetailsFragment;

import android.os.Bundle;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.moreartistdetaisresponse.MoreArtistDetails_Payload;
import com.elrotix.xlmusic.response.moreartistdetaisresponse.MoreArtistDetails_Response;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.ArtistsFollowFrag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class MoreDetailsArtistFragment extends Fragment {
    /**
     * Used as the back stack name when an artist screen replaces this fragment, so back navigation
     * returns here.
     */
    public static final String TAG = "MoreDetailsArtistFragment";
    /**
     * Kept across onCreateView calls. When the fragment comes back from the back stack, the same
     * tree is returned without inflating again or repeating the request.
     */
    View view;
    private ImageView imgHomeasup, imgFilter;
    private TextView toolbarTitle;
    private RecyclerView rvArtistdetails;
    String Title;
    /**
     * Filled from the arguments Bundle. playLisId is sent for the playlistdetails and explore
     * types, and ArtistId is sent for every other type.
     */
    String playLisId, type, fragmenttype, ArtistId;
    /**
     * Replaced by the server payload on each successful load. The adapter is built over this same
     * list reference.
     */
    List<MoreArtistDetails_Payload> moreArtistDetailsPayloadList = new ArrayList<>();
    /**
     * These point into whichever song sheet was opened most recently. The click handler assigns
     * them before the status request, and the request's callback writes into them, so they stay in
     * step with one sheet at a time.
     */
    TextView txt_playlist_name, txt_mike, txt_artist_name, txt_like_count, txt_desc, txt_like;
    LinearLayout ll_like, ll_follow_unfollow;
    ImageView img_profile;
    /**
     * Label inside the most recently opened artist sheet. The status callback sets it and the
     * follow button reads it to decide which action to send.
     */
    TextView txt_follow_and_unfollow;

    public MoreDetailsArtistFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // Inflated without attaching to the container; the fragment manager adds the returned
            // view itself.
            view = inflater.inflate(R.layout.fragment_more_details_artist, container, false);
            initView(view);
            // The caller must supply these keys. fragmenttype is dereferenced below, so a Bundle
            // without it cannot reach the request.
            playLisId = getArguments().getString("playlist_id");
            type = getArguments().getString("type");
            fragmenttype = getArguments().getString("fragmenttype");
            ArtistId = getArguments().getString("artist_id");
            Title = getArguments().getString("title");
            toolbarTitle.setText(Title);
            imgHomeasup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow goes through the activity, so the back stack pops this
                    // fragment the same way the system back key does.
                    MainActivityContext.getMainActivity().onBackPressed();
                }
            });
            // The match ignores case, so "Explore" takes the second branch. Any other value, such
            // as "artist", takes the last branch and sends ArtistId instead of the playlist id.
            if (fragmenttype.equalsIgnoreCase("playlistdetails")) {
                MoreArtistDetailApi(playLisId, type, fragmenttype);
            } else if (fragmenttype.equalsIgnoreCase("explore")) {
                MoreArtistDetailApi(playLisId, type, fragmenttype);
            } else {
                MoreArtistDetailApi(ArtistId, type, fragmenttype);
            }
        }
        return view;
    }

    /**
     * Binds the toolbar views and the list; the list gets a vertical LinearLayoutManager.
     */
    private void initView(View view) {
        imgHomeasup = (ImageView) view.findViewById(R.id.img_homeasup);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        imgFilter = (ImageView) view.findViewById(R.id.img_filter);
        rvArtistdetails = (RecyclerView) view.findViewById(R.id.rv_artistdetails);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // measuring itself again when rows change.
        rvArtistdetails.setHasFixedSize(true);
        rvArtistdetails.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    // Fetching data from API(Recyclerview Adapter usecase)
    public void MoreArtistDetailApi(String playlistId, String s, String fragmenttype) {
        // When no connection is reported, the method returns without a request or a message, and
        // the list stays empty.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "playlistId=>" + playlistId);
            Log.e("MemberIddddd", "type=>" + s);
            // The progress dialog is a static field on MainActivity shared by every request here,
            // and each callback path dismisses it.
            MainActivity.progressBar.show(getActivity(), "Loading..");
            if (fragmenttype.equalsIgnoreCase("playlistdetails")) {
                // playlistdetails branch: sends the playlist id together with the type value.
                WebApiClient.getInstance(getActivity()).getWebApi().callMoreArtistDetails(playlistId, s).enqueue(new Callback<MoreArtistDetails_Response>() {
                    @Override
                    public void onResponse(Call<MoreArtistDetails_Response> call, Response<MoreArtistDetails_Response> response) {
                        // Dismissed first so that every branch below leaves the dialog closed,
                        // including a 200 response whose body status is not "200", where nothing
                        // else happens.
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                // The body carries its own status string apart from the HTTP code.
                                // Both must be 200 for the list to change; otherwise the screen
                                // silently keeps what it already showed.
                                if (status.equalsIgnoreCase("200")) {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);
                                    moreArtistDetailsPayloadList = response.body().getPayload();
                                    // A new adapter is attached each time instead of notifying the
                                    // old one, so the list is redrawn from scratch.
                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(moreArtistDetailsPayloadList);
                                    rvArtistdetails.setAdapter(adapter);
                                }
                            }
                        } else {
                            try {
                                // The error body is read once as a string and parsed by Gson into
                                // ErrorResponse, and its name and message are shown joined by a
                                // newline. If reading the body throws IOException, only the stack
                                // trace is printed and no message is shown.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoreArtistDetails_Response> call, Throwable t) {
                        // Runs on network or conversion failures. String.valueOf turns a null
                        // message into the text "null" for the log.
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
            } else if (fragmenttype.equalsIgnoreCase("explore")) {
                // explore branch: the playlistId argument is not sent here. The stored "member_id"
                // from shared preferences goes with the type value instead.
                WebApiClient.getInstance(getActivity()).getWebApi().call_Artist_MoreArtistDetails_risingrtar(Utility.getStringSharedPreferences(getActivity(), "member_id"), s).enqueue(new Callback<MoreArtistDetails_Response>() {
                    @Override
                    public void onResponse(Call<MoreArtistDetails_Response> call, Response<MoreArtistDetails_Response> response) {
                        // Handles the response the same way as the playlistdetails callback; only
                        // the endpoint that produced it differs.
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);
                                    moreArtistDetailsPayloadList = response.body().getPayload();
                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(moreArtistDetailsPayloadList);
                                    rvArtistdetails.setAdapter(adapter);
                                }
                            }
                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoreArtistDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
            } else {
                // Default branch: the id passed in (ArtistId from onCreateView) and the type go to
                // the artist endpoint, with the same response handling as above.
                WebApiClient.getInstance(getActivity()).getWebApi().call_Artist_MoreArtistDetails(playlistId, s).enqueue(new Callback<MoreArtistDetails_Response>() {
                    @Override
                    public void onResponse(Call<MoreArtistDetails_Response> call, Response<MoreArtistDetails_Response> response) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);
                                    moreArtistDetailsPayloadList = response.body().getPayload();
                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(moreArtistDetailsPayloadList);
                                    rvArtistdetails.setAdapter(adapter);
                                }
                            }
                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoreArtistDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
            }
        }
    }


    /**
     * An inner, non-static class, so its listeners can call getActivity, getLayoutInflater, the
     * fragment's request methods and the shared sheet fields.
     */
    public class MoreDetailsArtistAdapter extends RecyclerView.Adapter<MoreDetailsArtistAdapter.SongHolder> {
        /**
         * Holds the exact list reference passed to the constructor; getItemCount and every bind
         * read it directly.
         */
        private List<MoreArtistDetails_Payload> arrayList;

        public MoreDetailsArtistAdapter(List<MoreArtistDetails_Payload> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_moreartistdetails, null);
            return new SongHolder(view);
        }

        @Override
        public void onBindViewHolder(SongHolder holder, final int position) {

            // The follower value is concatenated with a suffix; 1500 becomes "1500 followers".
            holder.txt_artist_name.setText(arrayList.get(position).getArtist_name());
            holder.txt_desc.setText(arrayList.get(position).getFollowers() + " followers");
            holder.img_more.setImageResource(R.drawable.ic_more);
            // A Picasso load starts only when the photo URL is non-null and non-empty.
            if (arrayList.get(position).getProfile_photo() != null) {
                if (!arrayList.get(position).getProfile_photo().isEmpty()) {
                    Picasso.with(getActivity())
                            .load(arrayList.get(position).getProfile_photo())
                            .into(holder.img_artist_pic);
                }
            }
            // The photo URL becomes the transition name. The same name is passed to
            // ArtistsFollowFrag so the image can be matched as a shared element.
            ViewCompat.setTransitionName(holder.img_artist_pic, arrayList.get(position).getProfile_photo());
            // The listeners capture the final position from bind time and read the list at that
            // index when clicked.
            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows whose block type is "artist" (ignoring case) respond to a row tap;
                    // other types do nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        // The new screen receives the photo URL, the transition name and the
                        // artist id.
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(arrayList.get(position).getProfile_photo(), ViewCompat.getTransitionName(holder.img_artist_pic), arrayList.get(position).getArtist_id());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // Replaces the content of main_frame and animates the image as a shared
                        // element. Adding to the back stack under TAG lets back return here, where
                        // onCreateView reuses the cached view.
                        fragmentTransaction.replace(R.id.main_frame, artistsFollowFrag);
                        fragmentTransaction.addSharedElement(holder.img_artist_pic, holder.img_artist_pic.getTransitionName());
                        fragmentTransaction.addToBackStack(TAG);
                        fragmentTransaction.commit();
                    }
                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Audio, video and youtube rows share the song sheet. Album and artist rows
                    // have their own branches below.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")
                            || arrayList.get(position).getBlock_type().equalsIgnoreCase("video")
                            || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                        // Each tap creates a new sheet view and dialog and stores them on the
                        // holder, replacing any earlier ones.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_song_details, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        // The fragment-level fields are pointed at this sheet's views before the
                        // status request, because the request's callback writes into those fields.
                        txt_like_count = (TextView) holder.sheetDialog.findViewById(R.id.txt_like_count);
                        txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_profile);
                        txt_like = (TextView) holder.sheetDialog.findViewById(R.id.txt_like);
                        // The status lookup sends the block type and media id. Its callback shows
                        // the sheet only after a successful reply, so no sheet appears when
                        // offline or on error.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getMedia_id(), holder.sheetDialog);
                        // The title falls back to the artist name when there is no media name.
                        if (arrayList.get(position).getMedia_name() != null) {
                            txt_artist_name.setText(arrayList.get(position).getMedia_name());
                        } else {
                            txt_artist_name.setText(arrayList.get(position).getArtist_name());
                        }
                        // Shows the artist name for now; a successful status reply replaces it
                        // with the server description.
                        txt_desc.setText(arrayList.get(position).getArtist_name());
                        if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {
                            Picasso.with(getActivity())
                                    .load(arrayList.get(position).getCover_photo())
                                    .into(img_profile);
                        }
                        ll_like = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_like);
                        // The label was set from the server keyword. If it reads "Like" in any
                        // case, "like" is sent; any other text, such as "Unlike", sends "unlike".
                        // The media type, not the block type, is sent here.
                        ll_like.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "like", holder.sheetDialog);
                                } else {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "unlike", holder.sheetDialog);
                                }
                            }
                        });
                        LinearLayout ll_share = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share);
                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shares the artist name twice, then the artist id, the profile
                                // photo, two empty strings and the "artist_" prefix, even from a
                                // song sheet.
                                GlobalMethods.shareDefaultIntent(arrayList.get(position).getArtist_name(), arrayList.get(position).getArtist_name(),
                                        arrayList.get(position).getArtist_id(), arrayList.get(position).getProfile_photo(),"","",getActivity(),"artist_");
                            }
                        });
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        // The shared list on MainActivity is cleared so it holds only this album
                        // entry. AlbumpopUp then receives it with index 0.
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        // Copies the row's payload fields into a CommonData entry. The profile
                        // photo fills both profile_photo and artist_profile_photo.
                        final CommonData common_data = new CommonData();
                        common_data.setMedia_id(arrayList.get(position).getMedia_id());
                        common_data.setMedia_type(arrayList.get(position).getMedia_type());
                        common_data.setBlock_type(arrayList.get(position).getBlock_type());
                        common_data.setProfile_photo(arrayList.get(position).getProfile_photo());
                        common_data.setArtist_id(arrayList.get(position).getArtist_id());
                        common_data.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                        common_data.setMedia_name(arrayList.get(position).getMedia_name());
                        common_data.setCover_photo(arrayList.get(position).getCover_photo());
                        common_data.setArtist_name(arrayList.get(position).getArtist_name());
                        common_data.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        common_data.setStorage_link(arrayList.get(position).getStorage_link());
                        common_data.setLike_count(arrayList.get(position).getLike_count());
                        common_data.setPlay_count(arrayList.get(position).getPlay_count());
                        common_data.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(common_data);
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        // The artist sheet uses its own layout, and its image view has a different
                        // id from the song sheet.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        txt_follow_and_unfollow = (TextView) holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_artist);
                        // For artists, the artist id is sent in place of a media id. The status
                        // callback for "artist" sets only the follow label.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getArtist_id(), holder.sheetDialog);
                        txt_artist_name.setText(arrayList.get(position).getArtist_name());
                        if (arrayList.get(position).getProfile_photo() != null && !arrayList.get(position).getProfile_photo().isEmpty()) {
                            Picasso.with(getActivity())
                                    .load(arrayList.get(position).getProfile_photo())
                                    .into(img_profile);
                        }
                        ll_follow_unfollow = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);
                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A label reading "Unfollow" sends "unfollow"; anything else sends
                                // "follow". The row's own txt_desc is passed so the follower count
                                // shown in the list can be updated after success.
                                if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "unfollow", holder.sheetDialog, holder.txt_desc);
                                } else {
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "follow", holder.sheetDialog, holder.txt_desc);
                                }
                            }
                        });
                        LinearLayout ll_share = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share);
                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GlobalMethods.shareDefaultIntent(arrayList.get(position).getArtist_name(), arrayList.get(position).getArtist_name(),
                                        arrayList.get(position).getArtist_id(), arrayList.get(position).getProfile_photo(),"","",getActivity(),"artist_");
                            }
                        });
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the payload list given to the constructor.
            return arrayList.size();
        }

        class SongHolder extends RecyclerView.ViewHolder {

            /**
             * The sheet view and dialog most recently opened from this row, replaced on each tap
             * of the more icon.
             */
            View view_choose_time;
            BottomSheetDialog sheetDialog;
            private ImageView img_artist_pic, img_more;
            RelativeLayout rl_main;
            TextView txt_artist_name, txt_desc;

            public SongHolder(View itemView) {
                super(itemView);
                img_artist_pic = (ImageView) itemView.findViewById(R.id.img_artist_pic);
                rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
                txt_artist_name = (TextView) itemView.findViewById(R.id.txt_artist_name);
                txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);
                rowTextType();
            }

            private void rowTextType() {
            }
        }
    }


    /**
     * Looks up like and follow state for one item, shows the sheet on success, then fills the
     * shared sheet fields according to the type. Fields not written by a branch keep their earlier
     * content.
     */
    public void LikeUnLikeStatusAPI(String memberId, String type, String mediaId, final BottomSheetDialog bottomSheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + memberId);
            Log.e("memberidddddd", "blocktype " + type);
            Log.e("memberidddddd", "mediaid " + mediaId);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberId, type, mediaId).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    // The progress dialog is closed on both the HTTP 200 path and the error path.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        // The body status must also be "200". Otherwise the request finishes
                        // silently and the sheet is never shown.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            bottomSheetDialog.show();
                            if (type.equalsIgnoreCase("audio") || type.equalsIgnoreCase("video") || type.equalsIgnoreCase("youtube")) {
                                Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                // The count view is made visible before its text is set; for
                                // example, a like_count of 7 becomes "7 Likes".
                                txt_like_count.setVisibility(View.VISIBLE);
                                txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                // The server keyword becomes the like button's label, and the
                                // ll_like handler later reads that label to choose between like
                                // and unlike.
                                txt_like.setText(response.body().getPayload().getKeyword());
                                txt_desc.setText(response.body().getPayload().getDescription());
                            }
                            if (type.equalsIgnoreCase("album")) {
                                txt_like.setText(response.body().getPayload().getKeyword());
                                txt_desc.setText(response.body().getPayload().getDescription());
                            }
                            if (type.equalsIgnoreCase("playlist")) {

                                Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                // The follow keyword becomes the follow button's label, which the
                                // follow handler reads to choose between follow and unfollow.
                                txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                            }
                            if (type.equalsIgnoreCase("artist")) {
                                Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                            }

                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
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
     * Sends a playlist follow or unfollow for the member and closes the given sheet once both the
     * HTTP code and the body status are 200.
     */
    public void PlayListFollowUnfollowAPI(String memberId, String type, String playlistId, final BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "playlistId " + playlistId);
            // Shown with getContext, while the other requests here pass getActivity.
            MainActivity.progressBar.show(getContext());
            WebApiClient.getInstance(getActivity()).getWebApi().callPlaylistFollowUnfollowApi(memberId, type, playlistId).enqueue(new Callback<Playlist_follow_unfollowResponse>() {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            sheetDialogs.dismiss();
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Playlist_follow_unfollowResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Sends the like or unlike status for one media item and closes the sheet on success. No count
     * is changed locally; the next time the sheet opens, LikeUnLikeStatusAPI fetches it again.
     */
    public void LikeUnLikeAPI(String memberId, String type, String mediaId, String status, final BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + mediaId);
            Log.e("memberidddddd", "Status " + status);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberId, type, mediaId, status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            sheetDialogs.dismiss();
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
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
     * The txt_desc parameter is the row's view and hides the fragment field of the same name, so a
     * successful reply updates the list row, not the closed sheet.
     */
    public void FollowUnFollowAPI(String memberId, String artistid, String type, final BottomSheetDialog bottomSheetDialog, TextView txt_desc) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "type  " + type);
            Log.e("memberidddddd", "artistid  " + artistid);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callFav_UnFav_Follow_UnFolloe_Api(memberId, artistid, type).enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            bottomSheetDialog.dismiss();
                            // The new follower count from the payload gets the same suffix as in
                            // onBindViewHolder; a count of 42 shows "42 followers".
                            txt_desc.setText(response.body().getPayload().getCount() + " followers");
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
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
}
