// Stand-in for Twitter Kit's TwitterSession (twitter-core is not served here): a signed-in user.
package com.twitter.sdk.android.core;

public class TwitterSession {
}
