/*
 * One titled group in SearchPayload's search_data: a type, a title and that group's SearchData
 * items; the item list is null when data is absent.
 */
package com.elrotix.xlmusic.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Search_datum {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<SearchData> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<SearchData> getData() {
        return data;
    }
}
