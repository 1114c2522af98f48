/*
 * Stores four profile strings through setters and returns them through matching getters. Every
 * field starts null and no value is checked or converted, so birhtday holds whatever text the
 * filler passed.
 */
package com.elrotix.xlmusic.model;

/**
 * Profile data read from a Facebook login.
 */
public class FacebookData {

    String name;
    String birhtday;
    String profile_pic;
    String gander;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirhtday() {
        return birhtday;
    }

    public void setBirhtday(String birhtday) {
        this.birhtday = birhtday;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getGander() {
        return gander;
    }

    public void setGander(String gander) {
        this.gander = gander;
    }
}
