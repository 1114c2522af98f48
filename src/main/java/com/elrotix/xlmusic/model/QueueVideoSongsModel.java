/*
 * Mutable record of an int image value, a song name, an artist name and a type string. It matches
 * QueuesongsModel except for the extra type field, and every field has a getter and setter.
 */
package com.elrotix.xlmusic.model;

public class QueueVideoSongsModel {

    int queue_song_image;
    String queue_song_name;
    String queue_artist_name;
    /**
     * type is an unrestricted string, and callers decide which values it takes.
     */
    String type;

    public QueueVideoSongsModel(int queue_song_image, String queue_song_name, String queue_artist_name, String type) {
        this.queue_song_image = queue_song_image;
        this.queue_song_name = queue_song_name;
        this.queue_artist_name = queue_artist_name;
        this.type = type;
    }

    public int getQueue_song_image() {
        return queue_song_image;
    }

    public void setQueue_song_image(int queue_song_image) {
        this.queue_song_image = queue_song_image;
    }

    public String getQueue_song_name() {
        return queue_song_name;
    }

    public void setQueue_song_name(String queue_song_name) {
        this.queue_song_name = queue_song_name;
    }

    public String getQueue_artist_name() {
        return queue_artist_name;
    }

    public void setQueue_artist_name(String queue_artist_name) {
        this.queue_artist_name = queue_artist_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
