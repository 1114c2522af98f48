/*
 * Plays a video full screen from the "Url" extra, starting at the "currenttime" extra in
 * milliseconds, with a seek bar kept in step by a polling task. A thumbnail taken from the same
 * URL serves as the background, and a blocking loader shows until the player is prepared.
 * onPrepared then clears both, starts playback, seeks and begins polling. Dragging the seek bar
 * pauses polling and seeks on release. On finish, the current position is written to shared
 * preferences under "currentposition".
 */
package com.elrotix.xlmusic.view.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.Utility;

public class FullScreenVideoActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    VideoView videoView = null;
    ImageView img_back;
    SeekBar sbVideo;
    int currenttime = 0;
    String Url = "";
    /**
     * Static, so it holds the dialog of the most recently created instance; both player listeners
     * dismiss it.
     */
    private static ProgressDialog progressDialog;

    private Handler mHandler = new Handler();

    /**
     * Updates the seek bar with the video position every 100 ms
     *
     */
    private Runnable updateTimeTask = new Runnable() {
        // Progress and max are both in milliseconds, so the thumb tracks playback: at 30000 of
        // 120000 ms it sits a quarter of the way along. The task reposts itself and keeps running
        // until it is removed.
        public void run() {
            sbVideo.setProgress(videoView.getCurrentPosition());
            sbVideo.setMax(videoView.getDuration());
            mHandler.postDelayed(this, 100);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);



        sbVideo=(SeekBar) findViewById(R.id.seekBar);

        Bundle extras = getIntent().getExtras();
        if(extras!=null)
        {
            // Missing extras leave the start position at 0 and the URL empty.
            currenttime=extras.getInt("currenttime",0);
            Url=extras.getString("Url");
        }

        progressDialog = ProgressDialog.show(FullScreenVideoActivity.this, "", "Loading...", true);


        videoView=(VideoView)findViewById(R.id.VideoViewfull);


        img_back=(ImageView)findViewById(R.id.img_back);
        Uri uri = Uri.parse(Url);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                progressDialog.dismiss();
                videoView.setBackgroundDrawable(null);
                videoView.start();
                // Playback starts and then jumps to the position passed in "currenttime".
                videoView.seekTo(currenttime);
                updateProgressBar();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressDialog.dismiss();
                // Returning false leaves the error to VideoView's default handling once the loader
                // is closed.
                return false;
            }
        });


        // The URL string is passed as the thumbnail source, and the resulting image stays as the
        // background until onPrepared clears it.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(Url, MediaStore.Video.Thumbnails.MINI_KIND);

        BitmapDrawable bd=new BitmapDrawable(bitmap);

        videoView.setBackgroundDrawable(bd);

        sbVideo.setOnSeekBarChangeListener(this);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();

    }

    @Override
    public void finish() {



        super.finish();

        // The position is read after super.finish(), which only marks the activity as finishing,
        // so the view still reports the playback position.
        Utility.setIntegerSharedPreference(getApplicationContext(),"currentposition",videoView.getCurrentPosition());

    }

    @Override
    protected void onDestroy() {
        // Removing the task ends the self-reposting loop, which would otherwise keep touching the
        // views after destruction.
        mHandler.removeCallbacks(updateTimeTask);
        super.onDestroy();
    }

    private void updateProgressBar() {
        // onPrepared runs again when the video surface is recreated, so any pending post is
        // removed first to keep a single polling loop.
        mHandler.removeCallbacks(updateTimeTask);
        mHandler.postDelayed(updateTimeTask, 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Polling stops while the user drags, so it does not move the thumb under the finger.
        mHandler.removeCallbacks(updateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(updateTimeTask);
        // Seek to where the thumb was released, then restart polling.
        videoView.seekTo(sbVideo.getProgress());

        updateProgressBar();
    }
}
