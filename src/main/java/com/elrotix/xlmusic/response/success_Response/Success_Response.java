/*
 * Gson model that holds just the status string of an answer; Gson skips any further JSON keys.
 */
package com.elrotix.xlmusic.response.success_Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Success_Response {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
