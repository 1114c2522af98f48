/*
 * One group in ManageAddSongListResponse: a type and title label plus a nested array of
 * ManageAddSongListResponse_Data entries.
 */
package com.elrotix.xlmusic.response.manageAddSondResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageAddSongListResponse_Payload {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Null, not empty, when the group has no data key, so code that iterates it needs a null check
     * first.
     */
    @SerializedName("data")
    @Expose
    private List<ManageAddSongListResponse_Data> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<ManageAddSongListResponse_Data> getData() {
        return data;
    }
}
