/*
 * Shows the playlist results of a search as a list. When its view is first built, the fragment
 * sends a playlist search for the stored member id and the keyword in SearchResultFrag.staticstr.
 * The Retrofit callback then fills the RecyclerView, or shows the no-data layout. The inner
 * adapter binds each CurrentSearchPayload row: tapping a card replaces main_frame with a
 * PlalistDetailsFragment that shares the cover image, and tapping the more icon opens the playlist
 * popup for that row. Two further calls, like/unlike status and playlist follow/unfollow, fill or
 * dismiss a bottom sheet their caller passes in; neither is called from within this class.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchPayload;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose list state lives in instance fields, while the inflated root view lives in a
 * static field shared by every instance.
 */
public class SeacrhPlaylistsFrag extends Fragment {
    SearchPlaylistsItemAdapter searchPlaylistsItemAdapter;
    RecyclerView rv_search_playlist;
    /**
     * Static, so it outlives any one instance; onDestroy clears it only when it still holds this
     * instance's RecyclerView.
     */
    public static View view;
    public static final String TAG = "SeacrhPlaylistsFrag";
    /**
     * One progress dialog shared by the search and like/unlike calls; every callback path of those
     * two calls dismisses it.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Replaced by the payload list of each successful search response; the adapter is built on
     * that new list.
     */
    ArrayList<CurrentSearchPayload> currentSearchPayloadList = new ArrayList<>();
    ImageView img_profile;
    TextView txt_desc, txt_like_count, txt_like, txt_follow_and_unfollow;
    BottomSheetDialog sheetDialog;
    TextView txt_playlist_name, txt_mike;
    LinearLayout ll_follow_unfollow, ll_like, ll_nodata;
    View view_choose_time;
    TextView txt_artist_name;
    /**
     * Holds whatever CurrentSearchApi returned at the moment it was called, before any response
     * arrived.
     */
    ArrayList<CurrentSearchPayload> arrayList = new ArrayList<>();
    String strplaylist;
    /**
     * Filled in onCreateView with thirteen drawable ids, in order from artist1 to artist13.
     */
    ArrayList<Integer> artist_image;

    /**
     * Stores the list under the "listplaylist" key. onCreateView reads only "strplaylist", so on a
     * fragment built here that field ends up null.
     */
    public static SeacrhPlaylistsFrag newInstance(ArrayList<CurrentSearchPayload> listplaylist) {
        SeacrhPlaylistsFrag fragment = new SeacrhPlaylistsFrag();
        Bundle args = new Bundle();
        args.putParcelableArrayList("listplaylist", listplaylist);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the keyword under "strplaylist", the key onCreateView reads into strplaylist.
     */
    public static SeacrhPlaylistsFrag newString(String keyword) {
        SeacrhPlaylistsFrag fragment2 = new SeacrhPlaylistsFrag();
        Bundle args2 = new Bundle();
        args2.putString("strplaylist", keyword);
        fragment2.setArguments(args2);
        return fragment2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached statically; the search runs when this instance first creates it
        if (view == null || rv_search_playlist == null) {
            view = inflater.inflate(R.layout.fragment_seacrh_playlists, container, false);
            rv_search_playlist = view.findViewById(R.id.rv_search_playlist);
            ll_nodata = view.findViewById(R.id.ll_nodata);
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
            // getArguments() must be non-null here, so the fragment has to be made through one of
            // the two factory methods.
            strplaylist = getArguments().getString("strplaylist");
            // The search keyword comes from SearchResultFrag.staticstr, not from strplaylist. The
            // member id comes from shared preferences under "member_id".
            arrayList = CurrentSearchApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), "playlist", SearchResultFrag.staticstr);
            // Runs before the asynchronous response arrives, so the size logged is that of the
            // list as it stood when the call was made.
            Log.e("listsize playlist", arrayList.size() + "");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against one instance clearing another's view. If instance A built the view and a
        // newer instance B then rebuilt it, the view now holds B's RecyclerView. When A is
        // destroyed the comparison fails and B's view stays cached.
        if (view != null && view.findViewById(R.id.rv_search_playlist) == rv_search_playlist) {
            view = null;
        }
    }

    /**
     * Enqueues the request and returns the currentSearchPayloadList field at once; the UI is
     * updated only later, in the callback. With no connection nothing is sent, no dialog is shown
     * and the field is returned unchanged.
     */
    public ArrayList<CurrentSearchPayload> CurrentSearchApi(String memberId, String type, String keyword) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "memberid=>" + memberId);
            Log.e("MemberIddddd", "keyword=>" + keyword);
            Log.e("MemberIddddd", "type=>" + type);
            // Shown before the request; each branch of the callback below dismisses it.
            progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity())
                    .getWebApi()
                    .callCurrentSearchAPI(memberId, type, keyword)
                    .enqueue(new Callback<CurrentSearchResponse>() {
                        @Override
                        public void onResponse(Call<CurrentSearchResponse> call, Response<CurrentSearchResponse> response) {
                            // Dismissed first on every response, so a non-"200" body status or a
                            // null body also closes the dialog while leaving the list and views as
                            // they were.
                            progressBar.getDialog().dismiss();
                            // Two checks in sequence: the HTTP code must be 200, and then the
                            // status string inside the body must equal "200", ignoring case.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String status = response.body().getStatus();
                                    Log.e("statuscodeFavArtistApi", status);
                                    if (status.equalsIgnoreCase("200")) {
                                        progressBar.getDialog().dismiss();
                                        currentSearchPayloadList.clear();
                                        // The payload may be null; the next check sends that case
                                        // to the no-data layout just as it does an empty list.
                                        currentSearchPayloadList = response.body().getPayload();
                                        if (currentSearchPayloadList != null && currentSearchPayloadList.size() > 0) {
                                            ll_nodata.setVisibility(View.GONE);
                                            rv_search_playlist.setVisibility(View.VISIBLE);
                                            // A new layout manager and adapter are attached on
                                            // each successful response, so the rows always reflect
                                            // the latest payload.
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                            rv_search_playlist.setLayoutManager(layoutManager);
                                            searchPlaylistsItemAdapter = new SearchPlaylistsItemAdapter(currentSearchPayloadList);
                                            rv_search_playlist.setAdapter(searchPlaylistsItemAdapter);
                                        } else {
                                            ll_nodata.setVisibility(View.VISIBLE);
                                            rv_search_playlist.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                try {
                                    // A null errorBody or a missing error object raises a
                                    // RuntimeException here or below, and that lands in the catch
                                    // as well.
                                    String error = response.errorBody().string();
                                    // The error body is expected as an ErrorResponse JSON.
                                    ErrorResponse errorResponse = new Gson().fromJson(error, ErrorResponse.class);
                                    progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException | RuntimeException e) {
                                    // A body that is not the JSON error shape shows the generic
                                    // server error instead.
                                    e.printStackTrace();
                                    // The response can arrive after the fragment has detached.
                                    // getResources() would then throw, so the generic message is
                                    // shown only while an activity is attached.
                                    if (getActivity() != null) {
                                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrentSearchResponse> call, Throwable t) {
                            // Covers network failures and responses that could not be converted.
                            // String.valueOf keeps a null message from reaching Log.e.
                            Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                            progressBar.getDialog().dismiss();
                            if (getActivity() != null) {
                                GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                            }
                        }
                    });
        }

        return currentSearchPayloadList;
    }

    /**
     * Fetches the like/follow state of one item. On body status "200" it shows sheetDialog1 and
     * fills that sheet's views according to blocktype, compared ignoring case. A blocktype outside
     * the listed ones shows the sheet with its views untouched.
     */
    public void LikeUnLikeStatusAPI(String memberid, final String blocktype, String keyword, final BottomSheetDialog sheetDialog1) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + memberid);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + keyword);
            // Shown without a message; dismissed in every branch of the callback.
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi()
                    .calllLikeUnlikeStatusApi(memberid, blocktype, keyword)
                    .enqueue(new Callback<Common_Popup_Dialog_Response>() {
                        @Override
                        public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                            if (response.code() == 200) {
                                progressBar.getDialog().dismiss();
                                if (response.body() != null) {
                                    String status = response.body().getStatus();

                                    if (status.equalsIgnoreCase("200")) {
                                        sheetDialog1.show();
                                        // These assignments point the fragment's own text fields
                                        // at the views of the sheet passed in, replacing any
                                        // earlier sheet's views.
                                        txt_like = sheetDialog1.findViewById(R.id.txt_like);
                                        txt_desc = sheetDialog1.findViewById(R.id.txt_desc);
                                        txt_like_count = sheetDialog1.findViewById(R.id.txt_like_count);
                                        txt_follow_and_unfollow = sheetDialog1.findViewById(R.id.txt_follow_and_unfollow);
                                        if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") || blocktype.equalsIgnoreCase("youtube")) {
                                            Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                            txt_like_count.setVisibility(View.VISIBLE);
                                            // The count is followed by a fixed suffix, so a like
                                            // count of 5 reads "5 Likes".
                                            txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                            txt_like.setText(response.body().getPayload().getKeyword());
                                            txt_desc.setText(response.body().getPayload().getDescription());

                                        }
                                        // Albums get the keyword and description but not the like
                                        // count.
                                        if (blocktype.equalsIgnoreCase("album")) {
                                            txt_like.setText(response.body().getPayload().getKeyword());
                                            txt_desc.setText(response.body().getPayload().getDescription());
                                        }
                                        // Playlists and artists get only the follow/unfollow
                                        // label, which the response supplies.
                                        if (blocktype.equalsIgnoreCase("playlist")) {
                                            Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                            txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                        }
                                        if (blocktype.equalsIgnoreCase("artist")) {
                                            Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                            txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                        }

                                    }
                                }
                            } else {
                                try {
                                    progressBar.getDialog().dismiss();
                                    String error = response.errorBody().string();
                                    ErrorResponse errorResponse = new Gson().fromJson(error, ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException | RuntimeException e) {
                                    // A body that is not the JSON error shape shows the generic
                                    // server error instead.
                                    e.printStackTrace();
                                    if (getActivity() != null) {
                                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            Log.e("ThrowableException", String.valueOf(t.getMessage()));
                            if (getActivity() != null) {
                                GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                            }
                        }
                    });
        }
    }

    /**
     * Sends the follow or unfollow request; type is passed to the server as given. No progress
     * dialog is used. The sheet is dismissed only when the body status is "200", so any other
     * status leaves it open.
     */
    public void PlayListFollowUnfollowAPI(String memberid, String type, String playlistid, final BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "playlistId " + playlistid);
            WebApiClient.getInstance(getActivity()).getWebApi().callPlaylistFollowUnfollowApi(memberid, type, playlistid).enqueue(new Callback<Playlist_follow_unfollowResponse>() {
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
                            String error = response.errorBody().string();
                            ErrorResponse errorResponse = new Gson().fromJson(error, ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException | RuntimeException e) {
                            // A body that is not the JSON error shape shows the generic
                            // server error instead.
                            e.printStackTrace();
                            if (getActivity() != null) {
                                GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Playlist_follow_unfollowResponse> call, Throwable t) {
                    // On a failed call the sheet stays open and only the generic server error is
                    // shown.
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }

    /**
     * Binds the playlist rows; it keeps the list reference it is given, which is the payload of
     * the search response.
     */
    public class SearchPlaylistsItemAdapter extends RecyclerView.Adapter<SearchPlaylistsViewHolders> {

        private ArrayList<CurrentSearchPayload> arrayList;

        public SearchPlaylistsItemAdapter(ArrayList<CurrentSearchPayload> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public SearchPlaylistsViewHolders onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_search_result_item, null);
            return new SearchPlaylistsViewHolders(layoutView);
        }

        @Override
        public void onBindViewHolder(final SearchPlaylistsViewHolders holder, final int position) {
            // Rows whose cover photo fails Validate.isNotNull skip the Picasso load.
            if (Validate.isNotNull(arrayList.get(position).getCover_photo()))
                Picasso.with(getActivity()).load(arrayList.get(position).getCover_photo()).into(holder.img_item_image);
            holder.txt_title1.setText(arrayList.get(position).getTitle());
            // Search rows reuse a shared layout: the description line and video icon are hidden,
            // the more icon is shown, and the second title line carries the description.
            holder.txt_desc.setVisibility(View.GONE);
            holder.img_video.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.VISIBLE);
            holder.txt_title2.setText(arrayList.get(position).getDescription());
            // The cover URL serves as the transition name. A row with no cover gets a null name,
            // which is the case the null check in the click handler skips.
            ViewCompat.setTransitionName(holder.img_item_image, arrayList.get(position).getCover_photo());

            holder.card_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The detail screen receives the cover, the transition name just set and the
                    // playlist id. Position is the value captured when the row was bound.
                    PlalistDetailsFragment fragment = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo()
                            ,
                            ViewCompat.getTransitionName(holder.img_item_image),
                            arrayList.get(position).getPlaylist_id());

                    // Needs the fragment to be attached; the transaction replaces whatever is in
                    // main_frame.
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.main_frame, fragment);
                    // The shared element must be added before commit for the image transition to
                    // run into the detail screen. A row with no cover photo has no transition
                    // name, so it opens without one.
                    if (holder.img_item_image.getTransitionName() != null) {
                        ft.addSharedElement(holder.img_item_image, holder.img_item_image.getTransitionName());
                    }
                    // Adding to the back stack under TAG lets Back return here, where onCreateView
                    // reuses the cached view.
                    ft.addToBackStack(TAG);
                    ft.commit();
                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared list is emptied and then given exactly this row, so index 0
                    // passed to the popup always refers to it.
                    if (MainActivity.commonDataArrayList != null) {
                        MainActivity.commonDataArrayList.clear();
                    }

                    CommonData commonData = new CommonData();
                    commonData.setMedia_id(arrayList.get(position).getMedia_id());
                    commonData.setMedia_type(arrayList.get(position).getMedia_type());
                    commonData.setBlock_type(arrayList.get(position).getBlock_type());
                    commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                    commonData.setArtist_id(arrayList.get(position).getArtist_id());
                    // Thumbnail and cover both take the cover photo, and both profile photo fields
                    // take the row's profile photo.
                    commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                    commonData.setMedia_name(arrayList.get(position).getMedia_name());
                    commonData.setCover_photo(arrayList.get(position).getCover_photo());
                    commonData.setArtist_name(arrayList.get(position).getArtist_name());
                    commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                    commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                    commonData.setTitle(arrayList.get(position).getTitle());
                    commonData.setDescription(arrayList.get(position).getDescription());
                    // The description of the row is used as the multiple-artist name as well as
                    // the description.
                    commonData.setMultiple_artist_name(arrayList.get(position).getDescription());

                    // Requires MainActivity.commonDataArrayList to be non-null; the check above
                    // only decides whether to clear it.
                    MainActivity.commonDataArrayList.add(commonData);
                    CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);


                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }


        /**
         * Stops any view animation still running on a row once it leaves the window, so the row is
         * free of it before the view is reused.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull SearchPlaylistsViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

    }

    /**
     * Holds the row views; it registers itself as the row's click listener, but its onClick does
     * nothing, so card and more-icon taps are handled only by the adapter's listeners.
     */
    public class SearchPlaylistsViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_item_image, img_more, img_video;
        CardView card_artist;
        TextView txt_title1, txt_title2, txt_desc;
        BottomSheetDialog sheetDialog;
        TextView txt_follow;
        View view_choose_time;

        public SearchPlaylistsViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_video = itemView.findViewById(R.id.img_video);
            card_artist = itemView.findViewById(R.id.card_artist);
            img_item_image = itemView.findViewById(R.id.img_item_image);
            img_more = itemView.findViewById(R.id.img_more);
            txt_title1 = itemView.findViewById(R.id.txt_title1);
            txt_title2 = itemView.findViewById(R.id.txt_title2);
            txt_desc = itemView.findViewById(R.id.txt_desc);
            txt_follow = itemView.findViewById(R.id.txt_follow);
        }

        /**
         * Empty on purpose of the code as written: taps that reach the row itself have no effect.
         */
        @Override
        public void onClick(View view) {

        }
    }
}
