package com.elrotix.xlmusic.response.editprofilematrix;

/**
 * No reader.
 */
public class Song_album_likes {
}
