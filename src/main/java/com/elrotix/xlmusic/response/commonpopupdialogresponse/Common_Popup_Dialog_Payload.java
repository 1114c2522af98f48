/*
 * Holds one JSON object as a flat Gson data holder: each field is bound to a snake_case key,
 * filled by reflection when the response is parsed, and read back through the getters. The fields
 * cover both a media item (ids, counts, links, duration) and an artist profile (photo, biography,
 * followers). Keys the server leaves out stay null, so one instance carries whatever subset
 * arrived. No method does more than read or write its own field, and instances share no state.
 */
package com.elrotix.xlmusic.response.commonpopupdialogresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the CreateForYouresponse classes, this type does not implement Serializable, so passing
 * an instance to Java serialization fails with NotSerializableException.
 */
public class Common_Popup_Dialog_Payload {

    @SerializedName("media_id")
    @Expose
    private String media_id;

    @SerializedName("media_type")
    @Expose
    private String media_type;


    @SerializedName("block_type")
    @Expose
    private String block_type;

    /**
     * Boxed Integer, so a missing or null "like_count" stays null, and unboxing it into an int
     * throws NullPointerException. A value outside the int range or a non-numeric string makes the
     * whole parse fail with JsonSyntaxException instead.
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
     * Filled only from "artist_profile_photo"; there is no fallback to "profile_photo", which is a
     * separate key with its own field.
     */
    @SerializedName("artist_profile_photo")
    @Expose
    private String artist_profile_photo;

    @SerializedName("storage_link")
    @Expose
    private String storage_link;

    /**
     * Same boxed-Integer rule as the counts; the code attaches no unit to this number.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer media_duration;

    @SerializedName("keyword")
    @Expose
    private String keyword;

    @SerializedName("profile_photo")
    @Expose
    private String profile_photo;

    @SerializedName("biography")
    @Expose
    private String biography;


    /**
     * Null when absent, like the other Integer fields, so check before unboxing.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;

    @SerializedName("follow_unfollow_keyword")
    @Expose
    private String follow_unfollow_keyword;


    /**
     * Getters return the parsed value as is, null included; none substitutes a default.
     */
    public String getMedia_id() {
        return media_id;
    }

    /**
     * Gson assigns fields reflectively and does not call setters, so logic added to one would not
     * run during parsing.
     */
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public Integer getMedia_duration() {
        return media_duration;
    }

    public void setMedia_duration(Integer media_duration) {
        this.media_duration = media_duration;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }

    public String getFollow_unfollow_keyword() {
        return follow_unfollow_keyword;
    }

    public void setFollow_unfollow_keyword(String follow_unfollow_keyword) {
        this.follow_unfollow_keyword = follow_unfollow_keyword;
    }
}
