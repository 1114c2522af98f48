/*
 * Maps an error reply's JSON keys peg_pay_id, code, telecom_id and status onto fields through
 * Gson's SerializedName. Expose marks these fields for Gson setups that only handle annotated
 * fields.
 */
package com.elrotix.xlmusic.response.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagpayErrorResponse {

    @SerializedName("peg_pay_id")
    @Expose
    private String pegPayId;
    /**
     * A boxed Integer, so a reply without code leaves it null, and unboxing getCode into an int
     * would then throw.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("telecom_id")
    @Expose
    private String telecomId;

    public String getTelecomId() {
        return telecomId;
    }

    public void setTelecomId(String telecomId) {
        this.telecomId = telecomId;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public String getPegPayId() {
        return pegPayId;
    }

    public void setPegPayId(String pegPayId) {
        this.pegPayId = pegPayId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

}
