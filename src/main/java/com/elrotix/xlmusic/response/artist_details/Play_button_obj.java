/*
 * Describes the single media item behind the play button of an artist-details payload: ids, type,
 * counters, name, image links, storage link and duration. Gson fills the fields directly from the
 * keys in @SerializedName, and the accessors simply pass values through. Unlike
 * ArtistAlbumDetails_Play_button_obj, it has no artist_id or description field, so Gson skips
 * those keys if the reply sends them.
 */
package com.elrotix.xlmusic.response.artist_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Play_button_obj {

    @SerializedName("artist_profile_photo")
    @Expose
    private String artist_profile_photo;
    @SerializedName("media_id")
    @Expose
    private String media_id;
    @SerializedName("media_type")
    @Expose
    private String media_type;
    /**
     * Both counters stay null when their keys are missing. A JSON 7.0 is read as 7, but 7.5 or a
     * number beyond the int range fails the parse of the whole reply.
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
    /**
     * The link string is kept as sent. Nothing here checks its form or whether it can be opened.
     */
    @SerializedName("storage_link")
    @Expose
    private String storage_link;
    /**
     * A raw string that this class stores without interpreting.
     */
    @SerializedName("block_type")
    @Expose
    private String block_type;

    /**
     * Whole-number duration returned by getMedia_duration unchanged. It is null when the key is
     * missing.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer media_duration;

    public String getArtist_profile_photo() {
        return artist_profile_photo;
    }

    public void setArtist_profile_photo(String artist_profile_photo) {
        this.artist_profile_photo = artist_profile_photo;
    }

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

    public String getStorage_link() {
        return storage_link;
    }

    public void setStorage_link(String storage_link) {
        this.storage_link = storage_link;
    }

    public String getBlock_type() {
        return block_type;
    }

    public void setBlock_type(String block_type) {
        this.block_type = block_type;
    }


}
