/*
 * Envelope of a registration reply carrying RegisterData, an untyped error and a status string,
 * annotated for both Gson and Jackson.
 */
package com.elrotix.xlmusic.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * Jackson names properties after the getters, so it writes data, error and status, puts data and
 * status first and leaves out null values. Gson instead reads and writes the payload key for the
 * same field.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"data", "status"})
public class RegisterResponse {

    @SerializedName("payload")
    private RegisterData mRegisterData;

    @SerializedName("error")
    private Object mError;
    @SerializedName("status")
    private String mStatus;

    public RegisterData getData() {
        return mRegisterData;
    }

    public void setData(RegisterData data) {
        mRegisterData = data;
    }

    public Object getError() {
        return mError;
    }

    public void setError(Object error) {
        mError = error;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
