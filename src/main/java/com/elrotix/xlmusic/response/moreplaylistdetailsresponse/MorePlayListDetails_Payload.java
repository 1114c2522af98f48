/*
 * One element of the MorePlayListDetails_Response array: thirteen String fields, each mapped to
 * the JSON key of the same name and read through a getter. Because every field is a String, Gson
 * reads a JSON number under these keys as its text. Any absent key leaves its field null.
 */
package com.elrotix.xlmusic.response.moreplaylistdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MorePlayListDetails_Payload {

    @SerializedName("artist_id")
    @Expose
    private String artist_id;
    @SerializedName("artist_name")
    @Expose
    private String artist_name;
    @SerializedName("artist_profile_photo")
    @Expose
    private String artist_profile_photo;
    /**
     * Kept as a raw string: nothing here checks it, so whatever value the server sends is passed
     * through unchanged.
     */
    @SerializedName("block_type")
    @Expose
    private String block_type;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("media_id")
    @Expose
    private String media_id;
    @SerializedName("media_name")
    @Expose
    private String media_name;
    @SerializedName("media_type")
    @Expose
    private String media_type;
    /**
     * Mapped separately from artist_name, so one row can carry both a single artist name and a
     * combined string, and either may be null.
     */
    @SerializedName("multiple_artist_name")
    @Expose
    private String multiple_artist_name;
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;
    /**
     * Independent of artist_profile_photo: each is filled only from its own key, and neither falls
     * back to the other.
     */
    @SerializedName("profile_photo")
    @Expose
    private String profile_photo;
    @SerializedName("title")
    @Expose
    private String title;

    public String getArtist_id() {
        return artist_id;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getArtist_profile_photo() {
        return artist_profile_photo;
    }

    public String getBlock_type() {
        return block_type;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getDescription() {
        return description;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getMedia_name() {
        return media_name;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getMultiple_artist_name() {
        return multiple_artist_name;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String getTitle() {
        return title;
    }
}
