/*
 * Keeps five constructor values with no setters. Only title1, title2 and image have getters, so
 * title3 and title4 can be read only through package-private field access.
 */
package com.elrotix.xlmusic.model;

/**
 * An alarm row: two titles, two more texts and an image.
 */
public class SetAlarmModel {

    String title1;
    String title2;
    String title3;
    String title4;
    int image;

    public SetAlarmModel(String title1, String title2, String title3, String title4, int image) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.image = image;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public int getImage() {
        return image;
    }
}
