/*
 * Parses a reply into a status string and a single payload object, read back through getters with
 * no setters.
 */
package com.elrotix.xlmusic.response.createforyouresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateForYouresponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private CreateForYouresponse_Payload payload;

    public String getStatus() {
        return status;
    }

    public CreateForYouresponse_Payload getPayload() {
        return payload;
    }
}
