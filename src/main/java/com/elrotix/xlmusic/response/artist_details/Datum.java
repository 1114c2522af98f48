/*
 * Flat record for one listing item. It combines media fields (title, ids, type, links, duration,
 * counters), artist fields (id, photos, followers) and a playlist id, each bound to a JSON key by
 * @SerializedName. Gson fills the fields by reflection and ignores the setters, so a given reply
 * may set only some of them and leaves the rest null. The getters and setters pass values through
 * with no checks or conversion.
 */
package com.elrotix.xlmusic.response.artist_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("media_id")
    @Expose
    private String media_id;
    @SerializedName("media_type")
    @Expose
    private String media_type;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;

    @SerializedName("description")
    @Expose
    private String description;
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
     * Kept as one string. No splitting into separate names happens here, and it is independent of
     * artist_name.
     */
    @SerializedName("multiple_artist_name")
    @Expose
    private String multiple_artist_name;

    @SerializedName("storage_link")
    @Expose
    private String storage_link;
    /**
     * Stored as sent. This class does not interpret it.
     */
    @SerializedName("block_type")
    @Expose
    private String block_type;
    @SerializedName("artist_id")
    @Expose
    private String artist_id;

    @SerializedName("profile_photo")
    @Expose
    private String profile_photo;

    /**
     * The four Integer fields stay null when their keys are absent, so unboxing one into an int
     * without a null check throws NullPointerException. Gson reads 42, "42" or 42.0 as 42, while
     * 42.5 or a value above 2147483647 aborts the whole parse.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;

    @SerializedName("play_count")
    @Expose
    private Integer play_count;

    @SerializedName("like_count")
    @Expose
    private Integer like_count;

    /**
     * A whole number with no unit conversion. The server's value is returned unchanged by
     * getMedia_duration, possibly as null.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer media_duration;

    /**
     * Held as a String even though it is an identifier. No parsing or format check is applied.
     */
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMultiple_artist_name() {
        return multiple_artist_name;
    }

    public void setMultiple_artist_name(String multiple_artist_name) {
        this.multiple_artist_name = multiple_artist_name;
    }

    public Integer getMedia_duration() {
        return media_duration;
    }

    public void setMedia_duration(Integer media_duration) {
        this.media_duration = media_duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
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
