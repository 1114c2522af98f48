/*
 * Pairs a name with an int image value that is fixed at construction; there are no setters, and
 * the fields are package-private.
 */
package com.elrotix.xlmusic.model;

/**
 * A radio name with its image.
 */
public class RecommendedRadiosModel {

    String name;
    int image;

    public RecommendedRadiosModel(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
