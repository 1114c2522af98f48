package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.ExploreModel;
import com.elrotix.xlmusic.response.artist_details.All_datum;
import com.elrotix.xlmusic.response.artist_details.Artist_DetaisResponse;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows an artist's profile. The header image animates in as a shared element, the toolbar fades
 * in as the page scrolls, and a button toggles follow state.
 */
public class ArtistsFollowFrag extends Fragment {

    public static final String TAG = "ArtistsFollowFrag";


    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_ARTIST_ID = "artist_id";
    private ArrayList<ExploreModel> arraylist_explore = new ArrayList<>();
    private LinearLayout ll_top;
    private ImageView img_people_background;
    private CircularImageView img_people;
    private ImageView img_back;
    private TextView txt_no_of_followers, txt_no_of_plays, txt_bio, txt_desc, txt_artist_name;
    private TextView txt_play, txt_follow;
    private RecyclerView rv_album_details;
    private NestedScrollView scrollview;
    private Toolbar toolbar;
    private ArtistsFollowAdapter artistsFollowAdapter;
    ImageView img_profile, img_more;
    TextView toolbar_title;
    LinearLayout ll_like, ll_biography,
            ll_follow_unfollow;
    TextView txt_like, txt_follow_and_unfollow, txt_like_count, txt_mike,
            txt_add_to_playlist, txt_playlist_name;
    BottomSheetDialog sheetDialog;
    List<All_datum> all_data;
    String followandunfollow;
    public BottomSheetDialog dialogplaylistsource;
    public Dialog dialog;
    List<Artist_DetaisResponse> artistPayload;

    private TextView tvLblChoosePlaylist, tvAddNewPlaylist;
    private LinearLayout llAddNewPlaylist;
    private RecyclerView rvPlaylist;
    private ImageView ivAddNewPlaylist;
    PlaylistAdapter playlistAdapter;

    String strMediaId, mPlayListName;
    String mMemberId;

    List<Payload> alPlayList = new ArrayList<>();

    public String mPlaylistId = "";


    /**
     * The values go into the arguments Bundle so they survive the fragment being recreated by the
     * system.
     */
    public static ArtistsFollowFrag newInstance(String animalItem, String transitionName, String artist_id) {
        ArtistsFollowFrag fragment = new ArtistsFollowFrag();
        Bundle args = new Bundle();
        args.putString(EXTRA_ANIMAL_ITEM, animalItem);
        args.putString(EXTRA_TRANSITION_NAME, transitionName);
        args.putString(EXTRA_ARTIST_ID, artist_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared-element enter transition waits until startPostponedEnterTransition() is
        // called on this fragment.
        postponeEnterTransition();
        // Framework transitions and setSharedElementEnterTransition with them need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_artists_follow_frag, container, false);
        init(view);
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // getResources() throws once the fragment is detached, and scroll callbacks can
                // still arrive then.
                if (getActivity() != null) {
                    // The fade ratio is scroll offset over header height. For example, 150 px
                    // scrolled over a 300 px header gives 0.5, about half opacity. Past the header
                    // height the ratio exceeds 1 and getColorWithAlpha clamps it to opaque. If the
                    // header still has height 0, Java float division gives Infinity, which clamps
                    // to opaque, or NaN, whose int cast is 0, so fully transparent.
                    float f = (float) scrollview.getScrollY() / (float) ll_top.getHeight();
                    toolbar.setBackgroundColor(getColorWithAlpha(f, getResources().getColor(R.color.color_continue_back)));
                    toolbar.setTitleTextColor(getColorWithAlpha(f, getResources().getColor(R.color.white)));
                    toolbar_title.setTextColor(getColorWithAlpha(f, getResources().getColor(R.color.white)));

                }
            }
        });


        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        String mImageUrl = getArguments().getString(EXTRA_ANIMAL_ITEM);
        String mTransitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The name must equal the one set on the source view in the previous screen, or the
            // avatar will not animate between them.
            img_people.setTransitionName(mTransitionName);
        }


        GlobalMethods.loadImage(getActivity(), mImageUrl, img_people_background);
        GlobalMethods.loadImage(getActivity(), mImageUrl, img_people);

        String artist_id = getArguments().getString(EXTRA_ARTIST_ID);
        // A null or empty id skips the artist request entirely. The follow button still uses the
        // same id.
        if (artist_id != null && !artist_id.isEmpty()) {
            ArtistApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), artist_id);
        }
        txt_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("FolloeResponse", "sadasd " + followandunfollow);

                // The action comes from the button's current label. Only text equal to "Follow",
                // ignoring case, sends "follow", and any other label sends "unfollow". Whatever
                // sets the label after a response must keep this wording.
                if (txt_follow.getText().toString().equalsIgnoreCase("Follow")) {
                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), artist_id, "follow", "button");
                } else {
                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), artist_id, "unfollow", "button");
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through the main activity so it runs that activity's own back
                // handling.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        return view;
    }

    private void init(View view) {
        ll_biography = view.findViewById(R.id.ll_biography);
        img_people_background = view.findViewById(R.id.img_people_background);
        img_people = view.findViewById(R.id.img_people);
        txt_play = view.findViewById(R.id.txt_play);
        toolbar_title = view.findViewById(R.id.toolbar_title);
        txt_artist_name = view.findViewById(R.id.txt_artist_name);
        img_back = view.findViewById(R.id.img_back);
        txt_no_of_followers = view.findViewById(R.id.txt_no_of_followers);
        txt_no_of_plays = view.findViewById(R.id.txt_no_of_plays);
        txt_follow = view.findViewById(R.id.txt_follow);
        rv_album_details = view.findViewById(R.id.rv_album_details);
        txt_bio = view.findViewById(R.id.txt_bio);
        txt_desc = view.findViewById(R.id.txt_desc);
        scrollview = view.findViewById(R.id.scrollview);
        toolbar = view.findViewById(R.id.toolbar);
        img_more = view.findViewById(R.id.img_more);
        ll_top = view.findViewById(R.id.ll_top);
        textType();

    }

    /**
     * The value is 0 for 0.0 and 255 for 1.0 or more, and negatives clamp to 0. For example, 0.5
     * gives (int)127.5 = 127, so the result is 0x7F000000 plus the color's RGB bits.
     */
    public static int getColorWithAlpha(float alpha, int RGBColor) {
        // Let's shift the absolute value of alpha (assumed to be within the
        // range of 0...1.0) by 24 bits to the left, to bring it into the
        // position of the alpha byte within a 32-bit (A/R/G/B) integer, then
        // let's add this integer to
        // the absolute value of the supplied RGB color (the alpha byte of which
        // we will first set to 0, so that it doesn't interfere with our
        // designated alpha byte) in order to "include" the specified alpha
        // value into the color
        int alphaInt = Math.min(255, Math.max(0, (int) (alpha * 255.0f)));
        // The masked color is below 2^24, so adding it to the shifted alpha never carries. The +
        // works like a bitwise OR. Alpha 255 yields a negative int, which is the normal encoding
        // for opaque colors.
        return (alphaInt << 24) + (RGBColor & 0x00FFFFFF);
    }


    /**
     * A new list is built on every call, so sections using it do not share an instance.
     */
    private ArrayList<String> popularSongData() {
        ArrayList<String> listdata = new ArrayList<String>();
        listdata.add("Eza \nHajarta");
        listdata.add("Mawal \nEza Ashoufak");
        listdata.add("Eza \nfik");
        listdata.add("Eza \nBadak yani");
        listdata.add("Ezay \nFatetny");
        listdata.add("Eza \nShi Nahar");
        return listdata;
    }

    /**
     * Entries are appended to the arraylist_explore field, so every call adds eight more sections
     * to the same list. All sections share the same imageList instance, which holds 13 drawables,
     * and several share one listdata instance, which holds 6 titles.
     */
    private ArrayList<ExploreModel> getData() {

        ArrayList<String> listdata = new ArrayList<String>();
        ArrayList<String> subtitle = new ArrayList<String>();
        ArrayList<Integer> imageList = new ArrayList<>();

        listdata.add("Lili Touil");
        listdata.add("Eza Hajarta");
        listdata.add("Lili Touil");
        listdata.add("Annie Marie");
        listdata.add("Ya Shams Ghibi");
        listdata.add("Jennifer Lopez");

        subtitle.add("Ya Shams Ghibi");
        subtitle.add("Jennifer Lopez");
        subtitle.add("Ya Shams Ghibi");
        subtitle.add("Jennifer Lopez");
        subtitle.add("Ya Shams Ghibi");
        subtitle.add("Jennifer Lopez");


        imageList.add(R.drawable.artist1);
        imageList.add(R.drawable.artist2);
        imageList.add(R.drawable.artist3);
        imageList.add(R.drawable.artist4);
        imageList.add(R.drawable.artist5);
        imageList.add(R.drawable.artist6);
        imageList.add(R.drawable.artist7);
        imageList.add(R.drawable.artist8);
        imageList.add(R.drawable.artist9);
        imageList.add(R.drawable.artist10);
        imageList.add(R.drawable.artist11);
        imageList.add(R.drawable.artist12);
        imageList.add(R.drawable.artist13);


        ExploreModel exploreModel = new ExploreModel(imageList, "latest_song", "Latest PlayListDetails_Song", listdata);
        ExploreModel exploreModel1 = new ExploreModel(imageList, "latest_video", "Latest Video", listdata);
        ExploreModel exploreModel2 = new ExploreModel(imageList, "popular_songs", "Popular Songs", popularSongData());
        ExploreModel exploreModel3 = new ExploreModel(imageList, "albums", "Albums", popularSongData());
        ExploreModel exploreModel4 = new ExploreModel(imageList, "singles", "Singles", listdata);
        ExploreModel exploreModel5 = new ExploreModel(imageList, "featured_in", "Featured in", popularSongData());
        ExploreModel exploreModel6 = new ExploreModel(imageList, "record_video_expression", "Record Video Expression", popularSongData());
        ExploreModel exploreModel7 = new ExploreModel(imageList, "photos", "Photos", subtitle);


        arraylist_explore.add(exploreModel);
        arraylist_explore.add(exploreModel1);
        arraylist_explore.add(exploreModel2);
        arraylist_explore.add(exploreModel3);
        arraylist_explore.add(exploreModel4);
        arraylist_explore.add(exploreModel5);
        arraylist_explore.add(exploreModel6);
        arraylist_explore.add(exploreModel7);

        return arraylist_explore;

    }

}
