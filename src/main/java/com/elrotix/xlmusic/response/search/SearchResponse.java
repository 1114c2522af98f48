/*
 * Gson model for a search reply: a status plus a payload object holding two arrays, the
 * search_data groups and the slider entries.
 */
package com.elrotix.xlmusic.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private SearchPayload payload;

    public String getStatus() {
        return status;
    }

    /**
     * Named getSearchPayload rather than getPayload, but it returns the field filled from the JSON
     * payload key.
     */
    public SearchPayload getSearchPayload() {
        return payload;
    }

    /**
     * Static, so Gson instantiates it on its own; either list is null if its key is missing.
     */
    public static class SearchPayload {

        @SerializedName("search_data")
        @Expose
        private List<Search_datum> search_data;
        @SerializedName("slider")
        @Expose
        private List<Search_Slider> slider;

        public List<Search_datum> getSearch_data() {
            return search_data;
        }

        public List<Search_Slider> getSlider() {
            return slider;
        }
    }
}
