/*
 * Builds a resizable video nudge. It turns the widget's video URL into a local URI through the
 * file manager and reads the file's width, height and audio flag. It sizes a MoEVideoView to the
 * campaign width while keeping the video's aspect ratio, then lays an overlay of play/pause,
 * mute/unmute and display-size controls over it. createView drives the whole flow and calls
 * getVideoMeta and getVideoController in that order. The MediaPlayer is only stored once the view
 * reports it is prepared, and the volume and tap handlers depend on that field. Playback errors
 * dismiss the campaign through the SDK task handler.
 */
package com.moengage.inapp.internal.engine.nudges

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.getContainerIdFromCampaignPayload
import com.moengage.inapp.internal.engine.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.listeners.VideoPlaybackListener
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.MediaMeta
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.configmeta.NudgeConfigMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.widgets.MoEVideoView

/**
 * inAppWidget.component.content holds the video URL, and mediaManager resolves it against the
 * campaign id. If that content is null, an empty string is passed, and a null result ends
 * createView with VideoNotFoundException.
 */
internal class VideoNudgeBuilder(
    context: Context,
    sdkInstance: SdkInstance,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    private val mediaManager: InAppFileManager,
    densityScale: Float,
    private val inAppWidget: InAppWidget
) : ResizeableNudgeBuilder(sdkInstance, context, viewCreationMeta, payload, densityScale) {

    private val tag = "InApp_8.4.0_VideoNudgeBuilder"
    /**
     * One video view per builder. createView sizes and hosts it, and the controller buttons and
     * playback listener act on this same instance.
     */
    private val videoView: MoEVideoView = MoEVideoView(sdkInstance, context)
    /**
     * Assigned only in the prepared callback, so reading it earlier throws. The container tap
     * handler checks isInitialized for this reason. setVolume has no such check and relies on the
     * mute buttons sitting in an overlay that starts out GONE.
     */
    private lateinit var mediaPlayer: MediaPlayer

    private fun getVideoController(
        primaryContainer: RelativeLayout,
        videoContainer: FrameLayout,
        mediaMeta: MediaMeta,
        currentDisplaySize: DisplaySize,
    ): FrameLayout {
        // The overlay is a FrameLayout. Both buttons share the centre and start GONE, so neither
        // is visible until the playback listener switches them.
        sdkInstance.logger.log { "$tag getVideoController() : Will create video controller" }

        val videoController = FrameLayout(context)

        // play button
        val playButton = getControllerButton(Gravity.CENTER, R.drawable.moengage_inapp_play)
        playButton.setOnClickListener { videoView.start() }
        playButton.visibility = View.GONE
        videoController.addView(playButton)

        // pause button
        val pauseButton = getControllerButton(Gravity.CENTER, R.drawable.moengage_inapp_pause)
        pauseButton.setOnClickListener { videoView.pause() }
        pauseButton.visibility = View.GONE
        videoController.addView(pauseButton)

        videoView.setVideoPlaybackListener(object :
            VideoPlaybackListener {
            override fun onStart() {
                // Icons only swap when the view really reports playing. If start did not take
                // effect, the play button stays visible.
                if (!videoView.isPlaying()) return

                playButton.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
            }

            override fun onPause() {
                // This is the mirror of onStart. A pause callback while playback continues leaves
                // the pause button in place.
                if (videoView.isPlaying()) return

                pauseButton.visibility = View.GONE
                playButton.visibility = View.VISIBLE
            }
        })

        // Mute controls exist only when the metadata reports an audio track. Silent videos get no
        // volume toggle and are muted once prepared.
        if (mediaMeta.hasAudio) {
            // mute controller
            val muteButton = getControllerButton(
                Gravity.START or Gravity.BOTTOM,
                R.drawable.moengage_inapp_mute
            )

            val unmuteButton = getControllerButton(
                Gravity.START or Gravity.BOTTOM,
                R.drawable.moengage_inapp_unmute
            )

            // Each button first changes the player volume, then passes the new mute state to
            // handleAudioController so the button pair matches it.
            muteButton.setOnClickListener {
                setVolume(true)
                handleAudioController(true, muteButton, unmuteButton)
            }

            unmuteButton.setOnClickListener {
                setVolume(false)
                handleAudioController(false, muteButton, unmuteButton)
            }
            videoController.addView(muteButton)
            videoController.addView(unmuteButton)

            // code to handle audio controller
            handleAudioController(false, muteButton, unmuteButton)
        }
        // Display-size controls get the video's native dimension, not the computed view size,
        // together with the size captured at the start of createView.
        attachDisplaySizeControllers(
            primaryContainer,
            videoContainer,
            mediaMeta.dimension,
            currentDisplaySize,
            videoController,
            videoView,
        )
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        layoutParams.gravity = Gravity.CENTER
        videoController.layoutParams = layoutParams
        // The overlay is hidden here and first shown by showMediaController in the prepared
        // callback.
        videoController.visibility = View.GONE

        sdkInstance.logger.log { "$tag getVideoController() : completed" }
        return videoController
    }

    @Throws(CouldNotCreateViewException::class)
    private fun getVideoMeta(uri: Uri): MediaMeta {
        sdkInstance.logger.log { "$tag getVideoMeta() : uri: $uri" }

        // The retriever is released in finally on both the success and the failure path.
        val metaDataRetriever = MediaMetadataRetriever()
        return try {
            metaDataRetriever.setDataSource(context, uri)
            // A missing width or height throws, but the catch below also catches these. Every
            // failure here, including a non-numeric value in toInt, surfaces as "unable to fetch
            // video dimensions".
            val width = metaDataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?: throw CouldNotCreateViewException("unable to parse video width")
            val height = metaDataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?: throw CouldNotCreateViewException("unable to parse video height")
            // The audio flag is compared case-insensitively with "yes". A missing key counts as no
            // audio.
            val hasAudio =
                metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
                    ?.equals("yes", true) ?: false

            MediaMeta(
                ViewDimension(width.toInt(), height.toInt()),
                hasAudio
            ).also {
                sdkInstance.logger.log { "$tag getVideoMeta() : metadata: $it" }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$tag unable to fetch video dimensions"
            }
            throw CouldNotCreateViewException("unable to fetch video dimensions")
        } finally {
            metaDataRetriever.release()
        }
    }

    private fun setVolume(isMute: Boolean) {
        sdkInstance.logger.log { "$tag setVolume(): will try to update the media state to isMute=$isMute" }

        // Left and right channel gains are set together: 0 silences, 1 is full volume.
        if (isMute) mediaPlayer.setVolume(0f, 0f)
        else mediaPlayer.setVolume(1f, 1f)

        sdkInstance.logger.log { "$tag setVolume(): updated media state to isMute=$isMute" }
    }

    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class)
    override fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension,
    ): View {
        sdkInstance.logger.log { "$tag createView() : Will create video widget: $inAppWidget" }

        val style = primaryContainerStyle

        // The display size is captured once here. The sizing below and the prepared callback both
        // branch on this stored value.
        currentDisplaySize = displaySize
        val videoContainer = FrameLayout(context)

        // set video
        val videoUri = mediaManager.getVideoFromUrl(inAppWidget.component.content ?: "", payload.campaignId)
            ?: throw VideoNotFoundException("Error while fetching video from url: ${inAppWidget.component.content}")

        // set onError listener
        videoView.setOnErrorListener { _, errorType, extra ->
            sdkInstance.logger.log(LogLevel.ERROR) { "$tag createView(): onErrorListener(): error type:$errorType, extra: $extra" }
            // Dismissal runs as a task, not inside the error callback. Any exception while
            // building the meta or dismissing is only logged.
            sdkInstance.taskHandler.executeRunnable {
                try {
                    sdkInstance.logger.log(LogLevel.ERROR) { "$tag createView(): onErrorListener(): handling error" }
                    val controller =
                        InAppInstanceProvider.getControllerForInstance(
                            sdkInstance
                        )
                    // nudges carry their position in the config meta
                    val inAppMeta: InAppConfigMeta = if (payload.templateType == "NON_INTRUSIVE") {
                        // Non-intrusive templates carry payload.position in a NudgeConfigMeta.
                        // Every other template type uses the plain InAppConfigMeta without a
                        // position.
                        NudgeConfigMeta(
                            sdkInstance.instanceMeta.instanceId,
                            payload.campaignId,
                            getContainerIdFromCampaignPayload(payload),
                            payload.supportedOrientations,
                            payload.position,
                            payload.inAppType,
                            payload.templateType,
                            payload.campaignName,
                            payload.campaignContext,
                            payload.primaryContainer
                        )
                    } else {
                        InAppConfigMeta(
                            sdkInstance.instanceMeta.instanceId,
                            payload.campaignId,
                            getContainerIdFromCampaignPayload(payload),
                            payload.supportedOrientations,
                            payload.inAppType,
                            payload.templateType,
                            payload.campaignName,
                            payload.campaignContext,
                            payload.primaryContainer
                        )
                    }
                    sdkInstance.logger.log {
                        "$tag createView(): onErrorListener(): dismiss ${payload.campaignId}"
                    }
                    controller.viewHandler.dismissInApp(context, inAppMeta, primaryContainerLayout)
                } catch (e: Throwable) {
                    sdkInstance.logger.log(LogLevel.ERROR, e) {
                        "$tag createView(): onErrorListener(): "
                    }
                }
            }
            // Returning true reports the error to the player as handled.
            true
        }
        sdkInstance.logger.log { "$tag createView(): videoUri: $videoUri" }

        // The URI is set before the metadata read. If getVideoMeta throws, createView aborts with
        // the view already holding this URI.
        videoView.setVideoURI(videoUri)

        val videoMeta = getVideoMeta(videoUri)

        // The start size is the style's percentage of the device dimensions. Each branch below
        // then recomputes the height from the video's aspect ratio.
        val campaignDimension = getViewDimensionsFromPercentage(
            viewCreationMeta.deviceDimensions,
            style
        )
        sdkInstance.logger.log { "$tag createView(): Campaign Dimension: $campaignDimension" }

        sdkInstance.logger.log { "$tag createView(): Video Dimension: ${videoMeta.dimension}" }
        when (currentDisplaySize) {
            DisplaySize.FULLSCREEN -> {
                val fullScreenDimension = getFullScreenViewDimension(style)
                sdkInstance.logger.log { "$tag createView(): fullScreen dimension: $fullScreenDimension" }
                // The calculation is integer math, multiplying before dividing. For example, a
                // 1920x1080 video at a width of 1000 gives 1080*1000/1920 = 562.
                campaignDimension.width = fullScreenDimension.width
                campaignDimension.height =
                    videoMeta.dimension.height * campaignDimension.width / videoMeta.dimension.width
            }
            DisplaySize.MINIMISED -> {
                sdkInstance.logger.log { "$tag createView(): setting displaySize: minimised" }
                // Minimised keeps the percentage-based width and only derives the height from the
                // video ratio.
                campaignDimension.height =
                    videoMeta.dimension.height * campaignDimension.width / videoMeta.dimension.width
            }
        }
        sdkInstance.logger.log { "$tag createView(): final computed dimension: $campaignDimension" }

        // The excluded width is subtracted after the height is fixed, so the height still follows
        // the full width. For example, 1000 minus 40 gives a 960x562 view.
        campaignDimension.width -= toExclude.width

        videoView.layoutParams = FrameLayout.LayoutParams(
            campaignDimension.width,
            campaignDimension.height
        ).apply {
            gravity = Gravity.CENTER
        }

        videoContainer.addView(videoView)

        // get the video controller layout
        val mediaController = getVideoController(
            primaryContainerLayout,
            videoContainer,
            videoMeta,
            currentDisplaySize
        )

        // Runs once the player is prepared. It stores the player, applies volume, shows the
        // overlay and resizes the view using the player's own video size.
        videoView.setOnPreparedListener { mediaPlayer ->
            sdkInstance.logger.log {
                "$tag createView(): onPrepareListener(): " +
                    "currentPosition= ${mediaPlayer.currentPosition} " +
                    "videoHeight= ${mediaPlayer.videoHeight} " +
                    "videoWidth= ${mediaPlayer.videoWidth} " +
                    "aspectRatio= ${mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight}"
            }

            // The video fills the view and crops any overflow instead of letting the player
            // letterbox it.
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            this.mediaPlayer = mediaPlayer

            // A video without an audio track is muted. One with audio starts at full volume.
            setVolume(!videoMeta.hasAudio)

            // show media controller
            showMediaController(mediaController, true)

            when (currentDisplaySize) {
                DisplaySize.FULLSCREEN -> {
                    val fullScreenDimension = getFullScreenViewDimension(style)
                    // Fullscreen height uses the dimensions the player reports rather than the
                    // metadata read earlier, with the same integer order as above.
                    videoView.layoutParams.width = fullScreenDimension.width
                    videoView.layoutParams.height =
                        fullScreenDimension.width * mediaPlayer.videoHeight / mediaPlayer.videoWidth
                    sdkInstance.logger.log {
                        "$tag createView(): onPrepareListener(): fullscreen dimensions: $fullScreenDimension"
                    }
                }
                DisplaySize.MINIMISED -> {
                    // toExclude is added back, so the minimised width returns to the pre-exclusion
                    // value: 960 + 40 = 1000.
                    videoView.layoutParams.width = toExclude.width + campaignDimension.width
                    videoView.layoutParams.height = campaignDimension.height
                    sdkInstance.logger.log {
                        "$tag createView(): onPrepareListener(): " +
                            "minimised dimensions: $campaignDimension"
                    }
                }
            }
            // Called last, after volume, overlay and layout are settled.
            videoView.onMediaPlayerReady()
        }

        videoContainer.setOnClickListener {
            // Taps before preparation do nothing, because showMediaController would otherwise
            // reach an unset player state.
            if (::mediaPlayer.isInitialized) showMediaController(mediaController, true)
        }

        videoView.setOnCompletionListener {
            sdkInstance.logger.log { "$tag createView(): setOnCompletion(): " }
            // On completion the video is paused and rewound, then the overlay is shown with false.
            videoView.pause()
            videoView.resetCurrentPosition()
            showMediaController(mediaController, false)
        }

        // The controller is added after the video view, so FrameLayout draws it on top.
        videoContainer.addView(mediaController)

        val widgetLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Width fills the parent and height wraps the sized video view. The 0.9 weight only
        // matters inside a weighted LinearLayout parent.
        widgetLayoutParams.weight = 0.9f
        widgetLayoutParams.gravity = Gravity.CENTER

        videoContainer.layoutParams = widgetLayoutParams
        sdkInstance.logger.log { "$tag createView() : created widget: $inAppWidget" }

        return videoContainer
    }
}
