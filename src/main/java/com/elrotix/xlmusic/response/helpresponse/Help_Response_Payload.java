/*
 * One element of Help_Response's payload array, holding title, icon and url strings; with no
 * setters, only reflection such as Gson's fills them.
 */
package com.elrotix.xlmusic.response.helpresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Help_Response_Payload {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
