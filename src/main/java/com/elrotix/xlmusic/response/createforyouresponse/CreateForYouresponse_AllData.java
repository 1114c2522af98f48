/*
 * Wraps the list under the data key; it is Serializable with a fixed serialVersionUID, so saved
 * copies stay readable while the fields stay compatible.
 */
package com.elrotix.xlmusic.response.createforyouresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreateForYouresponse_AllData implements Serializable {

    private static final long serialVersionUID = 4472119360180932645L;

    @SerializedName("data")
    @Expose
    private List<CreateForYouresponse_Data> data;

    public List<CreateForYouresponse_Data> getData() {
        return data;
    }
}
