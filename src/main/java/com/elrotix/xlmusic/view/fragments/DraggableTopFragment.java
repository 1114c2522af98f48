package com.elrotix.xlmusic.view.fragments;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.elrotix.xlmusic.R;

/**
 * Top of the player panel: the video, or the cover art while audio plays. The views are static
 * so the player and the list screens can drive them from any instance.
 */
public class DraggableTopFragment extends Fragment {

    public static VideoView video_view;
    public static LinearLayout linear_audio;
    public static ImageView img_audio;
    public static ProgressBar vedioloadprogressbr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.draggabletopfragment, container, false);
        video_view = (VideoView) rootView.findViewById(R.id.video_view);
        linear_audio = (LinearLayout) rootView.findViewById(R.id.linear_audio);
        img_audio = (ImageView) rootView.findViewById(R.id.img_audio);
        vedioloadprogressbr = (ProgressBar) rootView.findViewById(R.id.vedioloadprogressbr);
        return rootView;
    }

    /**
     * Loads url into the shared video view and shows the loading indicator until it is prepared.
     * It works on the static views, so it may be called on an instance that is not attached.
     */
    public void initializeVideoView(String url) {
        vedioloadprogressbr.setVisibility(View.VISIBLE);
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                vedioloadprogressbr.setVisibility(View.GONE);
            }
        });
        video_view.setVideoURI(Uri.parse(url));
        video_view.requestFocus();
    }
}
