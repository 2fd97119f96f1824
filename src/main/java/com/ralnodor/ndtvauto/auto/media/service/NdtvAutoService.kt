package com.ralnodor.ndtvauto.auto.media.service

import android.content.IntentFilter
import android.os.Build
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics
import com.ralnodor.ndtvauto.auto.analytics.AutoPlatform
import com.ralnodor.ndtvauto.auto.media.notification.BrandedMediaNotificationProvider
import com.ralnodor.ndtvauto.auto.media.player.AutoPlayerFactory
import com.ralnodor.ndtvauto.auto.media.player.LiveCommandMaskingPlayer
import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback
import com.ralnodor.ndtvauto.auto.media.session.PlaybackEventListener
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator
import com.ralnodor.ndtvauto.auto.platform.AutoEnvironmentDetector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * The media library service: builds the player, wraps it in [LiveCommandMaskingPlayer], builds
 * the session, attaches the orchestrator, wires the playback listener and watches for car-media
 * disconnects through [ConnectedReceiver].
 */
@AndroidEntryPoint
@OptIn(UnstableApi::class)
class NdtvAutoService : Hilt_NdtvAutoService() {

    @Inject lateinit var libraryCallback: AutoLibrarySessionCallback
    @Inject lateinit var playerFactory: AutoPlayerFactory
    @Inject lateinit var orchestrator: PlaybackOrchestrator
    @Inject lateinit var eventListener: PlaybackEventListener
    @Inject lateinit var analytics: AutoAnalytics
    @Inject lateinit var environmentDetector: AutoEnvironmentDetector
    @Inject lateinit var notificationProvider: BrandedMediaNotificationProvider

    private var session: MediaLibrarySession? = null

    /** Stops playback once the car media connection drops. */
    private val connectedReceiver = ConnectedReceiver().apply {
        // maskingPlayer is read when the broadcast arrives, so after onDestroy clears it this does
        // nothing. stop() keeps the player and the session usable.
        onDisconnected = {
            Timber.d("NdtvAutoService: car media disconnected — stopping playback")
            maskingPlayer?.stop()
        }
    }
    private var receiverRegistered = false

    /**
     * [LiveCommandMaskingPlayer] wraps the player [AutoPlayerFactory] builds and is what the
     * session, [orchestrator] and [eventListener] see. Held here (not just inside [session]) so
     * [onDestroy] can [Player.removeListener] before release and a car disconnect can stop it.
     */
    private var maskingPlayer: Player? = null

    override fun onCreate() {
        super.onCreate()
        Timber.d("NdtvAutoService.onCreate")

        // The platform is set on analytics before anything else is reported, including appOpen at
        // the end of onCreate.
        val platform: AutoPlatform = environmentDetector.platform(applicationContext)
        analytics.setPlatform(platform)

        // (1) player + (2) LiveCommandMaskingPlayer wrapper + (3) MediaNotification branding.
        val basePlayer = playerFactory.create()
        // The wrapper is kept, not basePlayer, so the disconnect handler and onDestroy act on the
        // same object the session uses.
        val playerForSession = LiveCommandMaskingPlayer(basePlayer).also { maskingPlayer = it }
        // The notification provider is set here, before the session exists.
        setMediaNotificationProvider(notificationProvider.create())

        val mediaSession = MediaLibrarySession.Builder(this, playerForSession, libraryCallback)
            .build()
        // The field is set before attach. The notifier captures the local mediaSession, so it stays
        // non-null even after the field is cleared.
        session = mediaSession
        // The orchestrator is attached after the session is built.
        orchestrator.attach(playerForSession, object : PlaybackOrchestrator.SessionNotifier {
            override fun notifyChildrenChanged(parentId: String, itemCount: Int) =
                mediaSession.notifyChildrenChanged(parentId, itemCount, null)
        })

        // The listener is added on the wrapper, and onDestroy removes it from the same object.
        playerForSession.addListener(eventListener)

        // The status broadcast comes from another app, so the receiver is exported on T+.
        val filter = IntentFilter(ConnectedReceiver.ACTION_CAR_MEDIA_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(connectedReceiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(connectedReceiver, filter)
        }
        // This flag lets onDestroy skip unregisterReceiver when registration never happened,
        // because unregistering an unknown receiver throws IllegalArgumentException.
        receiverRegistered = true

        analytics.appOpen(platform)
        Timber.d("NdtvAutoService: platform=$platform")
    }

    /**
     * Every controller gets the same session. It is null before onCreate builds it and after
     * onDestroy.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? {
        return session
    }

    override fun onDestroy() {
        Timber.d("NdtvAutoService.onDestroy")
        if (receiverRegistered) {
            unregisterReceiver(connectedReceiver)
            receiverRegistered = false
        }
        // detach orchestration before releasing player refs.
        orchestrator.detach()
        // tear down after the orchestrator is detached.
        libraryCallback.release()
        // The listener is removed before release, so it receives no events from the teardown.
        maskingPlayer?.removeListener(eventListener)
        // The session is released first, then the player it holds, which is the masking wrapper;
        // ForwardingPlayer forwards release to the ExoPlayer.
        session?.run {
            release()
            player.release()
        }
        // Cleared so that onGetSession returns null and a late disconnect callback does nothing.
        session = null
        maskingPlayer = null
        // super runs last, after this service's own resources are released.
        super.onDestroy()
    }
}
