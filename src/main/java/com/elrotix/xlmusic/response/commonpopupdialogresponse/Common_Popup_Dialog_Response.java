/*
 * Parses a status string and one payload object; both getters return null when their JSON key is
 * missing.
 */
package com.elrotix.xlmusic.response.commonpopupdialogresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Common_Popup_Dialog_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private Common_Popup_Dialog_Payload payload;

    public String getStatus() {
        return status;
    }

    public Common_Popup_Dialog_Payload getPayload() {
        return payload;
    }
}
