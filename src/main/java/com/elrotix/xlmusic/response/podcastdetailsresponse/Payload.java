/*
 * Holds the top level of a podcast detail reply. Gson fills its scalar fields, a nested
 * PlayButtonObj and a list of AllDatum entries from snake_case JSON keys.
 */
package com.elrotix.xlmusic.response.podcastdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * The Java names are camelCase while the JSON keys are snake_case, so the annotation is the
     * only link between them. Drop one and Gson's default naming looks for the Java name and
     * leaves the field null.
     */
    @SerializedName("podcast_id")
    @Expose
    private String podcastId;
    @SerializedName("cover_photo")
    @Expose
    private String coverPhoto;
    @SerializedName("round_photo")
    @Expose
    private String roundPhoto;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("podcast_type")
    @Expose
    private String podcastType;
    /**
     * totalSongs is read from its own key. Nothing here keeps it equal to the size of allData.
     */
    @SerializedName("total_songs")
    @Expose
    private Integer totalSongs;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("created_by_icon")
    @Expose
    private String createdByIcon;
    /**
     * Gson builds this object from the nested JSON object under "play_button_obj". It stays null
     * when that key is absent.
     */
    @SerializedName("play_button_obj")
    @Expose
    private PlayButtonObj playButtonObj;
    /**
     * A reply without "all_data" leaves this null rather than an empty list, so callers must check
     * for null before iterating.
     */
    @SerializedName("all_data")
    @Expose
    private List<AllDatum> allData = null;

    public String getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getRoundPhoto() {
        return roundPhoto;
    }

    public void setRoundPhoto(String roundPhoto) {
        this.roundPhoto = roundPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPodcastType() {
        return podcastType;
    }

    public void setPodcastType(String podcastType) {
        this.podcastType = podcastType;
    }

    public Integer getTotalSongs() {
        return totalSongs;
    }

    public void setTotalSongs(Integer totalSongs) {
        this.totalSongs = totalSongs;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedByIcon() {
        return createdByIcon;
    }

    public void setCreatedByIcon(String createdByIcon) {
        this.createdByIcon = createdByIcon;
    }

    public PlayButtonObj getPlayButtonObj() {
        return playButtonObj;
    }

    public void setPlayButtonObj(PlayButtonObj playButtonObj) {
        this.playButtonObj = playButtonObj;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this payload.
     */
    public List<AllDatum> getAllData() {
        return allData;
    }

    public void setAllData(List<AllDatum> allData) {
        this.allData = allData;
    }

}
