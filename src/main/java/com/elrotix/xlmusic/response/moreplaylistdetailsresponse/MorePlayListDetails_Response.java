/*
 * Gson model wrapping a status and an array of MorePlayListDetails_Payload rows, which Gson builds
 * as an ArrayList; the list is null if payload is absent.
 */
package com.elrotix.xlmusic.response.moreplaylistdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MorePlayListDetails_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<MorePlayListDetails_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<MorePlayListDetails_Payload> getPayload() {
        return payload;
    }
}
