/*
 * Gson model pairing a status with one PlayListDetails_Payload object; here the payload is a JSON
 * object, not an array, and it is null when missing.
 */
package com.elrotix.xlmusic.response.playlistdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayListDetails_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private PlayListDetails_Payload payload;

    public String getStatus() {
        return status;
    }

    public PlayListDetails_Payload getPayload() {
        return payload;
    }
}
