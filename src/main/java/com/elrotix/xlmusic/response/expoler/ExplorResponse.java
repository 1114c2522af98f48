/*
 * Parses a status string and a payload object; the payload is read through getExpolerPayload and
 * is null when the key is absent.
 */
package com.elrotix.xlmusic.response.expoler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExplorResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private ExpolerPayload payload;

    public String getStatus() {
        return status;
    }

    public ExpolerPayload getExpolerPayload() {
        return payload;
    }
}
