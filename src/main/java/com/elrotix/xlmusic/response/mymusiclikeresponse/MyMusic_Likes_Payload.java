/*
 * Top-level payload of a liked-music response. Gson fills the header fields cover_photo,
 * round_photo and total_songs, one nested play_button_obj object, and an all_data array whose
 * elements become MyMusic_Likes_All_data objects.
 */
package com.elrotix.xlmusic.response.mymusiclikeresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyMusic_Likes_Payload {
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("round_photo")
    @Expose
    private String round_photo;
    /**
     * Read from its own key and never computed from all_data, so the two can disagree.
     */
    @SerializedName("total_songs")
    @Expose
    private Integer total_songs;
    /**
     * Null when the key is missing or JSON null; otherwise Gson builds a
     * MyMusic_Likes_Play_button_obj from the nested object.
     */
    @SerializedName("play_button_obj")
    @Expose
    private MyMusic_Likes_Play_button_obj play_button_obj;
    /**
     * Null, not empty, when all_data is missing; when it is present Gson builds an ArrayList.
     */
    @SerializedName("all_data")
    @Expose
    private List<MyMusic_Likes_All_data> all_data = null;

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

    public Integer getTotal_songs() {
        return total_songs;
    }

    public void setTotal_songs(Integer total_songs) {
        this.total_songs = total_songs;
    }

    public MyMusic_Likes_Play_button_obj getPlay_button_obj() {
        return play_button_obj;
    }

    public void setPlay_button_obj(MyMusic_Likes_Play_button_obj play_button_obj) {
        this.play_button_obj = play_button_obj;
    }

    public List<MyMusic_Likes_All_data> getAll_data() {
        return all_data;
    }

    public void setAll_data(List<MyMusic_Likes_All_data> all_data) {
        this.all_data = all_data;
    }
}
