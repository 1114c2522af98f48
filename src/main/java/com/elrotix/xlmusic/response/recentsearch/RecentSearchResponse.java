/*
 * Gson model for a reply with a status and an array of RecentSearchPayload entries, kept as a list
 * in the array's order.
 */
package com.elrotix.xlmusic.response.recentsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentSearchResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<RecentSearchPayload> payload;

    public String getStatus() {
        return status;
    }

    public List<RecentSearchPayload> getPayload() {
        return payload;
    }
}
