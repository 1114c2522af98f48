/*
 * Maps a JSON object with heading values (title, photos, creator, follower and song totals) plus
 * an all_data list and a play_button_obj object, each read by Gson from the key in its
 * @SerializedName. The nested list holds PlayListDetails_All_data items, parsed with that class's
 * own mappings. Accessors store and return references directly, and the class is not Serializable.
 */
package com.elrotix.xlmusic.response.playlistdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrotix.xlmusic.response.artistalbumdetails.ArtistAlbumDetails_Play_button_obj;

import java.util.List;

public class PlayListDetails_Payload {


    @SerializedName("follow_unfollow_button_keyword")
    @Expose
    private String follow_unfollow_button_keyword;
    @SerializedName("created_by_icon")
    @Expose
    private String created_by_icon;
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("round_photo")
    @Expose
    private String round_photo;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Boxed, so a missing followers key leaves null; compare against null before treating it as a
     * number.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;
    /**
     * Read from its own key and not derived from all_data, so the two can disagree if the JSON
     * does.
     */
    @SerializedName("total_songs")
    @Expose
    private Integer total_songs;
    @SerializedName("created_by")
    @Expose
    private String created_by;
    /**
     * Stays null, not empty, when all_data is absent because the initializer is null and Gson
     * leaves missing keys untouched.
     */
    @SerializedName("all_data")
    @Expose
    private List<PlayListDetails_All_data> all_data = null;

    /**
     * Typed with the artistalbumdetails class rather than PlayListDetails_Play_button_obj, so Gson
     * fills it using that class's field mappings.
     */
    @SerializedName("play_button_obj")
    @Expose
    private ArtistAlbumDetails_Play_button_obj play_button_obj;

    public ArtistAlbumDetails_Play_button_obj getPlay_button_obj() {
        return play_button_obj;
    }

    public void setPlay_button_obj(ArtistAlbumDetails_Play_button_obj play_button_obj) {
        this.play_button_obj = play_button_obj;
    }


    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }

    public Integer getTotal_songs() {
        return total_songs;
    }

    public void setTotal_songs(Integer total_songs) {
        this.total_songs = total_songs;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_by_icon() {
        return this.created_by_icon;
    }

    public void setCreated_by_icon(String created_by_icon) {
        this.created_by_icon = created_by_icon;
    }

    public String getFollow_unfollow_button_keyword() {
        return this.follow_unfollow_button_keyword;
    }

    public void setFollow_unfollow_button_keyword(String follow_unfollow_button_keyword) {
        this.follow_unfollow_button_keyword = follow_unfollow_button_keyword;
    }

    /**
     * Returns the same list instance Gson created, so callers that modify it change this payload.
     */
    public List<PlayListDetails_All_data> getAll_data() {
        return this.all_data;
    }

    public void setAll_data(List<PlayListDetails_All_data> all_data) {
        this.all_data = all_data;
    }

}
