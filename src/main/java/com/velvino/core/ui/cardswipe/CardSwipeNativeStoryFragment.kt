/*
 * Shows one news item as a swipe card: the item and its positions come from the argument bundle
 * read in onCreate, onViewCreated binds the title, media, highlights or excerpt and text sizes,
 * and taps on read, the description or list items open the detail screen while share hands a
 * ShareItem to ShareUtil. Views are inflated through a context with font scale 1, and getContext
 * returns that context once onAttach has built it, so later resource lookups use it too. The card,
 * gradient and read-button colours start from the placeholder image and are replaced once Glide
 * delivers the real bitmap. onPause and onResume report to Marfeel and GA4, and isOnPauseCalled
 * carries pause state from one into the next screen view.
 */
package com.velvino.core.ui.cardswipe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.text.LineBreaker
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentCardSwipeNativeStoryBinding
import com.velvino.core.flip.utils.HighLightsTextUtil
import com.velvino.core.io.NewsManager
import com.velvino.core.nativedetail.ui.Detailactiivity
import com.velvino.core.nativedetail.util.HtmlUtils
import com.velvino.core.share.ShareItem
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.uiUtil.ShareUtil
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.applyTopCrop
import com.velvino.core.utils.createBottomGradient
import com.velvino.core.utils.drawableToBitmap
import com.velvino.core.utils.getVibrantColor
import com.velvino.core.utils.isColorBlack
import com.velvino.core.utils.isThreeButtonNavigationActive
import com.velvino.core.utils.setAndUpdateHaptics

import java.util.ArrayList

class CardSwipeNativeStoryFragment : BaseFragment(), View.OnClickListener {
    /**
     * Parceled item read from the news_item argument; binding, sharing, detail launch and
     * analytics all read from it.
     */
    private var mNewsItem: NewsItems? = null
    /**
     * Navigation index: sent as navigation_position to the detail screen and used in onPause to
     * look up the nav title for Marfeel recirculation.
     */
    private var mNavPos = 0
    /**
     * Section index, sent to the detail screen twice, as section_position and as
     * current_drawer_pos.
     */
    private var mSecPos = 0
    private var _binding: FragmentCardSwipeNativeStoryBinding? = null
    /**
     * Non-null only after onCreateView assigns _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!
    /**
     * Zero-based card position; analytics report it plus one, so the first card is position 1.
     */
    private var storyPos = 0
    /**
     * Font-scale-1 context built in onAttach; null until then.
     */
    private var wrappedContext: Context? = null

    /**
     * Once onAttach has set wrappedContext, each read of context in this fragment, including the
     * dimension lookups in onViewCreated and the inflater in onCreateView, uses the pinned font
     * scale.
     */
    override fun getContext(): Context? {
        return wrappedContext ?: super.getContext()
    }

    // Builds a context whose font scale is pinned to 1 so system font size does not affect the card
    @SuppressLint("UseRequireInsteadOfGet")
    fun configureAdjustment(): Context? {
        // Copies the current configuration so the change does not alter the host's resources; on
        // first attach wrappedContext is still null, so context here resolves to the host context.
        val configuration = Configuration(context?.resources?.configuration)
        configuration.fontScale = 1f
        return context?.createConfigurationContext(configuration)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        wrappedContext = configureAdjustment()
    }

    fun downloadImageGlide(url: String?) {
        // Skips the load when there is no activity or it is destroyed, since Glide.with on a
        // destroyed activity throws.
        if(activity == null || requireActivity().isDestroyed) return
        Glide.with(requireActivity()).load(url).placeholder(
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_place_holder)
        ).listener(object : RequestListener<Drawable?> {
            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable?>?,
                dataSource: DataSource, isFirstResource: Boolean,
            ): Boolean {
                // Top crop is applied only when a real resource arrives, so the placeholder keeps
                // the view's default scaling; returning false lets Glide still set the drawable on
                // the view.
                _binding!!.storyImageView.applyTopCrop()
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean,
            ): Boolean {
                // Returning false leaves the failure to Glide, which keeps showing the placeholder
                // because no error drawable is set.
                return false
            }
        }).into(_binding!!.storyImageView)
    }


    private fun openDetail() {
        if (mNewsItem == null) return
        try {
            // The detail screen receives a one-item list, which is why starting position is 0.
            val mDocuments = ArrayList<NewsItems?>()
            mDocuments.add(mNewsItem)
            val mIntent = Intent(activity, Detailactiivity::class.java)
            mIntent.putExtra("starting position", 0)
            mIntent.putExtra("navigation_position", mNavPos)
            mIntent.putExtra("section_position", mSecPos)
            mIntent.putExtra("newsitem_id", mNewsItem?.id)

            // Items with an applink travel inside the intent as a parcel with from_card_swipe set;
            // other items are stored in NewsManager as the one-item list and flagged is_news
            // instead.
            if (!TextUtils.isEmpty(mNewsItem?.applink)) {
                mIntent.putExtra("from_card_swipe", true)
                val bundle = Bundle()
                bundle.putParcelable("newsItem", mNewsItem)
                mIntent.putExtra("bundle", bundle)
            } else {
                mIntent.putExtra("is_news", true)
                NewsManager.getInstance().saveNewsList(mDocuments)
            }
            mIntent.putExtra("current_drawer_pos", mSecPos)
            // If anything before or during the launch throws, the catch also skips the GA4 event,
            // so no click is logged for a failed launch.
            startActivityForResult(mIntent, 111)
            // Example: the third card, storyPos 2, logs position "3" together with the item id,
            // domain and link.
            GA4AnalyticsHandler.ga4ClickEvent(
                requireActivity(),
                "card_swipe_read_story",
                "article_id",
                mNewsItem?.id,
                "position",
                (storyPos + 1).toString(),
                mNewsItem?.domain,
                mNewsItem?.link
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Tints the card, gradient and read button from the dominant colour of the image
    fun setBackGroundColor(activity: FragmentActivity?, url: String?) {
        // A null activity or empty URL leaves the placeholder colours from onViewCreated in place.
        if (activity != null && !TextUtils.isEmpty(url)) {
            Glide.with(activity as Context).asBitmap().load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The image's vibrant colour replaces the placeholder-derived card colour
                        // and bottom gradient.
                        val vibrantColor = getVibrantColor(resource)
                        binding.cardView.setCardBackgroundColor(vibrantColor)
                        val gradient = createBottomGradient(vibrantColor)
                        binding.gradientView.background = gradient
                        // When isColorBlack reports the colour as black for argument 30, the
                        // stroke uses a fixed dark grey instead; the cast requires the read
                        // button's background to be a GradientDrawable, and the stroke width 2 is
                        // in pixels.
                        if (!isColorBlack(vibrantColor, 30)) {
                            (binding.read.background as GradientDrawable).setStroke(2, vibrantColor)
                            return
                        }
                        (binding.read.background as GradientDrawable).setStroke(2, Color.parseColor("#434343"))
                    }

                    // The bitmap is used only inside onResourceReady and is not kept, so there is
                    // nothing to release here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Read, description and list taps all give the same haptic and open the detail screen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.read -> {
                view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                openDetail()
            }

            R.id.share -> {
                view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                val shareItem = ShareItem()
                shareItem.link = mNewsItem?.link
                // The title is converted from HTML to plain text before sharing.
                shareItem.title = if (!TextUtils.isEmpty(mNewsItem?.title))
                    UiUtil.getFromHtml(mNewsItem?.title).toString() else ""
                shareItem.category = mNewsItem?.category
                shareItem.itemID = mNewsItem?.id
                shareItem.itemType = "news"
                // Sharing needs a link, title and id; for example, an item with no title gets
                // title "" and is not shared.
                if (!TextUtils.isEmpty(shareItem.link) && !TextUtils.isEmpty(shareItem.title) && !TextUtils.isEmpty(shareItem.itemID)) ShareUtil.shareShortNewsItem(
                    activity,
                    shareItem
                )
            }

            R.id.txtDescription -> {
                view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                openDetail()
            }

            R.id.fav -> {}

            R.id.unordered_list -> {
                view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                openDetail()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written in newInstance; a missing int reads as 0.
        arguments?.let {
            mNewsItem = it.getParcelable("news_item")
            mNavPos = it.getInt("navigation_position")
            mSecPos = it.getInt("section_position")
            storyPos = it.getInt("story_position")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater into the font-scale-1 context makes the layout's text sizes ignore
        // the system font size setting.
        val localizedInflater = inflater.cloneInContext(this.wrappedContext ?: context)
        _binding = FragmentCardSwipeNativeStoryBinding.inflate(localizedInflater, container, false)
        return binding.root
    }

    /**
     * Set in onPause only when the host activity is in STARTED at that moment; onResume passes it
     * to the GA4 screen view and then clears it.
     */
    private var isOnPauseCalled = false
    override fun onPause() {
        super.onPause()
        val configuration = ConfigManager.getInstance().configuration
        // A non-empty nav title for mNavPos becomes the pending recirculation source; an empty or
        // missing title leaves the pending source untouched.
        val recircSource =
            configuration?.getNavTilte(mNavPos)?.takeIf { it.isNotEmpty() }
        if (recircSource != null) {
            MarfeelAnalyticsHandler.setPendingRecirculationSource(recircSource)
        }
        if (activity != null) {
            val activityLifecycle = activity?.lifecycle?.currentState
            if (activityLifecycle == Lifecycle.State.STARTED) isOnPauseCalled = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Marfeel tracking needs the activity, the item and a loaded configuration; the GA4 screen
        // view below is sent either way.
        if (activity != null && mNewsItem != null && ConfigManager
                .getInstance().configuration != null
        ) {
            val url = ConfigManager.getInstance().configuration.getWebLink(mNewsItem)
            // The source comes from the parent only when it is a CardSwipeHomeFragment; otherwise
            // null is passed.
            val recircSource = (parentFragment as? CardSwipeHomeFragment)
                ?.resolveMarfeelRecirculationSource()
            MarfeelAnalyticsHandler.trackScreen(mNewsItem!!.getTitle(), recircSource)
            MarfeelAnalyticsHandler.trackPage(activity, url, recircSource)
        }
        // Sent before the flag is cleared, so it reports the state left by the preceding pause.
        sendGA4ScreenView()
        isOnPauseCalled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mNewsItem != null) {
            if (activity != null) {
                // Placeholder colours fill the card until setBackGroundColor replaces them with
                // the image's colour.
                val vibrantColor = getVibrantColor(
                    drawableToBitmap(requireActivity(), R.drawable.ic_place_holder)
                )
                _binding!!.cardView.setCardBackgroundColor(vibrantColor)
                val gradient = createBottomGradient(vibrantColor)
                _binding!!.gradientView.background = gradient
            }

            _binding!!.storyTitle.setTextIsSelectable(true);
            if (!TextUtils.isEmpty(mNewsItem!!.title)) {
                _binding!!.storyTitle.text = UiUtil.getFromHtml(mNewsItem!!.title)
            } else {
                _binding!!.storyTitle.visibility = View.GONE
            }

            // Example: videourl "clip.webm" with an imageUrl loads the image, since only .mp4,
            // .m3u8 and .gif select the other branches.
            val imgUrl = mNewsItem!!.imageUrl
            val videoUrl = mNewsItem!!.videourl.orEmpty()
            if (!TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(mNewsItem!!.imageUrl)) {
                // Only URLs containing .mp4 or .m3u8 go to the player, with an empty thumbnail when
                // imageUrl is null. A .gif URL is loaded through Glide like a still image.
                if (videoUrl.isNotEmpty() && (videoUrl.contains(".mp4")
                            || videoUrl.contains(".m3u8"))
                ) {
                    GifMpFourUtil.createVideoPlayer(
                        videoUrl,
                        imgUrl.orEmpty(),
                        _binding!!.storyImageView,
                        _binding!!.thumbVideoLayout
                    )
                    _binding!!.thumbVideoLayout.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    // Colours come from imgUrl; with no image URL, setBackGroundColor starts no
                    // load and the placeholder colours stay.
                    setBackGroundColor(activity,imgUrl)
                } else if (videoUrl.isNotEmpty() && (videoUrl.contains(".gif"))) {
                    downloadImageGlide(videoUrl)
                    // For a GIF the colours are taken from the GIF URL itself.
                    setBackGroundColor(activity,mNewsItem!!.videourl)
                }  else if (imgUrl != null) {
                    downloadImageGlide(imgUrl)
                    setBackGroundColor(activity,imgUrl)
                }
            }
            _binding!!.pubCategoryName.visibility = View.GONE

            // The host is cast to BaseActivity; with no activity the larger text sizes apply.
            val isThreeButtonNav = activity?.let {
                isThreeButtonNavigationActive(
                    (it as BaseActivity).findViewById<View>(android.R.id.content)!!
                )
            } ?: false

            // Sizes come in pixels from the font-scale-1 context, and COMPLEX_UNIT_PX applies them
            // without further scaling.
            if (isThreeButtonNav) {
                _binding!!.storyTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context!!.resources.getDimension(R.dimen._16ssp)
                )
            } else {
                _binding!!.storyTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context!!.resources.getDimension(R.dimen._18ssp)
                )
            }

            // Highlights take precedence over the excerpt
            if (!TextUtils.isEmpty(mNewsItem!!.highlights)) {
                val highlights = mNewsItem!!.highlights.orEmpty()
                // List tags or CR/LF pairs mark multi-point highlights, which are built as views
                // inside detailContainer; any other highlights are shown as one HTML block in the
                // same way as an excerpt.
                if (highlights.contains("<li>") || highlights.contains("</li>") ||
                    highlights.contains("\r\n") || highlights.contains("\n\r")
                ) {
                    _binding!!.detailContainer.visibility = View.VISIBLE
                    _binding!!.txtDescription.visibility = View.GONE
                    // Clearing first keeps a repeated bind from adding a second copy of the
                    // points.
                    _binding!!.detailContainer.removeAllViews()
                    HtmlUtils.setIsSpotlightStory(false)
                    HighLightsTextUtil.printHighlights(
                        context,
                        _binding!!.detailContainer, mNewsItem!!.highlights,
                        UiUtil.getColorWrapper(activity, R.color.white),
                        this, 0, false, isThreeButtonNav
                    )
                } else {
                    _binding!!.detailContainer.visibility = View.GONE
                    _binding!!.txtDescription.visibility = View.VISIBLE
                    _binding!!.txtDescription.setHtmlFromString(mNewsItem!!.highlights, activity)
                    if (isThreeButtonNav) {
                        _binding!!.txtDescription.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context!!.resources.getDimension(R.dimen._12ssp)
                        )
                    } else {
                        _binding!!.txtDescription.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context!!.resources.getDimension(R.dimen._13ssp)
                        )
                    }
                }
            } else {
                // With neither highlights nor excerpt, detailContainer and txtDescription keep the
                // visibility set in the layout.
                if (!TextUtils.isEmpty(mNewsItem!!.excerpt)) {
                    _binding!!.detailContainer.visibility = View.GONE
                    _binding!!.txtDescription.visibility = View.VISIBLE
                    _binding!!.txtDescription.setHtmlFromString(mNewsItem!!.excerpt, activity)
                    if (isThreeButtonNav) {
                        _binding!!.txtDescription.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context!!.resources.getDimension(R.dimen._12ssp)
                        )
                    } else {
                        _binding!!.txtDescription.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context!!.resources.getDimension(R.dimen._13ssp)
                        )
                    }
                }
            }
            // Listeners are set only when mNewsItem is present, so a card without an item does not
            // react to these taps.
            _binding!!.share.setOnClickListener(this)
            _binding!!.read.setOnClickListener(this)
            _binding!!.txtDescription.setOnClickListener(this)
            // Both media views get the same 16:9 box, whichever one ends up showing content.
            updateViewHeight(_binding!!.storyImageView)
            updateViewHeight(_binding!!.thumbVideoLayout)
            // The simple strategy fills each line greedily instead of balancing breaks across the
            // paragraph.
            _binding!!.storyTitle.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE)
            _binding!!.txtDescription.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE)
        }
    }

    fun sendGA4ScreenView() {
        // The screen name is fixed, the position is one-based, and the current pause flag is
        // passed along.
        GA4AnalyticsHandler.logCardGA4ScreenView(activity, mNewsItem,
            "CardSwipeNativeStoryFragment", storyPos + 1, isOnPauseCalled)
    }

    /**
     * State is kept in the arguments, so a recreated fragment reads it again in onCreate. If
     * mNewsItem is null, onViewCreated binds nothing and the detail and share actions do nothing.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            newsItems: NewsItems,
            mNavPos: Int,
            mSecPos: Int,
            storyPos: Int,
        ): CardSwipeNativeStoryFragment {
            val fragment = CardSwipeNativeStoryFragment()
            // These argument keys must stay in step with the reads in onCreate.
            val args = Bundle()
            args.putParcelable("news_item", newsItems)
            args.putInt("navigation_position", mNavPos)
            args.putInt("section_position", mSecPos)
            args.putInt("story_position", storyPos)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sizes a media view to the screen width less 24dp with a 16:9 height. Example: a 1080 px
         * screen where 24dp converts to 72 px gives a width of 1008 and a height of 1008 * 9 / 16
         * = 567 px.
         */
        private fun updateViewHeight(view: View) {
            // The width is computed once, when the listener is registered, not at draw time.
            val screenWidth = ApplicationUtils.getScreenWidth(view.context) - UiUtil.convertDpTOPixel(24, view.context)
            view.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Update the LayoutParams of the ImageView after the layout is drawn
                    view.layoutParams.apply {
                        width = screenWidth
                        height = (width * 9 / 16f).toInt()
                        view.layoutParams = this
                    }
                    // Remove the listener to avoid the method being called multiple times
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    // Returning true lets the current draw go ahead; assigning layoutParams
                    // requests a new layout with the new size.
                    return true
                }
            })
        }
    }
}
