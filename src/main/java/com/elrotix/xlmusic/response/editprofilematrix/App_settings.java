/*
 * Groups eight settings flags, one for a private profile and seven for push categories, all kept
 * as Strings; nothing here parses them or limits their values. The fields carry no annotations, so
 * if Gson binds this class reflectively, the JSON keys must match these field names exactly.
 */
package com.elrotix.xlmusic.response.editprofilematrix;

public class App_settings {
    /**
     * A String rather than a boolean, so null, empty or any other text passes through as given,
     * and callers must compare the text themselves.
     */
    private String is_push_video_expressions;

    private String is_push_artist_release;

    private String is_push_friends_activity;

    private String is_push_headphone_connected;

    private String is_push_followed_playlist_updated;

    /**
     * The only flag without the is_push prefix; it is stored and accessed the same way as the
     * rest.
     */
    private String is_private_profile;

    private String is_push_special_offers_and_marketing;

    private String is_push_music_recommendations;

    /**
     * Accessors return and store values unchanged, with no conversion to boolean and no checks.
     */
    public String getIs_push_video_expressions() {
        return is_push_video_expressions;
    }

    public void setIs_push_video_expressions(String is_push_video_expressions) {
        this.is_push_video_expressions = is_push_video_expressions;
    }

    public String getIs_push_artist_release() {
        return is_push_artist_release;
    }

    public void setIs_push_artist_release(String is_push_artist_release) {
        this.is_push_artist_release = is_push_artist_release;
    }

    public String getIs_push_friends_activity() {
        return is_push_friends_activity;
    }

    public void setIs_push_friends_activity(String is_push_friends_activity) {
        this.is_push_friends_activity = is_push_friends_activity;
    }

    public String getIs_push_headphone_connected() {
        return is_push_headphone_connected;
    }

    public void setIs_push_headphone_connected(String is_push_headphone_connected) {
        this.is_push_headphone_connected = is_push_headphone_connected;
    }

    public String getIs_push_followed_playlist_updated() {
        return is_push_followed_playlist_updated;
    }

    public void setIs_push_followed_playlist_updated(String is_push_followed_playlist_updated) {
        this.is_push_followed_playlist_updated = is_push_followed_playlist_updated;
    }

    public String getIs_private_profile() {
        return is_private_profile;
    }

    public void setIs_private_profile(String is_private_profile) {
        this.is_private_profile = is_private_profile;
    }

    public String getIs_push_special_offers_and_marketing() {
        return is_push_special_offers_and_marketing;
    }

    public void setIs_push_special_offers_and_marketing(String is_push_special_offers_and_marketing) {
        this.is_push_special_offers_and_marketing = is_push_special_offers_and_marketing;
    }

    public String getIs_push_music_recommendations() {
        return is_push_music_recommendations;
    }

    public void setIs_push_music_recommendations(String is_push_music_recommendations) {
        this.is_push_music_recommendations = is_push_music_recommendations;
    }

    /**
     * Lists all eight fields under the label ClassPojo rather than the class name; a null field
     * prints as the text null.
     */
    @Override
    public String toString() {
        return "ClassPojo [is_push_video_expressions = " + is_push_video_expressions + ", is_push_artist_release = " + is_push_artist_release + ", is_push_friends_activity = " + is_push_friends_activity + ", is_push_headphone_connected = " + is_push_headphone_connected + ", is_push_followed_playlist_updated = " + is_push_followed_playlist_updated + ", is_private_profile = " + is_private_profile + ", is_push_special_offers_and_marketing = " + is_push_special_offers_and_marketing + ", is_push_music_recommendations = " + is_push_music_recommendations + "]";
    }
}
