/*
 * Plays one item's stream through an ExoPlayer inside a bound service and shows a media
 * notification for it. A client binds with the intent from newIntent. onBind reads the item and
 * the live flag, and play then builds or reuses the player, the MediaSession and the
 * PlayerNotificationManager in that order, because the notification takes its token from the
 * session. The companion's instance is set in onCreate and cleared in onDestroy, so
 * isBackgroundPlayServiceRunning must guard getInstance, which throws when no service exists.
 * Unbinding stops the service, and onDestroy then releases the session and the player.
 */
package com.velvino.core.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.content.IntentCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager
import com.velvino.core.R

/**
 * Goes on playing the video (or live channel) of a player screen as sound when the user leaves
 * the app with background play on. PipActivity binds it with the screen's BackgroundVideoItem and
 * reads the position back when the screen returns.
 */
@UnstableApi
class BackgroundPlayService : Service() {

    /**
     * Returned to the binding client by onBind. getService hands back this very service object, so
     * a client in the same process calls getCurrentTime and handleLaunch on it directly.
     */
    inner class BackgroundPlayServiceBinder : Binder() {
        fun getService(): BackgroundPlayService = this@BackgroundPlayService
    }

    private val binder = BackgroundPlayServiceBinder()
    private var player: ExoPlayer? = null
    private var mediaSession: MediaSession? = null
    private var notificationManager: PlayerNotificationManager? = null
    private var videoItem: BackgroundVideoItem? = null

    override fun onCreate() {
        super.onCreate()
        // Published for the companion's getInstance and isBackgroundPlayServiceRunning as soon as
        // the service exists, even before any client has bound.
        instance = this
    }

    override fun onBind(intent: Intent): IBinder {
        val item = IntentCompat.getParcelableExtra(intent, EXTRA_VIDEO_ITEM, BackgroundVideoItem::class.java)
        val isLive = intent.getBooleanExtra(EXTRA_IS_LIVE, false)
        // A null item, or one with a null or empty url, starts nothing, yet the binder is still
        // returned; getCurrentTime then answers 0.
        if (item != null && !item.url.isNullOrEmpty()) {
            play(item, isLive)
        }
        return binder
    }

    private fun play(item: BackgroundVideoItem, isLive: Boolean) {
        videoItem = item
        // The player is built on the first play and reused after that, so a later play replaces
        // the media item of the same player.
        val exoPlayer = player ?: ExoPlayer.Builder(this).build().also { player = it }
        val metadata = MediaMetadata.Builder().setTitle(item.title).build()
        exoPlayer.setMediaItem(MediaItem.Builder().setUri(item.url).setMediaMetadata(metadata).build())
        // A live channel starts at its edge; a video goes on from where the screen left it.
        if (!isLive && item.position > 0) {
            exoPlayer.seekTo(item.position)
        }
        exoPlayer.prepare()
        // With playWhenReady set, sound starts as soon as prepare has buffered enough, with no
        // further call.
        exoPlayer.playWhenReady = true
        // The session is set up before the notification, so showNotification can pass its platform
        // token to the notification manager at the step that reads mediaSession.
        setupSessionCallbackForAA()
        showNotification(exoPlayer)
    }

    /** The media session, through which the system (and Android Auto) controls the playback. */
    fun setupSessionCallbackForAA() {
        val exoPlayer = player ?: return
        if (mediaSession == null) {
            mediaSession = MediaSession.Builder(this, exoPlayer).build()
        }
    }

    private fun showNotification(exoPlayer: Player) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // The notification manager is built once. Its adapter reads videoItem at each update, so
        // the title follows the latest play, and an item without a title shows an empty string.
        val manager = notificationManager ?: PlayerNotificationManager.Builder(this, NOTIFICATION_ID, CHANNEL_ID)
            .setMediaDescriptionAdapter(object : PlayerNotificationManager.MediaDescriptionAdapter {
                override fun getCurrentContentTitle(player: Player): CharSequence = videoItem?.title ?: ""

                override fun createCurrentContentIntent(player: Player): PendingIntent? = null

                override fun getCurrentContentText(player: Player): CharSequence? = null

                override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? = null
            })
            .build().also { notificationManager = it }
        // Only one item is ever set on the player, so the next and previous buttons stay off the
        // notification.
        manager.setUseNextAction(false)
        manager.setUsePreviousAction(false)
        mediaSession?.let { manager.setMediaSessionToken(it.platformToken) }
        manager.setPlayer(exoPlayer)
    }

    /**
     * Position of the player in milliseconds; 0 when no player exists, as before the first play or
     * after onDestroy.
     */
    fun getCurrentTime(): Long = player?.currentPosition ?: 0L

    /** The app came back to the front while this plays: playback carries on. */
    fun handleLaunch() {
        player?.play()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Once the client unbinds, the service stops itself. Returning false means the system will
        // not call onRebind for a later bind.
        stopSelf()
        return false
    }

    override fun onDestroy() {
        // The notification manager lets go of the player before the session and the player are
        // released, so it no longer reads from a released player.
        notificationManager?.setPlayer(null)
        mediaSession?.release()
        mediaSession = null
        player?.release()
        player = null
        // Cleared only if it still points at this service, so a newer service that started
        // meanwhile stays reachable.
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_VIDEO_ITEM = "background_video_item"
        private const val EXTRA_IS_LIVE = "background_is_live"
        private const val CHANNEL_ID = "background_play"
        private const val NOTIFICATION_ID = 546778347

        private var instance: BackgroundPlayService? = null

        fun newIntent(context: Context, item: BackgroundVideoItem?, isLive: Boolean): Intent =
            Intent(context, BackgroundPlayService::class.java)
                .putExtra(EXTRA_VIDEO_ITEM, item)
                .putExtra(EXTRA_IS_LIVE, isLive)

        fun isBackgroundPlayServiceRunning(): Boolean = instance != null

        /**
         * Throws a NullPointerException when no service exists; callers check
         * isBackgroundPlayServiceRunning first.
         */
        fun getInstance(): BackgroundPlayService = instance!!
    }
}
