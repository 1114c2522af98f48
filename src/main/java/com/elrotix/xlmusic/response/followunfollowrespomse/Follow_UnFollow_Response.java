/*
 * Gson model for a reply with a status string and a single Payload object. Like_Unlike_Response
 * imports this same Payload type.
 */
package com.elrotix.xlmusic.response.followunfollowrespomse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Follow_UnFollow_Response {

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
