/*
 * Describes one media entry in an add-song list reply: ids, type, counts, names, image links, a
 * storage link and a duration. Gson fills each camelCase field from the snake_case key given in
 * its SerializedName, so the Java field names can change freely while the annotation values must
 * match the JSON. The class is Serializable, so a whole entry can be written to a byte stream and
 * read back. Counts and duration are boxed Integers and stay null when the key is absent.
 */
package com.elrotix.xlmusic.response.manageAddSondResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManageAddSongListResponse_Data  implements Serializable {
   /**
    * A fixed version id keeps earlier serialized copies readable after compatible changes to the
    * class; altering it makes those copies fail to deserialize.
    */
   private static final long serialVersionUID = -7777333748591032060L;
    /**
     * The JSON key media_id maps to mediaId; the same key-to-field pairing holds for every field
     * below.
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
     * Like the play count and duration below, this stays null when the reply omits it, so callers
     * unboxing it need a null check.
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
    /**
     * Held as a plain string with no format check.
     */
    @SerializedName("storage_link")
    @Expose
    private String storageLink;
    /**
     * Stored exactly as sent; no unit conversion takes place here.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer mediaDuration;

    /**
     * 
     * @return
     *     The mediaId
     */
    public String getMediaId() {
        return mediaId;
    }

    /**
     * 
     * @param mediaId
     *     The media_id
     */
    public void setMediaId(String mediaId) {
        // Setters store the value as given, with no validation, so null or empty strings pass
        // through.
        this.mediaId = mediaId;
    }

    /**
     * 
     * @return
     *     The mediaType
     */
    public String getMediaType() {
        return mediaType;
    }

    /**
     * 
     * @param mediaType
     *     The media_type
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * 
     * @return
     *     The blockType
     */
    public String getBlockType() {
        return blockType;
    }

    /**
     * 
     * @param blockType
     *     The block_type
     */
    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    /**
     * 
     * @return
     *     The likeCount
     */
    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * 
     * @param likeCount
     *     The like_count
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * 
     * @return
     *     The playCount
     */
    public Integer getPlayCount() {
        return playCount;
    }

    /**
     * 
     * @param playCount
     *     The play_count
     */
    public void setPlayCount(Integer playCount) {
        this.playCount = playCount;
    }

    /**
     * 
     * @return
     *     The artistId
     */
    public String getArtistId() {
        return artistId;
    }

    /**
     * 
     * @param artistId
     *     The artist_id
     */
    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The thumbnailUrl
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * 
     * @param thumbnailUrl
     *     The thumbnail_url
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * 
     * @return
     *     The mediaName
     */
    public String getMediaName() {
        return mediaName;
    }

    /**
     * 
     * @param mediaName
     *     The media_name
     */
    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    /**
     * 
     * @return
     *     The coverPhoto
     */
    public String getCoverPhoto() {
        return coverPhoto;
    }

    /**
     * 
     * @param coverPhoto
     *     The cover_photo
     */
    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    /**
     * 
     * @return
     *     The artistName
     */
    public String getArtistName() {
        return artistName;
    }

    /**
     * 
     * @param artistName
     *     The artist_name
     */
    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    /**
     * 
     * @return
     *     The artistProfilePhoto
     */
    public String getArtistProfilePhoto() {
        return artistProfilePhoto;
    }

    /**
     * 
     * @param artistProfilePhoto
     *     The artist_profile_photo
     */
    public void setArtistProfilePhoto(String artistProfilePhoto) {
        this.artistProfilePhoto = artistProfilePhoto;
    }

    /**
     * 
     * @return
     *     The storageLink
     */
    public String getStorageLink() {
        return storageLink;
    }

    /**
     * 
     * @param storageLink
     *     The storage_link
     */
    public void setStorageLink(String storageLink) {
        this.storageLink = storageLink;
    }

    /**
     * 
     * @return
     *     The mediaDuration
     */
    public Integer getMediaDuration() {
        return mediaDuration;
    }

    /**
     * 
     * @param mediaDuration
     *     The media_duration
     */
    public void setMediaDuration(Integer mediaDuration) {
        // Accepts null, which leaves the duration unknown to later readers of getMediaDuration.
        this.mediaDuration = mediaDuration;
    }


}
