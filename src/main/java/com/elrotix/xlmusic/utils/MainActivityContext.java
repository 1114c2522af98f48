package com.elrotix.xlmusic.utils;

import com.elrotix.xlmusic.view.MainActivity;

/**
 * Holds the running MainActivity, which MainActivity registers when it is created.
 */
public class MainActivityContext {

    private static MainActivity mainActivity;

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    public static void setMainActivity(MainActivity activity) {
        mainActivity = activity;
    }
}
