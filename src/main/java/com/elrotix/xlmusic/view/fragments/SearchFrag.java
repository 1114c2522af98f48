/*
 * Builds the search landing screen. When its view is created, it asks the web API for the member's
 * search layout and fills two things: a vertical list of titled sections and an auto-scrolling
 * slider of banner pages. Each section row picks a nested grid or a horizontal list from its type
 * string. Tapping a tile, card or slider page replaces the content of main_frame with a detail
 * fragment and carries the tapped image across as a shared element, named by its cover-photo URL.
 * The search card and the microphone both open SearchResultFrag; the microphone first waits for
 * the speech recognizer and passes its text under "searchstring". Two further API methods read and
 * post like or follow state for popup views held in fields.
 */
package com.elrotix.xlmusic.view.fragments;

import static android.app.Activity.RESULT_OK;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.search.SearchData;
import com.elrotix.xlmusic.response.search.SearchResponse;
import com.elrotix.xlmusic.response.search.Search_Slider;
import com.elrotix.xlmusic.response.search.Search_datum;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.DetailsTransition;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.GridSpacingItemDecoration;
import com.elrotix.xlmusic.utils.SpacesItemDecoration;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;
import com.elrotix.xlmusic.widgets.autoscrollviewpager.AutoScrollViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapters and view holders are non-static inner classes, so their bind and click code can
 * call getActivity() and read this fragment's fields and TAG directly.
 */
public class SearchFrag extends Fragment implements View.OnClickListener {

    /**
     * Used as the back-stack entry name for transactions started from the inner adapters. The
     * search-card and voice transactions push unnamed entries instead.
     */
    public static final String TAG = "SearchFrag";
    /**
     * Timestamp of the previous click in elapsedRealtime milliseconds, a clock that wall-clock
     * changes do not move.
     */
    private long lastClickTime = 0;

    RelativeLayout rl_main;
    CardView cv_search;
    TextView txt_search, txt_like_count, txt_like, txt_desc;
    /**
     * Each response builds a fresh SearchItemAdapter. The banner and rectangle adapter fields
     * below are reassigned on every section bind, so they only ever point at the most recently
     * bound section's adapter.
     */
    SearchItemAdapter searchItemAdapter;
    RectangleMoreAdapter rectangleMoreAdapter;
    AppBarLayout appbar;
    RecyclerView rv_serach;
    AutoScrollViewPager viewpager_serach_banner;
    TextView txt_playlist_name, txt_artist_name;
    /**
     * Popup views and state written by LikeUnLikeStatusAPI; ArtistId takes the artist id returned
     * for an album.
     */
    View view_choose_time;
    LinearLayout ll_like, ll_follow_unfollow;
    TextView  txt_mike, txt_follow_and_unfollow;
    BottomSheetDialog sheetDialog;
    BannerItemAdapter bannerItemAdapter;
    TabLayout tab_indicator;
    ImageView img_profile, img_mic;
    ImagePagerAdapter imagePagerAdapter;
    String ArtistId;

    /**
     * Shown by SearchScreenAPI before the request is queued; every callback branch of that request
     * dismisses it.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    int currentPage = 0;
    Timer timer;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    /**
     * Finds the views, gives the section list its layout manager, starts the search request, then
     * wires the header fade, the search card and the microphone. The layout manager is set before
     * the request goes out, so the adapter assigned in the callback can lay out at once.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewpager_serach_banner = (AutoScrollViewPager) view.findViewById(R.id.viewpager_serach_banner);
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);
        img_mic = (ImageView) view.findViewById(R.id.img_mic);
        rv_serach = (RecyclerView) view.findViewById(R.id.rv_serach);
        tab_indicator = (TabLayout) view.findViewById(R.id.tab_indicator);

        txt_search = (TextView) view.findViewById(R.id.txt_search);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_serach.setLayoutManager(linearLayoutManager);
        // The section list's own size does not depend on its contents, so adapter changes skip a
        // full relayout of the parent.
        rv_serach.setHasFixedSize(true);




        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Fade the header out as the app bar collapses
                float alpha = 1.0f - ((float) Math.abs(i) / (float) appBarLayout.getTotalScrollRange());

                rl_main.setAlpha(alpha);
            }
        });




        cv_search = (CardView) view.findViewById(R.id.cv_search);
        // The member id saved in shared preferences is the only input the search layout request
        // takes.
        SearchScreenAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"));


        // Both commanFragmentCallWithBackStack overloads register cv_search under this name. The
        // incoming fragment needs a view with the same transition name for the card to animate
        // into it.
        ViewCompat.setTransitionName(cv_search, "searchBara");



        cv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = SearchResultFrag.newInstance();

                // Transitions are attached to both fragments before the transaction commits,
                // because the fragment manager reads them when it runs the transaction.
                setSharedElementReturnTransition(new DetailsTransition());
                setExitTransition(new Fade());
                fragment.setSharedElementEnterTransition(new DetailsTransition());
                fragment.setEnterTransition(new Fade());

                commanFragmentCallWithBackStack(fragment);
            }
        });


        // Starts the system speech recognizer; its answer comes back through onActivityResult
        // under request code 1.
        img_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "en-US");
                try {
                    // Request code 1 is the only code onActivityResult acts on.
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException a) {
                    // Thrown when no activity on the device handles ACTION_RECOGNIZE_SPEECH, so
                    // the user gets a toast instead of a crash.
                    Toast.makeText(getActivity(), "Oops! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code pass through with only the super call.
        switch (requestCode) {
            case 1: {
                // The recognizer returns a list of candidate transcriptions in EXTRA_RESULTS; the
                // first entry becomes the search query.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = null;
                    result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String  searchText = result.get(0);
                    Log.e("SearchResult",searchText);

                    Fragment fragment = SearchResultFrag.newInstance();

                    // This path uses transitions inflated from resources, whereas the search-card
                    // path builds DetailsTransition and Fade objects in code.
                    setSharedElementReturnTransition(TransitionInflater.from(getActivity()).inflateTransition(R.transition.simple_fragment_transition));
                    setExitTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.fade));
                    fragment.setSharedElementEnterTransition(TransitionInflater.from(getActivity()).inflateTransition(R.transition.simple_fragment_transition));
                    fragment.setEnterTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.fade));

                    commanFragmentCallWithBackStack(fragment,searchText);

                }
                break;
            }

        }
    }

    /**
     * Like the one-argument overload, but it first stores the query in a new arguments Bundle
     * under "searchstring", where SearchResultFrag can read it. setArguments is called before
     * commit, while the fragment is not yet added.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment, String  searchText) {
        if (fragment != null) {
            final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("searchstring", searchText);
            fragment.setArguments(bundle);
            ft.replace(R.id.main_frame, fragment);
            // Pairs cv_search with its transition name, so the card morphs into the matching view
            // of the incoming fragment.
            ft.addSharedElement(cv_search, cv_search.getTransitionName());
            // An unnamed back-stack entry lets Back pop SearchResultFrag and replay the
            // shared-element transition in reverse.
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        return view;
    }


    @Override
    public void onClick(View v) {

        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            int id = v.getId();
        }
        // The timestamp is refreshed on every click, including clicks that fall inside the 1000 ms
        // window, so that window restarts from the latest tap.
        lastClickTime = SystemClock.elapsedRealtime();


    }



    /**
     * Holds one section row from listrow_explore: its title and the nested RecyclerView that
     * SearchItemAdapter configures per section type.
     */
    public class SearchViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txt_search_item_name;
        RecyclerView rv_search_item;
        LinearLayout ll_main;

        public SearchViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            txt_search_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
            rv_search_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);


        }

        @Override
        public void onClick(View view) {

        }
    }



    /**
     * Replaces main_frame with the given fragment, sharing cv_search, and leaves the fragment's
     * arguments exactly as its factory set them.
     */
    public void commanFragmentCallWithBackStack(Fragment _fragment) {
        if (_fragment != null) {
            final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_frame, _fragment);
            ft.addSharedElement(cv_search, cv_search.getTransitionName());
            ft.addToBackStack(null);
            ft.commit();
        }
    }


    /**
     * Binds one row per Search_datum section; the section's type string decides how its items are
     * laid out.
     */
    public class SearchItemAdapter extends RecyclerView.Adapter<SearchViewHolders> {

        private List<Search_datum> arrayList = new ArrayList<>();

        public SearchItemAdapter(List<Search_datum> arrayList) {
            this.arrayList = arrayList;
        }

        public SearchViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent, the layout_ attributes on the row's root are not applied, and
            // RecyclerView gives the row its default layout params.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, null);
            SearchFrag.SearchViewHolders rcv = new SearchFrag.SearchViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull SearchViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any view animation still running on a row as it leaves the window, so the
            // animation does not carry over when the holder is reused.
            holder.itemView.clearAnimation();
        }

        @Override
        public void onBindViewHolder(SearchViewHolders holder, int position) {


            holder.txt_search_item_name.setText(arrayList.get(position).getTitle());
            // A recycled holder drops the spacing its earlier section added.
            while (holder.rv_search_item.getItemDecorationCount() > 0) {
                holder.rv_search_item.removeItemDecorationAt(0);
            }


            // The type comparison ignores case and matches four values. For any other type, the
            // recycled holder keeps whatever layout manager, adapter and margins it last had, with
            // its decorations already removed above.
            if (arrayList.get(position).getType().equalsIgnoreCase("popular")) {


                // "popular" shows its items as a two-column grid of colour banner tiles.
                GridLayoutManager layoutManager  = new GridLayoutManager(getActivity(), 2);
                holder.rv_search_item.setLayoutManager(layoutManager);
                // The adapter receives the section's item list as its own list, not a copy.
                bannerItemAdapter = new BannerItemAdapter(arrayList.get(position).getData());
                holder.rv_search_item.setAdapter(bannerItemAdapter);


                // Margins are raw pixels, 30 left and 15 right, so the visible gap varies with
                // screen density.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.rv_search_item.getLayoutParams();
                layoutParams.setMargins(30, 0, 15, 0);
                holder.rv_search_item.setLayoutParams(layoutParams);


                // "popular" adds the grid decoration with true as its third argument and before
                // the per-side spacing. The mood and genre sections pass false and add the two
                // decorations in other orders.
                holder.rv_search_item.addItemDecoration(new GridSpacingItemDecoration(2, 0, true));
                holder.rv_search_item.addItemDecoration(new SpacesItemDecoration(0, 15, 0, 15));



            } else if (arrayList.get(position).getType().equalsIgnoreCase("trending")) {


                // "trending" is a single horizontal row of rectangle cards; it sets no margins or
                // decorations.
                LinearLayoutManager lnrRecentPlayed = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_search_item.setLayoutManager(lnrRecentPlayed);
                rectangleMoreAdapter = new RectangleMoreAdapter(arrayList.get(position).getData());
                holder.rv_search_item.setAdapter(rectangleMoreAdapter);


            } else if (arrayList.get(position).getType().equalsIgnoreCase("mood_and_activities")) {

                // "mood_and_activities" uses the same two-column banner grid and margins as
                // "popular".
                GridLayoutManager layoutManager  = new GridLayoutManager(getActivity(), 2);
                holder.rv_search_item.setLayoutManager(layoutManager);
                bannerItemAdapter = new BannerItemAdapter(arrayList.get(position).getData());
                holder.rv_search_item.setAdapter(bannerItemAdapter);
                holder.rv_search_item.addItemDecoration(new SpacesItemDecoration(0, 15, 0, 15));



                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.rv_search_item.getLayoutParams();
                layoutParams.setMargins(30, 0, 15, 0);
                holder.rv_search_item.setLayoutParams(layoutParams);

                holder.rv_search_item.addItemDecoration(new GridSpacingItemDecoration(2, 0, false ));


            }else if (arrayList.get(position).getType().equalsIgnoreCase("genre_categories")) {

                // "genre_categories" matches "mood_and_activities" except for the order in which
                // its two decorations are added.
                GridLayoutManager layoutManager  = new GridLayoutManager(getActivity(), 2);
                holder.rv_search_item.setLayoutManager(layoutManager);
                bannerItemAdapter = new BannerItemAdapter(arrayList.get(position).getData());
                holder.rv_search_item.setAdapter(bannerItemAdapter);


                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.rv_search_item.getLayoutParams();
                layoutParams.setMargins(30, 0, 15, 0);
                holder.rv_search_item.setLayoutParams(layoutParams);

                holder.rv_search_item.addItemDecoration(new SpacesItemDecoration(0,15,0,15));

                holder.rv_search_item.addItemDecoration(new GridSpacingItemDecoration(2, 0, false ));


            }




        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }

    /**
     * One colour banner tile: cover image, title, and the rl_image container that acts as both the
     * click target and the shared element.
     */
    public class BannerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_search_banner;
        TextView txt_search_banner_name;
        CardView cv_color_main;
        public RelativeLayout rl_image, rl_banner_main;
        public BannerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            rl_image = (RelativeLayout) itemView.findViewById(R.id.rl_image);
            rl_banner_main = (RelativeLayout) itemView.findViewById(R.id.rl_banner_main);
            img_search_banner = (ImageView) itemView.findViewById(R.id.img_search_banner);
            txt_search_banner_name = (TextView) itemView.findViewById(R.id.txt_search_banner_name);
            cv_color_main = (CardView) itemView.findViewById(R.id.cv_color_main);


        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Binds the SearchData tiles of a grid section and opens a genre or mood detail screen when a
     * tile image is tapped.
     */
    public class BannerItemAdapter extends RecyclerView.Adapter<BannerViewHolders> {

        private List<SearchData> arrayList = new ArrayList<>();


        public BannerItemAdapter(List<SearchData> arrayList) {
            this.arrayList = arrayList;
        }


        public BannerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_search_colors_banner, null);
            BannerViewHolders rcv = new BannerViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BannerViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public void onBindViewHolder(BannerViewHolders holder, int position) {


            // Glide ties the request to the activity's lifecycle and shows placeholder_search
            // until the cover image arrives.
            Glide.with(getActivity())
                    .load(arrayList.get(position).getCover_photo())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_search))
                    .into(holder.img_search_banner);

            holder.txt_search_banner_name.setText(arrayList.get(position).getTitle());


            // Shared-element names must be unique within the visible hierarchy, so this relies on
            // cover URLs differing between tiles. The same URL is passed on so the detail screen
            // can match the name.
            ViewCompat.setTransitionName(holder.rl_image, arrayList.get(position).getCover_photo());


            holder.rl_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // A genre_category tile sends its genre category id and a mood_activity tile
                    // sends its mood activity id; both pass the block type so SearchGenreFragment
                    // knows which kind of id it got. Taps on tiles with other block types do
                    // nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("genre_category")) {

                        Fragment fragment = SearchGenreFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.rl_image), arrayList.get(position).getGenre_category_id(), arrayList.get(position).getBlock_type());


                        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame, fragment);
                        ft.addSharedElement(holder.rl_image, holder.rl_image.getTransitionName());
                        // The back-stack entry is named "SearchFrag", so Back returns here with
                        // the tile image animating back.
                        ft.addToBackStack(TAG);
                        ft.commit();


                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("mood_activity")) {

                        Fragment fragment = SearchGenreFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.rl_image), arrayList.get(position).getMood_activity_id(), arrayList.get(position).getBlock_type());


                        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame, fragment);
                        ft.addSharedElement(holder.rl_image, holder.rl_image.getTransitionName());
                        ft.addToBackStack(TAG);
                        ft.commit();

                    }

                }
            });

        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }


    /**
     * One rectangle card in a horizontal section: cover image, name, description and a "more"
     * button for the album popup.
     */
    public class RectangleMoreViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_rectangle_song, img_more;
        TextView txt_name, txt_desc;
        public RelativeLayout rl_main, rl_name;
        BottomSheetDialog sheetDialog;
        View view_choose_time;

        public RectangleMoreViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            rl_name = (RelativeLayout) itemView.findViewById(R.id.rl_name);
            img_rectangle_song = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
            img_more = (ImageView) itemView.findViewById(R.id.img_more);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);



        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Binds the SearchData cards of a "trending" section. A tap on the card body opens a detail
     * screen chosen by block type; the "more" button opens the album popup.
     */
    public class RectangleMoreAdapter extends RecyclerView.Adapter<RectangleMoreViewHolders> {

        private List<SearchData> arrayList = new ArrayList<>();


        public RectangleMoreAdapter(List<SearchData> arrayList) {
            this.arrayList = arrayList;
        }


        public RectangleMoreViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            RectangleMoreViewHolders rcv = new RectangleMoreViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RectangleMoreViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public void onBindViewHolder(RectangleMoreViewHolders holder, int position) {


            holder.txt_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_desc.setText(arrayList.get(position).getDescription());


            // The cover URL doubles as the image's shared-element name and is also passed to each
            // detail fragment below.
            ViewCompat.setTransitionName(holder.img_rectangle_song, arrayList.get(position).getCover_photo());



            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // "artist" opens ArtistsFollowFrag with the artist id, "album" opens
                    // ArtistAlbumDetailFragment with the media id, and "playlist" opens
                    // PlalistDetailsFragment with the playlist id. Other block types ignore the
                    // tap.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {

                        Fragment fragment = ArtistsFollowFrag.newInstance(arrayList.get(position).getCover_photo(),ViewCompat.getTransitionName(holder.img_rectangle_song), arrayList.get(position).getArtist_id());

                        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame, fragment);
                        ft.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                        ft.addToBackStack(TAG);
                        ft.commit();
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {

                        Fragment fragment = ArtistAlbumDetailFragment.newInstance(arrayList.get(position).getCover_photo(),ViewCompat.getTransitionName(holder.img_rectangle_song), arrayList.get(position).getMedia_id());

                        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame, fragment);
                        ft.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                        ft.addToBackStack(TAG);
                        ft.commit();

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        Fragment fragment = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo(),ViewCompat.getTransitionName(holder.img_rectangle_song), arrayList.get(position).getPlaylist_id());

                        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame, fragment);
                        ft.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                        ft.addToBackStack(TAG);
                        ft.commit();

                    }
                }
            });



            // The image load is skipped when the cover URL is empty.
            if (!arrayList.get(position).getCover_photo().isEmpty()){
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_rectangle_song);
            }


            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The "more" button only reacts for album items.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")){


                        // MainActivity's shared static list is emptied so that it holds just this
                        // one entry, which is why index 0 is handed to the popup.
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_id());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getCover_photo());
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        MainActivity.commonDataArrayList.add(commonData);
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }



    /**
     * Runs only while ConnectionUtil reports a connection; otherwise nothing is requested and no
     * message appears. The callback fills the section list and the slider from one response
     * payload.
     */
    public void SearchScreenAPI(String memberId) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", memberId);
            // The progress dialog goes up before the call is queued; onResponse and onFailure each
            // dismiss it on every path.
            progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callSearchScreenAPI(memberId).
                    enqueue(new Callback<SearchResponse>() {
                        @Override
                        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                            progressBar.getDialog().dismiss();
                            // Success needs both the HTTP code 200 and a status field of "200" in
                            // the body. A 200 response with a null body or another status leaves
                            // the screen empty and shows no error.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    String status = response.body().getStatus();
                                    Log.e("statuscodeFavArtistApi", status);

                                    if (status.equalsIgnoreCase("200")) {
                                        progressBar.getDialog().dismiss();

                                        List<Search_datum> searchData = new ArrayList<>();
                                        searchData = response.body().getSearchPayload().getSearch_data();

                                        List<Search_Slider> searchSlider = new ArrayList<>();
                                        searchSlider = response.body().getSearchPayload().getSlider();

                                        Log.e("responseeee",status);

                                        // Each successful response replaces both adapters, so
                                        // calling this again rebuilds the sections and the slider
                                        // from scratch.
                                        searchItemAdapter = new SearchItemAdapter(searchData);
                                        rv_serach.setAdapter(searchItemAdapter);

                                        imagePagerAdapter = new ImagePagerAdapter(searchSlider);
                                        viewpager_serach_banner.setAdapter(imagePagerAdapter);

                                        // Called after the pager has its adapter, so the TabLayout
                                        // builds one indicator tab per slider page.
                                        tab_indicator.setupWithViewPager(viewpager_serach_banner);
                                        viewpager_serach_banner.setScrollFactor(5);
                                        // Keeping as many pages alive as there are slides means
                                        // auto-scrolling does not tear down and re-inflate pages.
                                        // ViewPager raises any limit below 1 to 1, which covers an
                                        // empty slider.
                                        viewpager_serach_banner.setOffscreenPageLimit(searchSlider.size());
                                        viewpager_serach_banner.startAutoScroll(3000);




                                    }


                                }
                            } else {
                                progressBar.getDialog().dismiss();
                                // The callback can arrive after the fragment has left its
                                // activity, so the error dialog is shown only while getActivity()
                                // is non-null.
                                if (getActivity() != null) {
                                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<SearchResponse> call, Throwable t) {
                            Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                            progressBar.getDialog().dismiss();
                            if (getActivity() != null) {
                                GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                            }

                        }
                    });
        }
    }



    /**
     * Fetches like or follow state for one item and writes it into the popup views by block type.
     * Audio, video and youtube get the like count, keyword and description; album gets the keyword
     * and description and stores the artist id; playlist and artist get the follow keyword. The
     * block types are distinct strings, so at most one branch runs.
     */
    public void LikeUnLikeStatusAPI(String memberId, String blockType, String mediaId) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + memberId);
            Log.e("memberidddddd", "blocktype " + blockType);
            Log.e("memberidddddd", "mediaid " + mediaId);
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberId, blockType, mediaId).
                    enqueue(new Callback<Common_Popup_Dialog_Response>() {
                        @Override
                        public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {

                                        if (blockType.equalsIgnoreCase("audio") || blockType.equalsIgnoreCase("video") || blockType.equalsIgnoreCase("youtube")) {

                                            Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                            txt_like_count.setVisibility(View.VISIBLE);
                                            // A like_count of 12 shows as "12 Likes"; the count
                                            // view is made visible only on this branch.
                                            txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                            txt_like.setText(response.body().getPayload().getKeyword());
                                            txt_desc.setText(response.body().getPayload().getDescription());

                                        }

                                        if (blockType.equalsIgnoreCase("album")){

                                            txt_like.setText(response.body().getPayload().getKeyword());
                                            txt_desc.setText(response.body().getPayload().getDescription());
                                            ArtistId = response.body().getPayload().getArtist_id();

                                        }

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
                                // A non-200 body is parsed as an ErrorResponse and shown as its
                                // name and message on two lines. An IOException while reading the
                                // body is only printed.
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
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
     * Posts a like or unlike for one item and closes the given bottom sheet only when the body
     * reports status "200". On error or failure the sheet stays open behind the message dialog.
     */
    public void LikeUnLikeAPI(String memberId, String type, String mediaId, String status, BottomSheetDialog sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + mediaId);
            Log.e("memberidddddd", "Status " + status);
            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberId, type, mediaId, status).
                    enqueue(new Callback<Like_Unlike_Response>() {
                        @Override
                        public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        sheetDialog.dismiss();
                                    }
                                }
                            } else {
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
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
     * Supplies one slider page per Search_Slider; the view returned by instantiateItem is itself
     * the page key.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        LayoutInflater layoutInflater;
        List<Search_Slider> searchSliderList = new ArrayList<>();

        public ImagePagerAdapter(List<Search_Slider> searchSliderList) {

            this.searchSliderList = searchSliderList;

        }


        @Override
        public int getCount() {
            return searchSliderList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated without a parent and added to the container by hand, because
            // PagerAdapter expects instantiateItem to add the page view itself.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.listrow_viewpager, null);


            ImageView imageView = view.findViewById(R.id.img_item);
            TextView txt__home_viewpager_title = view.findViewById(R.id.txt_title);
            TextView txt__home_viewpager_desc = view.findViewById(R.id.txt_desc);

            txt__home_viewpager_title.setText(searchSliderList.get(position).getTitle());
            txt__home_viewpager_desc.setText(searchSliderList.get(position).getDescription());

            GlobalMethods.loadImage(getActivity(), searchSliderList.get(position).getCover_photo(), imageView);
            container.addView(view);


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only genre_category slides respond to taps. They open SearchGenreFragment
                    // with an empty transition name and no shared element, so no image animates
                    // across.
                    if (searchSliderList.get(position).getBlock_type().equalsIgnoreCase("genre_category")) {

                        Fragment fragment = SearchGenreFragment.newInstance(searchSliderList.get(position).getCover_photo(), "", searchSliderList.get(position).getGenre_category_id(), searchSliderList.get(position).getBlock_type());

                        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame, fragment);
                        ft.addToBackStack(TAG);
                        ft.commit();


                    }

                }
            });

            return view;


        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            // The key removed here is the same view that instantiateItem added and returned.
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }

    }


}
