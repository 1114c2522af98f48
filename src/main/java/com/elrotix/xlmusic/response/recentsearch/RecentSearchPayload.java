/*
 * One recent search entry from RecentSearchResponse: a title plus media_type and block_type
 * strings, each null when its key is absent.
 */
package com.elrotix.xlmusic.response.recentsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentSearchPayload {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("media_type")
    @Expose
    private String media_type;
    @SerializedName("block_type")
    @Expose
    private String block_type;

    public String getTitle() {
        return title;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getBlock_type() {
        return block_type;
    }
}
