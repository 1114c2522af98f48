package com.elrotix.xlmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import dm.audiostreamer.MediaMetaData;

/**
 * Values kept by key in the app's shared preferences.
 */
public class Utility {

    private static final String PREF_NAME = "XLMusicPref";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for an unset key, so callers can compare the result without a null check.
     */
    public static String getStringSharedPreferences(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setStringSharedPreference(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getIntegerSharedPreferences(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void setIntegerSharedPreference(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Stores the list as JSON under the key.
     */
    public static void saveArrayList(Context context, List<MediaMetaData> list, String key) {
        setStringSharedPreference(context, key, new Gson().toJson(list));
    }

    /**
     * Reads back a list stored by saveArrayList; an unset key gives an empty list.
     */
    public static List<MediaMetaData> getArrayList(Context context, String key) {
        String json = getStringSharedPreferences(context, key);
        List<MediaMetaData> list = json.isEmpty() ? null : new Gson().<List<MediaMetaData>>fromJson(json, new TypeToken<ArrayList<MediaMetaData>>() {
        }.getType());
        return list != null ? list : new ArrayList<MediaMetaData>();
    }

    public static void clearSinglePreference(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    public static void clearPreference(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
