/*
 * Gson model for a reply with a status and a JSON array of question-and-url entries, each mapped
 * to Help_CategoryResponse_Payload.
 */
package com.elrotix.xlmusic.response.helpcategoryresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Help_CategoryResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<Help_CategoryResponse_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<Help_CategoryResponse_Payload> getPayload() {
        return payload;
    }
}
