// Stand-in for Twitter Kit (com.twitter.sdk.android), which Maven Central does not serve:
// a card showing a tweet's author and text.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends LinearLayout {
    public TweetView(Context context, Tweet tweet) {
        super(context);
        setOrientation(VERTICAL);
        if (tweet.user != null && tweet.user.name != null) {
            TextView author = new TextView(context);
            author.setTypeface(Typeface.DEFAULT_BOLD);
            author.setText(tweet.user.name);
            addView(author);
        }
        TextView text = new TextView(context);
        text.setText(tweet.text);
        addView(text);
    }
}
