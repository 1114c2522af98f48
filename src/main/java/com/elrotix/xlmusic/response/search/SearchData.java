/*
 * One item inside a Search_datum group: eleven String fields, each tied to its JSON key, holding
 * genre, mood, media, artist and playlist ids side by side. Which ids appear depends on the reply;
 * any absent key stays null.
 */
package com.elrotix.xlmusic.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchData {

    @SerializedName("block_type")
    @Expose
    private String block_type;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Up to and including this field, the keys match Search_Slider's five exactly; the fields
     * below exist only here.
     */
    @SerializedName("genre_category_id")
    @Expose
    private String genre_category_id;
    @SerializedName("mood_activity_id")
    @Expose
    private String mood_activity_id;
    /**
     * The ids stay strings, so a JSON number under these keys is read as its text by Gson's String
     * handling.
     */
    @SerializedName("media_id")
    @Expose
    private String media_id;
    @SerializedName("media_name")
    @Expose
    private String media_name;
    @SerializedName("artist_id")
    @Expose
    private String artist_id;
    @SerializedName("artist_name")
    @Expose
    private String artist_name;
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;

    public String getBlock_type() {
        return block_type;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getGenre_category_id() {
        return genre_category_id;
    }

    public String getMood_activity_id() {
        return mood_activity_id;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getMedia_name() {
        return media_name;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }
}
