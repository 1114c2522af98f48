/*
 * Dialog fragment that inflates a video layout and, as soon as its view is created, points a
 * VideoView at a fixed sample MP4 address and starts playback. The VideoView, its container and a
 * button are kept in static fields so they can be reached without this instance, and onDestroyView
 * clears them only while they still belong to this instance's view.
 */
package com.elrotix.xlmusic.view.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import com.elrotix.xlmusic.R;

public class VideoFragment extends DialogFragment {

    //EXAMPLE VIDEO:
    private static final String APPLICATION_RAW_PATH = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4";

    private static final String VIDEO_TITLE = "The Amazing Spider-Man 2: Rise of Electro";
    private static final String VIDEO_POSTER = "http://wac.450f.edgecastcdn.net/80450F/screencrush.com/files/2013/11/the-amazing-spider-man-2-poster-rhino.jpg";
    private static final String VIDEO_THUMBNAIL = "http://wac.450f.edgecastcdn.net/80450F/screencrush.com/files/2013/11/the-amazing-spider-man-2-poster-green-goblin.jpg";

    //Widget GUI
    public static VideoView video_view;
    View view;
    public static String s = "abc";
    public static LinearLayout main;
    Uri path;
    public static Button btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.activity_video_sample, container, false);
        btn = (Button) view.findViewById(R.id.btn);
        main = (LinearLayout) view.findViewById(R.id.main);
        // init assigns video_view, so it has to run before initializeVideoView, which would
        // otherwise call a null view.
        init();
        initializeVideoView();
        return view;
    }


    private void init() {
        video_view = (VideoView) view.findViewById(R.id.video_view);
        onClickListener();
    }

    private void onClickListener() {
    }


    //Pause Video
    private void pauseVideo() {
        // The isPlaying checks make pause and start do nothing when the video is already in the
        // wanted state.
        if (video_view.isPlaying()) {
            video_view.pause();
        }
    }


    //Start Video
    private void startVideo() {
        if (!video_view.isPlaying()) {
            video_view.start();
        }
    }

    //Initialize VideoView
    private void initializeVideoView() {
        path = Uri.parse(APPLICATION_RAW_PATH);
        video_view.setVideoURI(path);
        // VideoView accepts start right after setVideoURI; playback begins once the stream has
        // been prepared.
        video_view.start();
    }


    //Initialize Poster Image View
    private void initializePoster() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Comparing against this view's own VideoView means that if another instance has since
        // replaced the statics, its references are left alone.
        if (view != null && video_view == view.findViewById(R.id.video_view)) {
            video_view = null;
            main = null;
            btn = null;
        }
        view = null;
    }
}
