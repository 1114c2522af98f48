/*
 * Envelope of a profile-update reply whose payload is a single FavritPayload, read by Gson
 * together with the error and status keys.
 */
package com.elrotix.xlmusic.response;

import com.google.gson.annotations.SerializedName;

public class UpdateMemberProfileResponse {

    @SerializedName("error")
    private Object mError;
    /**
     * Gson expects a JSON object under payload here. An array, as FavritArtistResponse takes,
     * makes Gson throw JsonSyntaxException.
     */
    @SerializedName("payload")
    private FavritPayload mFavritPayload;
    @SerializedName("status")
    private String mStatus;

    public Object getError() {
        return mError;
    }

    public void setError(Object error) {
        mError = error;
    }

    public FavritPayload getPayload() {
        return mFavritPayload;
    }

    public void setPayload(FavritPayload payload) {
        mFavritPayload = payload;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
