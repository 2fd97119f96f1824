/*
 * Shows an embedded tweet in a TweetViewContainer. With an id, it loads the tweet through the
 * Twitter kit's TweetUtils and hands the result to the container. When loading fails or no id is
 * given, it builds a fallback view from the blockquote text, but only while the fragment still has
 * an activity.
 */
package com.velvino.core.common.util.util;

import android.support.v4.app.Fragment;

import com.velvino.core.common.util.views.TweetViewContainer;
import com.velvino.core.utils.LogUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetUtils;

public class TwitterUtils {
private static String TAG="tweet";
    public static void loadTweets( Long tweetId, final String blockquote, String tweetPageLink, final TweetViewContainer tweetViewContainer, final Fragment fragment) {

        if (tweetId != null) {
            TweetUtils.loadTweet(tweetId, new Callback<Tweet>() {
                @Override
                public void success(Result<Tweet> result) {
                    // The loaded tweet is passed straight to the container, with no check on the
                    // fragment.
                    Tweet tweet=result.data;
                    tweetViewContainer.showTweets(tweet);

                    LogUtils.LOGD(TAG,tweet.text+tweet.user.profileImageUrl);
                }

                @Override
                public void failure(TwitterException exception) {
                    LogUtils.LOGV(TAG, "Something absolutely exceptional happened");
                    // A failed load ends in the same blockquote fallback as a missing id.
                    showDeaultTweet(blockquote, tweetViewContainer, fragment);
                }
            });
        }else{
            LogUtils.LOGD(TAG,"No Tweed id present, show default tweet");
            showDeaultTweet(blockquote,tweetViewContainer,fragment);
        }
    }
    /**
     * Fallback order: initialise the custom view, attach the click listener, set the text, then
     * reveal the view and its background.
     */
    private static void showDeaultTweet(String blockquote,TweetViewContainer tweetViewContainer,Fragment fragment){

        if(fragment!=null&&fragment.getActivity()!=null){
            tweetViewContainer.initCustomView();
            tweetViewContainer.setLinkClickListener(fragment);
            tweetViewContainer.setDescAndPersonName(blockquote);
            tweetViewContainer.showCustomViews();
            tweetViewContainer.setBackGroundToContainer();

        }
    }
}
