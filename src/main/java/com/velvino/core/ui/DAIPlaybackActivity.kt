/*
 * Plays a live stream with IMA ad insertion in a full-screen player driven by a TV remote.
 * onCreate reads the NewsItem from the intent, sets up analytics and the controller buttons, and
 * reads a pre-roll ad URL when preferences enable it. The player and its ad request are built in
 * initializePlayer, from onStart or onResume depending on API level, and torn down in
 * releasePlayer on stop. The ads loader comes from the application and is released only on
 * destroy. Remote keys show, hide or toggle the playback controller.
 */
package com.velvino.core.ui

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.util.Util
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.databinding.ActivityDaiplaybackBinding
import com.velvino.core.model.NewsItem
import com.velvino.core.utils.Constant
import com.velvino.core.utils.NdtvTvPreference
import timber.log.Timber

class DAIPlaybackActivity : Activity() {
    /**
     * Replaced in onCreate by the intent extra; its title, videoUrl and assetKey feed analytics
     * and the stream request.
     */
    var mNewsItem = NewsItem()

    private lateinit var binding: ActivityDaiplaybackBinding
    private var adsLoader: ImaAdsLoader? = null
    protected var daiVideoPlayer: DaiVideoPlayer? = null
    /**
     * Set only when PREROLL_ADS_ENABLED equals exactly "1", then handed to DaiAdsWrapper on each
     * initializePlayer call.
     */
    private var mPreRollAdUrl: String = ""
    private lateinit var sa: ComscoreVideoAnalytics

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDaiplaybackBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)
        // The cast throws if the extra is missing or is not a NewsItem, so callers must put one
        // under the key "NewsItem".
        mNewsItem = intent.getSerializableExtra("NewsItem") as NewsItem

        sa = ComscoreVideoAnalytics(mNewsItem.title + "", true)

        binding.playerView.useController = true
        binding.playerView.controllerAutoShow = false
        if (NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_ADS_ENABLED, "") == "1") {
            mPreRollAdUrl =
                NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_LIVE_ADS_URL, "")!!
        }
        adsLoader = (this.applicationContext as NdtvApplication).getImaAdsLoaderVOD()


        //Video Player Controller Setting
        binding.playerView.setUseController(true)
        binding.playerView.setControllerAutoShow(false)
        binding.playerView.setShowPreviousButton(false)
        binding.playerView.setShowRewindButton(false)
        binding.playerView.setShowFastForwardButton(false)
        binding.playerView.setShowNextButton(false)
        // findViewById may return null, so the seek info view is hidden only if the layout
        // contains it.
        val seekinfo = this.findViewById<View>(R.id.exo_seek_info)
        seekinfo?.visibility = View.GONE

    }

    public override fun onStart() {
        super.onStart()
        // From API 24 the player is built in onStart; older levels build it in onResume instead.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()
        // The null check keeps onResume from building a second player when onStart has already
        // built one.
        if (Util.SDK_INT <= 23 || daiVideoPlayer == null) {
            initializePlayer()
        }
        binding.playerView.onResume()
    }

    public override fun onPause() {
        super.onPause()
        if (daiVideoPlayer != null) {
            daiVideoPlayer!!.pause()
        }
    }

    public override fun onStop() {
        super.onStop()
        // Releasing on every stop means each return to the foreground builds a new player and
        // requests the stream again.
        releasePlayer()
    }

    override fun onDestroy() {
        // The loader outlives single player instances, and releasePlayer only detaches it.
        if (adsLoader != null) {
            adsLoader!!.release()
        }

        super.onDestroy()
    }

    private fun releasePlayer() {
        if (adsLoader != null) {
            adsLoader!!.setPlayer(null)
        }
        binding.playerView.setPlayer(null)
        if (daiVideoPlayer != null) {
            daiVideoPlayer!!.release()
            daiVideoPlayer = null
        }
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        if (binding.playerView.player != null)
            binding.playerView.player!!.stop()
        if (daiVideoPlayer != null) daiVideoPlayer!!.release()
    }

    private fun initializePlayer() {
        // Each call creates a new player bound to the current view, analytics object and progress
        // bar.
        daiVideoPlayer = DaiVideoPlayer(
            binding.videoLayout.context, mNewsItem, binding.playerView,
            Constant.GA_LIVE_TV_NAME, sa, binding.progressbar
        )

        daiVideoPlayer!!.enableControls(false)

        // Request the live stream ads, falling back to the plain video URL.
        DaiAdsWrapper(
            this, daiVideoPlayer, binding.adUiContainer as ViewGroup,
            mPreRollAdUrl
        ).apply {
            setFallbackUrl(mNewsItem!!.videoUrl)
            // assetKey identifies the live stream, and null is passed as the API key argument.
            requestAndPlayAds(
                ImaSdkFactory.getInstance().createLiveStreamRequest(
                    mNewsItem!!.assetKey, null
                )
            )
        }
    }

    /**
     * All keys are still passed to the superclass, so default handling such as back keeps working
     * after the controller is shown or hidden.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ->
                if (!binding.playerView.isControllerVisible()) {
                    binding.playerView.showController()
                } else {
                    binding.playerView.hideController()
                }

            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD ->
                binding.playerView.showController()

            KeyEvent.KEYCODE_DPAD_DOWN -> if (binding.playerView.isControllerVisible()) {
                binding.playerView.hideController()
            }

            else -> {
                Timber.d("key code :%s", keyCode)
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
