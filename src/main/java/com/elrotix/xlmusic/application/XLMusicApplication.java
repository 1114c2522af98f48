/*
 * Runs once at process start. It publishes the application context in a static field, then sets up
 * the Twitter SDK, the DBFlow database layer and Firebase Analytics. Finally it sets up Twitter a
 * second time with a config built from string resources.
 */
package com.elrotix.xlmusic.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.elrotix.xlmusic.R;

public class XLMusicApplication extends Application {
    public static Context appContext;
    private static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext stays null until onCreate runs, so code that reads it earlier gets null.
        appContext = getApplicationContext();

        Twitter.initialize(this);

        FlowManager.init(new FlowConfig.Builder(this).build());


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The consumer key and secret are read from string resources, so changing them means
        // changing resources, not this code.
        TwitterAuthConfig authConfig = new TwitterAuthConfig(getResources().getString(R.string.com_twitter_sdk_android_CONSUMER_KEY),
                getResources().getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET));

        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build();

        // The earlier initialize(this) call used defaults. This call adds the auth keys, a
        // debug-level logger and debug mode.
        Twitter.initialize(config);

    }
}
