/*
 * Plays one video and runs the overlays around it: a call-to-action bar that slides up and
 * cross-fades from its light to its colorful look, a progress bar, and a banner ad that takes the
 * bar's place late in playback. setVideo must run before onCreateView, which reads mVideo, index
 * and fireworkSDK to bind the layout and hand the video to VideoView. onViewCreated registers a
 * playback status listener whose playing and paused callbacks start and stop the CTA animation and
 * the banner timer, plus a one-shot layout listener that measures the bar's resting margin. The
 * banner's fade animators live in fragment fields so that BannerAdListener can cancel and replace
 * them when an ad loads or the page is tapped.
 */
package com.velsalin.fireworklibrary.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.velsalin.fireworklibrary.ActionType
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.databinding.PlaybackItemBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Shows a single video together with its CTA, progress bar and banner ad.
 */
class VideoViewFragment : Fragment() {

    /**
     * Assigned in onCreateView and read again in onDestroyView to clear the event handler.
     */
    lateinit var binding: PlaybackItemBinding
    private var index = 0
    var mVideo: Video? = null
    var fireworkSDK: FireworkSDK? = null
    var playbackDisposable: Disposable? = null
    var rootView: View? = null
    var playerView: VideoView? = null
    /**
     * Set from the player's duration callback; the banner check in startPlaybackTracking compares
     * playback positions against it.
     */
    var videoDuration = 0

    /**
     * Progress bar max and progress are only written while this is true; the global status
     * listener is fed either way.
     */
    var autoPlayOnComplete = false

    var animatedContainer: LinearLayout? = null
    private var colorful: View? = null
    private var light: View? = null
    var cta: TextView? = null
    private var progressBar: ProgressBar? = null
    var viewTreeObserver: ViewTreeObserver? = null
    var ctaOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var alphaAnimator: ValueAnimator? = null
    private var heightAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * The bar's resting top margin, which puts only part of the bar on screen; it is computed by
     * the layout listener in onViewCreated.
     */
    var initialMargin = 0
    /**
     * The distance the bar slides up. createAnimatorSet reads it only when it builds a new set.
     */
    var animatedHeight = 0
    /**
     * Never cleared, so the CTA impression is reported at most once per fragment instance.
     */
    private var ctaImpressionEventReported = false
    var enableShare = ObservableBoolean(true)

    var adView: AdView? = null
    var adUnitId: String? = null
    var bannerContainer: ViewGroup? = null

    val testId by lazy { View.generateViewId() }

    /**
     * Falls back to 250 ms when the fragment has no context.
     */
    val longDuration by lazy {
        context?.resources?.getInteger(android.R.integer.config_longAnimTime)?.toLong() ?: 250L
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and every
     * handler.post below runs there.
     */
    val handler = Handler()

    var adAnimator: ValueAnimator? = null
    var animatedContainerAnimator: ValueAnimator? = null
    var bannerAnimatorSet: AnimatorSet? = null

    /**
     * Builds the set once and caches it until stopAnimations clears it. Both animators start
     * together and share the set's duration, but the slide starts after 3.5 s and the cross-fade
     * after 7 s. With initialMargin 1720 and animatedHeight 200, the top margin moves from 1720 to
     * 1520.
     */
    fun createAnimatorSet(): AnimatorSet? {
        if (animatorSet == null) {
            val set = AnimatorSet()
            set.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                startDelay = 7000
                addUpdateListener(alphaAnimatorUpdater)
            }
            heightAnimator = ValueAnimator.ofInt(0, animatedHeight).apply {
                startDelay = 3500
                addUpdateListener(heightAnimatorUpdater)
            }

            set.play(heightAnimator)
            set.play(alphaAnimator)
            animatorSet = set
        }
        return animatorSet
    }

    /**
     * Cross-fades the two backgrounds: colorful goes from 0 to 1 while light goes from 1 to 0. The
     * impression is reported the first time alpha passes 0.9, which counts as the bar being shown.
     */
    private val alphaAnimatorUpdater =  ValueAnimator.AnimatorUpdateListener { animator ->
        animator?.apply {
            val alpha = animatedValue as Float
            colorful?.alpha = alpha
            light?.alpha = 1 - alpha
            if (alpha > 0.9 && !ctaImpressionEventReported) {
                ctaImpressionEventReported = true
                fireworkSDK?.reportCtaImpression(mVideo?.encoded_id)
            }
        }
    }

    /**
     * Pulls the bar up by subtracting the animated value from the resting margin, then asks for a
     * new layout so the margin change takes effect.
     */
    private val heightAnimatorUpdater =  ValueAnimator.AnimatorUpdateListener { animator ->
        animator?.apply {
            val height = animatedValue as Int
            animatedContainer?.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = initialMargin - height
                requestLayout()
            }
        }
    }

    /**
     * One listener per fragment, so adId is fixed at its first use and every banner event from
     * this fragment carries the same id.
     */
    private val bannerAdListener = BannerAdListener(this)

    class BannerAdListener(private val fragment: VideoViewFragment) : AdListener() {
        val adId by lazy { System.currentTimeMillis() }

        override fun onAdFailedToLoad(error: Int) {
        }

        // Puts the AdView into the container at alpha 0, fades the CTA bar and share icon out,
        // then fades the ad in. It reports the display and makes a tap on the page call
        // showAnimatedContainer to reverse the swap.
        override fun onAdLoaded() {
            fragment.bannerContainer?.removeAllViews()
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            fragment.adView?.alpha = 0f
            fragment.bannerContainer!!.visibility = View.VISIBLE
            fragment.bannerContainer?.addView(fragment.adView, params)

            // Starts from the bar's current alpha, so a fade that was cut off carries on from
            // where it stopped instead of jumping.
            val startAlpha = fragment.animatedContainer?.alpha ?: 1f
            fragment.animatedContainerAnimator?.cancel()
            fragment.animatedContainerAnimator = ValueAnimator.ofFloat(startAlpha, 0f).apply {
                duration = fragment.longDuration
                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    fragment.animatedContainer?.alpha = alpha
                    fragment.view?.findViewById<ImageView>(R.id.share)?.apply {
                        this.alpha = alpha
                    }
                }
            }

            val adAlpha = fragment.adView?.alpha ?: 0f
            fragment.adAnimator?.cancel()
            fragment.adAnimator = ValueAnimator.ofFloat(adAlpha, 1f).apply {
                duration = fragment.longDuration
                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    fragment.adView?.alpha = alpha
                }
            }

            // Run one after the other, so the bar is fully gone before the ad starts to appear.
            fragment.bannerAnimatorSet = AnimatorSet().apply {
                playSequentially(fragment.animatedContainerAnimator, fragment.adAnimator)
            }
            fragment.bannerAnimatorSet?.start()

            // Add tracking events
            val resultMap = HashMap<String, String>()
            resultMap["event_type"] = "ad:admob_banner_displayed"
            resultMap["_video_id"] = fragment.mVideo?.encoded_id ?: "unknown"
            // The template turns a missing SDK into the text "null".
            resultMap["loop"] = "${fragment.fireworkSDK?.bannerAdLoop}"
            resultMap["banner_ad_id"] = adId.toString()
            fragment.fireworkSDK?.reportVisitorEvent(resultMap)

            fragment.rootView?.setOnClickListener {
                showAnimatedContainer()
            }
        }

        override fun onAdOpened() {
            // Add tracking events
            val resultMap = HashMap<String, String>()
            resultMap["event_type"] = "ad:admob_banner_clicked"
            resultMap["_video_id"] = fragment.mVideo?.encoded_id ?: "unknown"
            resultMap["loop"] = "${fragment.fireworkSDK?.bannerAdLoop}"
            resultMap["banner_ad_id"] = adId.toString()
            fragment.fireworkSDK?.reportVisitorEvent(resultMap)
        }

        override fun onAdClosed() {
        }

        override fun onAdClicked() {
        }

        override fun onAdLeftApplication() {
        }

        // The reverse of onAdLoaded: the ad fades to 0 first, then the bar and share icon fade
        // back to 1.
        fun showAnimatedContainer() {
            val startAlpha = fragment.animatedContainer?.alpha ?: 0f
            fragment.animatedContainerAnimator?.cancel()
            fragment.animatedContainerAnimator = ValueAnimator.ofFloat(startAlpha, 1f).apply {
                duration = fragment.longDuration
                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    fragment.animatedContainer?.alpha = alpha
                    fragment.view?.findViewById<ImageView>(R.id.share)?.apply {
                        this.alpha = alpha
                    }
                }
            }

            // Defaults to 1 when there is no AdView, so the fade still runs from fully shown.
            val adAlpha = fragment.adView?.alpha ?: 1f
            fragment.adAnimator?.cancel()
            fragment.adAnimator = ValueAnimator.ofFloat(adAlpha, 0f).apply {
                duration = fragment.longDuration
                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    fragment.adView?.alpha = alpha
                    // A ValueAnimator's last frame lands exactly on its end value. This branch
                    // therefore runs when the fade-out finishes while the banner is still shown:
                    // it removes the banner and reports it closed, once.
                    if (alpha == 0f && fragment.adView?.parent != null) {
                        fragment.bannerContainer?.removeAllViews()
                        val resultMap = HashMap<String, String>()
                        resultMap["event_type"] = "ad:admob_banner_closed"
                        resultMap["_video_id"] = fragment.mVideo?.encoded_id ?: "unknown"
                        resultMap["loop"] = "${fragment.fireworkSDK?.bannerAdLoop}"
                        resultMap["banner_ad_id"] = adId.toString()
                        fragment.fireworkSDK?.reportVisitorEvent(resultMap)
                    }
                }
            }

            fragment.bannerAnimatorSet = AnimatorSet()
            fragment.bannerAnimatorSet?.playSequentially(fragment.adAnimator, fragment.animatedContainerAnimator)
            fragment.bannerAnimatorSet?.start()
        }
    }

    // Creates the banner AdView and sends it the request built here
    fun loadAdView() {
        // Does nothing while detached or while no ad unit is set. The AdView is built on the
        // application context, not the fragment's.
        val context = context ?: return
        adUnitId ?: return
        AdView(context.applicationContext).apply {
            adSize = AdSize.BANNER
            adUnitId = this@VideoViewFragment.adUnitId
            val adRequest = AdRequest.Builder().build()

            adListener = bannerAdListener
            // Stored before loading, because onAdLoaded and showAnimatedContainer reach the view
            // through this field.
            this@VideoViewFragment.adView = this
            loadAd(adRequest)
        }
    }

    /**
     * Posted to the handler's thread. Detaching the update listeners, cancelling the set and
     * dropping it means the next playing callback builds new animators, which read animatedHeight
     * again. resetAnimatedContainer then puts the bar back at rest.
     */
    fun stopAnimations() {
        handler.post {
            heightAnimator?.removeUpdateListener(heightAnimatorUpdater)
            alphaAnimator?.removeUpdateListener(alphaAnimatorUpdater)
            animatorSet?.cancel()
            animatorSet = null
            resetAnimatedContainer()
        }
    }

    fun startPlaybackTracking() {
        // Run the UI work on the handler's thread
        handler.post {
            // The CTA animation runs only for videos with a non-empty action_type. The label is
            // that type's name, or empty text when getActionType finds none.
            mVideo?.action_type?.takeIf { it.isNotEmpty() }?.let { type ->
                val animatorSet = createAnimatorSet()
                cta?.text = ActionType.getActionType(type)?.name.orEmpty()
                animatorSet?.start()
            }
            adUnitId = fireworkSDK?.bannerAdUnit
            // Subscribes only when no subscription is open and the SDK gives a banner ad unit.
            if (playbackDisposable == null && adUnitId != null) {
                playbackDisposable = playerView?.getPlaybackTracker()?.playbackFlowable
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeOn(AndroidSchedulers.mainThread())
                    ?.subscribe { millis ->
                        val showBanner = millis >= (videoDuration * (fireworkSDK?.bannerAdLoop ?: 1) - 1000) && mVideo?.badge != "ad"
                        if (showBanner) {
                            // The ad is requested 2.5 s later. The subscription is disposed and
                            // cleared, so it fires once, but a later playing callback subscribes
                            // again.
                            handler.postDelayed({ loadAdView() }, 2500)
                            playbackDisposable?.dispose()
                            playbackDisposable = null
                        }
                    }
            }
        }
    }

    /**
     * Returns the bar to its resting margin and to the light look, which is where the height and
     * cross-fade animators start.
     */
    fun resetAnimatedContainer() {
        val params = animatedContainer?.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = initialMargin
        animatedContainer?.requestLayout()
        colorful?.alpha = 0f
        light?.alpha = 1f
    }

    fun setProgressMax(max: Int) {
        progressBar?.max = max
    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }

    /**
     * Sends a back key down and up to the hosting activity, then reports the dismissal as
     * "click_x". It throws when the fragment has no activity.
     */
    fun onBackPressed(v: View) {
        activity?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) ?: throw NullPointerException()
        activity?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)) ?: throw NullPointerException()
        fireworkSDK?.run {
            val resultMap = HashMap<String, String>()
            resultMap["event_type"] = "video_player:dismiss"
            resultMap["_video_id"] = mVideo?.encoded_id ?: ""
            resultMap["variant"] = mVideo?.variant ?: ""
            resultMap["dismiss_action"] = "click_x"
            reportVisitorEvent(resultMap)
        }
    }

    /**
     * Passes the tapped view and the current video to the SDK's CTA handler; does nothing before
     * setVideo.
     */
    fun onClickHandler(v: View) {
        mVideo?.run {
            fireworkSDK?.handleCta(v, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding variables are flushed at once, so the views hold the video's values before
        // they are looked up below.
        binding = DataBindingUtil.inflate(inflater, R.layout.playback_item, container, false)
        binding.video = mVideo
        binding.pos = index
        binding.eventHandler = this
        binding.executePendingBindings()

        rootView = binding.root
        rootView?.run {
            playerView = findViewById(R.id.player_view)
            cta = findViewById(R.id.cta)
            animatedContainer = findViewById(R.id.animated_container)
            colorful = findViewById(R.id.colorful)
            light = findViewById(R.id.light)
            progressBar = findViewById(R.id.progress_bar)
            bannerContainer = findViewById(R.id.ad_parent_layout)
        }
        mVideo?.run {
            // Throws if a video was set without an SDK.
            playerView?.setVideo(this, index, fireworkSDK ?: throw NullPointerException())
        }

        return rootView
    }

    /**
     * Undoes the setup from onCreateView and onViewCreated: the layout listener, the binding's
     * handler, the running CTA set and the banner views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewTreeObserver?.removeOnGlobalLayoutListener(ctaOnGlobalLayoutListener)
        binding.eventHandler = null
        animatorSet?.cancel()
        heightAnimator?.addUpdateListener(null)
        alphaAnimator?.addUpdateListener(null)
        playerView?.addVideoPlaybackStatusListener(null)
        bannerContainer?.removeAllViews()
        rootView = null
    }

    /**
     * Resume and pause follow the fragment's start and stop, keyed by the video's encoded_id.
     */
    override fun onStart() {
        super.onStart()
        mVideo?.let {
            playerView?.resume(it.encoded_id)
        }
    }

    override fun onStop() {
        super.onStop()
        mVideo?.let {
            playerView?.pause(it.encoded_id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Mirrors playback events to the global FireworkSDK listener. Playing and paused also
        // drive this fragment's CTA animation and banner timer.
        playerView?.addVideoPlaybackStatusListener(object : VideoView.VideoPlaybackStatusListener {
            override fun loading(loading: Boolean) {
                super.loading(loading)
            }

            override fun currentPosition(position: Long) {
                if (autoPlayOnComplete) {
                    setProgress(position.toInt())
                }
                FireworkSDK.videoPlaybackStatusListener?.currentPosition(position)
            }

            override fun duration(duration: Long) {
                super.duration(duration)
                videoDuration = duration.toInt()
                if (autoPlayOnComplete) {
                    setProgressMax(videoDuration)
                }
                FireworkSDK.videoPlaybackStatusListener?.duration(duration)
            }

            override fun error(error: String) {
                super.error(error)
            }

            // Runs on every start or resume of playback, which rebuilds the CTA set after a pause
            // has dropped it.
            override fun playing() {
                startPlaybackTracking()
                FireworkSDK.videoPlaybackStatusListener?.playing()
            }

            override fun buffering() {
                FireworkSDK.videoPlaybackStatusListener?.buffering()
            }

            // Stops only the CTA animation; an open banner subscription stays active.
            override fun paused() {
                stopAnimations()
            }

            override fun completed() {
                FireworkSDK.nowPlayingDataModel?.completed()
                FireworkSDK.videoPlaybackStatusListener?.completed()
            }
        })

        // The viewTreeObserver and targetView are the CTA's; with no CTA, no layout listener is
        // added.
        rootView?.let { rv ->
            viewTreeObserver = cta?.viewTreeObserver
            val targetView = cta ?: return@let
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mVideo?.action_type?.let {
                        targetView.tag = it.lowercase()
                    }
                    // The slide distance is the CTA button size plus the 16 padding, in pixels.
                    animatedHeight = (resources.getDimension(R.dimen.cta_button_size) + resources.getDimension(R.dimen.padding_16)).toInt()

                    animatedContainer?.run {
                        // Places the bar so that only its top height − animatedHeight shows. With
                        // a root height of 1920, a bar height of 400 and animatedHeight 200, the
                        // margin is 1720, which shows 200 px until the slide raises it to 1520.
                        initialMargin = rv.height - (height - animatedHeight)

                        // Runs once: after the first layout pass the sizes are fixed, so the
                        // listener removes itself. The observer is taken again, because one taken
                        // before the view was attached is no longer alive.
                        this@VideoViewFragment.viewTreeObserver = targetView.viewTreeObserver
                        this@VideoViewFragment.viewTreeObserver?.removeOnGlobalLayoutListener(ctaOnGlobalLayoutListener)

                        // The bar is made visible only after its resting margin is known.
                        visibility = View.VISIBLE
                        resetAnimatedContainer()
                    }
                }
            }
            ctaOnGlobalLayoutListener = listener
            viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Must be called before the view is created, since onCreateView binds and plays these values.
     */
    fun setVideo(video: Video, index: Int, fireworkSDK: FireworkSDK) {
        this.index = index
        mVideo = video
        this.fireworkSDK = fireworkSDK
    }

    /**
     * Opens a system chooser to share the link as plain text, then reports the share with context
     * "embed" and placement "unknown".
     */
    fun share(v: View, shareUrl: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            putExtra(
                Intent.EXTRA_SUBJECT,
                "Watch this video by Acme Video"
            )
            putExtra(Intent.EXTRA_TEXT, shareUrl)
        }
        startActivity(Intent.createChooser(sendIntent, "Share video link!"))
        fireworkSDK?.run {
            val resultMap = HashMap<String, String>()
            resultMap["event_type"] = "engagement:click_share_video"
            resultMap["context"] = "embed"
            resultMap["_publisher_client_id"] = FireworkSDK.publisherClientId
            resultMap["placement"] = "unknown"
            resultMap["_video_id"] = mVideo?.encoded_id ?: ""
            resultMap["variant"] = mVideo?.variant ?: ""
            reportVisitorEvent(resultMap)
        }
    }
}
