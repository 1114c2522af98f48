/*
 * Holds one member's profile as plain mutable fields: identity, contact and name strings, several
 * String arrays of ids, an array of Radios_played records, song_album_likes entries and an
 * App_settings reference. Every accessor reads or writes one field directly, with no validation,
 * defaulting or copying. An unset field therefore stays null, and flag-like values such as
 * is_paid_member and is_login stay as whatever strings were put in. toString joins most fields
 * into a single ClassPojo line.
 */
package com.elrotix.xlmusic.response.editprofilematrix;

public class Member_obj
{
    /**
     * Kept as the exact array passed to setSearch_history; it is null until set, and an empty
     * array stays empty rather than becoming null.
     */
    private String[] search_history;

    private String sauteez_plus_credit;

    private String membership;

    private String profile_photo;

    private String country_id;

    /**
     * Kept as raw text; no date parsing or format check happens in this class.
     */
    private String date_of_birth;

    private String[] chart_follow;

    /**
     * Each element is a Radios_played record holding a radio id, a play time and a play id, all as
     * strings.
     */
    private Radios_played[] radios_played;

    /**
     * Stored as text, not a boolean, so callers must compare the string themselves; no value is
     * interpreted here.
     */
    private String is_paid_member;

    private String code;

    private String social_id;

    private String last_login;

    private String member_id;

    /**
     * Held by reference, so the settings object is shared with whoever passed it in.
     */
    private App_settings app_settings;

    private String block_type;

    private String first_name;

    private Song_album_likes[] song_album_likes;

    private String email;

    private String register_type;

    private String last_name;

    private String[] artist_mute;

    private String gender;

    private String[] artist_follow;

    private String is_login;

    private String mobile;

    private String biography;

    /**
     * Returns the stored array itself, so writing into the returned array also changes this
     * member's search history.
     */
    public String[] getSearch_history ()
    {
        return search_history;
    }

    /**
     * Keeps the caller's array reference without copying; later edits by the caller show through
     * here, and passing null clears the field.
     */
    public void setSearch_history (String[] search_history)
    {
        this.search_history = search_history;
    }

    public String getSauteez_plus_credit ()
    {
        return sauteez_plus_credit;
    }

    public void setSauteez_plus_credit (String sauteez_plus_credit)
    {
        this.sauteez_plus_credit = sauteez_plus_credit;
    }

    public String getMembership ()
    {
        return membership;
    }

    public void setMembership (String membership)
    {
        this.membership = membership;
    }

    public String getProfile_photo ()
    {
        return profile_photo;
    }

    public void setProfile_photo (String profile_photo)
    {
        this.profile_photo = profile_photo;
    }

    public String getCountry_id ()
    {
        return country_id;
    }

    public void setCountry_id (String country_id)
    {
        this.country_id = country_id;
    }

    public String getDate_of_birth ()
    {
        return date_of_birth;
    }

    public void setDate_of_birth (String date_of_birth)
    {
        this.date_of_birth = date_of_birth;
    }

    /**
     * The same shared-array rule applies: the returned array is the stored one, not a copy.
     */
    public String[] getChart_follow ()
    {
        return chart_follow;
    }

    public void setChart_follow (String[] chart_follow)
    {
        this.chart_follow = chart_follow;
    }

    public String getIs_paid_member ()
    {
        return is_paid_member;
    }

    public void setIs_paid_member (String is_paid_member)
    {
        this.is_paid_member = is_paid_member;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public String getSocial_id ()
    {
        return social_id;
    }

    public void setSocial_id (String social_id)
    {
        this.social_id = social_id;
    }

    public String getLast_login ()
    {
        return last_login;
    }

    public void setLast_login (String last_login)
    {
        this.last_login = last_login;
    }

    public String getMember_id ()
    {
        return member_id;
    }

    public void setMember_id (String member_id)
    {
        this.member_id = member_id;
    }

    public App_settings getApp_settings ()
    {
        return app_settings;
    }

    public void setApp_settings (App_settings app_settings)
    {
        this.app_settings = app_settings;
    }

    public String getBlock_type ()
    {
        return block_type;
    }

    public void setBlock_type (String block_type)
    {
        this.block_type = block_type;
    }

    public String getFirst_name ()
    {
        return first_name;
    }

    public void setFirst_name (String first_name)
    {
        this.first_name = first_name;
    }

    /**
     * Returns the stored array of likes by reference; it is null if setSong_album_likes was never
     * called.
     */
    public Song_album_likes[] getSong_album_likes ()
    {
        return song_album_likes;
    }

    public void setSong_album_likes (Song_album_likes[] song_album_likes)
    {
        this.song_album_likes = song_album_likes;
    }

    public String getEmail ()
    {
        return email;
    }

    public void setEmail (String email)
    {
        this.email = email;
    }

    public String getRegister_type ()
    {
        return register_type;
    }

    public void setRegister_type (String register_type)
    {
        this.register_type = register_type;
    }

    public String getLast_name ()
    {
        return last_name;
    }

    public void setLast_name (String last_name)
    {
        this.last_name = last_name;
    }

    public String[] getArtist_mute ()
    {
        return artist_mute;
    }

    public void setArtist_mute (String[] artist_mute)
    {
        this.artist_mute = artist_mute;
    }

    public String getGender ()
    {
        return gender;
    }

    public void setGender (String gender)
    {
        this.gender = gender;
    }

    public String[] getArtist_follow ()
    {
        return artist_follow;
    }

    public void setArtist_follow (String[] artist_follow)
    {
        this.artist_follow = artist_follow;
    }

    public String getIs_login ()
    {
        return is_login;
    }

    public void setIs_login (String is_login)
    {
        this.is_login = is_login;
    }

    public String getMobile ()
    {
        return mobile;
    }

    public void setMobile (String mobile)
    {
        this.mobile = mobile;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public Radios_played[] getRadios_played() {
        return radios_played;
    }

    /**
     * Replaces the whole reference, with no append, so adding one play means building a new array
     * or writing into the existing one.
     */
    public void setRadios_played(Radios_played[] radios_played) {
        this.radios_played = radios_played;
    }

    @Override
    public String toString()
    {
        // Each field is turned into text by string concatenation, so null fields print as the word
        // null, and array fields print as Java's default array text (type and hash code) rather
        // than their elements.
        return "ClassPojo [search_history = "+search_history+", sauteez_plus_credit = "+sauteez_plus_credit+", membership = "+membership+", profile_photo = "+profile_photo+", country_id = "+country_id+", date_of_birth = "+date_of_birth+", chart_follow = "+chart_follow+", radios_played = "+radios_played+", is_paid_member = "+is_paid_member+", code = "+code+", social_id = "+social_id+", last_login = "+last_login+", member_id = "+member_id+", app_settings = "+app_settings+", block_type = "+block_type+", first_name = "+first_name+", song_album_likes = "+song_album_likes+", email = "+email+", register_type = "+register_type+", last_name = "+last_name+", artist_mute = "+artist_mute+", gender = "+gender+", artist_follow = "+artist_follow+", is_login = "+is_login+", mobile = "+mobile+"]";
    }
}
