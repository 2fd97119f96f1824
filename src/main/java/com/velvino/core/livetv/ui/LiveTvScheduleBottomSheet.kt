/*
 * Shows a full-height bottom sheet dialog that loads the schedule page from a URL argument in a
 * web view, with a spinner while pages load. newInstance stores the URL in the fragment arguments,
 * and onCreateView reads it back, sets up the web view and loads it. The dialog's show listener
 * stretches the sheet to the window, expands it and attaches any callback set earlier. onResume
 * reports the screen and URL to analytics each time the fragment resumes.
 */
package com.velvino.core.livetv.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.setWebViewDarkMode
import com.velvino.core.views.VideoEnabledWebview

class LiveTvScheduleBottomSheet : BottomSheetDialogFragment() {
    /**
     * Must be set through setBottomSheetCallBack before the dialog is shown. Otherwise the show
     * listener adds no callback.
     */
    private lateinit var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    /**
     * Filled from the arguments in onCreateView and must be non-null by then, because both loads
     * use it with !!.
     */
    private var scheduleUrl: String? = null

    /**
     * Shown when a page starts loading and hidden on first visible content, finish or error.
     */
    var progressBar: ProgressBar? = null

    companion object {
        private const val ARG_URL_STRING = "url_string"
        /**
         * The URL goes into the arguments bundle so the fragment can read it again after it is
         * recreated.
         */
        fun newInstance(urlString: String?) = LiveTvScheduleBottomSheet().also {
            it.arguments = bundleOf(ARG_URL_STRING to urlString)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        // Runs after the dialog's views exist, so the sheet container can be found. Setting its
        // height to MATCH_PARENT makes the sheet fill the window instead of wrapping its content.
        dialog.setOnShowListener { d: DialogInterface ->
            val parentLayout =
                (d as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (parentLayout != null) {
                val behaviour = BottomSheetBehavior.from(parentLayout)
                val layoutParams = parentLayout.layoutParams
                val windowHeight = ViewGroup.LayoutParams.MATCH_PARENT

                layoutParams.height = windowHeight
                parentLayout.layoutParams = layoutParams
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                // Skipped when no callback was set, which avoids reading an uninitialized lateinit
                // property.
                if (this::bottomSheetCallback.isInitialized) {
                    behaviour.addBottomSheetCallback(bottomSheetCallback)
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.live_tv_schedule_bottom_sheet,container,false)
        if (arguments != null) {
            scheduleUrl = requireArguments().getString(ARG_URL_STRING)
        }
        // BottomSheetBehavior.from needs this view to carry a bottom sheet behavior in the layout.
        // Skipping the collapsed state means dragging down goes straight from expanded to hidden.
        val bottomSheet: LinearLayout = view.findViewById(R.id.bottom_sheet)
        var behaviour = BottomSheetBehavior.from(bottomSheet)
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        behaviour.setSkipCollapsed(true)
        progressBar = view.findViewById(R.id.progress_bar)
        val progressColor = "#FFFFFF"
        progressBar?.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(progressColor))
       val webview : VideoEnabledWebview = view.findViewById(R.id.webView)
        val close : View = view.findViewById(R.id.close)
    close.setOnClickListener { dismiss() }
        webview.settings.setGeolocationEnabled(false)
        webview.setMixedContentAllowed(true)
        webview.setCookiesEnabled(true)
        webview.setThirdPartyCookiesEnabled(true)
        webview.settings.builtInZoomControls = true
        webview.settings.displayZoomControls = false
        webview.settings.allowFileAccess = true
        webview.settings.javaScriptEnabled = true
        webview.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webview.settings.domStorageEnabled = true
        webview.settings.loadsImagesAutomatically = true
        webview.settings.mediaPlaybackRequiresUserGesture = false
        webview.settings.setSupportZoom(false)
        webview.setBackgroundColor(requireActivity().getColor(R.color.author_drawable_color_2))
        CookieManager.getInstance().setAcceptCookie(true)
        // When offline, only the cached copy is served. This must follow the LOAD_DEFAULT
        // assignment above, or it would be overwritten.
        if (!NetworkUtil.isInternetOn(activity)) {
            webview.settings.cacheMode = WebSettings.LOAD_CACHE_ONLY
        }
        webview.setWebViewDarkMode()
        // This load starts before the client below is attached.
        webview.loadUrl(this@LiveTvScheduleBottomSheet.scheduleUrl!!)
        webview.webViewClient = object : WebViewClient() {
            // Hides the spinner as soon as the new page is first drawn, before onPageFinished.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                progressBar?.visibility = View.GONE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar?.visibility = View.VISIBLE
            }

            // Any failed request, not only the main page, hides the spinner, so it cannot stay on
            // screen after a failure.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                progressBar?.visibility = View.GONE
            }
            // The default result lets the web view open links itself rather than handing them to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // Loads again now that the client is attached, so its callbacks drive the spinner.
        webview.loadUrl(this@LiveTvScheduleBottomSheet.scheduleUrl!!)

        return view
    }
    override fun onResume() {
        super.onResume()
        // Called on every resume, so returning to the sheet is counted again. The URL passed may
        // be null.
        MarfeelAnalyticsHandler.trackScreen("Schedule")
        MarfeelAnalyticsHandler.trackPage(activity, this@LiveTvScheduleBottomSheet.scheduleUrl)
    }

   /**
    * The stored callback is only used by the show listener, so calling this after the dialog is
    * shown has no effect.
    */
   fun setBottomSheetCallBack(bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback) {
       this.bottomSheetCallback = bottomSheetCallback
   }
}
