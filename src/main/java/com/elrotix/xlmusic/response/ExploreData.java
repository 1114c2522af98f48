/*
 * Holds one item of an explore listing as Gson reads it from JSON, with each field filled from the
 * key named in its @SerializedName annotation. One class carries keys for playlists, artists,
 * charts and media side by side. Any key absent from an item's JSON leaves its field null, so
 * callers must check a field before using it. The getters and setters only read and write the
 * fields; nothing checks or converts values.
 */
package com.elrotix.xlmusic.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExploreData {
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;



    @SerializedName("title")
    @Expose
    private String title;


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
     * Boxed Integer rather than int, so a missing followers key leaves null; unboxing that
     * straight into an int throws NullPointerException.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;

    @SerializedName("chart_id")
    @Expose
    private String chart_id;

    @SerializedName("media_type")
    @Expose
    private String media_type;


    @SerializedName("media_name")
    @Expose
    private String media_name;

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;


    /**
     * Gson binds JSON keys to fields, not to getters, so declaring storage_link below its
     * accessors has no effect on parsing.
     */
    public String getStorage_link() {
        return storage_link;
    }

    public void setStorage_link(String storage_link) {
        this.storage_link = storage_link;
    }

    @SerializedName("storage_link")
    @Expose
    private String storage_link;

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

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public String getChart_id() {
        return chart_id;
    }

    public void setChart_id(String chart_id) {
        this.chart_id = chart_id;
    }

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    /**
     * Accessor names keep the underscores of the JSON keys, so code looking for camel-case forms
     * such as getThumbnailUrl will not find them.
     */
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
}
