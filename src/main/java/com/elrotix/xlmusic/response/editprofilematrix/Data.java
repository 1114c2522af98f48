/*
 * Holds one flat record whose fields span media, artist and radio items; which fields are filled
 * depends on the data received, and nothing here checks that. Counts come in two forms: play_count
 * and like_count are primitive ints, while followers and media_duration are Strings that callers
 * must parse themselves. Accessors pass values through unchanged.
 */
package com.elrotix.xlmusic.response.editprofilematrix;

public class Data {
    private String block_type;

    /**
     * A String here, unlike the Integer followers in the search classes, so a caller that needs a
     * number must parse it and handle text that isn't numeric.
     */
    private String followers;

    /**
     * A primitive int, so when it is never set it reads 0 and an absent count looks the same as
     * zero.
     */
    private int play_count;

    private String artist_name;

    private String profile_photo;

    private String description;

    private String artist_id;

    private String biography;

    private String cover_photo;

    private String media_type;

    private String media_id;

    private String artist_profile_photo;

    private String storage_link;

    /**
     * Also a String; no unit or format is enforced here.
     */
    private String media_duration;

    private String thumbnail_url;

    /**
     * Like play_count, this defaults to 0 when unset.
     */
    private int like_count;

    private String media_name;

    private String radio_id;

    private String title;

    public String getBlock_type() {
        return block_type;
    }

    public void setBlock_type(String block_type) {
        this.block_type = block_type;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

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

    public String getMedia_duration() {
        return media_duration;
    }

    public void setMedia_duration(String media_duration) {
        this.media_duration = media_duration;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getRadio_id() {
        return radio_id;
    }

    public void setRadio_id(String radio_id) {
        this.radio_id = radio_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Includes only block_type, followers, play_count, artist_name, profile_photo,
        // description, artist_id and biography; the media, link, like_count, radio and title
        // fields do not appear in the text.
        return "ClassPojo [block_type = " + block_type + ", followers = " + followers + ", play_count = " + play_count + ", artist_name = " + artist_name + ", profile_photo = " + profile_photo + ", description = " + description + ", artist_id = " + artist_id + ", biography = " + biography + "]";
    }
}
