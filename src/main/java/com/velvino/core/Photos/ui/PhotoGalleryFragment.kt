/*
 * Shows one photo from an album with its title, caption, source, photo count and a rounded image
 * that opens full size on tap, followed by an "explore galleries" tab pager built from remote
 * config, a top banner ad and a bottom recommendation widget. getInstance packs every input into
 * the arguments Bundle and onCreate copies them back into fields. onCreateView inflates the main
 * binding and binds the ad and widget bindings onto the same root, and onViewCreated fills the
 * text views and wires the pager. onResume loads the ads once per view and sends analytics, and
 * the flag set in onPause is reported by the next onResume. Inline link callbacks forward to
 * listeners taken from the host activity in onAttach.
 */
package com.velvino.core.Photos.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.material.tabs.TabLayoutMediator
import com.velvino.core.Photos.dto.Photos
import com.velvino.core.Photos.ui.adapter.ExploreGalleryViewPagerAdapter
import com.velvino.core.R
import com.velvino.core.ads.dfp.DFPTopAds
import com.velvino.core.ads.ui.BannerAdFragment
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.ClarityAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Albums
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.DfpTopWidgetBinding
import com.velvino.core.databinding.FragmentPhotoGalleryBinding
import com.velvino.core.databinding.TaboolaDfpBottomWidgetBinding
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.nativedetail.ui.ImageDisplayActivity
import com.velvino.core.nativedetail.util.HtmlUiUtils
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.DeeplinkingNewsDetailFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getTaboolaPublisherId
import com.velvino.core.utils.reduceDragSensitivity
import com.velvino.core.utils.setColoredStatusBar
import com.velvino.core.video.dto.Videos
import com.cyratra.android.Taboola
import com.cyratra.android.listeners.TBLClassicListener

/**
 * Utilize the PhotoGalleryFragment factory method to
 * create an instance of this fragment.
 */
class PhotoGalleryFragment :
    BaseFragment(), BaseFragment.OnInlinelinkClickListner {

    /**
     * These three listeners are set only in onAttach and stay null when the host is not a
     * BaseActivity, in which case the link callbacks below just log.
     */
    private var mWapLinkListener: BaseFragment.WapLinkClickedListener? = null
    private var mNativeInlineListner: BaseFragment.OnNativeInlineLinkListener? = null
    private var mDeeplinkListner: OnDeepLinkingInterface? = null

    /**
     * Deserialized from the arguments in onCreate; its title, description, source and fullimage
     * are copied into the four fields below.
     */
    private var mPhotoDetail: Photos? = null
    private var photoTitle: String? = null
    private var photoDesc: String? = null
    private var photoSource: String? = null
    private var albumUrl: String? = null

    private var albumTitle: String? = null
    private var mCategory: String? = null
    private var albumID: String? = null
    private var publishDate: String? = null
    private var mSectionPosition: Int = 0
    private var mNavigationPosition: Int = 0
    private var bIsFromSearch: Boolean = false
    private var isFromMicroTab: Boolean = false

    private var mWidgetTitle: String? = null
    private var mSlugName: String? = null
    private var mExploreGalleryViewPagerAdapter: ExploreGalleryViewPagerAdapter? = null
    private var _binding: FragmentPhotoGalleryBinding? = null
    /**
     * This non-null accessor is valid only between onCreateView and onDestroyView, since _binding
     * is null outside that window and reading it then throws.
     */
    private val binding: FragmentPhotoGalleryBinding get() = _binding!!
    /**
     * Both of these are bound onto the root of the main binding, so they look up views inside that
     * same inflated hierarchy rather than inflating layouts of their own.
     */
    private var _adsBinding: DfpTopWidgetBinding? = null
    private var taboolaFeedBinding : TaboolaDfpBottomWidgetBinding? = null
    /**
     * Together with isSubNavClicked, this decides whether a pager page change is reported as a
     * sub-navigation click.
     */
    private var prevSelectedTabTitle: String? = null
    private var isSubNavClicked: Boolean = false
    private var domainUrl:String? = null
    private var photoCount:String? = null
    private var clink:String? = null
    /**
     * Set in onPause, passed to the GA4 screen view on the next onResume, then cleared there.
     */
    private var isOnPauseCalled = false
    /**
     * Keeps the MoEngage photo event to one send per fragment instance, however many times it
     * resumes.
     */
    private var isMoengageEventPassed = false
    /**
     * Read from the arguments under PHOTO_POS, defaulting to 0 when absent.
     */
    private var selectedPhotoPosition = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BaseActivity host is cast to the three listener interfaces; any other host leaves
        // them null.
        if (activity != null && activity is BaseActivity) {
            mWapLinkListener = activity as BaseFragment.WapLinkClickedListener
            mNativeInlineListner = activity as BaseFragment.OnNativeInlineLinkListener
            mDeeplinkListner = activity as OnDeepLinkingInterface
        }
        // mAdUpdateListener is inherited. The nullable cast yields null for a missing activity,
        // and a host of the wrong type throws ClassCastException, which is caught and printed
        // instead of failing the attach.
        try {
            mAdUpdateListener = activity as BannerAdFragment.AdListener?
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written by getInstance; a missing string key yields null
        // and a missing int or boolean key yields 0 or false.
        arguments?.run {
            albumTitle = getString(ALBUM_TITLE)
            mCategory = getString(ALBUM_CATEGORY)
            albumID = getString(ALBUM_ID)
            publishDate = getString(ALBUM_PUBLISH_DATE)
            mNavigationPosition = getInt("navigation_position")
            mSectionPosition = getInt("section_position")
            bIsFromSearch = getBoolean("is_from_search")
            isFromMicroTab = getBoolean("is_from_micro_tab")
            mWidgetTitle = getString("widget_title")
            mSlugName = getString("slug_name")
            photoCount = getString(PHOTO_COUNT)
            domainUrl = getString("domain_url")
            clink = getString("c_link")
            selectedPhotoPosition = getInt(PHOTO_POS,0)
            // The cast is to non-null Photos, so a Bundle without PHOTO_DETAIL fails here;
            // getInstance always stores a non-null Photos, so instances built through it pass.
            mPhotoDetail = getSerializable(PHOTO_DETAIL) as Photos
            photoTitle = mPhotoDetail?.title
            photoDesc = mPhotoDetail?.description
            photoSource = mPhotoDetail?.source
            albumUrl = mPhotoDetail?.fullimage
        }
    }

    /**
     * The argument is the inverse of the bar's state: true hides the progress bar and false shows
     * it while the widget fetches. It dereferences taboolaFeedBinding, so it may only be called
     * while the view exists.
     */
    fun setTaboolaProgressVisible(isVisible: Boolean) {
        if(isVisible){
            taboolaFeedBinding!!.taboolaProgressBar.visibility = View.GONE
        }else{
            taboolaFeedBinding!!.taboolaProgressBar.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhotoGalleryBinding.inflate(inflater, container, false)
        _adsBinding = DfpTopWidgetBinding.bind(binding.root)
        taboolaFeedBinding = TaboolaDfpBottomWidgetBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The album title is rendered as HTML through UiUtil.getFromHtml; a null or empty title
        // hides the header instead.
        if (!TextUtils.isEmpty(albumTitle)) {
            binding.photoMainTitle.text = UiUtil.getFromHtml(albumTitle)
        }else{
            binding.photoMainTitle.visibility = View.GONE
        }

        // The per-photo title is shown only when the album category matches a configured category,
        // ignoring case. For example, config ["Entertainment"] with mCategory "entertainment" sets
        // the flag to true, while a null or empty category or config leaves it false.
        val photoTitleCategories = ConfigManager.getInstance().photoTitleCategories
        var isPhotoTitleRequiredForCategory = false
        if (!mCategory.isNullOrEmpty() && !photoTitleCategories.isNullOrEmpty()) {
            photoTitleCategories.forEach {
                if (it.equals(mCategory, ignoreCase = true)) {
                    isPhotoTitleRequiredForCategory = true
                    // return@forEach only ends this lambda call, so the loop keeps visiting the
                    // remaining entries; the flag just stays true once set.
                    return@forEach
                }
            }
        }

        if (!TextUtils.isEmpty(photoTitle) && isPhotoTitleRequiredForCategory) {
            binding.photoTitle.visibility = View.VISIBLE
            binding.photoTitle.setLinkCliclListner(this)
            binding.photoTitle.setHtmlFromString(
                HtmlUiUtils.removeNdtvRelDivs(photoTitle),
                requireContext()
            )
        } else {
            binding.photoTitle.visibility = View.GONE
        }

        // The count is compared as a string and never parsed. "1" and "0" get the singular label
        // ("1 " + total_image), any other value such as "12" gets the plural, and a null or empty
        // count hides the view.
        if(!TextUtils.isEmpty(photoCount)){
            if (photoCount.equals("1", ignoreCase = true) ||
                photoCount.equals("0",ignoreCase = true) ) {
                binding.photoCount.text = photoCount +" "+ resources.getString(R.string.total_image)
            }else {
                binding.photoCount.text = photoCount +" "+ resources.getString(R.string.total_images)
            }
        }else{
            binding.photoCount.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(photoSource)) {
            binding.photoSource.visibility = View.VISIBLE
            binding.photoSource.setLinkCliclListner(this)
            binding.photoSource.setHtmlFromString(
                HtmlUiUtils.removeNdtvRelDivs(photoSource),
                requireContext()
            )
            // Showing a source hides the per-photo title even if the category check made it
            // visible above, so this block must stay after the title block.
            binding.photoTitle.visibility = View.GONE;
        } else {
            binding.photoSource.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(photoDesc)) {
            binding.photoDesc.visibility = View.VISIBLE
            binding.photoDesc.setLinkCliclListner(this)
            binding.photoDesc.setHtmlFromString(
                HtmlUiUtils.removeNdtvRelDivs(photoDesc),
                requireContext()
            )
        } else {
            binding.photoDesc.visibility = View.GONE
        }

        //Loading main image using glide
        Glide.with(requireActivity())
            .load(albumUrl)
            .apply(
                RequestOptions()
                    .transform(RoundedCorners(18))
                    .placeholder(
                        ContextCompat.getDrawable(requireContext(),
                                R.drawable.ic_place_holder)
                    )
            )
            .into(DrawableImageViewTarget(binding.photoImgView))

        //Opens the full-size image on tap
        binding.photoImgView.setOnClickListener {
             openImageDisplay(this)
        }

        // Font scaling runs after the texts are set and covers the four header views together.
        UiUtil.applyDynamicFontSize(binding.photoMainTitle,binding.photoTitle,binding.photoCount,binding.photoDesc)

        // The "explore_galleries" custom API entry supplies the heading and the tabs. When the
        // entry is missing or has no tabs, the heading, tab layout and pager are hidden and setup
        // stops here, leaving only the photo content.
        val customApiObj = ConfigManager.getInstance().getCustomApiObj("explore_galleries")
        if (customApiObj == null) {
            hideContentViews()
            return
        }
        binding.exploreGallery.text = customApiObj.title

        UiUtil.applyDynamicFontSize(binding.exploreGallery)

        val tabs = customApiObj.tabs
        if(tabs.isNullOrEmpty()){
            hideContentViews()
            return
        }
        // With exactly one tab the strip is hidden, but the pager still shows that single page.
        if (tabs.size == 1){
            binding.tabLayout.visibility = View.GONE
        }
        // The adapter receives childFragmentManager and this fragment's lifecycle, so the page
        // fragments are children of this fragment and follow its lifecycle.
        mExploreGalleryViewPagerAdapter = ExploreGalleryViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            tabs,
            mNavigationPosition,
            mSectionPosition,
            albumID,
            bIsFromSearch,
            isFromMicroTab
        )
        binding.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewpager.adapter = mExploreGalleryViewPagerAdapter
        reduceDragSensitivity(binding.viewpager)

        // Tab labels come from the same tabs list the adapter uses, so tab and page indices line
        // up.
        TabLayoutMediator(binding.slidingTab, binding.viewpager) { tab, position ->
            tab.text = tabs[position].name
        }.attach()

        // The first selection callback only arms isSubNavClicked; later ones report a click when
        // the title is non-empty and differs from the last reported one. With tabs A and B: A
        // selected first gives no event, swiping to B reports "B", and swiping back reports "A".
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tab = tabs[position]
                val tabtitle = tab.name

                if (isSubNavClicked && !TextUtils.isEmpty(tabtitle) && tabtitle != prevSelectedTabTitle) {
                    if (activity != null && activity is BaseActivity) {
                        (activity as BaseActivity).setInteractionCount()
                    }

                    prevSelectedTabTitle = tabtitle
                    GA4AnalyticsHandler.ga4ClickEvent(
                        activity,
                        "sub_navigation_click",
                        "element_title",
                        tabtitle,
                        "",
                        ""
                    )

                }
                isSubNavClicked = true
            }
        })
    }

    /**
     * Used when the explore config is missing or has no tabs; the photo content above stays
     * visible.
     */
    fun hideContentViews() {
        binding.tabLayout.visibility = View.GONE
        binding.viewpager.visibility = View.GONE
        binding.exploreGallery.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag makes a recreated view skip its first page selection again. Nulling
        // the bindings releases the views, after which the binding accessor throws.
        isSubNavClicked = false
        _adsBinding = null
        taboolaFeedBinding = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        MarfeelAnalyticsHandler.setCurrentScreenType("Photo Detail")
        MarfeelAnalyticsHandler.setCurrentNavTitle(null)
        
        // Set Clarity screen name for photo detail screen
        ClarityAnalyticsHandler.setCurrentScreenName("Photo Detail")
        // The top ad loads only when the banner container has no children, so resuming with an ad
        // already shown does not request another one.
        if(_adsBinding != null && _adsBinding!!.pobTopRectBanner != null && _adsBinding!!.pobTopRectBanner?.childCount == 0){
            val context = activity
            if (context != null && NetworkUtil.isInternetOn(context)
                && AdUtils.isCustomAdsEnabled("Photos-Detail-300x250")
            ) {
                LogUtils.LOGD("DFP TOP","DFP Top Widget called")
                if(_adsBinding!!.pobTopRectBanner != null) {
                    // The container is cleared and all three layers are made visible before
                    // DFPTopAds loads into it.
                    _adsBinding?.pobTopRectBanner!!.removeAllViews()
                    binding.topAdsLayout.visibility = View.VISIBLE
                    _adsBinding!!.dfpTopLayout.visibility = View.VISIBLE
                    _adsBinding!!.pobTopRectBanner.visibility = View.VISIBLE
                    hideBannerIf()

                    val configApsId =  requireActivity().resources.getString(R.string.aps_ron_300x250_atf)

                    // Both unit ids come from the "Photos-Detail-300x250" custom ad entry, with
                    // null turned into an empty string; the APS slot id comes from resources and
                    // the photo's link is passed last.
                    DFPTopAds(
                        requireActivity(),
                        _adsBinding!!.pobTopRectBanner,
                        0,
                        0,
                        AdUtils.getCustomAdsUnit("Photos-Detail-300x250").orEmpty(),
                        AdUtils.getCustomAdsPubUnit("Photos-Detail-300x250").orEmpty(),
                        1,
                        configApsId,mPhotoDetail?.link
                    ).loadAd()
                }else{
                    LogUtils.LOGD("DFP TOP","Top widget container is null")
                }
            }else{
                // When the device is offline but the ad slot is enabled, the layers are left as
                // they are; only a disabled slot hides all three.
                if(!AdUtils.isCustomAdsEnabled("Photos-Detail-300x250")){
                    _adsBinding!!.pobTopRectBanner.visibility = View.GONE
                    _adsBinding!!.dfpTopLayout.visibility = View.GONE
                    binding.topAdsLayout.visibility = View.GONE
                }
            }
            LogUtils.LOGD("DFP TOP","DFP Top Load Initiated")
        }else{
            LogUtils.LOGD("DFP TOP","DFP Top Already Loaded")
        }
        // The bottom widget runs only when the device is online and the photo-detail widget is
        // enabled; otherwise the progress bar is hidden.
        val context  = activity
        if (context != null
            && NetworkUtil.isInternetOn(context)
            && AdUtils.isTaboolaWidgetForPhotoDetailEnabled())
        {
            // View.isLaidOut is false until the view goes through layout, so the widget is
            // configured and fetched on the first resume of a new view, and later resumes only
            // hide the progress bar.
            if(!taboolaFeedBinding!!.taboolaBottomView.isLaidOut){
                setTaboolaProgressVisible(false)
                LogUtils.LOGD(PHOTO_DETAIL_TAG,"Bottom Widget called");
                val customAdsObject = ConfigManager.getInstance().getCustomAdsObj("taboola_bottom_photodetail_widget")
                val mPublisherName = getTaboolaPublisherId(activity)
                taboolaFeedBinding!!.taboolaBottomView
                    .setPublisherName(mPublisherName)
                    .setTargetType("mix")
                    .setInterceptScroll(true)

                // "useOnlineTemplate" is put in first, so a key of the same name in
                // AdUtils.getTaboolaExtraProperties overwrites it.
                val pageExtraProperties: MutableMap<String, String> = HashMap()
                pageExtraProperties["useOnlineTemplate"] = "true"

                pageExtraProperties.putAll(AdUtils.getTaboolaExtraProperties())
                taboolaFeedBinding!!.taboolaBottomView.setUnitExtraProperties(pageExtraProperties)

                // The page URL, page type, placement and mode all come from the
                // "taboola_bottom_photodetail_widget" custom ads entry.
                val bottomPage = Taboola.getClassicPage(customAdsObject.pageurl, customAdsObject.pagetype)

                bottomPage.addUnitToPage(
                    taboolaFeedBinding?.taboolaBottomView,
                    customAdsObject.taboolaplacement,
                    customAdsObject.mode,
                    2,
                    object : TBLClassicListener() {
                        // Organic items with a URL open in-app through showInAppContentBase, and
                        // returning false stops the SDK's own handling. Sponsored or URL-less
                        // items return true, so the SDK handles them.
                        override fun onItemClick(
                            placementName: String?,
                            itemId: String?,
                            clickUrl: String?,
                            isOrganic: Boolean,
                            customData: String?
                        ): Boolean {
                            if (isOrganic && clickUrl != null) {
                                LogUtils.LOGD(PHOTO_DETAIL_TAG, "PhotoDetailFragment showInAppContent :${clickUrl}")
                                showInAppContentBase(clickUrl)
                                return false
                            }
                            return true
                        }
                    }
                )
                // The progress bar is hidden right after the fetch starts rather than when content
                // arrives.
                taboolaFeedBinding!!.taboolaBottomView.fetchContent()
                setTaboolaProgressVisible(true)
                taboolaFeedBinding!!.taboolaBottomView?.visibility = View.VISIBLE
                LogUtils.LOGD(PHOTO_DETAIL_TAG,"Bottom Widget Created")
            }else{
                setTaboolaProgressVisible(true)
            }
        }else{
            setTaboolaProgressVisible(true)
        }
        val pageVarMap = ArrayList<String>()
        // Marfeel receives the category page variable and the pending recirculation source before
        // the screen and page are tracked.
        MarfeelAnalyticsHandler.setPageVar("category", mCategory)
        // Retrieve pending recirculation source
        val pendingRecirculationSource =
            MarfeelAnalyticsHandler.consumePendingRecirculationSource()
        MarfeelAnalyticsHandler.trackScreen(albumTitle, pendingRecirculationSource)
        var url: String? = null
        val activity = activity
        mPhotoDetail?.let {
            url = it.link
        }
        MarfeelAnalyticsHandler.trackPage(activity, url, pendingRecirculationSource)
        // For example, mCategory "Sports" and albumID "123" give "Photo - Sports - 123", and an
        // empty category gives "Photo - 123".
        var analitycsCategory = ""
        if (!TextUtils.isEmpty(mCategory)) analitycsCategory =
            "Photo - " + mCategory + " - " + albumID else analitycsCategory =
            "Photo - $albumID"
        GA4AnalyticsHandler.pushGA4ScreenView(
            requireContext(),
            analitycsCategory,
            this::class.java.simpleName!!,
            albumTitle,
            null,
            publishDate,
            albumID,
            mCategory,
            domainUrl,
            isOnPauseCalled,
            clink
        )
        // Cleared after reporting, so only the resume right after a qualifying pause passes true.
        isOnPauseCalled = false

        if(!isMoengageEventPassed){
            val context  = activity
            MoEngageHelper.trackPhotoEvent(context,albumID,albumTitle,mCategory,publishDate)
            isMoengageEventPassed = true
        }
        val act = activity
        // The status bar is set to black on every resume, not just the first.
        act?.let { setColoredStatusBar(ContextCompat.getColor(it, android.R.color.black), it) }
    }

    /**
     * Opens the full-size image in ImageDisplayActivity.
     */
    private fun openImageDisplay(photoGalleryFragment: PhotoGalleryFragment) {
        // Tapping the image counts as an interaction on a BaseActivity host, then
        // ImageDisplayActivity opens with the album image URL under "IMG_URL".
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setInteractionCount()
        }
        val intent = Intent(requireContext(), ImageDisplayActivity::class.java)
        intent.putExtra("IMG_URL", albumUrl)
        startActivity(intent)
    }

    /**
     * These keys are shared by getInstance, which writes them, and onCreate, which reads them
     * back.
     */
    companion object {
        private const val ALBUM_TITLE = "album_title"
        private const val ALBUM_CATEGORY = "album_category"
        private const val ALBUM_ID = "album_id"
        private const val ALBUM_PUBLISH_DATE = "album_pub_date"
        private const val PHOTO_DETAIL = "photo_detail"
        private const val PHOTO_COUNT = "photo_count"
        private const val PHOTO_POS = "photo_pos"

        private val PHOTO_DETAIL_TAG = LogUtils.makeLogTag(
            PhotoGalleryFragment::class.java
        )

        /**
         * This is the only place arguments are packed; the remaining keys are plain literals that
         * onCreate must repeat exactly, and webUrl is stored under "web_url".
         */
        fun getInstance(
            mPhotoDetail: Photos,
            albumTitle: String?,
            photoCount: String?,
            albumID: String?,
            category: String?,
            pubDate: String?,
            webUrl: String?,
            mNavPos: Int,
            mSectionPos: Int,
            bIsFromSearch: Boolean,
            isFromMicroTab: Boolean,
            selectedPhotoPosition: Int,
            widgetTitle: String?,
            mSlugName: String?,
            domainUrl: String?,
            clink: String?,
        ): PhotoGalleryFragment {
            val photoGalleryFragment = PhotoGalleryFragment()
            val args = Bundle()
            args.putSerializable(PHOTO_DETAIL, mPhotoDetail)
            args.putString(ALBUM_TITLE, albumTitle)
            args.putString(PHOTO_COUNT, photoCount)
            args.putString(ALBUM_ID, albumID)
            args.putString(ALBUM_CATEGORY, category)
            args.putString(ALBUM_PUBLISH_DATE, pubDate)
            args.putString("web_url", webUrl)
            args.putString("widget_title", widgetTitle)
            args.putString("slug_name", mSlugName)
            args.putInt("navigation_position", mNavPos)
            args.putInt("section_position", mSectionPos)
            args.putInt(PHOTO_POS, selectedPhotoPosition)
            args.putBoolean("is_from_search", bIsFromSearch)
            args.putBoolean("is_from_micro_tab", isFromMicroTab)
            args.putString("domain_url", domainUrl)
            args.putString("c_link", clink)
            photoGalleryFragment.arguments = args
            return photoGalleryFragment
        }
    }

    /**
     * Embed links go to the inherited openExternalLinks.
     */
    override fun onEmbedLinkClicked(url: String?) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Inline link of the Embed Clicked")
        openExternalLinks(url)
    }

    /**
     * Builds a DeeplinkingNewsDetailFragment from both URLs and the item and hands it to the host,
     * tagged with this class's name.
     */
    override fun onDeviceLinkClicked(
        deviceUrl: String,
        wapUrl: String,
        item: NewsItems?
    ) {
        LogUtils.LOGD(
            PHOTO_DETAIL_TAG, "Native Page link Clicked"
                    + "device:" + deviceUrl
                    + "Web url:" + wapUrl
        )

        if (mNativeInlineListner != null) {
            mNativeInlineListner!!.onLoadNativeWebStory(
                DeeplinkingNewsDetailFragment.newInstance(deviceUrl, wapUrl, item, true),
                PhotoGalleryFragment::class.java.name
            )
        }

    }

    /**
     * This callback only logs and opens nothing.
     */
    override fun onDeeplinkStoryClicked(url: String?) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Inline link of the Deeplinked story Clicked")
    }

    /**
     * Video and album links are passed straight through to the host listener when one exists.
     */
    override fun onVideoInlineLinkClicked(video: Videos?) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Inline link of the Video Clicked")
        if (mNativeInlineListner != null) {
            mNativeInlineListner!!.onVideoInlineLinkClicked(video)
        }
    }

    override fun onAlbumInlineLinkClicked(item: Albums?) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Album link Clcked : ")
        if (mNativeInlineListner != null) {
            mNativeInlineListner!!.onAlbumInlineLinkClicked(item)
        }
    }

    override fun onNativeInlineLinkClicked(newItem: NewsItems) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Native Page link Clicked${newItem.title}")
        if (mNativeInlineListner != null) {
            mNativeInlineListner!!.onLoadNativeInlineStory(newItem)
        }
    }

    /**
     * A wap link opens a DeeplinkingNewsDetailFragment with an empty NewsItems and this screen's
     * navigation position.
     */
    override fun onWapStoryLinkClicked(url: String) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Native Page link Clicked" + "Web url:" + url)

        if (mWapLinkListener != null) {
            mWapLinkListener!!.onWapLinkClicked(
                DeeplinkingNewsDetailFragment.newInstance(
                    url,
                    true,
                    NewsItems(),
                    mNavigationPosition
                ),
                PhotoGalleryFragment::class.java.name
            )
        }
    }

    override fun onPause() {
        super.onPause()
        
        // Set the recirculation source for this screen type
        MarfeelAnalyticsHandler.setPendingRecirculationSource(
            "Photo Detail"
        )
        
        // The flag is set only when the host activity's lifecycle is at STARTED at this moment;
        // otherwise it keeps its current value.
        if (activity != null && requireActivity().lifecycle.currentState == Lifecycle.State.STARTED) isOnPauseCalled =
            true
    }

}
