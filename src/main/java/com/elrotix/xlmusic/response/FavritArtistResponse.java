/*
 * Wraps a reply whose payload key holds a list of FavritPayload items, alongside a status string
 * and an untyped error. Gson maps all three from the JSON.
 */
package com.elrotix.xlmusic.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavritArtistResponse {
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a map for an object, a
     * String, a Double for a number, or null.
     */
    @SerializedName("error")
    private Object mError;
    @SerializedName("payload")
    private List<FavritPayload> mFavritPayload;
    @SerializedName("status")
    private String mStatus;

    public Object getError() {
        return mError;
    }

    public void setError(Object error) {
        mError = error;
    }

    public List<FavritPayload> getPayload() {
        return mFavritPayload;
    }

    public void setPayload(List<FavritPayload> favritPayload) {
        mFavritPayload = favritPayload;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
