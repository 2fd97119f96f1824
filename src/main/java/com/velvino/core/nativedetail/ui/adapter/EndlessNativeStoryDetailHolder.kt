/*
 * A RecyclerView view holder that renders one story in an endless story list and fills its ad
 * slots. setNativeStoryDetail fills the header image, caption, excerpt, title, category and time
 * line and byline from a NewsItems. It then starts EmbedDescriptionCoroutine on the holder's main
 * scope, which calls back into this holder through the parser, YouTube extractor and video
 * listener interfaces to add embeds, players and mid-article widgets to mDetailContainer. Ads
 * depend on connectivity, config flags and isAdsEnabled. setNativeStoryDetail resets the per-story
 * state (mNewsItem, players, mid banners) on each bind, and onDetachViewHolder disposes requests,
 * pauses players and destroys the top banner.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.dfp.DFPTopAds
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.cube.ConfirmCubeClick
import com.velvino.core.databinding.ListItemEndlessNativeStoryBinding
import com.velvino.core.deeplinking.ui.CategoryDeeplinkFragment
import com.velvino.core.inline.io.InlineLinkManager
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.nativedetail.dto.CategoryDeepLinkItem
import com.velvino.core.nativedetail.io.NativeVideoUtils
import com.velvino.core.nativedetail.player.CustomVideoPlayer
import com.velvino.core.nativedetail.ui.ImageDisplayActivity
import com.velvino.core.nativedetail.util.HtmlUiUtils
import com.velvino.core.nativedetail.util.HtmlUtils
import com.velvino.core.provider.util.ContentProviderUtils
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.comments.ui.CommentsFragment
import com.velvino.core.ui.comments.util.CommentUtil
import com.velvino.core.utils.addOrUpdateHideadsParam
import com.velvino.core.utils.getTaboolaPublisherId
import com.velvino.core.utils.openExternalLinks
import com.velvino.core.utils.setWebViewDarkMode
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.VideoEnabledWebChromeClient
import com.velvino.core.video.dto.VideoItem
import com.velvino.core.video.dto.Videos
import com.velvino.core.video.ui.YouTubeExtractor
import com.velvino.core.video.videoplayerutil.ima.player.Video
import com.velvino.core.views.CenteredImageSpan
import com.velvino.core.views.CustomWebChromeClient
import com.velvino.core.views.InstagramView
import com.velvino.core.views.TweetViewContainer
import com.velvino.core.views.VideoEnabledWebview
import com.velvino.core.views.tooltip.ToolTipDialog
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.cyratra.android.TBLClassicUnit
import com.cyratra.android.Taboola

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

import unnamed.BuildConfig

/**
 * mContext is nullable, and almost every method returns early or does nothing when it is null.
 * supportFragmentManager is needed for the fragment-based video and comment paths. The three
 * listeners carry clicks on inline links, native links and categories back to the hosting
 * fragment.
 */
class EndlessNativeStoryDetailHolder(
    val mContext: FragmentActivity?,
    val binding: ListItemEndlessNativeStoryBinding,
    val listener: BaseFragment.EndlessStoryDetailListeners,
    private val inlineLinkListener: BaseFragment.OnInlinelinkClickListner,
    private val onNativeInlineLinkListener: BaseFragment.OnNativeInlineLinkListener,
    private val supportFragmentManager: FragmentManager?
) : RecyclerView.ViewHolder(binding.root), CoroutineScope, BaseFragment.HtmlParserListner,
    YouTubeExtractor.YouTubeExtractorListener, BaseFragment.OnVideoItemAvailbleListener {

    /**
     * Backs coroutineContext, so the async call in setNativeStoryDetail runs on the main
     * dispatcher of this scope.
     */
    private val mainScope = MainScope()
    /**
     * Loader and container handed in by onTaboolaContainerCreated; the loader is shown only while
     * the mid widget is being set up.
     */
    private var mWidgetLoader: ProgressBar? = null
    private var mWidgetContainer: FrameLayout? = null
    /**
     * Each CustomVideoPlayer built in onVideoAvailable is added here so that pauseVideo and
     * releaseVideoPlayer can reach it; setNativeStoryDetail empties it on rebind.
     */
    internal var playerObjectPool: ArrayList<CustomVideoPlayer>? = null
    /**
     * Holds only the most recent subscription from loadVideoItem or downloadCategoryDeeplinkData;
     * each new call overwrites it.
     */
    private var disposable: Disposable? = null
    /**
     * Collects every loadVideoItem subscription; clear() in onDetachViewHolder disposes all of
     * them, not just the latest.
     */
    private val videoDisposables = CompositeDisposable()

    /**
     * Returns the same list object as playerObjectPool, so changes through either name are shared.
     */
    val playerArray: ArrayList<CustomVideoPlayer>?
        get() = playerObjectPool

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Navigation and section positions forwarded to the listing page and CategoryDeeplinkFragment
     * in handleResults.
     */
    private var mNavPos: Int = 0
    private var mSecPos: Int = 0
    private var mStoryImageVideo: RelativeLayout? = null
    /**
     * Set by setNativeStoryDetail. Many methods dereference it with !!, so they must only run
     * after a bind.
     */
    internal var mNewsItem: NewsItems? = null

    private var bIsFromSearch: Boolean = false
    private var bIsFromNotification: Boolean = false
    /**
     * Selects the bottom-sheet path: when true, openComments shows CommentsFragment directly and
     * handleResults hides the bottom sheet before navigating.
     */
    private var bIsFromSwipe: Boolean = false
    /**
     * When true, storyTitle prefers full_title over title.
     */
    private var bIsShortNews: Boolean = false
    /**
     * X coordinate of the last touch on the category line, stored by storeTouchX and used by
     * showTooltip when the text wraps over several lines.
     */
    private var toolTipXLocation: Int = 0

    /**
     * Rebuilt on every bind with a ConfirmCubeClick handler; forwardTouchEvent feeds it touches
     * from the affiliate web view.
     */
    private var mGestureDetector: GestureDetector? = null
    /**
     * Page URL passed to the video play fragment and to each CustomVideoPlayer.
     */
    var mWebUrl: String? = ""

    /**
     * Reset on every bind, so the read status is written at most once per bind.
     */
    private var isReadStatusUpdated = false

    // DFP Ads variables
    private var pobBannerMid: POBBannerView? = null
    /**
     * Every mid banner created in setupDfpMidAd is registered here, so setNativeStoryDetail can
     * destroy all of them before it rebuilds the body.
     */
    private val pobBannerMids = ArrayList<POBBannerView>()
    /**
     * True once the affiliate web view has a non-empty URL to load; onDFPContainerCreated then
     * subtracts one from the slot count so that DFP unit numbering skips the affiliate slot.
     */
    private var isAffiliateEnabled = false
    /**
     * Body container, set to binding.detailContainer on bind; the embed helpers add web views,
     * progress bars and video containers to it.
     */
    private var mDetailContainer: LinearLayout? = null

    /**
     * Called on attach, so the top banner is cleared and requested again each time. When the check
     * fails only because the context or the connection is missing, the layout keeps its current
     * visibility. It is hidden only when the slot is disabled in config.
     */
    fun onAttachViewHolder() {
        // Create DFP banner if widget is enabled and Internet is available
        if (mContext != null && NetworkUtil.isInternetOn(mContext)
            && AdUtils.isCustomAdsEnabled("dfp_native_newsdetailtop")
        ) {
            LogUtils.LOGD("DFP TOP", "DFP Top Widget called")
            if (binding.pobTopRectBanner != null) {
                binding.dfpTopLayout.visibility = View.VISIBLE
                // Removes any banner content from an earlier attach before a new request is made.
                binding.pobTopRectBanner.removeAllViews()
                binding.pobTopRectBanner.visibility = View.VISIBLE
                val baseAps = mContext.resources.getString(R.string.aps_ron_300x250_atf)
                // The page URL for targeting is the story link when that is non-empty, otherwise
                // the device field. For example, an empty link with a device URL set sends the
                // device URL.
                DFPTopAds(
                    mContext,
                    binding.pobTopRectBanner,
                    0,
                    0,
                    AdUtils.getCustomAdsUnit("dfp_native_newsdetailtop").orEmpty(),
                    AdUtils.getCustomAdsPubUnit("dfp_native_newsdetailtop").orEmpty(),
                    1,
                    baseAps,
                    if (mNewsItem != null && mNewsItem!!.link?.isNotEmpty() == true) mNewsItem!!.link else mNewsItem?.device
                ).loadAd()
            } else {
                LogUtils.LOGD("DFP TOP", "Top widget container is null")
            }
        } else {
            if (!AdUtils.isCustomAdsEnabled("dfp_native_newsdetailtop")) {
                binding.dfpTopLayout.visibility = View.GONE
                binding.pobTopRectBanner.visibility = View.GONE
            }
        }
    }

    /*
     Ads Functionality
     */
    fun isAdsEnabled(): Boolean {
        // Always false in debug builds, without a ConfigManager instance or without a bound story;
        // otherwise ConfigManager decides from the story's displayAds value.
        return if (!BuildConfig.isDebug && ConfigManager.getInstance() != null && mNewsItem != null)
            (ConfigManager.getInstance().isAdsEnabled(mNewsItem!!.displayAds)) else false

    }

    /*
     Taboola Mid Widget
     */
    override fun onTaboolaContainerCreated(widgetContainer: FrameLayout?, progressBar: ProgressBar?) {
        mWidgetContainer = widgetContainer
        mWidgetLoader = progressBar
        progressBar?.visibility = View.GONE
        if (isAdsEnabled() && AdUtils.isTaboolaMidWidgetEnabled()) {
            if (mWidgetLoader != null)
                mWidgetLoader?.visibility = View.VISIBLE
            mContext?.apply {
                // Falls back to a new FrameLayout when no container was supplied, so the widget
                // still has a parent to be added to.
                if (mWidgetContainer == null) mWidgetContainer = FrameLayout(this)
                if(mWidgetContainer!=null && mContext!=null) {
                    // Clears earlier content so that a rebind does not stack a second widget in
                    // the same container.
                    mWidgetContainer?.removeAllViews()
                    // Inflated without attaching, so the unit can be configured before it is added
                    // at the end of this block.
                    val taboolaMidView: View? = LayoutInflater.from(mContext).inflate(
                        R.layout.taboola_native_mid_widget,
                        mWidgetContainer,
                        false
                    )
                    // The !! requires the inflated layout to contain taboola_midwidget; a missing
                    // id throws here.
                    val taboolaMidWidget: TBLClassicUnit =
                        taboolaMidView?.findViewById(R.id.taboola_midwidget)!!
                    taboolaMidWidget.visibility = View.VISIBLE
                    // The config object for this key supplies the page type, placement and mode
                    // used below.
                    val midCustomAdsObj = ConfigManager.getInstance().getCustomAdsObj("taboola-midwidget")
                    val taboolaPublisherId: String = getTaboolaPublisherId(mContext)
                    taboolaMidWidget.setPublisherName(taboolaPublisherId).setTargetType("mix")
                        .setPageId(mNewsItem?.id)
                    val extraProperties = HashMap<String, String>()
                    // useOnlineTemplate is set first, so a value for the same key in AdUtils'
                    // extra properties replaces it through putAll.
                    extraProperties["useOnlineTemplate"] = "true"
                    extraProperties.putAll(AdUtils.getTaboolaExtraProperties())
                    taboolaMidWidget.setUnitExtraProperties(extraProperties)
                    // The page is keyed by the story link and the configured page type, and the
                    // unit is added before fetchContent is called.
                    Taboola.getClassicPage(mNewsItem?.link, midCustomAdsObj.pagetype)
                        .addUnitToPage(
                            taboolaMidWidget,
                            midCustomAdsObj.taboolaplacement,
                            midCustomAdsObj.mode, 0, EndlessNativeStoryDetailHolderTaboolaMidListener(this@EndlessNativeStoryDetailHolder)
                        )
                    taboolaMidWidget.fetchContent()
                    mWidgetContainer?.addView(taboolaMidView)
                }else{
                    LogUtils.LOGD("TSDK", "widget container is null")
                }
            }
            LogUtils.LOGD("TaboolaWidget ******", "Called from setUservisibleHint:")
        }
    }

    /*
      DFP Mid Widget
   */
    override fun onDFPContainerCreated(
        widgetContainer: FrameLayout,
        progressBar: ProgressBar?,
        countDfpIdTakenFromArray: Int
    ) {
        LogUtils.LOGD(
            TAG,
            "createStoryMidDFPWidget called Count = $countDfpIdTakenFromArray"
        )
        if (countDfpIdTakenFromArray == 1 && (AdUtils.isTaboolaMid2WidgetEnabled() || AdUtils.getAffiliateWidgetStatus())) {
            if (AdUtils.isTaboolaMid2WidgetEnabled()) {
                LogUtils.LOGD(TAG, "Taboola Mid2 widget")
                if (mContext != null) {
                    if (mContext != null) {
                        mContext.apply {
                            // Clears the slot so that repeated callbacks for the same container do
                            // not stack widgets.
                            widgetContainer.removeAllViews()
                            val taboolaMidView: View? = LayoutInflater.from(mContext).inflate(
                                R.layout.taboola_native_mid_widget,
                                widgetContainer,
                                false
                            )
                            val taboolaMidWidget: TBLClassicUnit =
                                taboolaMidView?.findViewById(R.id.taboola_midwidget)!!
                            taboolaMidWidget.visibility = View.VISIBLE
                            // Uses the separate "taboola-midwidget2" config and a different
                            // listener from the first mid widget, while the layout is the same.
                            val midCustomAdsObj =
                                ConfigManager.getInstance().getCustomAdsObj("taboola-midwidget2")
                            val taboolaPublisherId: String = getTaboolaPublisherId(mContext)
                            taboolaMidWidget.setPublisherName(taboolaPublisherId).setTargetType("mix")
                                .setPageId(mNewsItem!!.id)
                            val extraProperties = HashMap<String, String>()
                            extraProperties["useOnlineTemplate"] = "true"
                            extraProperties.putAll(AdUtils.getTaboolaExtraProperties())
                            taboolaMidWidget.setUnitExtraProperties(extraProperties)

                            Taboola.getClassicPage(mNewsItem!!.link, midCustomAdsObj.pagetype)
                                .addUnitToPage(
                                    taboolaMidWidget,
                                    midCustomAdsObj.taboolaplacement,
                                    midCustomAdsObj.mode, 0, EndlessNativeStoryDetailHolderTaboolaMid2Listener(this@EndlessNativeStoryDetailHolder)
                                )
                            taboolaMidWidget.fetchContent()

                            widgetContainer.addView(taboolaMidView)
                        }
                    } else {
                        LogUtils.LOGD("TSDK", "widget container is null")
                    }
                }
            } else {
                // affiliate widget
                LogUtils.LOGD(TAG, "Affiliate Widget ")
                if (mContext != null) {
                    val affiliateWidgetAdObj =
                        ConfigManager.getInstance().getCustomAdsObj("affilatewidget")
                    if (affiliateWidgetAdObj != null) {
                        try {
                            // Stops unless the config status is "1", compared ignoring case. Any
                            // exception thrown in this block is printed and the slot is left as
                            // far as it got.
                            if (!affiliateWidgetAdObj.status.equals("1", true)) return
                            val affiliateView: View = LayoutInflater.from(mContext)
                                .inflate(R.layout.layout_affiliate_widget, null)
                            widgetContainer.removeAllViews()
                            widgetContainer.addView(affiliateView)
                            val affiliateLayout: LinearLayout = affiliateView.findViewById(R.id.affiliate_layout)
                            val affiliateWebView: VideoEnabledWebview = affiliateLayout.findViewById(R.id.affiliateWebView)
                            // Dark mode is applied before configureWebView sets the clients, cache
                            // mode and the other settings.
                            affiliateWebView.setWebViewDarkMode()
                            val multiverseUrl: String = affiliateWidgetAdObj.url.orEmpty()

                            configureWebView(affiliateWebView)
                            // The night mode preference picks the web view background, so the
                            // widget matches the app theme before its page loads.
                            val isNightModeEnabled: Boolean = PreferencesManager.getInstance(
                                NdtvApplication.getApplication().applicationContext
                            ).getNightModeSettings("NIGHT_MODE_ENABLE_v1")
                            if (isNightModeEnabled) {
                                affiliateWebView.setBackgroundColor(mContext.resources.getColor(R.color.webview_night_bg))
                            } else {
                                affiliateWebView.setBackgroundColor(mContext.resources.getColor(R.color.webview_day_bg))
                            }

                            // isAffiliateEnabled follows whether a URL was loaded; later DFP slots
                            // use it to shift their index.
                            if (TextUtils.isEmpty(multiverseUrl)) isAffiliateEnabled = false
                            else {
                                isAffiliateEnabled = true
                                affiliateWebView.loadUrl(multiverseUrl)
                            }
                            // The listener returns false, so the web view still handles every
                            // touch; forwardTouchEvent only copies it to the gesture detector.
                            affiliateWebView.setOnTouchListener { _, event ->
                                forwardTouchEvent(multiverseUrl, this@EndlessNativeStoryDetailHolder, event)
                                false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        } else {
            // DFP mid banners are added only when the story-detail mid widget status is on.
            if (AdUtils.getDFPStoryDetailMidWidgetStatus()) {
                // Wrap around the configured ad units when the count exceeds them
                var countDfpIdTakenFromArray = countDfpIdTakenFromArray

                // Example: with the affiliate widget loaded, slot 2 becomes count 1 and takes the
                // first DFP unit.
                if (isAffiliateEnabled) countDfpIdTakenFromArray -= 1
                var adUnitId = ""
                var pubMaticId = ""
                // Both lists are read with the same index, so the PubMatic list needs at least as
                // many entries as the DFP list.
                val mDfpArrayAdList =
                    ConfigManager.getInstance().dfpAdUnitIdsForStoryDetail
                val mPubMaticIdList =
                    ConfigManager.getInstance().pubMaticAdUnitsForStoryDetail
                if (mDfpArrayAdList != null && mDfpArrayAdList.isNotEmpty()) {
                    // A count past the list length wraps as (count - 1) % size. With 3
                    // units, count 4 gives index 0, count 5 gives index 1 and count 6 gives index 2.
                    // Counts 1 to 3 take the else-if branch and use index count - 1.
                    if (countDfpIdTakenFromArray > mDfpArrayAdList.size) {
                        var i =
                            ((countDfpIdTakenFromArray - 1) % mDfpArrayAdList.size)
                        if (i < 0) i = 0
                        adUnitId = mDfpArrayAdList[i]
                        pubMaticId = mPubMaticIdList[i]
                    } else if (countDfpIdTakenFromArray > 0) {
                        adUnitId = mDfpArrayAdList[countDfpIdTakenFromArray - 1]
                        pubMaticId = mPubMaticIdList[countDfpIdTakenFromArray - 1]
                    } else {
                        // A count of zero or less uses the first unit. If the DFP list is null or
                        // empty, both ids stay empty and the banner is still inflated.
                        adUnitId = mDfpArrayAdList[0]
                        pubMaticId = mPubMaticIdList[0]
                    }
                }
                if (mContext != null) {
                    // The layout is inflated off the main thread, and the callback runs on the UI
                    // thread, where setupDfpMidAd attaches it using the ids captured above.
                    val asyncLayoutInflater = AsyncLayoutInflater(
                        mContext
                    )
                    asyncLayoutInflater.inflate(
                        R.layout.dfp_mid_widget, null
                    ) { view, _, _ ->
                        setupDfpMidAd(
                            this, adUnitId, pubMaticId,
                            widgetContainer, view
                        )
                    }
                }
            }
        }

    }

    /**
     * Needs a fragment manager, unlike addInstagramVideo, because the embed is added as a fragment
     * inside mDetailContainer.
     */
    override fun addFacebookVideo(
        videoPlayUrl: String?,
        playPos: Int,
        videoContainer: LinearLayout?
    ) {
        if (mContext != null && videoPlayUrl != null && supportFragmentManager != null) {
            NativeVideoUtils.addSocialEmbedFragment(
                videoPlayUrl, playPos, null, mContext,
                supportFragmentManager, mDetailContainer, videoContainer
            )
        }
    }

    override fun addInstagramVideo(
        videoPlayUrl: String?,
        thumnailUrl: String?,
        playPos: Int,
        videoContainer: LinearLayout?
    ) {
        if (mContext != null && videoPlayUrl != null) {
            NativeVideoUtils.addSocialEmbedFragment(
                videoPlayUrl, playPos, thumnailUrl, mContext,
                supportFragmentManager, mDetailContainer, videoContainer
            )
        }
    }

    override fun createDynamicSeperatorView(container: LinearLayout?) {
        // Not supported in the endless story view
    }

    /**
     * Builds an iframe page for an embed URL and adds it in a new web view. YouTube URLs get a div
     * whose top padding is half the width, giving a 2:1 frame. Other types get a full page whose
     * script rescales the viewport when the window is under 480px wide. For example, a width of
     * 360 gives a scale ratio of 0.75. Polls skip the HTML and load the URL itself.
     */
    fun addEmbedWebview(
        content: String?,
        videoContainer: FrameLayout?,
        type: String?
    ) {
        if (mContext == null || content == null) return
        // The container is hidden while the web view is set up and shown again once one exists.
        videoContainer?.visibility = View.GONE
        var embed: String? = ""
        embed = if (type.equals("youtube", true))
            "<div style=\"position:relative;padding-top:50%;\">\n" +
                    "  <iframe src=" + content + "?enablejsapi=1&origin=http://youtube.com frameborder=\"0\" allowfullscreen\n" +
                    "    style=\"position:absolute;top:0;left:0;width:100%;height:100%;\"></iframe>\n</div>"
        else "<!DOCTYPE html><html> <head> <meta charset=\"UTF-8\"><meta id=\"Viewport\" name=\"viewport\" width=\"initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no,  content=\"target-densitydpi=device-dpi\">\n" +
                "\n" +
                "<script type=\"text/javascript\">\n" +
                "document.addEventListener('DOMContentLoaded', function(){\n" +
                "if( /Android|webOS|iPhone|iPad|iPod|BlackBerry/i.test(navigator.userAgent) ) {\n" +
                "  var ww = ( window.innerWidth < window.screen.width ) ? window.innerWidth : window.screen.width; //get proper width\n" +
                "  var mw = 480; // min width of site\n" +
                "  var ratio =  ww / mw; //calculate ratio\n" +
                "  if( ww < mw){ //smaller than minimum size\n" +
                "   document.getElementById('Viewport').setAttribute('content', 'initial-scale=' + ratio + ', maximum-scale=' + ratio + ', minimum-scale=' + ratio + ', user-scalable=yes, width=' + ww);\n" +
                "  }else{ //regular size\n" +
                "   document.getElementById('Viewport').setAttribute('content', 'initial-scale=1.0, maximum-scale=2, minimum-scale=1.0, user-scalable=yes, width=' + ww);\n" +
                "  }\n" +
                "}\n" +
                "});\n" +
                "</script></head> <body style=\"background:dark;margin:0 0 0 0; padding:0 0 0 0;\"> <iframe style=\"background:dark;\" width=' 100%' height='300%' src=\"" + content + "\" allowfullscreen frameborder=\"0\"></iframe> </body> </html> ";
        var tempVideoContainer = videoContainer

        // When no container is supplied, NativeVideoUtils creates one in mDetailContainer.
        if (tempVideoContainer == null) tempVideoContainer = NativeVideoUtils.createVideoContainer(
            mContext,
            mDetailContainer
        )
        tempVideoContainer!!.visibility = View.VISIBLE

        val webView = VideoEnabledWebview(mContext)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        webView.layoutParams = lp
        NativeVideoUtils.setWebViewId(webView)
        NativeVideoUtils.setupWebview(webView)
        webView.webChromeClient = CustomWebChromeClient(
            Objects.requireNonNull(
                mContext
            )
        )
        // The progress bar is added to the body container and handed to the web view listeners,
        // which update it as the page loads.
        val progressBar = NativeVideoUtils.createProgressBar(mContext)
        if (progressBar != null && mDetailContainer != null) mDetailContainer?.addView(progressBar)
        NativeVideoUtils.initWebviewListeners(webView, null, progressBar, mContext)
        webView.settings.loadWithOverviewMode = true
        // Mixed content is allowed so that http resources inside the iframe page still load.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Polls load the content string directly as a URL. Every other type loads the HTML built
        // above through loadDataWithBaseURL, and the embed string is unused for polls.
        if (!TextUtils.isEmpty(content)) {
            // If TYPE is polls, then load the polls url instead of blurb or others
            if (type == "polls") {
                webView.loadUrl(content)
            } else {
                webView.loadDataWithBaseURL(
                    null, embed as String,
                    "text/html", "UTF-8", null
                )
            }
        }
        // The container is tagged with the embed URL it shows.
        tempVideoContainer.tag = content
        tempVideoContainer.addView(webView)

    }

    /**
     * YouTube extraction failed, so the embed URL is shown as an iframe instead of in the native
     * player.
     */
    override fun onFailure(
        error: Error?,
        videoEmbedUrl: String?,
        videoContainer: FrameLayout?,
        mVideoIdentifier: String?
    ) {
        if (videoEmbedUrl != null) {
            LogUtils.LOGD("YouTube Video  Error $mVideoIdentifier", error.toString())
            addEmbedWebview(videoEmbedUrl, videoContainer, "youtube")
        }
    }

    /**
     * The native player is used only when the result has both a video URI and a thumbnail URI.
     * Every other case with an embed URL falls back to the YouTube iframe, and the two fallback
     * branches do the same thing.
     */
    override fun onSuccess(
        result: YouTubeExtractor.YouTubeExtractorResult?,
        uniqueId: Int,
        videoEmbedUrl: String?,
        videoContainer: FrameLayout?
    ) {
        if (mContext != null) {
            if (result != null && result.videoUri != null && NativeVideoUtils.getThumbnailUri(
                    result
                ) != null
            ) {
                LogUtils.LOGD("YouTube", result.toString())
                addVideoPlayFragment(
                    result.videoUri.toString(),
                    0,
                    NativeVideoUtils.getThumbnailUri(
                        result
                    ).toString(), videoContainer
                )
            } else if (result == null && mContext != null && videoEmbedUrl != null) {
                addEmbedWebview(videoEmbedUrl, videoContainer, "youtube")
            } else {
                if (mContext != null && videoEmbedUrl != null) {
                    addEmbedWebview(videoEmbedUrl, videoContainer, "youtube")
                }
            }
        }
    }

    /**
     * Delegates to NativeVideoUtils with the body container and page URL; it does nothing without
     * a context, URL or fragment manager.
     */
    fun addVideoPlayFragment(
        mVideoPlayUrl: String?, mPlayPosition: Int, thumbnailUrl: String?,
        videoContainer: FrameLayout?
    ) {
        if (mContext != null && mVideoPlayUrl != null && supportFragmentManager != null) {
            NativeVideoUtils.addVideoPlayFragment(
                mVideoPlayUrl,
                mPlayPosition,
                thumbnailUrl,
                mContext,
                supportFragmentManager,
                mDetailContainer,
                videoContainer,
                mWebUrl
            )
        }
    }

    // NDTV video embed
    override fun onVideoAvailable(
        response: Videos?, isDynamic: Boolean,
        videoContainer: FrameLayout?
    ) {
        if (response?.videoList != null) {
            val videoItem: VideoItem = response.videoList!![0]
            val ndtvVideoURl: String? = videoItem.mediaFilePath
            LogUtils.LOGD(TAG, "Ndtv Video url$ndtvVideoURl")
            val thumbnailurl: String =
                if (!TextUtils.isEmpty(videoItem.media_fullImage)) videoItem.media_fullImage else videoItem.media_thumbnail

            val mediaFilePath = videoItem.mediaFilePath
            val mediaCatogory: String = videoItem.mediaCategory
            val verticalName = videoItem.vertical
            val videoId = videoItem.id
            val date = videoItem.pubDate

            if (mContext != null && mediaFilePath != null && videoContainer != null) {
                // The !! requires a configured pre-roll ad id; the player gets that id together
                // with the story title and link.
                val adId: String = AdUtils.getVideoPreRollAdId()!!
                LogUtils.LOGD(
                    TAG,
                    "EMbed addNdtvVideoPlayFragment :$mediaFilePath  :  thumnailurl :$thumbnailurl"
                )
                // The placeholder background shows until the player draws over it.
                videoContainer.setBackgroundResource(R.drawable.ic_place_holder)
                // storyTitle and mNewsItem!!.link both need a bound story, so a response that
                // arrives before binding would throw here.
                val mVideoPlayer = CustomVideoPlayer(
                    mContext, mediaFilePath, adId,
                    Video.VideoType.MP4, "",
                    storyTitle, videoId, thumbnailurl,
                    mNewsItem!!.link, mediaCatogory, verticalName,
                    true, mWebUrl, "Video Embed", date
                )
                // The pool is created on first use and shares one list with playerArray.
                if (playerObjectPool == null) playerObjectPool = arrayListOf()
                playerObjectPool?.add(mVideoPlayer)
                videoContainer.addView(mVideoPlayer)
            }
        }

    }

    private fun loadVideoItem(
        url: String,
        isDynamic: Boolean,
        videoContainer: FrameLayout?
    ) {
        // The latest subscription is kept in the reference, and every subscription is also
        // tracked so that all pending requests can be disposed.
        disposable =
            RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
                .getVideoItemData(url).subscribeOn(
                    Schedulers.io()
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    { response -> onVideoAvailable(response, isDynamic, videoContainer) },
                    { throwable -> handleError(throwable) }
                )
        disposable?.let { videoDisposables.add(it) }
    }

    /**
     * Disposes pending requests, pauses every pooled player and destroys the top banner;
     * onAttachViewHolder requests a new banner on the next attach.
     */
    fun onDetachViewHolder() {
        disposable?.let { if (!it.isDisposed) disposable?.dispose() }
        videoDisposables.clear()
        pauseVideo()
        binding.pobTopRectBanner.destroy()
    }

    fun pauseVideo() {
        if (playerObjectPool?.isNotEmpty() == true) {
            for (objPlayer in playerObjectPool!!) objPlayer.pause()
        }
    }

    fun releaseVideoPlayer() {
        if (playerObjectPool?.isNotEmpty() == true) {
            for (objPlayer in playerObjectPool!!) objPlayer.releasePlayer()
        }
    }

    /**
     * Binds one story into the holder. The list position is stored as the item view tag, and
     * per-story state is reset before any view is filled.
     */
    fun setNativeStoryDetail(
        holder: EndlessNativeStoryDetailHolder,
        position: Int,
        newsItems: NewsItems,
        listSize: Int
    ) {
        holder.itemView.tag = position
        mNewsItem = newsItems
        isReadStatusUpdated = false
        // Empties the player pool, so later pauseVideo and releaseVideoPlayer calls act only on
        // players created for this story.
        playerObjectPool?.clear()

        mDetailContainer = binding.detailContainer
        // Cube Gesture
        mGestureDetector = GestureDetector(
            mContext,
            ConfirmCubeClick(mContext)
        )
        mNewsItem?.apply {

            HtmlUiUtils.applyDynamicFontSize(
                binding.storyImageExcerpt,
                binding.storyImageCaption,
                binding.textCopyRight,
                binding.pubCategoryName,
                binding.pubBy,
                binding.btnComments
            )

            // When true, the hero image, caption and credit are hidden and the byline and body
            // margins are changed further down.
            val isDynamicImageVideoEnabled: Boolean = isHideHeroImage()

            val inflater = LayoutInflater.from(mContext)
            val container = binding.storyImageVideoContainer
            // Clears the header views of the previous story. The new header is only added to the
            // container inside loadStoryImage, so without an image it is never attached.
            container.removeAllViews()
            val headerView = inflater.inflate(R.layout.native_view_header, container, false)
            mStoryImageVideo = headerView.findViewById(R.id.native_story_header)

            // The story image is loaded when present and the hero is not hidden. The header is
            // hidden when the hero is turned off. The thumb image is used when there is no story
            // image and the hero is not hidden.
            if (!TextUtils.isEmpty(story_image) || isDynamicImageVideoEnabled) {
                if (!TextUtils.isEmpty(story_image) && !isDynamicImageVideoEnabled) {
                    // Load the story image
                    loadStoryImage(story_image, mStoryImageVideo, binding.storyImageVideoContainer)
                } else {
                    // Hero image is hidden
                    mStoryImageVideo?.visibility = View.GONE
                }
            } else {
                // Load the thumb image
                if (!TextUtils.isEmpty(thumb_image)) {
                    loadStoryImage(thumb_image, mStoryImageVideo, binding.storyImageVideoContainer)
                }
            }

            // If the hero image is hidden then hide the caption; credits are shown only with the caption
            binding.textCopyRight.visibility = View.GONE
            if (!TextUtils.isEmpty(image_caption) && !isDynamicImageVideoEnabled) {
                binding.storyImageCaption.visibility = View.VISIBLE
                binding.storyImageCaption.setHtmlFromString(image_caption, mContext)
                if (!TextUtils.isEmpty(imageCredit)) {
                    binding.textCopyRight.visibility = View.VISIBLE
                    binding.textCopyRight.text =
                            "${mContext?.getString(R.string.copyright)}${this.imageCredit}"
                }
            } else {
                binding.storyImageCaption.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(excerpt)) {
                binding.storyImageExcerpt.visibility = View.VISIBLE
                binding.storyImageExcerpt.setHtmlFromString(excerpt, mContext)
            } else {
                binding.storyImageExcerpt.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(full_title)) {
                binding.storyTitle.text = UiUtil.getFromHtml(full_title)
            } else {
                if (!TextUtils.isEmpty(title)) binding.storyTitle.text = UiUtil.getFromHtml(title)
            }

            binding.pubCategoryName.visibility = View.VISIBLE
            // Category name and update time line; hidden when both are empty
            if (TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(updatedAt)) {
                // Only the update time is present, so it is shown with " IST" appended.
                binding.pubCategoryName.text = "${UiUtil.getFromHtml(
                    updatedAt
                )} IST"
            } else if (!TextUtils.isEmpty(categoryName) && TextUtils.isEmpty(updatedAt)) {
                binding.pubCategoryName.text = UiUtil.getFromHtml(categoryName)
            } else if (!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(updatedAt)) {
                // Category and time: the date is converted from the "MMMM dd, yyyy HH:mm" pattern
                // to "MMM dd, yyyy HH:mm", so a full month name becomes its three-letter short
                // form, and " IST" is added at the end.
                binding.pubCategoryName.text = "${UiUtil.getFromHtml(
                    "$categoryName${mContext?.getString(R.string.empty_char)} | ${
                        TimeUtils.convertDate(
                            updatedAt,
                            "MMMM dd, yyyy HH:mm", "MMM dd, yyyy HH:mm"
                        )
                    }"
                )} IST"
            } else {
                binding.pubCategoryName.visibility = View.GONE
            }

            binding.pubBy.setOnNativeInlineLinkListener(onNativeInlineLinkListener)
            binding.pubBy.visibility = View.VISIBLE
            // The byline is rendered from byLineHtml through the native inline link listener set
            // above, and hidden when that HTML is empty.
            if (TextUtils.isEmpty(byLineHtml)) binding.pubBy.visibility = View.GONE else binding.pubBy.setHtmlFromStringFromByLink(
                byLineHtml, mContext, false,
                false
            )

            // Make the category name clickable and add an info icon that shows the tooltip
            if (categoryName != null && !TextUtils.isEmpty(categoryName)) {
                // Two spaces are added; the last one is later covered by the info icon.
                val text = SpannableString(binding.pubCategoryName.text.toString() + "  ")
                val clickableSpan: ClickableSpan =
                    EndlessNativeStoryDetailHolderCategorySpan(this@EndlessNativeStoryDetailHolder)
                // The clickable span covers the first categoryName.length characters, relying on
                // the line starting with the category name in both branches that have one.
                text.setSpan(clickableSpan, 0, categoryName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                if (!TextUtils.isEmpty(updatedAt)) {
                    val span = EndlessNativeStoryDetailHolderImageSpan(this@EndlessNativeStoryDetailHolder)
                    val image: Drawable? = ContextCompat.getDrawable(mContext!!, R.drawable.ic_info)
                    if (image != null) {
                        image.setBounds(0, 0, image.intrinsicWidth, image.intrinsicHeight)
                        // The icon and a second clickable span both sit on the last character, so
                        // tapping the icon triggers the image span rather than the category span.
                        text.setSpan(
                            CenteredImageSpan(image),
                            text.length - 1,
                            text.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        text.setSpan(span, text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // Records the touch x for showTooltip. It returns false so LinkMovementMethod
                    // still gets the event and fires the spans.
                    binding.pubCategoryName.setOnTouchListener { _, event ->
                        storeTouchX(this@EndlessNativeStoryDetailHolder, event)
                        false
                    }
                }

                binding.pubCategoryName.text = text
                // LinkMovementMethod is needed for ClickableSpan taps to fire, and the transparent
                // highlight hides the default selection colour on tap.
                binding.pubCategoryName.movementMethod = LinkMovementMethod.getInstance()
                binding.pubCategoryName.highlightColor = Color.TRANSPARENT
            } else binding.pubCategoryName.setOnClickListener(null)

            // With the hero hidden, the byline gets a small bottom margin and the body gets top
            // and bottom margins from dimension resources.
            if (isDynamicImageVideoEnabled && mContext != null) {
                val marginLayoutParams: ViewGroup.MarginLayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                marginLayoutParams.setMargins(
                    0, 0, 0,
                    mContext.resources.getDimension(R.dimen.padding_2).toInt()
                )
                binding.pubBy.layoutParams = marginLayoutParams
                val layoutParams = binding.detailContainer.layoutParams as LinearLayout.LayoutParams

                layoutParams.setMargins(
                    0, mContext.resources.getDimension(R.dimen.padding_2).toInt(), 0,
                    mContext.resources.getDimension(R.dimen.margin_10).toInt()
                )
                binding.detailContainer.layoutParams = layoutParams
            }

            // The caption block is hidden only when both the caption and the credit are hidden.
            if (binding.storyCaptionLayout != null && binding.storyImageCaption != null && binding.textCopyRight != null && binding.storyImageCaption.visibility == View.GONE && binding.textCopyRight.visibility == View.GONE) {
                binding.storyCaptionLayout.visibility = View.GONE
            } else if (binding.storyCaptionLayout != null) {
                binding.storyCaptionLayout.visibility = View.VISIBLE
            }

            // Mid banners from the previous story are destroyed and dropped before the body views
            // are removed, since the new body registers its own banners.
            pobBannerMids.forEach { it.destroy() }
            pobBannerMids.clear()
            mDetailContainer!!.removeAllViews()
            // Load the story body content asynchronously
            val embedDescription = EmbedDescriptionCoroutine(
                this,
                this@EndlessNativeStoryDetailHolder,
                this@EndlessNativeStoryDetailHolder,
                inlineLinkListener,
                this@EndlessNativeStoryDetailHolder
            )
            // Runs in the holder's main scope; the body is filled after this method returns.
            async { embedDescription.embed() }

            // The endless-story Taboola unit is part of the item layout itself, unlike the mid
            // widgets, which are inflated into body containers. If its config object is missing,
            // its visibility is left unchanged.
            if (isAdsEnabled() && mContext != null) {
                if (AdUtils.isTaboolaEndlessStoryMidWidgetEnabled()) {
                    val mTaboolaMidObj =
                        ConfigManager.getInstance()
                            .getCustomAdsObj("endless-storytaboola-midwidget")
                    if (mTaboolaMidObj != null) {
                        binding.taboolaMid.visibility = View.VISIBLE
                        val taboolaPublisherId = getTaboolaPublisherId(mContext)
                        binding.taboolaMidwidget.setPublisherName(taboolaPublisherId)
                            .setTargetType("mix")
                            .setPageId(mNewsItem?.id)
                        val extraProperties = HashMap<String, String>()
                        extraProperties["useOnlineTemplate"] = "true"
                        extraProperties.putAll(AdUtils.getTaboolaExtraProperties())
                        binding.taboolaMidwidget.setUnitExtraProperties(extraProperties)
                        Taboola.getClassicPage(mNewsItem?.link, mTaboolaMidObj.pagetype)
                            .addUnitToPage(
                                binding.taboolaMidwidget, mTaboolaMidObj.taboolaplacement,
                                mTaboolaMidObj.mode, 0, EndlessNativeStoryDetailHolderTaboolaMid3Listener(this@EndlessNativeStoryDetailHolder)
                            )
                        binding.taboolaMidwidget.fetchContent()
                    }
                } else {
                    binding.taboolaMid.visibility = View.GONE
                }
            } else {
                binding.taboolaMid.visibility = View.GONE
            }

            binding.btnComments.setOnClickListener({
                openComments(
                    this@EndlessNativeStoryDetailHolder
                )
            })
            // Mark the story as read
            if (!isReadStatusUpdated) {
                mNewsItem?.let {
                    if (mContext != null && !TextUtils.isEmpty(it.id)) {
                        // The flag is set only when an id exists, so a story without an id is
                        // never marked as read.
                        isReadStatusUpdated = true
                        ContentProviderUtils.updateReadStatus(mContext, mNewsItem?.id)
                    }
                }
            }
            // The divider is hidden only under the last item of the list.
            if (position == listSize - 1) {
                binding.dividerLayout.visibility = View.GONE
            } else {
                binding.dividerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds the story image to the header container; tapping it opens the full screen image view.
     */
    private fun loadStoryImage(
        imageUrl: String?,
        mStoryImageVideo: RelativeLayout?,
        mainList: FrameLayout?
    ) {
        // Nothing is added when the URL, the header or the context is missing.
        if (imageUrl == null || mStoryImageVideo == null || mContext == null) return

        val storyImageView = ImageView(mContext)
        storyImageView.scaleType = ImageView.ScaleType.MATRIX
        val layoutParams = FrameLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(0, 0, 0, 0)
        storyImageView.layoutParams = layoutParams
        mContext?.let {
            // Glide shows the detail_default1 placeholder until the image loads, and
            // EndlessNativeStoryDetailHolderImageListener gets the load events.
            Glide.with(it).load(imageUrl).apply(
                RequestOptions().placeholder(
                    ContextCompat.getDrawable(it, R.drawable.detail_default1)
                )
            ).listener(EndlessNativeStoryDetailHolderImageListener()).into(storyImageView)
        }
        storyImageView.setOnClickListener { v ->
            openImageDisplay(
                this@EndlessNativeStoryDetailHolder,
                imageUrl, v
            )
        }
        // The image goes into the header layout, and the header then goes into the story image
        // container.
        mStoryImageVideo.addView(storyImageView)
        mainList?.addView(mStoryImageVideo)
    }

    /**
     * Stores the story in the application-wide newsItemsTemp and records a comment interaction
     * before opening comments. From a swipe view, CommentsFragment is shown directly with the
     * story fields in its arguments. Otherwise the activity's interaction count is raised and
     * CommentUtil launches the comments.
     */
    private fun openComments(holder: EndlessNativeStoryDetailHolder) {
        val context = holder.mContext
        if (context != null && holder.supportFragmentManager != null) {
            NdtvApplication.newsItemsTemp = holder.mNewsItem
            MoEngageHelper.trackMoEngageStoryInteractionEvent(
                context,
                holder.mNewsItem,
                "comment"
            )
            if (holder.bIsFromSwipe) {
                // From Swipe View
                val fragment = CommentsFragment()
                val bundle = Bundle()
                bundle.putString("CONTENT_URL", holder.mNewsItem!!.device)
                bundle.putString("CONTENT_TITLE", holder.mNewsItem!!.title)
                bundle.putString("NEWS_ID", holder.mNewsItem!!.id)
                bundle.putString("NEWS_CATEGORY", holder.mNewsItem!!.category)
                bundle.putString("IDENTIFIER", holder.mNewsItem!!.identifier)
                bundle.putString("STORYWEB_URL", holder.mNewsItem!!.link)
                fragment.arguments = bundle
                fragment.show(
                    holder.supportFragmentManager!!,
                    null
                )
            } else {
                if (holder.mContext is BaseActivity) {
                    (holder.mContext as BaseActivity).setInteractionCount()
                }
                CommentUtil.launchComments(
                    holder.supportFragmentManager,
                    holder.mNewsItem
                )
            }
        }

    }

    /**
     * For short news, full_title is used when it is non-empty, otherwise title; every other story
     * uses title. It needs a bound story.
     */
    val storyTitle: String
        get() {
            val title: String = if (bIsShortNews) {
                if (!TextUtils.isEmpty(mNewsItem!!.full_title)) mNewsItem!!.full_title else mNewsItem!!.title
            } else {
                mNewsItem!!.title
            }
            return title
        }

    /**
     * Fetches the channel list from liveTvUrl; the callback gets the channel name, the holder and
     * the container the player goes into.
     */
    fun addLiveTvPlayer(liveTvUrl: String?, channel: String?, videoContainer: FrameLayout?) {
        LiveTvUrlDetails().getLiveTvChannelList(liveTvUrl, EndlessNativeStoryDetailHolderLiveTvCallback(channel, this, videoContainer))
    }

    /**
     * Reads the URL of the "category-section-mapping" API from config and, when it exists, fetches
     * the mapping and passes it to handleResults on the main thread.
     */
    fun downloadCategoryDeeplinkData() {
        val customApiObj = ConfigManager.getInstance().getCustomApiObj("category-section-mapping")
        val url = customApiObj?.url
        if (url != null) {
            disposable = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
                .getSectionDeepLink(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ item -> handleResults(item) }, { throwable -> handleError(throwable) })
        }
    }

    /**
     * Videos of the app's own type are played through playNdtvVideo after a 2000 ms delay on a
     * Handler tied to the calling thread's looper. Other URLs are turned into a video API URL and
     * fetched right away.
     */
    fun extractVideoUrl(url: String?, isNdtvVideo: Boolean, videoContainer: FrameLayout?) {
        if (isNdtvVideo) {
            Handler().postDelayed({ playNdtvVideo(url, this, videoContainer) }, 2000L)
            return
        }
        val videoUrl = UrlUtils.getVideoUrl(url, mContext, "")
        loadVideoItem(videoUrl, false, videoContainer)
    }

    fun formatDescription(description: String?): String {
        // Scripts are removed first, then style tags, then image divs, since each call works on
        // the previous call's output.
        var formattedDescription = HtmlUtils.removeImgDivs(
            HtmlUtils.removeStyleTags(HtmlUtils.getHtmlWithoutScript(description))
        )
        // The widget tags are inserted only online, with ads enabled for the story, when any of
        // the Taboola mid, DFP mid, affiliate or Taboola mid2 widgets is on.
        if (mContext != null && NetworkUtil.isInternetOn(mContext) && isAdsEnabled()
            && (AdUtils.isTaboolaMidWidgetEnabled() || AdUtils.getDFPStoryDetailMidWidgetStatus()
            || AdUtils.getAffiliateWidgetStatus() || AdUtils.isTaboolaMid2WidgetEnabled())
        ) {
            formattedDescription = HtmlUtils.addTaboolaTags(formattedDescription, mNewsItem)
        }
        return formattedDescription
    }

    fun getVideoContainer(detailContainer: LinearLayout?): FrameLayout? {
        if (mContext != null && detailContainer != null) {
            return NativeVideoUtils.createVideoContainer(mContext, detailContainer)
        }
        return null
    }

    /**
     * Used for both the video and category requests, and only logs; nothing is retried or shown to
     * the user.
     */
    fun handleError(throwable: Throwable?) {
        if (throwable?.message != null) {
            LogUtils.LOGD("Category deeplink failed :", throwable.message)
        }
    }

    /**
     * Always returns true, so the caller treats every URL as handled once handleInlineUrl has
     * routed it.
     */
    fun handleInlineDeeplinking(view: WebView, url: String, navPos: Int, secPos: Int): Boolean {
        handleInlineUrl(view, url, navPos, secPos)
        return true
    }

    /**
     * Subscribed users get the hideads parameter added before the inline story API is looked up.
     * When an API exists, the story is loaded through InlineLinkManager; without a news instance,
     * the method returns and nothing happens. Otherwise the URL goes to handleInlineUrl, with !!
     * requiring both the view and the URL.
     */
    fun handleNativeInlineLinks(view: WebView?, url: String?, navPos: Int, secPos: Int) {
        var inlineUrl = url
        val inlineStoryAPI: String? =
            if (!PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext)
                    .getIsSubscribedUser()
            ) {
                UrlUtils.getInlineStoryAPI(inlineUrl)
            } else if (inlineUrl != null) {
                inlineUrl = addOrUpdateHideadsParam(inlineUrl)
                UrlUtils.getInlineStoryAPI(inlineUrl)
            } else {
                null
            }
        if (inlineStoryAPI != null && view != null && inlineUrl != null) {
            val newsInstance = InlineLinkManager.getNewsInstance() ?: return
            newsInstance.getInlineLinkItemUnified(
                inlineStoryAPI,
                EndlessNativeStoryDetailHolderInlineLinkListener(this, view, navPos, secPos, inlineUrl, inlineStoryAPI)
            )
            return
        }
        handleInlineUrl(view!!, inlineUrl!!, navPos, secPos)
    }

    /**
     * Finds the vertical for the bound story, then its section and category mapping, then opens
     * the matching listing. The vertical comes from a three-part identifier, for example
     * "a-sports-1" gives "sports". Otherwise it comes from the first configured domain whose URL
     * appears in the story link.
     */
    fun handleResults(item: CategoryDeepLinkItem?) {
        if (item == null) return
        val identifier = mNewsItem!!.identifier
        LogUtils.LOGD(TAG, "identifier = $identifier")
        val sectionMappingItems = item.sectionMappingitems
        var verticalName: String? = null
        if (identifier!!.isNotEmpty() && identifier.contains("-")) {
            val parts = identifier.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size == 3) verticalName = parts[1]
        }
        if (verticalName == null) {
            val domain = item.domain
            val link = mNewsItem!!.link
            for (i in domain.indices) {
                if (link!!.contains(domain[i].url)) {
                    verticalName = domain[i].name
                    break
                }
            }
        }
        if (verticalName != null && sectionMappingItems.isNotEmpty()) {
            var sectionIndex = -1
            for (i in sectionMappingItems.indices) {
                if (verticalName == sectionMappingItems[i].section) {
                    sectionIndex = i
                    break
                }
            }
            // Without a section entry for the vertical, nothing is opened.
            if (sectionIndex == -1) {
                LogUtils.LOGD(TAG, "Section name not found")
                return
            }
            val mappedSections = sectionMappingItems[sectionIndex].mappedSections
            var mapping: String? = null
            for (j in mappedSections.indices) {
                if (mNewsItem!!.categoryName == mappedSections[j].name) {
                    mapping = mappedSections[j].mapping
                    break
                }
            }
            // A mapping with a slash opens an app link. For example, "cricket/news/live" gives
            // category cricket, subcategory news and tab live. A mapping of "cricket/" loses its
            // trailing empty part and gives subcategory "".
            if (mapping != null && mapping.contains("/")) {
                val parts = mapping.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val category = parts[0]
                val subCategory = if (parts.size > 1) parts[1] else ""
                val baseAppLink = "ndtv://category=$category&subcategory=$subCategory"
                val appLink = if (parts.size > 2) "$baseAppLink&tab=${parts[2]}" else baseAppLink
                LogUtils.LOGD(TAG, "category = $category subCategory = $subCategory applink  = $appLink")
                if (bIsFromSwipe) {
                    (mContext as BaseActivity).hideBottomSheet()
                }
                (mContext as BaseActivity).launchDeepLinkingListingPage(
                    appLink, category, false, false, mNavPos, false, true
                )
                return
            }
            // Without a slash mapping, the section's listing URL opens in
            // CategoryDeeplinkFragment, which gets the story's category name and the source flags.
            val listingUrl = sectionMappingItems[sectionIndex].listingUrl
            val categoryName: String = mNewsItem!!.categoryName
            val fragment = CategoryDeeplinkFragment.newInstance(
                listingUrl, categoryName, mNavPos, mSecPos,
                bIsFromSwipe, false, bIsFromNotification
            )
            if (onNativeInlineLinkListener != null) {
                if (bIsFromSwipe) {
                    (mContext as BaseActivity).hideBottomSheet()
                }
                onNativeInlineLinkListener.onCategoryClickStory(
                    fragment, CategoryDeeplinkFragment::class.java.name, false, bIsFromSearch,
                    bIsFromNotification, true
                )
            }
            return
        }
        LogUtils.LOGD(TAG, "Vertical name not found")
    }

    /**
     * A null item counts as enabled; with an item, ConfigManager decides from enableComments, and
     * the answer is false without a config instance.
     */
    fun isCommentEnabled(items: NewsItems?): Boolean {
        if (items != null) {
            return if (ConfigManager.getInstance() != null) {
                ConfigManager.getInstance().isCommentsEnabled(items.enableComments)
            } else false
        }
        return true
    }

    /**
     * The image view is added to the body before Glide starts loading, so the placeholder takes
     * its place until the GIF arrives.
     */
    fun loadGifImage(detailContainer: LinearLayout, gifUrl: String?) {
        if (gifUrl != null && mContext != null) {
            val gifImageView = ImageView(mContext)
            gifImageView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            detailContainer.addView(gifImageView)
            Glide.with(mContext).load(Uri.parse(gifUrl)).apply(
                RequestOptions().placeholder(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder)
                )
            ).into(gifImageView)
        }
    }

    /**
     * A linked story with a device URL is opened natively through the listener; otherwise the URL
     * is routed as a web link.
     */
    fun loadInlineStory(url: String, view: WebView, items: NewsItems, navPos: Int, secPos: Int) {
        if (!TextUtils.isEmpty(items.device)) {
            view.setWebViewDarkMode()
            listener.onLoadNativeInline(items)
            LogUtils.LOGD(TAG, "LoadInlineStory Native inline link Clicked :" + items.device)
            return
        }
        handleInlineUrl(view, url, navPos, secPos)
        LogUtils.LOGD("loadInlineStory", "Wap link is cliked")
    }

    /**
     * A supported domain opens in the app only when an inline story API can be built from it;
     * otherwise nothing happens. Other domains open as external links.
     */
    fun showInAppContent(url: String?) {
        LogUtils.LOGD(TAG, ": EndlessNativeDetailFragment showInAppContent :$url")
        if (UrlUtils.isDomainSupported(url)) {
            val inlineStoryAPI = UrlUtils.getInlineStoryAPI(url)
            LogUtils.LOGD(TAG, "$url : showInAppContent :$inlineStoryAPI")
            if (inlineStoryAPI != null) {
                listener.onClickStoryInlineLinks(url, inlineStoryAPI, "TABOOLA OC TAP ")
            }
            return
        }
        openExternalLinks(mContext, url)
    }

    /**
     * Shows a Facebook-style embed, creating a video container in the given body container when
     * none is supplied.
     */
    fun showSocialEmbedsinWebview(embedUrl: String?, videoContainer: FrameLayout?, detailContainer: LinearLayout?) {
        if (mContext != null && embedUrl != null) {
            val tempVideoContainer = videoContainer ?: NativeVideoUtils.createVideoContainer(
                mContext,
                detailContainer
            )
            NativeVideoUtils.showFacebookEmbedinWebview(
                embedUrl, detailContainer, tempVideoContainer,
                inlineLinkListener, mContext, null
            )
        }
    }

    /**
     * For single-line text the tooltip points 8dp left of the view's right edge. For example, at
     * density 3 a view at x 16 with width 300 gives 16 + 300 - 24 = 292. Wrapped text uses the
     * last touch x plus 32dp instead. The dialog shows the bound story's publish and update times
     * below the anchor.
     */
    fun showTooltip(view: View) {
        if (mContext != null) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val textView = view as TextView
            val lineCount = textView.lineCount
            val pointX = if (lineCount == 1) {
                location[0] + view.width - UiUtil.convertDpTOPixel(8, mContext)
            } else {
                toolTipXLocation + UiUtil.convertDpTOPixel(32, mContext)
            }
            val pointY = location[1]
            ToolTipDialog(mContext, mContext, R.style.TooltipDialogTheme)
                .setPublishTime(mNewsItem!!)
                .setUpdateTime(mNewsItem!!)
                .pointTo(
                    pointX, pointY, view.height, lineCount, textView.lineHeight,
                    ToolTipDialog.Position.BELOW
                )
                .show()
        }
    }

    override fun showInstagraminWebview(
        embedUrl: String?,
        instgramView: InstagramView?,
        isBlockquote: Boolean
    ) {
        // Blockquote embeds and embed URLs use different NativeVideoUtils helpers; both add to
        // mDetailContainer.
        if (mContext == null || embedUrl == null) return

        if (isBlockquote)
            NativeVideoUtils.showInstagramEmbedInWebView(embedUrl, mContext, mDetailContainer, null)
        else
            NativeVideoUtils.showInstagraminWebview(
                embedUrl,
                instgramView,
                mContext,
                mDetailContainer, null
            )
    }

    override fun showQuotesInWebView(quotesHtml: String?, quotesCssScript: String?) {
        // Added only when there is quote HTML; the CSS argument may be null.
        if (mContext != null && !TextUtils.isEmpty(quotesHtml))
            NativeVideoUtils.showQuotesEmbedInWebView(quotesHtml, quotesCssScript, mContext, mDetailContainer, null)
    }

    override fun showBlurbInWebView(blurbHtml: String?, blurbCssScript: String?) {
        if (mContext != null && !TextUtils.isEmpty(blurbHtml))
            NativeVideoUtils.showBlurbEmbedInWebView(blurbHtml, blurbCssScript, mContext, mDetailContainer, null)
    }

    override fun showTweetsInWebview(blockquote: String?, tweetViewContainer: TweetViewContainer?) {
        // The tweet is rendered from its blockquote markup into the given tweet container inside
        // the body.
        if (mContext != null && blockquote != null) NativeVideoUtils.showTweetsinWebview(
            blockquote,
            tweetViewContainer, mDetailContainer, inlineLinkListener, mContext, null
        )
    }

    override fun onFireworkContainerCreated(widgetContainer: FrameLayout?) {
        // Not used in the endless story view
    }

    override fun onFAQEmbedContainerCreated(
        faqContainer: FrameLayout?,
        progressBar: ProgressBar?
    ) {
        // Not used in the endless story view
    }

    //Auxiliary methods
    private fun handleInlineUrl(view: WebView, url: String, navPos: Int, secPos: Int) {
        LogUtils.LOGD(TAG, "HandleInline wap page is loading$url")
        if (url.startsWith("mailto:") || url.startsWith("tel:")) {
            val intent = Intent(if (url.startsWith("tel:")) Intent.ACTION_DIAL else Intent.ACTION_VIEW, Uri.parse(url))
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                LogUtils.LOGE(TAG, "no app to open link: " + e.message)
            }
        } else {
            if (ConfigManager.getInstance()
                    .getDeeplinkCategory(url) == null
            ) {
                if (UrlUtils.isDomainSupported(url)) {
                    if (!BuildConfig.isDebug) {
                        view.loadUrl(url)
                    } else {
                        view.loadUrl(addOrUpdateHideadsParam(url))
                    }
                } else if (url.equals("ndtv://launchcube", true)) {
                    // The cube flags are written before launchCube so the cube starts visible, not
                    // dismissed and marked as opened from an inline link.
                    if (PreferencesManager.getInstance(view.context) != null) {
                        PreferencesManager.getInstance(view.context).setCubeVisibility(true)
                        PreferencesManager.getInstance(view.context).setCubeDismiss(false)
                        PreferencesManager.getInstance(view.context).setCubeFromInline(true)
                    }
                    (view.context as BaseActivity).launchCube()
                } else if (UrlUtils.isDomainSupported(url)) {
                    if (!BuildConfig.isDebug) {
                        view.loadUrl(url)
                    } else {
                        view.loadUrl(addOrUpdateHideadsParam(url))
                    }
                } else {
                    openExternalLinks(mContext, url)
                }
            } else {
                listener.onHandleDeepLinkClick(
                    null,
                    url,
                    navPos,
                    secPos,
                    false,
                    false,
                    true,
                    -1,
                    null,
                    -1,
                    false,
                    false,
                    false,
                    null,
                    null,
                    ""
                )
            }
        }
    }

    /**
     * Sets up the affiliate web view. The shopping web view client gets the holder, the cache and
     * history are cleared and caching is turned off, so each load fetches the page again. DOM
     * storage and database support are turned on along with JavaScript.
     */
    private fun configureWebView(webView: VideoEnabledWebview) {
        webView.webChromeClient = VideoEnabledWebChromeClient()
        webView.webViewClient = EndlessNativeStoryDetailHolderShoppingWebViewClient(this)
        webView.settings.javaScriptEnabled = true
        //Clear the cache no matter what
        webView.clearCache(true)
        webView.clearHistory()
        //Enable showing mixed content
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        //Hardware accelerated rendering
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        //Do not use the cache
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.allowContentAccess = true
        webView.settings.databaseEnabled = true
        webView.settings.domStorageEnabled = true

        //Enable zoom support
        webView.settings.setSupportZoom(true)
        webView.settings.useWideViewPort = true

        //Vertical scroll settings
        webView.isVerticalScrollBarEnabled = false
    }

    override fun showPollsEmbedinWebview(embedUrl: String?, container: FrameLayout?) {
        if (mContext == null || embedUrl == null) return
        // Uses the given container or creates one in the body, then hands the poll URL to
        // NativeVideoUtils.
        val tempVideoContainer = container ?: NativeVideoUtils.createVideoContainer(
            mContext,
            mDetailContainer
        )
        NativeVideoUtils.showPollsEmbedinWebview(
            embedUrl, tempVideoContainer, mDetailContainer,
            inlineLinkListener, mContext, null
        )
    }

    override fun onRecommendedContainerCreated(
        widgetContainer: FrameLayout?,
        progressBar: ProgressBar?
    ) {
    }
    override fun onTrendingContainerCreated(widgetContainer: FrameLayout?) {}

    companion object {
        /**
         * Log tag for this holder, taken from the fully qualified class name.
         */
        val TAG: String = EndlessNativeStoryDetailHolder::class.java.name

        /**
         * Runs in the async inflation callback. The banner is registered in pobBannerMids before
         * its ad loads so that a rebind can destroy it. pobBannerMid keeps only the latest banner.
         * The layout is added to the slot even when no banner view or context was found.
         */
        private fun setupDfpMidAd(
            holder: EndlessNativeStoryDetailHolder,
            adUnitId: String,
            pubMaticId: String,
            mWidgetContainer: FrameLayout,
            view: View
        ) {
            val mPobMainLayout: RelativeLayout = view.findViewById(R.id.mid_dfp_main)

            val dfplayout: LinearLayout = mPobMainLayout.findViewById(R.id.dfp_mid_layout)
            dfplayout.visibility = View.VISIBLE
            holder.pobBannerMid = mPobMainLayout.findViewById(R.id.pobBannerMid)
            holder.pobBannerMid?.let { holder.pobBannerMids.add(it) }

            if (holder.pobBannerMid != null && holder.mContext!=null) {
                // The below-the-fold APS string resource is used here, while the top banner uses
                // the above-the-fold one.
                val baseAps: String = holder.mContext?.resources?.getString(R.string.aps_ron_300x250_btf)!!
                DFPTopAds(
                    holder.mContext,
                    holder.pobBannerMid!!,
                    0,
                    0,
                    adUnitId,
                    pubMaticId,
                    1,
                    baseAps,
                    if (holder.mNewsItem != null && holder.mNewsItem!!.link?.isNotEmpty() == true) holder.mNewsItem!!.link else holder.mNewsItem?.device
                ).loadAd()
            } else {
                LogUtils.LOGD("DFP TSDK","Mid widget container is null")
            }
            mWidgetContainer.addView(mPobMainLayout)
        }


        /**
         * Stores the raw x of the touch for showTooltip's multi-line case.
         */
        private fun storeTouchX(context: EndlessNativeStoryDetailHolder, event: MotionEvent) {
            context.toolTipXLocation = event.x.toInt()
        }

        /**
         * Copies the touch to the gesture detector only when the URL is non-empty and not "-",
         * compared ignoring case.
         */
        private fun forwardTouchEvent(
            storyDetailUrl: String?,
            context: EndlessNativeStoryDetailHolder,
            event: MotionEvent?
        ) {
            if (!TextUtils.isEmpty(storyDetailUrl) && !storyDetailUrl.equals(
                    "-",
                    true
                )
            ) {
                if (context.mGestureDetector != null && event != null) context.mGestureDetector?.onTouchEvent(
                    event
                )
            }
        }

        /**
         * Extracts the video id from the URL, builds the video API URL and fetches it with
         * isDynamic set to true.
         */
        private fun playNdtvVideo(
            urlId: String?, holder: EndlessNativeStoryDetailHolder,
            videoContainerLayout: FrameLayout?
        ) {
            val ndtvVideoId = NativeVideoUtils.getNdtvVideoIdFromUrl(urlId)
            val ndtvVideoUrl = UrlUtils.getVideoUrl(ndtvVideoId, holder.mContext, "")
            holder.loadVideoItem(ndtvVideoUrl, true, videoContainerLayout)
        }


        /**
         * Raises the activity's interaction count when the context is a BaseActivity, then opens
         * ImageDisplayActivity with the URL in the IMG_URL extra; the !! requires a context.
         */
        private fun openImageDisplay(
            holder: EndlessNativeStoryDetailHolder,
            imageUrl: String?,
            mView: View
        ) {
            if (holder.mContext is BaseActivity) (holder.mContext as BaseActivity).setInteractionCount()
            val imageIntent = Intent(
                mView.context,
                ImageDisplayActivity::class.java
            )
            imageIntent.putExtra("IMG_URL", imageUrl)
            holder.mContext!!.startActivity(imageIntent)
        }

    }
}
