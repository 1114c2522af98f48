/*
 * Gson model for a reply whose status is read through getStatus; the payload key maps to a Payload
 * object from this package.
 */
package com.elrotix.xlmusic.response.playlistaddresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaylistCreateResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private Payload payload;

    public String getStatus() {
        return status;
    }
}
