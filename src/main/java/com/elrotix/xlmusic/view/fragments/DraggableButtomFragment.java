/*
 * Runs the lower half of the player panel. It binds the transport buttons, the progress slider and
 * the song texts. Taps go to the shared MainActivity.streamingManager for audio, or to
 * DraggableTopFragment.video_view for video, and the manager reports back through the
 * CurrentSessionCallback methods. ConstantStore.flag picks the mode: 0 means audio through
 * streamingManager, and any other value means video. forward, backword, playVideo and
 * playSongComplete switch the mode while swapping the visibility of linear_audio and video_view.
 * Most views and playback state are static fields, so static helpers such as showMediaInfo,
 * playSong and setPGTime work only after initialise has bound the views.
 */
package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bullhead.equalizer.EqualizerFragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.QueuesongsModel;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.lyricsresponse.LyricsResponse;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playsongresponse.PlaySong_Response;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.activities.EqulizerActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;
import com.elrotix.xlmusic.widgets.Slider;

import dm.audiostreamer.CurrentSessionCallback;
import dm.audiostreamer.MediaMetaData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wseemann.media.FFmpegMediaMetadataRetriever;

import static com.elrotix.xlmusic.view.fragments.DraggableTopFragment.img_audio;
import static com.elrotix.xlmusic.view.fragments.DraggableTopFragment.linear_audio;
import static com.elrotix.xlmusic.view.fragments.DraggableTopFragment.video_view;

/**
 * One instance handles every event of the bottom panel: button taps, MediaPlayer completion,
 * slider moves and the streaming session callbacks, because it is registered as the listener or
 * callback for each of them.
 */
public class DraggableButtomFragment extends Fragment implements View.OnClickListener, MediaPlayer.OnCompletionListener, Slider.OnValueChangedListener, CurrentSessionCallback {
    /**
     * 0 allows the next play-count report from showMediaInfo; 1 while one is pending. It is reset
     * by any PlaySongAPI response or failure.
     */
    public static int iscurrentplayisrunning = 0;
    public static ImageView img_equlizer;
    /**
     * Seconds that backword compares with 10 to choose between restarting the track and going
     * back. setPGTime writes the whole elapsed seconds, e.g. 12,400 ms gives 12.
     * milliSecondsToTimer also writes only the seconds part of any time it formats, so the last
     * writer decides the value.
     */
    public static int songduraction;
    /**
     * getDuration fills these three: totalSeconds is the track length in seconds, split into
     * song_minute and song_second. For example, 215 s gives 3 and 35.
     */
    static long song_second;
    static long song_minute;
    static long totalSeconds;
    public LinearLayout ll_audio_setting;
    public static TextView txt_audisetting;
    /**
     * Set to 1 when the server's last like keyword for the current item was "Like", otherwise 0.
     * The audio branch of the like tap handler chooses between sending "like" and "unlike" from
     * this value.
     */
    public static int likeunlikestatus;
    /**
     * Last keyword string taken from a like or like-status response, compared case-insensitively
     * with "Like".
     */
    static String LikeUnlikeStatus;
    /**
     * Incremented and logged on each onCreateView call.
     */
    public static int counter;
    /**
     * SeekBar that getDuration and initMediaPlayer reset to 0; updateProgressBar sets its max to
     * duration.
     */
    static SeekBar song_progress;
    /**
     * Repeat mode read by forward, backword, playNext, playSongComplete and playVideo. 0 is off, 1
     * replays the current item, and 2 wraps from the last item back to the first.
     */
    public static int Repet;
    /**
     * Step counter for the repeat button on lists of more than one item. Between taps it rests
     * only on 0, 2 or 4; the imgv_replay case in onClick traces the cycle.
     */
    public static int ClickRepet = 0;
    /**
     * 1 while the play order is a shuffled copy of the saved "songlist" preference, 0 while it is
     * the saved order.
     */
    public static int shuffle = 0;
    /**
     * Loading layout over the play button. updatePlaybackState shows it on STATE_BUFFERING and
     * hides it on the playing, paused and stopped states.
     */
    public static RelativeLayout pgPlayPauseLayout;
    public static ImageView imgv_likecount;
    public static ImageView imgv_song_share;
    /**
     * Slider whose value and max are in milliseconds in both modes. User moves reach
     * onValueChanged as seek targets.
     */
    public static Slider audioPg;
    View rootView;
    View bottomSheetView;
    public static LinearLayout linear_topview, linear_buttomview, linear_main, ll_main;
    public static TextView txt_song_currenttime, txt_song_totaltime, txt_songname, txt_singername, txt_likecount, txt_listenercount, txt_song_share;
    public static ImageView imgv_songimage, imgv_song_download, imgv_song_lyrics, imgv_song_addlibrary, imgv_leftdot, imgv_rightdot, imgv_replay, imgv_fast_reverse, imgv_play_pause, imgv_fast_forward, imgv_random_play, imgv_songs_list, imgv_song_like, imgv_listenercount;
    View bottomSheet;
    /**
     * Controls the queue sheet. It starts collapsed and tapping bottom_sheetss toggles it.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    RecyclerView rv_queue_song_list;
    /**
     * Backing list for the queue RecyclerView; initialise fills it with three references to one
     * model built from literal values.
     */
    ArrayList<QueuesongsModel> queuesongsModelslist = new ArrayList<>();
    CardView card_play_layout;
    QueuesonglistAdapter queuesonglistAdapter;
    private RecyclerView rvPlaylist;
    /**
     * Loading dialog used by lyricsAPI. The playlist calls use MainActivity.progressBar instead.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    BottomSheetDialog dialogplaylistsource;
    private LinearLayout llAddNewPlaylist;
    private ImageView ivAddNewPlaylist;
    private TextView tvAddNewPlaylist, tvLblChoosePlaylist;
    public Dialog dialog;
    /**
     * Playlists from the last successful getPlayList answer. Each success clears and refills the
     * same list object, which the current PlaylistAdapter also holds.
     */
    List<Payload> alPlayList = new ArrayList<>();
    PlaylistAdapter playlistAdapter;
    String mPlayListName;
    /**
     * Target playlist for addSongList, set when a playlist row is tapped.
     */
    public String mPlaylistId = "";
    /**
     * Index of the current item in the manager's list, stored by playCurrent. forward compares it
     * with the last index, backword compares it with 0, and playSongComplete replays the item at
     * this index when Repet is 1.
     */
    private int currentSongIndexOfRepetSong = 0;
    /**
     * onCompletion reads these two flags to decide whether to restart through playMusic.
     */
    private boolean isShuffle = false;
    private boolean isRepeat = false;
    /**
     * Holds the current item when the repeat button turns single-item repeat on for a one-item
     * list.
     */
    public MediaMetaData repetSong;

    /**
     * Reads the track's metadata with FFmpegMediaMetadataRetriever and keeps only its duration.
     * The millisecond value is divided by 1000 into the static duration and then split into
     * minutes and seconds. For example, 215,400 ms gives duration 215, song_minute 3, song_second
     * 35 and totalSeconds 215. song_progress must already be bound by initialise. A missing or
     * non-numeric duration makes Long.parseLong throw to the caller.
     */
    public static void getDuration(String uri) {
        FFmpegMediaMetadataRetriever mFFmpegMediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
        mFFmpegMediaMetadataRetriever.setDataSource(String.valueOf(uri));
        String albumsinger = mFFmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ALBUM);
        String songName = mFFmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ARTIST);
        duration = Long.parseLong(mFFmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION));
        // Integer division drops the milliseconds, so 215,999 ms also gives 215.
        duration = duration / 1000;
        song_progress.setProgress(0);
        totalSeconds = duration;
        song_minute = totalSeconds / 60;
        song_second = totalSeconds - song_minute * 60;
        // Recombining the parts gives the same seconds back; the split only serves to fill
        // song_minute and song_second.
        totalSeconds = song_minute * 60 + song_second;
        mFFmpegMediaMetadataRetriever.release();
    }

    /**
     * Track length in whole seconds from getDuration; updateProgressBar uses it as the SeekBar
     * maximum.
     */
    static long duration;
    /**
     * When 1, playNext plays the item before indexP instead of showing the item it was given. It
     * starts at 0.
     */
    int SkipPrevious = 0;
    /**
     * Alternates between 0 and 1 on each like tap. Both values send the same action, which comes
     * from the status flag, so this flag only tracks tap parity.
     */
    int likeunlike = 0;

    /**
     * Starts the 100 ms refresh loop of mUpdateTimeTask, which reads
     * DraggableTopFragment.video_view; the video paths of playMusic and playVideo call it. Each
     * call posts one more run, and the loop ends only when mUpdateTimeTask is removed from
     * mHandler.
     */
    public static void updateProgressBar() {

        song_progress.setMax((int) duration);
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    Uri myUri = Uri.parse("http://programmerguru.com/android-tutorial/wp-content/uploads/2013/04/hosannatelugu.mp3"); // initialize Uri here
    /**
     * Static handler that runs mUpdateTimeTask. Calling removeCallbacks(mUpdateTimeTask) on it is
     * how pauses and switches back to audio stop the video progress loop. A Handler built with no
     * arguments is bound to the looper of the thread that initialises this class.
     */
    public static Handler mHandler = new Handler();
    /**
     * Audio id of the item last shown by loadSongDetails. addSongList and createplaylistApi send
     * it as the song to add.
     */
    public static String strMediaId;
    static String mediaId;

    /**
     * Video progress loop. Each run copies the video's duration and position in milliseconds into
     * audioPg, writes both time texts, updates MainActivity.lineProgress, and posts itself again
     * 100 ms later.
     */
    public static Runnable mUpdateTimeTask = new Runnable() {
        public void run() {


            long totalDuration = DraggableTopFragment.video_view.getDuration();
            long currentDuration = DraggableTopFragment.video_view.getCurrentPosition();
            // The slider range is rebuilt on every run from the video's reported duration, which
            // is not positive until the video has a length; the check below waits for a positive
            // value before computing a percentage.
            audioPg.setValue(0);
            audioPg.setMin(0);
            audioPg.setMax((int) totalDuration);
            audioPg.setValue((int) currentDuration);

            // Only once the video reports a positive duration is the top fragment's loading
            // spinner hidden and the line percentage computed.
            if (DraggableTopFragment.video_view.getDuration() > 0) {
                millitoTimer.milliSecondsToTimer(DraggableTopFragment.video_view.getDuration());
                DraggableTopFragment.vedioloadprogressbr.setVisibility(View.INVISIBLE);

                // The formatted length is split at ':' and the first two tokens are read as
                // minutes and seconds. For example, "3:20" gives 3 * 60 + 20 = 200 seconds.
                StringTokenizer tk = new StringTokenizer(millitoTimer.milliSecondsToTimer(DraggableTopFragment.video_view.getDuration()), ":");

                String min = tk.nextToken();
                String sec = tk.nextToken();
                int totalduration = (Integer.parseInt(min) * 60) + Integer.parseInt(sec);
                if (totalduration > 0) {
                    // Whole elapsed seconds times 100 over total seconds. For example, 90,500 ms
                    // elapsed of 200 s gives 90 * 100 / 200 = 45.
                    int percentage = (int) ((currentDuration / 1000) * 100 / totalduration);
                    MainActivity.lineProgress.setLineProgress(percentage);
                    if (txt_song_totaltime.getText().toString().equals(txt_song_currenttime.getText().toString())) {
                        mHandler.removeCallbacks(mUpdateTimeTask);
                    }
                }

            }

            // Both texts use milliSecondsToTimer, so 65,000 ms shows as "1:05".
            txt_song_totaltime.setText("" + millitoTimer.milliSecondsToTimer(totalDuration));
            txt_song_currenttime.setText("" + millitoTimer.milliSecondsToTimer(currentDuration));
            mHandler.postDelayed(this, 100);
        }
    };



    /**
     * Inner, non-static class, so each instance belongs to a fragment instance and can read its
     * myUri. initialise stores one in the static millitoTimer.
     */
    public class MillitoTimer {
        public MillitoTimer() {
        }

        /**
         * Formats milliseconds as [h:]m:ss. Hours appear only when above 0, minutes are not
         * padded, and seconds always have two digits. For example, 3,725,000 ms gives hours 1,
         * minutes 125,000 / 60,000 = 2 and seconds 5, so "1:2:05"; 65,000 ms gives "1:05".
         */
        public String milliSecondsToTimer(long milliseconds) {
            String finalTimerString = "";
            String secondsString = "";

            // Convert total duration into time
            int hours = (int) (milliseconds / (1000 * 60 * 60));
            int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
            int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
            // Because of this write, formatting any time, including a total length in
            // mUpdateTimeTask, changes the value backword compares with 10.
            songduraction = seconds;
            // Add hours if there
            if (hours > 0) {
                finalTimerString = hours + ":";
            }

            // Prepending 0 to seconds if it is one digit
            if (seconds < 10) {
                secondsString = "0" + seconds;
            } else {
                secondsString = "" + seconds;
            }

            finalTimerString = finalTimerString + minutes + ":" + secondsString;

            // return timer string
            return finalTimerString;
        }

        /**
         * Percentage of currentDuration against the video's length; the totalDuration parameter is
         * not read. When ConstantStore.flag is 0 the length stays 0: the double division then
         * gives NaN for 0 / 0, which intValue turns into 0, and Infinity otherwise, which intValue
         * turns into Integer.MAX_VALUE. For example, 30,000 ms of a 120,000 ms video gives 30 /
         * 120 * 100 = 25.
         */
        public int getProgressPercentage(long currentDuration, long totalDuration) {
            Double percentage = (double) 0;

            File fileNew = new File(String.valueOf(myUri));
            long fileSizeInMB = 0;
            if (ConstantStore.flag != 0) {
                fileSizeInMB = DraggableTopFragment.video_view.getDuration();
            }

            long currentSeconds = (int) (currentDuration / 1000);
            long totalSeconds = (int) (fileSizeInMB / 1000);
            // calculating percentage
            percentage = (((double) currentSeconds / totalSeconds) * 100);

            // return percentage
            return percentage.intValue();
        }

        /**
         * Maps a 0–100 percentage back to milliseconds, truncating the total to whole seconds
         * first. For example, progress 50 of 200,500 ms uses 200 s, gives 100 s and returns
         * 100,000.
         */
        public int progressToTimer(int progress, int totalDuration) {
            int currentDuration = 0;
            totalDuration = totalDuration / 1000;
            currentDuration = (int) ((((double) progress) / 100) * totalDuration);

            // return current duration in milliseconds
            return currentDuration * 1000;
        }
    }

    /**
     * Shared formatter used by the static mUpdateTimeTask; it is null until initialise has run
     * once.
     */
    static MillitoTimer millitoTimer;


    public DraggableButtomFragment() {

    }

    /**
     * Inflates and initialises the layout only on the first call for this instance. Later calls
     * return the kept rootView without binding listeners or static views again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("DRAGABLEBOTTOM", "DRAGABLEBOTTOM" + counter);
        counter++;
        // rootView stays set for the life of this object, so initialise and the like listener run
        // once per fragment instance, even if the view is asked for again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.draggablebuttomfragment, container, false);
            initialise();

            Log.e("Plantypeeeee", Utility.getStringSharedPreferences(MainActivity.context, "plantype"));

            // This listener is set after initialise, so it replaces the one initialise registered
            // on imgv_song_like; like taps come here rather than to onClick(View). Offline, the
            // tap does nothing at all.
            imgv_song_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
                        // The icon flips at once by comparing the drawable's constant state with
                        // the yellow favourite, and the same icon goes to both favourite views in
                        // MainActivity. For audio, the LikeUnLikeAPI answer later sets the icon
                        // again from the server keyword.
                        if (imgv_song_like.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_favourite_yellow).getConstantState()) {
                            imgv_song_like.setImageResource(R.drawable.ic_like_line);
                            MainActivity.img_favourite.setImageResource(R.drawable.ic_like_line);
                            MainActivity.img_favourite_radio.setImageResource(R.drawable.ic_like_line);
                        } else {
                            imgv_song_like.setImageResource(R.drawable.ic_favourite_yellow);
                            MainActivity.img_favourite.setImageResource(R.drawable.ic_favourite_yellow);
                            MainActivity.img_favourite_radio.setImageResource(R.drawable.ic_favourite_yellow);
                        }

                        // A radio or podcast setType goes to RadioLikeUnLikeAPI with
                        // ConstantStore.id and ConstantStore.radioPodcastlikeunlikestatus. An
                        // empty type goes to LikeUnLikeAPI with the audio id and likeunlikestatus.
                        // Any other non-empty type sends no request.
                        String type = MainActivity.currentSong.getSetType();

                        if (!TextUtils.isEmpty(type)) {
                            if (type.equalsIgnoreCase("radio") || type.equalsIgnoreCase("podcast")) {
                                Log.wtf("saffsafsaf", "Ifffffffffff" + ConstantStore.id + "");
                                // Both branches send the same request: a status flag of 1 sends
                                // "like" and anything else sends "unlike". The flag only
                                // alternates, e.g. three taps give 0, 1, 0.
                                if (likeunlike == 0) {
                                    Log.e("Dsfgsdfsdfdsf", "if==>" + likeunlike);
                                    if (ConstantStore.radioPodcastlikeunlikestatus == 1) {
                                        RadioLikeUnLikeAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), type, ConstantStore.id, "like");
                                    } else {
                                        RadioLikeUnLikeAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), type, ConstantStore.id, "unlike");
                                    }
                                    likeunlike = 1;
                                } else {
                                    Log.e("Dsfgsdfsdfdsf", "else==>" + likeunlike);
                                    if (likeunlike == 1) {
                                        if (ConstantStore.radioPodcastlikeunlikestatus == 1) {
                                            RadioLikeUnLikeAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), type, ConstantStore.id, "like");
                                        } else {
                                            RadioLikeUnLikeAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), type, ConstantStore.id, "unlike");
                                        }
                                        likeunlike = 0;
                                    }
                                }
                            }
                        } else {
                            Log.wtf("saffsafsaf", "elseeeeee sfsfasafsaf");
                            // Audio path: the same alternation as above, keyed on
                            // likeunlikestatus, with the block type fixed to "audio".
                            if (likeunlike == 0) {
                                Log.e("Dsfgsdfsdfdsf", "if==>" + likeunlike);
                                if (likeunlikestatus == 1) {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.currentSong.getAudioId(), "like");
                                } else {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.currentSong.getAudioId(), "unlike");
                                }
                                likeunlike = 1;
                            } else {
                                Log.e("Dsfgsdfsdfdsf", "else==>" + likeunlike);
                                if (likeunlike == 1) {
                                    if (likeunlikestatus == 1) {
                                        LikeUnLikeAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.currentSong.getAudioId(), "like");
                                    } else {
                                        LikeUnLikeAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.currentSong.getAudioId(), "unlike");
                                    }
                                    likeunlike = 0;
                                }
                            }
                        }


                    }

                }
            });
        }


        return rootView;
    }

    /**
     * All views must be bound before initMediaPlayer, because checkAlreadyPlaying writes to
     * audioPg, the song texts and the top fragment's views. The static fields are rebound each
     * time this runs.
     */
    private void initialise() {
        audioPg = (Slider) rootView.findViewById(R.id.audio_progress_control);
        pgPlayPauseLayout = (RelativeLayout) rootView.findViewById(R.id.pgPlayPauseLayout);
        ll_main = (LinearLayout) rootView.findViewById(R.id.ll_main);
        img_equlizer = (ImageView) rootView.findViewById(R.id.img_equlizer);
        txt_audisetting = (TextView) rootView.findViewById(R.id.txt_audisetting);
        ll_audio_setting = (LinearLayout) rootView.findViewById(R.id.ll_audio_setting);
        bottomSheet = (View) rootView.findViewById(R.id.bottom_sheetss);
        linear_topview = (LinearLayout) rootView.findViewById(R.id.linear_topview);
        linear_buttomview = (LinearLayout) rootView.findViewById(R.id.linear_buttomview);
        linear_main = (LinearLayout) rootView.findViewById(R.id.linear_main);
        txt_songname = (TextView) rootView.findViewById(R.id.txt_songname);
        txt_singername = (TextView) rootView.findViewById(R.id.txt_singername);
        txt_likecount = (TextView) rootView.findViewById(R.id.txt_likecount);
        txt_listenercount = (TextView) rootView.findViewById(R.id.txt_listenercount);
        txt_song_share = (TextView) rootView.findViewById(R.id.txt_song_share);

        txt_song_currenttime = (TextView) rootView.findViewById(R.id.txt_song_currenttime);
        txt_song_totaltime = (TextView) rootView.findViewById(R.id.txt_song_totaltime);
        bottomSheetView = rootView.findViewById(R.id.bottomsheet_layout);
        card_play_layout = (CardView) rootView.findViewById(R.id.card_play_layout);

        imgv_songimage = (ImageView) rootView.findViewById(R.id.imgv_songimage);
        imgv_likecount = (ImageView) rootView.findViewById(R.id.imgv_likecount);
        imgv_listenercount = (ImageView) rootView.findViewById(R.id.imgv_listenercount);
        imgv_song_like = (ImageView) rootView.findViewById(R.id.imgv_song_like);
        imgv_song_download = (ImageView) rootView.findViewById(R.id.imgv_song_download);
        imgv_song_lyrics = (ImageView) rootView.findViewById(R.id.imgv_song_lyrics);
        imgv_song_addlibrary = (ImageView) rootView.findViewById(R.id.imgv_song_addlibrary);
        imgv_leftdot = (ImageView) rootView.findViewById(R.id.imgv_leftdot);
        imgv_rightdot = (ImageView) rootView.findViewById(R.id.imgv_rightdot);
        imgv_replay = (ImageView) rootView.findViewById(R.id.imgv_replay);
        imgv_fast_reverse = (ImageView) rootView.findViewById(R.id.imgv_fast_reverse);
        imgv_play_pause = (ImageView) rootView.findViewById(R.id.imgv_play_pause);
        imgv_fast_forward = (ImageView) rootView.findViewById(R.id.imgv_fast_forward);
        imgv_random_play = (ImageView) rootView.findViewById(R.id.imgv_random_play);
        imgv_songs_list = (ImageView) rootView.findViewById(R.id.imgv_songs_list);
        imgv_song_share = (ImageView) rootView.findViewById(R.id.imgv_song_share);
        song_progress = (SeekBar) rootView.findViewById(R.id.song_progress);
        // The formatter is created again each time a new view is bound, replacing the static one.
        millitoTimer = new MillitoTimer();


        // initMediaPlayer runs before the listeners below are attached and before the queue list
        // is built.
        initMediaPlayer();
        initBottomSheet();

        imgv_play_pause.setOnClickListener(this);
        imgv_fast_forward.setOnClickListener(this);
        imgv_fast_reverse.setOnClickListener(this);
        imgv_replay.setOnClickListener(this);
        imgv_random_play.setOnClickListener(this);
        imgv_songs_list.setOnClickListener(this);
        imgv_song_like.setOnClickListener(this);
        bottomSheet.setOnClickListener(this);

        txt_song_share.setOnClickListener(this);
        imgv_song_share.setOnClickListener(this);

        txt_listenercount.setOnClickListener(this);

        imgv_song_addlibrary.setOnClickListener(this);
        imgv_song_lyrics.setOnClickListener(this);
        imgv_song_download.setOnClickListener(this);
        ll_audio_setting.setOnClickListener(this);
        img_equlizer.setOnClickListener(this);
        // The max stays 0 until an item is shown; showMediaInfo and setMaxTime then set it to the
        // duration in milliseconds.
        audioPg.setMax(0);
        audioPg.setOnValueChangedListener(this);


        rv_queue_song_list = bottomSheetView.findViewById(R.id.rv_queue_song_list);

        //set data and list adapter
        QueuesongsModel queuesongsModel = new QueuesongsModel(R.drawable.app_icon, "Nassif Zeytoun", "54647598764");
        // The same model object is added three times, so the queue sheet shows three identical
        // rows.
        queuesongsModelslist.add(queuesongsModel);
        queuesongsModelslist.add(queuesongsModel);
        queuesongsModelslist.add(queuesongsModel);

        queuesonglistAdapter = new QueuesonglistAdapter(queuesongsModelslist);
        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_queue_song_list.setLayoutManager(mLayoutManager);
        rv_queue_song_list.setItemAnimator(new DefaultItemAnimator());
        rv_queue_song_list.setAdapter(queuesonglistAdapter);
        rv_queue_song_list.setNestedScrollingEnabled(false);


    }

    /**
     * Binds BottomSheetBehavior to bottomSheet and starts it collapsed. The callback keeps the
     * arrow of imgv_songs_list in step with the sheet: the up arrow when collapsed and the down
     * arrow when expanded. Other states only log.
     */
    private void initBottomSheet() {
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.d("test", "State Hidden");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.d("test", "State Collapsed");
                        imgv_songs_list.setImageResource(R.drawable.top_aerrow);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.d("test", "State Expanded");
                        imgv_songs_list.setImageResource(R.drawable.down_aerrow);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.d("test", "State Dragging");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.d("test", "State Settling");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /*
    * Method for media player initialization
    * */

    public void initMediaPlayer() {
        try {


            // In audio mode the panel is only synced at creation with any track already playing.
            // Exceptions are swallowed so that view creation still finishes.
            if (ConstantStore.flag == 0) {

                checkAlreadyPlaying();
                song_progress.setProgress(0);
                song_progress.setMax(100);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Single dispatcher for the panel's buttons, keyed by view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bottom_sheetss:

                // Any state other than expanded, such as settling or dragging, counts as closed,
                // so the tap expands the sheet.
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    imgv_songs_list.setImageResource(R.drawable.top_aerrow);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    imgv_songs_list.setImageResource(R.drawable.down_aerrow);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            case R.id.img_equlizer:

                // The equalizer needs the current item's audio session id; with 0 the tap does
                // nothing. The dialog is shown with the tag "dialog", and an earlier fragment with
                // that tag is removed in the same transaction.
                if (MainActivity.currentSong.getAudioSessionId() != 0) {
                    EqualizerFragment equalizerFragment = EqualizerFragment.newBuilder()
                            .setAccentColor(Color.parseColor("#E0B314"))
                            .setAudioSessionId(MainActivity.currentSong.getAudioSessionId())
                            .build();
                    Bundle bundle = new Bundle();
                    bundle.putInt("audioId", MainActivity.currentSong.getAudioSessionId());
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    equalizerFragment.show(ft, "dialog");
                }
                break;

            case R.id.ll_audio_setting:
                // Same session check; this path opens EqulizerActivity with the session id as the
                // "audioId" extra.
                if (MainActivity.currentSong.getAudioSessionId() != 0) {
                    EqualizerFragment equalizerFragment = EqualizerFragment.newBuilder()
                            .setAccentColor(Color.parseColor("#E0B314"))
                            .setAudioSessionId(MainActivity.currentSong.getAudioSessionId())
                            .build();
                    Bundle bundle = new Bundle();
                    bundle.putInt("audioId", MainActivity.currentSong.getAudioSessionId());
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    startActivity(new Intent(getActivity(), EqulizerActivity.class).putExtras(bundle));
                }
                break;

            case R.id.imgv_play_pause:
                YoYo.with(Techniques.ZoomIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(imgv_play_pause);
                // In audio mode the tap toggles streamingManager, unless ArtistsVideoFragment
                // reports a video playing, in which case it only shows a toast. In video mode it
                // pauses or resumes video_view.
                if (ConstantStore.flag == 0) {
                    if (MainActivity.currentSong != null) {
                        if (!ArtistsVideoFragment._isPlaying) {
                            playPauseEvent();
                        } else {
                            Toast.makeText(getActivity(), "Video is playing", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        playPauseEvent();
                    }
                } else {
                    if(video_view !=null) {
                        if (video_view.isPlaying()) {
                            Log.e("videoView","pause");
                            pausePlayer();
                        } else {
                            // With empty arguments in video mode, playMusic only resumes the video
                            // and restarts the progress loop.
                            playMusic("", "", "", "");
                            Log.e("videoView","Play");
                        }
                    }
                }

                break;

            case R.id.imgv_fast_forward:
                forward();
                break;

            case R.id.imgv_fast_reverse:
                    backword();
                break;

            // One-item lists toggle Repet between 0 and 1 and keep the item in repetSong. Longer
            // lists cycle through off, all and one. The first tap moves ClickRepet from 0 to 1 and
            // then 2, setting Repet 2. The next moves 2 to 3 and then 4, setting Repet 1. The next
            // moves 4 to 5 and then 0, setting Repet 0.
            case R.id.imgv_replay:


                YoYo.with(Techniques.ZoomIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(imgv_replay);

                if (MainActivity.listOfSongs.size() == 1) {
                    if (Repet == 0) {
                        repetSong = MainActivity.currentSong;
                        Repet = 1;
                        imgv_replay.setImageResource(R.drawable.ic_singlesong_repet);
                    } else if (Repet == 1) {
                        Repet = 0;
                        imgv_replay.setImageResource(R.drawable.ic_replay);
                    }
                } else {
                    ClickRepet++;
                    if (ClickRepet == 1) {
                        ClickRepet++;
                        Log.e("SDfsdfsdf", "if==>" + ClickRepet);
                        imgv_replay.setImageResource(R.drawable.replay_on);
                        Repet = 2;
                    } else if (ClickRepet == 3) {
                        ClickRepet++;
                        Log.e("SDfsdfsdf", "else if==>" + ClickRepet);
                        Repet = 1;
                        imgv_replay.setImageResource(R.drawable.ic_singlesong_repet);
                    } else if (ClickRepet == 5) {
                        ClickRepet = 0;
                        Log.e("SDfsdfsdf", "else==>" + ClickRepet);
                        imgv_replay.setImageResource(R.drawable.ic_replay);
                        Repet = 0;
                    }
                }
                break;


            case R.id.imgv_random_play:
                YoYo.with(Techniques.ZoomIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(imgv_random_play);

                // Turning shuffle on reloads the saved "songlist" preference, shuffles it and
                // installs it as MainActivity.listOfSongs and as the manager's media list. With
                // one saved item or none, shuffle stays 0 and nothing changes. Turning it off sets
                // 0 first and then reinstalls the saved order in the same way.
                if (shuffle == 0) {

                    List<MediaMetaData> currentlist = Utility.getArrayList(getActivity(), "songlist");
                    if (currentlist.size() > 1) {
                        Collections.shuffle(currentlist);
                        MainActivity.listOfSongs.clear();
                        MainActivity.listOfSongs = currentlist;

                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        shuffle = 1;
                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        imgv_random_play.setImageResource(R.drawable.random_on);
                    }

                } else if (shuffle == 1) {
                    shuffle = 0;
                    List<MediaMetaData> currentlist = Utility.getArrayList(getActivity(), "songlist");
                    if (currentlist.size() > 1) {
                        MainActivity.listOfSongs.clear();
                        MainActivity.listOfSongs = currentlist;
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        imgv_random_play.setImageResource(R.drawable.ic_randomplay);
                    }
                }

                break;
            case R.id.txt_song_share:
                YoYo.with(Techniques.ZoomIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(txt_song_share);
                // Shares the current item's title, artist, audio id and art through
                // GlobalMethods.shareDefaultIntent with the "song_" prefix. The text button and
                // the icon send the same data.
                GlobalMethods.shareDefaultIntent(MainActivity.currentSong.getMediaTitle(), MainActivity.currentSong.getMediaArtist(), MainActivity.currentSong.getAudioId(), MainActivity.currentSong.getMediaArt(), MainActivity.currentSong.getMediaTitle() + MainActivity.currentSong.getMediaArtist(), MainActivity.currentSong.getMediaTitle(), getActivity(), "song_");
                break;
            case R.id.imgv_song_share:
                YoYo.with(Techniques.ZoomIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(imgv_song_share);
                GlobalMethods.shareDefaultIntent(MainActivity.currentSong.getMediaTitle(), MainActivity.currentSong.getMediaArtist(), MainActivity.currentSong.getAudioId(), MainActivity.currentSong.getMediaArt(), MainActivity.currentSong.getMediaTitle() + MainActivity.currentSong.getMediaArtist(), MainActivity.currentSong.getMediaTitle(), getActivity(), "song_");
                break;
            case R.id.imgv_song_addlibrary:
                YoYo.with(Techniques.ZoomIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(imgv_song_addlibrary);
                // Opens the playlist picker. Adding happens through a playlist row or the create
                // dialog, and both send strMediaId.
                ChoosePlaylistSource();
                break;
            case R.id.imgv_song_download:
                // The download only starts online; SongDownload handles the permission and
                // duplicate checks.
                if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
                    SongDownload();
                }
                break;
            case R.id.imgv_song_lyrics:
                // Lyrics depend on the "plantype" preference: "free", in any case, opens
                // ChoosePlaneActivity instead of the lyrics dialog.
                if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {

                    Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                    MainActivity.context.startActivity(intent);
                } else {
                    showDiag();
                }

                break;

        }
    }

    /**
     * Starts playback for the current mode. In audio mode it tears down the video view and plays
     * either the MediaMetaData decoded by Gson from singleSong or a fixed item built from literal
     * values, then shows its info. In video mode it cleans up the audio player, shows video_view,
     * resumes it and starts the progress loop. The type and blockType parameters are not read.
     */
    public void playMusic(String type, String singleSong, String mediaId, String blockType) {


        if (ConstantStore.flag == 0) {
                // The video is stopped, detached and hidden, and its progress loop removed, before
                // the audio starts, so the video does not keep running under the audio.
                video_view.stopPlayback();
                video_view.setVideoURI(null);
                audioPg.setMax(0);
                audioPg.setOnValueChangedListener(this);
                mHandler.removeCallbacks(mUpdateTimeTask);
            linear_audio.setVisibility(View.VISIBLE);
                video_view.setVisibility(View.GONE);
                video_view.setBackgroundColor(Color.parseColor("#000000"));
            // Stores the argument in the static mediaId.
            this.mediaId = mediaId;
            if (!singleSong.isEmpty() && singleSong != null) {
                Gson gson = new Gson();
                MediaMetaData mCurrentAudio = gson.fromJson(singleSong, MediaMetaData.class);
                // checkAlreadyPlaying first shows whatever the manager plays now; showMediaInfo
                // then replaces it with the new item.
                checkAlreadyPlaying();
                if (MainActivity.streamingManager != null) {
                    imgv_play_pause.setImageResource(R.drawable.pause);
                    MainActivity.streamingManager.onPlay(mCurrentAudio);
                    showMediaInfo(mCurrentAudio);
                }

            } else {
                // Without singleSong, a one-item list is built from literal values and its first
                // item is played.
                MediaMetaData media = new MediaMetaData();
                media.setMediaId("1");
                media.setMediaUrl("https://files.prokerala.com/downloads/ringtones/files/mp3/daru-badnaam-param-n-kamal-320kbps-39661.mp3");
                media.setMediaTitle("The Messenger");
                media.setMediaArtist("Silent Partner");
                media.setMediaAlbum("Jazz & Blues");
                media.setMediaComposer("Jazz & Blues");
                media.setMediaDuration("22");
                media.setMediaArt("http://storage.googleapis.com/automotive-media/album_art_2.jpg");
                ArrayList<MediaMetaData> listOfSongs = new ArrayList<>();
                listOfSongs.add(media);
                MediaMetaData mCurrentAudio = listOfSongs.get(0);
                checkAlreadyPlaying();
                if (MainActivity.streamingManager != null) {
                    imgv_play_pause.setImageResource(R.drawable.pause);
                    MainActivity.streamingManager.onPlay(mCurrentAudio);
                    showMediaInfo(media);
                }
            }

        } else {
            // Video mode: the audio player is cleaned up first, and paused below if it still
            // reports playing, so only the video produces sound.
            if (MainActivity.streamingManager != null)
                MainActivity.streamingManager.cleanupPlayer(getActivity(), false, false);

            if (video_view != null) {
                if (linear_audio.getVisibility() == View.VISIBLE) {
                    video_view.setVisibility(View.VISIBLE);
                    linear_audio.setVisibility(View.GONE);
                    video_view.setBackgroundColor(Color.TRANSPARENT);
                }

                if (MainActivity.streamingManager != null && MainActivity.streamingManager.isPlaying()) {
                    MainActivity.streamingManager.onPause();
                }
                video_view.start();
                imgv_play_pause.setImageResource(R.drawable.pause);
                MainActivity.img_player.setImageResource(R.drawable.ic_music_pause);

                // This replaces any completion listener playVideo set on video_view, so after a
                // resume through this path the end of the video only stops the progress loop.
                video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mHandler.removeCallbacks(mUpdateTimeTask);
                    }
                });

            updateProgressBar();
            }
        }
    }

    /**
     * Clears the whole back stack, then replaces main_frame with the given fragment without adding
     * the change to the back stack. A null fragment is ignored.
     */
    public void commanFragmentCallWithoutBackStack(Fragment fragment) {
        // create a FragmentManager

        if (fragment != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // create a FragmentTransaction to begin the transaction and replace the Fragment
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // replace the FrameLayout with new Fragment
            fragmentTransaction.replace(R.id.main_frame, fragment);
            fragmentTransaction.commit(); // save the changes
        }
    }



    /**
     * In audio mode only the video progress loop is stopped and the button shows play;
     * streamingManager is not paused here. In video mode video_view is paused and both play icons
     * are updated.
     */
    public void pausePlayer() {
        if (ConstantStore.flag == 0) {

            mHandler.removeCallbacks(mUpdateTimeTask);
            imgv_play_pause.setImageResource(R.drawable.ic_play);
        } else {
            if(video_view!=null) {
                mHandler.removeCallbacks(mUpdateTimeTask);
                video_view.pause();
                imgv_play_pause.setImageResource(R.drawable.ic_play);
                MainActivity.img_player.setImageResource(R.drawable.ic_round_play);
            }
        }
    }

    /**
     * Next-track logic. In audio mode a one-item list restarts from 0. At the last index the list
     * wraps to item 0 when shuffle is off, or is reshuffled with a random pick when shuffle is on.
     * Before the last index, shuffle off asks the manager for the next item and shuffle on again
     * reshuffles and picks at random.
     */
    public void forward() {
        if (ConstantStore.flag == 0) {

            if (MainActivity.listOfSongs.size() == 1) {
                MainActivity.streamingManager.onSeekTo(0);
                MainActivity.streamingManager.scheduleSeekBarUpdate();
            } else {
                // currentSongIndexOfRepetSong comes from playCurrent. For example, with 5 songs,
                // index 4 counts as last.
                if (MainActivity.listOfSongs.size() - 1 == currentSongIndexOfRepetSong) {
                    if (shuffle == 0) {
                        // Returning to audio runs in this order: flag set to 0, video stopped and
                        // detached, progress loop removed, audio layout shown and video hidden,
                        // then playSong.
                        ConstantStore.flag = 0;
                        video_view.stopPlayback();
                        video_view.setVideoURI(null);
                        mHandler.removeCallbacks(mUpdateTimeTask);
                        linear_audio.setVisibility(View.VISIBLE);
                        video_view.setVisibility(View.GONE);
                        video_view.setBackgroundColor(Color.parseColor("#000000"));
                        playSong(MainActivity.listOfSongs.get(0));

                    } else if (shuffle == 1) {
                        // Shuffle on at the end: the saved list is reshuffled and installed, and
                        // current playback is stopped first.
                        List<MediaMetaData> currentlist = Utility.getArrayList(getActivity(), "songlist");
                        Collections.shuffle(currentlist);
                        if (MainActivity.streamingManager.isPlaying()) {
                            MainActivity.streamingManager.onStop();
                        }

                        MainActivity.listOfSongs.clear();
                        MainActivity.listOfSongs = currentlist;
                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        imgv_random_play.setImageResource(R.drawable.random_on);


                        // Picks a random index in [0, size - 1] as nextInt(max - min + 1) + min.
                        // For example, 5 songs give 0 to 4.
                        int lastSongIndex = MainActivity.listOfSongs.size() - 1;
                        int min = 0;
                        int max = lastSongIndex;
                        Random r = new Random();
                        int i1 = r.nextInt(max - min + 1) + min;
                        // If the pick equals the current item's media id read as an integer, one
                        // more draw is made, and that draw can give the same value. getMediaId
                        // must hold an integer, or parseInt throws.
                        if (i1 == Integer.parseInt(MainActivity.currentSong.getMediaId())) {
                            max = MainActivity.listOfSongs.size() - 1;
                            r = new Random();
                            i1 = r.nextInt(max - min + 1) + min;
                            ConstantStore.flag = 0;
                            video_view.stopPlayback();
                            video_view.setVideoURI(null);
                            mHandler.removeCallbacks(mUpdateTimeTask);
                            linear_audio.setVisibility(View.VISIBLE);
                            video_view.setVisibility(View.GONE);
                            video_view.setBackgroundColor(Color.parseColor("#000000"));
                            playSong(MainActivity.listOfSongs.get(i1));
                        } else {
                            ConstantStore.flag = 0;
                            video_view.stopPlayback();
                            video_view.setVideoURI(null);
                            mHandler.removeCallbacks(mUpdateTimeTask);
                            linear_audio.setVisibility(View.VISIBLE);
                            video_view.setVisibility(View.GONE);
                            video_view.setBackgroundColor(Color.parseColor("#000000"));
                            playSong(MainActivity.listOfSongs.get(i1));
                        }

                    }
                } else {
                    Log.e("LastSongIsTrueOrNot", "False");
                    if (shuffle == 0) {
                        // Not at the end with shuffle off: the manager moves to its next item by
                        // itself.
                        MainActivity.streamingManager.onSkipToNext();
                        Log.e("onSkipToNext()", "onSkipToNext()");
                    } else if (shuffle == 1) {
                        // Same reshuffle and random pick as the end-of-list case above.
                        List<MediaMetaData> currentlist = Utility.getArrayList(getActivity(), "songlist");
                        Collections.shuffle(currentlist);
                        if (MainActivity.streamingManager.isPlaying()) {
                            MainActivity.streamingManager.onStop();
                        }
                        MainActivity.listOfSongs.clear();
                        MainActivity.listOfSongs = currentlist;

                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        imgv_random_play.setImageResource(R.drawable.random_on);

                        int lastSongIndex = MainActivity.listOfSongs.size() - 1;
                        int min = 0;
                        int max = lastSongIndex;
                        Random r = new Random();
                        int i1 = r.nextInt(max - min + 1) + min;
                        if (i1 == Integer.parseInt(MainActivity.currentSong.getMediaId())) {
                            max = MainActivity.listOfSongs.size() - 1;
                            r = new Random();
                            i1 = r.nextInt(max - min + 1) + min;
                            ConstantStore.flag = 0;
                            video_view.stopPlayback();
                            video_view.setVideoURI(null);
                            mHandler.removeCallbacks(mUpdateTimeTask);
                            linear_audio.setVisibility(View.VISIBLE);
                            video_view.setVisibility(View.GONE);
                            video_view.setBackgroundColor(Color.parseColor("#000000"));
                            playSong(MainActivity.listOfSongs.get(i1));
                        } else {
                            ConstantStore.flag = 0;
                            video_view.stopPlayback();
                            video_view.setVideoURI(null);
                            mHandler.removeCallbacks(mUpdateTimeTask);
                            linear_audio.setVisibility(View.VISIBLE);
                            video_view.setVisibility(View.GONE);
                            video_view.setBackgroundColor(Color.parseColor("#000000"));
                            playSong(MainActivity.listOfSongs.get(i1));
                        }


                    }
                }

            }


        } else {
                // Video mode: stops and detaches the video before asking streamingManager for the
                // next item. ConstantStore.flag is set to 0 here, as backword does.
                video_view.stopPlayback();
                video_view.setVideoURI(null);
                ConstantStore.flag = 0;
                mHandler.removeCallbacks(mUpdateTimeTask);
            linear_audio.setVisibility(View.VISIBLE);
            video_view.setVisibility(View.GONE);
            video_view.setBackgroundColor(Color.parseColor("#000000"));

                MainActivity.streamingManager.onSkipToNext();
        }
    }


    /**
     * Previous-track logic keyed on songduraction. More than 10 seconds into the track, the tap
     * restarts it. Otherwise a one-item list restarts, Repet 2 at index 0 wraps to the last item,
     * and other cases ask the manager for the previous item. For example, at 00:12 a tap restarts,
     * and at 00:08 it goes back.
     */
    public void backword() {
        if (ConstantStore.flag == 0) {
            if (songduraction > 10) {
                MainActivity.streamingManager.onSeekTo(0);
                MainActivity.streamingManager.scheduleSeekBarUpdate();
            } else {
                if (MainActivity.listOfSongs.size() == 1) {
                    MainActivity.streamingManager.onSeekTo(0);
                    MainActivity.streamingManager.scheduleSeekBarUpdate();
                } else if (Repet == 2) {
                    // Wrap case: index 0 with repeat-all plays listOfSongs' last item directly
                    // instead of asking the manager.
                    if (currentSongIndexOfRepetSong == 0) {
                        MediaMetaData prevSong = MainActivity.listOfSongs.get(MainActivity.listOfSongs.size() - 1);
                        MainActivity.streamingManager.onPlay(prevSong);
                    } else {
                        MainActivity.streamingManager.onSkipToPrevious();
                    }
                } else {
                    MainActivity.streamingManager.onSkipToPrevious();
                }

            }
        } else {
            // Video mode always leaves video and asks the manager for the previous item, like the
            // video branch of forward.
            video_view.stopPlayback();
            video_view.setVideoURI(null);
            ConstantStore.flag = 0;
            mHandler.removeCallbacks(mUpdateTimeTask);
            linear_audio.setVisibility(View.VISIBLE);
            video_view.setVisibility(View.GONE);
            video_view.setBackgroundColor(Color.parseColor("#000000"));
            MainActivity.streamingManager.onSkipToPrevious();

        }
    }


    /**
     * Only the video is paused when the fragment pauses; audio in streamingManager keeps going.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (ConstantStore.flag != 0) {
            if (video_view != null && video_view.isPlaying()) {
                pausePlayer();
                Log.e("videoView","stopPlayback");
            }
        }
    }


    /**
     * MediaPlayer completion: shows the play icon, then restarts through playMusic with empty
     * arguments when isRepeat or isShuffle is set.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        imgv_play_pause.setImageResource(R.drawable.ic_play);
        if (isRepeat) {
            playMusic("", "", "", "");
        } else if (isShuffle) {
            new Random();
            playMusic("", "", "", "");
        }
    }

    /**
     * Slider moves are in milliseconds, since showMediaInfo sets the max to duration * 1000. Audio
     * seeks the manager and schedules its position updates again; video seeks video_view.
     */
    @Override
    public void onValueChanged(int newValue) {

        if (ConstantStore.flag == 0) {
            Log.e("OnValueChanged", "" + newValue);
            MainActivity.streamingManager.onSeekTo(newValue);
            MainActivity.streamingManager.scheduleSeekBarUpdate();
        } else {
            video_view.seekTo(newValue);
        }
    }

    /**
     * Called with the manager's position in milliseconds. It reloads MainActivity.currentSong from
     * the manager, writes whole seconds into songduraction, and shows the elapsed time and line
     * percentage. For example, position 45,000 with duration "180" gives "00:45" and 45 * 100 /
     * 180 = 25. With no current song, or a position equal to the duration value, it shows "00.00"
     * and 0.
     */
    public static void setPGTime(int position) {
        try {
            String time = "00.00";
            int percentage = 0;
            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

            // A non-numeric duration throws here, before any text is set; the catch only logs it,
            // so the previous time stays on screen.
            if (MainActivity.currentSong != null && position != Long.parseLong(MainActivity.currentSong.getMediaDuration())) {
                songduraction = position / 1000;
                time = DateUtils.formatElapsedTime(position / 1000);

                Long totalDuration  = Long.parseLong(MainActivity.currentSong.getMediaDuration());
               // Integer division on whole seconds, so the percentage changes at most once per
               // second.
               percentage = (int) ((position / 1000) * 100 / totalDuration);

            }

            txt_song_currenttime.setText(time);
            MainActivity.lineProgress.setLineProgress(percentage);


        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes its duration from the given item, but MainActivity.currentSong ends up as the
     * manager's current audio, because the second assignment overwrites the first. Unlike the
     * one-argument form, it leaves songduraction unchanged.
     */
    public static void setPGTime(int position, MediaMetaData currentSong) {
        try {
            String time = "00.00";
            int percentage = 0;
            MainActivity.currentSong = currentSong;
            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
            if (MainActivity.currentSong != null && position != Long.parseLong(MainActivity.currentSong.getMediaDuration())) {
                time = DateUtils.formatElapsedTime(position / 1000);

                Long totalDuration  = Long.parseLong(currentSong.getMediaDuration());
                percentage = (int) ((position / 1000) * 100 / totalDuration);

            }

            txt_song_currenttime.setText(time);
            MainActivity.lineProgress.setLineProgress(percentage);


        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this fragment with streamingManager for the session callbacks each time it starts.
     * Without a manager nothing is registered, and failures are only logged.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {

            if (MainActivity.streamingManager != null) {
                MainActivity.streamingManager.subscribesCallBack(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Maps the manager's PlaybackStateCompat states onto the panel. Playing and paused set the
     * button icon and hide the loading layout, buffering shows it, and stopped resets the slider.
     * Each handled state stores a play state on MainActivity.currentSong and notifies the list
     * adapter.
     */
    @Override
    public void updatePlaybackState(int state) {
        switch (state) {
            case PlaybackStateCompat.STATE_NONE:
                // STATE_NONE replays the current item through playSong and then calls onStop on
                // the manager, in that order.
                MainActivity.currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
                MainActivity.notifyAdapter(MainActivity.currentSong);
                playSong(MainActivity.currentSong);
                Log.e("updatePlaybackState", "STATE_NONE 0");
                MainActivity.streamingManager.onStop();
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                pgPlayPauseLayout.setVisibility(View.INVISIBLE);
                imgv_play_pause.setImageResource(R.drawable.pause);
                if (MainActivity.currentSong != null) {
                    MainActivity.currentSong.setPlayState(PlaybackStateCompat.STATE_PLAYING);
                    MainActivity.notifyAdapter(MainActivity.currentSong);
                    Log.e("updatePlaybackState", "STATE_PLAYING 3");
                }
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                pgPlayPauseLayout.setVisibility(View.VISIBLE);
                if (MainActivity.currentSong != null) {
                    // Buffering is recorded on the item as STATE_NONE, the same as stopped.
                    MainActivity.currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
                    MainActivity.notifyAdapter(MainActivity.currentSong);
                    Log.e("updatePlaybackState", "STATE_BUFFERING 0");
                }
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                pgPlayPauseLayout.setVisibility(View.INVISIBLE);
                imgv_play_pause.setImageResource(R.drawable.ic_play);
                if (MainActivity.currentSong != null) {
                    MainActivity.currentSong.setPlayState(PlaybackStateCompat.STATE_PAUSED);
                    MainActivity.notifyAdapter(MainActivity.currentSong);
                    Log.e("updatePlaybackState", "STATE_PAUSED 2");
                }
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                pgPlayPauseLayout.setVisibility(View.INVISIBLE);
                imgv_play_pause.setImageResource(R.drawable.ic_play);

                // position , go to start
                audioPg.setValue(0);
                if (MainActivity.currentSong != null) {
                    MainActivity.currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
                    MainActivity.notifyAdapter(MainActivity.currentSong);
                    Log.e("updatePlaybackState", "STATE_STOPPED 0");
                }
                break;
        }
    }

    /**
     * Called when a track ends. It clears the total time text, the slider and the line progress,
     * then applies Repet. 1 replays the item at currentSongIndexOfRepetSong after cleaning up the
     * player. 2 at the last index reloads the saved "songlist" and plays item 0. 0 stops the
     * manager. With Repet 2 at any other index, nothing more happens here.
     */
    @Override
    public void playSongComplete() {
        txt_song_totaltime.setText("00.00");
        audioPg.setValue(0);
        MainActivity.lineProgress.setLineProgress(0);
        if (Repet == 1) {
            if (MainActivity.listOfSongs.size() == 1) {
                MainActivity.streamingManager.cleanupPlayer(MainActivity.context, false, false);
                // An index of -1 is mapped to 0 for a one-item list, so a single song with index
                // -1 replays listOfSongs.get(0).
                if(currentSongIndexOfRepetSong==-1){
                    currentSongIndexOfRepetSong=0;
                }
                MainActivity.streamingManager.onPlay(MainActivity.listOfSongs.get(currentSongIndexOfRepetSong));
            } else {
                // For longer lists, errors such as an index out of range are caught and logged, so
                // the completion callback returns normally.
                try {
                    MainActivity.streamingManager.cleanupPlayer(MainActivity.context, false, false);
                    MainActivity.streamingManager.onPlay(MainActivity.listOfSongs.get(currentSongIndexOfRepetSong));
                } catch (Exception e) {
                    Log.e("Exceptionnnnnn", String.valueOf(e.getMessage()));
                }
            }

        } else if (Repet == 2) {
            if (MainActivity.listOfSongs.size() - 1 == currentSongIndexOfRepetSong) {
                MainActivity.streamingManager.cleanupPlayer(getActivity(), false, false);
                Log.e("LastSongIsTrueOrNot", "TrueSongComplate");
                // Leaves any video state before wrapping, in the same order as forward.
                ConstantStore.flag = 0;
                video_view.stopPlayback();
                video_view.setVideoURI(null);
                mHandler.removeCallbacks(mUpdateTimeTask);
                linear_audio.setVisibility(View.VISIBLE);
                video_view.setVisibility(View.GONE);
                video_view.setBackgroundColor(Color.parseColor("#000000"));
                MainActivity.listOfSongs.clear();
                MainActivity.listOfSongs = Utility.getArrayList(getActivity(), "songlist");
                playSong(MainActivity.listOfSongs.get(0));
            }
        } else {
            MainActivity.streamingManager.onStop();
        }

    }

    /**
     * Manager position updates in milliseconds. They are ignored in video mode, where
     * mUpdateTimeTask drives the slider. Each update re-reads the duration through setMaxTime
     * before setting the value, so the max is in place first.
     */
    @Override
    public void currentSeekBarPosition(int position) {
        if (ConstantStore.flag == 0) {
            DraggableTopFragment.vedioloadprogressbr.setVisibility(View.INVISIBLE);
            setMaxTime();
            audioPg.setValue(position);
            setPGTime(position);
        }
    }


    /**
     * The index stored here is what forward, backword and playSongComplete use to find the first
     * and last item.
     */
    @Override
    public void playCurrent(int indexP, MediaMetaData currentAudio) {
        showMediaInfo(currentAudio);
        currentSongIndexOfRepetSong = indexP;
        Log.e("sfjkhdsfjkhjskdfhsd", "playCurrent=>" + currentSongIndexOfRepetSong);
    }

    /**
     * Video items go to playVideo. For audio, unless Repet is 1, the saved "songlist" is reloaded,
     * shuffled when shuffle is 1, and installed. Then either the given item is shown, or, when
     * SkipPrevious is 1 or Repet is 1 with indexP above 0, the item at indexP - 1 is played. The
     * like state is requested for whichever item is used.
     */
    @Override
    public void playNext(int indexP, MediaMetaData currentAudio) {
        if (currentAudio.getBlockType().equalsIgnoreCase("video")) {
            playVideo(currentAudio, indexP);
        } else {
            if (Repet != 1) {
                if (shuffle == 0) {

                    List<MediaMetaData> currentlist = Utility.getArrayList(getActivity(), "songlist");
                    MainActivity.listOfSongs.clear();
                    MainActivity.listOfSongs = currentlist;
                    MainActivity.streamingManager.setPlayMultiple(true);
                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                    imgv_random_play.setImageResource(R.drawable.ic_randomplay);

                } else if (shuffle == 1) {
                    List<MediaMetaData> currentlist = Utility.getArrayList(getActivity(), "songlist");
                    Collections.shuffle(currentlist);
                    MainActivity.listOfSongs.clear();
                    MainActivity.listOfSongs = currentlist;

                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                    MainActivity.streamingManager.setPlayMultiple(true);
                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                    imgv_random_play.setImageResource(R.drawable.random_on);
                }
            }
            // For example, Repet 1 with indexP 3 plays listOfSongs.get(2), and with indexP 0
            // nothing is played or requested.
            if (Repet != 1) {
                if (SkipPrevious == 1) {

                    playSong(MainActivity.listOfSongs.get(indexP - 1));
                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.listOfSongs.get(indexP - 1).getAudioId());
                } else {

                    showMediaInfo(currentAudio);
                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", currentAudio.getAudioId());
                }
            } else if (indexP != 0) {
                playSong(MainActivity.listOfSongs.get(indexP - 1));
                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.listOfSongs.get(indexP - 1).getAudioId());
            }

        }
    }

    /**
     * Only video items are handled in this callback; audio items pass through without changes.
     */
    @Override
    public void playPrevious(int indexP, MediaMetaData currentAudio) {
        if (currentAudio.getBlockType().equalsIgnoreCase("video")) {
            playVideo(currentAudio, indexP);
        }
    }


    /**
     * Main display step for a new item. It stores the item as MainActivity.currentSong, resets the
     * slider to 0 with max duration * 1000, fills the texts and art, and requests the like state.
     * Radio and podcast set the player icon to stop and show the radio favourite. Other types show
     * the normal favourite and the pause icon, and may send a play count. For example, duration
     * "180" sets the max to 180,000. A non-numeric duration makes Integer.valueOf throw here.
     */
    public static void showMediaInfo(MediaMetaData currentAudio) {// for setmetadata on audio

        MainActivity.currentSong = currentAudio;
        Log.e("currentsonggggg", MainActivity.currentSong.getMediaTitle());

        audioPg.setValue(0);
        audioPg.setMin(0);
        audioPg.setMax(Integer.valueOf(currentAudio.getMediaDuration()) * 1000);
        // setPGTime(0) shows "00:00" and 0 percent. It also reloads MainActivity.currentSong from
        // the manager, so setMaxTime reads the manager's item, while loadSongDetails uses
        // currentAudio directly.
        setPGTime(0);
        setMaxTime();
        loadSongDetails(currentAudio);

        String type = currentAudio.getSetType();

        if (!TextUtils.isEmpty(type)) {
            if (currentAudio.getSetType().equalsIgnoreCase("radio") || currentAudio.getSetType().equalsIgnoreCase("podcast")) {
                Log.e("DFssdfsdf", "radio");

                // Radio and podcast requests pass the type itself. The status handler acts only on
                // "audio", "video" or "youtube", so no icon or count changes follow for these.
                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), type, currentAudio.getAudioId());
                MainActivity.img_favourite.setVisibility(View.GONE);
                MainActivity.img_favourite_radio.setVisibility(View.VISIBLE);
                MainActivity.img_player.setVisibility(View.VISIBLE);
                MainActivity.img_player.setImageResource(R.drawable.stop_button);
            } else {
                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", currentAudio.getAudioId());
                // iscurrentplayisrunning lets only one play-count request be in flight. It returns
                // to 0 when PlaySongAPI gets an answer or the request fails. While a request is
                // unanswered, no further play counts are sent.
                if (iscurrentplayisrunning == 0) {
                    iscurrentplayisrunning = iscurrentplayisrunning + 1;
                    Log.e("DFssdfsdfsadfsadsad", "Audio");
                    PlaySongAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), currentAudio.getAudioId(), currentAudio.getBlockType());
                }
                MainActivity.img_favourite_radio.setVisibility(View.GONE);
                MainActivity.img_favourite.setVisibility(View.VISIBLE);
                MainActivity.img_player.setVisibility(View.VISIBLE);
                MainActivity.img_player.setImageResource(R.drawable.ic_music_pause);
            }
        } else {
            // An empty setType is handled as audio, the same as the non-radio branch above.
            LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", currentAudio.getAudioId());
            if (iscurrentplayisrunning == 0) {
                iscurrentplayisrunning = iscurrentplayisrunning + 1;
                Log.e("DFssdfsdf", "Audio");
                PlaySongAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), currentAudio.getAudioId(), currentAudio.getBlockType());
            }
            MainActivity.img_favourite_radio.setVisibility(View.GONE);
            MainActivity.img_favourite.setVisibility(View.VISIBLE);
            MainActivity.img_player.setVisibility(View.VISIBLE);
            MainActivity.img_player.setImageResource(R.drawable.ic_music_pause);
        }

    }


    /**
     * Syncs the panel with a track the manager already plays: it copies the manager's last
     * playback state onto the item and shows it. Nothing happens when the manager is not playing.
     */
    private void checkAlreadyPlaying() {
        if (MainActivity.streamingManager.isPlaying()) {
            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
            if (MainActivity.currentSong != null) {
                MainActivity.currentSong.setPlayState(MainActivity.streamingManager.mLastPlaybackState);
                showMediaInfo(MainActivity.currentSong);
            }
        }
    }

    /**
     * Toggles on the manager's isPlaying: it either pauses and shows play icons, or plays
     * MainActivity.currentSong and shows pause icons. The icons change before the manager is
     * called.
     */
    public static void playPauseEvent() {
        if (MainActivity.streamingManager.isPlaying()) {
            imgv_play_pause.setImageResource(R.drawable.ic_play);
            MainActivity.img_player.setImageResource(R.drawable.ic_round_play);
            MainActivity.streamingManager.onPause(); // event
        } else {
            imgv_play_pause.setImageResource(R.drawable.pause);
            MainActivity.img_player.setImageResource(R.drawable.ic_music_pause);
            MainActivity.streamingManager.onPlay(MainActivity.currentSong); // event
        }
    }


    /**
     * Shows the duration of MainActivity.currentSong, stored in seconds, and sets the slider max
     * in milliseconds. For example, "215" shows "03:35" and sets 215,000. Non-numeric values are
     * logged and leave both unchanged.
     */
    private static void setMaxTime() {
        try {
            String totalDuration = DateUtils.formatElapsedTime(Long.parseLong(MainActivity.currentSong.getMediaDuration()));
            txt_song_totaltime.setText(totalDuration);
            audioPg.setMax(Integer.valueOf(MainActivity.currentSong.getMediaDuration()) * 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the title, artist, like count, play count and art into this panel and into
     * MainActivity's mini player, slides the title in from the right, and records the audio id in
     * strMediaId for the playlist calls.
     */
    private static void loadSongDetails(MediaMetaData currentAudio) {
        txt_songname.setText(currentAudio.getMediaTitle());
        MainActivity.txt_song_name.setText(currentAudio.getMediaTitle());

        YoYo.with(Techniques.SlideInRight)
                .duration(400)
                .repeat(0)
                .playOn(txt_songname);

        GlobalMethods.loadImage(MainActivity.context, currentAudio.getMediaArt(), img_audio);
        txt_likecount.setText(currentAudio.getLikeCount() + "");
        txt_singername.setText(currentAudio.getMediaArtist() + "");
        txt_listenercount.setText(currentAudio.getPlayCount() + "");
        MainActivity.txt_artist_name.setText(currentAudio.getMediaArtist());
        strMediaId = currentAudio.getAudioId();
        Log.e("currentSong.getMediaId", currentAudio.getMediaId());

        Log.e("loadSongDetails", "getMediaId==> " + currentAudio.getMediaId());
        Log.e("loadSongDetails", "getMediaUrl==> " + currentAudio.getMediaUrl());
        Log.e("loadSongDetails", "getMediaTitle==> " + currentAudio.getMediaTitle());
        Log.e("loadSongDetails", "getAudioId==> " + currentAudio.getAudioId());
        Log.e("loadSongDetails", "getMediaArtist==> " + currentAudio.getMediaArtist());
        Log.e("loadSongDetails", "getMediaAlbum==> " + currentAudio.getMediaAlbum());
        Log.e("loadSongDetails", "getMediaComposer==> " + currentAudio.getMediaComposer());
        Log.e("loadSongDetails", "getMediaDuration==> " + currentAudio.getMediaDuration());
        Log.e("loadSongDetails", "getMediaArt==> " + currentAudio.getMediaArt());
        Log.e("loadSongDetails", "getPlayState==> " + currentAudio.getPlayState());
    }

    /**
     * Plays through the manager when one exists, then stores number in the static mediaId and
     * requests the audio like state for that id, even when there is no manager.
     */
    public static void playSong(MediaMetaData mCurrentAudio, String number) {
        if (MainActivity.streamingManager != null) {
            MainActivity.streamingManager.onPlay(mCurrentAudio);
            Log.e("MediaIsPlay", "true");
            showMediaInfo(mCurrentAudio);
        }
        mediaId = number;
        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", number);
    }

    /**
     * Only items whose blockType is "audio" are played. For others, the only effect is hiding the
     * top fragment's loader.
     */
    public static void playSong(MediaMetaData mCurrentAudio) {
        DraggableTopFragment.vedioloadprogressbr.setVisibility(View.GONE);
        if (mCurrentAudio.getBlockType().equalsIgnoreCase("audio")) {
            if (MainActivity.streamingManager != null) {
                Log.e("CurretSongUrl", "getMediaTitle==>" + mCurrentAudio.getMediaTitle());
                List<LocalSongTable> LocalsongDatas = new ArrayList<>();
                LocalsongDatas = LocalSongTable.getSongList();
                // With no local rows, the stream URL stays as given.
                if (LocalsongDatas != null && LocalsongDatas.size() > 0) {
                    for (int i = 0; i < LocalsongDatas.size(); i++) {
                        // A downloaded copy takes priority over streaming: the first local row
                        // whose media id equals the audio id replaces the URL. The MediaMetaData
                        // passed in is modified.
                        if (mCurrentAudio.getAudioId().equals(LocalsongDatas.get(i).getMedia_id())) {
                            mCurrentAudio.setMediaUrl(LocalsongDatas.get(i).getStorage_link());
                            Log.e("Matcheddddddd", "localLink" + LocalsongDatas.get(i).getStorage_link());
                            break;
                        }
                    }
                }
                // The possibly replaced URL is played, and showMediaInfo then updates the panel
                // and sends the play count.
                MainActivity.streamingManager.onPlay(mCurrentAudio);
                showMediaInfo(mCurrentAudio);
            }
        }
    }

    /**
     * Reports one play of mediaid with its block type. When both the HTTP code and the body status
     * are 200, the returned count goes into txt_listenercount.
     */
    public static void PlaySongAPI(String memberid, final String mediaid, final String blocktype) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("memberidddddd", memberid);


            Log.e("memberidddddd", "type" + "  " + blocktype);
            Log.e("memberidddddd", "mediaid" + "  " + mediaid);

            WebApiClient.getInstance(MainActivity.context).
                    getWebApi().
                    callPlaySongApi(memberid,
                            mediaid,
                            blocktype).enqueue(new Callback<PlaySong_Response>() {
                @Override
                public void onResponse(Call<PlaySong_Response> call, Response<PlaySong_Response> response) {
                    // Any answer clears the play-count flag, which allows the next track's count
                    // to be sent.
                    iscurrentplayisrunning = 0;
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {

                                Log.e("Statussssss", status);
                                txt_listenercount.setText(response.body().getPayload().getCount() + "");
                                Log.e("PlayCount", "==>" + response.body().getPayload().getCount());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<PlaySong_Response> call, Throwable t) {
                    iscurrentplayisrunning = 0;
                }
            });

        }
    }

    /**
     * Sends the like or unlike action and applies the answer. The count goes into txt_likecount
     * and the button keyword into LikeUnlikeStatus. "Like" sets likeunlikestatus to 1 with the
     * ic_favourite icon; anything else sets 0 with the yellow icon. Error bodies are parsed but
     * not shown, and failures are ignored.
     */
    public void LikeUnLikeAPI(String memberid, String type, final String mediaid, String Status) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("memberidddddd", memberid);


            Log.e("memberidddddd", "type" + " " + type);
            Log.e("memberidddddd", "mediaId" + " " + mediaid);
            Log.e("memberidddddd", "Status" + " " + Status);

            WebApiClient.getInstance(getActivity()).
                    getWebApi().
                    callLikeUnlikeApi(memberid,
                            type,
                            mediaid,
                            Status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                txt_likecount.setText(response.body().getPayload().getCount() + "");
                                LikeUnlikeStatus = response.body().getPayload().getButton_keyword();
                                Log.e("Dsfgsdfsdfdsf", "clicked==>" + LikeUnlikeStatus);
                                Log.e("Dsfgsdfsdfdsf", "getButton_keyword==>" + response.body().getPayload().getCount());
                                Log.e("Dsfgsdfsdfdsf", "TAG - Like" + "->status==>" + LikeUnlikeStatus);
                                if (LikeUnlikeStatus.equalsIgnoreCase("Like")) {
                                    imgv_song_like.setImageResource(R.drawable.ic_favourite);
                                    MainActivity.img_favourite.setImageResource(R.drawable.ic_favourite);
                                    likeunlikestatus = 1;
                                } else {
                                    imgv_song_like.setImageResource(R.drawable.ic_favourite_yellow);
                                    MainActivity.img_favourite.setImageResource(R.drawable.ic_favourite_yellow);
                                    likeunlikestatus = 0;
                                }
                            }
                        }
                    } else {
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                }
            });

        }
    }


    /**
     * Uses the radio endpoint when type is "radio" and the podcast endpoint otherwise. Both store
     * the keyword and set likeunlikestatus from it. Only the radio answer updates txt_likecount,
     * and neither answer changes icons.
     */
    public void RadioLikeUnLikeAPI(String memberid, String type, final String mediaid, String Status) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("memberidddddd", memberid);


            Log.e("memberidddddd", "type" + " " + type);
            Log.e("memberidddddd", "mediaId" + " " + mediaid);
            Log.e("memberidddddd", "Status" + " " + Status);

            if (type.equalsIgnoreCase("radio")) {
                WebApiClient.getInstance(getActivity()).
                        getWebApi().
                        callRadioLikeUnlikeApi(memberid,
                                type,
                                mediaid,
                                Status).enqueue(new Callback<Like_Unlike_Response>() {
                    @Override
                    public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {
                                    txt_likecount.setText(response.body().getPayload().getCount() + "");
                                    LikeUnlikeStatus = response.body().getPayload().getButton_keyword();

                                    if (LikeUnlikeStatus.equalsIgnoreCase("Like")) {
                                        likeunlikestatus = 1;
                                    } else {
                                        likeunlikestatus = 0;
                                    }
                                }

                            }
                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    }
                });
            } else {
                WebApiClient.getInstance(getActivity()).
                        getWebApi().
                        callPodcastLikeUnlikeApi(memberid,
                                type,
                                mediaid,
                                Status).enqueue(new Callback<Like_Unlike_Response>() {
                    @Override
                    public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {

                                    LikeUnlikeStatus = response.body().getPayload().getButton_keyword();

                                    Log.e("Dsfgsdfsdfdsf", "clicked==>" + LikeUnlikeStatus);
                                    Log.e("Dsfgsdfsdfdsf", "getButton_keyword==>" + response.body().getPayload().getCount());
                                    if (LikeUnlikeStatus.equalsIgnoreCase("Like")) {
                                        likeunlikestatus = 1;
                                    } else {
                                        likeunlikestatus = 0;
                                    }
                                }

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    }
                });
            }

        }
    }

    /**
     * Asks the server for the member's like state of one item. Only the types "audio", "video" and
     * "youtube" change the panel: the like count is shown, and the keyword "Like" sets
     * likeunlikestatus to 1 with the line icon, while other keywords set 0 with the yellow icon.
     * Failures are logged.
     */
    public static void LikeUnLikeStatusAPI(String memberid, final String type, final String mediaid) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("memberidddddd", "memberid" + " " + memberid);
            Log.e("memberidddddd", "blocktype" + " " + type);
            Log.e("memberidddddd", "mediaid" + " " + mediaid);

            WebApiClient.getInstance(MainActivity.context).
                    getWebApi().
                    calllLikeUnlikeStatusApi(memberid, type, mediaid).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                if (type.equalsIgnoreCase("audio") || type.equalsIgnoreCase("video") ||
                                        type.equalsIgnoreCase("youtube")) {

                                    LikeUnlikeStatus = response.body().getPayload().getKeyword();
                                    Log.e("Dsfgsdfsdfdsf", "status==>" + LikeUnlikeStatus);
                                    Log.e("Dsfgsdfsdfdsf", "TAG" + "->status==>" + LikeUnlikeStatus);
                                    Log.e("Dsfgsdfsdfdsf", "getButton_keyword" + "status==>" + response.body().getPayload().getLike_count());
                                    txt_likecount.setText(response.body().getPayload().getLike_count() + "");
                                    if (LikeUnlikeStatus.equalsIgnoreCase("Like")) {
                                        likeunlikestatus = 1;
                                        imgv_song_like.setImageResource(R.drawable.ic_like_line);
                                        MainActivity.img_favourite.setImageResource(R.drawable.ic_like_line);
                                    } else {
                                        likeunlikestatus = 0;
                                        imgv_song_like.setImageResource(R.drawable.ic_favourite_yellow);
                                        MainActivity.img_favourite.setImageResource(R.drawable.ic_favourite_yellow);
                                    }

                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    Log.e("ThrowableException", String.valueOf(t.getMessage()));
                }
            });

        }
    }


    /**
     * Switches the panel to video for mCurrentAudio. Members on the "free" plan are sent to
     * ChoosePlaneActivity after the manager skips past the item. Otherwise the panel is maximised
     * and the texts filled. The audio player is given the item, paused and cleaned up.
     * DraggableTopFragment then prepares the URL, and video_view starts with ConstantStore.flag
     * set to 1.
     */
    public void playVideo(final MediaMetaData mCurrentAudio, final int indexP) {

        if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
            MainActivity.streamingManager.onSkipToNext();
            Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
            MainActivity.context.startActivity(intent);
        } else {
            MainActivity.currentSong = mCurrentAudio;
            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
            MainActivity.draggablePanel.maximize();
            txt_songname.setText(mCurrentAudio.getMediaTitle());
            MainActivity.txt_song_name.setText(mCurrentAudio.getMediaTitle());
            GlobalMethods.loadImage(MainActivity.context, mCurrentAudio.getMediaArt(), img_audio);
            txt_likecount.setText(mCurrentAudio.getLikeCount() + "");
            txt_singername.setText(mCurrentAudio.getMediaArtist() + "");
            txt_listenercount.setText(mCurrentAudio.getPlayCount() + "");
            MainActivity.txt_artist_name.setText(mCurrentAudio.getMediaArtist());

            // The item goes through the manager before the video starts; it is paused if it began
            // playing, and the player is then cleaned up below, so only the video plays.
            MainActivity.streamingManager.onPlay(mCurrentAudio);
            if (MainActivity.streamingManager.isPlaying()) {
                MainActivity.streamingManager.onPause();
            }
            String videoUrl = mCurrentAudio.getMediaUrl();
            // A new DraggableTopFragment instance is created to call initializeVideoView; the
            // video views used here are the static ones imported from that class.
            DraggableTopFragment draggableTopFragment = new DraggableTopFragment();
            draggableTopFragment.initializeVideoView(videoUrl);
            ConstantStore.flag = 1;
            if (MainActivity.streamingManager != null) {
                MainActivity.streamingManager.cleanupPlayer(getActivity(), false, false);
            }
            if (video_view != null) {
                if (linear_audio.getVisibility() == View.VISIBLE) {
                    video_view.setVisibility(View.VISIBLE);
                    linear_audio.setVisibility(View.GONE);
                    video_view.setBackgroundColor(Color.TRANSPARENT);
                    Log.e("ChekcVisiblity", "visible");
                }

                video_view.start();
                // The like state is requested for item indexP - 1, or for item 0 when indexP is 0.
                // For example, indexP 3 asks for listOfSongs.get(2).
                if (indexP == 0) {
                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "video", MainActivity.listOfSongs.get(0).getAudioId());
                } else {
                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "video", MainActivity.listOfSongs.get(indexP - 1).getAudioId());
                }
                imgv_play_pause.setImageResource(R.drawable.pause);


                // End of the video. With Repet 1 the same video is set up again and restarted,
                // whether the list has one item or more. Otherwise, for longer lists, the manager
                // skips to the next item, and if that item is audio the panel returns to audio
                // mode and plays it. A one-item list without Repet 1 just stops.
                video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (MainActivity.listOfSongs.size() == 1) {
                            if (Repet == 1) {
                                ConstantStore.flag = 1;
                                if (MainActivity.streamingManager != null && MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.streamingManager.onPause();
                                }
                                video_view.start();
                                MainActivity.currentSong = mCurrentAudio;

                                txt_songname.setText(mCurrentAudio.getMediaTitle());
                                MainActivity.txt_song_name.setText(mCurrentAudio.getMediaTitle());
                                GlobalMethods.loadImage(MainActivity.context, mCurrentAudio.getMediaArt(), img_audio);
                                txt_likecount.setText(mCurrentAudio.getLikeCount() + "");
                                txt_singername.setText(mCurrentAudio.getMediaArtist() + "");
                                txt_listenercount.setText(mCurrentAudio.getPlayCount() + "");
                                MainActivity.txt_artist_name.setText(mCurrentAudio.getMediaArtist());
                                if (indexP == 0) {
                                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.listOfSongs.get(0).getAudioId());
                                } else {
                                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.listOfSongs.get(indexP - 1).getAudioId());
                                }

                                MainActivity.streamingManager.onPlay(mCurrentAudio);
                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.streamingManager.onPause();
                                }
                                String videoUrl = mCurrentAudio.getMediaUrl();
                                final DraggableTopFragment draggableTopFragment = new DraggableTopFragment();
                                draggableTopFragment.initializeVideoView(videoUrl);
                                ConstantStore.flag = 1;
                                if (MainActivity.streamingManager != null) {
                                    MainActivity.streamingManager.cleanupPlayer(getActivity(), false, false);
                                }
                                if (linear_audio.getVisibility() == View.VISIBLE) {
                                    video_view.setVisibility(View.VISIBLE);
                                    linear_audio.setVisibility(View.GONE);
                                    video_view.setBackgroundColor(Color.TRANSPARENT);
                                }

                                video_view.start();
                                imgv_play_pause.setImageResource(R.drawable.pause);


                            }

                        } else {
                            if (Repet == 1) {

                                video_view.start();
                                MainActivity.currentSong = mCurrentAudio;

                                txt_songname.setText(mCurrentAudio.getMediaTitle());
                                MainActivity.txt_song_name.setText(mCurrentAudio.getMediaTitle());
                                GlobalMethods.loadImage(MainActivity.context, mCurrentAudio.getMediaArt(), img_audio);
                                txt_likecount.setText(mCurrentAudio.getLikeCount() + "");
                                txt_singername.setText(mCurrentAudio.getMediaArtist() + "");
                                txt_listenercount.setText(mCurrentAudio.getPlayCount() + "");
                                MainActivity.txt_artist_name.setText(mCurrentAudio.getMediaArtist());
                                if (indexP == 0) {
                                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.listOfSongs.get(0).getAudioId());
                                } else {
                                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "audio", MainActivity.listOfSongs.get(indexP - 1).getAudioId());
                                }

                                MainActivity.streamingManager.onPlay(mCurrentAudio);
                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.streamingManager.onPause();
                                }
                                String videoUrl = mCurrentAudio.getMediaUrl();
                                final DraggableTopFragment draggableTopFragment = new DraggableTopFragment();
                                draggableTopFragment.initializeVideoView(videoUrl);
                                ConstantStore.flag = 1;
                                if (MainActivity.streamingManager != null) {
                                    MainActivity.streamingManager.cleanupPlayer(getActivity(), false, false);
                                }
                                if (linear_audio.getVisibility() == View.VISIBLE) {
                                    video_view.setVisibility(View.VISIBLE);
                                    linear_audio.setVisibility(View.GONE);
                                    video_view.setBackgroundColor(Color.TRANSPARENT);
                                    Log.e("ChekcVisiblity", "visible");
                                }

                                video_view.start();
                                Log.e("Playingstatus", "video");
                                imgv_play_pause.setImageResource(R.drawable.pause);

                            } else {

                                // The progress loop is removed before the skip, so it does not
                                // keep reading the finished video.
                                mHandler.removeCallbacks(mUpdateTimeTask);
                                MainActivity.streamingManager.onSkipToNext();
                                if (MainActivity.currentSong.getBlockType().equalsIgnoreCase("audio")) {
                                    ConstantStore.flag = 0;
                                    video_view.stopPlayback();
                                    video_view.setVideoURI(null);
                                    mHandler.removeCallbacks(mUpdateTimeTask);
                                    linear_audio.setVisibility(View.VISIBLE);
                                    video_view.setVisibility(View.GONE);
                                    video_view.setBackgroundColor(Color.parseColor("#000000"));
                                    playSong(MainActivity.currentSong);
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                }
                            }

                        }
                    }
                });

                updateProgressBar();
            }

        }
    }

    /**
     * Opens a bottom sheet listing the member's playlists, filled asynchronously by getPlayList.
     * Tapping a playlist row adds the current item, and the add-new row opens the create dialog.
     * rvPlaylist is bound here before getPlayList can set its adapter.
     */
    public void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);

        Window windowDialog = dialogplaylistsource.getWindow();
        windowDialog.setBackgroundDrawableResource(R.color.transparent);

        tvLblChoosePlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = (LinearLayout) dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = (ImageView) dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist = (RecyclerView) dialogplaylistsource.findViewById(R.id.rv_playlist);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(mLayoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());


        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Showdialog();
            }
        });
        getPlayList();
        dialogplaylistsource.show();
    }

    /**
     * Adapter over QueuesongsModel rows for the queue sheet. updateData swaps the list reference
     * and redraws every row.
     */
    public class QueuesonglistAdapter extends RecyclerView.Adapter {
        List<QueuesongsModel> songs_list;


        public QueuesonglistAdapter(List<QueuesongsModel> songs_list) {

            this.songs_list = songs_list;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_queue_song_list, parent, false);
            return new ViewHolderQueuesong(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Null entries are skipped, so a recycled row keeps whatever it showed before.
            if (songs_list.get(position) != null) {
                ViewHolderQueuesong viewHolderQueuesong = (ViewHolderQueuesong) holder;
                QueuesongsModel queuesongsModel = songs_list.get(position);
                viewHolderQueuesong.txt_queue_song_title.setText(queuesongsModel.getQueue_song_name());
                viewHolderQueuesong.txt_queue_sons_artist.setText(queuesongsModel.getQueue_artist_name());
                viewHolderQueuesong.img_song_image.setImageResource(queuesongsModel.getQueue_song_image());
            }
        }


        @Override
        public int getItemCount() {
            return songs_list.size();
        }

        public class ViewHolderQueuesong extends RecyclerView.ViewHolder {
            TextView txt_queue_song_title, txt_queue_sons_artist;
            ImageView img_song_image, img_is_favourite;

            public ViewHolderQueuesong(View view) {
                super(view);
                txt_queue_song_title = (TextView) view.findViewById(R.id.txt_queue_song_title);
                txt_queue_sons_artist = (TextView) view.findViewById(R.id.txt_queue_sons_artist);
                img_song_image = (ImageView) view.findViewById(R.id.img_song_image);


            }
        }

        public void updateData(List<QueuesongsModel> viewModels) {
            songs_list = viewModels;
            notifyDataSetChanged();
        }
    }


    /**
     * Shows the playlists from getPlayList. Only rows whose getIsMine is true are visible and
     * clickable; other rows are hidden. The constructor keeps the given List itself, so the
     * adapter shares alPlayList.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        List<Payload> arraylist = new ArrayList<>();

        public PlaylistAdapter(List arraylist) {
            this.arraylist = arraylist;
        }

        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialoge_row_all_playlist, parent, false);
            return new PlaylistViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final PlaylistViewHolder holder, final int position) {
            if (arraylist != null && arraylist.size() > 0) {
                if (arraylist.get(position).getIsMine()) {
                    holder.img_playlist_profile.setVisibility(View.VISIBLE);
                    holder.tvPlaylistSongs.setVisibility(View.VISIBLE);
                    holder.llPlaylistItem.setVisibility(View.VISIBLE);
                    GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    // For example, a count of 12 shows "12 Songs".
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tap uses the position captured when the row was bound, reading
                            // the list at tap time.
                            mPlaylistId = arraylist.get(position).getPlaylistId();
                            addSongList();
                        }
                    });
                } else {
                    holder.img_playlist_profile.setVisibility(View.GONE);
                    holder.tvPlaylistSongs.setVisibility(View.GONE);
                    holder.llPlaylistItem.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public int getItemCount() {
            return arraylist.size();
        }

        public class PlaylistViewHolder extends RecyclerView.ViewHolder {

            ImageView img_playlist_profile;
            TextView tvPlaylistName, tvPlaylistSongs;
            LinearLayout llPlaylistItem;

            public PlaylistViewHolder(View itemView) {
                super(itemView);
                img_playlist_profile = (CircularImageView) itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = (TextView) itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = (TextView) itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem = (LinearLayout) itemView.findViewById(R.id.ll_playlist_item);
            }
        }
    }


    /**
     * Adds strMediaId to mPlaylistId with the "add_to_playlist" action. Success needs a body and
     * HTTP 200; it shows a toast and closes the picker. Otherwise the error body's message is
     * shown in a toast. MainActivity's progress dialog is dismissed on each response and on
     * failure.
     */
    private void addSongList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("Detail", "mMemberId==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id") +
                    "type==>add_to_playlist  // PlayListId==>" + mPlaylistId + "  " + "MediaId// ==>" + strMediaId);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).
                    getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "add_to_playlist", mPlaylistId, strMediaId)
                    .enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            MainActivity.progressBar.getDialog().dismiss();
                            if (response.body() != null) {
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {

                                    Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                                    dialogplaylistsource.dismiss();
                                    MainActivity.progressBar.getDialog().dismiss();

                                } else {
                                    try {
                                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                        MainActivity.progressBar.getDialog().dismiss();
                                        Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    MainActivity.progressBar.getDialog().dismiss();
                                    Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Fetches the member's playlists with the "list" action. On HTTP 200 with status "200", the
     * list is refilled and a new PlaylistAdapter is set on rvPlaylist, so ChoosePlaylistSource
     * must have bound rvPlaylist first. Offline, a message is shown and the progress dialog
     * dismissed.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            MainActivity.progressBar.show(getActivity());
            Log.e("WebApiClient", "getPlayList - mMemberId=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            WebApiClient.getInstance(getActivity()).
                    getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "list").enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // A 200 response whose body status is not "200" shows the error body
                            // only if one exists.
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                if (alPlayList != null || alPlayList.size() > 0) {
                                    alPlayList.clear();
                                }
                                // addAll keeps alPlayList as the same object, which the new
                                // adapter then holds.
                                alPlayList.addAll(response.body().getPayload());
                                playlistAdapter = new PlaylistAdapter(alPlayList);
                                rvPlaylist.setAdapter(playlistAdapter);
                                playlistAdapter.notifyDataSetChanged();
                                MainActivity.progressBar.getDialog().dismiss();
                            } else if (response.errorBody() != null) {
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    MainActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PlayListResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
            MainActivity.progressBar.getDialog().dismiss();
        }
    }

    /**
     * Dialog for a new playlist name that cannot be cancelled by tapping outside. Create requires
     * Validate.isNotNull on the text, then closes the dialog and calls createplaylistApi;
     * otherwise a message is shown and focus returns to the field. The window is full width and
     * centred, with DialogAnimation.
     */
    public void Showdialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        final TextView txtLabel = (TextView) dialog.findViewById(R.id.txt_play_list_lable);
        final TextView txtCancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        final TextView txtCreate = (TextView) dialog.findViewById(R.id.txt_create);

        final EditText edt_play_list_name = (EditText) dialog.findViewById(R.id.edt_play_list_name);


        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        txtCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPlayListName = edt_play_list_name.getText().toString();
                if (Validate.isNotNull(mPlayListName)) {
                    dialog.dismiss();
                    createplaylistApi(mPlayListName);
                } else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }
            }
        });


        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();

    }

    /**
     * Creates a playlist named mPlayListName that starts with strMediaId, using the "create"
     * action. On success it shows a toast, reloads the list through getPlayList, and dismisses the
     * name dialog.
     */
    private void createplaylistApi(final String mPlayListName) {


        Log.e("MemberIdddddd", Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
        Log.e("MemberIdddddd", Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "create", strMediaId, mPlayListName)
                    .enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            MainActivity.progressBar.getDialog().dismiss();
                            if (response.body() != null) {
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                                    getPlayList();
                                    dialog.dismiss();
                                } else {
                                    try {
                                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                        MainActivity.progressBar.getDialog().dismiss();
                                        Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    MainActivity.progressBar.getDialog().dismiss();
                                    Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }


    /**
     * Replaces main_frame with the fragment and adds the change to the back stack. The current
     * item's title is passed as "songname" and its audio id as "songId". The arguments are set
     * before commit, so they are in place when the transaction runs.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        // create a FragmentManager
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("songname", MainActivity.currentSong.getMediaTitle());
            bundle.putString("songId", MainActivity.currentSong.getAudioId());
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // create a FragmentTransaction to begin the transaction and replace the Fragment
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // replace the FrameLayout with new Fragment
            fragmentTransaction.replace(R.id.main_frame, fragment);
            fragment.setArguments(bundle);

            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit(); // save the changes
        }
    }

    /**
     * Downloads the current item if LocalSongTable has no row for its audio id, after reporting
     * the download to the server; if a row exists, the delete dialog is shown instead.
     * GlobalMethods.abletodownload must allow it first. For example, audio id 42 saves to the
     * files dir + "/42.mp3".
     */
    public void SongDownload() {
        if (MainActivity.currentSong != null) {
            Log.e("test", "==>>>>>>>>>>>>>song Downalaod");
            if (GlobalMethods.abletodownload(MainActivity.context)) {
                // From API 23 storage access needs runtime permission, where the system can grant
                // it. If permission is missing, only the request is made, and the download needs
                // another tap once it is granted.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] permissionArrays = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (GlobalMethods.isPermissionNotGranted(getContext(), permissionArrays)) {
                        requestPermissions(permissionArrays, 123);
                    } else {


                        String localpath = getContext().getFilesDir() + "/" + MainActivity.currentSong.getAudioId() + ".mp3";
                        if (!LocalSongTable.allReadyExistsSong(MainActivity.currentSong.getAudioId())) {
                            CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), MainActivity.currentSong.getAudioId(), "", "", "audio");
                            // The download task takes its inputs as positional strings: URL,
                            // extension, id, art, block type, like count, title, artist, local
                            // path, duration and the kind "song". Their order must match
                            // DownloadFileFromURLSong.
                            new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(MainActivity.currentSong.getMediaUrl(), "mp3", MainActivity.currentSong.getAudioId(), MainActivity.currentSong.getMediaArt(), MainActivity.currentSong.getMediaArt(), MainActivity.currentSong.getBlockType(), MainActivity.currentSong.getBlockType(), String.valueOf(MainActivity.currentSong.getLikeCount()), MainActivity.currentSong.getMediaTitle(), "", MainActivity.currentSong.getMediaArtist(), localpath, String.valueOf(MainActivity.currentSong.getMediaDuration()), "song");
                        } else {
                            GlobalMethods.DeletSongDialog(getActivity(), getActivity().getResources().getString(R.string.str_deletsong), getActivity().getResources().getString(R.string.app_name), MainActivity.currentSong.getAudioId());
                        }
                    }
                } else {


                    String localpath = getContext().getFilesDir() + "/" + MainActivity.currentSong.getAudioId() + ".mp3";
                    if (!LocalSongTable.allReadyExistsSong(MainActivity.currentSong.getAudioId())) {
                        CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), MainActivity.currentSong.getAudioId(), "", "", "audio");
                        new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(MainActivity.currentSong.getMediaUrl(), "mp3", MainActivity.currentSong.getAudioId(), MainActivity.currentSong.getMediaArt(), MainActivity.currentSong.getMediaArt(), MainActivity.currentSong.getBlockType(), MainActivity.currentSong.getBlockType(), String.valueOf(MainActivity.currentSong.getLikeCount()), MainActivity.currentSong.getMediaTitle(), "", MainActivity.currentSong.getMediaArtist(), localpath, String.valueOf(MainActivity.currentSong.getMediaDuration()), "song");
                    } else {
                        GlobalMethods.DeletSongDialog(getActivity(), getActivity().getResources().getString(R.string.str_deletsong), getActivity().getResources().getString(R.string.app_name), MainActivity.currentSong.getAudioId());
                    }
                }
            }
        }
    }


    /**
     * Circular reveal on the dialog's ll_main. It is centred 200 px right of the lyrics button's x
     * and at its y, with a radius equal to the view's diagonal; for example, a 1080 x 1920 view
     * gives 2202. With b true it opens from 0 to that radius. With b false it closes to 0 and then
     * dismisses the dialog and hides the view, which is why the opening call may pass null.
     */
    private void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.ll_main);

        int w = view.getWidth();
        int h = view.getHeight();

        int endRadius = (int) Math.hypot(w, h);
        Log.e("test","=>>imgv_song_lyrics.getX()"+ imgv_song_lyrics.getX());
        int cx = (int) (imgv_song_lyrics.getX() + 200);
        int cy = (int) (imgv_song_lyrics.getY());

        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(500);
            revealAnimator.start();

        } else {

            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);

                }
            });


            anim.setDuration(500);
            anim.start();

        }


    }

    /**
     * Lyrics dialog for the current item, with the title and artist in its toolbar and the text
     * loaded by lyricsAPI. Showing it plays the opening reveal; both the back button and the back
     * key play the closing reveal, which dismisses the dialog when it ends.
     */
    private void showDiag() {

        final View dialogView = View.inflate(getContext(), R.layout.fragment_lyrics, null);
        final Dialog dialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        ImageView btnBack = (ImageView) dialog.findViewById(R.id.img_homeasup);
        TextView _txtLyrices = (TextView) dialog.findViewById(R.id.txt_lyrics);
        TextView toolbarTitle = (TextView) dialog.findViewById(R.id.toolbar_title);
        TextView toolbarDesc = (TextView) dialog.findViewById(R.id.toolbar_desc);
        toolbarTitle.setText(MainActivity.currentSong.getMediaTitle());
        toolbarDesc.setText(MainActivity.currentSong.getMediaArtist());
        lyricsAPI(MainActivity.currentSong.getAudioId(), _txtLyrices);

        btnBack.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           revealShow(dialogView, false, dialog);

                                       }
                                   }
        );
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                revealShow(dialogView, true, null);

            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    // Returning true consumes the back key, so the dialog closes only through the
                    // animation's end listener.
                    return true;
                }
                return false;
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Loads lyrics for mediaid into lyricsview, showing "No Lyrics Found" for null or empty text.
     * Uses this fragment's own progressBar, which is dismissed on each response and on failure.
     */
    private void lyricsAPI(String mediaid, final TextView lyricsview) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());

            Log.e("DSfjsdhfgsdjhgfh", "mediaid==>>" + mediaid);
            WebApiClient.getInstance(getActivity()).getWebApi().callLyricsApi(mediaid).enqueue(new Callback<LyricsResponse>() {
                @Override
                public void onResponse(Call<LyricsResponse> call, Response<LyricsResponse> response) {
                    progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        String status = String.valueOf(response.code());
                        Log.e("DSfjsdhfgsdjhgfh", "status==>>" + status + "");
                        if (status.equalsIgnoreCase("200")) {
                            if (response.body().getPayload().getLyrics() != null && !response.body().getPayload().getLyrics().isEmpty()) {
                                lyricsview.setText(response.body().getPayload().getLyrics());
                            }else{
                                lyricsview.setText("No Lyrics Found");
                            }

                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LyricsResponse> call, Throwable t) {
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }


}
