/*
 * Holds a single media record from a radio detail reply, read by Gson. It has ids, names, codes,
 * timestamps, a status, links, counts and a like keyword. Each accessor reads or writes one field
 * with no validation.
 */
package com.elrotix.xlmusic.response.radiodetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadioDetailsResponse_Payload {

    /**
     * Both counts are boxed Integers. When a key is missing they stay null, and unboxing them then
     * throws NullPointerException.
     */
    @SerializedName("like_count")
    @Expose
    private Integer like_count;

    @SerializedName("play_count")
    @Expose
    private Integer play_count;


    public Integer getLike_count() {
        return like_count;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public Integer getPlay_count() {
        return play_count;
    }

    /**
     * Setters accept any value, including null or negative counts. Nothing here enforces a range.
     */
    public void setPlay_count(Integer play_count) {
        this.play_count = play_count;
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

    public String getMusic_language_id() {
        return music_language_id;
    }

    public void setMusic_language_id(String music_language_id) {
        this.music_language_id = music_language_id;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getGenre_category_id() {
        return genre_category_id;
    }

    public void setGenre_category_id(String genre_category_id) {
        this.genre_category_id = genre_category_id;
    }

    /**
     * isrc and album_upc are stored as received, with no format check. Compare them as strings
     * rather than converting them to numbers.
     */
    public String getIsrc() {
        return isrc;
    }

    public void setIsrc(String isrc) {
        this.isrc = isrc;
    }

    public String getAlbum_upc() {
        return album_upc;
    }

    public void setAlbum_upc(String album_upc) {
        this.album_upc = album_upc;
    }

    /**
     * release_date_time and created_at stay as unparsed strings. Any code that needs dates must
     * parse them itself and must know the server's format.
     */
    public String getRelease_date_time() {
        return release_date_time;
    }

    public void setRelease_date_time(String release_date_time) {
        this.release_date_time = release_date_time;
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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Status is a free-form string with no set of allowed values defined here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    /**
     * These declarations follow the accessors. Gson binds each one by the key in its annotation,
     * so their position in the class does not affect mapping.
     */
    @SerializedName("media_id")
    @Expose
    private String media_id;

    @SerializedName("media_type")
    @Expose
    private String media_type;

    @SerializedName("music_language_id")
    @Expose
    private String music_language_id;

    @SerializedName("media_name")
    @Expose
    private String media_name;

    @SerializedName("artist_name")
    @Expose
    private String artist_name;

    @SerializedName("genre_category_id")
    @Expose
    private String genre_category_id;

    @SerializedName("isrc")
    @Expose
    private String isrc;

    @SerializedName("album_upc")
    @Expose
    private String album_upc;

    @SerializedName("release_date_time")
    @Expose
    private String release_date_time;

    @SerializedName("storage_link")
    @Expose
    private String storage_link;

    /**
     * The duration is null when the key is absent, and its unit is not fixed in this class.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer media_duration;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;

    /**
     * This field is read only from the exact key in its annotation, underscores included. If the
     * server sends a differently spelled key, the field stays null.
     */
    @SerializedName("like_unlike_button_keyword")
    @Expose
    private String like_unlike_button_keyword;

    public String getLike_unlike_button_keyword() {
        return like_unlike_button_keyword;
    }

    public void setLike_unlike_button_keyword(String like_unlike_button_keyword) {
        this.like_unlike_button_keyword = like_unlike_button_keyword;
    }


}
