/*
 * Shows the people results of a search as a three-column grid of photo and name tiles. On the
 * first onCreateView it reads the member id from shared preferences and the keyword from
 * SearchResultFrag.staticstr, then sends a "people" search through WebApiClient. The Retrofit
 * callback later fills the grid or shows the no-data layout, and reports HTTP errors and failed
 * calls in a dialog. The inflated layout is kept in a static field shared by every instance, so a
 * later onCreateView on the same instance reuses it and does not repeat the request. onDestroy
 * releases that layout only when it belongs to this instance.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchPayload;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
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

public class SearchPeopleFrag extends Fragment {

    /**
     * Static, so all instances share it. onCreateView inflates and sets it up again unless it
     * already holds this instance's own rv_search_people.
     */
    public static View view;
    /**
     * Grid of result tiles. It also marks that this instance has built its own layout, which
     * onCreateView and onDestroy both check.
     */
    RecyclerView rv_search_people;
    String strpeople;
    CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Holds the latest payload. CurrentSearchApi returns this same object, and the callback later
     * swaps in the list from the response.
     */
    ArrayList<CurrentSearchPayload> currentSearchPayloadList = new ArrayList<>();
    /**
     * Shown in place of the grid when the search finds no people.
     */
    LinearLayout ll_nodata;
    ArrayList<CurrentSearchPayload> arrayList = new ArrayList<>();
    SearchPeopleItemAdapter searchPeopleItemAdapter;
    ArrayList<Integer> artist_image;

    public SearchPeopleFrag() {
        // Required empty public constructor
    }

    /**
     * Stores the list under "listpeople". This class reads only "strpeople", so a fragment made
     * here ends up with strpeople set to null.
     */
    public static SearchPeopleFrag newInstance(ArrayList<CurrentSearchPayload> people) {
        SearchPeopleFrag fragment = new SearchPeopleFrag();
        Bundle args = new Bundle();
        args.putParcelableArrayList("listpeople", people);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the text under "strpeople", the key that onCreateView reads back.
     */
    public static SearchPeopleFrag newString(String people) {
        SearchPeopleFrag fragment = new SearchPeopleFrag();
        Bundle args = new Bundle();
        args.putString("strpeople", people);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs when no shared view exists or when this fragment has not built its own yet.
        if (view == null || rv_search_people == null) {
            view = inflater.inflate(R.layout.fragment_search_people, container, false);
            rv_search_people = view.findViewById(R.id.rv_search_people);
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
            // Needs arguments set by newInstance or newString. With the bare constructor,
            // getArguments returns null and this call throws.
            strpeople = getArguments().getString("strpeople");
            // The request is asynchronous, so the list stored here is the one held before any
            // response arrives. The size logged next is therefore that earlier list's size, and
            // the grid is filled by the callback, not by this assignment.
            arrayList = CurrentSearchApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), "people", SearchResultFrag.staticstr);
            Log.e("listsize people", "" + arrayList.size());

        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares against the recycler view found in the shared layout. A layout that another
        // instance inflated later is left in place.
        if (view != null && view.findViewById(R.id.rv_search_people) == rv_search_people) {
            view = null;
        }
    }

    /**
     * Without a network connection, nothing is sent, no dialog opens and the current list comes
     * straight back. With one, a progress dialog opens and the call is queued. This method returns
     * before the callback runs, so its result never holds the new payload.
     */
    public ArrayList<CurrentSearchPayload> CurrentSearchApi(String memberid, String type, String name) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "memberid=>" + memberid);
            Log.e("MemberIddddd", "keyword=>" + name);
            Log.e("MemberIddddd", "type=>" + type);
            // Both callbacks dismiss this dialog, whatever the outcome.
            progressBar.show(getActivity(), "Loading..");

            Call<CurrentSearchResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().callCurrentSearchAPI(memberid, type, name);
            call.enqueue(new Callback<CurrentSearchResponse>() {
                @Override
                public void onResponse(Call<CurrentSearchResponse> call, Response<CurrentSearchResponse> response) {
                    progressBar.getDialog().dismiss();
                    // Success needs both HTTP 200 and a body whose own status string equals "200",
                    // ignoring case. A 200 response with another status string or no body changes
                    // nothing on screen beyond closing the dialog.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String statuscode = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", statuscode);
                            if (statuscode.equalsIgnoreCase("200")) {
                                progressBar.getDialog().dismiss();
                                // Empties the old list object, which onCreateView may also hold as
                                // arrayList, before the field is pointed at the payload list from
                                // the body.
                                currentSearchPayloadList.clear();
                                currentSearchPayloadList = response.body().getPayload();
                                // A null payload and an empty payload both count as no results.
                                if (currentSearchPayloadList != null && currentSearchPayloadList.size() > 0) {
                                    ll_nodata.setVisibility(View.GONE);
                                    rv_search_people.setVisibility(View.VISIBLE);
                                    // The layout manager and the adapter are rebuilt on each
                                    // successful response, with three tiles per row.
                                    rv_search_people.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                                    searchPeopleItemAdapter = new SearchPeopleItemAdapter(currentSearchPayloadList);
                                    rv_search_people.setAdapter(searchPeopleItemAdapter);
                                } else {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    rv_search_people.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        // The error body is parsed as an ErrorResponse, and the dialog shows its
                        // name and message on two lines. A body that cannot be read or parsed
                        // shows the generic server error.
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            // Skips the dialog when the fragment has already left its activity by
                            // the time the response arrives.
                            if (getActivity() != null) {
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            }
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
                    // Called when no HTTP response arrives at all; ends with the generic server
                    // error dialog while the screen is still in its activity.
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
     * Binds each payload entry to one tile. It keeps a reference to the list it was given, so
     * later changes to that list change what it shows.
     */
    public class SearchPeopleItemAdapter extends RecyclerView.Adapter<SearchPeopleViewHolders> {
        private ArrayList<CurrentSearchPayload> arrayList;

        public SearchPeopleItemAdapter(ArrayList<CurrentSearchPayload> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public SearchPeopleViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            // Inflated without a parent, so the root's layout_ attributes are not applied and the
            // RecyclerView gives the row default layout params.
            v = mInflater.inflate(R.layout.listrow_search_result_people, null);
            SearchPeopleViewHolders rcv = new SearchPeopleViewHolders(v);
            return rcv;
        }

        @Override
        public void onBindViewHolder(SearchPeopleViewHolders holder, int position) {
            Log.e("Sizeofadapterlist", arrayList.get(position).getProfile_photo() + "");
            Log.e("Sizeofadapterlist", arrayList.get(position).getFirst_name() + "");
            Log.e("Sizeofadapterlist", "==============================");

            // Without a photo, the image a recycled row still shows, or is still loading, is
            // cleared.
            if (Validate.isNotNull(arrayList.get(position).getProfile_photo())) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), holder.img_people);
            } else {
                Glide.with(getActivity()).clear(holder.img_people);
            }
            // Joins the first and last name with a space. A missing part appears as the text null,
            // as Java string concatenation gives.
            holder.txt_people_name.setText(arrayList.get(position).getFirst_name() + " " + arrayList.get(position).getLast_name());

        }

        @Override
        public void onViewDetachedFromWindow(SearchPeopleViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation still running on a row as it leaves the screen, so the animation
            // does not carry over when the holder is reused.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            Log.e("Sizeofadapterlist", arrayList.size() + "");
            return arrayList.size();
        }
    }

    /**
     * Holds the image and name views of one tile, looked up once per inflated row.
     */
    public class SearchPeopleViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_people_name;
        ImageView img_people;

        public SearchPeopleViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_people = itemView.findViewById(R.id.img_people);
            txt_people_name = itemView.findViewById(R.id.txt_people_name);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
