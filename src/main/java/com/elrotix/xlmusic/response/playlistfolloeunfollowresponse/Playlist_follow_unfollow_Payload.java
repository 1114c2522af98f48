/*
 * Holds two values read from a JSON reply by Gson, a keyword string and a count, and leaves either
 * one null when its key is missing.
 */
package com.elrotix.xlmusic.response.playlistfolloeunfollowresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Playlist_follow_unfollow_Payload {

    @SerializedName("button_keyword")
    @Expose
    private String button_keyword;

    @SerializedName("count")
    @Expose
    private Integer count;

    public String getButton_keyword() {
        return button_keyword;
    }

    public void setButton_keyword(String button_keyword) {
        this.button_keyword = button_keyword;
    }

    /**
     * The count is a boxed Integer, so a reply without "count" gives null here, and unboxing that
     * to int throws NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
