/*
 * Maps one section of an explore reply: type, title, a more flag with its label, a playlist group
 * id, and the list of items.
 */
package com.elrotix.xlmusic.response.expoler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Explore {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A missing more key gives null, not false, so callers that unbox it must check for null
     * first.
     */
    @SerializedName("more")
    @Expose
    private Boolean more;
    @SerializedName("more_text")
    @Expose
    private String more_text;
    /**
     * Kept as a string and returned unchanged; it reads null when the section's JSON has no such
     * key.
     */
    @SerializedName("playlist_group_id")
    @Expose
    private String playlist_group_id;
    @SerializedName("data")
    @Expose
    private List<ExporerData> data;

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

    public String getPlaylist_group_id() {
        return playlist_group_id;
    }

    public List<ExporerData> getData() {
        return data;
    }
}
