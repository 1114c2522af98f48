/*
 * Gson model of one item inside a Search_genre_All_data section. Each field is filled from the
 * JSON key named in its @SerializedName, and there are getters only, no setters.
 */
package com.elrotix.xlmusic.response.searchgenreresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Search_genre_Data {

    /**
     * Ids are kept as String. Gson also writes a numeric JSON value into a String field as its
     * text, so an artist_id of 12 reads back as "12".
     */
    @SerializedName("artist_id")
    @Expose
    private String artist_id;
    @SerializedName("artist_name")
    @Expose
    private String artist_name;
    @SerializedName("block_type")
    @Expose
    private String block_type;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Any key missing from the item leaves its field null, so every getter in this class can
     * return null.
     */
    @SerializedName("multiple_artist_name")
    @Expose
    private String multiple_artist_name;
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;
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

    public String getBlock_type() {
        return block_type;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getDescription() {
        return description;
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
