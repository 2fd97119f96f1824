// Stand-in for Twitter Kit (com.twitter.sdk.android), which Maven Central does not serve:
// the result callback of an API call.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
