/*
 * Shows a tweet inside this LinearLayout in one of two ways: showTweets adds the Twitter SDK's
 * TweetView for a Tweet model, while the custom path inflates a layout whose description and
 * person-name HTML views are filled by parsing embedded tweet blockquote markup. The custom path
 * needs an order of calls: initCustomView must run first, because it sets the view fields that
 * setLinkClickListener, showCustomViews and setDescAndPersonName dereference.
 * setBackGroundToContainer and showTweets both change the background of this container.
 */
package com.velvino.core.common.util.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.common.util.Utility;
import com.velvino.core.utils.LogUtils;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetView;

public class TweetViewContainer extends LinearLayout {

    private static String TAG = "twitterView";
    private static String START_PATTERN = "<blockquote class=\"twitter-tweet\"";
    String TWITTER_VIDEO = "<blockquote class=\"twitter-video\"";
    public static final String CLOSE_TAG = ">";
    public static final String PARA_END = "</p>";
    public static final String PARA_START = "<p";
    private HtmlTextview mPersonName;
    private HtmlTextview mDescription;

    private Context mContext;
    private View mViewLine;

    public TweetViewContainer(Context context) {
        super(context);
        this.mContext = context;
    }

    public TweetViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public TweetViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void showTweets(Tweet tweet) {
        // Resource 0 clears the background, so a box set earlier by setBackGroundToContainer is
        // removed before the SDK view is added.
        this.setBackgroundResource(0);
        TweetView tweetView = new TweetView(mContext, tweet);
        addView(tweetView);
    }


    /**
     * Each call inflates and appends another copy of the layout and rebinds the fields to the
     * newest copy; when getContext() is null nothing is inflated and the fields keep their old
     * values.
     */
    public void initCustomView() {
        if (getContext() != null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.custom_tweet_view, null);
            initViews(layout);
            addView(layout);
        }
    }

    /**
     * Binds the custom layout's views; the view with id date_line is the one held as the person
     * name.
     */
    private void initViews(View view) {
        mDescription = (HtmlTextview) view.findViewById(R.id.description);
        mPersonName = (HtmlTextview) view.findViewById(R.id.date_line);
        mViewLine = view.findViewById(R.id.view_line);
        mDescription.setCustomTypaFace("fonts/Roboto-Light.ttf");

    }

    public void setLinkClickListener(Fragment fragment) {
        mDescription.setFragmentListener(fragment);
        mPersonName.setFragmentListener(fragment );
    }

    public void setBackGroundToContainer() {
        this.setBackgroundResource(R.drawable.fb_instagram_view_box);
    }

    public void showCustomViews() {
        mViewLine.setVisibility(View.VISIBLE);
    }

    /**
     * Splits embedded tweet HTML into the text of its first paragraph and everything after that
     * paragraph; if any marker is missing, both views keep their old text.
     */
    public void setDescAndPersonName(String str) {
        if (getContext() != null && str != null
                && (str.contains(START_PATTERN) || str.contains(TWITTER_VIDEO))) {

            // When only the video blockquote is present, indexOf returns -1, and indexOf with a
            // negative start searches from 0, so the first "<p" anywhere in the string is used.
            int startIndex = str.indexOf(START_PATTERN);
            startIndex = str.indexOf(PARA_START, startIndex);
            if (startIndex != -1) {

                // The description begins after the '>' that closes the opening <p tag, which skips
                // attributes such as lang.
                int startEndIndex = str.indexOf(CLOSE_TAG, startIndex);
                if (startEndIndex != -1) {

                    int endIndex = str.indexOf(PARA_END, startEndIndex);

                    if (endIndex != -1) {

                        // Example: "<blockquote class=\"twitter-tweet\"><p
                        // lang=\"en\">Hi</p>&mdash; Name</blockquote>" gives description "Hi" and
                        // person name "&mdash; Name</blockquote>", trailing markup included.
                        String description = str.substring(
                                startEndIndex + CLOSE_TAG.length(), endIndex);
                        String personName = str.substring(endIndex + PARA_END.length());
                        LogUtils.LOGD(TAG, description + "," + personName);
                        // Both parts go through Utility.decodeString before they are rendered as
                        // HTML.
                        mDescription.setHtmlFromString(Utility.decodeString(description),getContext());
                        mPersonName.setHtmlFromString(Utility.decodeString(personName),getContext());
                    }
                }
            }

        }
    }

}
