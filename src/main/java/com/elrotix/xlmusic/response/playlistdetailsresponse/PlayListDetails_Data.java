/*
 * Holds one flat JSON record that Gson fills from the keys named in each @SerializedName, mixing
 * playlist keys (id, title, follower and play counts, song list) with media keys (names, links,
 * duration, artist data). Field names copy the JSON keys, so getters and setters carry
 * underscores. Fields absent from the JSON stay null, and unlike the Datum class this one is not
 * Serializable.
 */
package com.elrotix.xlmusic.response.playlistdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayListDetails_Data {

    /**
     * Kept as a String, so numeric ids arriving as JSON numbers are converted by Gson into their
     * text form.
     */
    @SerializedName("playlist_id")

    @Expose

    private String playlist_id;



    @SerializedName("thumbnail_url")

    @Expose

    private String thumbnail_url;



    /**
     * Integer rather than int so an absent count stays null; code that unboxes it must check for
     * null first.
     */
    @SerializedName("playlist_play_count")

    @Expose

    private Integer playlist_play_count;



    @SerializedName("profile_photo")

    @Expose

    private String profile_photo;



    @SerializedName("title")

    @Expose

    private String title;



    @SerializedName("playlist_followers")

    @Expose

    private Integer playlist_followers;

    /**
     * The explicit null initializer does not change Gson's result: when the key is missing the
     * list stays null, not empty, so iterate only after a null check.
     */
    @SerializedName("playlist_songs")

    @Expose

    private List<String> playlist_songs = null;
    @SerializedName("description")
    @Expose
    private String description;



    @SerializedName("media_name")

    @Expose

    private String media_name;



    @SerializedName("cover_photo")

    @Expose

    private String cover_photo;



    @SerializedName("storage_link")

    @Expose

    private String storage_link;



    /**
     * A JSON number with a fractional part makes Gson throw instead of truncating into this
     * Integer.
     */
    @SerializedName("media_duration")

    @Expose

    private Integer media_duration;



    @SerializedName("artist_name")

    @Expose

    private String artist_name;



    @SerializedName("like_count")

    @Expose

    private Integer like_count;



    @SerializedName("play_count")

    @Expose

    private Integer play_count;



    @SerializedName("artist_profile_photo")

    @Expose

    private String artist_profile_photo;



    @SerializedName("block_type")

    @Expose

    private String block_type;



    @SerializedName("artist_id")

    @Expose

    private String artist_id;



    @SerializedName("media_id")

    @Expose

    private String media_id;



    @SerializedName("media_type")

    @Expose

    private String media_type;



    /**
     * Gson sets fields by reflection and does not call these setters, so any check added to a
     * setter is skipped when parsing JSON.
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



    /**
     * Play count accessors are split around the duration pair; Gson ignores method order.
     */
    public Integer getPlay_count() {

        return play_count;

    }



    public Integer getMedia_duration() {

        return media_duration;

    }



    public void setMedia_duration(Integer media_duration) {

        this.media_duration = media_duration;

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





    public String getDescription() {

        return description;

    }



    public void setDescription(String description) {

        this.description = description;

    }



    public String getProfile_photo() {

        return this.profile_photo;

    }



    public void setProfile_photo(String profile_photo) {

        this.profile_photo = profile_photo;

    }



    /**
     * Read from playlist_id, a key separate from media_id, so one record can carry both ids.
     */
    public String getPlaylist_id() {

        return this.playlist_id;

    }



    public void setPlaylist_id(String playlist_id) {

        this.playlist_id= playlist_id;
    }



    public Integer getPlaylist_play_count() {

        return this.playlist_play_count;

    }



    public void setPlaylist_play_count(Integer playlist_play_count) {

        this.playlist_play_count = playlist_play_count;

    }



    /**
     * Boxed; null means the key was absent, which differs from a count of 0.
     */
    public Integer getPlaylist_followers() {

        return this.playlist_followers;

    }



    public void setPlaylist_followers(Integer playlist_followers) {

        this.playlist_followers = playlist_followers;

    }



    public String getTitle() {

        return this.title;

    }



    public void setTitle(String title) {

    this.title = title;

    }



    /**
     * Returns the list object itself, not a copy, so changes made by the caller show up in this
     * record.
     */
    public List<String> getPlaylist_songs() {

        return this.playlist_songs;

    }



    /**
     * Stores the given list reference without copying; later edits to the caller's list are
     * visible here, and null is accepted.
     */
    public void setPlaylist_songs(List<String> playlist_songs) {

        this.playlist_songs = playlist_songs;

    }

}
