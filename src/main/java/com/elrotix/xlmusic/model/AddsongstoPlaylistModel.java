/*
 * Plain mutable record for one song row: an int image value, a song name, an artist name and a
 * type string. The constructor sets all four, and each field has its own getter and setter.
 */
package com.elrotix.xlmusic.model;

public class AddsongstoPlaylistModel {

    /**
     * Fields have package access, so other classes in this package can read or write them without
     * going through the accessors.
     */
    int playlist_song_image;
    String playlist_song_name;
    String playlist_artist_name;
    /**
     * song_type is a free-form string, and nothing here checks or restricts its value.
     */
    String song_type;

    public AddsongstoPlaylistModel(int playlist_song_image, String playlist_song_name, String playlist_artist_name, String song_type) {
        this.playlist_song_image = playlist_song_image;
        this.playlist_song_name = playlist_song_name;
        this.playlist_artist_name = playlist_artist_name;
        this.song_type = song_type;
    }


    public String getSong_type() {
        return song_type;
    }

    public void setSong_type(String song_type) {
        this.song_type = song_type;
    }

    public int getPlaylist_song_image() {
        return playlist_song_image;
    }

    public void setPlaylist_song_image(int playlist_song_image) {
        this.playlist_song_image = playlist_song_image;
    }

    public String getPlaylist_song_name() {
        return playlist_song_name;
    }

    public void setPlaylist_song_name(String playlist_song_name) {
        this.playlist_song_name = playlist_song_name;
    }

    public String getPlaylist_artist_name() {
        return playlist_artist_name;
    }

    public void setPlaylist_artist_name(String playlist_artist_name) {
        this.playlist_artist_name = playlist_artist_name;
    }
}
