/*
 * Gson model of a song details answer that maps the status and payload keys; callers read the
 * status string through getStatus.
 */
package com.elrotix.xlmusic.response.songdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SongDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private SongDetailsResponse_Payload payload;

    public String getStatus() {
        return status;
    }
}
