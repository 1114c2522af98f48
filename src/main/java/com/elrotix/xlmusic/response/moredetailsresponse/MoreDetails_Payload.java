/*
 * Describes one artist row in the payload list of More_Details_Response: Gson fills the four
 * fields from JSON keys of the same names, and the accessors only expose them.
 */
package com.elrotix.xlmusic.response.moredetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreDetails_Payload {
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
     * Boxed, so a response without followers yields null, and a value above Integer.MAX_VALUE
     * makes Gson throw rather than wrap.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }
}
