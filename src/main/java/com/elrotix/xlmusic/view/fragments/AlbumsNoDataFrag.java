/*
 * Shows the screen for when there are no albums and fades the toolbar's background in as the
 * content scrolls. onCreateView inflates the layout and calls init to look up the views, then
 * registers a scroll listener on the scroll view's tree observer. On each scroll the listener
 * turns the scroll offset into an alpha and paints the toolbar with the fixed background color at
 * that alpha.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;

public class AlbumsNoDataFrag extends Fragment {
    private NestedScrollView scrollview;
    private Toolbar toolbar;
    private ImageView img_no_album_background;
    private CircularImageView img_no_album;
    private TextView txt_albums, txt_shuffle, txt_no_album;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_albums_no_data, container, false);
        // The scroll listener reads scrollview, txt_albums and toolbar, so init must fill these
        // fields before the listener is added.
        init(view);

        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Alpha is the scroll offset divided by the albums title height, so the toolbar
                // becomes fully opaque once the title has scrolled out: 50 px of scroll over a 100
                // px title gives 0.5.
                float percent = scrollview.getScrollY() / (float) txt_albums.getHeight();
                toolbar.setBackgroundColor(getColorWithAlpha(percent,(getResources().getColor(R.color.color_continue_back))));
            }
        });
        return view;
    }

    /**
     * Replaces the alpha byte of baseColor. The fraction is scaled to 0–255 and clamped, so values
     * above 1 stay opaque. Adding works as a bitwise OR because the parts do not overlap: 0.5
     * gives 127, so 0xFF336699 becomes 0x7F336699.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    private void init(View view) {
        scrollview = view.findViewById(R.id.scrollview);
        toolbar = view.findViewById(R.id.toolbar);
        img_no_album_background = view.findViewById(R.id.img_no_album_background);
        img_no_album = view.findViewById(R.id.img_no_album);
        txt_albums = view.findViewById(R.id.txt_albums);
        txt_shuffle = view.findViewById(R.id.txt_shuffle);
        txt_no_album = view.findViewById(R.id.txt_no_album);

        textType();
    }

    private void textType() {
    }
}
