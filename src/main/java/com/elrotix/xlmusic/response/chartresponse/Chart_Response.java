/*
 * Parses the status string and the single payload object of a chart reply into read-only fields.
 */
package com.elrotix.xlmusic.response.chartresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chart_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private Chart_Payload payload;

    public String getStatus() {
        return status;
    }

    public Chart_Payload getPayload() {
        return payload;
    }
}
