/*
 * Gson model for a reply whose payload is a single JSON object mapped to MyMusic_Likes_Payload,
 * alongside the status string.
 */
package com.elrotix.xlmusic.response.mymusiclikeresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyMusic_Likes_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private MyMusic_Likes_Payload payload;

    public String getStatus() {
        return status;
    }

    public MyMusic_Likes_Payload getPayload() {
        return payload;
    }
}
