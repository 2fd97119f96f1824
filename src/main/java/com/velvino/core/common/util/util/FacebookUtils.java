/*
 * Fills a custom embed view for a social post in one of three ways. With a post id, it builds a
 * request URL from a string resource, the id and a token from NativeStoryManager, then sends a
 * GSON-parsed GET through the shared Volley queue. A response that carries a media source is
 * copied into a new item and shown as an image or a video. A response without a source, or an
 * error when the embed text holds a blockquote, shows that text instead. Other errors, and a
 * missing id, show only a button linking to the post.
 */
package com.velvino.core.common.util.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.R;
import com.velvino.core.common.util.GsonObjectRequest;
import com.velvino.core.common.util.views.CustomFacebookView;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativeStories.dto.FacebookItem;
import com.velvino.core.nativeStories.io.NativeStoryManager;
import com.velvino.core.utils.LogUtils;

public class FacebookUtils {

    private static final String TAG = LogUtils.makeLogTag(FacebookUtils.class);

    public static void showFacebookEmbeds(final String postLink, final String postId, final String pagelink, final CustomFacebookView fbView, final Context context, final Fragment fragment, final LinearLayout container, final String embedUrl) {

        // A null id skips the network request entirely and goes straight to the link button.
        if (postId != null) {

            String url = getFbAppAccessToken(context, postId);

            // A null URL, which occurs when there is no story manager or no context, means nothing
            // is requested and nothing is shown.
            if (url != null) {
                GsonObjectRequest<FacebookItem> request = new GsonObjectRequest<>(Request.Method.GET, url, FacebookItem.class, new Response.Listener<FacebookItem>() {
                    @Override
                    public void onResponse(FacebookItem response) {

                        // The response arrives asynchronously; a null view drops it.
                        if (fbView == null) {
                            return;
                        }

                        if (response != null && response.source != null) {
                            createFbItem(response, postLink, pagelink, fbView, context, fragment, embedUrl);
                        } else {
                            createFbItem(embedUrl, postLink, fragment, fbView);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        LogUtils.LOGD(TAG, "Fb Item " + error.toString());

                        if (fbView != null) {
                            // The raw embed text is searched for a blockquote tag so that quoted
                            // text can still be shown when the request fails.
                            if (embedUrl.contains("<blockquote")) {
                                createFbItem(embedUrl, postLink, fragment, fbView);
                            } else {
                                showFacebookBtn(postLink, fbView, container,fragment);

                            }
                        }

                    }
                });

                VolleyRequestQueue.getInstance(context).addToRequestQueue(request);
            }
        } else {
            showFacebookBtn(postLink, fbView, container,fragment);
        }
    }



    /**
     * Returns the full request URL, built as resource prefix + post id + '?' + token string, or
     * null when the story manager or the context is missing.
     */
    private static String getFbAppAccessToken(Context context, String postId) {

        NativeStoryManager storyManager = NativeStoryManager.getNewsInstance();

        String url = null;
        if (storyManager != null) {
            if (context != null) {
                // The token string is appended after '?' exactly as returned, so it must already
                // be in query-string form.
                url = (context.getString(R.string.fb_getpost_api)) + postId + "?" + storyManager.getFBAccessToken();
            }
        }

        return url;
    }


    private static void createFbItem(FacebookItem response, final String postLink, final String pagelink, final CustomFacebookView fbView, Context context, Fragment fragment, String blockQuoteText) {

        // Skips rendering when the fragment has no activity, since the view is wired to the
        // fragment.
        if (fragment != null && fragment.getActivity() != null) {
            FacebookItem item = new FacebookItem();
            item.from = response.from;
            item.name = response.name;
            item.description = response.description;
            item.id = response.id;

            // Falls back to the embed's own post link when the response carries no link.
            if (response.link != null) {
                item.link = response.link;
            } else {
                item.link = postLink;
            }

            item.picture = response.picture;
            item.source = response.source;
            item.updated_time = response.updated_time;
            item.postLink = postLink;
            item.pageLink = pagelink;

            showFacebookView(item, blockQuoteText, fbView, context, fragment);
            LogUtils.LOGD("Fb Item", item.toString());
        }

    }

    /**
     * Text-only fallback: hides the image and video parts and shows the blockquote text together
     * with the post link.
     */
    private static void createFbItem(String blockquoteText, final String postLink, final Fragment fragment, final CustomFacebookView fbView) {

        if (fragment != null && fragment.getActivity() != null) {
            fbView.setLinkClickListener(fragment);
            fbView.hideVideoImageViews();
            fbView.setDescAndDateLine(blockquoteText, null, null, postLink);
            fbView.showCustomViews();
            fbView.setBackGroundToContainer();
        }

    }


    private static void showFacebookView(FacebookItem fbItem, String blockQuoteText, CustomFacebookView fbView, Context context, Fragment fragment) {

        fbView.setLinkClickListener(fragment);
        // The media type is chosen by a substring test: a source containing "mp4" is played as a
        // video, and anything else is loaded as an image.
        if (fbItem.source.contains("mp4")) {
            fbView.showFacebookVideo(fbItem.source, 0, fragment, context);
        } else {
            fbView.setFbImage(fbItem.source);
        }

        fbView.setDescAndDateLine(blockQuoteText, fbItem.name, fbItem.description, fbItem.postLink);
        fbView.showCustomViews();
        fbView.setBackGroundToContainer();
    }


    /**
     * Last-resort rendering that clears the placeholder and all content, then shows only a button
     * for the post URL; both the container and the view must be non-null, although only the view
     * is drawn.
     */
    private static void showFacebookBtn(String postUrl, CustomFacebookView fbView, LinearLayout container, Fragment fragment) {

        if (container != null && fbView != null) {
            fbView.removePlaceholder();
            fbView.hideAllViews();
            fbView.setFacebookPostUrl(postUrl,fragment);
            fbView.showFacebookBtn();

        }
    }

}
