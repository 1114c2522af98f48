/*
 * Holds one media entry that Gson builds from a JSON object. It carries ids, names, image and
 * storage links, counts and a duration. Every accessor reads or writes its field directly, with no
 * checks or conversion.
 */
package com.elrotix.xlmusic.response.playnextsongresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayNextSongResponse_Payload {

    /**
     * Each JSON key matches its field name exactly. Gson reads only the key in the annotation, so
     * editing that string changes which JSON value lands in the field.
     */
    @SerializedName("block_type")
    @Expose
    private String block_type;

    /**
     * Like and play counts are boxed. A reply that omits them leaves null rather than zero, so
     * check for null before doing arithmetic or comparisons.
     */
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBlock_type() {
        return block_type;
    }

    /**
     * These fields are declared between the accessors. Gson binds by the annotated name, so where
     * a declaration sits in the class has no effect on mapping.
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

    @SerializedName("description")
    @Expose
    private String description;

    public void setBlock_type(String block_type) {
        this.block_type = block_type;
    }

    /**
     * The media type is a plain string with no enum mapping, so any value the server sends is kept
     * unchanged, including ones the app does not handle.
     */
    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    @SerializedName("media_type")
    @Expose
    private String media_type;

    @SerializedName("media_id")
    @Expose
    private String media_id;

    /**
     * Thumbnail, cover and profile photo links are stored as strings with no URL check. A missing
     * key yields null, which image loading code must handle.
     */
    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;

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

    @SerializedName("media_name")
    @Expose
    private String media_name;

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

    /**
     * The duration is a whole number whose unit is not fixed in this class. A reply without
     * "media_duration" gives null, not zero.
     */
    public Integer getMedia_duration() {
        return media_duration;
    }

    public void setMedia_duration(Integer media_duration) {
        this.media_duration = media_duration;
    }

    public String getGenre_category_id() {
        return genre_category_id;
    }

    public void setGenre_category_id(String genre_category_id) {
        this.genre_category_id = genre_category_id;
    }

    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;

    @SerializedName("artist_name")
    @Expose
    private String artist_name;

    @SerializedName("artist_profile_photo")
    @Expose
    private String artist_profile_photo;

    /**
     * The storage link is kept exactly as received. Nothing in this class checks that it is
     * present or well formed before it is handed to playback code.
     */
    @SerializedName("storage_link")
    @Expose
    private String storage_link;

    @SerializedName("media_duration")
    @Expose
    private Integer media_duration;

    @SerializedName("genre_category_id")
    @Expose
    private String genre_category_id;


}
