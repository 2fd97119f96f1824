package com.velvino.core.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.views.VideoEnabledWebview;

/**
 * Base of the screens that show a page in a web view (R.layout.news_detail_fragment or a layout
 * with the same ids): progress and no-network views, pull to refresh while the page is at its
 * top, full-screen video, and links inside the page that resolve to stories, videos and albums.
 */
public class WebViewBaseFragment extends BaseFragment {

    public VideoEnabledWebview vWebView;
    public String mContentUrl;
    public NewsItems mNewsItem;
    public boolean isFullScreen;
    public boolean bIsFromBreakingSwipe;
    public boolean bIsFromInline;
    public int scrollPosition;
    public View mCoordinatorLayout;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected ProgressBar mProgressBar;
    protected View mNoNetworkView;
    protected View mTopActionLayout;

    /**
     * Finds the web page's views; the root is the pull-to-refresh layout when it is one.
     */
    public void initViews(View view) {
        mCoordinatorLayout = view;
        if (view instanceof SwipeRefreshLayout) {
            mSwipeRefreshLayout = (SwipeRefreshLayout) view;
        }
        vWebView = view.findViewById(R.id.item_story_content);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mNoNetworkView = view.findViewById(R.id.no_network_view);
        mTopActionLayout = view.findViewById(R.id.top_action_layout);
    }

    /**
     * Scripts and storage on, and the scroll position drives pull to refresh and the top buttons.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setUpWebview(View view) {
        if (vWebView == null) return;
        WebSettings settings = vWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The scroll listener is on the window's observer only while the web view is attached to it.
        final WebViewScrollListener scrollListener = new WebViewScrollListener(this);
        if (vWebView.isAttachedToWindow()) {
            vWebView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
        vWebView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
        });
    }

    public void showProgressBar() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The loading placeholder outside the home screen.
     */
    public void showShimmerAnimation() {
        showProgressBar();
    }

    public void hideShimmerAnimation() {
        hideProgressBar();
    }

    public void showNoNetworkHtmlPage() {
        hideProgressBar();
        if (mNoNetworkView != null) mNoNetworkView.setVisibility(View.VISIBLE);
        if (vWebView != null) vWebView.setVisibility(View.GONE);
    }

    /**
     * Loads mContentUrl in the web view, or shows the no-network page when offline.
     */
    protected void loadPage() {
        if (vWebView == null || TextUtils.isEmpty(mContentUrl)) return;
        if (NetworkUtil.isInternetOn(getActivity())) {
            vWebView.loadUrl(mContentUrl);
        } else {
            showNoNetworkHtmlPage();
        }
    }

    /**
     * The toolbar of a detail page takes the theme's colours again.
     */
    public void handleToolBarColor() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity.mToolbar != null) {
                activity.mToolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            }
            activity.changeBackArrowColor(R.color.text_black_color);
        }
    }

    public void hideNoNetworkPage() {
        if (mNoNetworkView != null) mNoNetworkView.setVisibility(View.GONE);
        if (vWebView != null) vWebView.setVisibility(View.VISIBLE);
    }

    public void showLoader() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoader();
    }

    public void hideLoader() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoader();
    }

    public void enablePullToRefresh() {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(true);
    }

    public void disablePullToRefresh() {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(false);
    }

    public void showTopActionButtons(boolean show) {
        if (mTopActionLayout != null) mTopActionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Full-screen video: the window goes full screen in landscape and the screen stays on.
     */
    public void clearFullscreenFlags() {
        if (getActivity() == null) return;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if (mCoordinatorLayout != null) mCoordinatorLayout.setKeepScreenOn(true);
    }

    public void showActionAndStatusBar() {
        if (getActivity() == null) return;
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showToolBar();
    }

    public void webViewScrollToPos(int position) {
        if (vWebView != null) vWebView.post(() -> vWebView.scrollTo(0, position));
    }

    /**
     * A page that is itself a video or live page keeps pull to refresh off.
     */
    public static boolean shouldDisablePullToRefresh(String url) {
        return !TextUtils.isEmpty(url) && (url.contains("/video") || url.contains("/live"));
    }

    /**
     * Pages whose top is not a place to pull from (video and live pages).
     */
    public static boolean isExcludedUrl(String url) {
        return shouldDisablePullToRefresh(url);
    }

    public static OnNativeInlineLinkListener getInlineLinkListener(WebViewBaseFragment fragment) {
        return fragment.mInlineLinkListner;
    }

    /**
     * An inline link that resolved to a story opens it natively; with no host for it the page
     * opens.
     */
    public static void openInlineStory(WebViewBaseFragment fragment, String wapUrl, WebView webView, NewsItems item,
                                       int position, int index) {
        if (fragment.mInlineLinkListner != null && item != null) {
            fragment.mInlineLinkListner.onLoadNativeInlineStory(item);
        } else {
            fragment.handleInlineDeeplinking(webView, wapUrl, position, index);
        }
    }

    /**
     * A link in the page: an app link opens what it names; a web address opens as a page of its
     * own.
     */
    public boolean handleInlineDeeplinking(WebView view, String url, int navPos, int secPos) {
        hideLoader();
        if (TextUtils.isEmpty(url)) return false;
        if (url.startsWith("http")) {
            if (mInlineLinkListner != null) {
                mInlineLinkListner.onLoadNativeWebStory(
                        DeeplinkingNewsDetailFragment.newInstance(url, url, new NewsItems(), true), getClass().getName());
            } else {
                openExternalLinks(url);
            }
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onHandleDeepLink(null, url, navPos, secPos, false, false, true, -1,
                    null, -1, false, false, false, null, null, "");
        }
        return true;
    }

    /**
     * A link of the site: the inline API says whether it is a story, video or album; links it
     * does not know open as pages.
     */
    public void handleNativeInlineLinks(WebView view, String url, int navPos, int secPos) {
        String inlineStoryApi = UrlUtils.getInlineStoryAPI(url);
        InlineLinkManager manager = InlineLinkManager.getNewsInstance();
        if (!TextUtils.isEmpty(inlineStoryApi) && manager != null) {
            manager.getInlineLinkItemUnified(inlineStoryApi,
                    new InlineLinkListener(this, view, navPos, secPos, url, inlineStoryApi));
        } else {
            handleInlineDeeplinking(view, url, navPos, secPos);
        }
    }

    /**
     * An organic recommendation opens in this web view.
     */
    public void showInAppContent(String url) {
        if (vWebView != null && !TextUtils.isEmpty(url)) {
            mContentUrl = url;
            vWebView.loadUrl(url);
        }
    }

    /**
     * Goes back in the page's history first; false when there is none.
     */
    public boolean handleBackPress() {
        if (vWebView != null && vWebView.canGoBack()) {
            vWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (vWebView != null) {
            vWebView.stopLoading();
            vWebView.destroy();
            vWebView = null;
        }
        super.onDestroyView();
    }
}
