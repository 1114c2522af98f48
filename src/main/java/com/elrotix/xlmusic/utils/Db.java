package com.elrotix.xlmusic.utils;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * The app's one local database (downloaded songs, albums and playlists); DbDb_Database carries its
 * name and version.
 */
@Database(name = Db.NAME, version = Db.VERSION)
public class Db {
    public static final String NAME = "xlmusic";
    public static final int VERSION = 1;
}
