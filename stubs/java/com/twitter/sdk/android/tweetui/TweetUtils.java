// Stand-in for Twitter Kit (com.twitter.sdk.android), which Maven Central does not serve:
// loads a tweet by id. The Twitter API can't be reached here, so every load fails (on the main
// looper) and the app shows its own fallback.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public final class TweetUtils {
    private TweetUtils() {
    }

    public static void loadTweet(long tweetId, Callback<Tweet> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.failure(new TwitterException("Twitter API unreachable: tweet " + tweetId + " not loaded")));
    }
}
