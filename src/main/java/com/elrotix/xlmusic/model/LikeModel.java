/*
 * Mutable record of an int image value plus song and artist names. The constructor fills it, and
 * each field has one getter and one setter.
 */
package com.elrotix.xlmusic.model;

public class LikeModel {

    /**
     * Package-private fields can also be read or changed directly by other classes in this
     * package.
     */
    int like_song_image;
    String like_song_name;
    String like_artist_name;

    public LikeModel(int like_song_image, String like_song_name, String like_artist_name) {
        this.like_song_image = like_song_image;
        this.like_song_name = like_song_name;
        this.like_artist_name = like_artist_name;

    }


    public int getLike_song_image() {
        return like_song_image;
    }

    public void setLike_song_image(int like_song_image) {
        this.like_song_image = like_song_image;
    }

    public String getLike_song_name() {
        return like_song_name;
    }

    public void setLike_song_name(String like_song_name) {
        this.like_song_name = like_song_name;
    }

    public String getLike_artist_name() {
        return like_artist_name;
    }

    public void setLike_artist_name(String like_artist_name) {
        this.like_artist_name = like_artist_name;
    }
}
