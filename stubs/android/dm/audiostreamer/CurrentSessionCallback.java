// Replaces dm.audiostreamer (DMAudioStreamer, published only on JitPack, not served here): a queue played through android.media.MediaPlayer.
package dm.audiostreamer;

public interface CurrentSessionCallback {
    void updatePlaybackState(int state);

    void playSongComplete();

    void currentSeekBarPosition(int progress);

    void playCurrent(int indexP, MediaMetaData currentAudio);

    void playNext(int indexP, MediaMetaData currentAudio);

    void playPrevious(int indexP, MediaMetaData currentAudio);
}
