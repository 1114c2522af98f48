/*
 * Holds the body of an artist-details reply after Gson has parsed the JSON: scalar profile fields,
 * one nested Play_button_obj and a list of All_datum entries. Gson writes each field straight from
 * the JSON key named in its @SerializedName and does not call the setters, so the getters return
 * exactly what the reply carried. Any key missing from the reply leaves its field null, including
 * the two Integer counters, the nested object and the list.
 */
package com.elrotix.xlmusic.response.artist_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Artis_Detais_Payload {
    @SerializedName("artist_id")
    @Expose
    private String artist_id;
    @SerializedName("profile_photo")
    @Expose
    private String profile_photo;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("artist_name")
    @Expose
    private String artist_name;

    /**
     * Boxed Integer so an absent or null "followers" key reads as null rather than 0. Gson's
     * integer reading turns 1200 or 3.0 into 1200 and 3, but 1.5 or any value above 2147483647
     * makes the whole parse fail.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;

    @SerializedName("play_count")
    @Expose
    private Integer play_count;

    @SerializedName("biography")
    @Expose
    private String biography;

    /**
     * A nested JSON object bound to Play_button_obj. It is null when the reply has no
     * "play_button_obj" key.
     */
    @SerializedName("play_button_obj")
    @Expose
    private Play_button_obj play_button_obj;

    /**
     * Raw text from the server, stored as sent. Nothing in this class checks or maps its value.
     */
    @SerializedName("follow_unfollow_button_keyword")
    @Expose
    private String follow_unfollow_button_keyword;
    /**
     * The initializer only sets the starting value. Gson replaces it with a new list when the key
     * is present and leaves it null otherwise, so callers must check for null before iterating.
     */
    @SerializedName("all_data")
    @Expose
    private List<All_datum> all_data = null;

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

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }

    public Integer getPlay_count() {
        return play_count;
    }

    public void setPlay_count(Integer play_count) {
        this.play_count = play_count;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public Play_button_obj getPlay_button_obj() {
        return play_button_obj;
    }

    public void setPlay_button_obj(Play_button_obj play_button_obj) {
        this.play_button_obj = play_button_obj;
    }

    public String getFollow_unfollow_button_keyword() {
        return follow_unfollow_button_keyword;
    }

    public void setFollow_unfollow_button_keyword(String follow_unfollow_button_keyword) {
        this.follow_unfollow_button_keyword = follow_unfollow_button_keyword;
    }

    public List<All_datum> getAll_data() {
        return all_data;
    }

    public void setAll_data(List<All_datum> all_data) {
        this.all_data = all_data;
    }
}
