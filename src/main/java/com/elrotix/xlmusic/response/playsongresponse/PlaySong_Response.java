/*
 * Gson model for a reply whose payload object holds a single count, mapped to the nested Payload
 * class.
 */
package com.elrotix.xlmusic.response.playsongresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaySong_Response {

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

    public static class Payload {

        /**
         * Integer, so a missing count is null, and unboxing it to an int throws
         * NullPointerException.
         */
        @SerializedName("count")
        @Expose
        private Integer count;

        public Integer getCount() {
            return count;
        }
    }
}
