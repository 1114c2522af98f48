package com.elrotix.xlmusic.response.pegasusresponse;

import com.elrotix.xlmusic.response.error.PagpayErrorResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PagpayErrorResponse already maps status, code, peg_pay_id and telecom_id; this adds message.
 */
public class PegasusResponse extends PagpayErrorResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
