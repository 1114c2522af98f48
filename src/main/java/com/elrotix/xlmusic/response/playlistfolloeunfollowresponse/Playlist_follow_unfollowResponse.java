/*
 * Gson model for a reply with a status and one Playlist_follow_unfollow_Payload object, a
 * different type from the Payload used by Follow_UnFollow_Response.
 */
package com.elrotix.xlmusic.response.playlistfolloeunfollowresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Playlist_follow_unfollowResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private Playlist_follow_unfollow_Payload payload;

    public String getStatus() {
        return status;
    }

    public Playlist_follow_unfollow_Payload getPayload() {
        return payload;
    }
}
