/*
 * Gson model for a reply with a status and an array of Payload entries from this package; the list
 * is null when the payload key is missing.
 */
package com.elrotix.xlmusic.response.managePlaylistResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<Payload> getPayload() {
        return payload;
    }
}
