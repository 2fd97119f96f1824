// Stand-in for Twitter Kit (com.twitter.sdk.android), which Maven Central does not serve:
// a tweet's author.
package com.twitter.sdk.android.core.models;

public class User {
    public final String name;
    public final String profileImageUrl;

    public User(String name, String profileImageUrl) {
        this.name = name;
        this.profileImageUrl = profileImageUrl;
    }
}
