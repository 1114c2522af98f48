/*
 * Parses a status string and a payload array; getPayload returns that list, which is null when the
 * key is missing and empty for [].
 */
package com.elrotix.xlmusic.response.albumrandomsongresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumRandomSong_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<AlbumRandomSong_Payload> payload;

    public String getStatus() {
        return status;
    }

    public List<AlbumRandomSong_Payload> getPayload() {
        return payload;
    }
}
