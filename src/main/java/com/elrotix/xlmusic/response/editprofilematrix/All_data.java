/*
 * Holds a type, a title and a data list; without @SerializedName, Gson matches JSON keys to these
 * field names exactly.
 */
package com.elrotix.xlmusic.response.editprofilematrix;

import java.util.List;

public class All_data {

    private String type;
    private String title;
    private List<Data> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<Data> getData() {
        return data;
    }
}
