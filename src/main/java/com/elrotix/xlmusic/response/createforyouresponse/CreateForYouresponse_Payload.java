/*
 * Top-level Gson object of the response: cover photo, round photo and title strings, one nested
 * play-button object, and a list of entries under "all_data". Because it implements Serializable,
 * Java serialization also requires the nested object and every list element to be serializable.
 */
package com.elrotix.xlmusic.response.createforyouresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreateForYouresponse_Payload implements Serializable{
    private static final long serialVersionUID = 3308815277892662089L;
    @SerializedName("cover_photo")
    @Expose
    private String coverPhoto;
    @SerializedName("round_photo")
    @Expose
    private String roundPhoto;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Null when "play_button_obj" is absent; otherwise Gson builds it from the nested JSON object.
     */
    @SerializedName("play_button_obj")
    @Expose
    private CreateForYouresponse_PlayButtonObj playButtonObj;
    /**
     * Starts null and stays null when "all_data" is missing or JSON null, so check before
     * iterating; an empty JSON array yields an empty list instead.
     */
    @SerializedName("all_data")
    @Expose
    private List<CreateForYouresponse_AllData> allData = null;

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

    public CreateForYouresponse_PlayButtonObj getPlayButtonObj() {
        return playButtonObj;
    }

    public void setPlayButtonObj(CreateForYouresponse_PlayButtonObj playButtonObj) {
        this.playButtonObj = playButtonObj;
    }

    public List<CreateForYouresponse_AllData> getAllData() {
        return allData;
    }

    public void setAllData(List<CreateForYouresponse_AllData> allData) {
        this.allData = allData;
    }
}
