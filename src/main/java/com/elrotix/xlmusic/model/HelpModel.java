/*
 * Mutable record pairing an int image value with a title string. The constructor sets both, and
 * each has a getter and setter.
 */
package com.elrotix.xlmusic.model;

public class HelpModel {

    int help_image;
    String help_title;


    public HelpModel(int help_image, String help_title) {
        this.help_image = help_image;
        this.help_title = help_title;

    }

    public int getHelp_image() {
        return help_image;
    }

    public void setHelp_image(int help_image) {
        this.help_image = help_image;
    }

    public String getHelp_title() {
        return help_title;
    }

    public void setHelp_title(String help_title) {
        this.help_title = help_title;
    }
}
