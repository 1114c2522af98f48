/*
 * Top-level Gson model of a genre search answer: a status string, and a Payload with header texts
 * and photos plus the list of Search_genre_All_data sections.
 */
package com.elrotix.xlmusic.response.searchgenreresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Search_genre_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private Payload payload;

    public String getStatus() {
        return status;
    }

    public Payload getPayload() {
        return payload;
    }

    /**
     * A static nested class, so Gson can create it without an enclosing Search_genre_Response
     * instance.
     */
    public static class Payload {

        @SerializedName("all_data")
        @Expose
        private List<Search_genre_All_data> all_data;
        @SerializedName("round_photo")
        @Expose
        private String round_photo;
        @SerializedName("cover_photo")
        @Expose
        private String cover_photo;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;

        /**
         * Null when the answer has no all_data key; an empty JSON array gives an empty list
         * instead.
         */
        public List<Search_genre_All_data> getAll_data() {
            return all_data;
        }

        public String getRound_photo() {
            return round_photo;
        }

        public String getCover_photo() {
            return cover_photo;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
