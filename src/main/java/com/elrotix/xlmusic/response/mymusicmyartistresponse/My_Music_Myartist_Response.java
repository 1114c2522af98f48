/*
 * Gson model for a reply with a status and an array of My_Music_Myartist_Payload entries. An empty
 * JSON array yields an empty list, and a missing key yields null.
 */
package com.elrotix.xlmusic.response.mymusicmyartistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class My_Music_Myartist_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<My_Music_Myartist_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<My_Music_Myartist_Payload> getPayload() {
        return payload;
    }
}
