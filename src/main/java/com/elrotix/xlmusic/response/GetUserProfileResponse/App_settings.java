/*
 * Holds a user's notification and privacy flags from a profile reply, each read by Gson from the
 * JSON key named in its annotation. Every flag is a String rather than a boolean, so callers
 * compare text, and a missing key leaves its field null. The getters and setters pass values
 * through unchanged. An identically shaped class of the same name sits in the Updateprofile
 * package. The two are separate types, so moving settings from one to the other means copying each
 * field.
 */
package com.elrotix.xlmusic.response.GetUserProfileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class App_settings {

    /**
     * Gson's String adapter also accepts a JSON boolean or number here and stores its text, so the
     * key may arrive in either form without a parse error.
     */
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

    @SerializedName("is_push_video_expressions")
    @Expose
    private String is_push_video_expressions;


    @SerializedName("is_push_headphone_connected")
    @Expose
    private String is_push_headphone_connected;

    /**
     * Like the push flags, this is text. A null means the key was absent, and equality checks must
     * use equals, since == compares references.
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
     * Setters store the value exactly as given, with no normalisation. If the object is later
     * serialised with Gson, it writes back that same text.
     */
    public void setIs_private_profile(String is_private_profile) {
        this.is_private_profile = is_private_profile;
    }

}
