/*
 * Models one liked item as Gson decodes it. It has the same fields as
 * MyMusic_Likes_Play_button_obj plus profile_photo: media identity, counts, artwork, artist data,
 * storage link and duration. Fields are named exactly as their JSON keys, and keys the server
 * omits leave their fields null.
 */
package com.elrotix.xlmusic.response.mymusiclikeresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyMusic_Likes_Data {

    @SerializedName("media_id")
    @Expose
    private String media_id;
    @SerializedName("block_type")
    @Expose
    private String block_type;
    /**
     * artist_id and media_id come from separate keys, so one object can point at both a media item
     * and its artist, and either may be null on its own.
     */
    @SerializedName("artist_id")
    @Expose
    private String artist_id;
    @SerializedName("media_type")
    @Expose
    private String media_type;
    /**
     * Boxed counts: an absent key gives null rather than 0, and a fractional JSON value makes Gson
     * throw JsonSyntaxException.
     */
    @SerializedName("like_count")
    @Expose
    private Integer like_count;
    @SerializedName("play_count")
    @Expose
    private Integer play_count;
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
    @SerializedName("storage_link")
    @Expose
    private String storage_link;
    /**
     * Filled only from its own key, independently of artist_profile_photo, so one can be null
     * while the other is set.
     */
    @SerializedName("profile_photo")
    @Expose
    private String profile_photo;
    /**
     * Read with nextInt, so 12.5 or a value beyond Integer.MAX_VALUE aborts decoding instead of
     * being rounded.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer media_duration;

    /**
     * Accessors only pass values through; Gson bypasses them and sets the fields by reflection.
     */
    public Integer getMedia_duration() {
        return media_duration;
    }

    public void setMedia_duration(Integer media_duration) {
        this.media_duration = media_duration;
    }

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

    public String getBlock_type() {
        return block_type;
    }

    public void setBlock_type(String block_type) {
        this.block_type = block_type;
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

    public String getStorage_link() {
        return storage_link;
    }

    public void setStorage_link(String storage_link) {
        this.storage_link = storage_link;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }
}
