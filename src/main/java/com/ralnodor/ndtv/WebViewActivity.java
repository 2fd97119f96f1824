/*
 * Shows a web page in a FlingWebView inside the BaseActivity frame, configured from the launching
 * intent's extras. onCreate can lock portrait orientation, sets the header title, installs the
 * WebViewClient, fling and touch listeners, and then loads "url_extra". The client shows the
 * loading dialog while a page loads, requests a new ad on every link navigation, and replaces a
 * failed page with a bundled error page. flingRight, flingLeft and loadNewUrl are protected hooks
 * that subclasses can override.
 */
package com.ralnodor.ndtv;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.utils.Utility;
import com.ralnodor.ndtv.views.FlingWebView;

public class WebViewActivity extends BaseActivity {
    protected String mLaunchUrl;
    protected FlingWebView mWebView;
    protected FrameLayout mMenuView;

    protected WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // When the window is no longer valid, showing the dialog throws BadTokenException,
            // which is ignored; IllegalStateException is only logged.
            try {
                showLoadingDialog();
            } catch (WindowManager.BadTokenException e) {
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The dialog is dismissed only if one exists and is showing.
            if (null != mLoadingDlg && mLoadingDlg.isShowing()) {
                removeLoadingDailog();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Utility.Log.d("INMOBI", "url:" + url);
            requestNewAd();
            // Returning false lets the WebView load the URL itself; the ad request is a side
            // effect of every navigation.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            mShouldFinishOnNoNetwork = true;
            showNoNetworkDialog();
            // The bundled error page is loaded in place of the page that failed.
            view.loadUrl("file:///android_asset/error.html");
        }
    };



    /**
     * Passes the item's guid, title, story image URL and web link to CommentsActivity as extras.
     */
    protected void launchComments(final NewsItem mCurrentItem) {
        Intent intent = new Intent();
        intent.setClass(this, CommentsActivity.class);
        intent.putExtra("guid", mCurrentItem.mGuid);
        intent.putExtra("title", mCurrentItem.mTitle);
        intent.putExtra("imageurl", mCurrentItem.mStoryImageUrl);
        intent.putExtra("weblink", mCurrentItem.mWebLink);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Defaults to false, which leaves the orientation unlocked.
        boolean isPortrait = getIntent().getBooleanExtra("screen_orientation_extra", false);
        if (isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        addHeaderText(getIntent().getStringExtra("title_extra"));

        setBodyView(R.layout.webview_layout);

        setCategoryVisibility(View.GONE);

        FlingWebView webView = (FlingWebView) findViewById(R.id.webview);
        webView.setWebViewClient(mClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginsEnabled(true);
        mMenuView = (FrameLayout) findViewById(R.id.web_menu_layout);

        mWebView = webView;
        mWebView.setOnFlingListener(new FlingWebView.OnFlingListener() {
            @Override
            public void onFlingRight() {
                flingRight();
            }

            @Override
            public void onFlingLeft() {
                flingLeft();
            }
        });

        // Gives the WebView focus on press and release when it lacks it; returning false lets the
        // WebView still handle the touch.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

        // A cached copy is used even if expired, and the network is used only on a cache miss;
        // this is set before the first load.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mLaunchUrl = getIntent().getStringExtra("url_extra");
        loadNewUrl(mLaunchUrl);
    }

    /**
     * Empty hooks called by the fling listener, so flings do nothing unless a subclass overrides
     * them.
     */
    protected void flingRight() {
    }

    protected void flingLeft() {
    }

    /**
     * Every page load goes through this hook, including the first one from onCreate.
     */
    protected void loadNewUrl(String newUrl) {
        mWebView.loadUrl(newUrl);
    }

    @Override
    protected void onReload() {
        // Reloads whatever page the WebView is currently showing.
        mWebView.reload();
    }
}
