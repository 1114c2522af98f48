/*
 * Gson model for a playlist payload: two photo strings, a title, a song count, and a list of
 * AllDatum groups, each holding PlayListDetailResponse_Datum entries. It implements Serializable
 * so the whole tree can pass through Java serialization.
 */
package com.elrotix.xlmusic.response.playlistDetailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlayListDetailResponse_Payload implements Serializable {

    /**
     * A fixed UID keeps earlier serialized forms readable after compatible field changes; changing
     * it makes those forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7750113620941827390L;

    @SerializedName("cover_photo")
    @Expose
    private String coverPhoto;
    @SerializedName("round_photo")
    @Expose
    private String roundPhoto;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_songs")
    @Expose
    private Integer totalSongs;
    @SerializedName("all_data")
    @Expose
    private List<AllDatum> allData;

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getRoundPhoto() {
        return roundPhoto;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalSongs() {
        return totalSongs;
    }

    public List<AllDatum> getAllData() {
        return allData;
    }

    /**
     * Also Serializable, because serializing the outer object writes this list, and a
     * non-serializable element throws NotSerializableException. It is static so it needs no
     * enclosing instance.
     */
    public static class AllDatum implements Serializable {

        private static final long serialVersionUID = -3116471907530276684L;

        @SerializedName("data")
        @Expose
        private List<PlayListDetailResponse_Datum> data;

        public List<PlayListDetailResponse_Datum> getData() {
            return data;
        }
    }
}
