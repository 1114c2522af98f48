/*
 * Holds one titled section of a radio listing reply. It has a type, title, more flag and text,
 * category ids, and a list of RadioResponse_Data elements that Gson builds from the "data" array.
 */
package com.elrotix.xlmusic.response.radioresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioResponse_Payload {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The flag is a boxed Boolean. Writing if (getMore()) throws NullPointerException when the
     * reply omits "more", so compare with Boolean.TRUE instead.
     */
    @SerializedName("more")
    @Expose
    private Boolean more;

    @SerializedName("more_text")
    @Expose
    private String more_text;

    /**
     * A reply without "data" leaves this null rather than empty. getData returns this same list,
     * so edits through it change the payload.
     */
    @SerializedName("data")
    @Expose
    private List<RadioResponse_Data> data = null;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getMore() {
        return more;
    }

    public void setMore(Boolean more) {
        this.more = more;
    }

    public String getMore_text() {
        return more_text;
    }

    public void setMore_text(String more_text) {
        this.more_text = more_text;
    }

    public List<RadioResponse_Data> getData() {
        return data;
    }

    public void setData(List<RadioResponse_Data> data) {
        this.data = data;
    }


    public String getRadio_category_id() {
        return radio_category_id;
    }

    public void setRadio_category_id(String radio_category_id) {
        this.radio_category_id = radio_category_id;
    }

    public String getPodcast_category_id() {
        return podcast_category_id;
    }

    public void setPodcast_category_id(String podcast_category_id) {
        this.podcast_category_id = podcast_category_id;
    }

    /**
     * Radio and podcast category ids are separate keys. Either may be null, depending on which one
     * the reply includes.
     */
    @SerializedName("radio_category_id")
    @Expose
    private String radio_category_id;

    @SerializedName("podcast_category_id")
    @Expose
    private String podcast_category_id;

}
