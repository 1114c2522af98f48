/*
 * Parses a status string and a payload object that holds a first and last name.
 */
package com.elrotix.xlmusic.response.Updateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponse {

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
     * The class is static, so Gson can build it without an enclosing instance; either name is null
     * when its key is missing.
     */
    public static class Payload {

        @SerializedName("first_name")
        @Expose
        private String first_name;
        @SerializedName("last_name")
        @Expose
        private String last_name;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }
    }
}
