// Stand-in for the old Twitter sign-in helper com.twitter.android.Twitter (not served): it only
// holds the app's keys and the user's tokens.
package com.twitter.android;

public class Twitter {
    private final int mIcon;
    private final String mConsumerKey;
    private final String mConsumerSecret;
    private String mAccessToken;
    private String mSecretToken;

    public Twitter(int icon, String consumerKey, String consumerSecret) {
        mIcon = icon;
        mConsumerKey = consumerKey;
        mConsumerSecret = consumerSecret;
    }

    public void setAccessToken(String token) {
        mAccessToken = token;
    }

    public void setSecretToken(String token) {
        mSecretToken = token;
    }
}
