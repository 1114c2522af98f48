/*
 * Shows a vertical list of playlist-style items fetched from one of several server endpoints, lets
 * the user open an item, and offers per-item actions from a "more" button. onCreateView reads the
 * fragment arguments and calls MoreArtistDetailApi, which picks an endpoint from the
 * "fragmenttype" argument. That method enqueues a Retrofit call and, when the body status is
 * "200", installs a new MoreDetailsArtistAdapter over the returned payload. The adapter's "more"
 * button branches on the item's block type. Song and artist items build a BottomSheetDialog, point
 * the fragment-level sheet fields at its views, and call LikeUnLikeStatusAPI, which shows the
 * sheet and fills its labels when the status arrives. Album and playlist items instead refill
 * MainActivity's shared commonDataArrayList and open a CommonPopUpDialog. Each network method
 * shows MainActivity.progressBar before enqueuing and dismisses it in every callback path, and
 * sends nothing when ConnectionUtil reports no connection.
 */
package com.elrotix.xlmusic.view.fragments.moredetailsFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.elrotix.xlmusic.response.moreplaylistdetailsresponse.MorePlayListDetails_Payload;
import com.elrotix.xlmusic.response.moreplaylistdetailsresponse.MorePlayListDetails_Response;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.ArtistsFollowFrag;
import com.elrotix.xlmusic.view.fragments.PlalistDetailsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MorePlayListDetailsFragment extends Fragment {

    /**
     * Cached root view; onCreateView inflates and fetches only while this is null, so coming back
     * to this fragment from the back stack reuses the already-filled list instead of requesting it
     * again.
     */
    View view;
    /**
     * Simple class name, used as the back stack name for every transaction this fragment commits.
     */
    public static final String TAG = MorePlayListDetailsFragment.class.getSimpleName();


    private TextView toolbarTitle;
    /**
     * Replaced wholesale by each successful response's payload (never appended to), and handed by
     * reference to a new adapter.
     */
    List<MorePlayListDetails_Payload> morePlayListDetailsResponseArrayList = new ArrayList<>();
    /**
     * type is forwarded as the key argument of every endpoint, artistId is the extra id some
     * endpoints take, and ScreenName (the "fragmenttype" argument) selects the endpoint; all three
     * are read once in onCreateView.
     */
    String type,ScreenName,artistId;

    private ImageView imgHomeasup;
    private ImageView imgFilter;
    /**
     * Vertical list that receives a fresh MoreDetailsArtistAdapter after each successful fetch.
     */
    private RecyclerView rvArtistdetails;
    String Title;

    View view_choose_time;
    BottomSheetDialog sheetDialog;
    /**
     * Views of the most recently built bottom sheet, assigned by the adapter's "more" handler and
     * later written by the LikeUnLikeStatusAPI callback and read by the sheet's click listeners;
     * they are shared across all rows rather than kept per sheet.
     */
    TextView txt_mike,txt_follow_and_unfollow,txt_artist_name,txt_desc, txt_like_count, txt_playlist_name;
    TextView txt_like, toolbar_title;
    LinearLayout ll_like, ll_follow_unfollow;
    ImageView img_profile;


    /**
     * Inflates the layout, wires the back arrow and starts the first fetch, all only on the first
     * call; later calls return the cached view as it is.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_more_play_list_details, container, false);
            initView(view);

            imgHomeasup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The back arrow goes through the activity's back handling, so it pops the
                    // same back stack entry as the system back button.
                    MainActivityContext.getMainActivity().onBackPressed();
                }
            });

            // The arguments bundle must exist and must carry "fragmenttype", because ScreenName is
            // dereferenced with equalsIgnoreCase right below; "type", "artist_id" and "title" are
            // read the same way.
            type = getArguments().getString("type");
            artistId = getArguments().getString("artist_id");
            ScreenName = getArguments().getString("fragmenttype");
            Title = getArguments().getString("title");
            toolbarTitle.setText(Title);


            // This chain decides only whether artistId is forwarded: "PlayListDetailsFragment" and
            // "explore_radiohits" pass an empty string and reach endpoints that take only the key,
            // while every other value, for example "Explore" (matched case-insensitively), passes
            // artistId; MoreArtistDetailApi checks ScreenName again to choose the call.
            if (ScreenName.equalsIgnoreCase("PlayListDetailsFragment")) {
                MoreArtistDetailApi(type,"");

            } else if (ScreenName.equalsIgnoreCase("album_recommended_playlists")) {
                MoreArtistDetailApi(type,artistId);

            } else if (ScreenName.equalsIgnoreCase("explore")) {
                MoreArtistDetailApi(type,artistId);

            }else if (ScreenName.equalsIgnoreCase("explore_radiohits")) {
                MoreArtistDetailApi(type,"");

            } else {
                MoreArtistDetailApi(type,artistId);

            }

        }
        return view;
    }


    /**
     * Looks up the toolbar, list and buttons; toolbar_title and toolbarTitle are both bound to the
     * same R.id.toolbar_title view.
     */
    private void initView(View v) {
        toolbar_title = v.findViewById(R.id.toolbar_title);
        imgHomeasup = v.findViewById(R.id.img_homeasup);
        toolbarTitle = v.findViewById(R.id.toolbar_title);
        imgFilter = v.findViewById(R.id.img_filter);
        rvArtistdetails = v.findViewById(R.id.rv_artistdetails);
        // Fixed size tells the RecyclerView that adapter changes do not resize it, letting it skip
        // a relayout of itself when items change.
        rvArtistdetails.setHasFixedSize(true);
        rvArtistdetails.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /*........MorePlaylistDetails Api........*/
    public void MoreArtistDetailApi(String key,String artistId) {

       // When offline, the method returns without a request, progress dialog or message, and the
       // list stays empty. Endpoint mapping: "PlayListDetailsFragment" calls
       // callMorePlayListDetails(key), "album_recommended_playlists" calls
       // callMoreAlbumPlayListAPI(artistId, key), "explore" calls
       // callMoreExploreAlbumPlayListAPI(artistId, key), "explore_radiohits" calls the
       // one-argument callMoreExploreAlbumPlayListAPI(key), and any other value calls
       // call_Fetured_Plalist_Details(key, artistId). Note the argument order differs between
       // these calls.
       if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("MemberIddddd", "type=>" + key);
            // Shown before enqueuing; every callback below dismisses it first, so the dialog does
            // not outlive the request whether it succeeds, returns an error code or fails.
            MainActivity.progressBar.show(getActivity(), "Loading..");

            if (ScreenName.equalsIgnoreCase("PlayListDetailsFragment")) {

                // Playlist-details source: only the key is sent, and the artistId parameter is
                // ignored on this path.
                WebApiClient.getInstance(getActivity()).getWebApi().callMorePlayListDetails(key).enqueue(new Callback<MorePlayListDetails_Response>() {
                    @Override
                    public void onResponse(Call<MorePlayListDetails_Response> call, Response<MorePlayListDetails_Response> response) {

                        // Dismissed up front for every HTTP code; the later dismiss inside the
                        // success branch repeats it.
                        MainActivity.progressBar.getDialog().dismiss();
                        // Success is checked on two levels: the HTTP code must be 200 and the
                        // body's own status string must equal "200". An HTTP 200 whose body status
                        // is anything else leaves the list unchanged and shows no message.
                        if (response.code() == 200) {

                            if (response.body() != null) {
                                String status = response.body().getStatus();

                                if (status.equalsIgnoreCase("200")) {

                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);

                                    // The field is pointed at the payload list and a new adapter
                                    // is attached, so any earlier adapter and list are dropped
                                    // rather than merged.
                                    morePlayListDetailsResponseArrayList = response.body().getPayload();
                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(morePlayListDetailsResponseArrayList);
                                    rvArtistdetails.setAdapter(adapter);
                                }

                            }
                        } else {
                            try {
                                // For any non-200 code the error body is parsed as ErrorResponse
                                // and shown as its name and message on two lines; an IOException
                                // while reading the body is only printed, with no dialog.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);

                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MorePlayListDetails_Response> call, Throwable t) {
                        // onFailure covers transport and conversion failures; String.valueOf turns
                        // a null message into the text "null" so the log call does not throw.
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });

            } else if (ScreenName.equalsIgnoreCase("album_recommended_playlists")) {

                Log.e("MemberIddddd", "Id=>" + artistId);
                // Album-recommended source: artistId is passed first and the key second.
                WebApiClient.getInstance(getActivity()).getWebApi().callMoreAlbumPlayListAPI(artistId,key).enqueue(new Callback<MorePlayListDetails_Response>() {
                    @Override
                    public void onResponse(Call<MorePlayListDetails_Response> call, Response<MorePlayListDetails_Response> response) {

                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {

                            if (response.body() != null) {
                                String status = response.body().getStatus();

                                if (status.equalsIgnoreCase("200")) {

                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);

                                    // Same result handling as the playlist-details branch: replace
                                    // the list and attach a new adapter.
                                    morePlayListDetailsResponseArrayList = response.body().getPayload();
                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(morePlayListDetailsResponseArrayList);
                                    rvArtistdetails.setAdapter(adapter);
                                }

                            }
                        } else {
                            try {
                                // Same error-body handling as above: name and message joined by a
                                // newline, read failures only printed.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);

                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MorePlayListDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });


            } else if (ScreenName.equalsIgnoreCase("explore")) {

                Log.e("MemberIddddd", "Id=>" + artistId);
                // Explore source: takes artistId first and the key second, like the
                // album-recommended call.
                WebApiClient.getInstance(getActivity()).getWebApi().callMoreExploreAlbumPlayListAPI(artistId,key).enqueue(new Callback<MorePlayListDetails_Response>() {
                    @Override
                    public void onResponse(Call<MorePlayListDetails_Response> call, Response<MorePlayListDetails_Response> response) {

                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {

                            if (response.body() != null) {
                                String status = response.body().getStatus();

                                if (status.equalsIgnoreCase("200")) {

                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);

                                    morePlayListDetailsResponseArrayList = response.body().getPayload();

                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(morePlayListDetailsResponseArrayList);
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
                    public void onFailure(Call<MorePlayListDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
            } else if (ScreenName.equalsIgnoreCase("explore_radiohits")) {

                Log.e("MemberIddddd", "Id=>" + artistId);
                // Radio-hits source uses the one-argument overload with only the key; the artistId
                // logged here is not sent.
                WebApiClient.getInstance(getActivity()).getWebApi().callMoreExploreAlbumPlayListAPI(key).enqueue(new Callback<MorePlayListDetails_Response>() {
                    @Override
                    public void onResponse(Call<MorePlayListDetails_Response> call, Response<MorePlayListDetails_Response> response) {

                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {

                            if (response.body() != null) {
                                String status = response.body().getStatus();

                                if (status.equalsIgnoreCase("200")) {

                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);

                                    morePlayListDetailsResponseArrayList = response.body().getPayload();

                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(morePlayListDetailsResponseArrayList);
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
                    public void onFailure(Call<MorePlayListDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
            } else {

                Log.e("MemberIddddd", "Id=>" + artistId);
                // Fallback for every other fragmenttype value; this call takes the key first and
                // artistId second.
                WebApiClient.getInstance(getActivity()).getWebApi().call_Fetured_Plalist_Details(key,artistId).enqueue(new Callback<MorePlayListDetails_Response>() {
                    @Override
                    public void onResponse(Call<MorePlayListDetails_Response> call, Response<MorePlayListDetails_Response> response) {

                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {

                            if (response.body() != null) {
                                String status = response.body().getStatus();

                                if (status.equalsIgnoreCase("200")) {

                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);

                                    morePlayListDetailsResponseArrayList = response.body().getPayload();

                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(morePlayListDetailsResponseArrayList);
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
                    public void onFailure(Call<MorePlayListDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                });
            }
        }
    }


    /*.........RecyclerMoreDetailsArtistAdapter........*/
    public class MoreDetailsArtistAdapter extends RecyclerView.Adapter<MoreDetailsArtistAdapter.SongHolder> {
        /**
         * Holds the same list instance the fragment assigned, not a copy; item count and every
         * binding read from it.
         */
        private List<MorePlayListDetails_Payload> arrayList;
        public MoreDetailsArtistAdapter(List<MorePlayListDetails_Payload> arraylist) {

            this.arrayList = arraylist;

        }

        @Override
        public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // Inflated with a null parent, so the row layout's own root layout attributes are not
            // resolved against the RecyclerView.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_search_result_item, null);
            SongHolder holder = new SongHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(SongHolder holder, int position) {

            // The cover is loaded only when Validate reports it present; otherwise the image view
            // is cleared.
            if (Validate.isNotNull(arrayList.get(position).getCover_photo())) {
                Picasso.with(getActivity()).load(arrayList.get(position).getCover_photo()).into(holder.img_item_image);
            } else {
                holder.img_item_image.setImageDrawable(null);
            }
            // Every row shows its title, hides the description and video icon and shows the "more"
            // button, whatever the block type.
            holder.txt_title1.setText(arrayList.get(position).getTitle());
            holder.txt_desc.setVisibility(View.GONE);
            holder.img_video.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.VISIBLE);

            // The subtitle prefers a non-empty description and falls back to multiple_artist_name;
            // when both are null or empty, txt_title2 is left as it is.
            if (arrayList.get(position).getDescription()!=null && !arrayList.get(position).getDescription().isEmpty()){
                holder.txt_title2.setText(arrayList.get(position).getDescription());
            }else if (arrayList.get(position).getMultiple_artist_name()!= null && !arrayList.get(position).getMultiple_artist_name().isEmpty()){
                holder.txt_title2.setText(arrayList.get(position).getMultiple_artist_name());
            }
            
            // The cover URL doubles as the image's transition name, which the card click passes to
            // PlalistDetailsFragment and registers as the shared element.
            ViewCompat.setTransitionName(holder.img_item_image, arrayList.get(position).getCover_photo());

            // Opening a row replaces main_frame with PlalistDetailsFragment for that playlist_id
            // and adds the transaction to the back stack under TAG. Back therefore returns here,
            // and the cached view shows the list without refetching.
            holder.card_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlalistDetailsFragment playlistDetailsFrag = PlalistDetailsFragment.newInstance(
                            arrayList.get(position).getCover_photo(),
                            ViewCompat.getTransitionName(holder.img_item_image),
                            arrayList.get(position).getPlaylist_id());

                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_frame, playlistDetailsFrag);
                    transaction.addSharedElement(holder.img_item_image, holder.img_item_image.getTransitionName());
                    transaction.addToBackStack(TAG);
                    transaction.commit();
                }
            });

            // Branches on block_type, ignoring case: "audio"/"video"/"youtube" build a song sheet,
            // "album" and "playlist" open a CommonPopUpDialog, "artist" builds an artist sheet,
            // and any other value does nothing.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {

                        // A new sheet is built on each tap and kept on the holder. It is shown
                        // only later, by LikeUnLikeStatusAPI, once the like status arrives.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_song_details, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);

                        // These are fragment-level fields, so the status callback and the
                        // listeners below act on this newest sheet's views.
                        txt_like_count = holder.sheetDialog.findViewById(R.id.txt_like_count);
                        txt_artist_name = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = holder.sheetDialog.findViewById(R.id.img_profile);
                        txt_like = holder.sheetDialog.findViewById(R.id.txt_like);
                        txt_mike = holder.sheetDialog.findViewById(R.id.txt_mike);

                        // Requests the like status for this media_id; the callback shows the sheet
                        // and sets the like label and count. If the device is offline or the
                        // status is not "200", the sheet never appears.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getMedia_id(), holder.sheetDialog);
                        // The sheet heading uses media_name when it is non-null and falls back to
                        // the item title otherwise.
                        if (arrayList.get(position).getMedia_name() != null) {
                            txt_artist_name.setText(arrayList.get(position).getMedia_name());
                        }else{
                            txt_artist_name.setText(arrayList.get(position).getTitle());
                        }

                        // Provisional description; the status callback overwrites it with the
                        // payload's description.
                        txt_desc.setText(arrayList.get(position).getDescription());

                        // The cover is loaded only when non-empty; otherwise img_profile keeps
                        // whatever the layout defines.
                        if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {
                            Picasso.with(getActivity()).load(arrayList.get(position).getCover_photo()).into(img_profile);
                        }
                        ll_like = holder.sheetDialog.findViewById(R.id.ll_like);
                        ll_like.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The label set by the status call decides the request: text equal
                                // to "Like" in any case sends "like", and anything else, such as
                                // "Unlike", sends "unlike". A successful reply dismisses the
                                // sheet.
                                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getMedia_id(), "like", holder.sheetDialog);

                                } else {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getMedia_id(), "unlike", holder.sheetDialog);

                                }
                            }
                        });

                        // Gives txt_mike the cover URL as its transition name so the artist screen
                        // opened below can animate from it.
                        ViewCompat.setTransitionName(txt_mike, arrayList.get(position).getCover_photo());
                        txt_mike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens ArtistsFollowFrag for this item's artist id and profile
                                // photo, replacing main_frame on the back stack under TAG.
                                ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(
                                        arrayList.get(position).getArtist_profile_photo(),
                                        ViewCompat.getTransitionName(txt_mike), arrayList.get(position).getArtist_id());

                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.main_frame, artistsFollowFrag);
                                transaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                                transaction.addToBackStack(TAG);
                                transaction.commit();
                            }
                        });
                        LinearLayout ll_share = holder.sheetDialog.findViewById(R.id.ll_share);
                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                             // Shares through GlobalMethods with the media id and the "song_"
                             // prefix.
                             GlobalMethods.shareDefaultIntent(arrayList.get(position).getMedia_name(),arrayList.get(position).getArtist_name(),arrayList.get(position).getMedia_id(),arrayList.get(position).getCover_photo(),arrayList.get(position).getDescription(),arrayList.get(position).getTitle(),getActivity(),"song_");

                            }
                        });

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {

                        // Album items skip the bottom sheet: the shared MainActivity list is
                        // emptied and refilled with a single CommonData, which AlbumpopUp reads at
                        // index 0.
                        if (MainActivity.commonDataArrayList!=null){
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        // Both thumbnail_url and cover_photo take the item's cover photo, and
                        // artist_profile_photo takes profile_photo.
                        commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        // multiple_artist_name is filled from the item's description, not from its
                        // multiple_artist_name.
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        MainActivity.commonDataArrayList.add(commonData);
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList,0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {

                        // Playlist items follow the same single-entry pattern as albums, clearing
                        // the shared list only when it has entries, and open PlaylistpopUp at
                        // index 0.
                        if (MainActivity.commonDataArrayList!=null && MainActivity.commonDataArrayList.size()>0){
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
                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList,0 );

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {

                        // Artist sheet: uses the more_option_artist layout, and img_profile is
                        // rebound to its img_artist view.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);

                        txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = holder.sheetDialog.findViewById(R.id.img_artist);


                        // The status request sends artist_id in the media id slot; the callback's
                        // "artist" branch then sets the follow label.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getArtist_id(), holder.sheetDialog);
                        txt_artist_name.setText(arrayList.get(position).getArtist_name());

                        if (arrayList.get(position).getProfile_photo() != null && !arrayList.get(position).getProfile_photo().isEmpty()) {
                            Picasso.with(getActivity()).load(arrayList.get(position).getProfile_photo()).into(img_profile);

                        }
                        ll_follow_unfollow = holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);
                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Text equal to "Unfollow" in any case sends "unfollow", and
                                // anything else sends "follow". The label comes from the status
                                // call's follow_unfollow_keyword.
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
                            public void onClick(View view) {
                                // Artist share passes artist_id where the song share passes
                                // media_id, and uses the "artist_" prefix.
                                GlobalMethods.shareDefaultIntent(arrayList.get(position).getMedia_name(),arrayList.get(position).getArtist_name(),arrayList.get(position).getArtist_id(),arrayList.get(position).getCover_photo(),arrayList.get(position).getDescription(),arrayList.get(position).getTitle(),getActivity(),"artist_");

                            }
                        });

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per payload entry.
            return arrayList.size();
        }

        /**
         * Row views plus the bottom sheet and its content view most recently built from that row's
         * "more" button.
         */
        class SongHolder extends RecyclerView.ViewHolder {
            ImageView img_item_image;
            ImageView img_video;
            ImageView img_more;
            TextView txt_title1,txt_follow;
            TextView txt_title2;
            TextView txt_desc;
            CardView card_artist;
            BottomSheetDialog sheetDialog;
            View view_choose_time;

            public SongHolder(View itemView) {
                super(itemView);

                img_video =  itemView.findViewById(R.id.img_video);
                card_artist =  itemView.findViewById(R.id.card_artist);
                img_item_image =  itemView.findViewById(R.id.img_item_image);
                img_more =  itemView.findViewById(R.id.img_more);
                txt_title1 =  itemView.findViewById(R.id.txt_title1);
                txt_title2 =  itemView.findViewById(R.id.txt_title2);
                txt_desc =  itemView.findViewById(R.id.txt_desc);
                txt_follow = itemView.findViewById(R.id.txt_follow);
            }
        }
    }


    /*........LikeUnlike Status Api........*/
    public void LikeUnLikeStatusAPI(String member_id, String blockType, String media_id, BottomSheetDialog sheetDialog) {

        // Offline calls do nothing, so the sheet that depends on this callback is not shown.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + member_id);
            Log.e("memberidddddd", "blocktype " + blockType);
            Log.e("memberidddddd", "mediaid " + media_id);

            // The dialog is dismissed in the 200 branch, the error branch and onFailure.
            MainActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(member_id, blockType, media_id).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {

                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                // The sheet is shown before its labels are filled, within the same
                                // callback, so the user sees the status values at once.
                                sheetDialog.show();

                                // Song types show the count as "<count> Likes", so a like_count of
                                // 12 gives "12 Likes". The keyword becomes the like button label
                                // that the sheet's click listener compares against "Like".
                                if (blockType.equalsIgnoreCase("audio") || blockType.equalsIgnoreCase("video") || blockType.equalsIgnoreCase("youtube")) {

                                    Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());

                                    txt_like_count.setVisibility(View.VISIBLE);
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());

                                }

                                // Album status sets the like label and description through the
                                // same shared fields as the song branch.
                                if (blockType.equalsIgnoreCase("album")) {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }

                                // Playlist and artist status set the follow label, which the
                                // artist sheet's listener reads to choose between "follow" and
                                // "unfollow".
                                if (blockType.equalsIgnoreCase("playlist")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                                }
                                if (blockType.equalsIgnoreCase("artist")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                                }
                            }
                        }
                    } else {
                        // Non-200 codes surface the parsed error name and message; the sheet stays
                        // hidden.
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

    /*........PlayListFollowUnFollow Api........*/
    public void PlayListFollowUnfollowAPI(String member_id, String follow_unfollow, String playListId, BottomSheetDialog sheetDialog) {

        // Posts a follow or unfollow for a playlist. On a body status of "200" it closes the
        // passed sheet; other outcomes keep the sheet open and show an error dialog where one
        // applies.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", member_id);
            Log.e("memberidddddd", "type " + follow_unfollow);
            Log.e("memberidddddd", "playlistId " + playListId);
            MainActivity.progressBar.show(getActivity());
            // The request sends member_id, then the action word, then the playlist id.
            WebApiClient.getInstance(getActivity()).getWebApi().callPlaylistFollowUnfollowApi(member_id, follow_unfollow, playListId).enqueue(new Callback<Playlist_follow_unfollowResponse>() {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();
                                sheetDialog.dismiss();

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
                public void onFailure(Call<Playlist_follow_unfollowResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();

                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        }
    }

    /*........Like UnLike Api........*/
    public void LikeUnLikeAPI(String member_id, String block_type, String media_id, String status, BottomSheetDialog sheetDialog) {

        // Sends "like" or "unlike" for the media id under its block type. Success only closes the
        // sheet, and the next sheet opened for that item fetches its label again through
        // LikeUnLikeStatusAPI.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", member_id);
            Log.e("memberidddddd", "type " + block_type);
            Log.e("memberidddddd", "mediaId " + media_id);
            Log.e("memberidddddd", "Status " + status);
            MainActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(member_id, block_type, media_id, status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    // An HTTP 200 whose body status is not "200" leaves the sheet open and shows
                    // nothing.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();
                                sheetDialog.dismiss();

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
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });


        }
    }

    /*........Follow UnFollow Api........*/
    public void FollowUnFollowAPI(String member_id, String artist_id, String follow_unfollow, BottomSheetDialog bottomSheetDialog) {

        // Follows or unfollows an artist for the stored member_id and closes the artist sheet on a
        // body status of "200"; error codes and failures show a dialog instead.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("memberidddddd", member_id);
            Log.e("memberidddddd", "type  " + follow_unfollow);
            Log.e("memberidddddd", "artistid  " + artist_id);

            MainActivity.progressBar.show(getActivity());

            // Arguments go as member_id, artist_id, then the action word "follow" or "unfollow"
            // chosen by the sheet's label.
            WebApiClient.getInstance(getActivity()).getWebApi().callFav_UnFav_Follow_UnFolloe_Api(member_id, artist_id, follow_unfollow).enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                bottomSheetDialog.dismiss();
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
                public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();

                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });

        }
    }

}
