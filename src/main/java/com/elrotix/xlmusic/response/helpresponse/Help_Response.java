/*
 * Gson model for a reply with a status and an array of Help_Response_Payload entries; payload is
 * null, not an empty list, when the key is missing.
 */
package com.elrotix.xlmusic.response.helpresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Help_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<Help_Response_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<Help_Response_Payload> getPayload() {
        return payload;
    }
}
