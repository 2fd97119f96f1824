// Stand-in for Twitter Kit (com.twitter.sdk.android), which Maven Central does not serve:
// a failed API call.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
