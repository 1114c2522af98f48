/*
 * Holds one summary entry for a chart list (id, block type, title, cover photo and follower
 * count), decoded by Gson from JSON keys matching each @SerializedName, with setters for building
 * one by hand.
 */
package com.elrotix.xlmusic.response.chartresponse.morechartresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreChartResponse_Payload {
    @SerializedName("chart_id")
    @Expose
    private String chart_id;

    @SerializedName("block_type")
    @Expose
    private String block_type;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    /**
     * Unlike the Integer counts in the sibling chart classes, followers is a primitive int, so an
     * absent key leaves 0, and 0 cannot be told apart from a missing count.
     */
    @SerializedName("followers")
    @Expose
    private int followers;

    public String getChart_id() {
        return chart_id;
    }

    public void setChart_id(String chart_id) {
        this.chart_id = chart_id;
    }

    public String getBlock_type() {
        return block_type;
    }

    public void setBlock_type(String block_type) {
        this.block_type = block_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }
}
