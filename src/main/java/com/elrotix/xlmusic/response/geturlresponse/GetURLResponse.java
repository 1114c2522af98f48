/*
 * Gson model that reads only the status key of a reply; Gson skips any other keys in the JSON by
 * default.
 */
package com.elrotix.xlmusic.response.geturlresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetURLResponse {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
