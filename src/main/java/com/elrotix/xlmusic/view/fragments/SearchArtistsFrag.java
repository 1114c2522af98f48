/*
 * Shows the artist results of a search as a list. On first creation the view inflates its layout
 * and asks the web API for the current search. The request uses the member id from shared
 * preferences, the type "artist" and the keyword held in SearchResultFrag.staticstr. When the
 * reply arrives, the callback fills the RecyclerView or shows the no-data panel. Each row shows a
 * photo, the artist's name, the follower count and a follow button; tapping the button posts
 * follow or unfollow and rewrites the button text and count from the reply. Tapping the card opens
 * ArtistsFollowFrag with a shared-element transition and adds it to the back stack.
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
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchPayload;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchArtistsFrag extends Fragment {
    /**
     * Also used as the back-stack name when an artist page is opened from a row.
     */
    public static final String TAG = "SearchArtistsFrag";
    /**
     * Shared by every instance of this fragment; onDestroy clears it only while it still holds the
     * list this instance bound.
     */
    public static View view=null;
    RecyclerView rv_search_artists;
    SearchArtistsItemAdapter searchArtistsItemAdapter;
    ArrayList<Integer> artist_image;
    LinearLayout ll_nodata;
    String strartist;
    ArrayList<CurrentSearchPayload> arrayList;
    BottomSheetDialog sheetDialog;
    View view_choose_time;
    /**
     * Rows the adapter shows; each successful search response replaces it with the payload list
     * from the reply.
     */
    ArrayList<CurrentSearchPayload> currentSearchPayloadList;
    /**
     * One progress dialog object serves both API calls, and each callback closes it through
     * getDialog().
     */
    CustomProgressBar progressBar=new CustomProgressBar();
    /**
     * Packs the given results into the arguments under the key "listartist".
     */
    public static SearchArtistsFrag newInstance(ArrayList<CurrentSearchPayload> listartist) {
        SearchArtistsFrag f = new SearchArtistsFrag();
        Bundle args = new Bundle();
        args.putParcelableArrayList("listartist", listartist);
        f.setArguments(args);
        return f;
    }

    /**
     * Stores the search text under "strartist". onCreateView calls getArguments() with no null
     * check, so the fragment needs arguments set, as either factory does.
     */
    public static SearchArtistsFrag newString(String str) {
        SearchArtistsFrag fragment = new SearchArtistsFrag();
        Bundle args = new Bundle();
        args.putString("strartist", str);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both lists start empty, so the size logging and the clear() in the search callback work
     * before any reply has arrived.
     */
    public SearchArtistsFrag() {
        arrayList=new ArrayList<CurrentSearchPayload>();
        currentSearchPayloadList=new ArrayList<CurrentSearchPayload>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // view is static; it is inflated again when this instance has no views bound yet or when
        // a new search cleared it. Otherwise this instance's earlier layout is reused.
        if (view==null || rv_search_artists==null) {
            view = inflater.inflate(R.layout.fragment_search_artists, container, false);
            rv_search_artists = view.findViewById(R.id.rv_search_artists);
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

            strartist=getArguments().getString("strartist");

            // The call is asynchronous, so the list it returns is the one held when the request is
            // sent (empty on first load). The screen is filled later, in the callback.
            arrayList= CurrentSearchApi(Utility.getStringSharedPreferences(getActivity(),"member_id"),"artist", SearchResultFrag.staticstr);
            Log.e("listsize artist",""+arrayList.size());


        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looks up the list in the shared static view and compares it with this instance's field.
        // Only a match means the shared layout belongs to this instance; a layout that another
        // instance inflated is left in place.
        if (view!=null && view.findViewById(R.id.rv_search_artists)==rv_search_artists) {
            view=null;
        }
    }

    /**
     * Sends the search only when the device is online; offline, no request is made and no dialog
     * is shown. It returns at once, and the results reach the screen only through the callback
     * below.
     */
    public ArrayList<CurrentSearchPayload> CurrentSearchApi(String member_id,final String stype,String keyword) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd","memberid=>"+member_id);
            Log.e("MemberIddddd","keyword=>"+keyword);
            Log.e("MemberIddddd","type=>"+stype);
            progressBar.show(getActivity(),"Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callCurrentSearchAPI(member_id,stype,keyword).enqueue(new Callback<CurrentSearchResponse>() {
                @Override
                public void onResponse(Call<CurrentSearchResponse> call, Response<CurrentSearchResponse> response) {
                    progressBar.getDialog().dismiss();
                    // Any other HTTP code reads the error body as ErrorResponse JSON and shows its
                    // name and message in a dialog.
                    if (response.code()==200) {
                        if (response.body() != null) {

                            String result = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", result);
                            // The body's own status must also be "200". Any other status leaves
                            // the list and the no-data panel as they were.
                            if (result.equalsIgnoreCase("200")) {
                                progressBar.getDialog().dismiss();

                                // Empties the previous result list before the field is pointed at
                                // the new payload; a fresh adapter is attached below.
                                currentSearchPayloadList.clear();
                                currentSearchPayloadList = response.body().getPayload();
                                // A null or empty payload shows the no-data panel and hides the
                                // list.
                                if (currentSearchPayloadList != null && currentSearchPayloadList.size() > 0) {
                                    ll_nodata.setVisibility(View.GONE);
                                    rv_search_artists.setVisibility(View.VISIBLE);
                                    // A new layout manager and adapter are set on every successful
                                    // response, not only the first.
                                    RecyclerView.LayoutManager mManager = new LinearLayoutManager(getActivity());
                                    rv_search_artists.setLayoutManager(mManager);
                                    searchArtistsItemAdapter = new SearchArtistsItemAdapter(currentSearchPayloadList);
                                    rv_search_artists.setAdapter(searchArtistsItemAdapter);
                                }
                                else
                                {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    rv_search_artists.setVisibility(View.GONE);
                                }
                            }
                        }

                    }
                    else {
                        try {
                            final ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                    }
                    }

                }

                @Override
                public void onFailure(Call<CurrentSearchResponse> call, Throwable t) {
                    // On a network failure the dialog is closed and a generic server error message
                    // is shown.
                    Log.e("Throwableeeeeeeee",String.valueOf(t.getMessage()));
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(),getResources().getString(R.string.server_error));

                }
            });
        }
        return currentSearchPayloadList;
    }

    /**
     * Binds each search result to one row, reading from the list reference passed in when it was
     * built.
     */
    public class SearchArtistsItemAdapter extends RecyclerView.Adapter<SearchArtistsViewHolders> {


        private ArrayList<CurrentSearchPayload> arrayList;

        public SearchArtistsItemAdapter(ArrayList<CurrentSearchPayload> Data) {

            this.arrayList = Data;
        }

        @Override
        public SearchArtistsViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

            // With a null parent, the row's root layout_ attributes are not applied against the
            // RecyclerView.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_search_result_item, null);

            SearchArtistsViewHolders mh = new SearchArtistsViewHolders(layoutView);
            return mh;
        }

        @Override
        public void onBindViewHolder(final SearchArtistsViewHolders holder, final int position) {

            // The photo is loaded only when present; otherwise the image view is cleared.
            if (Validate.isNotNull(arrayList.get(position).getProfile_photo())) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), holder.img_item_image);
            } else {
                holder.img_item_image.setImageDrawable(null);
            }

            holder.txt_title1.setText(arrayList.get(position).getArtist_name());
            // Concatenating with an empty string turns the follower value into text before it is
            // set.
            holder.txt_title2.setText(""+arrayList.get(position).getFollowers());
            holder.txt_desc.setText("Followers");
            holder.txt_desc.setTextColor(getActivity().getResources().getColor(R.color.white));
            holder.img_more.setVisibility(View.GONE);
            holder.img_video.setVisibility(View.GONE);
            holder.txt_follow.setVisibility(View.VISIBLE);
            // The button text comes from the server, and the click handler chooses the action by
            // comparing this text with "Follow".
            holder.txt_follow.setText(arrayList.get(position).getFollow_unfollow_button_keyword());

            holder.txt_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("fsdjhsdkjfhjksf",holder.txt_follow.getText().toString().trim());
                    // For example, "follow" or "FOLLOW" sends "follow", while any other text, such
                    // as "Unfollow", sends "unfollow". The reply then rewrites the text, so taps
                    // alternate.
                    if (holder.txt_follow.getText().toString().trim().equalsIgnoreCase("Follow"))
                    {
                        // Passes this row's button and count views so the reply can update them
                        // directly; the position is the one captured at bind time.
                        FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(),"member_id"),arrayList.get(position).getArtist_id(),"follow",holder.txt_follow,holder.txt_title2);

                    }
                    else
                    {
                        FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(),"member_id"),arrayList.get(position).getArtist_id(),"unfollow",holder.txt_follow,holder.txt_title2);

                    }
                }
            });

            // Each tap builds a new bottom sheet from the more-options layout and shows it.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                    sheetDialog = new BottomSheetDialog(getActivity());
                    sheetDialog.setContentView(view_choose_time);
                    final TextView txt_likes = (TextView) sheetDialog.findViewById(R.id.txt_like_count);


                    sheetDialog.show();

                }
            });
             // The artist name serves both as the transition name and as the first argument to the
             // artist page.
             final String image=arrayList.get(position).getArtist_name();



            // Rows with equal artist names get equal transition names, and the card's name is what
            // the transaction below matches against the new fragment.
            ViewCompat.setTransitionName(holder.card_artist,image);
            holder.card_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces main_frame with the artist page, sharing the card as the transition
                    // element. The back stack is recorded under TAG, so Back returns to these
                    // results.
                    Fragment mFragment=ArtistsFollowFrag.newInstance(image,ViewCompat.getTransitionName(holder.card_artist),arrayList.get(position).getArtist_id());
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_frame,mFragment );
                    transaction.addSharedElement(holder.card_artist,holder.card_artist.getTransitionName());
                    transaction.addToBackStack(TAG);
                    transaction.commit();
                }
            });


        }


        @Override
        public void onViewDetachedFromWindow(SearchArtistsViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running animation on a row leaving the screen, so a recycled view does not
            // carry it into its next binding.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {

            return arrayList.size();
        }


    }

    /**
     * Looks up each row's views once. The row-level click handler does nothing, so only the card,
     * follow button and more icon react to taps.
     */
    public class SearchArtistsViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_video,img_item_image,img_more;
        TextView txt_title1,txt_title2,txt_desc,txt_follow;
        CardView card_artist;
        public SearchArtistsViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_video=(ImageView)itemView.findViewById(R.id.img_video);
            img_item_image=(ImageView )itemView.findViewById(R.id.img_item_image);
            img_more=(ImageView )itemView.findViewById(R.id.img_more);
            txt_title1=(TextView)itemView.findViewById(R.id.txt_title1);
            txt_title2=(TextView)itemView.findViewById(R.id.txt_title2);
            txt_desc=(TextView)itemView.findViewById(R.id.txt_desc);
            txt_follow=(TextView)itemView.findViewById(R.id.txt_follow);
            card_artist=(CardView)itemView.findViewById(R.id.card_artist);
        }

        @Override
        public void onClick(View v) {


        }
    }




    //FollowUnFollow
    public void FollowUnFollowAPI(String member_id, String artist_id, String type, final TextView tv_follow, final TextView txt_counter) {
        // Sends follow or unfollow for one artist, but only when the device is online. On success,
        // the server's button keyword and count replace the text of the tapped row's follow button
        // and follower count.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd",member_id);

            Log.e("memberidddddd","type  "+type);
            Log.e("memberidddddd","artistid  "+artist_id);
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callFav_UnFav_Follow_UnFolloe_Api(member_id, artist_id, type).enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                    if (response.code()==200) {
                        progressBar.getDialog().dismiss();
                        // A 200 HTTP code with a body status other than "200" leaves the row
                        // unchanged.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            Log.e("FollowCpunterrrrr", response.body().getPayload().getCount() + "");
                            Log.e("FollowCpunterrrrr", "getButton_keyword==>" + response.body().getPayload().getButton_keyword());

                            progressBar.getDialog().dismiss();
                            // The reply, not local state, sets the new button text, and the next
                            // tap compares that text with "Follow".
                            tv_follow.setText(response.body().getPayload().getButton_keyword() + "");
                            txt_counter.setText(response.body().getPayload().getCount()+"");
                        }
                    }
                    else {
                        try {
                            final ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                    // On a network failure the dialog is closed and the generic server error
                    // message is shown.
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        }
    }
}
