/*
 * Body of the artist-album-details reply. It holds album-level fields (ids, names, photos, song
 * total, release date, like/unlike keyword), one ArtistAlbumDetails_Play_button_obj for the play
 * button and a list of ArtistAlbumDetails_All_data entries. Gson fills each field from the JSON
 * key in its @SerializedName without calling the setters. Missing keys leave fields null, so
 * callers reading the nested object, the list or the counters must handle null.
 */
package com.elrotix.xlmusic.response.artistalbumdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtistAlbumDetails_Payload {
    @SerializedName("artist_id")
    @Expose
    private String artist_id;

    @SerializedName("media_id")
    @Expose
    private String media_id;

    /**
     * Separate image link from cover_photo and artist_profile_photo. Each comes from its own key,
     * with no fallback between them.
     */
    @SerializedName("round_photo")
    @Expose
    private String round_photo;
    @SerializedName("artist_profile_photo")
    @Expose
    private String artist_profile_photo;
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
     * Taken as sent by the server, not counted from all_data, so the two can disagree. For
     * example, total_songs 12 with a 10-entry list is stored unchanged, and nothing here compares
     * them.
     */
    @SerializedName("total_songs")
    @Expose
    private Integer total_songs;


    /**
     * Kept as text with no date parsing, so whatever format the server sends is accepted and
     * returned as is.
     */
    @SerializedName("release_date")
    @Expose
    private String release_date;

    /**
     * Nested object read from "play_button_obj" into the album-specific button class. It is null
     * when the key is absent.
     */
    @SerializedName("play_button_obj")
    @Expose
    private ArtistAlbumDetails_Play_button_obj play_button_obj;

    /**
     * Raw keyword string passed through unchanged. This class attaches no meaning to it.
     */
    @SerializedName("like_unlike_button_keyword")
    @Expose
    private String like_unlike_button_keyword;

    /**
     * Starts null. Gson assigns a new list only when "all_data" is present, so an absent key still
     * yields null from getAll_data rather than an empty list.
     */
    @SerializedName("all_data")
    @Expose
    private List<ArtistAlbumDetails_All_data> all_data = null;

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public ArtistAlbumDetails_Play_button_obj getPlay_button_obj() {
        return play_button_obj;
    }

    public void setPlay_button_obj(ArtistAlbumDetails_Play_button_obj play_button_obj) {
        this.play_button_obj = play_button_obj;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getRound_photo() {
        return round_photo;
    }

    public void setRound_photo(String round_photo) {
        this.round_photo = round_photo;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public Integer getTotal_songs() {
        return total_songs;
    }

    public void setTotal_songs(Integer total_songs) {
        this.total_songs = total_songs;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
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

    public String getLike_unlike_button_keyword() {
        return like_unlike_button_keyword;
    }

    public void setLike_unlike_button_keyword(String like_unlike_button_keyword) {
        this.like_unlike_button_keyword = like_unlike_button_keyword;
    }

    public List<ArtistAlbumDetails_All_data> getAll_data() {
        return all_data;
    }

    public void setAll_data(List<ArtistAlbumDetails_All_data> all_data) {
        this.all_data = all_data;
    }
}
