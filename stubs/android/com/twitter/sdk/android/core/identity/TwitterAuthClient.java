// Stand-in for Twitter Kit's TwitterAuthClient (twitter-core is not served here; sign-in service): there is no
// Twitter service to reach, so every sign-in is refused at once through the callback's failure.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Twitter sign-in is not available"));
    }
}
