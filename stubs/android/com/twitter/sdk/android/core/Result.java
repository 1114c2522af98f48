// Stand-in for Twitter Kit's Result (twitter-core is not served here): the answer of a successful request.
package com.twitter.sdk.android.core;

public class Result<T> {
}
