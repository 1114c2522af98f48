/*
 * Gson model for a reply with a status string and a payload array, each element deserialized into
 * MorePlayListDetails_Payload's neighbour MoreArtistDetails_Payload; absent keys leave fields
 * null.
 */
package com.elrotix.xlmusic.response.moreartistdetaisresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoreArtistDetails_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<MoreArtistDetails_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<MoreArtistDetails_Payload> getPayload() {
        return payload;
    }
}
