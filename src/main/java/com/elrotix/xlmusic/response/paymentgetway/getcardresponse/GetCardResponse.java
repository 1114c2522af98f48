/*
 * Gson model for a reply with a status and an array of GetCardResponse_Payload card entries; the
 * list is null when the server omits payload.
 */
package com.elrotix.xlmusic.response.paymentgetway.getcardresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCardResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<GetCardResponse_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<GetCardResponse_Payload> getPayload() {
        return payload;
    }
}
