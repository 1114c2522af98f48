/*
 * Gson model for a reply whose payload is a JSON array, each element mapped to
 * GetPlaneResponse_Payload. A missing key leaves the field null rather than an empty list.
 */
package com.elrotix.xlmusic.response.getplaneresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPlaneResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<GetPlaneResponse_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<GetPlaneResponse_Payload> getPayload() {
        return payload;
    }
}
