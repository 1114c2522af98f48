/*
 * Builds the "my music" screen. onCreateView inflates the layout, binds its views and shows or
 * hides two upgrade prompts according to the stored "plantype" value. It also fills in the profile
 * photo and first name and registers this fragment as the click listener for the navigation tiles
 * and toolbar icons. Clicks arrive in onClick, which maps the view id to a destination. Most
 * destinations are fragments pushed onto R.id.main_frame through commanFragmentCallWithBackStack,
 * while the help link and the two upgrade prompts start activities. onClick relies on the view
 * fields that onCreateView sets.
 */
package com.elrotix.xlmusic.view.fragments;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.activities.HelpActivity;

public class MyMusicFrag extends Fragment implements View.OnClickListener {

    ImageView img_profile, img_banner;
    LinearLayout ll_downloads, ll_likes, ll_albums, ll_playlists, ll_my_artists, ll_view_profile;
    TextView toolbar_title, txt_lable_download, txt_playlists_title, txt_likes_title, txt_albums_title, txt_downloads_title, txt_my_artists_title, txt_help, txt_lose_ads, txt_auto_add, txt_import, txt_user_viewprofile, txt_user_name, txt_view_title, txt_how_invite_work;
    ImageView img_menu, img_inbox, img_alarm, img_setting;
    /**
     * Upgrade card; its visibility and its click handler are both set from the plan type in
     * onCreateView.
     */
    CardView card_addbanner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would give the view two parents.
        View rootView = inflater.inflate(R.layout.fragment_my_music, container, false);

        img_profile = rootView.findViewById(R.id.img_profile);
        img_banner = rootView.findViewById(R.id.img_banner);
        ll_view_profile = rootView.findViewById(R.id.ll_view_profile);
        txt_user_viewprofile = rootView.findViewById(R.id.txt_user_viewprofile);
        card_addbanner = rootView.findViewById(R.id.card_addbanner);

        txt_playlists_title = rootView.findViewById(R.id.txt_playlists_title);
        txt_likes_title = rootView.findViewById(R.id.txt_likes_title);
        txt_albums_title = rootView.findViewById(R.id.txt_albums_title);
        txt_downloads_title = rootView.findViewById(R.id.txt_downloads_title);
        txt_my_artists_title = rootView.findViewById(R.id.txt_my_artists_title);
        txt_help = rootView.findViewById(R.id.txt_help);
        toolbar_title = rootView.findViewById(R.id.toolbar_title);
        ll_downloads = rootView.findViewById(R.id.ll_downloads);
        ll_likes = rootView.findViewById(R.id.ll_likes);
        ll_albums = rootView.findViewById(R.id.ll_albums);
        ll_playlists = rootView.findViewById(R.id.ll_playlists);
        ll_my_artists = rootView.findViewById(R.id.ll_my_artists);
        txt_lose_ads = rootView.findViewById(R.id.txt_lose_ads);
        txt_auto_add = rootView.findViewById(R.id.txt_auto_add);
        txt_import = rootView.findViewById(R.id.txt_import);
        txt_user_name = rootView.findViewById(R.id.txt_user_name);
        img_setting = rootView.findViewById(R.id.img_setting);
        img_inbox = rootView.findViewById(R.id.img_inbox);
        img_alarm = rootView.findViewById(R.id.img_alarm);
        img_menu = rootView.findViewById(R.id.img_menu);
        txt_lable_download = rootView.findViewById(R.id.txt_lable_download);
        txt_how_invite_work = rootView.findViewById(R.id.txt_how_invite_work);

        // The upgrade banner is hidden only for paid plans
        if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
            // Matching ignores case, so "Free" or "FREE" also show the card; any value that is
            // neither free nor paid falls through to the last branch and shows it too.
            card_addbanner.setVisibility(View.VISIBLE);
        } else if(Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("paid")) {
            card_addbanner.setVisibility(View.GONE);
        } else {
            card_addbanner.setVisibility(View.VISIBLE);
        }
        // Tapping the card starts ChoosePlaneActivity as a separate activity on top of the current
        // one.
        card_addbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChoosePlaneActivity.class);
                startActivity(intent);
            }
        });

        // The profile photo comes from the value stored under "photo" and is handed to
        // GlobalMethods.loadImage together with the target view.
        GlobalMethods.loadImage(getActivity(), Utility.getStringSharedPreferences(getActivity(), "photo"), img_profile);
        // The banner drawable is given to Glide as both the source and the placeholder, so the
        // same picture shows while the load is pending.
        Glide.with(getActivity()).load(getResources().getDrawable(R.drawable.banner_image)).apply(new RequestOptions().placeholder(R.drawable.banner_image)).into(img_banner);

        // Same three-way test as for the card: a case-insensitive "paid" hides img_banner, and
        // "free" or any other value shows it. For a given stored value, the card and the banner
        // therefore end up with the same visibility.
        if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
            img_banner.setVisibility(View.VISIBLE);
        } else if(Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("paid")){
            img_banner.setVisibility(View.GONE);
        } else {
            img_banner.setVisibility(View.VISIBLE);
        }

        // Like the card, the banner opens ChoosePlaneActivity.
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChoosePlaneActivity.class);
                startActivity(intent);
            }
        });
        // Shows the value stored under "firstName" as the user's name.
        txt_user_name.setText(Utility.getStringSharedPreferences(getActivity(), "firstName"));

        // All of these views share this fragment as their listener, so onClick has to tell them
        // apart by view id; a view left out of this list never reaches onClick.
        txt_help.setOnClickListener(this);
        ll_albums.setOnClickListener(this);
        ll_downloads.setOnClickListener(this);
        ll_likes.setOnClickListener(this);
        ll_my_artists.setOnClickListener(this);
        ll_playlists.setOnClickListener(this);
        img_setting.setOnClickListener(this);
        img_inbox.setOnClickListener(this);
        img_alarm.setOnClickListener(this);
        ll_view_profile.setOnClickListener(this);
        txt_lable_download.setOnClickListener(this);

        return rootView;
    }

    /**
     * Adds fragment to R.id.main_frame with add rather than replace, so the current screen stays
     * in the container beneath the new one. addToBackStack(null) lets the back button pop the new
     * fragment and reveal this screen again. A null argument does nothing. Because it calls
     * getActivity(), it must only run while the fragment is attached.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.main_frame, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and ids without a case leave the switch with no
        // effect. For example, tapping ll_likes pushes a newly built LikeScreenFrag, because each
        // tap creates a fresh fragment instance.
        switch (v.getId()) {

            case R.id.ll_view_profile:
                commanFragmentCallWithBackStack(new ProfileFragment());
                break;

            case R.id.ll_downloads:
                commanFragmentCallWithBackStack(new DownloadsFrag());
                break;

            case R.id.ll_albums:
                // Shared element transition from the albums tile to the albums screen
                ViewCompat.setTransitionName(ll_albums, "album");
                // The name is set on ll_albums first and then read back. This makes the string
                // handed to AlbumsFrag.newInstance and the one registered with addSharedElement
                // the same "album", and the shared-element transition pairs views by that name.
                AlbumsFrag albumsFragment = AlbumsFrag.newInstance("album", ViewCompat.getTransitionName(ll_albums));
                // Uses the same add-plus-back-stack sequence as commanFragmentCallWithBackStack,
                // built inline because the shared element must be registered on the transaction
                // before commit.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.main_frame, albumsFragment);
                transaction.addSharedElement(ll_albums, ll_albums.getTransitionName());
                transaction.addToBackStack(null);
                transaction.commit();
                break;

            case R.id.ll_likes:
                commanFragmentCallWithBackStack(new LikeScreenFrag());
                break;

            case R.id.ll_playlists:
                commanFragmentCallWithBackStack(new PlaylistFragment());
                break;

            case R.id.ll_my_artists:
                commanFragmentCallWithBackStack(new ArtistListFragment());
                break;

            case R.id.img_alarm:
                commanFragmentCallWithBackStack(new SetAlarmScreenFragment());
                break;

            case R.id.img_inbox:
                commanFragmentCallWithBackStack(new InboxFrag());
                break;

            case R.id.img_setting:
                commanFragmentCallWithBackStack(new SettingFragment());
                break;

            // txt_lable_download leads to AddfriendFragment.
            case R.id.txt_lable_download:
                commanFragmentCallWithBackStack(new AddfriendFragment());
                break;

            // Help opens as its own activity, so it is not placed on this fragment back stack.
            case R.id.txt_help:
                Intent mIntent = new Intent(getActivity(), HelpActivity.class);
                startActivity(mIntent);
                break;
        }
    }
}
