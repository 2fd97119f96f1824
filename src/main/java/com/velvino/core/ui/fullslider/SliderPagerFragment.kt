package com.velvino.core.ui.fullslider

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.flip.utils.NewsBeepClickListener
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.fullslider.viewmodel.FullViewSliderViewModel
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.IconAnimator
import com.velvino.core.utils.topBottomEdgeColors

class SliderPagerFragment : BaseFragment(), View.OnClickListener {
    private var newsListItem: NewsItems? = null
    private var position = 0
    private var secPos = 0
    private var navPos = 0
    lateinit var fullViewSliderViewModel: FullViewSliderViewModel
    private var mLastClickTime: Long = 0
    /** Set by newInstance; each page reports to the listener it was created with. */
    private var clickListener: NewsBeepClickListener? = null
    private var currentItem: NewsItems? = null
    private var imageViewClose: androidx.appcompat.widget.AppCompatImageView? = null
    private var imageViewShare: androidx.appcompat.widget.AppCompatImageView? = null

    /** Full-screen blurred backdrop + sharp fitted image (image stories). Loaded via Glide. */
    private var storyBitmap by mutableStateOf<Bitmap?>(null)

    /** Top/bottom edge colors of the story image, used to pick light or dark system bar icons. */
    var edgeTopColor: Int? = null
    var edgeBottomColor: Int? = null

    @androidx.compose.runtime.Composable
    fun SliderPagerContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            if (isVideoStory()) {
                // Video stories play in a PlayerView laid over the thumbnail.
                androidx.compose.ui.viewinterop.AndroidView(
                    factory = { ctx -> createVideoLayout(ctx) },
                    modifier = Modifier.fillMaxSize(),
                    onRelease = { frame ->
                        (frame.getChildAt(1) as? androidx.media3.ui.PlayerView)?.player?.release()
                    },
                )
            } else {
                val bmp = storyBitmap
                if (bmp != null) {
                    // One ImageBitmap serves both the backdrop and the fitted image.
                    val ib = bmp.asImageBitmap()
                    // A blurred, cropped copy fills the screen behind the fitted image.
                    Image(
                        ib,
                        null,
                        Modifier
                            .matchParentSize()
                            .blur(radius = 80.dp, edgeTreatment = BlurredEdgeTreatment.Rectangle),
                        contentScale = ContentScale.Crop,
                    )
                    Image(ib, null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                } else {
                    // Shown until the bitmap arrives, and kept if it never does.
                    Image(painterResource(R.drawable.ic_place_holder_large), null, Modifier.fillMaxSize())
                }
            }
            // Full-screen transparent overlay: left (40%) and right (60%) tap zones.
            androidx.compose.foundation.layout.Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
                // Later children of the Box draw above and receive touches first, so the icons and
                // bottom button keep their own taps over these zones. On a 1080 px wide screen the
                // zones are 432 px and 648 px.
                Box(
                    modifier = Modifier
                        .weight(0.4f)
                        .fillMaxHeight()
                        .noRippleClickable { onClick(proxyViewLeft) },
                )
                Box(
                    modifier = Modifier
                        .weight(0.6f)
                        .fillMaxHeight()
                        .noRippleClickable { onClick(proxyViewRight) },
                )
            }

            // Close and share icons at the top end, below the status bar.
            val statusBarHeight = with(LocalDensity.current) {
                // The bars are drawn transparent over the content, so the status bar height in px
                // is converted to dp and added to keep the icons below it.
                ApplicationUtils.getStatusBarHeight(requireContext()).toDp()
            }
            val iconTopPadding = dimensionResource(R.dimen._10dp) + statusBarHeight
            androidx.compose.foundation.layout.Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = dimensionResource(R.dimen.margin_15) + iconTopPadding,
                        end = dimensionResource(R.dimen.padding_5),
                    ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_5)),
                verticalAlignment = Alignment.Top,
            ) {
                androidx.compose.ui.viewinterop.AndroidView(
                    factory = { ctx -> createCloseButton(ctx) },
                    modifier = Modifier
                        .size(androidx.compose.ui.res.dimensionResource(R.dimen._22sdp))
                        .noRippleClickable { clickClose(this@SliderPagerFragment) },
                )
                // With no link, the share view is never created and imageViewShare stays null, so
                // the shine and clear calls skip it.
                if (!TextUtils.isEmpty(newsListItem?.link)) {
                    androidx.compose.ui.viewinterop.AndroidView(
                        factory = { ctx -> createShareButton(ctx) },
                        modifier = Modifier
                            .size(androidx.compose.ui.res.dimensionResource(R.dimen._22sdp))
                            .noRippleClickable { clickShare(this@SliderPagerFragment) },
                    )
                }
            }
            // Bottom call-to-action button; tapping it opens the story detail.
            newsListItem?.btnTitle?.let { btnTitle ->
                if (!TextUtils.isEmpty(btnTitle)) {
                    // The dimension is converted to sp so the text size follows the resource,
                    // scaled by the font scale.
                    val btnFontSize = with(LocalDensity.current) {
                        dimensionResource(R.dimen._11ssp).toSp()
                    }
                    Button(
                        onClick = { onClick(proxyStoryDetail) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = dimensionResource(R.dimen._24sdp))
                            .height(androidx.compose.ui.res.dimensionResource(R.dimen._36sdp)),
                        shape = RoundedCornerShape(androidx.compose.ui.res.dimensionResource(R.dimen.dimen_40)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = androidx.compose.ui.res.colorResource(R.color.status_color),
                            contentColor = androidx.compose.ui.res.colorResource(R.color.body_text_1),
                        ),
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp,
                            focusedElevation = 0.dp,
                            hoveredElevation = 0.dp,
                        ),
                        contentPadding = PaddingValues(
                            horizontal = androidx.compose.ui.res.dimensionResource(R.dimen._16sdp),
                        ),
                    ) {
                        Text(
                            btnTitle,
                            fontSize = btnFontSize,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }

    private fun createVideoLayout(ctx: android.content.Context): android.widget.FrameLayout {
        val frame = android.widget.FrameLayout(ctx)
        val thumb = androidx.appcompat.widget.AppCompatImageView(ctx)
        val playerView = androidx.media3.ui.PlayerView(ctx)
        playerView.useController = false
        playerView.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
        playerView.setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
        playerView.setShowBuffering(androidx.media3.ui.PlayerView.SHOW_BUFFERING_ALWAYS)
        frame.addView(thumb, android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT))
        // Added after the thumbnail so it draws on top, with a transparent shutter so the
        // thumbnail shows until frames arrive. The order must match getChildAt(1) in onRelease.
        frame.addView(playerView, android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT))
        // Assumes a non-null story_image for video items; a missing thumb_image is passed as "".
        GifMpFourUtil.createVideoPlayer(newsListItem!!.story_image!!, newsListItem!!.thumb_image.orEmpty(), thumb, playerView)
        return frame
    }

    private fun createCloseButton(ctx: android.content.Context): androidx.appcompat.widget.AppCompatImageView {
        val btn = androidx.appcompat.widget.AppCompatImageView(ctx)
        btn.id = R.id.imageViewClose
        btn.setImageResource(R.drawable.ic_close_slider)
        imageViewClose = btn
        return btn
    }

    private fun createShareButton(ctx: android.content.Context): androidx.appcompat.widget.AppCompatImageView {
        val btn = androidx.appcompat.widget.AppCompatImageView(ctx)
        btn.id = R.id.imageViewShare
        btn.setImageResource(R.drawable.ic_share_slider)
        imageViewShare = btn
        return btn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the system recreates takes the view model that its slider shares from the slider.
        if (!::fullViewSliderViewModel.isInitialized) fullViewSliderViewModel = ViewModelProvider(requireParentFragment())[FullViewSliderViewModel::class.java]
    }

    /**
     * Zero-size views that carry the left/right/story-detail ids, so that taps from the Compose
     * overlay go through [onClick] with the matching view.
     */
    private val proxyViewLeft: View by lazy {
        // Created on first access, which is in onCreateView, and reused from then on.
        View(requireContext()).apply {
            id = R.id.viewLeft
            setOnClickListener(this@SliderPagerFragment)
        }
    }

    private val proxyViewRight: View by lazy {
        View(requireContext()).apply {
            id = R.id.viewRight
            setOnClickListener(this@SliderPagerFragment)
        }
    }

    /** Proxy for the story-detail tap (used by the bottom button). */
    private val proxyStoryDetail: View by lazy {
        View(requireContext()).apply {
            id = R.id.tvStoryDetail
            setOnClickListener(this@SliderPagerFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootLayout = android.widget.FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val composeView = androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            // Disposing the composition with the view lifecycle also runs AndroidView onRelease,
            // which releases the video player.
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SliderPagerContent()
            }
        }
        rootLayout.addView(composeView, android.widget.FrameLayout.LayoutParams(
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT
        ))

        // Zero-size proxies; they are never visible and only carry the ids used by onClick.
        (proxyViewLeft.parent as? ViewGroup)?.removeView(proxyViewLeft)
        (proxyViewRight.parent as? ViewGroup)?.removeView(proxyViewRight)
        (proxyStoryDetail.parent as? ViewGroup)?.removeView(proxyStoryDetail)
        rootLayout.addView(proxyViewLeft, android.widget.FrameLayout.LayoutParams(0, 0))
        rootLayout.addView(proxyViewRight, android.widget.FrameLayout.LayoutParams(0, 0))
        rootLayout.addView(proxyStoryDetail, android.widget.FrameLayout.LayoutParams(0, 0))

        return rootLayout
    }

    override fun onResume() {
        super.onResume()
        if (isVideoStory()) {
            // Video stories: black status bar with light icons.
            val win = activity?.window ?: return
            val controller = WindowCompat.getInsetsController(win, win.decorView)
            // Save before any change, so the baseline is the bars as they were before a slider
            // page touched them.
            saveSystemBarState(win, controller)
            // The video path claims a generation too, so it outranks pages that applied earlier
            // and its own destroy can restore the bars.
            myGeneration = ++applyGeneration
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A translucent status flag would override statusBarColor, and the color is only drawn
            // with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            win.statusBarColor = Color.BLACK
            // false means light icons, which stay readable on the black bar.
            controller.isAppearanceLightStatusBars = false
            return
        }
        applySystemBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start loading the image at view creation. The bar colors are applied right away if the
        // fragment is resumed, otherwise in onResume.
        if (!isVideoStory()) {
            // Falls back to thumb_image when story_image is empty.
            val url = if (TextUtils.isEmpty(newsListItem?.story_image)) newsListItem?.thumb_image else newsListItem?.story_image
            Glide.with(requireContext()).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Setting the state recomposes the content to show the image.
                    storyBitmap = resource
                    // Cache the colors; apply now if resumed, otherwise onResume will apply them.
                    val colors = topBottomEdgeColors(resource)
                    // With no edge colors, nothing is cached and the icon appearance stays as it
                    // was.
                    if (colors != null) {
                        edgeTopColor = colors.first
                        edgeBottomColor = colors.second
                        // Only a resumed page applies. Applying from an off-screen page would
                        // claim a newer generation and take the window from the page being shown.
                        if (isResumed) applySystemBars()
                    }
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
        // Remember the slider's current item and consume the event.
        fullViewSliderViewModel.currentItem.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                currentItem = item
                // Posting null consumes the item so a later observer does not receive it again.
                // The null it delivers is skipped by the check above.
                fullViewSliderViewModel.currentItem.postValue(null)
            }
        }
        // Shine the close and share icons on resume, clear it on pause
        viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {
                imageViewClose?.let { IconAnimator.playShine(it) }
                imageViewShare?.let { IconAnimator.playShine(it) }
            }
            override fun onPause(owner: androidx.lifecycle.LifecycleOwner) {
                // Removes any shine tint left on the icons when the page pauses.
                imageViewClose?.clearColorFilter()
                imageViewShare?.clearColorFilter()
            }
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                // Removed on destroy so the observer does not outlive this view lifecycle.
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /** Generation this fragment claimed when it last applied its bars. Used to let the ACTIVE fragment win the window. */
    private var myGeneration = 0

    /** Make the system bars transparent and pick their icon colors from the story's edge colors. */
    private fun applySystemBars() {
        val act = activity ?: return
        val win = act.window ?: return
        val controller = WindowCompat.getInsetsController(win, win.decorView)
        saveSystemBarState(win, controller)
        // Claim a new generation FIRST, so any fragment applying later (the one being viewed) always
        // supersedes this one in the shared window. onDestroyView only restores if it's still latest.
        myGeneration = ++applyGeneration
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // isNavigationBarContrastEnforced exists only from API 29. Turning it off stops the system
        // from drawing a scrim behind the transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) win.isNavigationBarContrastEnforced = false
        win.statusBarColor = Color.TRANSPARENT
        win.navigationBarColor = Color.TRANSPARENT
        //   light color (lum >= 0.5) -> BLACK icons ; dark (lum < 0.5) -> WHITE icons
        edgeTopColor?.let { controller.isAppearanceLightStatusBars = !(ColorUtils.calculateLuminance(it) < 0.5) }
        edgeBottomColor?.let { controller.isAppearanceLightNavigationBars = !(ColorUtils.calculateLuminance(it) < 0.5) }
    }

    private fun dispatchNewsClick(view: View?) {
        try {
            // Nothing is dispatched without an item and its id.
            if (newsListItem != null && newsListItem!!.id != null) {
                clickListener?.onNewsItemClicked(
                    view,
                    newsListItem?.id,
                    newsListItem?.link
                )
            }
        } catch (e: NullPointerException) {
            // A NullPointerException from the listener is printed, not rethrown, so the tap does
            // not crash the page.
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // Click threshold 1 second, to avoid multiple click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) return
        mLastClickTime = SystemClock.elapsedRealtime()
        // Every known id goes to the same dispatch, and the listener tells them apart by the view.
        // Other ids are ignored.
        when (v?.id) {
            R.id.tvStoryDetail -> dispatchNewsClick(v)
            R.id.imageViewClose -> dispatchNewsClick(v)
            R.id.imageViewShare -> dispatchNewsClick(v)
            R.id.viewRight -> dispatchNewsClick(v)
            R.id.viewLeft -> dispatchNewsClick(v)
        }
    }

    /**
     * Clearing the filter first restarts the shine from the plain icon each time the page becomes
     * visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            imageViewClose?.clearColorFilter()
            imageViewShare?.clearColorFilter()
            imageViewClose?.let { IconAnimator.playShine(it) }
            imageViewShare?.let { IconAnimator.playShine(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restore system bars only if THIS fragment still owns the window (it applied last -> it's the
        // one being left). If a newer fragment has already taken over (myGeneration < latest), the
        // window now belongs to the one shown — don't touch it. Restore to the SAVED state (not
        // hard-coded dark/light) so non-slider screens are untouched.
        if (myGeneration != applyGeneration) return
        val win = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(win, win.decorView)
        savedStatusBarColor?.let { win.statusBarColor = it }
        savedNavigationBarColor?.let { win.navigationBarColor = it }
        savedLightStatusBars?.let { controller.isAppearanceLightStatusBars = it }
        savedLightNavigationBars?.let { controller.isAppearanceLightNavigationBars = it }
        // All four are cleared together, so the next saveSystemBarState captures a fresh baseline
        // rather than keeping this one.
        savedStatusBarColor = null
        savedNavigationBarColor = null
        savedLightStatusBars = null
        savedLightNavigationBars = null
    }

    private fun isVideoStory(): Boolean {
        val item = newsListItem ?: return false
        val imageUrl = item.story_image
        // Only type "video" with an .mp4 or .m3u8 URL counts as video. Everything else, including
        // a null item, takes the image path. contains rather than endsWith also accepts URLs with
        // a query string.
        return !TextUtils.isEmpty(item.type) && item.type == "video" && !TextUtils.isEmpty(imageUrl) &&
            (imageUrl!!.contains(".mp4") || imageUrl.contains(".m3u8"))
    }

    companion object {
        // The system's status/navigation bars are ONE shared window across all fragments. onDestroyView
        // of the previously-viewed fragment can run AFTER the new fragment's onResume, so "restore on
        // destroy" would undo the new story's bars. Instead, every applying fragment bumps
        // [applyGeneration] and records [myGeneration]; our destroy only restores if we're STILL the
        // latest applier. One shared saved baseline = the real system bars (empty until first use).
        private var applyGeneration = 0
        private var savedStatusBarColor: Int? = null
        private var savedNavigationBarColor: Int? = null
        private var savedLightStatusBars: Boolean? = null
        private var savedLightNavigationBars: Boolean? = null

        /** Save the actual system-bar state the first time only (before any slider story changes it). */
        private fun saveSystemBarState(win: Window, controller: WindowInsetsControllerCompat) {
            // Only the status color is checked because the four values are always set together and
            // cleared together.
            if (savedStatusBarColor == null) {
                savedStatusBarColor = win.statusBarColor
                savedNavigationBarColor = win.navigationBarColor
                savedLightStatusBars = controller.isAppearanceLightStatusBars
                savedLightNavigationBars = controller.isAppearanceLightNavigationBars
            }
        }

        /** Taps on the Compose-hosted close/share icons go through [onClick] with the icon view. */
        private fun clickClose(clickedFragment: SliderPagerFragment) {
            clickedFragment.imageViewClose?.let { clickedFragment.onClick(it) }
        }

        private fun clickShare(clickedFragment: SliderPagerFragment) {
            clickedFragment.imageViewShare?.let { clickedFragment.onClick(it) }
        }

        @JvmStatic
        fun newInstance(
            newsItem: NewsItems,
            newsItemPos: Int,
            sectionPos: Int,
            navigationPos: Int,
            clickListener: NewsBeepClickListener,
            fullViewSliderViewModel: FullViewSliderViewModel,
        ): SliderPagerFragment {
            val fragment = SliderPagerFragment()
            val b = Bundle()
            // Values are passed through fields, and the arguments bundle stays empty.
            fragment.newsListItem = newsItem
            fragment.position = newsItemPos
            fragment.secPos = sectionPos
            fragment.navPos = navigationPos
            fragment.fullViewSliderViewModel = fullViewSliderViewModel
            fragment.clickListener = clickListener
            fragment.arguments = b
            return fragment
        }
    }
}

/** Click handling without a press indication. */
private fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered per call site, and a null indication removes the press
    // ripple.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
    ) { onClick() }
}
