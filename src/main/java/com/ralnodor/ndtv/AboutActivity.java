/*
 * Shows an about screen with three tabs: two web pages whose URLs come from WebServerProxy, both
 * shown in one WebView, and a panel of link rows that each open a page through startWebActivity.
 * onCreate builds the shared screen chrome from BaseActivity, then initViews wires every tab and
 * link row to onClick and loads the about page first. The single WebViewClient ties each page load
 * to BaseActivity's loading dialog and swaps in a bundled error page when a load fails. onClick
 * keeps the tabs' selected state and the choice between the WebView and the link panel in step.
 */
package com.ralnodor.ndtv;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodor.ndtv.net.WebServerProxy;

public class AboutActivity extends BaseActivity implements View.OnClickListener
{
    TextView mAboutView;
    TextView mTandCView;
    LinearLayout mLinksLayout;
    WebView mWebView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addHeaderText(getString(R.string.about));
        setBodyView(R.layout.about_layout);
        setRefreshVisibility(View.GONE);
        setCategoryVisibility(View.GONE);
        
        initViews();
        
        sendAnalyticsPageView(getString(R.string.type_about));
        
        // The orientation is read once, at creation, so ads are hidden only when the screen starts
        // in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            setAdVisibility(false);
        }
    }
    
    private void initViews()
    {
        mAboutView = (TextView) findViewById(R.id.about);
        mAboutView.setOnClickListener(this);
        mTandCView = (TextView) findViewById(R.id.tandc);
        mTandCView.setOnClickListener(this);
        findViewById(R.id.links).setOnClickListener(this);
        
        mLinksLayout = (LinearLayout) findViewById(R.id.about_links);
        mWebView = (WebView) findViewById(R.id.about_webview);
        // This starting state matches the "about" case in onClick: link panel hidden, WebView
        // shown, and the about tab selected a few lines below.
        mLinksLayout.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        // The client has to be set before loadUrl, so the first page's start already shows the
        // loading dialog.
        mWebView.setWebViewClient(mClient);
        // The same "AboutUsPageLink" key is looked up again when the about tab is tapped, so both
        // loads go to one URL.
        String url = WebServerProxy.get().getCategoryUrl("AboutUsPageLink");
        mWebView.loadUrl(url);
        
        mAboutView.setSelected(true);
        
        findViewById(R.id.link_ndtv_24x7).setOnClickListener(this);
        findViewById(R.id.link_ndtv_india).setOnClickListener(this);
        findViewById(R.id.link_ndtv_profit).setOnClickListener(this);
        findViewById(R.id.link_ndtv_goodtimes).setOnClickListener(this);
        findViewById(R.id.link_robosoft).setOnClickListener(this);
    }
    
    protected WebViewClient mClient = new WebViewClient()
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // This runs for every page start, including the bundled error page loaded in
            // onReceivedError.
            showLoadingDialog();
        }
        
        @Override
        public void onPageFinished(final WebView view, String url)
        {
            // The guard removes the dialog only if it exists and is still up, since a finished
            // error page follows a page that may already have closed it.
            if (mLoadingDlg != null && mLoadingDlg.isShowing())
                removeLoadingDailog();
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url)
        {
            // Returning false lets the WebView follow links itself, so tapped links stay inside
            // this screen.
            return false;
        }
        
        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl)
        {
            mShouldFinishOnNoNetwork = true;
            showNoNetworkDialog();
            // Loading the asset replaces the failed page; that load calls onPageStarted and
            // onPageFinished again, so the loading dialog reappears and is then dismissed.
            view.loadUrl("file:///android_asset/error.html");
        }
        
    };
    
    @Override
    public void onClick(View v)
    {
        // Three ids switch tabs inside this screen; the five link ids leave it through
        // startWebActivity.
        switch (v.getId())
        {
            case R.id.about:
                
                mAboutView.setSelected(true);
                mTandCView.setSelected(false);
                mLinksLayout.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(WebServerProxy.get().getCategoryUrl("AboutUsPageLink"));
                sendAnalyticsPageView(getString(R.string.type_about));
                break;
            
            // The links tab only hides the WebView and loads nothing, so switching back to about
            // or terms reloads its page.
            case R.id.links:
                
                mAboutView.setSelected(false);
                mTandCView.setSelected(false);
                mLinksLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                sendAnalyticsPageView(getString(R.string.type_links));
                break;
            
            case R.id.tandc:
                
                mAboutView.setSelected(false);
                mTandCView.setSelected(true);
                mLinksLayout.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(WebServerProxy.get().getCategoryUrl("TermsAndConditionsLink"));
                sendAnalyticsPageView(getString(R.string.type_tandc));
                break;
            
            case R.id.link_ndtv_24x7:
                
                startWebActivity(getString(R.string.ndtv_24x7_url), getString(R.string.type_ndtv_24x7_link));
                break;
            
            case R.id.link_ndtv_india:
                
                startWebActivity(getString(R.string.ndtv_india_url), getString(R.string.type_ndtv_india_link));
                break;
            
            case R.id.link_ndtv_profit:
                
                startWebActivity(getString(R.string.ndtv_profit_url), getString(R.string.type_ndtv_profit_link));
                break;
            
            case R.id.link_ndtv_goodtimes:
                
                startWebActivity(getString(R.string.ndtv_goodtimes_url), getString(R.string.type_ndtv_goodtimes_link));
                break;
            
            case R.id.link_robosoft:
                
                // Unlike the other rows, this URL comes from WebServerProxy rather than from a
                // string resource.
                startWebActivity(WebServerProxy.get().getCategoryUrl("RobosoftMobileLink"), getString(R.string.type_robosoft_mobile_link));
                break;
        }
    }
}
