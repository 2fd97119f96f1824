/*
 * Plays radio and podcast audio as a media browser service. It builds one ExoPlayer, wraps it in a
 * media session and a system notification, and reports play, pause, resume and progress to GA4,
 * Marfeel and MoEngage. onCreate wires the parts in a set order: player, session, controller, the
 * preparer callback that picks the media source and start position, connector, notification
 * channel and manager, and last the analytics listener. The listeners share state: the companion
 * exoPlayer, the PlayerDataSource held in mediaSource, and the mPrevTitle and
 * marfeelTrackedMediaId fields, and they read the current item from mediaController metadata.
 * onLoadChildren serves the browse list once the data source is ready, and onTaskRemoved saves the
 * podcast position.
 */
package com.velvino.core.mediaplayer.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.session.MediaSession
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils

import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerNotificationManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.mediaplayer.MediaPlaybackPreparer
import com.velvino.core.mediaplayer.MediaPlayerNotificationListener
import com.velvino.core.mediaplayer.MediaPlayerQueueNavigator
import com.velvino.core.mediaplayer.MediaSessionConnector
import com.velvino.core.mediaplayer.PlayerDataSource
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.EventBusFactory
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.MediaPlayerUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UpdateContinueWatchingEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Browser clients connect through onGetRoot and onLoadChildren. Playback commands reach exoPlayer
 * through the MediaSessionConnector built in onCreate.
 */
@OptIn(UnstableApi::class)
class MediaPlayerService : MediaBrowserServiceCompat() {

    /**
     * These lateinit fields are assigned only in onCreate, so any callback that runs before
     * onCreate would throw UninitializedPropertyAccessException.
     */
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private lateinit var playerNotificationManager: PlayerNotificationManager
    /**
     * Controller on this service's own session token; every analytics and notification method
     * reads the current title, subtitle, mediaId and icon through its metadata.
     */
    private lateinit var mediaController: MediaControllerCompat
    private val serviceJob = Job()
    /**
     * Main-thread scope tied to serviceJob; onDestroy cancels it, which also stops any artwork
     * load still pending.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    /**
     * Set to the PlayerDataSource object in onCreate; it supplies episodes, the GA category, the
     * radio flag and the media sources.
     */
    lateinit var mediaSource: PlayerDataSource
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    /**
     * Written by the preparer callback; a null value makes the preparer start at queue index 0.
     */
    private var currentPlayingMedia: MediaMetadataCompat? = null
    /**
     * Set once in onLoadChildren, the first time the data source is ready with a non-empty episode
     * list, and never reset.
     */
    private var isPlayerInitialized = false
    /**
     * Launcher icon chosen from the preferred language in onCreate.
     */
    private var bitmap: Bitmap? = null
    /**
     * Runs on every play-state change. Marfeel is tracked first, then the GA category picks the
     * path. Radio sends radio GA4 Play or Resume and returns early. beeps_audio only records the
     * title. Any other category sends podcast GA4 Play or Resume. On pause, Podcast and Continue
     * Listening items report a progress bucket.
     */
    private val analyticsListener: AnalyticsListener = object : AnalyticsListener {
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)
            trackMarfeelPlayPause(isPlaying)
            if (isPlaying) {
                val gaCategory = mediaSource.getGACategory()
                if (!TextUtils.isEmpty(gaCategory)
                    && gaCategory.equals("Radio", false)
                    && mediaController.metadata.description != null
                ) {
                    // Play versus Resume depends only on the title. The first start of "Show A"
                    // (mPrevTitle null) gives Play. Pausing and starting "Show A" again gives
                    // Resume. Switching to "Show B" gives Play.
                    if (mPrevTitle != mediaController.metadata.description.title.toString()) {
                        sendRadioGA4Events("Play")
                    } else {
                        sendRadioGA4Events("Resume")
                    }
                    mPrevTitle = mediaController.metadata.description.title.toString()
                    // Returning here keeps the podcast GA4 branch below from also firing for
                    // radio.
                    return
                }
                // beeps_audio sends no GA4 event, but its title is still stored so the next
                // Play/Resume comparison uses the current item.
                if (!TextUtils.isEmpty(gaCategory) && gaCategory.equals("beeps_audio", false)) {
                    if (mediaController.metadata.description != null) {
                        mPrevTitle = mediaController.metadata.description.title.toString()
                    }
                } else if (mediaController.metadata.description != null) {
                    if (mPrevTitle != mediaController.metadata.description.title.toString()) {
                        sendGA4Events("Play")
                    } else {
                        sendGA4Events("Resume")
                    }
                    mPrevTitle = mediaController.metadata.description.title.toString()
                }
            } else {
                // The pause branch counts only podcast-style categories; radio and other
                // categories report no progress on pause.
                if (!TextUtils.isEmpty(mediaSource.getGACategory())
                    && (mediaSource.getGACategory().equals("Podcast", false)
                        || mediaSource.getGACategory().equals("Continue Listening", false))
                    && mediaController.metadata.description != null
                ) {
                    exoPlayer?.let {
                        // Skips reporting when nothing has played yet; calculateAudioProgress
                        // repeats this check together with its duration checks.
                        if (it.currentPosition > 0) {
                            calculateAudioProgress()
                        }
                    }
                }
            }
        }
    }
    /**
     * Glide shows the fallback drawable when the icon URI is null, and DATA caches the downloaded
     * source bytes on disk.
     */
    val glideOptions: RequestOptions = RequestOptions()
        .fallback(R.drawable.ic_ndtv_logo)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
    /**
     * Media id for which Marfeel initializeAudioItem was last called. It is cleared on auto
     * transition so the next item gets initialized again.
     */
    private var marfeelTrackedMediaId: String? = null
    /**
     * Last title seen playing; analyticsListener compares against it to choose Play or Resume.
     */
    var mPrevTitle: String? = null
    /**
     * Attached only for non-HLS sources (see the preparer). When playback moves on to the next
     * item by itself, it closes Marfeel tracking and records the finished podcast as fully played.
     */
    val playerListener: Player.Listener = object : Player.Listener {
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            when (reason) {
                // Only automatic transitions count as completion; seeks and user skips use other
                // reasons and do nothing here.
                Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                    if (!mediaSource.isRadio()) {
                        marfeelTrackedMediaId?.let {
                            // Marfeel gets whole seconds: an old position of 183450 ms is sent as
                            // 183.
                            MarfeelAnalyticsHandler.trackMediaEnd(
                                it,
                                (oldPosition.positionMs / 1000).toInt(),
                            )
                        }
                        marfeelTrackedMediaId = null
                        // Finds the episode whose id equals the session's current mediaId; item
                        // stays null if metadata is missing or nothing matches, and then nothing
                        // is saved.
                        var item: NewsItems? = null
                        if (mediaController.metadata != null) {
                            for (litem in mediaSource.podcastEpisodes) {
                                if (litem.id == mediaController.metadata.description?.mediaId) {
                                    item = litem
                                    break
                                }
                            }
                        }
                        LogUtils.LOGD(
                            "PodcastProgress",
                            "item id = ${item?.id}" + "onPositionDiscontinuity reason =$reason",
                        )
                        // media_duration is a numeric string multiplied into milliseconds, so
                        // "240" is saved as 240000 ms, with the completed flag true.
                        if (item != null && !TextUtils.isEmpty(item.media_duration)) {
                            // Save the full duration as the played position (100%)
                            MediaPlayerUtils.savePlayedPodcastInfo(
                                applicationContext,
                                item,
                                item.media_duration.toLong() * 1000,
                                true,
                                mediaSource.isRadio(),
                            )
                            // Tells EventBus subscribers that continue-listening data changed
                            // after the save.
                            EventBusFactory.getEventBus().post(UpdateContinueWatchingEvent(true))
                            // Reports 100 percent consumption for the finished episode.
                            MediaPlayerUtils.sendVideoConsumptionGA4Event(
                                applicationContext,
                                "100",
                                item.title,
                                item.id,
                                item.mediaCategory,
                                item.domain,
                                item.link,
                            )
                            // MoEngage gets the raw media_duration and a percentage of 100.
                            MoEngageHelper.trackMoEngagePlayResumeEvent(
                                applicationContext,
                                "podcast_listen",
                                null,
                                "podcast_id",
                                item.id,
                                item.title,
                                item.media_duration.toLong(),
                                item.mediaCategory,
                                item.mediaShow,
                                item.pubDate,
                                100,
                                0,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mediaSource = PlayerDataSource
        // One HTTP factory serves both the default media source factory and the HLS factory used
        // for radio streams.
        dataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        val exoPlayerBuilder = ExoPlayer.Builder(this)

        val bandwidthMeter: DefaultBandwidthMeter =
            DefaultBandwidthMeter.Builder(this)
                .build()
        // Arguments in order: at least 10 s of buffer before switching up in quality, at most 15 s
        // before switching down, 20 s kept after a discard, and 0.5 of the measured bandwidth
        // treated as usable.
        val factory = AdaptiveTrackSelection.Factory(
            10000,
            15000,
            20000,
            0.5f,
        )
        val trackSelector: DefaultTrackSelector =
            DefaultTrackSelector(this, factory)

        // Buffer durations in ms: minimum 2000, maximum 5000, 1500 before first playback, and 2000
        // after a rebuffer. A target of -1 leaves the byte target to be derived from the selected
        // tracks, and time thresholds take priority over size.
        val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(
                2000,
                5000,
                1500,
                2000,
            )
            .setTargetBufferBytes(
                -1,
            )
            .setPrioritizeTimeOverSizeThresholds(true).build()

        exoPlayerBuilder.setTrackSelector(trackSelector)
            .setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter)
        // Seek forward and back move 10 s, and the notification's fast-forward and rewind actions
        // use these steps.
        exoPlayerBuilder.setSeekForwardIncrementMs(10000)
        exoPlayerBuilder.setSeekBackIncrementMs(10000)

        exoPlayerBuilder.setMediaSourceFactory(mediaSourceFactory)
        // Stored in the companion, so other code in the process shares this single player
        // instance.
        exoPlayer = exoPlayerBuilder.build()
        val playbackAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()

        // Passing true lets the player handle audio focus itself.
        exoPlayer?.setAudioAttributes(playbackAttributes, true)

        val preferencesManager =
            PreferencesManager.getInstance(applicationContext)

        val preferredLanguage: String = preferencesManager.language
        val isPreferenceEmpty = TextUtils.isEmpty(preferredLanguage)

        // For a stored language "fr", the code looks up "@drawable/ic_launcher_fr". getIdentifier
        // returns 0 when no such drawable exists, and then ic_launcher_en is used, as it is when
        // no language is stored.
        if (!isPreferenceEmpty) {
            val appIconResId = "@drawable/ic_launcher_$preferredLanguage"
            val pkgName: String = applicationContext.packageName
            var resId: Int = applicationContext.resources
                .getIdentifier(appIconResId, null, pkgName)

            bitmap = if (resId == 0) {
                resId = R.drawable.ic_launcher_en
                drawableToBitmap(resId, applicationContext)
            } else {
                drawableToBitmap(resId, applicationContext)
            }
        } else {
            bitmap = drawableToBitmap(R.drawable.ic_launcher_en, applicationContext)
        }

        val sessionIntent = Intent(this, HomeActivity::class.java).apply {
            // The action marks activity launches that come from the session activity.
            action = "ACTION_MEDIA_NOTIFICATION_CLICK"
        }
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
        val sessionActivityPendingIntent = PendingIntent.getActivity(
            this,
            0,
            sessionIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        mediaSession =
            MediaSessionCompat(this, "MediaPlayerService").apply {
                setSessionActivity(sessionActivityPendingIntent)
                // An active session receives media button events and controller commands.
                isActive = true
            }

        mediaController = MediaControllerCompat(
            this,
            mediaSession.sessionToken,
        )

        // Runs when a client asks to prepare an item. It picks HLS or the regular source, sets the
        // notification seek buttons, attaches or detaches playerListener, and then chooses where
        // to start.
        val playbackPreparer = MediaPlaybackPreparer(
            mediaSource,
        ) { currentPlayingLocal ->
            currentPlayingMedia = currentPlayingLocal

            val mediaItemsRadio = mediaSource.mediaMetadataEpisodes

            // Index of the requested item in mediaMetadataEpisodes, used as the window index for
            // seekTo; 0 when no item was passed.
            val currentIndex = when {
                currentPlayingMedia == null -> 0
                else -> mediaItemsRadio.indexOf(currentPlayingLocal)
            }
            val mId = currentPlayingLocal?.description?.mediaId
            // A finished podcast restarts from the beginning, while an unfinished one resumes from
            // its saved position.
            val isPlayCompleted =
                MediaPlayerUtils.isPodcastPlayCompleted(instance, mId)
            if (mediaSource.isRadio()) {
                val radioUri = currentPlayingLocal?.description?.mediaUri

                // A URI containing "m3u8" is played through the HLS factory with getHLSMediaItems.
                // Seek actions are hidden in both notification views, and playerListener is
                // removed so no completion is recorded.
                if (radioUri.toString().contains("m3u8")) {
                    exoPlayer?.setMediaSource(
                        HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
                            mediaSource.getHLSMediaItems(),
                        ),
                    )

                    playerNotificationManager.setUseFastForwardAction(false)
                    playerNotificationManager.setUseRewindAction(false)
                    playerNotificationManager.setUseRewindActionInCompactView(false)
                    playerNotificationManager.setUseFastForwardActionInCompactView(false)
                    // Removing the listener keeps an earlier podcast setup from firing completion
                    // saves for this stream.
                    exoPlayer?.removeListener(playerListener)
                } else {
                    playerNotificationManager.setUseFastForwardAction(true)
                    playerNotificationManager.setUseRewindAction(true)
                    playerNotificationManager.setUseRewindActionInCompactView(true)
                    playerNotificationManager.setUseFastForwardActionInCompactView(true)
                    exoPlayer?.setMediaSource(
                        mediaSource.asMediaSource(
                            dataSourceFactory,
                        ),
                    )
                    exoPlayer?.addListener(playerListener)
                }
            } else {
                playerNotificationManager.setUseFastForwardAction(true)
                playerNotificationManager.setUseRewindAction(true)
                playerNotificationManager.setUseRewindActionInCompactView(true)
                playerNotificationManager.setUseFastForwardActionInCompactView(true)

                exoPlayer?.setMediaSource(
                    mediaSource.asMediaSource(
                        dataSourceFactory,
                    ),
                )
                exoPlayer?.addListener(playerListener)
            }

            // playWhenReady is set before prepare so playback starts as soon as enough is
            // buffered.
            exoPlayer?.playWhenReady = true
            exoPlayer?.prepare()

            // Radio simply plays. A completed podcast seeks to the start of its window. Otherwise
            // the saved position is used: for an unfinished episode saved at 95000 ms, the call is
            // seekTo(currentIndex, 95000).
            if (isPlayCompleted || mediaSource.isRadio()) {
                if (mediaSource.isRadio()) {
                    exoPlayer?.play()
                } else {
                    exoPlayer?.seekTo(
                        currentIndex,
                        0,
                    )
                }
            } else {
                val pos = MediaPlayerUtils.getLastPlayedPodcastPos(
                    instance,
                    currentPlayingLocal?.description?.mediaId,
                )

                exoPlayer?.seekTo(
                    currentIndex,
                    pos,
                )
            }
        }

        // The connector turns session commands into calls on exoPlayer, and the queue navigator
        // supplies the session queue from mediaSource.
        mediaSessionConnector =
            MediaSessionConnector(
                mediaSession,
            ).also { connector ->
                connector.playbackPreparer = playbackPreparer
                connector.queueNavigator =
                    MediaPlayerQueueNavigator(
                        mediaSession,
                        mediaSource,
                    )
                connector.player = exoPlayer
            }

        // Publishes the session token to connecting MediaBrowser clients.
        setSessionToken(mediaSession.sessionToken)

        val playMediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter =
            object : PlayerNotificationManager.MediaDescriptionAdapter {
                var currentIconUri: Uri? = null
                var currentBitmap: Bitmap? = null

                // Tapping the notification opens HomeActivity with the current deep link and a
                // media_notification extra, reusing an existing task because of CLEAR_TOP.
                override fun createCurrentContentIntent(player: Player): PendingIntent =
                    PendingIntent.getActivity(
                        instance,
                        0,
                        Intent(instance, HomeActivity::class.java).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                            putExtra(
                                "deep_link_url",
                                mediaSource.getMediaPlayerDeeplinkUrl(),
                            )
                            putExtra("media_notification", true)
                        },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )

                // An empty string is returned when metadata or the title is missing; the subtitle
                // method below follows the same rule.
                override fun getCurrentContentTitle(player: Player): String =
                    if (!TextUtils.isEmpty(mediaController.metadata?.description?.title)) {
                        mediaController.metadata.description.title.toString()
                    } else {
                        ""
                    }

                override fun getCurrentContentText(player: Player): String =
                    if (!TextUtils.isEmpty(mediaController.metadata?.description?.subtitle)) {
                        mediaController.metadata.description.subtitle.toString()
                    } else {
                        ""
                    }

                // Returns the cached bitmap when the icon URI has not changed. Otherwise it starts
                // an async load and returns null, and the callback delivers the bitmap later.
                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback,
                ): Bitmap? {
                    val iconUri = mediaController.metadata?.description?.iconUri

                    // When the URI changes from A to B, currentIconUri becomes B, a load starts
                    // and null is returned; the next call with B returns the loaded bitmap. A
                    // failed load leaves currentBitmap null, so every call retries.
                    return if (currentIconUri != iconUri || currentBitmap == null) {
                        currentIconUri = iconUri
                        serviceScope.launch {
                            currentBitmap = resolveUriAsBitmap(iconUri)
                            currentBitmap?.let { callback.onBitmap(it) }
                        }
                        null
                    } else {
                        currentBitmap
                    }
                }
            }

        // Notification channels exist only from API 26; the manager below needs this channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "NDTV Radio and Podcasts",
                "Radio and Podcasts",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(serviceChannel)
        }
        // Uses the same channel id as the block above, so this call targets the existing channel
        // instead of adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "NDTV Radio and Podcasts",
                "Radio and Podcasts",
                NotificationManager.IMPORTANCE_LOW,
            )
            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(serviceChannel)
        }

        // The channel id must match the channel created above; the number is the notification id.
        playerNotificationManager =
            PlayerNotificationManager.Builder(
                applicationContext,
                546778346,
                "NDTV Radio and Podcasts",
            )
                .setMediaDescriptionAdapter(playMediaDescriptionAdapter)
                .setNotificationListener(MediaPlayerNotificationListener(this))
                .build()

        // Only play/pause is shown here; stop, next and previous stay off, and the seek buttons
        // are set per source by the preparer.
        playerNotificationManager.setUsePlayPauseActions(true)
        playerNotificationManager.setUseStopAction(false)
        playerNotificationManager.setUseNextAction(false)
        playerNotificationManager.setUsePreviousAction(false)
        playerNotificationManager.setSmallIcon(R.drawable.ic_ndtv_notfctn)
        playerNotificationManager.setUseNextActionInCompactView(false)
        playerNotificationManager.setUsePreviousActionInCompactView(false)
        playerNotificationManager.setPriority(NotificationCompat.PRIORITY_HIGH)
        // Binding the player drives notification updates, and the framework token lets the system
        // media controls link to this session.
        playerNotificationManager.apply {
            setPlayer(exoPlayer)
            mediaSession.sessionToken?.let {
                setMediaSessionToken(it.token as MediaSession.Token)
            }
        }
        // Added last because its callbacks read mediaSource and mediaController, which must
        // already be assigned.
        exoPlayer?.addAnalyticsListener(analyticsListener)
    }

    // Loads the notification artwork off the main thread
    private suspend fun resolveUriAsBitmap(uri: Uri?): Bitmap? =
        withContext(Dispatchers.IO) {
            // submit().get() blocks, which is why this runs on IO. runCatching turns any load
            // error into null, and the caller then skips the bitmap callback.
            runCatching {
                Glide.with(applicationContext)
                    .asBitmap()
                    .load(uri)
                    .apply(glideOptions)
                    .submit()
                    .get()
            }.getOrNull()
        }

    /**
     * Turns the paused position into a quarter bucket for GA4 and an integer percentage for
     * MoEngage. Both position and duration must be positive and the position must be before the
     * end, so an unknown duration (negative) reports nothing. For example, 90000 ms of 240000 ms
     * gives 37, which is sent as bucket "25".
     */
    private fun calculateAudioProgress() {
        val player = exoPlayer ?: return
        val currentPosition = player.currentPosition
        val duration = player.duration
        if (currentPosition > 0 && duration > 0 && currentPosition < duration) {
            val percentageDuration = (currentPosition * 100 / duration).toInt()
            when {
                percentageDuration < 25 -> sendAudioConsumptionGA("<25")
                percentageDuration < 50 -> sendAudioConsumptionGA("25")
                percentageDuration < 75 -> sendAudioConsumptionGA("50")
                percentageDuration < 100 -> sendAudioConsumptionGA("75")
            }
            // Integer division yields 0 below 1 percent, for example 2 s of 240 s, and then no
            // MoEngage event is sent.
            if (percentageDuration > 0) {
                var cPlayerItem: NewsItems? = null
                if (mediaController.metadata != null) {
                    for (item in mediaSource.podcastEpisodes) {
                        if (item.id == mediaController.metadata.description?.mediaId) {
                            cPlayerItem = item
                            break
                        }
                    }
                }
                if (cPlayerItem != null) {
                    MoEngageHelper.trackMoEngagePlayResumeEvent(
                        applicationContext,
                        "podcast_listen",
                        null,
                        "podcast_id",
                        cPlayerItem.id,
                        cPlayerItem.title,
                        cPlayerItem.media_duration.toLong(),
                        cPlayerItem.mediaCategory,
                        cPlayerItem.mediaShow,
                        cPlayerItem.pubDate,
                        percentageDuration,
                        0,
                    )
                }
            }
        }
    }

    /**
     * Marfeel needs initializeAudioItem once per media id before any play or pause, so a new id is
     * initialized first. Every call then sends play or pause with the position in whole seconds (0
     * if there is no player).
     */
    private fun trackMarfeelPlayPause(isPlaying: Boolean) {
        val description = mediaController.metadata?.description ?: return
        val mediaId = description.mediaId ?: return
        val positionSeconds = ((exoPlayer?.currentPosition ?: 0L) / 1000).toInt()
        if (marfeelTrackedMediaId != mediaId) {
            marfeelTrackedMediaId = mediaId
            // For radio, the matching episode's thumbnail is used, falling back to the metadata
            // icon URI.
            val thumbnail = if (mediaSource.isRadio()) {
                mediaSource.podcastEpisodes.firstOrNull { it.id == mediaId }?.mediaThumbnail
                    ?: description.iconUri?.toString()
            } else {
                description.iconUri?.toString()
            }
            MarfeelAnalyticsHandler.initializeAudioItem(
                mediaId,
                mediaId,
                description.title?.toString(),
                description.mediaUri?.toString(),
                thumbnail,
            )
        }
        if (isPlaying) {
            MarfeelAnalyticsHandler.trackMediaPlay(mediaId, positionSeconds)
        } else {
            MarfeelAnalyticsHandler.trackMediaPause(mediaId, positionSeconds)
        }
    }

    /**
     * Sends a podcasts_interaction GA4 event carrying the title, mediaId, domain and link. Nothing
     * is sent when there is no description.
     */
    private fun sendGA4Events(action: String) {
        mediaController.metadata?.description?.let { desc ->
            GA4AnalyticsHandler.playPauseVideoEvents(
                applicationContext,
                "podcasts_interaction",
                action,
                "",
                "",
                desc.title.toString(),
                "",
                mediaController.metadata.description.mediaId,
                "",
                "",
                null,
                getCurrentDomain(),
                getCurrentLink(),
            )
        }
    }

    /**
     * Sends a radio_interaction GA4 event, with the title in a different argument slot than
     * podcasts, and a MoEngage radio event that adds the current show name.
     */
    private fun sendRadioGA4Events(action: String) {
        mediaController.metadata?.description?.let { desc ->
            GA4AnalyticsHandler.playPauseVideoEvents(
                applicationContext,
                "radio_interaction",
                action,
                mediaController.metadata.description.title.toString(),
                "",
                "",
                "",
                "",
                "",
                "",
                null,
                getCurrentDomain(),
                getCurrentLink(),
            )
            MoEngageHelper.trackMoEngagePlayResumeEvent(
                applicationContext,
                "radio",
                "action",
                action,
                mediaController.metadata.description.title.toString(),
                mediaSource.currentShowName,
            )
        }
    }

    /**
     * Looks up the current mediaId in podcastEpisodes. It returns null when there is no id or no
     * match; getCurrentLink below works the same way for the link.
     */
    fun getCurrentDomain(): String? {
        if (mediaController.metadata?.description?.mediaId == null) {
            return null
        }

        val mediaId = mediaController.metadata.description.mediaId

        val podcastEpisodes = mediaSource.podcastEpisodes
        val item = podcastEpisodes.find { it.id == mediaId }
        return item?.domain
    }
    fun getCurrentLink(): String? {
        if (mediaController.metadata?.description?.mediaId == null) {
            return null
        }

        val mediaId = mediaController.metadata.description.mediaId

        val podcastEpisodes = mediaSource.podcastEpisodes
        val item = podcastEpisodes.find { it.id == mediaId }
        return item?.link
    }

    /**
     * Receives the bucket label chosen in calculateAudioProgress ("<25", "25", "50" or "75") along
     * with the current title, id and GA category.
     */
    fun sendAudioConsumptionGA(percntg: String) {
        GA4AnalyticsHandler.sendVideoAudioConsumptionGA(
            applicationContext,
            "podcasts_interaction",
            "",
            mediaController.metadata.description.title.toString(),
            percntg,
            mediaController.metadata.description.mediaId,
            mediaSource.getGACategory(),
            "",
            getCurrentDomain(),
            getCurrentLink(),
        )
    }
    /**
     * Teardown order: cancel pending coroutines, detach the notification from the player, then
     * release the player and the session.
     */
    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
        playerNotificationManager.setPlayer(null)
        exoPlayer?.release()
        mediaSession.release()
    }

    /**
     * Every client gets the same root id, and onLoadChildren answers only for that id.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?,
    ): BrowserRoot? =
        BrowserRoot(
            "111111111",
            null,
        )

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>,
    ) {
        if (parentId == "111111111") {
            // whenReady reports whether the result was sent at once. If it was not, detach lets
            // the callback send it later when the source finishes loading, and an empty result is
            // sent as null if initialization fails.
            val resultsSent = mediaSource.whenReady { isInitialized ->

                if (isInitialized) {
                    result.sendResult(mediaSource.asMediaItems())
                    if (!isPlayerInitialized &&
                        mediaSource.mediaMetadataEpisodes.isNotEmpty()
                    ) {
                        isPlayerInitialized = true
                    }
                } else {
                    result.sendResult(null)
                }
            }
            if (!resultsSent) {
                result.detach()
            }
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    /**
     * When the app task is swiped away during a non-radio item, saves the current position as not
     * completed and posts the continue-listening update, which is posted even if no matching
     * episode is found.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (!TextUtils.isEmpty(mediaController.metadata?.description?.mediaId) &&
            !mediaSource.isRadio()
        ) {
            LogUtils.LOGD("MediaPlayerService", "onTaskRemovedonTaskRemoved called")
            var item: NewsItems? = null
            if (mediaController.metadata != null) {
                for (litem in mediaSource.podcastEpisodes) {
                    if (litem.id == mediaController.metadata.description?.mediaId) {
                        item = litem
                        break
                    }
                }
            }
            exoPlayer?.let {
                if (item != null) {
                    MediaPlayerUtils.savePlayedPodcastInfo(
                        instance,
                        item,
                        it.currentPosition,
                        false,
                        mediaSource.isRadio(),
                    )
                }
                EventBusFactory.getEventBus().post(UpdateContinueWatchingEvent(true))
            }
        }
        super.onTaskRemoved(rootIntent)
    }

    companion object {
        private const val TAG = "MediaPlayerService"

        /**
         * Shared player, set in onCreate and released in onDestroy; listeners and the preparer
         * reach it through this field.
         */
        var exoPlayer: ExoPlayer? = null

        /**
         * Converts a drawable resource into a Bitmap.
         */
        private fun drawableToBitmap(
            drawableRes: Int,
            context: Context,
        ): Bitmap? {
            // Draws the drawable at its intrinsic size onto an ARGB_8888 canvas. mutate() keeps
            // the setBounds call from changing the shared drawable state, and a missing resource
            // returns null.
            val drawable = ContextCompat.getDrawable(context, drawableRes)

            if (drawable != null) {
                val wrapDrawable = DrawableCompat.wrap(drawable).mutate()
                val bitmap =
                    Bitmap.createBitmap(
                        wrapDrawable.intrinsicWidth,
                        wrapDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888,
                    )
                val canvas = Canvas(bitmap)
                wrapDrawable.setBounds(0, 0, canvas.width, canvas.height)
                wrapDrawable.draw(canvas)

                return bitmap
            }
            return null
        }
    }

    /**
     * Gives the service as a Context inside anonymous objects and lambdas, where this would refer
     * to the inner object.
     */
    val instance: MediaPlayerService
        get() = this
}
