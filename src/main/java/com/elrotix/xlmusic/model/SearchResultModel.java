package com.elrotix.xlmusic.model;

/**
 * A search result: title, artist, description and count.
 */
public class SearchResultModel {

    String title;
    String artist;
    String description;
    String count;

    public SearchResultModel(String title, String artist, String description, String count) {
        this.title = title;
        this.artist = artist;
        this.description = description;
        this.count = count;
    }
}
