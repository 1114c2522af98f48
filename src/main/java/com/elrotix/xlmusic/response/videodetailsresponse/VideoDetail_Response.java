/*
 * Gson model of a video details answer with a status string and a payload of this package's
 * Payload type; each is null when its key is missing.
 */
package com.elrotix.xlmusic.response.videodetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoDetail_Response {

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
}
