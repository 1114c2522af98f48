/*
 * Gson model for a reply with a status and an array of ManageAddSongListResponse_Payload groups,
 * each of which carries its own list of data entries.
 */
package com.elrotix.xlmusic.response.manageAddSondResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageAddSongListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<ManageAddSongListResponse_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<ManageAddSongListResponse_Payload> getPayload() {
        return payload;
    }
}
