/*
 * Shows the page named by the "action_url" extra in a full-screen WebView with JavaScript and DOM
 * storage enabled. Without the extra the activity finishes at once; with an empty value the layout
 * appears but no page loads. MyWebViewClient shows the progress bar when a page starts and hides
 * it when the page first becomes visible or finishes loading. Both the back view's click listener
 * and onBackPressed(View) close the activity.
 */
package com.velsalin.fireworklibrary.views

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.velsalin.fireworklibrary.R

class FireworkWebClientActivity : AppCompatActivity() {

    private var progressBar: ProgressBar? = null
    /**
     * An overload that takes a View, so a layout onClick attribute can use it; the system back
     * button does not call it.
     */
    fun onBackPressed (v: View) {
        finish()
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("action_url")) {
            // Window features must be requested before setContentView is called.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val url = intent.getStringExtra("action_url") ?: ""
            setContentView(R.layout.activity_web_client)
            progressBar = findViewById(R.id.loading) as ProgressBar?
            val webView = findViewById(R.id.webview) as WebView
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = MyWebViewClient(progressBar)
            if (url.isNotEmpty()) {
                webView.loadUrl(url)
            }
        } else {
            finish()
        }
        // If the extra was missing, no layout was set, and the safe call skips the missing view.
        findViewById<View?>(R.id.back)?.setOnClickListener {
            finish()
        }
    }

    /**
     * A nested, not inner, class, so it holds only the progress bar and not the activity.
     */
    class MyWebViewClient(var progressBar: ProgressBar?) : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        /**
         * Hides the bar as soon as the new content is first drawn, which can happen before
         * onPageFinished.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            progressBar?.visibility = ProgressBar.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar?.visibility = ProgressBar.GONE
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar?.visibility = ProgressBar.VISIBLE
        }
    }
}
