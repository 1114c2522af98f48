/*
 * Holds one banner entry read by Gson from the keys block_type, cover_photo and playlist_id; each
 * value is kept as the raw string, and any key missing from the JSON leaves its field null.
 */
package com.elrotix.xlmusic.response.expoler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner
{

    @SerializedName("block_type")
    @Expose
    private String block_type;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;

    /**
     * A text id only; nothing here checks that it names an existing playlist.
     */
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getBlock_type ()
    {
        return block_type;
    }

    public void setBlock_type (String block_type)
    {
        this.block_type = block_type;
    }

    public String getCover_photo ()
    {
        return cover_photo;
    }

    public void setCover_photo (String cover_photo)
    {
        this.cover_photo = cover_photo;
    }


}
