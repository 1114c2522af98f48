/*
 * Wraps a JSON reply made of a status string, an error held as Object so that any JSON shape fits,
 * and a list of CurrentSearchPayload entries.
 */
package com.elrotix.xlmusic.response.currentsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CurrentSearchResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("payload")
    @Expose
    private ArrayList<CurrentSearchPayload> payload = null;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public ArrayList<CurrentSearchPayload> getPayload() {
        return payload;
    }

    public void setPayload(ArrayList<CurrentSearchPayload> payload) {
        this.payload = payload;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
