/*
 * Maps one item of a section from JSON, with fields for media, artist, playlist and chart entries
 * side by side. An item fills whichever keys its JSON carries, and every other object field stays
 * null. All getters are read-only and return the parsed values unchanged.
 */
package com.elrotix.xlmusic.response.expoler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExporerData {

    /**
     * Ids, including artist_id, playlist_id and chart_id, are strings, so they are passed on as
     * given and never parsed.
     */
    @SerializedName("media_id")
    @Expose
    private String media_id;
    @SerializedName("media_type")
    @Expose
    private String media_type;
    @SerializedName("media_name")
    @Expose
    private String media_name;
    @SerializedName("block_type")
    @Expose
    private String block_type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * cover_photo, profile_photo and thumbnail_url are distinct keys, and none falls back to
     * another here.
     */
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("profile_photo")
    @Expose
    private String profile_photo;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;
    @SerializedName("storage_link")
    @Expose
    private String storage_link;
    @SerializedName("artist_id")
    @Expose
    private String artist_id;
    @SerializedName("artist_name")
    @Expose
    private String artist_name;
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;
    @SerializedName("chart_id")
    @Expose
    private String chart_id;
    /**
     * A server-supplied string kept as is; nothing in this class interprets it.
     */
    @SerializedName("follow_unfollow_button_keyword")
    @Expose
    private String follow_unfollow_button_keyword;
    @SerializedName("access_level")
    @Expose
    private String access_level;
    /**
     * followers and the counts below are boxed Integer, so a missing key gives null, and unboxing
     * it into an int then throws NullPointerException.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;
    @SerializedName("like_count")
    @Expose
    private Integer like_count;
    @SerializedName("play_count")
    @Expose
    private Integer play_count;
    /**
     * media_duration and duration are separate keys; either may be present without the other, and
     * they are never reconciled here.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer media_duration;
    /**
     * This is a primitive int, so a missing or JSON null duration leaves 0 instead of null, and a
     * real value of 0 cannot be told apart from an absent key.
     */
    @SerializedName("duration")
    @Expose
    private int duration;

    public String getMedia_id() {
        return media_id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getMedia_name() {
        return media_name;
    }

    public String getBlock_type() {
        return block_type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getStorage_link() {
        return storage_link;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public String getChart_id() {
        return chart_id;
    }

    public String getFollow_unfollow_button_keyword() {
        return follow_unfollow_button_keyword;
    }

    public String getAccess_level() {
        return access_level;
    }

    public Integer getFollowers() {
        return followers;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public Integer getPlay_count() {
        return play_count;
    }

    public Integer getMedia_duration() {
        return media_duration;
    }

    public int getDuration() {
        return duration;
    }
}
