/*
 * Parses a status string and a payload array; unlike Chart_Response, the payload here is a list,
 * so getPayload returns one entry per array item.
 */
package com.elrotix.xlmusic.response.chartresponse.morechartresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoreChartResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<MoreChartResponse_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<MoreChartResponse_Payload> getPayload() {
        return payload;
    }
}
