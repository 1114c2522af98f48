/*
 * One array element of Help_CategoryResponse: two strings read from the question and url keys,
 * each null when its key is absent.
 */
package com.elrotix.xlmusic.response.helpcategoryresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Help_CategoryResponse_Payload {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("url")
    @Expose
    private String url;

    public String getQuestion() {
        return question;
    }

    public String getUrl() {
        return url;
    }
}
