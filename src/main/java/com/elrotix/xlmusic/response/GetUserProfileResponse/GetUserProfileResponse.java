/*
 * Top-level envelope of a user-profile reply. Gson maps the payload key into a
 * GetUserProfilePayload, status into a string and error into an untyped Object.
 */
package com.elrotix.xlmusic.response.GetUserProfileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserProfileResponse {

    /**
     * Its getter is getGetUserProfilePayload, which is the field name with get put in front.
     */
    @SerializedName("payload")
    @Expose
    private GetUserProfilePayload getUserProfilePayload;

    /**
     * Object-typed, so its runtime class depends on the JSON shape Gson meets. Cast it only after
     * an instanceof check.
     */
    @SerializedName("error")
    @Expose
    private Object error;


    @SerializedName("status")
    @Expose
    private String status;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public GetUserProfilePayload getGetUserProfilePayload() {
        return getUserProfilePayload;
    }

    public void setGetUserProfilePayload(GetUserProfilePayload getUserProfilePayload) {
        this.getUserProfilePayload = getUserProfilePayload;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
