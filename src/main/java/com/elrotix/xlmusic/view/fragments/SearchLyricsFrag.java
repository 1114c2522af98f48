/*
 * Runs a "lyrics" search for the current query and shows the results in a RecyclerView, or an
 * empty-state layout when nothing comes back. onCreateView inflates the layout and starts the
 * search only when this instance has no view yet. The Retrofit callback then fills
 * currentSearchPayloadList, builds the adapter and toggles the two layouts. Tapping a row's more
 * icon copies that row into MainActivity.commonDataArrayList and opens the shared audio popup. Two
 * further calls fetch like or follow status into text fields, and send a like or unlike that
 * closes a bottom sheet when it succeeds.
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

import androidx.fragment.app.Fragment;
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
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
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
 * The static view outlives any one instance, but rv_search_lyrics is an instance field, so a
 * freshly created fragment always inflates again.
 */
public class SearchLyricsFrag extends Fragment  {

    // Shared by all instances; each new instance inflates its own
    public static View view;

    RecyclerView rv_search_lyrics;
    SearchLyricsItemAdapter searchLyricsItemAdapter;
    /**
     * The list the adapter is built from. A successful search reply replaces this reference with
     * the reply's payload list.
     */
    ArrayList<CurrentSearchPayload> currentSearchPayloadList = new ArrayList<CurrentSearchPayload>();
    /**
     * One progress dialog per fragment. CurrentSearchApi shows it, and every reply path of that
     * call dismisses it.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Holds whatever CurrentSearchApi returned in onCreateView, which is the list held before the
     * reply arrives.
     */
    ArrayList<CurrentSearchPayload> arrayList = new ArrayList<CurrentSearchPayload>();
    /**
     * Fragments built with newInstance carry no "strlyrics" key, so this is null for them.
     */
    String strlyrics;
    ImageView img_profile;
    /**
     * LikeUnLikeStatusAPI writes into these views, so they must reference real views before a
     * status reply arrives.
     */
    TextView txt_like,txt_desc,txt_artist_name,txt_playlist_name,txt_like_count,txt_follow_and_unfollow,txt_mike;
    View view_choose_time;
    /**
     * Rebuilt with thirteen drawable ids each time the layout is inflated.
     */
    ArrayList<Integer> artist_image;
    LinearLayout ll_nodata,ll_like,ll_follow_unfollow;
    /**
     * LikeUnLikeAPI takes its own parameter of this name, which hides this field inside that
     * method.
     */
    BottomSheetDialog sheetDialog;

    /**
     * Puts the list into the arguments under "listlyrics" and leaves "strlyrics" unset.
     */
    public static SearchLyricsFrag newInstance(ArrayList<CurrentSearchPayload> list) {
        SearchLyricsFrag searchLyricsFrag = new SearchLyricsFrag();
        Bundle args = new Bundle();
        args.putParcelableArrayList("listlyrics", list);
        searchLyricsFrag.setArguments(args);
        return searchLyricsFrag;
    }
    /**
     * Puts only the given string into the arguments, under the "strlyrics" key that onCreate
     * reads.
     */
    public static SearchLyricsFrag newString(String all) {
        SearchLyricsFrag searchLyricsFrag = new SearchLyricsFrag();
        Bundle args = new Bundle();
        args.putString("strlyrics", all);
        searchLyricsFrag.setArguments(args);
        return searchLyricsFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, so the fragment must come from one of
        // the two factories or from setArguments; a missing key gives null.
        strlyrics = getArguments().getString("strlyrics");

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflates and searches when nothing is cached, or when this instance has not found its
        // views yet. A rotated-back instance whose fields are still set reuses the cached view
        // without a new request.
        if (view == null || rv_search_lyrics == null) {
            view = inflater.inflate(R.layout.fragment_search_lyrics, container, false);

        rv_search_lyrics = (RecyclerView) view.findViewById((R.id.rv_search_lyrics));
        ll_nodata = (LinearLayout) view.findViewById((R.id.ll_nodata));


        // The drawable ids are added in order artist1 to artist13, giving indexes 0 to 12.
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

        // Each new query resets the static view, so the search runs again here, as in the other
        // tabs. The keyword comes from SearchResultFrag.staticstr, not from strlyrics, and the type
        // is always "lyrics".
        arrayList = CurrentSearchApi(Utility.getStringSharedPreferences(getActivity(),"member_id"), "lyrics",SearchResultFrag.staticstr);
        // enqueue returns before the reply arrives, so this usually logs the pre-reply size, 0 on
        // a first search.
        Log.e("listsize lyrics",arrayList.size()+"");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared view only if it still holds this instance's RecyclerView. For example,
        // if instance A inflated and then B inflated, the view is B's, so destroying A keeps it
        // for B.
        if (view != null && view.findViewById(R.id.rv_search_lyrics) == rv_search_lyrics) {
            view = null;
        }
    }

    /**
     * current Search
     */

    public ArrayList<CurrentSearchPayload> CurrentSearchApi(String memberid, String type, String keyword) {
        // Without a connection no request is sent and no spinner appears. The method returns the
        // current list and leaves the views as they were.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "memberid=>" + memberid);
            Log.e("MemberIddddd", "keyword=>" + keyword);
            Log.e("MemberIddddd", "type=>" + type);
            progressBar.show(getActivity(), "Loading..");


            // Asynchronous Retrofit call. Every view update for the search happens inside this
            // callback, not in the caller.
            WebApiClient.getInstance(getActivity()).getWebApi().callCurrentSearchAPI(memberid, type, keyword).enqueue(new Callback<CurrentSearchResponse>() {
                @Override
                public void onResponse(Call<CurrentSearchResponse> call, Response<CurrentSearchResponse> response) {
                    // The spinner closes before any branch, so a 200 reply with a non-"200" body
                    // status or an empty body still hides it.
                    progressBar.getDialog().dismiss();

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            String statuscode = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", statuscode);
                            // The HTTP code and the status string in the body must both be "200"
                            // before results are shown. Any other body status leaves the list and
                            // layouts unchanged.
                            if (statuscode.equalsIgnoreCase("200")) {

                                progressBar.getDialog().dismiss();


                                // Empties the old list object, the one onCreateView's arrayList
                                // still refers to, before the field moves to the new payload list.
                                currentSearchPayloadList.clear();

                                currentSearchPayloadList = response.body().getPayload();



                                // A null payload and an empty payload both lead to the no-data
                                // layout.
                                if (currentSearchPayloadList != null && currentSearchPayloadList.size() > 0) {

                                    ll_nodata.setVisibility(View.GONE);
                                    rv_search_lyrics.setVisibility(View.VISIBLE);
                                    // The layout manager is set on every successful reply, just
                                    // before a new adapter is attached.
                                    GlobalMethods.setLayoutManager(getActivity(),rv_search_lyrics);

                                    searchLyricsItemAdapter = new SearchLyricsItemAdapter(currentSearchPayloadList);
                                    rv_search_lyrics.setAdapter(searchLyricsItemAdapter);



                                } else {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    rv_search_lyrics.setVisibility(View.GONE);
                                }


                            }
                        }
                    }else {
                        // Non-200 replies are parsed as ErrorResponse JSON, and the name and
                        // message are shown on two lines. A body that cannot be read or parsed
                        // shows the generic server error.
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            if (getActivity() != null) {
                                GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<CurrentSearchResponse> call, Throwable t) {
                    Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                    progressBar.getDialog().dismiss();
                    // A reply that arrives after the screen has left its activity shows nothing.
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });

        }
        // Returns the field's value at call time. The callback later assigns a new list to the
        // field, so this return value does not receive the results.
        return currentSearchPayloadList;
    }

    /**
     * Asks the server for the current like or follow state of one item and copies the returned
     * labels into this fragment's text views. Which views change depends on blocktype. Types
     * outside audio, video, youtube, album, playlist and artist change nothing.
     */
    public void LikeUnLikeStatusAPI(String memberid, final String blocktype, String mediaid) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("memberidddddd", "memberid " + memberid);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + mediaid);


            // No spinner is shown for this call, so none of the reply paths dismiss one.
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberid, blocktype, mediaid).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            String statuscode = response.body().getStatus();


                            // Both the HTTP code and the body status must be "200" before any view
                            // is touched.
                            if (statuscode.equalsIgnoreCase("200")) {


                                // Media items get the like count, the like/unlike keyword and the
                                // description. For example, a like_count of 12 shows "12 Likes".
                                if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") || blocktype.equalsIgnoreCase("youtube")) {

                                    Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " " + "Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());

                                }

                                // Albums update the keyword and description but not the like
                                // count.
                                if (blocktype.equalsIgnoreCase("album")) {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());

                                }

                                // Playlists and artists only update the follow/unfollow label.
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
                    }
                    else {
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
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
                    Log.e("ThrowableException", String.valueOf(t.getMessage()));
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });

        }
    }

    /**
     * Sends a like or unlike status for one item. Only a fully successful reply closes the bottom
     * sheet passed in, so the sheet stays open on any failure.
     */
    public void LikeUnLikeAPI(String memberid, String blocktype, String mediaid, final String status, final BottomSheetDialog sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type " + blocktype);
            Log.e("memberidddddd", "mediaId " + mediaid);
            Log.e("memberidddddd", "Status " + status);

            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberid, blocktype, mediaid, status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            String statuscode = response.body().getStatus();


                            if (statuscode.equalsIgnoreCase("200")) {


                                // The sheet closed here is the parameter, not the sheetDialog
                                // field.
                                sheetDialog.dismiss();

                            }
                        }
                    }
                    else {
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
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
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {

                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });

        }
    }

    /**
     * Binds one row per search result and opens the audio popup from each row's more icon.
     */
    public class SearchLyricsItemAdapter extends RecyclerView.Adapter<SearchLyricsViewHolders> {

        private ArrayList<CurrentSearchPayload> arrayList;

        public SearchLyricsItemAdapter(ArrayList<CurrentSearchPayload> arrayList) {
            // Keeps the caller's list reference, so changes to that list show up after
            // notifyDataSetChanged.
            this.arrayList = arrayList;
        }

        @Override
        public SearchLyricsViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_search_result_item, null);
            SearchLyricsViewHolders myViewHolder = new SearchLyricsViewHolders(view);
            return myViewHolder;
        }


        @Override
        public void onBindViewHolder(SearchLyricsViewHolders holder, final int position) {

            // The cover is loaded only when Validate.isNotNull accepts the URL. Otherwise the
            // image view keeps whatever it showed before.
            if (Validate.isNotNull(arrayList.get(position).getCover_photo())) {

                Picasso.with(getActivity()).load(arrayList.get(position).getCover_photo()).into(holder.img_item_image);

            }


            // Only "audio" hides the video marker. Video, youtube and any other block type show
            // it.
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                holder.img_video.setVisibility(View.GONE);
            } else {
                holder.img_video.setVisibility(View.VISIBLE);
            }

            holder.txt_title1.setText(arrayList.get(position).getMedia_name());
            // The description line is always hidden in this list. Title1 carries the media name
            // and title2 the artist name.
            holder.txt_desc.setVisibility(View.GONE);
            holder.txt_title2.setText(arrayList.get(position).getArtist_name());


            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Only audio, video and youtube rows react to the more icon. Other block types
                    // do nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {

                        // The shared list is emptied first, so it ends up holding just this row's
                        // entry.
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData commonData = new CommonData();

                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        // The thumbnail and cover fields both take the row's cover photo.
                        commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setStorage_link(arrayList.get(position).getStorage_link());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        // The multiple-artist field is filled from the row's description.
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(commonData);

                        Log.e("sdfdsafsdfasdf", arrayList.get(position).getBlock_type());

                        // 0 is passed together with the list, whose only entry is the one just
                        // added.
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);

                    }

                }



            });
        }

        @Override
        public void onViewDetachedFromWindow(SearchLyricsViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running animation on a row that leaves the screen, so a recycled holder
            // does not carry it into its next bind.
            holder.itemView.clearAnimation();
        }


        @Override
        public int getItemCount() {
            // The count comes from the list reference held at construction.
            return arrayList.size();
        }

    }

    /**
     * Caches the views of one result row. The row itself registers as click target, but its
     * onClick is empty, so only img_more responds to taps.
     */
    public class SearchLyricsViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_video, img_item_image;
        ImageView img_more;
        TextView txt_title1, txt_desc, txt_title2, txt_follow;

        public SearchLyricsViewHolders(View itemView) {
            super(itemView);
            // Registering this holder consumes taps on the whole row while doing nothing with
            // them.
            itemView.setOnClickListener(this);
            img_video = (ImageView) itemView.findViewById(R.id.img_video);
            img_item_image = (ImageView) itemView.findViewById(R.id.img_item_image);
            img_more = (ImageView) itemView.findViewById(R.id.img_more);
            txt_title1 = (TextView) itemView.findViewById(R.id.txt_title1);
            txt_title2 = (TextView) itemView.findViewById(R.id.txt_title2);
            txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
            txt_follow = (TextView) itemView.findViewById(R.id.txt_follow);

        }

        @Override
        public void onClick(View view) {
        }
    }

}
