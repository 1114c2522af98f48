/*
 * Models one element of the play_button_obj list in AlbumDetails_Payload, using the same JSON keys
 * as AlbumDetails_Data. Gson maps each key to a field, and the accessors pass values through
 * unchanged. No constructor or setter validates anything, so any field may be null after parsing,
 * and callers decide what a missing value means.
 */
package com.elrotix.xlmusic.response.albumdetaisresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Must stay Serializable because AlbumDetails_Payload is Serializable and holds a list of these;
 * if this class were not, serializing a payload with a non-empty play_button_obj list would fail
 * with NotSerializableException.
 */
public class AlbumDetails_PlayButtonObj implements Serializable {

    /**
     * Keep this number unchanged across field edits if previously serialized instances must still
     * load; a different value makes reading them throw InvalidClassException.
     */
    private final static long serialVersionUID = 8703979977428473777L;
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
     * Integer rather than int so that an absent like_count can be told apart from a real 0; code
     * that unboxes this or the other Integer fields without a null check throws
     * NullPointerException on such input.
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
    @SerializedName("storage_link")
    @Expose
    private String storageLink;
    @SerializedName("media_duration")
    @Expose
    private Integer mediaDuration;

    public String getMediaId() {
        return mediaId;
    }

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
