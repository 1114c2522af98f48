// Replaces wseemann.media.FFmpegMediaMetadataRetriever: the served AAR holds only Android-ABI native
// libraries, which cannot load on the JVM host, so this hands on to android.media.MediaMetadataRetriever.
package wseemann.media;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class FFmpegMediaMetadataRetriever {
    public static final String METADATA_KEY_ALBUM = "album";
    public static final String METADATA_KEY_ARTIST = "artist";
    public static final String METADATA_KEY_DURATION = "duration";
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) {
        if (path.startsWith("http")) {
            retriever.setDataSource(path, new HashMap<String, String>());
        } else {
            retriever.setDataSource(path);
        }
    }

    public String extractMetadata(String key) {
        return retriever.extractMetadata(METADATA_KEY_ALBUM.equals(key) ? MediaMetadataRetriever.METADATA_KEY_ALBUM
                : METADATA_KEY_ARTIST.equals(key) ? MediaMetadataRetriever.METADATA_KEY_ARTIST
                : MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            // release() declares IOException from API 33 on; nothing is left to free either way.
        }
    }
}
