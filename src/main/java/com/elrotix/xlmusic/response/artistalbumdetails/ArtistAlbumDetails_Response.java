/*
 * Parses the status string and the one payload object of an artist album reply; absent keys leave
 * the getters returning null.
 */
package com.elrotix.xlmusic.response.artistalbumdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArtistAlbumDetails_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private ArtistAlbumDetails_Payload payload;

    public String getStatus() {
        return status;
    }

    public ArtistAlbumDetails_Payload getPayload() {
        return payload;
    }
}
