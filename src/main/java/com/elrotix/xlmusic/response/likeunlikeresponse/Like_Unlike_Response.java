/*
 * Gson model for a reply with a status and the Payload class from Follow_UnFollow_Response's
 * package, so both replies share one payload type.
 */
package com.elrotix.xlmusic.response.likeunlikeresponse;

import com.elrotix.xlmusic.response.followunfollowrespomse.Payload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Like_Unlike_Response {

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
