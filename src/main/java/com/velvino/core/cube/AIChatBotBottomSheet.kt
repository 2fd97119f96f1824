/*
 * Shows a web page in a bottom sheet that opens fully expanded and cannot be dragged shut; it
 * closes on a tap outside or through its close button. newInstance stores the URL in the fragment
 * arguments, and onCreateView reads it back. onCreateView then configures the VideoEnabledWebview
 * with JavaScript, DOM storage, cookies, mixed content and autoplay without a gesture, and loads
 * the page, using only the cache when offline. The WebView is also exposed through the public
 * webView property.
 */
package com.velvino.core.cube

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.R
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.setWebViewDarkMode
import com.velvino.core.views.VideoEnabledWebview

class AIChatBotBottomSheet : BottomSheetDialogFragment() {
    // region Variable declaration
    private var url: String? = null
    var webView: VideoEnabledWebview? = null
    // endregion

    // region onCreate
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)

        // The design_bottom_sheet container is looked up when the dialog shows, once it holds the
        // content; if it is not found, the default behavior stays.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.velvino.core.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Set the initial state to expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
                // Prevent drag-to-close behavior
                behavior.isHideable = false
            }
        }
        return dialog
    }

    companion object {
        /**
         * The URL is stored in arguments under url_string so it survives fragment re-creation;
         * onCreateView reads it back from there.
         */
        fun newInstance(url: String?): AIChatBotBottomSheet {
            val args = bundleOf("url_string" to url)
            val fragment = AIChatBotBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.chat_bot_bottom_sheet, container, false)
        if (arguments != null) {
            url = arguments?.getString("url_string")
        }
        val webview = view.findViewById<VideoEnabledWebview>(R.id.webView)
        webView = webview
        webview.apply {
            settings.apply {
                setGeolocationEnabled(false)
            }
            setMixedContentAllowed(true)
            setCookiesEnabled(true)
            setThirdPartyCookiesEnabled(true)
            settings.apply {
                builtInZoomControls = true
                displayZoomControls = false
                allowFileAccess = true
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                loadsImagesAutomatically = true
                // Media in the page may start playing without a tap.
                mediaPlaybackRequiresUserGesture = false
                setSupportZoom(false)
            }
            setBackgroundColor(requireActivity().getColor(R.color.author_drawable_color_2))
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // When offline, only cached content is served, so a page that was never cached will not
        // load.
        if (!NetworkUtil.isInternetOn(activity)) {
            webview.settings.cacheMode = WebSettings.LOAD_CACHE_ONLY
        }

        setWebViewDarkMode(webview)

        // url must be non-null here: a missing or null url_string argument throws a
        // NullPointerException.
        webview.loadUrl(url!!)

        val closeBtn = view.findViewById<View>(R.id.close)

        closeBtn.setOnClickListener {
            dismiss()
        }

        return view
    }
    // endregion
}
