/*
 * Gson model for a reply whose payload object carries a single url string, read through the nested
 * Payload class.
 */
package com.elrotix.xlmusic.response.playlisteditcoverphotoresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaylistEditCoverPhotoResponse {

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
     * Static, so Gson can build it without an enclosing response; within this file, the name
     * Payload refers to this nested class.
     */
    public static class Payload {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
