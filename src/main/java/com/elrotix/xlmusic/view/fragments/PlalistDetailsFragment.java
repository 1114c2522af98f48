package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.ExploreModel;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_All_data;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Data;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import java.util.ArrayList;
import java.util.List;

public class PlalistDetailsFragment extends Fragment {

    BottomSheetDialog sheetDialog;
    private ArrayList<ExploreModel> arraylist_explore = new ArrayList<>();
    View view, view_choose_time;
    private ImageView img_back, img_more;
    private TextView toolbar_title, txt_play, txt_album_name, txt_followers, txt_artist_name, txt_like, txt_shuffle, txt_songcount;
    private CircularImageView img_people, img_artist;
    private ImageView img_people_background;
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_PLAYLIST_ID = "playlist_id";
    private RecyclerView rv_album_details;
    private AlbumDetailsAdapter albumDetailsAdapter;
    private AlbumSongAdapter albumAdapter;
    private RecommendedSongAdapter recommendedSongAdapter;
    private RecommendedPlaylistAdapter recommendedPlaylistAdapter;
    private PopularSongAdapter popularSongAdapter;
    private Toolbar toolbar;
    private NestedScrollView scrollview;
    private LinearLayout llAddNewPlaylist;
    ImageView img_cancel, img_back_search, img_search, img_profile;
    RelativeLayout rl_search;
    RecyclerView rv_explore_item, rv_search;
    EditText edt_search;
    public BottomSheetDialog dialogplaylistsource;
    public Dialog dialog;
    private TextView tvAddNewPlaylist;
    TextView txt_desc;
    private ImageView ivAddNewPlaylist;
    List<Payload> alPlayList = new ArrayList<>();
    PlaylistAdapter playlistAdapter;
    private RecyclerView rvPlaylist;
    public static final String TAG = "PlalistDetailsFragment";
    public String mPlaylistId = "";
    private TextView tvLblChoosePlaylist;
    TextView txt_like_count;
    LinearLayout ll_like, ll_playnext, ll_follow_unfollow;
    TextView txt_mike, txt_follow_and_unfollow, txt_add_to_playlist;
    TextView txt_follow_unFollow;
    TextView txt_playlist_name;
    TextView txt_toolbar_title;
    private LinearLayout ll_top;
    String PlaylistID;
    String PlayListId;
    String mMemberId, mPlayListName;
    List<PlayListDetails_All_data> playListDetailsAllDataArrayList = new ArrayList<>();
    List<PlayListDetails_Data> ShuffelArraylist = new ArrayList<>();
    List<PlayListDetails_Data> SearchList = new ArrayList<>();
    String strMediaId;
    LinearLayout ll_artist_details, ll_likeorfollow;
    String podcastID = "";
    String podcastType = "";

    public static PlalistDetailsFragment newInstance(String animalItemName, String transitionName, String playListID) {
        PlalistDetailsFragment plalistartistdetailsfragment = new PlalistDetailsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ANIMAL_ITEM, animalItemName);
        args.putString(EXTRA_TRANSITION_NAME, transitionName);
        args.putString(EXTRA_PLAYLIST_ID, playListID);
        plalistartistdetailsfragment.setArguments(args);
        return plalistartistdetailsfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the enter transition until startPostponedEnterTransition() is called, so the
        // header image can be in place before the shared element moves.
        postponeEnterTransition();
        // Shared-element transitions and transition names exist only from API 21, so older devices
        // skip this and open without the move animation.
        if (Build.VERSION.SDK_INT >= 21) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in a field and handed back on later calls, so the layout, the
        // listeners and the details request are set up only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_plalist_details, container, false);
            init(view);
            ll_artist_details = (LinearLayout) view.findViewById(R.id.ll_artist_details);
            ll_likeorfollow = (LinearLayout) view.findViewById(R.id.ll_likeorfollow);
            // getArguments() must be non-null here. newInstance() always sets the three keys read
            // below; "podcastID" and "podcasttype" are optional and stay "" when absent.
            String animalItem = getArguments().getString(EXTRA_ANIMAL_ITEM);
            String transitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
            String playListId = getArguments().getString(EXTRA_PLAYLIST_ID);

            if (getArguments().containsKey("podcastID")) {
                podcastID = getArguments().getString("podcastID");
            }

            if (getArguments().containsKey("podcasttype")) {
                podcastType = getArguments().getString("podcasttype");
            }

            if (Build.VERSION.SDK_INT >= 21) {
                img_people.setTransitionName(transitionName);
            }

            GlobalMethods.loadImage(getActivity(), animalItem, img_people);
            GlobalMethods.loadImage(getActivity(), animalItem, img_people_background);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_search.setLayoutManager(mLayoutManager);
            rv_search.setHasFixedSize(true);
            rv_search.setItemAnimator(new DefaultItemAnimator());

            sheetDialog = new BottomSheetDialog(getActivity());

            // A podcast id, when given, takes precedence over the playlist id for the details
            // request.
            if (!TextUtils.isEmpty(podcastID)) {
                PlayListDetailsApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), podcastID);

            } else {
                PlayListDetailsApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), playListId);
            }


            txt_follow_unFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request type follows the button's current label: trimmed "Follow", in
                    // any case, sends follow; any other label sends unfollow. The id sent is the
                    // PlayListId field, not the playListId argument read above.
                    if (txt_follow_unFollow.getText().toString().trim().equalsIgnoreCase("Follow")) {
                        PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "follow", PlayListId, sheetDialog, "button");
                    } else {
                        PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "unfollow", PlayListId, sheetDialog, "button");
                    }
                }
            });

            // Fades the toolbar in as the header scrolls out of view
            scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Resources are needed below, so scroll events that arrive while the fragment
                    // is detached are ignored.
                    if (getActivity() != null) {
                        float scrollPosition = scrollview.getScrollY();
                        // Gives the fraction of the header scrolled past: 150 px of a 300 px
                        // ll_top gives 0.5. Past the header the value exceeds 1, and
                        // getColorWithAlpha caps it at full opacity.
                        float toolbarAlpha = scrollPosition / ll_top.getHeight();
                        toolbar.setBackgroundColor(getColorWithAlpha(toolbarAlpha, getResources().getColor(R.color.color_continue_back)));
                        toolbar.setTitleTextColor(getColorWithAlpha(toolbarAlpha, getResources().getColor(R.color.white)));
                        txt_toolbar_title.setTextColor(getColorWithAlpha(toolbarAlpha, getResources().getColor(R.color.white)));
                    }
                }
            });

            img_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toolbar.setVisibility(View.GONE);
                    scrollview.setVisibility(View.GONE);
                    rl_search.setVisibility(View.VISIBLE);
                    // A new adapter over SearchList is built each time search opens, so the search
                    // list starts from the current SearchList.
                    albumAdapter = new AlbumSongAdapter(SearchList);
                    rv_search.setAdapter(albumAdapter);
                    Log.e("SearchListSize", "" + SearchList.size());
                    if (!SearchList.isEmpty()) {
                        Log.e("SearchListSize", "" + SearchList.get(0).getMedia_name());
                    }
                }
            });

            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Filtering runs only for non-blank text. Clearing the box does not reset the
                    // filter; that happens when search is left. This relies on albumAdapter having
                    // been created by the search button.
                    if (edt_search.getText().toString().trim() != null && !edt_search.getText().toString().trim().isEmpty()) {
                        albumAdapter.filter(edt_search.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            img_back_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rl_search.setVisibility(View.GONE);
                    // Clears the search filter before the normal list is rebuilt from
                    // playListDetailsAllDataArrayList.
                    albumAdapter.filter("");
                    albumDetailsAdapter = new AlbumDetailsAdapter(playListDetailsAllDataArrayList, PlayListId);
                    rv_album_details.setAdapter(albumDetailsAdapter);
                    toolbar.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                    rv_album_details.setVisibility(View.VISIBLE);
                    Log.e("SearchListSize", "albumDetailsAdapter " + playListDetailsAllDataArrayList.size());
                }
            });

            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel reuses the back handler, so both exits reset the filter and restore
                    // the views the same way.
                    img_back_search.performClick();
                }
            });
        }
        return view;
    }


    /**
     * Builds fixed sample sections. Each call appends four more entries to the same
     * arraylist_explore field, so repeated calls duplicate them. All four models share one image
     * list.
     */
    private ArrayList<ExploreModel> getData() {
        ArrayList<String> icons = new ArrayList<>();
        ArrayList<Integer> image = new ArrayList<>();

        icons.add("Lili Touil");
        icons.add("Eza Hajarta");
        icons.add("Lili Touil");
        icons.add("Annie Marie");
        icons.add("Ya Shams Ghibi");
        icons.add("Jennifer Lopez");

        image.add(R.drawable.artist2);
        image.add(R.drawable.artist3);
        image.add(R.drawable.artist5);
        image.add(R.drawable.artist6);
        image.add(R.drawable.artist9);
        image.add(R.drawable.artist11);

        ExploreModel exploreModel1 = new ExploreModel(image, "square_radius", "Eza", icons);
        ExploreModel exploreModel2 = new ExploreModel(image, "popular_song", "Popular PlayListDetails_Song By Nina Abdel Malak", popularSongData());
        ExploreModel exploreModel3 = new ExploreModel(image, "recommended_songs", "Recommended Songs", popularSongData());
        ExploreModel exploreModel5 = new ExploreModel(image, "recommended_playlist", "Recommended Playlists", popularSongData());
        arraylist_explore.add(exploreModel1);
        arraylist_explore.add(exploreModel2);
        arraylist_explore.add(exploreModel3);
        arraylist_explore.add(exploreModel5);
        return arraylist_explore;
    }

    /**
     * Returns a new list on every call, so each section gets its own copy of the titles.
     */
    private ArrayList<String> popularSongData() {
        ArrayList<String> strings_2 = new ArrayList<>();
        strings_2.add("Eza \nHajarta");
        strings_2.add("Mawal \nEza Ashoufak");
        strings_2.add("Eza \nfik");
        strings_2.add("Eza \nBadak yani");
        strings_2.add("Ezay \nFatetny");
        strings_2.add("Eza \nShi Nahar");
        return strings_2;
    }

    /**
     * Replaces the alpha byte of baseColor and keeps its RGB. Alpha is clamped to 0..255, so
     * values outside 0..1 are safe. For example, 0.5 gives (int) 127.5 = 127 = 0x7F, so 0xFF112233
     * becomes 0x7F112233. Adding is the same as OR here, because the two parts share no bits.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    private void init(View view) {
        txt_toolbar_title = (TextView) view.findViewById(R.id.txt_toolbar_title);
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        img_search = (ImageView) view.findViewById(R.id.img_search);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        img_back_search = (ImageView) view.findViewById(R.id.img_back_search);
        rv_search = (RecyclerView) view.findViewById(R.id.rv_search);
        edt_search = (EditText) view.findViewById(R.id.edt_search);

        rv_album_details = (RecyclerView) view.findViewById(R.id.rv_album_details);
        toolbar_title = (TextView) view.findViewById(R.id.toolbar_title);
        scrollview = (NestedScrollView) view.findViewById(R.id.scrollview);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        txt_play = (TextView) view.findViewById(R.id.txt_play);
        txt_album_name = (TextView) view.findViewById(R.id.txt_album_name);
        txt_followers = (TextView) view.findViewById(R.id.txt_followers);
        txt_artist_name = (TextView) view.findViewById(R.id.txt_artist_name);
        // The follow/unfollow button is the view with id txt_like. The txt_like field is not
        // assigned here.
        txt_follow_unFollow = (TextView) view.findViewById(R.id.txt_like);
        txt_shuffle = (TextView) view.findViewById(R.id.txt_shuffle);
        img_people_background = (ImageView) view.findViewById(R.id.img_people_background);
        img_people = (CircularImageView) view.findViewById(R.id.img_people);
        txt_songcount = (TextView) view.findViewById(R.id.txt_songcount);
        img_artist = (CircularImageView) view.findViewById(R.id.img_artist);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        img_more = (ImageView) view.findViewById(R.id.img_more);
        // The back arrow is the view with id img_back_like. It delegates to the main activity's
        // back handling rather than popping this fragment directly.
        img_back = (ImageView) view.findViewById(R.id.img_back_like);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        textType();
    }
}
