/*
 * One row of a MoreRadioOrPodcastResponse array: block_type, title and cover_photo, with the
 * podcast and radio ids held side by side.
 */
package com.elrotix.xlmusic.response.radioresponse.moreradioresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreRadioOrPodcastResponse_Payload {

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
     * podcast_id, podcast_type and radio_id are mapped independently, and a row missing any of
     * these keys leaves that field null, so check for null before using whichever id applies.
     */
    @SerializedName("podcast_id")
    @Expose
    private String podcast_id;
    @SerializedName("podcast_type")
    @Expose
    private String podcast_type;
    @SerializedName("radio_id")
    @Expose
    private String radio_id;

    public String getBlock_type() {
        return block_type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getPodcast_id() {
        return podcast_id;
    }

    public String getPodcast_type() {
        return podcast_type;
    }

    public String getRadio_id() {
        return radio_id;
    }
}
