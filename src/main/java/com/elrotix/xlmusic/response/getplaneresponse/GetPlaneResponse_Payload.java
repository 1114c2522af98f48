/*
 * Gson model for one element of the GetPlaneResponse array: seven fields, each mapped by its JSON
 * key and read through a getter.
 */
package com.elrotix.xlmusic.response.getplaneresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPlaneResponse_Payload {

    @SerializedName("plan_id")
    @Expose
    private String plan_id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Boxed Double, so an absent or JSON null price stays null; unboxing it to a double throws
     * NullPointerException.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Boxed Boolean that is null when the key is missing, so Boolean.TRUE.equals(getIs_current())
     * avoids an unboxing NullPointerException.
     */
    @SerializedName("is_current")
    @Expose
    private Boolean is_current;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;

    public String getPlan_id() {
        return plan_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Double getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public Boolean getIs_current() {
        return is_current;
    }

    public String getCover_photo() {
        return cover_photo;
    }
}
