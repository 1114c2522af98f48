/*
 * Parses a status string and one payload object; with no setters, the values are set only by
 * deserialization.
 */
package com.elrotix.xlmusic.response.editplaylistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaylistEditResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private PlaylistEditResponse_Payload payload;

    public String getStatus() {
        return status;
    }

    public PlaylistEditResponse_Payload getPayload() {
        return payload;
    }
}
