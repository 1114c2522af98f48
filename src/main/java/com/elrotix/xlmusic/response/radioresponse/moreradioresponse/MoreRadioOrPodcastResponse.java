/*
 * Gson model for a reply with a status and an array of MoreRadioOrPodcastResponse_Payload entries,
 * each of which can carry podcast fields, radio fields, or both.
 */
package com.elrotix.xlmusic.response.radioresponse.moreradioresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoreRadioOrPodcastResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<MoreRadioOrPodcastResponse_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<MoreRadioOrPodcastResponse_Payload> getPayload() {
        return payload;
    }
}
