package com.elrotix.xlmusic.model;

import java.util.ArrayList;

/**
 * A playlist section: its images, type, title and song names.
 */
public class PlaylistModel {

    ArrayList<Integer> image;
    String type;
    String title;
    ArrayList<String> songs;

    public PlaylistModel(ArrayList<Integer> image, String type, String title, ArrayList<String> songs) {
        this.image = image;
        this.type = type;
        this.title = title;
        this.songs = songs;
    }
}
