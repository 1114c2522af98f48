/*
 * Inflates the downloads layout and links a TabLayout to a ViewPager whose adapter builds one
 * child fragment per position. The CONTENT array gives the tab labels and, through its length, the
 * page count. Adding a tab therefore means changing both CONTENT and getItem together. The back
 * arrow defers to the main activity's back handling.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.view.fragments.download_ui.AlbumFragment;
import com.elrotix.xlmusic.view.fragments.download_ui.DownloadedPlaylistFragment;
import com.elrotix.xlmusic.view.fragments.download_ui.SingleSongFragment;

/**
 * The downloads screen: one tab each for the stored songs, albums and playlists.
 */
public class DownloadsFrag extends Fragment {

    /**
     * Index order must match getItem: 0 songs, 1 albums, 2 playlists.
     */
    private static final String[] CONTENT = new String[]{"Songs", "Albums", "Playlists"};
    View view;
    private ImageView imgHomeasup;
    private TextView toolbarTitle;
    TabLayout tab_downloads;
    ViewPager pager_downloads;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_downloads, container, false);
        imgHomeasup = (ImageView) view.findViewById(R.id.img_homeasup);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        tab_downloads = (TabLayout) view.findViewById(R.id.tab_downloads);
        pager_downloads = (ViewPager) view.findViewById(R.id.pager_downloads);
        toolbarTitle.setText("Downloads");

        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows it.
        pager_downloads.setAdapter(new DownloadsAdapter(getChildFragmentManager()));
        // Builds the tabs from the adapter's getPageTitle values, so the adapter is set first.
        tab_downloads.setupWithViewPager(pager_downloads);
        imgHomeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        return view;
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
     * getItem must return a new instance each time.
     */
    private class DownloadsAdapter extends FragmentPagerAdapter {

        public DownloadsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 and 1 falls through to playlists; with getCount() at 3
            // that is only position 2.
            if (position == 0) {
                return new SingleSongFragment();
            }
            return position == 1 ? new AlbumFragment() : new DownloadedPlaylistFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions below getCount(), which is CONTENT.length, so the
            // index stays in range.
            return CONTENT[position];
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }
    }
}
