/*
 * One slider entry in a search reply: block type, cover photo, title, description and genre
 * category id, all strings mapped by their JSON keys.
 */
package com.elrotix.xlmusic.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Search_Slider {

    @SerializedName("block_type")
    @Expose
    private String block_type;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The only id this entry carries; a slider item without a genre_category_id key leaves it
     * null.
     */
    @SerializedName("genre_category_id")
    @Expose
    private String genre_category_id;

    public String getBlock_type() {
        return block_type;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getGenre_category_id() {
        return genre_category_id;
    }
}
