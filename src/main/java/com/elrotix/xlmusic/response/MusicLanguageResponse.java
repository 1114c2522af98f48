/*
 * Parses a reply into a status string and a payload array; getData returns that list, or null if
 * the key is absent.
 */
package com.elrotix.xlmusic.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MusicLanguageResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payload")
    @Expose
    private List<MusicLanguageData> payload;

    public String getStatus() {
        return status;
    }

    public List<MusicLanguageData> getData() {
        return payload;
    }
}
