/*
 * Holds one search result entry read from JSON, with each field bound to a snake_case key through
 * @SerializedName, and lets the entry move between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel carries no field names; CREATOR is how the platform reaches that constructor. Nullable
 * Integers cross the Parcel in two ways: followers keeps null through a flag byte, while
 * media_duration, like_count and play_count are written as 0 when null and so come back as 0.
 */
package com.elrotix.xlmusic.response.currentsearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentSearchPayload implements Parcelable {

    @SerializedName("media_id")
    @Expose
    private String media_id;
    @SerializedName("media_type")
    @Expose
    private String media_type;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("media_name")
    @Expose
    private String media_name;
    @SerializedName("cover_photo")
    @Expose
    private String cover_photo;
    @SerializedName("artist_name")
    @Expose
    private String artist_name;
    @SerializedName("block_type")
    @Expose
    private String block_type;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("artist_id")
    @Expose
    private String artist_id;
    @SerializedName("profile_photo")
    @Expose
    private String profile_photo;
    /**
     * Boxed Integer, so a missing or JSON-null value stays null; of the four Integer fields, this
     * is the only one whose null survives the Parcel round trip.
     */
    @SerializedName("followers")
    @Expose
    private Integer followers;
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("member_id")
    @Expose
    private String member_id;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("storage_link")
    @Expose
    private String storage_link;
    /**
     * A null here is written to the Parcel as 0, so after a round trip a receiver can't tell an
     * absent duration from zero.
     */
    @SerializedName("media_duration")
    @Expose
    private Integer media_duration;

    @SerializedName("follow_unfollow_button_keyword")
    @Expose
    private String follow_unfollow_button_keyword;

    public String getFollow_unfollow_button_keyword() {
        return follow_unfollow_button_keyword;
    }

    public void setFollow_unfollow_button_keyword(String follow_unfollow_button_keyword) {
        this.follow_unfollow_button_keyword = follow_unfollow_button_keyword;
    }

    /**
     * like_count and play_count follow the same rule as media_duration: a null value is parcelled
     * as 0.
     */
    @SerializedName("like_count")
    @Expose
    private Integer like_count;

    @SerializedName("play_count")
    @Expose
    private Integer play_count;

    public Integer getLike_count() {
        return like_count;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public Integer getPlay_count() {
        return play_count;
    }

    public void setPlay_count(Integer play_count) {
        this.play_count = play_count;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a single mismatch shifts every
     * later read onto the wrong bytes. The constructor is protected and is reached through
     * CREATOR.
     */
    protected CurrentSearchPayload(Parcel in) {
        media_id = in.readString();
        media_type = in.readString();
        description = in.readString();
        media_name = in.readString();
        cover_photo = in.readString();
        artist_name = in.readString();
        block_type = in.readString();
        type = in.readString();
        artist_id = in.readString();
        profile_photo = in.readString();
        // A flag byte of 0 means writeToParcel saw null and wrote no int after it; any other value
        // means the int comes next.
        if (in.readByte() == 0) {
            followers = null;
        } else {
            followers = in.readInt();
        }
        playlist_id = in.readString();
        title = in.readString();
        member_id = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        storage_link = in.readString();
        // No flag is read for these three ints, which matches writeToParcel writing a bare int
        // with 0 in place of null, so after this constructor they are never null.
        media_duration = in.readInt();
        like_count = in.readInt();
        play_count = in.readInt();
        follow_unfollow_button_keyword = in.readString();
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getBlock_type() {
        return block_type;
    }

    public void setBlock_type(String block_type) {
        this.block_type = block_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getStorage_link() {
        return storage_link;
    }

    public void setStorage_link(String storage_link) {
        this.storage_link = storage_link;
    }

    public Integer getMedia_duration() {
        return media_duration;
    }

    public void setMedia_duration(Integer media_duration) {
        this.media_duration = media_duration;
    }

    /**
     * The Android framework uses this to rebuild single instances and typed arrays from a Parcel;
     * the field must be public, static and named CREATOR.
     */
    public static final Creator<CurrentSearchPayload> CREATOR = new Creator<CurrentSearchPayload>() {
        @Override
        public CurrentSearchPayload createFromParcel(Parcel in) {
            return new CurrentSearchPayload(in);
        }

        @Override
        public CurrentSearchPayload[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new CurrentSearchPayload[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(media_id);
        parcel.writeString(media_type);
        parcel.writeString(description);
        parcel.writeString(media_name);
        parcel.writeString(cover_photo);
        parcel.writeString(artist_name);
        parcel.writeString(block_type);
        parcel.writeString(type);
        parcel.writeString(artist_id);
        parcel.writeString(profile_photo);
        // Null flag followed by the value, as read back in the Parcel constructor
        if (followers == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(followers);
        }
        parcel.writeString(playlist_id);
        parcel.writeString(title);
        parcel.writeString(member_id);
        parcel.writeString(first_name);
        parcel.writeString(last_name);
        parcel.writeString(storage_link);
        // Example: media_duration null is written as 0, and the constructor then sets it to 0, not
        // null.
        parcel.writeInt(media_duration == null ? 0 : media_duration);
        parcel.writeInt(like_count == null ? 0 : like_count);
        parcel.writeInt(play_count == null ? 0 : play_count);
        // Last value in the Parcel, so it must also stay last in the constructor; adding a field
        // at only one end would shift every read after it.
        parcel.writeString(follow_unfollow_button_keyword);
    }
}
