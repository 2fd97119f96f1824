/*
 * Web view client for the story detail page that drives its loading indicator, comment loading and
 * link routing. Each load callback picks the indicator by host: a progress bar inside
 * HomeActivity, a shimmer animation elsewhere. After a page finishes, comments are fetched by the
 * item's identifier or, without one, by asking the page for story details. Tapped links are
 * decoded and then dispatched by content or scheme: topic pages, the trending widget, supported
 * domains, YouTube, mail, category list, comments, store links, and otherwise inline deeplinking.
 * The request-based overrides convert their arguments and delegate to the string-based ones, so
 * routing and error handling live in one place.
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
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.ui.comments.ui.CommentsFragment;
import com.velvino.core.ui.comments.util.CommentUtil;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.AdLogger;
import unnamed.StoryDetailsCallback;

public final class DetailWebViewClient extends WebViewClient {

    public final DeeplinkingNewsDetailFragment fragment;

    public DetailWebViewClient(final DeeplinkingNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        // Hides the indicator once the new page is first drawn. onPageFinished and onReceivedError
        // hide it again, so whichever callback comes first clears it.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof HomeActivity) {
            fragment.hideProgressBar();
        } else {
            fragment.hideShimmerAnimation();
        }
    }

    public void onPageFinished(final WebView view, final String url) {
        // The view is made visible before the page-defined script call, so the script runs against
        // a shown page.
        view.setVisibility(View.VISIBLE);
        view.loadUrl("javascript:ANDsetdvtk()");
        view.requestFocus();
        // In web-view mode the back/forward list is cleared after each load, so back navigation
        // does not step through pages inside this view.
        if (DeeplinkingNewsDetailFragment.isWebViewMode(fragment)) {
            view.clearHistory();
        }

        super.onPageFinished(view, url);

        if (fragment.isAdsEnabled()) {
            fragment.isViewCreated();
        }
        // A known identifier goes straight to the comment download. Otherwise the page's
        // getStoryDetails script is evaluated, and StoryDetailsCallback handles its result.
        if (fragment.vWebView != null && fragment.isCommentEnabled()) {
            if (fragment.mNewsItem != null && fragment.mNewsItem.identifier != null) {
                fragment.downloadComments(CommentUtil.getCommetsUrl(fragment.mNewsItem.identifier));
            } else {
                if (fragment.vWebView != null) {
                    fragment.vWebView.evaluateJavascript("javascript:getStoryDetails();", new StoryDetailsCallback(fragment));
                }
            }
        }

        if (fragment.getActivity() != null && fragment.getActivity() instanceof HomeActivity) {
            fragment.hideProgressBar();
        } else {
            fragment.hideShimmerAnimation();
        }
    }

    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        fragment.hideNoNetworkPage();
        if (fragment.getActivity() != null && fragment.getActivity() instanceof HomeActivity) {
            fragment.showProgressBar();
        } else if (!DeeplinkingNewsDetailFragment.shouldSkipShimmer(fragment)) {
            fragment.showShimmerAnimation();
        }
        // Per-page state is reset on every start, so values from the previous page do not carry
        // over.
        DeeplinkingNewsDetailFragment.resetPageState(fragment);
        LogUtils.LOGD("Web view Url :", url); // NON-NLS
        super.onPageStarted(view, url, favicon);
    }

    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        if (fragment.getActivity() != null && fragment.getActivity() instanceof HomeActivity) {
            fragment.hideProgressBar();
        } else {
            fragment.hideShimmerAnimation();
        }
        LogUtils.LOGD("WEBVIEW", "ON PAGE error"); // NON-NLS
        // Only the indicator is hidden and the error logged; no fallback page is shown here.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // Every navigation, tapped or not, gives haptic feedback and marks "Detail" as the
        // recirculation source before routing.
        AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
        MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource("Detail");
        /* Decode the url before matching it */
        if (!TextUtils.isEmpty(url)) {
            try {
                // Matching below is done on the decoded form, query left as it is; if decoding
                // fails the raw url is used.
                int query = url.indexOf('?');
                String head = query < 0 ? url : url.substring(0, query);
                url = URLDecoder.decode(head.replace("+", "%2B"), "utf-8") + url.substring(head.length()); // NON-NLS
            } catch (final UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        AdLogger.log("Should overide url is called:", url, "Taboola Ad"); // NON-NLS
        // A hit-test type of 0 or less (unknown) means no tapped element, as in a script or
        // redirect load. Such URLs skip the network check and go either to the external opener for
        // twitter.com or to inline deeplinking.
        if (view == null || view.getHitTestResult() == null || view.getHitTestResult().getType() <= 0) {
            if (url.contains("twitter.com")) { // NON-NLS
                fragment.openExternalLinks(url);
                return true;
            } else {
                return fragment.handleInlineDeeplinking(view, url, DeeplinkingNewsDetailFragment.getInlineLinkHost(fragment), DeeplinkingNewsDetailFragment.getInlineLinkType(fragment));
            }
        } else {
            // When offline, every tapped link is consumed and only a toast is shown.
            if (NetworkUtil.isInternetOn(view.getContext())) {
                // Topic pages on the two news hosts count as an interaction, close the bottom
                // sheet for breaking-swipe stories, and open through openInlineUrl.
                if (url.contains("https://www.news.example/topic/") || url.contains("https://news-in.example/topic/")) { // NON-NLS
                    if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                        ((BaseActivity) fragment.getActivity()).setInteractionCount();
                    }
                    if (fragment.bIsFromBreakingSwipe && fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                        ((BaseActivity) fragment.getActivity()).hideBottomSheet();
                    }
                    DeeplinkingNewsDetailFragment.openInlineUrl(fragment, url);
                    return true;
                } else if (url.contains("?from=trendingwidget") && fragment.getActivity() != null) { // NON-NLS
                    if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                        ((BaseActivity) fragment.getActivity()).setInteractionCount();
                    }
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(fragment.getActivity(), "widget_click", "screen_name", "Story Detail", "widget_title", "trending-widget", "screen_title", url, "", "");
                } else if (UrlUtils.isDomainSupported(url)) {
                    if (fragment.bIsFromBreakingSwipe && fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                        ((BaseActivity) fragment.getActivity()).hideBottomSheet();
                    }
                    if (DeeplinkingNewsDetailFragment.isWebViewMode(fragment)) {
                        String webLink = url;
                        // Subscribed users get the premium form of the link loaded.
                        boolean isPrimeUser = PreferencesManager.getInstance(fragment.getActivity()).getIsSubscribedUser();
                        if (isPrimeUser) {
                            webLink = AppUtilsKt.getPremiumUrl(webLink);
                        }
                        GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(fragment.getActivity(), "Article - Inline", "DeepLinkingNewsDetailFragment", url, "", false, "");

                        if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null) {
                            // The configured web link is built from the current news item, not
                            // from the tapped URL, and is opened only when non-empty.
                            String https = ConfigManager.getInstance().getConfiguration().getWebLink(fragment.mNewsItem);
                            if (!TextUtils.isEmpty(https)) {
                                fragment.openWebLink(fragment.mNewsItem, https);
                            }
                        }
                        view.loadUrl(webLink);
                    } else {
                        fragment.showLoader();
                        fragment.handleNativeInlineLinks(view, url, DeeplinkingNewsDetailFragment.getInlineLinkHost(fragment), DeeplinkingNewsDetailFragment.getInlineLinkType(fragment));
                    }
                    return true;
                } else if (url.startsWith("vnd.youtube:")) { // NON-NLS
                    // substring(12) drops the 12-character "vnd.youtube:" prefix, so
                    // "vnd.youtube:abc" opens ".../v/abc".
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/v/" + url.substring(12))));
                    return true;
                } else if (url.startsWith("mailto:")) { // NON-NLS
                    // If no app can send mail, the failure is only logged and the link is still
                    // consumed.
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    try {
                        fragment.startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.LOGD("DeeplinkNews", "No app handles mailto links");
                    }
                    return true;
                } else if (url.contains("categorylist://")) {
                    // The category list opens only with a BaseActivity host and a non-null
                    // category name; the link is consumed either way.
                    if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity && fragment.mNewsItem != null && fragment.mNewsItem.categoryName != null) {
                        DeeplinkingNewsDetailFragment.openCategoryList(fragment);
                    } else {
                        LogUtils.LOGD("DeeplinkNews", "Activity is not instance of BaseActivity or category name is null");
                    }
                    return true;
                } else if (url.contains("comments://news") && fragment.getActivity() != null) {
                    if (fragment.getActivity() instanceof BaseActivity) {

                        // Breaking-swipe stories show comments as a dialog fed from the item's
                        // fields. Other BaseActivity hosts count an interaction and launch
                        // comments themselves.
                        if (fragment.bIsFromBreakingSwipe) {
                            final CommentsFragment commentsFragment = new CommentsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("CONTENT_URL", fragment.mNewsItem.device);
                            bundle.putString("CONTENT_TITLE", fragment.mNewsItem.title);
                            bundle.putString("NEWS_ID", fragment.mNewsItem.id);
                            bundle.putString("NEWS_CATEGORY", fragment.mNewsItem.category);
                            bundle.putString("IDENTIFIER", fragment.mNewsItem.identifier);
                            bundle.putString("STORYWEB_URL", fragment.mNewsItem.link);
                            commentsFragment.setArguments(bundle);
                            commentsFragment.show(fragment.getActivity().getSupportFragmentManager(), null);
                            return true;
                        } else {
                            ((BaseActivity) fragment.getActivity()).setInteractionCount();
                            ((BaseActivity) fragment.getActivity()).launchComments();
                        }
                    } else if (fragment.getActivity() instanceof DeeplinkingActivity) {
                        ((DeeplinkingActivity) fragment.getActivity()).launchComments();
                    }
                    return true;
                } else if (Uri.parse(url).getScheme().equals("market")) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        ((Activity) view.getContext()).startActivity(intent);
                        return true;
                    } catch (final ActivityNotFoundException e) {
                        final Uri uri = Uri.parse(url);
                        view.loadUrl("https://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                        return false;
                    }
                } else {
                    // Any other link is offered to inline deeplinking. When that declines, the web
                    // view's default handling decides.
                    if (fragment.handleInlineDeeplinking(view, url, DeeplinkingNewsDetailFragment.getInlineLinkHost(fragment), DeeplinkingNewsDetailFragment.getInlineLinkType(fragment))) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                Toast.makeText(view.getContext().getApplicationContext(), R.string.feature_disabled_alert, Toast.LENGTH_LONG).show();
                return true;
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Newer-API errors are reduced to code, description and URL, so both error paths share the
        // indicator hiding and logging.
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                request.getUrl().toString());

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url;
        // String.valueOf turns the request's Uri into text. An empty result skips custom routing
        // and goes to the default handling.
        url = String.valueOf(request.getUrl());
        if (!TextUtils.isEmpty(url)) {
            return shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

}
