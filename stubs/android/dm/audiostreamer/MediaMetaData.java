// Replaces dm.audiostreamer (DMAudioStreamer, published only on JitPack, not served here): a queue played through android.media.MediaPlayer.
package dm.audiostreamer;

/** One queue item; durations are whole seconds as text. audioId onwards are the app's own fields. */
public class MediaMetaData {
    private String mediaId, mediaUrl, mediaTitle, mediaArtist, mediaAlbum, mediaComposer, mediaDuration, mediaArt;
    private int playState;
    private String audioId, blockType, setType;
    private Integer likeCount, playCount;
    private int audioSessionId;

    public String getMediaId() { return mediaId; }
    public void setMediaId(String mediaId) { this.mediaId = mediaId; }
    public String getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }
    public String getMediaTitle() { return mediaTitle; }
    public void setMediaTitle(String mediaTitle) { this.mediaTitle = mediaTitle; }
    public String getMediaArtist() { return mediaArtist; }
    public void setMediaArtist(String mediaArtist) { this.mediaArtist = mediaArtist; }
    public String getMediaAlbum() { return mediaAlbum; }
    public void setMediaAlbum(String mediaAlbum) { this.mediaAlbum = mediaAlbum; }
    public String getMediaComposer() { return mediaComposer; }
    public void setMediaComposer(String mediaComposer) { this.mediaComposer = mediaComposer; }
    public String getMediaDuration() { return mediaDuration; }
    public void setMediaDuration(String mediaDuration) { this.mediaDuration = mediaDuration; }
    public String getMediaArt() { return mediaArt; }
    public void setMediaArt(String mediaArt) { this.mediaArt = mediaArt; }
    public int getPlayState() { return playState; }
    public void setPlayState(int playState) { this.playState = playState; }
    public String getAudioId() { return audioId; }
    public void setAudioId(String audioId) { this.audioId = audioId; }
    public String getBlockType() { return blockType; }
    public void setBlockType(String blockType) { this.blockType = blockType; }
    public String getSetType() { return setType; }
    public void setSetType(String setType) { this.setType = setType; }
    public Integer getLikeCount() { return likeCount; }
    public void setLikeCount(Integer likeCount) { this.likeCount = likeCount; }
    public Integer getPlayCount() { return playCount; }
    public void setPlayCount(Integer playCount) { this.playCount = playCount; }
    public int getAudioSessionId() { return audioSessionId; }
    public void setAudioSessionId(int audioSessionId) { this.audioSessionId = audioSessionId; }
}
