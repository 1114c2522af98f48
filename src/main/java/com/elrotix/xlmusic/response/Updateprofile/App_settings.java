/*
 * Holds the settings flags of a profile-update reply: eight push and privacy options. Each is a
 * String filled by Gson from the key named in its annotation and left null when that key is
 * absent. The accessors only copy values in and out. Its fields and keys match the App_settings
 * class in the GetUserProfileResponse package one for one. The two are still distinct types, so a
 * key renamed in one class is not renamed in the other.
 */
package com.elrotix.xlmusic.response.Updateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class App_settings {

    @SerializedName("is_push_artist_release")
    @Expose
    private String is_push_artist_release;

    @SerializedName("is_push_music_recommendations")
    @Expose
    private String is_push_music_recommendations;


    @SerializedName("is_push_friends_activity")
    @Expose
    private String is_push_friends_activity;

    @SerializedName("is_push_followed_playlist_updated")
    @Expose
    private String is_push_followed_playlist_updated;


    @SerializedName("is_push_special_offers_and_marketing")
    @Expose
    private String is_push_special_offers_and_marketing;

    /**
     * Because the flag is a String, a JSON true arrives as the text true. A test must compare
     * strings rather than rely on Boolean parsing.
     */
    @SerializedName("is_push_video_expressions")
    @Expose
    private String is_push_video_expressions;


    @SerializedName("is_push_headphone_connected")
    @Expose
    private String is_push_headphone_connected;

    /**
     * A null here means the key was missing; it says nothing about whether the profile is private,
     * so callers need their own default.
     */
    @SerializedName("is_private_profile")
    @Expose
    private String is_private_profile;

    public String getIs_push_artist_release() {
        return is_push_artist_release;
    }

    public void setIs_push_artist_release(String is_push_artist_release) {
        this.is_push_artist_release = is_push_artist_release;
    }

    public String getIs_push_music_recommendations() {
        return is_push_music_recommendations;
    }

    public void setIs_push_music_recommendations(String is_push_music_recommendations) {
        this.is_push_music_recommendations = is_push_music_recommendations;
    }

    public String getIs_push_friends_activity() {
        return is_push_friends_activity;
    }

    public void setIs_push_friends_activity(String is_push_friends_activity) {
        this.is_push_friends_activity = is_push_friends_activity;
    }

    public String getIs_push_followed_playlist_updated() {
        return is_push_followed_playlist_updated;
    }

    public void setIs_push_followed_playlist_updated(String is_push_followed_playlist_updated) {
        this.is_push_followed_playlist_updated = is_push_followed_playlist_updated;
    }

    public String getIs_push_special_offers_and_marketing() {
        return is_push_special_offers_and_marketing;
    }

    public void setIs_push_special_offers_and_marketing(String is_push_special_offers_and_marketing) {
        this.is_push_special_offers_and_marketing = is_push_special_offers_and_marketing;
    }

    public String getIs_push_video_expressions() {
        return is_push_video_expressions;
    }

    public void setIs_push_video_expressions(String is_push_video_expressions) {
        this.is_push_video_expressions = is_push_video_expressions;
    }

    public String getIs_push_headphone_connected() {
        return is_push_headphone_connected;
    }

    public void setIs_push_headphone_connected(String is_push_headphone_connected) {
        this.is_push_headphone_connected = is_push_headphone_connected;
    }

    public String getIs_private_profile() {
        return is_private_profile;
    }

    /**
     * Stores the text as given; no check limits it to any set of values.
     */
    public void setIs_private_profile(String is_private_profile) {
        this.is_private_profile = is_private_profile;
    }
}
