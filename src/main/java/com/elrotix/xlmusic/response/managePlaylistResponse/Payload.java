/*
 * Holds one playlist entry that Gson decodes from a JSON object. Each @SerializedName maps a
 * snake_case key such as playlist_id onto a camelCase field. Gson reads and writes the fields
 * directly, so the getters and setters only serve the rest of the app. Being Serializable, an
 * instance can also pass through Java serialization.
 */
package com.elrotix.xlmusic.response.managePlaylistResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Payload implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 2741348347090691195L;
    /**
     * The server matches on the quoted JSON key, not the Java field name, so renaming a field is
     * harmless but editing one of these strings breaks decoding for that value.
     */
    @SerializedName("cover_photo")
    @Expose
    private String coverPhoto;
    @SerializedName("playlist_id")
    @Expose
    private String playlistId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Boxed so that an absent or null songs_count stays null; unboxing it to int without a check
     * throws NullPointerException.
     */
    @SerializedName("songs_count")
    @Expose
    private Integer songsCount;
    @SerializedName("is_mine")
    @Expose
    private Boolean isMine;

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSongsCount() {
        return songsCount;
    }

    public void setSongsCount(Integer songsCount) {
        this.songsCount = songsCount;
    }
 public Boolean getIsMine() {
        return isMine;
    }

    public void setIsMine(Boolean isMine) {
        this.isMine = isMine;
    }

    /**
     * Declared after the accessors, but Gson maps these two fields the same way as the ones above.
     */
    @SerializedName("block_type")
    @Expose
    private String blockType;
    @SerializedName("followers")
    @Expose
    private Integer followers;

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }

}
