/*
 * Mutable three-field record of an int image value, a song name and an artist name. The
 * constructor sets all three together, and setters change them one at a time.
 */
package com.elrotix.xlmusic.model;

public class QueuesongsModel {

    /**
     * Fields have package access, so code in the model package may bypass the accessors.
     */
    int queue_song_image;
    String queue_song_name;
    String queue_artist_name;

    public QueuesongsModel(int queue_song_image, String queue_song_name, String queue_artist_name) {
        this.queue_song_image = queue_song_image;
        this.queue_song_name = queue_song_name;
        this.queue_artist_name = queue_artist_name;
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
}
