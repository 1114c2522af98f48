/*
 * Top-level payload of the album details response: scalar image and count fields plus two lists
 * that Gson fills element by element from the play_button_obj and all_data JSON arrays into
 * AlbumDetails_PlayButtonObj and AlbumDetails_AllData objects. The accessors return and store the
 * list references directly, so a caller that changes a returned list changes this object's state.
 */
package com.elrotix.xlmusic.response.albumdetaisresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlbumDetails_Payload implements Serializable {

    private final static long serialVersionUID = 7869847200749225243L;
    @SerializedName("cover_photo")
    @Expose
    private String coverPhoto;
    @SerializedName("round_photo")
    @Expose
    private String roundPhoto;
    @SerializedName("total_albums")
    @Expose
    private Integer totalAlbums;
    @SerializedName("shuffle_medias")
    @Expose
    private String shuffleMedias;
    @SerializedName("play_button_obj")
    @Expose
    private List<AlbumDetails_PlayButtonObj> playButtonObj = null;
    @SerializedName("all_data")
    @Expose
    private List<AlbumDetails_AllData> allData = null;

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

    public Integer getTotalAlbums() {
        return totalAlbums;
    }

    public void setTotalAlbums(Integer totalAlbums) {
        this.totalAlbums = totalAlbums;
    }

    public String getShuffleMedias() {
        return shuffleMedias;
    }

    public void setShuffleMedias(String shuffleMedias) {
        this.shuffleMedias = shuffleMedias;
    }

    public List<AlbumDetails_PlayButtonObj> getPlayButtonObj() {
        return playButtonObj;
    }

    public void setPlayButtonObj(List<AlbumDetails_PlayButtonObj> playButtonObj) {
        this.playButtonObj = playButtonObj;
    }

    public List<AlbumDetails_AllData> getAllData() {
        return allData;
    }

    public void setAllData(List<AlbumDetails_AllData> allData) {
        this.allData = allData;
    }

}
