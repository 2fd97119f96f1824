/*
 * Shows a URL, passed in through fragment arguments, in a web view, and while the fragment lives
 * it hides the host activity's toolbar and bottom menu and locks its drawer; onDestroy restores
 * them. onCreate reads the URL into mContentUrl, and onViewCreated then builds the views, attaches
 * a chrome client for fullscreen video and a web view client, and only then loads the URL. The web
 * view client keeps every non-empty link inside the same web view, swaps between a progress bar
 * and a no-network page, and brackets each page load with startEvent and stopEvent on the voc
 * service. Toggling video fullscreen adjusts pager swipe, bottom menu and drawer of the
 * surrounding screens.
 */
package com.velvino.core.ui;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.akamai.android.sdk.net.webkit.AkaWebViewL15Client;
import com.akamai.android.sdk.net.webkit.AkaWebViewL21Client;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.nativedetail.ui.DetailFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.VideoEnabledWebChromeClient;

public class WapViewFragment extends WebViewBaseFragment {

    /**
     * The URL travels in the arguments bundle under "url_string", the same key
     * loadUrlFromArguments reads, so it is kept when the system recreates the fragment from its
     * arguments.
     */
    public static WapViewFragment getNewInstance(final String url) {
        final WapViewFragment wapViewFragment = new WapViewFragment();
        final Bundle args = new Bundle();
        args.putString("url_string", url);
        wapViewFragment.setArguments(args);

        return wapViewFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hiding happens in onCreate, before any view exists; each helper below does nothing
        // unless the host is a BaseActivity, and onDestroy reverses them.
        hideChrome();
        // mContentUrl must be set here because onViewCreated loads it right after the views are
        // set up; without arguments it keeps whatever value it had.
        loadUrlFromArguments();
    }

    private void hideChrome() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideToolBar();
            ((BaseActivity) getActivity()).hideBottomMenu();
        }
    }

    private void showChrome() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToolBar();
            ((BaseActivity) getActivity()).showBottomMenu();
        }
    }

    private void lockDrawer() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).lockDrawer();
        }
    }
    private void unlockDrawer() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).unLockDrawer();
        }
    }

    private void loadUrlFromArguments() {
        if (getArguments() != null) {
            mContentUrl = getArguments().getString("url_string");
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wap_view, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This lock pairs with unlockDrawer in onDestroy.
        lockDrawer();
        initViews(view);
        setUpViews(view);
    }

    private void setUpViews(final View view) {
        setUpWebview(view);
        setUpVideoChrome(view);
        // Both clients are attached before loadContentUrl, so the very first load already passes
        // through onPageStarted, the error handlers and the fullscreen callback.
        setUpWebViewClient();
        loadContentUrl();
    }

    private void loadContentUrl() {
        // With no web view nothing is loaded and no error page is shown either.
        if (null != vWebView) {
            vWebView.loadUrl(mContentUrl);
        }
    }

    private void setUpVideoChrome(final View view) {
        // The loading view is inflated without a parent and handed to the chrome client together
        // with the non-video view, the video container and vWebView.
        final View loadingVideoView = LayoutInflater.from(getActivity()).inflate(R.layout.view_loading_video, null);
        final VideoEnabledWebChromeClient videoEnabledWebChromeClient = new VideoEnabledWebChromeClient(view.findViewById(R.id.non_video_view),
                (ViewGroup) view.findViewById(R.id.video_container),
                loadingVideoView, vWebView);
        vWebView.setWebChromeClient(videoEnabledWebChromeClient);
        videoEnabledWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(final boolean fullscreen) {
                // The callback does nothing once the fragment has no activity. Each change made on
                // entering fullscreen has a counterpart on leaving it: pager swipe, bottom menu
                // and the HomeActivity drawer.
                if (getActivity() != null) {
                    if (fullscreen) {
                        clearFullscreenFlags();
                        final Fragment fragment = getParentFragment();
                        // Only a DetailFragment parent has its pager swipe disabled, and the same
                        // test re-enables it when fullscreen ends.
                        if (null != fragment && fragment instanceof DetailFragment) {
                            ((DetailFragment) fragment).disablePagerSwipe();
                        }
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).hideBottomMenu();
                        }
                        if(getActivity() instanceof HomeActivity){
                            ((HomeActivity)getActivity()).lockDrawer();
                        }
                    } else {
                        // Leaving fullscreen forces portrait, whatever orientation the activity
                        // had before the video started.
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        showActionAndStatusBar();
                        final Fragment fragment = getParentFragment();
                        if (null != fragment && fragment instanceof DetailFragment) {
                            ((DetailFragment) fragment).enablePagerSwipe();
                        }
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).showBottomMenu();
                        }
                        if(getActivity() instanceof HomeActivity){
                            ((HomeActivity)getActivity()).unLockDrawer();
                        }

                    }

                }
            }
        });
    }

    private void setUpWebViewClient() {
        // The two branches attach the Akamai L21 or L15 client but override the same callbacks
        // with the same bodies, so a change to one must be mirrored in the other.
        if (ApplicationUtils.isLollypopAndAbove()) {
            vWebView.setWebViewClient(new AkaWebViewL21Client() {
                @Override
                public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                    // Any earlier no-network page is hidden and the progress bar shown before
                    // loading begins; startEvent(url) is closed by stopEvent(url) in
                    // onPageFinished for the same URL.
                    hideNoNetworkPage();
                    showProgressBar();
                    super.onPageStarted(view, url, favicon);
                    NdtvApplication.getApplication().getVocService().startEvent(url);

                }

                @Override
                public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                    LogUtils.LOGD("WEBVIEW", "ON PAGE error");
                    // The error can arrive after the fragment has left its activity; the
                    // no-network page is then skipped, but the superclass is still called.
                    if (getActivity() != null) {
                        showNoNetworkHtmlPage();
                    }
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                // On API 23 and above this overload also fires for failed subresources such as
                // images; only main-frame failures show the no-network page.
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    // Redirect to deprecated method, so you can use it in all SDK versions
                    onReceivedError(view,
                            error.getErrorCode(), error.getDescription().toString(),
                            request.getUrl().toString());
                }

                @Override
                public void onPageFinished(final WebView view, final String url) {
                    // hideProgressBar here is the counterpart of showProgressBar in onPageStarted.
                    super.onPageFinished(view, url);
                    hideProgressBar();
                    NdtvApplication.getApplication().getVocService().stopEvent(url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                    // Non-empty URLs load in the same web view, so links stay inside the app. For
                    // empty URLs the return value comes from the superclass.
                    if (!TextUtils.isEmpty(url)) {

                        view.loadUrl(url);
                        // Returning true tells the web view the load is already handled, so it
                        // does not load the URL a second time.
                        return true;

                    }

                    return super.shouldOverrideUrlLoading(view, url);
                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                    // The request overload turns the URL into text and reuses the string overload,
                    // so both entry points follow the same rule; a link to another page, for
                    // example, loads in place and returns true.
                    final String url = String.valueOf(request.getUrl());
                    return !TextUtils.isEmpty(url) ? shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, request);
                }
            });
        } else {
            vWebView.setWebViewClient(new AkaWebViewL15Client() {
                @Override
                public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                    hideNoNetworkPage();
                    showProgressBar();
                    super.onPageStarted(view, url, favicon);
                    NdtvApplication.getApplication().getVocService().startEvent(url);

                }

                @Override
                public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                    LogUtils.LOGD("WEBVIEW", "ON PAGE error");
                    if (getActivity() != null) {
                        showNoNetworkHtmlPage();
                    }
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                    // Subresource errors are ignored here too, so a broken image never replaces
                    // the page with the no-network view.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    // Redirect to deprecated method, so you can use it in all SDK versions
                    onReceivedError(view,
                            error.getErrorCode(), error.getDescription().toString(),
                            request.getUrl().toString());
                }

                @Override
                public void onPageFinished(final WebView view, final String url) {
                    super.onPageFinished(view, url);
                    hideProgressBar();
                    NdtvApplication.getApplication().getVocService().stopEvent(url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                    if (!TextUtils.isEmpty(url)) {

                        // As in the L21 client, a non-empty link reloads this web view and the
                        // event returns true.
                        view.loadUrl(url);
                        return true;

                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                    final String url = String.valueOf(request.getUrl());
                    return !TextUtils.isEmpty(url) ? shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, request);
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != vWebView) {
            // The web view is paused once the fragment is no longer visible; the null check covers
            // a view that was never created.
            vWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restoring mirrors hideChrome in onCreate and lockDrawer in onViewCreated, and again only
        // acts when the host is a BaseActivity.
        showChrome();
        unlockDrawer();
    }

}
