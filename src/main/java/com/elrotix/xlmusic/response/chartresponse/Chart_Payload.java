/*
 * Holds the payload of a chart page decoded by Gson: header fields for the chart, one nested
 * Chart_Play_button_obj, and two lists built from the all_charts and all_data arrays. Gson builds
 * the nested object and the list elements recursively from the matching JSON keys, setting fields
 * by reflection, so any key the JSON lacks leaves its field null. The getters return the very
 * object and list references this payload holds, so changes made through them are seen by every
 * other holder of the payload.
 */
package com.elrotix.xlmusic.response.chartresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Chart_Payload {

    @SerializedName("round_photo")
    @Expose
    private String round_photo;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * followers and total_songs are boxed, so unboxing one that the JSON omitted throws
     * NullPointerException.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;
    @SerializedName("total_songs")
    @Expose
    private Integer total_songs;
    @SerializedName("created_by")
    @Expose
    private String created_by;
    @SerializedName("created_by_icon")
    @Expose
    private String created_by_icon;
    @SerializedName("follow_unfollow_button_keyword")
    @Expose
    private String follow_unfollow_button_keyword;
    /**
     * Decoded from the nested JSON object under play_button_obj; if that key is missing or null
     * the field stays null, so callers of getPlay_button_obj() must check before reading its media
     * fields.
     */
    @SerializedName("play_button_obj")
    @Expose
    private Chart_Play_button_obj play_button_obj;
    @SerializedName("all_charts")
    @Expose
    private ArrayList<All_chart> all_charts;
    /**
     * Declared as List, so Gson fills it with an ArrayList. The explicit null matches the default:
     * an absent all_data key yields null rather than an empty list, while an empty JSON array
     * yields an empty list.
     */
    @SerializedName("all_data")
    @Expose
    private java.util.List<Chart_All_data> all_data = null;
    @SerializedName("chart_id")
    @Expose
    private String chart_id;

    public String getRound_photo() {
        return round_photo;
    }

    public void setRound_photo(String round_photo) {
        this.round_photo = round_photo;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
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
        return created_by_icon;
    }

    public void setCreated_by_icon(String created_by_icon) {
        this.created_by_icon = created_by_icon;
    }

    public String getFollow_unfollow_button_keyword() {
        return follow_unfollow_button_keyword;
    }

    public void setFollow_unfollow_button_keyword(String follow_unfollow_button_keyword) {
        this.follow_unfollow_button_keyword = follow_unfollow_button_keyword;
    }

    public Chart_Play_button_obj getPlay_button_obj() {
        return play_button_obj;
    }

    public void setPlay_button_obj(Chart_Play_button_obj play_button_obj) {
        this.play_button_obj = play_button_obj;
    }

    public ArrayList<All_chart> getAll_charts() {
        return all_charts;
    }

    public void setAll_charts(ArrayList<All_chart> all_charts) {
        this.all_charts = all_charts;
    }

    public java.util.List<Chart_All_data> getAll_data() {
        return all_data;
    }

    public void setAll_data(java.util.List<Chart_All_data> all_data) {
        this.all_data = all_data;
    }

    public String getChart_id() {
        return chart_id;
    }

    public void setChart_id(String chart_id) {
        this.chart_id = chart_id;
    }
}
