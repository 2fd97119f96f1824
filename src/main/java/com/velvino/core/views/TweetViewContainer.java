package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds an embedded tweet: the story code adds the tweet's web view to it and keeps the embed
 * markup as its tag.
 */
public class TweetViewContainer extends LinearLayout {

    public TweetViewContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TweetViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
