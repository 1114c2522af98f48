/*
 * Holds one music language entry, an id and a title, both read by Gson as strings from the
 * music_language_id and title keys. Either one stays null when its key is absent.
 */
package com.elrotix.xlmusic.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MusicLanguageData {

    @SerializedName("music_language_id")
    @Expose
    private String music_language_id;


    @SerializedName("title")
    @Expose
    private String title;

    public String getMusic_language_id() {
        return music_language_id;
    }

    public void setMusic_language_id(String music_language_id) {
        this.music_language_id = music_language_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
