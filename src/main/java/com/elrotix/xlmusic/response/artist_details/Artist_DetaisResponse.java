/*
 * Top-level envelope of the artist-details reply: a status string, an error value of any JSON
 * shape, and the Artis_Detais_Payload read from the "payload" key.
 */
package com.elrotix.xlmusic.response.artist_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Artist_DetaisResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON itself. Text becomes a String,
     * numbers a Double, objects a map and arrays a list.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("payload")
    @Expose
    private Artis_Detais_Payload artisDetaisPayload;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Artis_Detais_Payload getArtisDetaisPayload() {
        return artisDetaisPayload;
    }

    public void setArtisDetaisPayload(Artis_Detais_Payload artisDetaisPayload) {
        this.artisDetaisPayload = artisDetaisPayload;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
