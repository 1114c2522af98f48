/*
 * Gson model where title and cover_photo sit at the top level beside status, and payload is an
 * array of PlayNextSongResponse_Payload entries.
 */
package com.elrotix.xlmusic.response.playnextsongresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayNextSongResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Read from the root object next to status, so each reply carries one title and one
     * cover_photo whatever the array's length; each is null if omitted.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("payload")
    @Expose
    private List<PlayNextSongResponse_Payload> payload;

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public List<PlayNextSongResponse_Payload> getPayload() {
        return payload;
    }
}
