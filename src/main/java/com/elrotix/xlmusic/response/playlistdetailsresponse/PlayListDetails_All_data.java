/*
 * One titled section of a playlist details reply: type, title, a more flag with its label text,
 * and the PlayListDetails_Data rows.
 */
package com.elrotix.xlmusic.response.playlistdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayListDetails_All_data {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Boxed Boolean: an absent key leaves it null, so Boolean.TRUE.equals(getMore()) avoids an
     * unboxing NullPointerException.
     */
    @SerializedName("more")
    @Expose
    private Boolean more;
    @SerializedName("more_text")
    @Expose
    private String more_text;
    @SerializedName("data")
    @Expose
    private List<PlayListDetails_Data> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getMore() {
        return more;
    }

    public String getMore_text() {
        return more_text;
    }

    public List<PlayListDetails_Data> getData() {
        return data;
    }
}
