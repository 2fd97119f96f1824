/*
 * Web view client for the story detail page that ties page loading to the hosting fragment's UI
 * and routes link taps. Page start injects a fixed viewport, resets page state, and shows a
 * progress bar in the home activity or a shimmer elsewhere; page commit, finish and errors hide
 * whichever indicator is in use. The request-based overloads of URL overriding and error reporting
 * delegate to the string-based ones, so each rule lives in one place. URL overriding decodes the
 * link's path, then dispatches by URL shape to native screens, external apps or the fragment's
 * deeplink handler.
 */
package com.velvino.core.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.ui.comments.ui.CommentsFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.views.VideoEnabledWebview;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.JsResultCallback;
import unnamed.ViewPostRunnable;

public final class NewsDetailWebViewClient extends WebViewClient {
    /**
     * Fragment hosting the web view
     */
    public final NewsDetailWebFragment fragment;
    /**
     * Web view that receives the script call after each finished load; it is held separately from
     * the WebView argument passed to each callback.
     */
    public final VideoEnabledWebview webView;

    public NewsDetailWebViewClient(NewsDetailWebFragment fragment, VideoEnabledWebview webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        // Hiding at commit removes the indicator as soon as the new page's first frame is visible,
        // before all its resources have finished loading.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof HomeActivity) {
            fragment.hideProgressBar();
        } else {
            fragment.hideShimmerAnimation();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.LOGD("WEBVIEW Taboola ad", "onPageFinished redirection url:" + url +
                "WebUrl:" + fragment.mContentUrl);
        fragment.onWebPageLoaded();

        // Calls a page-defined script function after every finished load; the call has an effect
        // only if the loaded page defines that function.
        if (this.webView != null) {
            this.webView.loadUrl("javascript:ANDsetdvtk()");
        }

        if (fragment.getActivity() != null && fragment.getActivity() instanceof HomeActivity) {
            fragment.hideProgressBar();
        } else {
            fragment.hideShimmerAnimation();
        }
        // The runnable is queued on the web view, so it runs on the UI thread after this callback
        // returns.
        webView.post(new ViewPostRunnable(webView, 2));
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // inject a device-width, non-scalable viewport meta tag
        String css = "javascript:var meta = document.createElement('meta'); "
                + "meta.setAttribute('name', 'viewport'); "
                + "meta.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'); "
                + "meta.setAttribute('initial-scale', '1.0'); "
                + "meta.setAttribute('maximum-scale', '1.0'); "
                + "meta.setAttribute('minimum-scale', '1.0'); "
                + "meta.setAttribute('user-scalable', 'no'); "
                + "document.getElementsByTagName('head')[0].appendChild(meta);";

        view.evaluateJavascript(css, new JsResultCallback());
        final String LOG_TAG = "WEBVIEW";
        LogUtils.LOGD(LOG_TAG, "onPageStarted :" + url);
        fragment.hideNoNetworkPage();
        if (fragment.getActivity() != null && fragment.getActivity() instanceof HomeActivity) {
            fragment.showProgressBar();
        } else if (!NewsDetailWebFragment.shouldSkipShimmer(fragment)) {
            fragment.showShimmerAnimation();
        }

        // Load preparation and the state reset run on every page start, not just the first.
        NewsDetailWebFragment.prepareWebPageLoad(fragment);
        NewsDetailWebFragment.resetWebPageState(fragment);

        // The activity title falls back to the page title only for the fragment's own content URL
        // (compared ignoring case), only in web-link mode, and only when no story title is set.
        if (fragment.mContentUrl.equalsIgnoreCase(url)
                && TextUtils.isEmpty(NewsDetailWebFragment.getStoryTitle(fragment))
                && NewsDetailWebFragment.isWebLinkMode(fragment)) {
            fragment.getActivity().setTitle(NewsDetailWebFragment.getPageTitle(fragment));
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        final String LOG_TAG = "WEBVIEW";
        LogUtils.LOGD(LOG_TAG, "onReceivedError *********Error Code:" + errorCode + "Description :" + description);
        LogUtils.LOGD(LOG_TAG, "onReceivedError failingUrl :" + failingUrl);
        if (fragment.getActivity() != null && fragment.getActivity() instanceof HomeActivity) {
            fragment.hideProgressBar();
        } else {
            fragment.hideShimmerAnimation();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Unwraps the resource error into a code, a description and a URL, so the legacy
        // overload's logging and indicator hiding serve both paths.
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A link whose string form is empty falls through to the default handling; every other
        // link goes through the string overload's rules.
        String url = String.valueOf(request.getUrl());
        if (!TextUtils.isEmpty(url)) {
            return shouldOverrideUrlLoading(view, url);
        } else
            return super.shouldOverrideUrlLoading(view, request);
    }

    //Deprecated shouldOverrideUrlLoading method for lower SDK Level
    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the web view that the app handled the link and the view must not
        // load it; returning false, as happens here when the fragment is detached or has no
        // activity, lets the web view load it.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
            MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource("Detail");
            try {
                if (!TextUtils.isEmpty(url)) {
                    // Only the part before '?' is percent-decoded. '+' is first escaped to %2B so
                    // the decoder keeps it as a plus instead of turning it into a space; for
                    // example, a+b%20c?x=1 becomes a+b c?x=1. If decoding throws, url keeps its
                    // raw value because the assignment never completes.
                    int query = url.indexOf('?');
                    String head = query < 0 ? url : url.substring(0, query);
                    url = URLDecoder.decode(head.replace("+", "%2B"), "utf-8") + url.substring(head.length());
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            LogUtils.LOGD("WEBVIEW shouldOverrideUrlLoading Taboola Ad", "shouldOverrideUrlLoading is called:" + url);

            // A hit-test type above zero (zero is the unknown type) means the navigation comes
            // from a recognized element under the user's touch, so the full routing rules apply;
            // other loads get only the social-link and deeplink checks in the else branch.
            if (view != null && view.getHitTestResult() != null
                    && view.getHitTestResult().getType() > 0)

            {
                if (url.contains("twitter.com")) {
                    fragment.openExternalLinks(url);
                    return true;
                }

                // While offline, every tapped link other than the social one is blocked with a
                // toast, and the web view does not navigate.
                if (!NetworkUtil.isInternetOn(fragment.getActivity())) {
                    UiUtil.showToastS(fragment.getString(R.string.feature_disabled_alert));
                    return true;
                }

                // Topic links open the native topic screen; when the story came from a
                // breaking-news swipe, the bottom sheet is dismissed first.
                if (url.contains("https://www.velvino.com/topic/") || url.contains("https://ndtv.in/topic/")) {
                    //Dismiss Bottom Sheet if Topic Detail Page opened
                    if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                        ((BaseActivity) fragment.getActivity()).setInteractionCount();
                    }
                    if (fragment.bIsFromBreakingSwipe) {
                        ((BaseActivity) fragment.getActivity()).hideBottomSheet();
                    }
                    NewsDetailWebFragment.openTopicPage(fragment, url);
                    return true;
                }

                // The trending-widget marker only logs a click event and does not return, so the
                // same URL still goes through the routing chain below.
                if (url.contains("?from=trendingwidget")) {
                    if (fragment.getActivity() != null) {
                        if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                            ((BaseActivity) fragment.getActivity()).setInteractionCount();
                        }
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(fragment.getActivity(),
                                "widget_click", "screen_name", "Story Detail", "widget_title",
                                "trending-widget", "screen_title", url, "", "");
                    }
                }

                // Supported-domain links open natively outside web-link mode; in web-link mode
                // they skip this branch and fall to the later checks.
                if (UrlUtils.isDomainSupported(url) && !NewsDetailWebFragment.isWebLinkMode(fragment)) {
                    fragment.showLoader();
                    fragment.handleNativeInlineLinks(view, url, NewsDetailWebFragment.getNavigationPosition(fragment), NewsDetailWebFragment.getSectionPosition(fragment));
                    return true;
                } else if (url.startsWith("vnd.youtube:")) {
                    // substring(12) removes the 12-character vnd.youtube: prefix, and the
                    // remainder is appended to a web video URL.
                    Intent read = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/v/" + url.substring(12)));
                    fragment.startActivity(read);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    try {
                        // Mail links are always consumed: if no app can send mail, the failure is
                        // only logged and the web view still does not load the link.
                        fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        LogUtils.LOGD("Story Detail", "No app handles mailto links");
                    }
                    return true;
                } else if (url.contains("categorylist://")) {
                    // The category list opens only with a BaseActivity host and a story that has a
                    // category name; otherwise control falls through to the final return true, so
                    // the link is still consumed.
                    if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity && fragment.mNewsItem != null && fragment.mNewsItem.categoryName != null) {
                        ((BaseActivity) fragment.getActivity()).setInteractionCount();
                        NewsDetailWebFragment.openCategoryList(fragment);
                        return true;
                    } else {
                        LogUtils.LOGD("Story Detail", "Activity is not instance of BaseActivity or category name is null");
                    }
                } else if (url.contains("comments://ndtv") && fragment.getActivity() != null) {

                    if (fragment.getActivity() instanceof BaseActivity) {
                        //Set interaction count
                        ((BaseActivity) fragment.getActivity()).setInteractionCount();
                        // Stories reached by a breaking-news swipe show comments in a bottom sheet
                        // seeded with the story's fields; other entries use the activity's own
                        // comments launcher.
                        if (fragment.bIsFromBreakingSwipe && fragment.mNewsItem != null) {
                            //Launch bottom sheet
                            CommentsFragment commentsSheet = new CommentsFragment();
                            Bundle arguments = new Bundle();
                            arguments.putString("CONTENT_URL", fragment.mNewsItem.device);
                            arguments.putString("CONTENT_TITLE", fragment.mNewsItem.title);
                            arguments.putString("NEWS_ID", fragment.mNewsItem.id);
                            arguments.putString("NEWS_CATEGORY", fragment.mNewsItem.category);
                            arguments.putString("IDENTIFIER", fragment.mNewsItem.identifier);
                            arguments.putString("STORYWEB_URL", fragment.mNewsItem.link);
                            commentsSheet.setArguments(arguments);

                            commentsSheet.show(fragment.getActivity().getSupportFragmentManager(), null);
                            MoEngageHelper.INSTANCE.trackMoEngageStoryInteractionEvent(fragment.getActivity(), fragment.mNewsItem, "comment");
                        } else {
                            ((BaseActivity) fragment.getActivity()).launchComments();
                        }
                    } else if (fragment.getActivity() instanceof DeeplinkingActivity) {
                        ((DeeplinkingActivity) fragment.getActivity()).launchComments();
                    }
                    return true;
                } else if (Uri.parse(url).getScheme().equals("market")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        Activity host = (Activity) view.getContext();
                        host.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app handles market links, open the store page instead
                        Uri uri = Uri.parse(url);
                        view.loadUrl("https://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                        return false;
                    }
                } else if (fragment.handleInlineDeeplinking(view, url, NewsDetailWebFragment.getNavigationPosition(fragment), NewsDetailWebFragment.getSectionPosition(fragment))) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Reached after a successful market intent or an unhandled category link, and both
                // are consumed.
                return true;
            } else {

                if (url.contains("twitter.com")) {
                    fragment.openExternalLinks(url);
                    return true;
                }

                // For loads without a recognized hit, the deeplink handler's answer is returned
                // directly as the override decision.
                return fragment.handleInlineDeeplinking(view, url, NewsDetailWebFragment.getNavigationPosition(fragment), NewsDetailWebFragment.getSectionPosition(fragment));
            }


        }
        return false;

    }
}
