/*
 * Holds one page section exactly as passed to its constructor, with read-only getters and no
 * setters.
 */
package com.elrotix.xlmusic.model;

import java.util.ArrayList;

/**
 * One section of a page: its images, type, title and item names.
 */
public class ExploreModel {

    ArrayList<Integer> image;
    String type;
    String title;
    ArrayList<String> arrayList;

    /**
     * Both lists are stored as given, not copied, so later changes made by the caller or through
     * the getters show up in this object.
     */
    public ExploreModel(ArrayList<Integer> image, String type, String title, ArrayList<String> arrayList) {
        this.image = image;
        this.type = type;
        this.title = title;
        this.arrayList = arrayList;
    }

    public ArrayList<Integer> getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getArrayList() {
        return arrayList;
    }
}
