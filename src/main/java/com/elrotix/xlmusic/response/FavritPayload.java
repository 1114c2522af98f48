/*
 * Maps one artist entry from JSON and adds a local selected flag; because it is Serializable, it
 * can travel in a Bundle or Intent.
 */
package com.elrotix.xlmusic.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavritPayload implements Serializable {

    private static final long serialVersionUID = 5216391857412640135L;

    @SerializedName("artist_id")
    @Expose
    private String mArtistId;
    @SerializedName("artist_name")
    @Expose
    private String mArtistName;
    /**
     * Reads either photo or profile_photo into one field; if both keys appear, Gson keeps the one
     * that comes last in the JSON.
     */
    @SerializedName(value = "photo", alternate = "profile_photo")
    @Expose
    private String mPhoto;
    @SerializedName("is_follow")
    @Expose
    private Boolean mIsFollow;

    public String getArtistId() {
        return mArtistId;
    }

    public String getArtistName() {
        return mArtistName;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public Boolean getIs_follow() {
        return mIsFollow;
    }

    /**
     * This field has no annotation, so a default Gson fills it from a JSON key named selected if
     * one is present; otherwise it stays false.
     */
    private boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
