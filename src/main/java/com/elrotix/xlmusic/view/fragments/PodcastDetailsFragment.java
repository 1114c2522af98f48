/*
 * Shows the details screen for one podcast item. newInstance packs an image URL, a transition name
 * and a media id into the fragment arguments. onCreateView inflates the layout, and onViewCreated
 * binds every view through initView before reading those arguments back. The URL is loaded into
 * both the round header image and its background, and the transition name is put on the header
 * image so a shared-element transition can land on it. Both recycler views are given vertical
 * linear layout managers.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.GlobalMethods;

public class PodcastDetailsFragment extends Fragment {
    /**
     * Holds the root inflated in onCreateView; onViewCreated works from its own view parameter
     * instead.
     */
    View view;

    //private variables
    private Toolbar toolbar;
    private ImageView imgBackLike, imgSearch, imgMore;
    private TextView txtToolbarTitle, txtNoOfSong;

    private LinearLayout llTop, llArtistDetails;
    private CircularImageView imgPeople, imgArtist;
    private ImageView imgPeopleBackground;
    private TextView txtPlay, txtAlbumName, txtCreatedDate, txtArtistName;
    private RecyclerView rvAlbumDetails;
    private CardView cvEdittext, cvSearchResult;
    private RelativeLayout rlSearchResult, rlSearch;
    private TextView txtLike, txtSuffle, txtShare;


    // Argument keys
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_MEDIA_ID = "media_id";


    private ImageView imgBackSearch, imgCancel;
    private EditText edtSearch;
    private TabLayout tabSearch;
    private RecyclerView rvSearch;
    private NestedScrollView scrollview;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_podcast_details, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because every view field used below stays null until it has
        // been called.
        initView(view);

        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance, or otherwise given these keys, before it is shown. The EXTRA_ANIMAL_ITEM
        // value is the image URL passed to newInstance.
        String name = getArguments().getString(EXTRA_ANIMAL_ITEM);
        String transitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
        String mediaId = getArguments().getString(EXTRA_MEDIA_ID);

        // View.setTransitionName exists only from API 21, so older devices skip it and get no
        // shared-element transition onto imgPeople.
        if (Build.VERSION.SDK_INT >= 21)
            imgPeople.setTransitionName(transitionName);

        // An empty URL skips both image loads and leaves the two image views as the layout defines
        // them.
        if (!name.isEmpty()) {
            GlobalMethods.loadImage(getActivity(), name, imgPeople);
            GlobalMethods.loadImage(getActivity(), name, imgPeopleBackground);
        }

        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the list's own size, which lets it avoid a relayout of the parent.
        rvAlbumDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAlbumDetails.setHasFixedSize(true);

        // The search list needs its own layout manager, because one LayoutManager can serve only a
        // single RecyclerView.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvSearch.setLayoutManager(mLayoutManager);
        rvSearch.setHasFixedSize(true);
        rvSearch.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Factory that stores its three values under the argument keys. The fragment system restores
     * arguments when it recreates the fragment, so values passed here survive where constructor
     * parameters would not.
     */
    public static PodcastDetailsFragment newInstance(String url, String transitionName, String mediaId) {
        PodcastDetailsFragment frag = new PodcastDetailsFragment();
        Bundle b = new Bundle();
        b.putString(EXTRA_ANIMAL_ITEM, url);
        b.putString(EXTRA_TRANSITION_NAME, transitionName);
        b.putString(EXTRA_MEDIA_ID, mediaId);
        frag.setArguments(b);
        return frag;
    }

    /**
     * Binds every view field from the inflated layout by id; it only looks views up and sets no
     * listeners or content.
     */
    private void initView(View view) {
        rlSearch = view.findViewById(R.id.rl_search);
        cvSearchResult = view.findViewById(R.id.cv_search_result);
        rlSearchResult = view.findViewById(R.id.rl_search_result);
        imgBackSearch = view.findViewById(R.id.img_back_search);
        cvEdittext = view.findViewById(R.id.cv_edittext);
        edtSearch = view.findViewById(R.id.edt_search);
        imgCancel = view.findViewById(R.id.img_cancel);
        tabSearch = view.findViewById(R.id.tab_search);
        rvSearch = view.findViewById(R.id.rv_search);
        scrollview = view.findViewById(R.id.scrollview);

        llTop = view.findViewById(R.id.ll_top);
        imgPeopleBackground = view.findViewById(R.id.img_people_background);
        imgPeople = view.findViewById(R.id.img_people);
        txtPlay = view.findViewById(R.id.txt_play);
        txtAlbumName = view.findViewById(R.id.txt_album_name);
        txtNoOfSong = view.findViewById(R.id.txt_no_of_song);
        txtCreatedDate = view.findViewById(R.id.txt_created_date);
        llArtistDetails = view.findViewById(R.id.ll_artist_details);
        imgArtist = view.findViewById(R.id.img_artist);
        txtArtistName = view.findViewById(R.id.txt_artist_name);
        txtLike = view.findViewById(R.id.txt_like);
        txtSuffle = view.findViewById(R.id.txt_suffle);
        txtShare = view.findViewById(R.id.txt_share);
        rvAlbumDetails = view.findViewById(R.id.rv_album_details);
        toolbar = view.findViewById(R.id.toolbar);
        imgBackLike = view.findViewById(R.id.img_back_like);
        txtToolbarTitle = view.findViewById(R.id.txt_toolbar_title);
        imgSearch = view.findViewById(R.id.img_search);
        imgMore = view.findViewById(R.id.img_more);

    }
}
