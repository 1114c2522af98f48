package com.elrotix.xlmusic.model;

/**
 * An artist picture, name and whether it is selected.
 */
public class ArtistModel {

    int image;
    String name;
    boolean selected;

    public ArtistModel(int image, String name, boolean selected) {
        this.image = image;
        this.name = name;
        this.selected = selected;
    }
}
