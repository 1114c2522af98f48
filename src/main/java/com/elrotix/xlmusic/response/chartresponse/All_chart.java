/*
 * Maps one chart entry: its id, cover picture and title, all kept as strings and read back
 * unchanged; an absent key gives null.
 */
package com.elrotix.xlmusic.response.chartresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class All_chart {

    @SerializedName("chart_id")
    @Expose
    private String chart_id;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("title")
    @Expose
    private String title;

    public String getChart_id() {
        return chart_id;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getTitle() {
        return title;
    }
}
