// Stand-in for Twitter Kit (twitter-core, Bintray/JCenter only, not served here): keeps the configuration;
// it does no network work, so no Twitter sign-in ever completes.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
