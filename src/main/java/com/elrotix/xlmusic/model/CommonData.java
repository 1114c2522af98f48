/*
 * Carries one media item's fields between screens as a plain mutable bean. Each private field has
 * a setter that stores the argument unchanged, and all fields except multiple_artist_name also
 * have a getter that returns it. Nothing is validated or derived, so a reader sees exactly what a
 * filler set, and a field that was never set stays null.
 */
package com.elrotix.xlmusic.model;

/**
 * One row handed to CommonPopUpDialog's sheets: the fragments fill it from the tapped item.
 */
public class CommonData {

    /**
     * Identifiers such as this one, artist_id and playlist_id are held as strings, so they pass
     * through as given and are never parsed or range-checked here.
     */
    private String media_id;
    private String media_type;
    private String block_type;
    /**
     * media_name, title and description are independent slots; setting one does not fill another,
     * so a screen that shows a title must read the field its filler chose.
     */
    private String media_name;
    private String title;
    private String description;
    private String multiple_artist_name;
    private String artist_id;
    private String artist_name;
    /**
     * The picture fields artist_profile_photo, profile_photo, cover_photo and thumbnail_url are
     * separate, and each setter writes only its own field.
     */
    private String artist_profile_photo;
    private String profile_photo;
    private String cover_photo;
    private String thumbnail_url;
    private String storage_link;
    private String playlist_id;
    /**
     * The counts are boxed Integer, so an unset count is null rather than 0; code such as int n =
     * getLike_count() throws NullPointerException until a setter has stored a value.
     */
    private Integer like_count;
    private Integer play_count;
    private Integer media_duration;

    /**
     * Returns null until setMedia_id is called, and the same holds for every getter in this class.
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

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMultiple_artist_name(String multiple_artist_name) {
        this.multiple_artist_name = multiple_artist_name;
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

    public String getArtist_profile_photo() {
        return artist_profile_photo;
    }

    public void setArtist_profile_photo(String artist_profile_photo) {
        this.artist_profile_photo = artist_profile_photo;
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

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getStorage_link() {
        return storage_link;
    }

    public void setStorage_link(String storage_link) {
        this.storage_link = storage_link;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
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

    public Integer getMedia_duration() {
        return media_duration;
    }

    public void setMedia_duration(Integer media_duration) {
        this.media_duration = media_duration;
    }
}
