/*
 * Carries the like/unlike status reply: Gson fills the keyword and the like count from the JSON
 * keys keyword and like_count.
 */
package com.elrotix.xlmusic.response.likeunlikestatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("keyword")
    @Expose
    private String keyword;
    /**
     * Boxed so that an absent like_count stays null; reading it into an int without a check would
     * throw.
     */
    @SerializedName("like_count")
    @Expose
    private Integer like_count;

    /**
     * @return The keyword
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * @param keyword The keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * @return The like_count
     */
    public Integer getLike_count() {
        return like_count;
    }

    /**
     * @param like_count The like_count
     */
    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

}
