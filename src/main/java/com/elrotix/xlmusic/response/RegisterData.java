/*
 * Maps a member's registration record from JSON keys to read-only getters; there are no setters,
 * so values come only from deserialization.
 */
package com.elrotix.xlmusic.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterData {

    @SerializedName("member_id")
    @Expose
    private String mMemberId;
    @SerializedName("first_name")
    @Expose
    private String mFirstName;
    @SerializedName("last_name")
    @Expose
    private String mLastName;
    @SerializedName("email")
    @Expose
    private String mEmail;
    @SerializedName("profile_photo")
    @Expose
    private String mProfilePhoto;
    /**
     * The date of birth stays a raw string; nothing here parses it, so its format is whatever the
     * server sent.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String mDateOfBirth;

    public String getMemberId() {
        return mMemberId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getProfilePhoto() {
        return mProfilePhoto;
    }

    public String getDateOfBirth() {
        return mDateOfBirth;
    }
}
