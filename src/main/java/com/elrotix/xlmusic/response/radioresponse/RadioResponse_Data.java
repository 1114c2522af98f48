/*
 * Holds one element of the "data" list inside RadioResponse_Payload. It has a block type, title,
 * cover photo and either podcast or radio identifiers.
 */
package com.elrotix.xlmusic.response.radioresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadioResponse_Data {

    @SerializedName("block_type")
    @Expose
    private String block_type;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;

    /**
     * Podcast and radio ids sit side by side. Gson fills only the keys an element actually carries
     * and leaves the others null, so check which id is set before using one.
     */
    @SerializedName("podcast_id")
    @Expose
    private String podcast_id;

    public String getPodcast_type() {
        return podcast_type;
    }

    public void setPodcast_type(String podcast_type) {
        this.podcast_type = podcast_type;
    }

    public String getRadio_id() {
        return radio_id;
    }

    public void setRadio_id(String radio_id) {
        this.radio_id = radio_id;
    }

    /**
     * podcast_type is a raw string with no enum mapping, so any value is passed through unchanged.
     */
    @SerializedName("podcast_type")
    @Expose
    private String podcast_type;

    @SerializedName("radio_id")
    @Expose
    private String radio_id;

    public String getBlock_type() {
        return block_type;
    }

    public void setBlock_type(String block_type) {
        this.block_type = block_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getPodcast_id() {
        return podcast_id;
    }

    public void setPodcast_id(String podcast_id) {
        this.podcast_id = podcast_id;
    }

}
