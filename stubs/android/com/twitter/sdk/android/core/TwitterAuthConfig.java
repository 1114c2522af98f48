// Stand-in for Twitter Kit (twitter-core, Bintray/JCenter only, not served here): keeps the configuration;
// it does no network work, so no Twitter sign-in ever completes.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    final String consumerKey;
    final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
