/*
 * Shows album results for a search and lets the user open an album or its options popup.
 * onCreateView inflates the layout into a static view shared by all instances and starts
 * CurrentSearchApi with the stored member id, the type "album" and SearchResultFrag.staticstr as
 * the keyword. The asynchronous Retrofit callback replaces currentSearchPayloadList and either
 * binds a new SearchAlbumsItemAdapter to the RecyclerView or shows the no-data layout. Each row's
 * more icon puts one CommonData built from the row into MainActivity.commonDataArrayList for the
 * album popup, and tapping the card swaps in ArtistAlbumDetailFragment with a shared-element
 * transition. LikeUnLikeStatusAPI fills a bottom sheet with like or follow state, and
 * LikeUnLikeAPI sends a like change and dismisses the sheet on success.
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

public class SearchAlbumsFrag extends Fragment {
    public static final String TAG = "SearchAlbumsFrag";
    /**
     * One progress dialog per fragment, shared by the search and like-status requests; each
     * callback path that ends a request dismisses it through getDialog().
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Static, so every instance of this fragment sees the same inflated view; onCreateView and
     * onDestroy use rv_search_albums to tell which instance built it.
     */
    public static View view;
    RecyclerView rv_search_albums;
    SearchAlbumsItemAdapter searchAlbumsItemAdapter;
    ArrayList<Integer> artist_image;
    String stralbum;TextView txt_artist_name;
    LinearLayout ll_nodata;
    ImageView img_profile;
    /**
     * Starts empty and is replaced by the response payload in the search callback; the adapter is
     * given this same list object.
     */
    ArrayList<CurrentSearchPayload> currentSearchPayloadList = new ArrayList<>();

    ArrayList<CurrentSearchPayload> arrayList = new ArrayList<>();
    /**
     * putParcelableArrayList compiles here only because CurrentSearchPayload is Parcelable; the
     * list is stored under the key "listalbum".
     */
    public static SearchAlbumsFrag newInstance(ArrayList<CurrentSearchPayload> arrayList) {
        SearchAlbumsFrag fragment = new SearchAlbumsFrag();
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("listalbum", arrayList);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Stores the album string under "stralbum", the key that onCreateView reads into stralbum.
     */
    public static SearchAlbumsFrag newString(String stralbum) {
        SearchAlbumsFrag fragment = new SearchAlbumsFrag();
        Bundle extras = new Bundle();
        extras.putString("stralbum", stralbum);
        fragment.setArguments(extras);
        return fragment;
    }
    BottomSheetDialog sheetDialog;
    View view_choose_time;
    /**
     * Filled by LikeUnLikeStatusAPI from views looked up inside the bottom sheet it is given, so
     * they point at whichever sheet was shown last.
     */
    TextView txt_desc,txt_like,txt_like_count,txt_mike,txt_playlist_name,txt_follow_and_unfollow;
    LinearLayout ll_like,ll_follow_unfollow;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // view is static and shared. Inflation and the search run when no view exists yet or when
        // this instance has not looked up its own views, so each new instance sends its own request.
        if (view == null || rv_search_albums == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_search_albums, container, false);
            rv_search_albums = (RecyclerView) view.findViewById(R.id.rv_search_albums);
            ll_nodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
            // Rebuilt on each inflation, holding thirteen drawable ids in order from artist1 to
            // artist13.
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
            // getArguments() must be non-null, which both factory methods ensure; a fragment made
            // through newInstance has no "stralbum" key, so this yields null.
            stralbum = getArguments().getString("stralbum");
            // The request is asynchronous, so the list returned here is currentSearchPayloadList
            // as it stood before the call, not the response; the adapter is set later by the
            // callback.
            arrayList = CurrentSearchApi(Utility.getStringSharedPreferences(getActivity(),
                    "member_id"),"album",SearchResultFrag.staticstr);
            // Logs the size of that pre-response list, for example 0 on a fresh instance even when
            // the server later returns results.
            Log.e("listsize album",""+arrayList.size());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static view is cleared only when its recycler view is this instance's, so destroying
        // an older instance leaves a newer instance's view in place.
        if (view != null && view.findViewById(R.id.rv_search_albums) == rv_search_albums) {
            view = null;
        }
    }

    /**
     * Keeps a reference to the list it is given, so later changes to that list object show up in
     * getItemCount and binding.
     */
    public class SearchAlbumsItemAdapter extends RecyclerView.Adapter<SearchAlbumsViewHolders> {
        private ArrayList<CurrentSearchPayload> arrayList;
        public SearchAlbumsItemAdapter(ArrayList<CurrentSearchPayload> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public SearchAlbumsViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without a parent; the RecyclerView attaches them when laying out.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_search_result_item,null);
            SearchAlbumsViewHolders viewHolders = new SearchAlbumsViewHolders(layoutView);
            return viewHolders;
        }

        @Override
        public void onBindViewHolder(SearchAlbumsViewHolders holder, final int position) {

            // The cover image is loaded only when Validate.isNotNull accepts the cover URL.
            if(Validate.isNotNull(arrayList.get(position).getCover_photo())){
                Picasso.with(getActivity())
                        .load(arrayList.get(position).getCover_photo())
                        .into(holder.img_item_image);
            }

            holder.txt_title1.setText(arrayList.get(position).getMedia_name());
            holder.txt_desc.setVisibility(View.GONE);
            holder.txt_title2.setText(arrayList.get(position).getArtist_name());
            holder.img_video.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.VISIBLE);
            // The listener captures the bound position, so it acts on the row as it was when
            // bound.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // MainActivity.commonDataArrayList is cleared first so the popup receives
                    // exactly one entry, which is why index 0 is passed below.
                    if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                        MainActivity.commonDataArrayList.clear();
                    }
                    CommonData commonData = new CommonData();
                    commonData.setMedia_id(arrayList.get(position).getMedia_id());
                    commonData.setMedia_type(arrayList.get(position).getMedia_type());
                    commonData.setBlock_type(arrayList.get(position).getBlock_type());
                    commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                    commonData.setArtist_id(arrayList.get(position).getArtist_id());
                    // Both thumbnail and cover come from the row's cover photo, artist profile
                    // photo repeats the profile photo, and the multiple-artist name is filled from
                    // the row's description.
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
                    // Index 0 selects the single entry added just above.
                    CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                }
            });
            // The cover URL doubles as the transition name, so two rows with the same cover share
            // a name and a row without a cover gets a null name.
            ViewCompat.setTransitionName(holder.img_item_image,arrayList.get(position).getCover_photo());

            holder.card_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment fragment;
                    // The detail fragment gets the cover URL, the image's transition name and the
                    // media id, so it can show the same image and pair with it during the
                    // transition.
                    fragment = ArtistAlbumDetailFragment.newInstance(arrayList.get(position).getCover_photo(),ViewCompat.getTransitionName(holder.img_item_image),arrayList.get(position).getMedia_id());
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Replacing main_frame removes the search screen from view; adding the
                    // transaction to the back stack under TAG lets Back return to it.
                    fragmentTransaction.replace(R.id.main_frame, fragment);

                    // The shared element is registered under the image's current transition name,
                    // which is the same string passed to newInstance above. The target fragment
                    // can only pair its image with this one through that name. A row with no
                    // cover photo has no name, so it opens without a shared element.
                    if (holder.img_item_image.getTransitionName() != null) {
                        fragmentTransaction.addSharedElement(holder.img_item_image, holder.img_item_image.getTransitionName());
                    }
                    fragmentTransaction.addToBackStack(TAG);
                    fragmentTransaction.commit();
                }
            });

        }
        @Override
        public void onViewDetachedFromWindow(SearchAlbumsViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation still running on a row leaving the screen so it does not carry
            // over when the holder is reused.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            // The adapter is only created with a non-empty payload, so this is at least 1 when it
            // is attached.
            return arrayList.size();
        }

    }

    /**
     * The holder registers itself as the click listener for the whole row, but its onClick does
     * nothing; taps are handled by the card and more-icon listeners set in onBindViewHolder.
     */
    public class SearchAlbumsViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_title1,txt_follow,txt_title2,txt_desc;
        ImageView img_video,img_item_image;
        CardView card_list;
        BottomSheetDialog sheetDialog;
        View view_choose_time;
        ImageView img_more;
        public SearchAlbumsViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            img_video = (ImageView) itemView.findViewById(R.id.img_video);
            // The card is looked up under the id card_artist in the shared row layout.
            card_list = (CardView) itemView.findViewById(R.id.card_artist);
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

    /**
     * Returns at once with the current list; the response is applied only in the callback. Without
     * a connection no request is sent, no progress is shown and the UI is left as it is.
     */
    public ArrayList<CurrentSearchPayload> CurrentSearchApi(String memberid,String type,String keyword) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd","memberid=>"+memberid);
            Log.e("MemberIddddd","keyword=>"+keyword);
            Log.e("MemberIddddd","type=>"+type);
            // Shown before the call is enqueued; onResponse dismisses it on entry and onFailure
            // dismisses it too, so every outcome closes it.
            progressBar.show(getActivity(), "Loading..");
            Call<CurrentSearchResponse> callCurrentSearchAPI = WebApiClient.getInstance(getActivity())
                    .getWebApi().callCurrentSearchAPI(memberid,type,keyword);

            callCurrentSearchAPI.enqueue(new Callback<CurrentSearchResponse>() {
                @Override
                public void onResponse(Call<CurrentSearchResponse> call, Response<CurrentSearchResponse> response) {
                    progressBar.getDialog().dismiss();
                    // Two checks must pass to update the list: the HTTP code must be 200 and the
                    // body's own status string must equal "200", ignoring case. Any other body
                    // status leaves the UI unchanged.
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", status);
                            if (status.equalsIgnoreCase("200")) {
                                progressBar.getDialog().dismiss();

                                // The previous adapter holds this same list object, so clearing it
                                // empties the old adapter's data before the new payload replaces
                                // the field.
                                currentSearchPayloadList.clear();
                                currentSearchPayloadList = response.body().getPayload();

                                // A null or empty payload shows ll_nodata and hides the list; for
                                // example a payload of 3 albums shows three rows.
                                if (currentSearchPayloadList != null && currentSearchPayloadList.size()> 0) {
                                    ll_nodata.setVisibility(View.GONE);
                                    rv_search_albums.setVisibility(View.VISIBLE);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    // The layout manager and adapter are created again on each
                                    // successful search, replacing whatever the recycler showed
                                    // before.
                                    rv_search_albums.setLayoutManager(layoutManager);
                                    searchAlbumsItemAdapter = new SearchAlbumsItemAdapter(currentSearchPayloadList);
                                    rv_search_albums.setAdapter(searchAlbumsItemAdapter);
                                } else {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    rv_search_albums.setVisibility(View.GONE);
                                }

                            }
                        }
                    } else {
                        // Any HTTP code other than 200 lands here; the error dialog shows the
                        // error name and message on two lines.
                        try {
                            Gson gson = new Gson();
                            // The error body is parsed as an ErrorResponse.
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException | RuntimeException e) {
                            // A body that is not the JSON error shape shows the generic
                            // server error instead.
                            e.printStackTrace();
                            // The callback can arrive after the fragment has left its activity, so
                            // the dialog is shown only while an activity is attached.
                            if (getActivity() != null) {
                                GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CurrentSearchResponse> call, Throwable t) {
                    // String.valueOf keeps the log call from failing when the throwable has no
                    // message.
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
     * Fetches the like or follow state for one item and shows the sheet on success. The result is
     * written into txt_like, txt_desc, txt_like_count and txt_follow_and_unfollow, which are
     * looked up in sheetDialog first.
     */
    public void LikeUnLikeStatusAPI(String memberid, String blocktype,String mediaid,final BottomSheetDialog sheetDialog) {

        // Without a connection nothing is requested and the sheet is never shown.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("memberidddddd","memberid "+memberid);
            Log.e("memberidddddd","blocktype "+blocktype);
            Log.e("memberidddddd","mediaid "+mediaid);

            // Dismissed at the start of the 200 branch, at the start of the error branch and in
            // onFailure.
            progressBar.show(getActivity());
            Call<Common_Popup_Dialog_Response> callLikeUnlikeStatusApi = WebApiClient.getInstance(getActivity())
                    .getWebApi().calllLikeUnlikeStatusApi(memberid,blocktype,mediaid);

            callLikeUnlikeStatusApi.enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if(status.equalsIgnoreCase("200")){


                                // The sheet is shown only when both the HTTP code and the body
                                // status are 200; on any failure it stays hidden.
                                sheetDialog.show();
                                txt_like = sheetDialog.findViewById(R.id.txt_like);
                                txt_desc = sheetDialog.findViewById(R.id.txt_desc);
                                txt_like_count = sheetDialog.findViewById(R.id.txt_like_count);
                                txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                                //LikeUnlike video and trackes
                                if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") ||
                                        blocktype.equalsIgnoreCase("youtube")) {
                                    Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");

                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }
                                // Albums get the like keyword and description but the like-count
                                // view is left as it is.
                                if (blocktype.equalsIgnoreCase("album")) {

                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }

                                // Playlists and artists only set the follow keyword; a blocktype
                                // matching none of these branches shows the sheet without changing
                                // any text.
                                if (blocktype.equalsIgnoreCase("playlist")) {
                                    Log.e("playlistFollowUnfollow",response.body().getPayload().getFollow_unfollow_keyword());

                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                                }
                                if (blocktype.equalsIgnoreCase("artist")) {
                                    Log.e("playlistFollowUnfollow",response.body().getPayload().getFollow_unfollow_keyword());

                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                                }
                            }

                        }
                    } else {
                        try {
                            progressBar.getDialog().dismiss();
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
                    progressBar.getDialog().dismiss();
                    Log.e("ThrowableException",String.valueOf(t.getMessage()));
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }

                }
            });
        }
    }
    //ADD REMOVE LIKE STATUS
    public void LikeUnLikeAPI(String memberid, String type,String mediaid,String status,final BottomSheetDialog sheetDialogs) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd",memberid);
            Log.e("memberidddddd","type "+type);
            Log.e("memberidddddd","mediaId "+mediaid);
            Log.e("memberidddddd","Status "+status);

            // status is sent as given; the anonymous callback below declares its own status
            // variable for the response, which hides this parameter.
            Call<Like_Unlike_Response> callLikeUnlikeApi = WebApiClient.getInstance(getActivity())
                    .getWebApi().callLikeUnlikeApi(memberid,type,mediaid,status);
            callLikeUnlikeApi.enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if(status.equalsIgnoreCase("200")){
                                // The sheet closes only when the body status is "200"; any other
                                // status leaves it open with no message.
                                sheetDialogs.dismiss();

                            }

                        }
                    } else {
                        // A non-200 HTTP code shows the server's error name and message but leaves
                        // the sheet open.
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

                    // On a network failure the sheet also stays open and the generic server error
                    // is shown if an activity is attached.
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }

                }
            });
        }
    }
}
