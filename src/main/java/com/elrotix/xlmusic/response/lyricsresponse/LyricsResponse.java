/*
 * Gson model for a reply whose payload is a JSON object with one lyrics string, mapped to the
 * nested Payload class.
 */
package com.elrotix.xlmusic.response.lyricsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LyricsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private Payload payload;

    public String getStatus() {
        return status;
    }

    public Payload getPayload() {
        return payload;
    }

    /**
     * Static, so Gson can create it without an enclosing LyricsResponse instance.
     */
    public static class Payload {

        @SerializedName("lyrics")
        @Expose
        private String lyrics;

        public String getLyrics() {
            return lyrics;
        }
    }
}
