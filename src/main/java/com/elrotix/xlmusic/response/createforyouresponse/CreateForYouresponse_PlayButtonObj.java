/*
 * Gson target for the nested "play_button_obj" object of CreateForYouresponse_Payload, binding
 * fourteen snake_case keys to camelCase fields that the getters and setters only read and write.
 * It carries the same key set as CreateForYouresponse_Data, but the classes are separate, so
 * converting between them means copying field by field. Implementing Serializable is what lets
 * Java serialization of the enclosing payload include it.
 */
package com.elrotix.xlmusic.response.createforyouresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateForYouresponse_PlayButtonObj implements Serializable {
    /**
     * Checked against this class alone when a stream is read, independently of the payload's UID;
     * changing it makes earlier streams unreadable.
     */
    private static final long serialVersionUID = 8703979977428473777L;
    /**
     * The annotation string decides the JSON key; a numeric id in the JSON is still read, as its
     * digit text.
     */
    @SerializedName("media_id")
    @Expose
    private String mediaId;
    @SerializedName("media_type")
    @Expose
    private String mediaType;
    @SerializedName("block_type")
    @Expose
    private String blockType;
    /**
     * Boxed so a missing count stays null rather than zero; unboxing it then throws
     * NullPointerException, and an out-of-range value fails the parse.
     */
    @SerializedName("like_count")
    @Expose
    private Integer likeCount;
    @SerializedName("play_count")
    @Expose
    private Integer playCount;
    @SerializedName("artist_id")
    @Expose
    private String artistId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    /**
     * Stored exactly as received; nothing in this class checks its format.
     */
    @SerializedName("storage_link")
    @Expose
    private String storageLink;
    @SerializedName("media_name")
    @Expose
    private String mediaName;
    @SerializedName("cover_photo")
    @Expose
    private String coverPhoto;
    @SerializedName("artist_name")
    @Expose
    private String artistName;
    @SerializedName("artist_profile_photo")
    @Expose
    private String artistProfilePhoto;
    /**
     * Declared last but, like the counts, null when the key is missing.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer mediaDuration;

    public String getMediaId() {
        return mediaId;
    }

    /**
     * Gson sets fields reflectively without calling these setters, so validation added here would
     * not apply to parsed data.
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getPlayCount() {
        return playCount;
    }

    public void setPlayCount(Integer playCount) {
        this.playCount = playCount;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getArtistProfilePhoto() {
        return artistProfilePhoto;
    }

    public void setArtistProfilePhoto(String artistProfilePhoto) {
        this.artistProfilePhoto = artistProfilePhoto;
    }

    public String getStorageLink() {
        return storageLink;
    }

    public void setStorageLink(String storageLink) {
        this.storageLink = storageLink;
    }

    public Integer getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }
}
