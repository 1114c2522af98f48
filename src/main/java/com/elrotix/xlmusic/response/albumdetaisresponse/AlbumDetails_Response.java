/*
 * Parses a status string and a single payload object; either getter returns null when its key is
 * absent from the JSON.
 */
package com.elrotix.xlmusic.response.albumdetaisresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumDetails_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private AlbumDetails_Payload payload;

    public String getStatus() {
        return status;
    }

    public AlbumDetails_Payload getPayload() {
        return payload;
    }
}
