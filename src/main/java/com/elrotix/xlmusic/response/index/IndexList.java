/*
 * Read-only message and date strings; only reflection, such as a JSON mapper, can set them.
 */
package com.elrotix.xlmusic.response.index;

public class IndexList {

    private String message;
    private String date;

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
