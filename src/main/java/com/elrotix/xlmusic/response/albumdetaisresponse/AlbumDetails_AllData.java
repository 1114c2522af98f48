/*
 * Wraps the list under the data key. The fixed serialVersionUID keeps serialized copies readable
 * as long as the field layout stays compatible.
 */
package com.elrotix.xlmusic.response.albumdetaisresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlbumDetails_AllData implements Serializable {

    private static final long serialVersionUID = -2035917452216384311L;

    @SerializedName("data")
    @Expose
    private List<AlbumDetails_Data> data;

    public List<AlbumDetails_Data> getData() {
        return data;
    }
}
