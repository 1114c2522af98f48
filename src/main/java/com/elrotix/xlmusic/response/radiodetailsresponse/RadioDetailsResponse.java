/*
 * Gson model with a status, a like_unlike_button_keyword string at the root, and an array of
 * RadioDetailsResponse_Payload entries.
 */
package com.elrotix.xlmusic.response.radiodetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as a raw string beside status; nothing here interprets it, so its meaning rests with
     * the code that calls getLike_unlike_button_keyword.
     */
    @SerializedName("like_unlike_button_keyword")
    @Expose
    private String like_unlike_button_keyword;
    @SerializedName("payload")
    @Expose
    private List<RadioDetailsResponse_Payload> payload;

    public String getStatus() {
        return status;
    }

    public String getLike_unlike_button_keyword() {
        return like_unlike_button_keyword;
    }

    public List<RadioDetailsResponse_Payload> getPayload() {
        return payload;
    }
}
