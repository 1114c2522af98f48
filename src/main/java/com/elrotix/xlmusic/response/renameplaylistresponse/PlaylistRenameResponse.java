/*
 * Gson model for a reply whose payload object holds a single title, mapped to the nested Payload
 * class.
 */
package com.elrotix.xlmusic.response.renameplaylistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaylistRenameResponse {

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
     * Static, so Gson can create it without an outer PlaylistRenameResponse instance.
     */
    public static class Payload {

        @SerializedName("title")
        @Expose
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
