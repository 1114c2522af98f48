// Stand-in for Twitter Kit (twitter-core, Bintray/JCenter only, not served here): keeps the configuration;
// it does no network work, so no Twitter sign-in ever completes.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    private static TwitterConfig config;

    public static void initialize(Context context) {
        initialize(new TwitterConfig.Builder(context).build());
    }

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
