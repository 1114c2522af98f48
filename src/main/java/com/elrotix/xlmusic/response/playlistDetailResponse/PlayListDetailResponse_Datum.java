/*
 * Describes one media entry as Gson maps it from JSON: each private field is read from the key in
 * its @SerializedName and exposed through a plain getter and setter pair with no checks or
 * conversions. Keys missing from the JSON leave the matching field null. Instances are
 * Serializable, so they can be passed whole through Java serialization.
 */
package com.elrotix.xlmusic.response.playlistDetailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayListDetailResponse_Datum implements Serializable {

    /**
     * Fixed serialization id; objects written before a change to it cannot be read back.
     */
    private final static long serialVersionUID = 3409916390473487927L;
    /**
     * The Java field name can be renamed freely, since Gson matches the JSON key by this
     * annotation value, not the field name.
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
    @SerializedName("artist_id")
    @Expose
    private String artistId;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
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
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Boxed Integer so a missing or null JSON value stays null instead of 0; unboxing it into an
     * int throws NullPointerException.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer mediaDuration;
    /**
     * Like the other counts, null when the key is absent; a JSON value with a fractional part or
     * beyond int range makes Gson throw a JsonSyntaxException rather than round.
     */
    @SerializedName("like_count")
    @Expose
    private Integer likeCount;
    @SerializedName("play_count")
    @Expose
    private Integer playCount;
    @SerializedName("media_name")
    @Expose
    private String mediaName;


    /**
     * Getters return the stored reference and setters overwrite it, with no validation of ids,
     * URLs or counts.
     */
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

    /**
     * Returns null when the JSON had no media_duration key, so check before unboxing.
     */
    public Integer getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

}
