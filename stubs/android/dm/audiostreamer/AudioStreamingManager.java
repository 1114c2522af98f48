// Replaces dm.audiostreamer (DMAudioStreamer, published only on JitPack, not served here): a queue played through android.media.MediaPlayer.
package dm.audiostreamer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One player for the whole app. States go to the subscribed callback as PlaybackStateCompat values;
 * while playing, the position (ms) is reported every second once scheduleSeekBarUpdate runs.
 */
public class AudioStreamingManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static final String TAG = "AudioStreamingManager";
    private static AudioStreamingManager instance;
    public int mLastPlaybackState = PlaybackStateCompat.STATE_NONE;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MediaMetaData> mediaList = new ArrayList<>();
    private CurrentSessionCallback callback;
    private MediaPlayer player;
    private MediaMetaData currentAudio, loaded;
    private boolean playMultiple, prepared, playWhenReady;
    private int index, pendingSeek;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mLastPlaybackState == PlaybackStateCompat.STATE_PLAYING && player != null) {
                if (callback != null) {
                    callback.currentSeekBarPosition(player.getCurrentPosition());
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The context is ignored and kept nowhere, while the library's manager keeps the application
     * context for its playback service.
     */
    public static synchronized AudioStreamingManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioStreamingManager();
        }
        return instance;
    }

    public void subscribesCallBack(CurrentSessionCallback callback) {
        this.callback = callback;
    }

    public void unSubscribeCallBack() {
        callback = null;
    }

    public void setMediaList(List<MediaMetaData> list) {
        mediaList.clear();
        mediaList.addAll(list);
    }

    public void setPlayMultiple(boolean playMultiple) {
        this.playMultiple = playMultiple;
    }

    public MediaMetaData getCurrentAudio() {
        return currentAudio;
    }

    /** True from onPlay on, while the item is still loading, until a pause or stop. */
    public boolean isPlaying() {
        return playWhenReady || player != null && player.isPlaying();
    }

    private static boolean same(MediaMetaData a, MediaMetaData b) {
        return a != null && b != null && TextUtils.equals(a.getMediaId(), b.getMediaId())
                && TextUtils.equals(a.getMediaUrl(), b.getMediaUrl());
    }

    /** Plays the item (its place in the media list becomes the index), or pauses it if it is the one playing. */
    public void onPlay(MediaMetaData item) {
        if (item == null) {
            return;
        }
        if (playMultiple && !mediaList.isEmpty()) {
            index = mediaList.indexOf(item);
        }
        if (same(currentAudio, item) && isPlaying()) {
            onPause();
            return;
        }
        currentAudio = item;
        play(item);
        if (callback != null) {
            callback.playCurrent(index, item);
        }
    }

    private void play(MediaMetaData item) {
        if (player != null && same(loaded, item)) {
            playWhenReady = true;
            if (prepared) {
                start();
            }
            return;
        }
        release();
        playWhenReady = true;
        loaded = item;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            String url = item.getMediaUrl();
            player.setDataSource(url.startsWith("http") ? url.replace(" ", "%20") : url);
            player.prepareAsync();
            setState(PlaybackStateCompat.STATE_BUFFERING);
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + item.getMediaUrl(), e);
            stop(true);
        }
    }

    private void start() {
        player.start();
        playWhenReady = false;
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        loaded.setAudioSessionId(mp.getAudioSessionId());
        if (pendingSeek > 0) {
            mp.seekTo(pendingSeek);
            pendingSeek = 0;
        }
        if (playWhenReady) {
            start();
        }
    }

    /** With a media list, reports the end and moves to the next item unless the callback started another; else stops. */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playMultiple && !mediaList.isEmpty()) {
            if (callback != null) {
                callback.playSongComplete();
            }
            if (player == mp || player == null) {
                onSkipToNext();
            }
        }
        if (player == mp) {
            stop(true);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "MediaPlayer error " + what + " (" + extra + ")");
        stop(true);
        return true;
    }

    public void onPause() {
        if (!isPlaying()) {
            return;
        }
        playWhenReady = false;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        setState(PlaybackStateCompat.STATE_PAUSED);
    }

    public void onStop() {
        stop(true);
    }

    public void cleanupPlayer(Context context, boolean notify, boolean stopService) {
        // The context and stopService arguments are ignored, since there is no playback service
        // here; the library's manager also stops its service when asked.
        stop(notify);
    }

    private void stop(boolean notify) {
        release();
        if (notify) {
            setState(PlaybackStateCompat.STATE_STOPPED);
        } else {
            mLastPlaybackState = PlaybackStateCompat.STATE_STOPPED;
        }
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        loaded = null;
        prepared = playWhenReady = false;
        pendingSeek = 0;
    }

    /** Position in ms; before the item has loaded it is applied once it has. */
    public void onSeekTo(long position) {
        if (player != null && prepared) {
            player.seekTo((int) position);
        } else {
            pendingSeek = (int) position;
        }
    }

    public void onSkipToNext() {
        int next = index + 1;
        if (playMultiple && next >= 0 && next < mediaList.size()) {
            MediaMetaData item = mediaList.get(next);
            onPlay(item);
            if (callback != null) {
                callback.playNext(next, item);
            }
        }
    }

    public void onSkipToPrevious() {
        int previous = index - 1;
        if (playMultiple && previous >= 0 && previous < mediaList.size()) {
            MediaMetaData item = mediaList.get(previous);
            onPlay(item);
            if (callback != null) {
                callback.playPrevious(previous, item);
            }
        }
    }

    public void scheduleSeekBarUpdate() {
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, 100);
    }

    /** The callback's own faults are logged, as the library did, so the player state stays consistent. */
    private void setState(int state) {
        mLastPlaybackState = state;
        if (currentAudio != null) {
            currentAudio.setPlayState(state);
        }
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            scheduleSeekBarUpdate();
        }
        try {
            if (callback != null) {
                callback.updatePlaybackState(state);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "updatePlaybackState", e);
        }
    }
}
