/*
 * One artist entry in My_Music_Myartist_Response: id, name, photo and block type as strings, plus
 * a follower count.
 */
package com.elrotix.xlmusic.response.mymusicmyartistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class My_Music_Myartist_Payload {

    @SerializedName("artist_id")
    @Expose
    private String artist_id;
    @SerializedName("artist_name")
    @Expose
    private String artist_name;
    @SerializedName("profile_photo")
    @Expose
    private String profile_photo;
    /**
     * Integer rather than int, so a missing followers key gives null instead of 0; check it before
     * arithmetic or formatting.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;
    @SerializedName("block_type")
    @Expose
    private String block_type;

    public String getArtist_id() {
        return artist_id;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public Integer getFollowers() {
        return followers;
    }

    public String getBlock_type() {
        return block_type;
    }
}
