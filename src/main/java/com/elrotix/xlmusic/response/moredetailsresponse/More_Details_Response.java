/*
 * Top-level envelope Gson builds from a response with error, payload and status keys; payload
 * becomes a list of MoreDetails_Payload rows.
 */
package com.elrotix.xlmusic.response.moredetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class More_Details_Response {
    /**
     * Typed Object, so Gson keeps whatever JSON arrives: an object becomes a LinkedTreeMap, a
     * string a String, a number a Double, and null stays null.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    /**
     * Stays null, not empty, when the payload key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("payload")
    @Expose
    private List<MoreDetails_Payload> moreDetailsPayload = null;
    @SerializedName("status")
    @Expose
    private String status;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public List<MoreDetails_Payload> getMoreDetailsPayload() {
        return moreDetailsPayload;
    }

    public void setMoreDetailsPayload(List<MoreDetails_Payload> moreDetailsPayload) {
        this.moreDetailsPayload = moreDetailsPayload;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
