/*
 * Binds the same sixteen JSON keys that open CurrentSearchPayload, media_id through last_name. It
 * has no storage link, duration, like or play count, or follow-button keyword, and it does not
 * implement Parcelable, so it can't be put into an Intent or Bundle as a Parcelable. Each instance
 * is a flat holder: which fields are filled depends entirely on the JSON received, and nothing
 * here checks that any field is present.
 */
package com.elrotix.xlmusic.response.currentsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("media_id")
    @Expose
    private String media_id;
    @SerializedName("media_type")
    @Expose
    private String media_type;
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
    @SerializedName("block_type")
    @Expose
    private String block_type;
    /**
     * type and block_type are kept as free strings; nothing here checks or limits their values.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("artist_id")
    @Expose
    private String artist_id;
    @SerializedName("profile_photo")
    @Expose
    private String profile_photo;
    /**
     * The only numeric field. As a boxed Integer it is null when the key is absent or JSON null,
     * so unboxing it straight into an int can throw NullPointerException.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("member_id")
    @Expose
    private String member_id;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;

    /**
     * Getters and setters pass values straight through with no copying, trimming or checks.
     */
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getBlock_type() {
        return block_type;
    }

    public void setBlock_type(String block_type) {
        this.block_type = block_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

}
