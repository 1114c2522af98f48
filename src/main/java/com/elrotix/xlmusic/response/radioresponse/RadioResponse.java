/*
 * Gson model for a reply with a status and an array of RadioResponse_Payload items; missing keys
 * leave the fields null.
 */
package com.elrotix.xlmusic.response.radioresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<RadioResponse_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<RadioResponse_Payload> getPayload() {
        return payload;
    }
}
