/*
 * Runs a search screen with a text field, a list of the member's recent searches, and a tab pager
 * of result categories that is filled once a query succeeds. On entry without arguments it fetches
 * recent searches. With a "searchstring" argument, or when Enter is pressed on non-blank text, it
 * stores the query in staticstr, clears each tab fragment's static cached view, cancels any
 * in-flight search held in searchapiobj and starts a new "top" search. A successful search
 * response installs a new SearchTypeAdapter, whose seven tab fragments are each built from the
 * edit text's current contents. All requests share one progress dialog, which their callbacks
 * dismiss, and the back and cancel icons both route to the main activity's back handling.
 */
package com.elrotix.xlmusic.view.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.SearchResultModel;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchPayload;
import com.elrotix.xlmusic.response.currentsearch.CurrentSearchResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.recentsearch.RecentSearchPayload;
import com.elrotix.xlmusic.response.recentsearch.RecentSearchResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultFrag extends Fragment implements View.OnClickListener {
    /**
     * Tag string taken from the class's simple name.
     */
    public static final String TAG = SearchResultFrag.class.getSimpleName();
    /**
     * Last non-blank query exactly as typed (untrimmed), assigned before each search starts; being
     * static, it outlives this instance and is shared by every instance of the class.
     */
    public static String staticstr ;
    RecyclerView rv_recent_search;
    /**
     * Cached root view: onCreateView inflates and wires everything only while this is null, so a
     * returning fragment reuses the same widgets, listeners and adapter state.
     */
    View view;
    TabLayout tab_search;
    LinearLayout liner_clearsearch;
    SearchTypeAdapter searchTypeAdapter;
    ViewPager search_pager;
    EditText edt_search;
    /**
     * In-flight call from the two-argument CurrentSearchApi; a new search cancels and clears it
     * first, and the cancelled call's onFailure then returns before touching the shared dialog.
     */
    Call<CurrentSearchResponse> searchapiobj;
    ArrayList<SearchResultModel> arrayList_search_result;
    boolean firsttime = true;
    /**
     * One dialog wrapper shared by RecentSearchApi and both CurrentSearchApi overloads, so a later
     * show and an earlier callback's dismiss act on the same object.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    CardView cv_edittext, cv_search_result;
    RelativeLayout rl_search_result;

    ImageView img_back, img_cancel;
    ArrayList<Integer> artist_image;
    /**
     * Starts empty and is replaced by the payload of each successful search response from either
     * CurrentSearchApi overload.
     */
    ArrayList<CurrentSearchPayload> currentSearchPayloadList = new ArrayList<>();
    /**
     * Tab titles in pager order; the length of 7 fixes the page count, and index i names the
     * fragment that getItem builds for position i.
     */
    private static final String[] CONTENT = new String[]{"Top", "Songs", "Artists", "Albums", "Playlists", "People", "Lyrics"};

    /**
     * Plain factory that needs no arguments; callers that want an initial query attach a
     * "searchstring" bundle themselves.
     */
    public static SearchResultFrag newInstance() {
        return (new SearchResultFrag());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transition framework exists only from Lollipop (API 21), so older devices open this
        // screen without the shared-element move animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).
                    inflateTransition(android.R.transition.move));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything inside this block runs once per instance; later calls skip argument handling
        // and return the cached view unchanged.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search_result, container, false);
            rl_search_result = (RelativeLayout) view.findViewById(R.id.rl_search_result);

            liner_clearsearch = (LinearLayout) view.findViewById(R.id.liner_clearsearch);
            rv_recent_search = (RecyclerView) view.findViewById(R.id.rv_recent_search);
            img_back = (ImageView) view.findViewById(R.id.img_back);
            tab_search = (TabLayout) view.findViewById(R.id.tab_search);
            img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
            edt_search = (EditText) view.findViewById(R.id.edt_search);
            cv_search_result = (CardView) view.findViewById(R.id.cv_search_result);
            cv_edittext = (CardView) view.findViewById(R.id.cv_edittext);
            search_pager = (ViewPager) view.findViewById(R.id.search_pager);
            // Kept hidden until a search response succeeds, when CurrentSearchApi makes both the
            // pager and the tabs visible.
            search_pager.setVisibility(View.GONE);

            img_back.setOnClickListener(this);
            img_cancel.setOnClickListener(this);

            // Vertical list with default add/remove animations and a divider between rows, used
            // for the recent-search rows.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_recent_search.setLayoutManager(layoutManager);
            rv_recent_search.setItemAnimator(new DefaultItemAnimator());

            rv_recent_search.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

            // Fills a list with thirteen artist drawable resource ids in a fixed order.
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

            // The move transition set in onCreate pairs shared elements by transition name, so
            // this name must match the one used for the element when the fragment is shown.
            cv_edittext.setTransitionName("searchBara");

            // Puts the cursor in the search field as soon as the view is built.
            edt_search.requestFocus();

            // Arguments are optional. Without a "searchstring" entry, the fragment shows the recent
            // searches and waits for the user to press Enter.
            Bundle bundle = getArguments();
            if (bundle == null) {
                // Member id is read from shared preferences under the "member_id" key and passed
                // unchanged to the recent-search request.
                RecentSearchApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
            }
            // A bundle that lacks "searchstring" (data null) neither runs a search nor loads
            // recent searches.
            if (bundle != null) {
                String data = bundle.getString("searchstring");
                if (data != null) {
                    // Shows the incoming query in a toast; prefixing "" turns the value into a
                    // String for makeText.
                    Toast.makeText(getActivity(), "" + data, Toast.LENGTH_SHORT).show();

                    edt_search.setText(data);

                    // Blank or whitespace-only text, e.g. "   ", trims to empty and shows the
                    // recent list instead; non-blank text is sent untrimmed, so " rock " goes out
                    // with its spaces.
                    if (!edt_search.getText().toString().trim().isEmpty())
                    {
                        staticstr = edt_search.getText().toString();
                        // Drop the cached tab views so they are rebuilt for the new query
                        SearchTopFrag.view=null;
                        SearchSongsFrag.view=null;
                        SearchArtistsFrag.view=null;
                        SearchAlbumsFrag.view=null;
                        SeacrhPlaylistsFrag.view=null;
                        SearchPeopleFrag.view=null;
                        SearchLyricsFrag.view=null;
                        // Cancelling before reassigning ensures that at most one search call is
                        // tracked at a time.
                        if (searchapiobj != null) {
                            searchapiobj.cancel();
                            searchapiobj = null;
                        }

                        // The search always asks for the "top" type; the pager's tabs are built
                        // only when this call's response arrives.
                        CurrentSearchApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), "top", edt_search.getText().toString());
                        // Recent-search list and its clear row are hidden while results for the
                        // new query load.
                        rv_recent_search.setVisibility(View.GONE);
                        liner_clearsearch.setVisibility(View.GONE);

                        // Builds a fresh list of eight fixed SearchResultModel entries, replacing
                        // any list left from an earlier query.
                        arrayList_search_result = new ArrayList<>();

                        SearchResultModel searchResultModel = new SearchResultModel("Eza", "Nina Abdel Malek", "This the top album of selena.", "500");
                        SearchResultModel searchResultModel2 = new SearchResultModel("Door Mal'oub", "Qurar Ezala", "This the top album of selena.", "500");
                        SearchResultModel searchResultModel3 = new SearchResultModel("Adam El Ezzaz", "Lauey Adnan", "This the top album of selena.", "500");
                        SearchResultModel searchResultModel4 = new SearchResultModel("Ala mari ezamene", "Hansi Sgir", "This the top album of selena.", "500");
                        SearchResultModel searchResultModel5 = new SearchResultModel("Ezay ansak", "Rahema", "This the top album of selena.", "500");
                        SearchResultModel searchResultModel6 = new SearchResultModel("Aerfo Ezaay", "Mayada El Hennawy", "This the top album of selena.", "500");
                        SearchResultModel searchResultModel7 = new SearchResultModel("Ezaay mari", "Hennawy Rahema", "This the top album of selena.", "500");
                        SearchResultModel searchResultModel8 = new SearchResultModel("ansak ezamene", "Sgir Abdel", "This the top album of selena.", "500");


                        arrayList_search_result.add(searchResultModel);
                        arrayList_search_result.add(searchResultModel2);
                        arrayList_search_result.add(searchResultModel3);
                        arrayList_search_result.add(searchResultModel4);
                        arrayList_search_result.add(searchResultModel5);
                        arrayList_search_result.add(searchResultModel6);
                        arrayList_search_result.add(searchResultModel7);
                        arrayList_search_result.add(searchResultModel8);
                    }
                    else
                        {
                        // Empty query path: brings the recent list and its clear row back into
                        // view.
                        rv_recent_search.setVisibility(View.VISIBLE);
                        liner_clearsearch.setVisibility(View.VISIBLE);
                    }


                }
            }

            // Enter on the hardware or soft keyboard runs the same search sequence as the argument
            // path above.
            edt_search.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the ACTION_DOWN event is handled, so one Enter press starts one search
                    // rather than two.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_ENTER) {


                        // Local view shadows the field; if nothing has focus, no keyboard hiding
                        // and no search happen, yet the key is still consumed by the return below.
                        View view = getActivity().getCurrentFocus();
                        if (view != null) {
                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                            // Same blank check as the argument path: whitespace-only text shows
                            // the recent list and sends nothing.
                            if (!edt_search.getText().toString().trim().isEmpty())
                            {
                                // Updated before the tab views are dropped and the request is
                                // made, so anything reading staticstr sees the new query.
                                staticstr = edt_search.getText().toString();

                                SearchTopFrag.view=null;
                                SearchSongsFrag.view=null;
                                SearchArtistsFrag.view=null;
                                SearchAlbumsFrag.view=null;
                                SeacrhPlaylistsFrag.view=null;
                                SearchPeopleFrag.view=null;
                                SearchLyricsFrag.view=null;
                                // A previous search still in flight is cancelled here, so only
                                // this query's response installs the pager.
                                if (searchapiobj != null) {
                                    searchapiobj.cancel();
                                    searchapiobj = null;
                                }
                                CurrentSearchApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), "top", edt_search.getText().toString());

                                rv_recent_search.setVisibility(View.GONE);
                                liner_clearsearch.setVisibility(View.GONE);

                                arrayList_search_result = new ArrayList<>();

                                SearchResultModel searchResultModel = new SearchResultModel("Eza", "Nina Abdel Malek", "This the top album of selena.", "500");
                                SearchResultModel searchResultModel2 = new SearchResultModel("Door Mal'oub", "Qurar Ezala", "This the top album of selena.", "500");
                                SearchResultModel searchResultModel3 = new SearchResultModel("Adam El Ezzaz", "Lauey Adnan", "This the top album of selena.", "500");
                                SearchResultModel searchResultModel4 = new SearchResultModel("Ala mari ezamene", "Hansi Sgir", "This the top album of selena.", "500");
                                SearchResultModel searchResultModel5 = new SearchResultModel("Ezay ansak", "Rahema", "This the top album of selena.", "500");
                                SearchResultModel searchResultModel6 = new SearchResultModel("Aerfo Ezaay", "Mayada El Hennawy", "This the top album of selena.", "500");
                                SearchResultModel searchResultModel7 = new SearchResultModel("Ezaay mari", "Hennawy Rahema", "This the top album of selena.", "500");
                                SearchResultModel searchResultModel8 = new SearchResultModel("ansak ezamene", "Sgir Abdel", "This the top album of selena.", "500");


                                arrayList_search_result.add(searchResultModel);
                                arrayList_search_result.add(searchResultModel2);
                                arrayList_search_result.add(searchResultModel3);
                                arrayList_search_result.add(searchResultModel4);
                                arrayList_search_result.add(searchResultModel5);
                                arrayList_search_result.add(searchResultModel6);
                                arrayList_search_result.add(searchResultModel7);
                                arrayList_search_result.add(searchResultModel8);
                            }
                            else {
                                rv_recent_search.setVisibility(View.VISIBLE);
                                liner_clearsearch.setVisibility(View.VISIBLE);
                            }
                        }
                        return true;
                    }
                    // Keys other than Enter-down fall through to the EditText's normal handling.
                    return false;
                }
            });
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Both the back arrow and the cancel icon do the same thing: they delegate to the main
        // activity's back handling.
        switch (v.getId()) {
            case R.id.img_back:
                MainActivityContext.getMainActivity().onBackPressed();
                break;

            case R.id.img_cancel:
                MainActivityContext.getMainActivity().onBackPressed();
                break;
        }
    }


    /**
     * Without connectivity it returns silently: no dialog and no request. Otherwise it shows the
     * dialog, enqueues the request, and fills the recent list when both the HTTP code and the body
     * status are 200.
     */
    public void RecentSearchApi(String MemberId) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("MemberIddddd", MemberId);
            progressBar.show(getActivity(), "Loading..");

            // Request is built from the shared API client and run asynchronously; the callbacks
            // below run after this method has returned.
            Call<RecentSearchResponse> recentFavArtistResponseCall = WebApiClient.getInstance(getActivity()).getWebApi().callRecentSearchAPI(MemberId);

            recentFavArtistResponseCall.enqueue(new Callback<RecentSearchResponse>() {
                @Override
                public void onResponse(Call<RecentSearchResponse> call, Response<RecentSearchResponse> response) {
                    progressBar.getDialog().dismiss();


                    // Success needs HTTP 200 and also a body whose own status string equals "200";
                    // a 200 with any other body status changes nothing on screen.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String statuscodee = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", statuscodee);
                            if (statuscodee.equalsIgnoreCase("200")) {
                                progressBar.getDialog().dismiss();
                                Log.e("responseeee", statuscodee);

                                List<RecentSearchPayload> arrayListLatestArtists = new ArrayList<>();

                                // The list allocated just above is discarded and replaced by the
                                // payload reference from the response.
                                arrayListLatestArtists = response.body().getPayload();

                                // An empty payload only logs, leaving the recent list and clear
                                // row as they were.
                                if (arrayListLatestArtists.size() > 0) {
                                    rv_recent_search.setVisibility(View.VISIBLE);
                                    liner_clearsearch.setVisibility(View.VISIBLE);
                                    // A new adapter is created on each successful response rather
                                    // than updating an existing one.
                                    RecentSearchAdapter adapterRecent = new RecentSearchAdapter(arrayListLatestArtists);
                                    rv_recent_search.setAdapter(adapterRecent);
                                } else {
                                    Log.e("SearchFrag", "nulllllll");
                                }
                            }
                        }
                    } else
                        {
                        try {

                            // Non-200 responses are parsed from the error body with Gson into
                            // ErrorResponse, and its name and message are shown on two lines in a
                            // dialog.
                            ErrorResponse response1 = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), response1.getError().getName() + "\n" + response1.getError().getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }


                }

                @Override
                public void onFailure(Call<RecentSearchResponse> call, Throwable t) {
                    Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                    progressBar.getDialog().dismiss();
                    // getActivity() is null once the fragment is detached, so the error dialog is
                    // shown only while it is attached.
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }

    }


    /**
     * Inner, non-static adapter so it can use the fragment's getActivity() for Picasso; it keeps
     * the list reference it is given rather than a copy.
     */
    public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.NotificationViewHolder> {
        List<RecentSearchPayload> arrayList = new ArrayList<>();

        public RecentSearchAdapter(List<RecentSearchPayload> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recentsearchhistory, null);
            NotificationViewHolder mh = new NotificationViewHolder(v);
            return mh;
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, final int i) {

            // Title and media type are shown as text; the block type picks the icon below.
            final RecentSearchPayload recentSearchPayload = arrayList.get(i);

            holder.tv_title.setText(arrayList.get(i).getTitle());
            holder.tv_desc.setText(arrayList.get(i).getMedia_type());

            // The block type is matched case-insensitively: album and playlist share one icon,
            // artist and audio each have their own, and any other type loads no image into the
            // row.
            if(arrayList.get(i).getBlock_type().equalsIgnoreCase("album"))
            {
                Picasso.with(getActivity()).load(R.drawable.ic_playlist).into(holder.img_cover);
            }
            if(arrayList.get(i).getBlock_type().equalsIgnoreCase("artist"))
            {
                Picasso.with(getActivity()).load(R.drawable.ic_mike).into(holder.img_cover);
            }
            if(arrayList.get(i).getBlock_type().equalsIgnoreCase("audio"))
            {
                Picasso.with(getActivity()).load(R.drawable.music).into(holder.img_cover);
            }
            if(arrayList.get(i).getBlock_type().equalsIgnoreCase("playlist"))
            {
                Picasso.with(getActivity()).load(R.drawable.ic_playlist).into(holder.img_cover);
            }

            // Each cover gets its title as transition name, so two rows with the same title share
            // a name.
            ViewCompat.setTransitionName(holder.img_cover,arrayList.get(i).getTitle());

        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Caches the row's child views once, so binding does not repeat findViewById.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder {

            TextView tv_title, tv_desc;

            ImageView img_cover;

            RelativeLayout rl_main;


            public NotificationViewHolder(View itemView) {
                super(itemView);

                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
                img_cover = (ImageView) itemView.findViewById(R.id.img_cover);
                rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            }
        }
    }


    /**
     * Like RecentSearchApi, it does nothing when offline. The call is stored in searchapiobj so
     * the next search can cancel it, and a successful response rebuilds the pager and tabs from
     * scratch.
     */
    public void CurrentSearchApi(String memberid, final String type, final String keyword) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("MemberIddddd","memberid=>"+memberid);
            Log.e("MemberIddddd","keyword=>"+keyword);
            Log.e("MemberIddddd","type=>"+type);
            progressBar.show(getActivity(), "Loading..");

             // Assigned before enqueue so that a cancel issued from onCreateView or the Enter
             // listener reaches this exact call.
             searchapiobj = WebApiClient.getInstance(getActivity()).getWebApi().callCurrentSearchAPI(memberid, type,keyword);

            searchapiobj.enqueue(new Callback<CurrentSearchResponse>() {
                @Override
                public void onResponse(Call<CurrentSearchResponse> call, Response<CurrentSearchResponse> response) {
                    progressBar.getDialog().dismiss();


                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String statuscodee = response.body().getStatus();
                            Log.e("statuscodeFavArtistApi", statuscodee);
                            if (statuscodee.equalsIgnoreCase("200")) {
                                progressBar.getDialog().dismiss();
                                Log.e("responseeee", statuscodee);
                                // clear() empties the old list object before the field is pointed
                                // at the new payload; a SearchTypeAdapter built on the previous
                                // response holds that same object, so its copy becomes empty too.
                                currentSearchPayloadList.clear();
                                currentSearchPayloadList = response.body().getPayload();

                                Log.e("currentsearchlistsize",""+currentSearchPayloadList.size());

                                // Pages are nested inside this fragment, so the child fragment
                                // manager owns them; each page is built from the edit text as it
                                // reads when getItem runs.
                                searchTypeAdapter = new SearchTypeAdapter(getChildFragmentManager(), currentSearchPayloadList);
                                search_pager.setAdapter(searchTypeAdapter);
                                // Links the tabs to the pager, so tab labels come from
                                // SearchTypeAdapter.getPageTitle and tapping a tab changes the
                                // page.
                                tab_search.setupWithViewPager(search_pager);
                                int currentPage = search_pager.getCurrentItem();
                                // This listener's three callbacks do nothing, and each successful
                                // search registers one more listener on the same TabLayout.
                                tab_search.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {

                                    }

                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {

                                    }

                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {

                                    }
                                });

                                search_pager.setVisibility(View.VISIBLE);
                                tab_search.setVisibility(View.VISIBLE);

                            }
                        }
                    } else {
                        try {

                            ErrorResponse response1 = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), response1.getError().getName() + "\n" + response1.getError().getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }


                }

                @Override
                public void onFailure(Call<CurrentSearchResponse> call, Throwable t) {
                    Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                    // A call cancelled by a newer search leaves that search's dialog alone.
                    if (call.isCanceled()) {
                        return;
                    }
                    progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
        }


        /**
         * Overload with an extra id argument that fetches the same search without touching the
         * pager or tabs. enqueue runs asynchronously, so the returned list is whatever the field
         * held at call time; this request's payload replaces the field only later, in onResponse.
         * Its call is not stored in searchapiobj, so a new search does not cancel it.
         */
        public ArrayList<CurrentSearchPayload> CurrentSearchApi(String memberid, final String type, final String keyword, final String id){
            if (ConnectionUtil.isInternetAvailable(getActivity())) {

                Log.e("MemberIddddd","memberid=>"+memberid);
                Log.e("MemberIddddd","keyword=>"+keyword);
                Log.e("MemberIddddd","type=>"+type);
                progressBar.show(getActivity(), "Loading..");

                Call<CurrentSearchResponse> recentFavArtistResponseCall = WebApiClient.getInstance(getActivity()).getWebApi().callCurrentSearchAPI(memberid, type,keyword);

                recentFavArtistResponseCall.enqueue(new Callback<CurrentSearchResponse>() {
                    @Override
                    public void onResponse(Call<CurrentSearchResponse> call, Response<CurrentSearchResponse> response) {
                        progressBar.getDialog().dismiss();


                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String statuscodee = response.body().getStatus();
                                Log.e("statuscodeFavArtistApi", statuscodee);
                                if (statuscodee.equalsIgnoreCase("200")) {
                                    progressBar.getDialog().dismiss();
                                    // Replaces the field without clearing the previous list, so
                                    // adapters built earlier keep their data.
                                    currentSearchPayloadList = response.body().getPayload();

                                    Log.e("responseeee", ""+ currentSearchPayloadList.size());
                                    Log.e("SliderPosition", "arrayListSearchArtistsresponseeee==>" + currentSearchPayloadList.size());

                                    Log.e("SliderPosition", "arrayListSearchArtistsresponseeee==>" + currentSearchPayloadList.size());
                                    // The guard keeps get(0) from throwing on an empty payload;
                                    // the first entry's followers value is only logged.
                                    if (!currentSearchPayloadList.isEmpty()) {
                                        Log.e("SliderPosition", "arrayListSearchArtistsresponseeee==>" + currentSearchPayloadList.get(0).getFollowers());
                                    }

                                }
                            }
                        } else {
                            try {

                                ErrorResponse response1 = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), response1.getError().getName() + "\n" + response1.getError().getMessage());

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<CurrentSearchResponse> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        // Unlike the two-argument version, this failure path dismisses the dialog
                        // even for a cancelled call.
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
     * Supplies the seven search-category pages. The page count comes from CONTENT rather than from
     * the payload list handed in, so every successful search shows all seven tabs.
     */
    private class SearchTypeAdapter extends FragmentPagerAdapter {

       ArrayList<CurrentSearchPayload> arrayList = new ArrayList<>();

        public SearchTypeAdapter(FragmentManager fm, ArrayList<CurrentSearchPayload> arrayList) {
            super(fm);
            this.arrayList = arrayList;
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only when the child fragment manager holds no
            // fragment under the tag for this position, so an existing page keeps the query it was
            // created with.
            if(position == 0)
            {
                return SearchTopFrag.newString(edt_search.getText().toString());
            }
            if(position == 1)
            {
                return SearchSongsFrag.newString(edt_search.getText().toString());
            }
            if(position == 2)
            {
                return SearchArtistsFrag.newString(edt_search.getText().toString());
            }
            if(position == 3)
            {
                return SearchAlbumsFrag.newString(edt_search.getText().toString());
            }
            if(position == 4)
            {
                return SeacrhPlaylistsFrag.newString(edt_search.getText().toString());
            }
            if(position == 5)
            {
                return SearchPeopleFrag.newString(edt_search.getText().toString());
            }
            if(position == 6)
            {
                return SearchLyricsFrag.newString(edt_search.getText().toString());
            }
            // Never reached through the pager, because getCount limits positions to 0..6.
            return null;
        }



        @Override
        public CharSequence getPageTitle(int position) {
            // With getCount equal to CONTENT.length, position % 7 is the position itself; e.g. 3
            // gives "Albums".
            return CONTENT[position % CONTENT.length];
        }



        @Override
        public int getCount() {
            return CONTENT.length;
        }

        @Override
        public long getItemId(int position) {

            // The default id is the position, so each position keeps the same fragment tag across
            // every new SearchTypeAdapter set on this pager, and stored fragments are matched by
            // that tag.
            return super.getItemId(position);
        }
    }

}
