/*
 * One stored card as the server returns it: the card id, number, type and expiry as strings, plus
 * a default flag.
 */
package com.elrotix.xlmusic.response.paymentgetway.getcardresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCardResponse_Payload {

    @SerializedName("stripe_card_id")
    @Expose
    private String stripe_card_id;
    @SerializedName("card_number")
    @Expose
    private String card_number;
    @SerializedName("card_type")
    @Expose
    private String card_type;
    @SerializedName("card_expiry_date")
    @Expose
    private String card_expiry_date;
    @SerializedName("default")
    @Expose
    private Boolean isDefault;

    public String getStripe_card_id() {
        return stripe_card_id;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCard_expiry_date() {
        return card_expiry_date;
    }

    public Boolean getDefault() {
        return isDefault;
    }
}
