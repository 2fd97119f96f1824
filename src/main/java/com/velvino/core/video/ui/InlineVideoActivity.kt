/*
 * Plays a news item's video in a player with IMA ads and moves the activity into
 * picture-in-picture on each resume. onCreate reads the item and a start position from the intent.
 * onResume builds a fresh ImaAdsLoader and then starts playback, either directly through
 * initImaPlayer or, for live streams, after a live TV lookup whose callback picks the URL. The two
 * picture-in-picture buttons send broadcasts back to a receiver that toggles play/pause and mute,
 * and icon1/icon2 with controlType1/controlType2 record what each button currently shows. Leaving
 * picture-in-picture sends the user to HomeActivity and finishes this activity.
 */
package com.velvino.core.video.ui

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Rational
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.ima.ImaAdsLoader

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ActivityInlineVideoBinding
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.video.videoplayerutil.InlineImaPlayer
import com.velvino.core.video.videoplayerutil.InlineVideoUtils
import com.velvino.core.video.videoplayerutil.ima.player.Video

import java.util.ArrayList

class InlineVideoActivity : AppCompatActivity() {
    var player: ExoPlayer? = null
    /**
     * Start offset in milliseconds handed to InlineImaPlayer; it is seeded from the intent and
     * replaced by the old player's content position whenever the player is rebuilt.
     */
    var currentPosition: Long = 0
    lateinit var adsLoader: ImaAdsLoader
    lateinit var newsItem: NewsItems
    lateinit var binding: ActivityInlineVideoBinding

    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null

    private var mReceiver: BroadcastReceiver? = null

    companion object {
        const val CONTROL_TYPE_PLAY = 1
        const val CONTROL_TYPE_PAUSE = 2
        const val CONTROL_TYPE_MUTE = 3
        const val CONTROL_TYPE_UNMUTE = 4
        private const val EXTRA_CONTROL_TYPE = "control_type"
        private const val ACTION_MEDIA_CONTROL = "media_control"
        /**
         * Set in onCreate and cleared in onDestroy; the live TV callback uses it as the Context
         * for PreferencesManager.
         */
        var instance: InlineVideoActivity? = null
    }

    /**
     * Slot 1 is play/pause and slot 2 is mute/unmute; when the receiver toggles one slot, it
     * passes the other slot's stored icon and type back unchanged so that button keeps its state.
     */
    var controlType1: Int = 0
    var controlType2: Int = 0
    /**
     * Starts as the item's mediaFilePath in onResume; the live TV callback may overwrite it before
     * the player is built.
     */
    var videoUrl = ""
    var daiAssestKey = ""
    var icon1 = 0
    var icon2 = 0
    var prerollAdtag = ""

    /**
     * Keeps the screen on only while playing, and turns on the controller once playback starts;
     * nothing here turns it off again.
     */
    private val analyticsListener: AnalyticsListener = object : AnalyticsListener {
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)
            binding.playerView.keepScreenOn = isPlaying
            if (isPlaying) binding.playerView.useController = true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInlineVideoBinding.inflate(layoutInflater)
        val root = binding.root
        newsItem = intent.extras?.getParcelable("NewsItem")!!
        // Falls back to 0 when the extras exist but hold no "CurrentPosition" entry.
        currentPosition = intent.extras?.getLong("CurrentPosition", 0)!!
        setContentView(root)
        instance = this
    }

    override fun onResume() {
        super.onResume()
        var prerollDelay: Int
        // The delay key is chosen by classifying mediaFilePath, while the stream branch below
        // classifies newsItem.type instead.
        if (InlineVideoUtils.getVideoType(newsItem.mediaFilePath) == Video.VideoType.HLS) {
            // The same integer feeds the preload, VAST and media timeouts below, and the builder
            // reads each of them as milliseconds.
            prerollDelay = ConfigManager.getInstance().getCustomAdsApiTimeout("livetv_preroll_ads_delay", "4")
        } else {
            prerollDelay = ConfigManager.getInstance().getCustomAdsApiTimeout("vod_preroll_ads_delay", "4")
        }
        val imaSdkFactory = ImaSdkFactory.getInstance()
        val sdkSettings = imaSdkFactory.createImaSdkSettings()
        if (PreferencesManager.getInstance(this).isPPIDEnabled) {
            sdkSettings.ppid = PreferencesManager.getInstance(this).uniquePPID
        }
        // The PPID is attached to the SDK settings before the builder copies them, so it reaches
        // every ad request made by this loader.
        val imaAdsLoaderBuilder = ImaAdsLoader.Builder(this).setImaSdkSettings(sdkSettings).setAdPreloadTimeoutMs(prerollDelay.toLong())
                .setVastLoadTimeoutMs(prerollDelay)
                .setMediaLoadTimeoutMs(prerollDelay)
        // onResume runs again after each return to the foreground, so the previous loader is
        // detached and released before it is replaced.
        if (::adsLoader.isInitialized) {
            adsLoader.setPlayer(null)
            adsLoader.release()
        }
        adsLoader = imaAdsLoaderBuilder.build()
        videoUrl = newsItem.mediaFilePath!!
        // Exceptions thrown while setting up the lookup fall back to plain playback of the item's
        // media path; a failure reported later arrives through onLiveTvError.
        if (InlineVideoUtils.getVideoType(newsItem.type) == Video.VideoType.HLS) {
            try {
                loadLiveTvStream()
            } catch (e: Exception) {
                initImaPlayer()
            }
        } else initImaPlayer()
        // Picture-in-picture needs Android O and the system feature; on every resume the activity
        // enters it at a 4:3 ratio and installs the initial pause and mute buttons.
        if (ApplicationUtils.isOreoAndAbove() && (packageManager
                        .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE))) {
            mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
            mPictureInPictureParamsBuilder!!.setAspectRatio(Rational(4, 3))
            if (mPictureInPictureParamsBuilder != null) {
                enterPictureInPictureMode(mPictureInPictureParamsBuilder!!.build())
            }
            // The current time cast to Int serves as the request code, so each update gets a new
            // PendingIntent rather than reusing an earlier one.
            updatePipActions(R.drawable.ic_pause_circle_outline_black_24dp, CONTROL_TYPE_PAUSE, System.currentTimeMillis().toInt(), R.drawable.ic_volume_up_black_24dp, CONTROL_TYPE_MUTE)
            icon1 = R.drawable.ic_pause_circle_outline_black_24dp
            icon2 = R.drawable.ic_volume_up_black_24dp
            controlType1 = CONTROL_TYPE_PAUSE
            controlType2 = CONTROL_TYPE_MUTE
        }
    }

    /**
     * Stopping here keeps the player object; the player and the ads loader are released only in
     * onDestroy.
     */
    override fun onStop() {
        super.onStop()
        binding.playerView.onPause()
        binding.playerView.player?.stop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        binding.playerView.onPause()
        binding.playerView.player?.stop()
    }

    /**
     * Ad views are cleared from the container and the loader is released first; the player is
     * detached from the view before it is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::adsLoader.isInitialized) {
            adsLoader.setPlayer(null)
            val adDisplayContainer = adsLoader.adDisplayContainer
            if (adDisplayContainer != null) {
                val container = adDisplayContainer.adContainer
                container?.removeAllViews()
            }
            adsLoader.release()
        }

        binding.playerView.player = null
        player?.release()
        player = null
        instance = null
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.onPause()
    }

    /**
     * Clears playWhenReady before stopping, so a later prepare() won't resume playback on its own.
     */
    fun stop() {
        player?.playWhenReady = false
        binding.playerView.player?.stop()
    }

    /**
     * switchtobg equal to "1", ignoring case, selects the background URLs, and other values select
     * the main ones; subscribers get the HD variant. Only the non-subscriber main branch sets
     * daiAssestKey. A non-empty key goes to initDAIPlayer and an empty one to initImaPlayer. For
     * example, switchtobg "1" for a subscriber uses bgurlhd and leaves the key as it was, so with
     * the key still at its initial value, initImaPlayer plays bgurlhd.
     */
    val liveTvExternalCallbacks: LiveTvUrlDetails.LiveTvExternalCallbacks = object : LiveTvUrlDetails.LiveTvExternalCallbacks {
        override fun onLiveTvSuccess(liveTvObj: LiveTvDetailNewResponse?) {
            if (liveTvObj == null) {
                initImaPlayer()
                return
            }
            if (liveTvObj!!.switchtobg.equals("1", true)) {
                if (PreferencesManager.getInstance(instance).isSubscribedUser) videoUrl = liveTvObj!!.bgurlhd else videoUrl = liveTvObj!!.bgurl
            } else {
                if (PreferencesManager.getInstance(instance).isSubscribedUser) videoUrl = liveTvObj!!.urlhd else {
                    videoUrl = liveTvObj!!.url
                    daiAssestKey = liveTvObj!!.asset_key
                }
            }
            if (TextUtils.isEmpty(daiAssestKey)) {
                initImaPlayer()
                return
            }
            initDAIPlayer()
        }

        // Any error keeps videoUrl at the media path and starts normal playback.
        override fun onLiveTvError(exception: Exception) {
            initImaPlayer()
        }
    }

    /**
     * Looks up the "livetv-stream" API entry from config. If that entry or its URL is missing, it
     * returns without starting a player, and playback then depends only on the callback path.
     */
    fun loadLiveTvStream() {
        val liveTvApiObj = ConfigManager.getInstance().getCustomApiObj("livetv-stream")
                ?: return
        if (TextUtils.isEmpty(liveTvApiObj.url)) {
            return
        }
        val liveTvUrlDetails = LiveTvUrlDetails()
        // The channel name is derived from the item's applink.
        liveTvUrlDetails.getLiveTvDetails(liveTvApiObj.url, InlineVideoUtils.getChannelName(newsItem.applink), liveTvExternalCallbacks)
    }

    /**
     * Rebuilds the player each time it is called: the old player's position is saved and the
     * player released, so the new one resumes from the same point.
     */
    fun initImaPlayer() {
        if (player != null) {
            currentPosition = player!!.contentPosition
            player!!.release()
        }
        // This local value shadows the property until it is assigned on the next line.
        val player = InlineImaPlayer(this, binding.playerView, videoUrl, prerollAdtag, adsLoader, currentPosition, 1).player
        this.player = player
        if (player != null) {
            InlineVideoUtils.setAudioAttributes(this.player!!)
            this.player!!.addAnalyticsListener(analyticsListener)
            // Live streams have no fixed timeline, so the progress bar, duration and position
            // views are hidden.
            if (InlineVideoUtils.getVideoType(newsItem.type) == Video.VideoType.HLS) {
                binding.playerView.findViewById<View>(R.id.exo_progress).visibility = View.INVISIBLE
                binding.playerView.findViewById<View>(R.id.exo_duration).visibility = View.INVISIBLE
                binding.playerView.findViewById<View>(R.id.exo_position).visibility = View.INVISIBLE
            }
        }
        // playWhenReady is set before prepare so playback starts as soon as buffering allows, and
        // the view is bound last to the fully configured player.
        this.player?.playWhenReady = true
        this.player?.prepare()
        binding.playerView.player = this.player
    }

    fun release() {
    }

    /**
     * Each button is a RemoteAction whose PendingIntent broadcasts ACTION_MEDIA_CONTROL carrying
     * its control type; both actions have an empty title and description.
     */
    fun updatePipActions(iconRes1: Int, controlType1: Int, requestCode1: Int, iconRes2: Int, controlType2: Int) {
        val actions = ArrayList<RemoteAction>()
        val intent1 = Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType1)
        val pendingIntent1 = PendingIntent.getBroadcast(this, requestCode1, intent1, PendingIntent.FLAG_IMMUTABLE)
        // RemoteAction and PictureInPictureParams need Android O, so below that version no buttons
        // are applied.
        if (ApplicationUtils.isOreoAndAbove()) {
            val icon1 = Icon.createWithResource(this, iconRes1)
            actions.add(RemoteAction(icon1, "", "", pendingIntent1))
            val intent2 = Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType2)
            // Adding 20000 keeps the second button's request code distinct from the first, so
            // neither PendingIntent replaces the other.
            val pendingIntent2 = PendingIntent.getBroadcast(this, requestCode1 + 20000, intent2, PendingIntent.FLAG_IMMUTABLE)
            val icon2 = Icon.createWithResource(this, iconRes2)
            actions.add(RemoteAction(icon2, "", "", pendingIntent2))
            mPictureInPictureParamsBuilder?.setActions(actions)
            // Applying the params while in picture-in-picture updates the buttons in the existing
            // window.
            mPictureInPictureParamsBuilder?.let { setPictureInPictureParams(it.build()) }
        }
    }

    /**
     * A receiver is created and registered each time the activity enters picture-in-picture. For
     * example, tapping pause pauses the player, turns slot 1 into the play icon with
     * CONTROL_TYPE_PLAY, and passes slot 2's mute state through unchanged.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The default 0 matches none of the four control types, so an intent without
                    // the extra changes nothing.
                    val controlType: Int = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)
                    if (controlType == CONTROL_TYPE_PLAY) {
                        binding.playerView.player?.play()
                        updatePipActions(R.drawable.ic_pause_circle_outline_black_24dp, CONTROL_TYPE_PAUSE, System.currentTimeMillis().toInt(), icon2, controlType2)
                        icon1 = R.drawable.ic_pause_circle_outline_black_24dp
                        controlType1 = CONTROL_TYPE_PAUSE
                    } else if (controlType == CONTROL_TYPE_PAUSE) {
                        binding.playerView.player?.pause()
                        updatePipActions(R.drawable.ic_play_circle, CONTROL_TYPE_PLAY, System.currentTimeMillis().toInt(), icon2, controlType2)
                        icon1 = R.drawable.ic_play_circle
                        controlType1 = CONTROL_TYPE_PLAY
                    } else if (controlType == CONTROL_TYPE_MUTE) {
                        // Mute and unmute set the volume directly to 0f and 1f rather than
                        // restoring an earlier level.
                        binding.playerView.player?.volume = 0f
                        updatePipActions(icon1, controlType1, System.currentTimeMillis().toInt(), R.drawable.ic_volume_off_black_24dp, CONTROL_TYPE_UNMUTE)
                        icon2 = R.drawable.ic_volume_off_black_24dp
                        controlType2 = CONTROL_TYPE_UNMUTE
                    } else if (controlType == CONTROL_TYPE_UNMUTE) {
                        binding.playerView.player?.volume = 1f
                        updatePipActions(icon1, controlType1, System.currentTimeMillis().toInt(), R.drawable.ic_volume_up_black_24dp, CONTROL_TYPE_MUTE)
                        icon2 = R.drawable.ic_volume_up_black_24dp
                        controlType2 = CONTROL_TYPE_MUTE
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL), Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
            }
        } else {
            if (mReceiver != null) {
                unregisterReceiver(mReceiver)
            }
            binding.playerView.onPause()
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    fun initDAIPlayer() {

    }
}
