/*
 * Wraps an index reply made of a status string and a list of IndexList entries, with getters,
 * setters and a toString that prints both.
 */
package com.elrotix.xlmusic.response.index;

import java.util.List;

public class IndexMainRespons {

    private String status;
    /**
     * Null until set; callers should check it before iterating.
     */
    private java.util.List<IndexList> payload;

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The payload
     */
    public java.util.List<IndexList> getPayload() {
        return payload;
    }


    public void setPayload(List<IndexList> payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ClassPojo [status = " + status + ", payload = " + payload + "]";
    }
}
