/*
 * Holds the payload of a video-details response: the selected video's own fields plus a list of
 * further items in all_data, all filled by Gson from the JSON keys named in @SerializedName.
 * Callers read the top-level video through the getters and iterate getAll_data for the rest. No
 * method does more than read or write its field, and any key absent from the JSON leaves its field
 * null.
 */
package com.elrotix.xlmusic.response.videodetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @SerializedName("media_id")
    @Expose
    private String media_id;

    @SerializedName("media_type")
    @Expose
    private String media_type;

    /**
     * Kept as the raw string from the server; nothing in this class maps it to a like or unlike
     * state, so callers compare it themselves.
     */
    @SerializedName("like_unlike_button_keyword")
    @Expose
    private String like_unlike_button_keyword;

    /**
     * Boxed so a missing count stays null; unboxing it in that case throws NullPointerException.
     */
    @SerializedName("like_count")
    @Expose
    private Integer like_count;

    @SerializedName("play_count")
    @Expose
    private Integer play_count;

    @SerializedName("artist_id")
    @Expose
    private String artist_id;

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;

    @SerializedName("media_name")
    @Expose
    private String media_name;

    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;

    @SerializedName("artist_name")
    @Expose
    private String artist_name;

    @SerializedName("artist_profile_photo")
    @Expose
    private String artist_profile_photo;

    @SerializedName("genre_category_id")
    @Expose
    private String genre_category_id;

    @SerializedName("storage_link")
    @Expose
    private String storage_link;

    /**
     * The explicit null matches the default: when the JSON has no all_data key, or it is null,
     * getAll_data returns null rather than an empty list, so loops over it need a null check
     * first. An empty JSON array gives an empty list.
     */
    @SerializedName("all_data")
    @Expose
    private List<All_datum> all_data = null;

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public Integer getPlay_count() {
        return play_count;
    }

    public void setPlay_count(Integer play_count) {
        this.play_count = play_count;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getArtist_profile_photo() {
        return artist_profile_photo;
    }

    public void setArtist_profile_photo(String artist_profile_photo) {
        this.artist_profile_photo = artist_profile_photo;
    }

    public String getGenre_category_id() {
        return genre_category_id;
    }

    public void setGenre_category_id(String genre_category_id) {
        this.genre_category_id = genre_category_id;
    }

    public String getStorage_link() {
        return storage_link;
    }

    public void setStorage_link(String storage_link) {
        this.storage_link = storage_link;
    }

    public String getLike_unlike_button_keyword() {
        return like_unlike_button_keyword;
    }

    public void setLike_unlike_button_keyword(String like_unlike_button_keyword) {
        this.like_unlike_button_keyword = like_unlike_button_keyword;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing items through it changes
     * this payload.
     */
    public List<All_datum> getAll_data() {
        return all_data;
    }

    /**
     * Replaces the reference outright; a later change to the passed list shows through
     * getAll_data.
     */
    public void setAll_data(List<All_datum> all_data) {
        this.all_data = all_data;
    }
}
