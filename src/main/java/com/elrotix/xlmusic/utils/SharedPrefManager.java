package com.elrotix.xlmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps the device token sent at login and on explore. No push service hands one over here, so
 * the first call makes one for this install and keeps it.
 */
public class SharedPrefManager {

    private static final String PREF_NAME = "FCMSharedPref";
    private static final String KEY_TOKEN = "device_token";

    public static String getDeviceToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
