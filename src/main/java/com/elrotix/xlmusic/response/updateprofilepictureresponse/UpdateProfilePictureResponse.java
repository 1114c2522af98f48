/*
 * Gson model of a profile picture answer with a status and a payload that is a plain string, so a
 * JSON object under payload would not parse into it.
 */
package com.elrotix.xlmusic.response.updateprofilepictureresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfilePictureResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private String payload;

    public String getStatus() {
        return status;
    }

    public String getPayload() {
        return payload;
    }
}
