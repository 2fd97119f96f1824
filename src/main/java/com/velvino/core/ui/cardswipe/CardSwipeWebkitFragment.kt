/*
 * Shows one news item's web page inside the card-swipe screen. onCreate reads the item and its
 * device URL from the arguments that newInstance builds. onViewCreated configures the web view,
 * which may append ad-hiding and mutestart query parameters to the URL, and only afterwards loads
 * it. onPause and onResume together decide whether the screen view logged on resume is reported as
 * following a pause. onResume also sends page analytics using the parent fragment's recirculation
 * source.
 */
package com.velvino.core.ui.cardswipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentCardSwipeWebkitBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.addOrUpdateHideadsParam
import com.velvino.core.utils.setWebViewDarkMode
import com.velvino.core.views.VideoEnabledWebview

@StabilityInferred(parameters = 0)
class CardSwipeWebkitFragment : BaseFragment() {

    private var mNewsItem: NewsItems? = null
    private var mContentUrl: String? = null
    private var isOnPauseCalled = false
    /**
     * Set in onCreateView and dereferenced with !! in onViewCreated, which the fragment lifecycle
     * always calls afterwards.
     */
    private var _binding: FragmentCardSwipeWebkitBinding? = null
    private var mNavPos = 0
    private var mSecPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mNewsItem = it.getParcelable("news_item")
            // The page URL comes from the item's device field; when it is null, no page is loaded.
            mContentUrl = mNewsItem?.device
            // Both positions default to 0 when the key is absent.
            mNavPos = it.getInt("navigation_position")
            mSecPos = it.getInt("section_position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardSwipeWebkitBinding.inflate(
            inflater, container, false)

        return _binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // Set only while the host activity's lifecycle is at STARTED, the state it is in during
        // its own onPause; a pause of the fragment alone does not set it.
        if (activity != null && requireActivity().lifecycle.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }
    }


    override fun onResume() {
        super.onResume()
        // Page and screen tracking are skipped when the item or configuration is missing, but the
        // screen view below is logged in every case.
        if(activity!=null && mNewsItem!=null && ConfigManager.getInstance().configuration!=null){
            val mWebLink = ConfigManager.getInstance().configuration.getWebLink(mNewsItem!!)
            // The safe cast yields null when the parent is not a CardSwipeHomeFragment, and that
            // null source is passed on to both tracking calls.
            val mMarfeelSource = (parentFragment as? CardSwipeHomeFragment)?.resolveMarfeelRecirculationSource()
            MarfeelAnalyticsHandler.trackScreen(mNewsItem!!.title, mMarfeelSource)
            MarfeelAnalyticsHandler.trackPage(activity, mWebLink, mMarfeelSource)
        }
        GA4AnalyticsHandler.logGA4ScreenView(
            activity,
            mNewsItem,
            "NativeDetailFragment",
            isOnPauseCalled
        )
        // Cleared after logging, so only the first resume after a qualifying pause is flagged.
        isOnPauseCalled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs before loadUrl because setUpWebView may rewrite mContentUrl, so the loaded
        // URL already carries the added parameters.
        setUpWebView(_binding!!.webView)
        if (null != mContentUrl) {
            _binding!!.webView.loadUrl(mContentUrl!!)
        }
    }



     fun setUpWebView(webView: VideoEnabledWebview?) {
        if (webView == null) return
        webView.apply {
            settings.setGeolocationEnabled(false)
            setMixedContentAllowed(true)
            setThirdPartyCookiesEnabled(true)
            settings.setBuiltInZoomControls(true)
            settings.setDisplayZoomControls(false)
            settings.allowFileAccess = true
            settings.javaScriptEnabled = true
            // No cache is used by default; when the device is offline this is switched to
            // LOAD_CACHE_ONLY below, so only cached content is shown.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.setSupportZoom(false)
            setBackgroundColor(requireActivity().getColor(R.color.author_drawable_color_2))

            CookieManager.getInstance().setAcceptCookie(true)
            if (!NetworkUtil.isInternetOn(activity)) {
                settings.cacheMode = WebSettings.LOAD_CACHE_ONLY
            }
            setWebViewDarkMode(webView)
            // For subscribed users, the hide-ads parameter is added to or updated in the URL.
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext)
                    .getIsSubscribedUser()
            ) {
                mContentUrl?.let {
                    mContentUrl = addOrUpdateHideadsParam(it)
                }
            }
            activity?.let {
                // mutestart=0 is appended only when the autoplay preference is off and an activity
                // is attached, and only once, since a recreated view runs this setup again.
                if (!PreferencesManager.getInstance(it).autoplay && mContentUrl?.contains("mutestart=0") == false) {
                    mContentUrl?.let {
                        // "/story" becomes "/story?mutestart=0", while "/story?id=1" becomes
                        // "/story?id=1&mutestart=0".
                        mContentUrl = it + (if (it.contains("?")) "&" else "?") + "mutestart=0"
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The bundle keys match the ones that onCreate reads.
         */
        @JvmStatic
        fun newInstance(newsItem: NewsItems, navPos: Int, secPos: Int) =
            CardSwipeWebkitFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("news_item", newsItem)
                    putInt("navigation_position", navPos)
                    putInt("section_position", secPos)
                }
            }
    }
}
