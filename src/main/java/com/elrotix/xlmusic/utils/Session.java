/*
 * Keeps the Context it is constructed with in a private field.
 */
package com.elrotix.xlmusic.utils;

import android.content.Context;

public class Session {

    private Context context;

    public Session(Context context) {
        this.context = context;
    }
}
