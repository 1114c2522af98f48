/*
 * Holds the data part of a follow/unfollow reply, which Gson fills from the JSON keys
 * button_keyword and count.
 */
package com.elrotix.xlmusic.response.followunfollowrespomse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("button_keyword")
    @Expose
    private String button_keyword;
    /**
     * Boxed Integer, so a missing or null count stays null rather than becoming 0; unboxing it
     * unchecked would throw.
     */
    @SerializedName("count")
    @Expose
    private Integer count;

    /**
     * @return The button_keyword
     */
    public String getButton_keyword() {
        return button_keyword;
    }

    /**
     * @param button_keyword The button_keyword
     */
    public void setButton_keyword(String button_keyword) {
        this.button_keyword = button_keyword;
    }

    /**
     * @return The count
     */
    public Integer getCount() {
        return count;
    }

    /**
     * @param count The count
     */
    public void setCount(Integer count) {
        this.count = count;
    }

}
