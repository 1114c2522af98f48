/*
 * Maps a JSON envelope with error, payload and status keys through Gson, reading each field from
 * the key named in its @SerializedName; callers read status and error, then the nested payload.
 */
package com.elrotix.xlmusic.response.playlistDetailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayListDetailResponse implements Serializable {

    /**
     * Changing this breaks deserializing instances written with the old value.
     */
    private final static long serialVersionUID = -6892879938997831043L;
    /**
     * As Object, Gson yields a String, Double or map here, matching the JSON.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("payload")
    @Expose
    private PlayListDetailResponse_Payload playListDetailResponsePayload;
    @SerializedName("status")
    @Expose
    private String status;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public PlayListDetailResponse_Payload getPlayListDetailResponsePayload() {
        return playListDetailResponsePayload;
    }

    public void setPlayListDetailResponsePayload(PlayListDetailResponse_Payload playListDetailResponsePayload) {
        this.playListDetailResponsePayload = playListDetailResponsePayload;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
