/*
 * Wraps one ExoPlayer and mirrors what it does into a MediaSessionCompat, so media controllers see
 * its state, actions and metadata. startPlaying picks an HLS or progressive source depending on
 * whether the URL contains "m3u8", publishes metadata and starts playback. The Player.Listener
 * callbacks then map ExoPlayer states to session states through updatePlaybackState, which also
 * attaches a favorite custom action. For HLS streams, refreshMetadata fetches now-showing data on
 * IO threads and retries with a growing delay. createPlayer must run before startPlaying for
 * anything to play, and nowShowingRepository must be assigned before an HLS stream starts.
 */
package com.velvino.auto.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.velvino.auto.FavoritesHelper
import com.velvino.auto.R
import com.velvino.auto.data.DataStore
import com.velvino.auto.model.AutoMedia
import com.velvino.auto.network.ApiResult
import com.velvino.auto.repository.NowShowingRepository
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Identifier of the favorite custom action added to every full playback state; a controller sends
 * it back when that action is pressed.
 */
const val CUSTOM_ACTION_FAVORITE = "com.velvino.auto.CUSTOM_ACTION_FAVORITE"

class PlayerHolder(
    private val context: Context,
    private val session: MediaSessionCompat,
    private val favoritesHelper: FavoritesHelper
) :
    Player.Listener {
    private var player: ExoPlayer? = null
    private var mediaUrl = ""
    /**
     * Last state passed to updatePlaybackState; startPlaying and updateFavoritesState publish it
     * again to refresh actions and the icon without changing the state.
     */
    var currentState = PlaybackStateCompat.STATE_STOPPED!!
        private set
    private val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
    private var currentPosition = 0L
    /**
     * Set only by startPlaying; updatePlaybackState checks isInitialized before reading it, but
     * refreshMetadata reads it directly.
     */
    private lateinit var autoMedia: AutoMedia

    /**
     * Assigned from outside after construction; the Lazy wrapper delays creating the repository
     * until the first metadata fetch.
     */
    lateinit var nowShowingRepository: Lazy<NowShowingRepository>

    private val handler = Handler(Looper.getMainLooper())

    private val updateIntervalMs = 1000L

    /**
     * Counts metadata retries for the current media; startPlaying resets it to 0.
     */
    private var currentRetry = 0

    private val maxRetries = 3

    /**
     * Runs the fetch on Dispatchers.IO in a new scope and returns at once. An error result or null
     * data leads to scheduleRetry.
     */
    fun refreshMetadata() {
        CoroutineScope(Dispatchers.IO).launch {
            val response =
                nowShowingRepository.get().getNowShowing(rateUsUrl = DataStore.nowPlayingUrl)
            when (response) {
                is ApiResult.Error -> {
                    scheduleRetry()
                }

                is ApiResult.Success -> {
                    // A channel title outside the five known names ends the coroutine with no
                    // metadata change and no retry.
                    response.data?.let {
                        // Now Playing data
                        val schedule = when (autoMedia.title) {
                            "NDTV Rajasthan" -> it.NDTVRajasthan
                            "NDTV 24x7" -> it.NDTV24x7
                            "NDTV MPCG" -> it.NDTVMPCG
                            "NDTV India" -> it.NDTVIndia
                            "NDTV Marathi" -> it.NDTVMarathi
                            else -> return@launch
                        }
                        // Builds fresh metadata rather than editing what startPlaying set, so
                        // ALBUM becomes the program name and TITLE becomes the channel title. Only
                        // these three keys are carried over.
                        val metadata = MediaMetadataCompat.Builder().apply {
                            putString(
                                MediaMetadataCompat.METADATA_KEY_ALBUM,
                                schedule.schedule.program.name
                            )
                            putString(MediaMetadataCompat.METADATA_KEY_TITLE, autoMedia.title)
                            putString(
                                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                                autoMedia.coverUri
                            )
                        }.build()
                        session.setMetadata(metadata)
                    } ?: scheduleRetry()
                }
            }
        }
    }

    /**
     * Increments before checking, so at most three retries follow each startPlaying. The delays
     * are 1×1=1 s, 2×2=4 s and 3×3=9 s; a fourth failure makes the count 4 and retrying stops.
     */
    fun scheduleRetry() {
        currentRetry++
        if (currentRetry <= maxRetries) {
            CoroutineScope(Dispatchers.IO).launch {
                val delayTime = (currentRetry * currentRetry) * 1000L // Quadratic backoff
                delay(delayTime)
                refreshMetadata()
            }
        }
    }

    /**
     * Reads mediaUrl, so it is only meaningful after startPlaying has set it; both source builders
     * share the one HTTP data source factory.
     */
    fun createHlsSource(): MediaSource {
        return HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(mediaUrl))
    }

    fun createProgressiveSource(): androidx.media3.exoplayer.source.MediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)))
    }

    /**
     * Does nothing when no player exists. Otherwise onPlayWhenReadyChanged publishes STATE_PLAYING
     * as the result.
     */
    fun continuePlaying() {
        player?.playWhenReady = true
    }

    /**
     * Initialize ExoPlayer
     */
    fun createPlayer() {
        Timber.d("Create player")
        // Published before the player exists, on the short path: position 0, speed 0 and no
        // actions.
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, true)
        player = ExoPlayer.Builder(context).build().also {
            it.addListener(this)
        }
    }

    /**
     * With isInitializingSource the state goes out bare. Otherwise the position comes from the
     * player (0 if none), the speed is always 1 and the actions depend on the URL.
     */
    fun updatePlaybackState(state: Int, isInitializingSource: Boolean = false) {
        currentState = state
        Timber.d("currentState ==> $state")
        if (isInitializingSource) {
            session.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        state,
                        0,
                        0F,
                    )
                    .build()
            )
            return
        }
        val playbackStateBuilder = PlaybackStateCompat.Builder()
            .setState(
                state,
                player?.currentPosition ?: 0,
                1f,
            )

        // Get favorite state
        val isFavorite = ::autoMedia.isInitialized && favoritesHelper.isFavorite(autoMedia)
        // Picks the outline icon when no media has been set, because isFavorite is then false.
        val iconResId =
            if (isFavorite) R.drawable.favorite_filled
            else R.drawable.favorite

        // Add custom action for favorites
        val customAction =
            PlaybackStateCompat.CustomAction.Builder(
                CUSTOM_ACTION_FAVORITE,
                context.getString(R.string.action_favorite_name),
                iconResId
            )
                .build()

        // Before any media is set the URL is empty, so currentState changes but nothing is sent to
        // the session.
        if (mediaUrl.isBlank()) return
        // Example: ".../live/index.m3u8" gives only play and play/pause, while a file URL also
        // gets pause, skip and seek.
        if (mediaUrl.contains("m3u8")) {
            playbackStateBuilder.setActions(
                PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
        } else {
            playbackStateBuilder.setActions(
                PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_PAUSE
                        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        or PlaybackStateCompat.ACTION_SEEK_TO
            )
        }
        playbackStateBuilder.addCustomAction(customAction)
        session.setPlaybackState(playbackStateBuilder.build())
    }

    /**
     * Pausing from ExoPlayer's side reaches the session only through this callback and the
     * STATE_READY branch.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)

        if (playWhenReady) {
            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
        } else {
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        Timber.d("onPlaybackStateChanged $playbackState")
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING)
            }

            Player.STATE_ENDED -> {
                updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
            }

            // IDLE, which stopPlaying also causes, is reported as paused rather than stopped.
            Player.STATE_IDLE -> {
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
            }

            // READY alone does not mean playing: a prepared player with playWhenReady false is
            // shown as paused.
            Player.STATE_READY -> {
                if (player?.playWhenReady == true) {
                    updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
                } else {
                    updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
                }
            }

            else -> {
                updatePlaybackState(PlaybackStateCompat.STATE_NONE)
            }
        }
    }

    fun pausePlaying() {
        player?.playWhenReady = false
    }

    /**
     * Release ExoPlayer
     */
    fun releasePlayer() {
        // Published while the player still exists, so the session gets its final position. The
        // listener is then removed so release triggers no further callbacks.
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
        handler.removeCallbacksAndMessages(null)
        player?.removeListener(this)
        player?.release()
        player = null
    }

    fun seekTo(pos: Long) {
        player?.seekTo(pos)
    }

    @UnstableApi
    fun startPlaying(media: AutoMedia) {
        Timber.d("Start playing $media")
        handler.removeCallbacksAndMessages(null)
        this.autoMedia = media
        mediaUrl = media.mediaUrl
        currentRetry = 0
        // Republishes the old state so the actions match the new URL; this is skipped when no
        // player has been created.
        player?.let { updatePlaybackState(currentState) }
        val metadataBuilder = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, media.title)
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, autoMedia.coverUri)
        }
        val metadata = when {
            // Live HLS gets an empty title and no duration, because refreshMetadata fills in the
            // program later. Files carry their show name and length.
            mediaUrl.contains("m3u8") -> {
                metadataBuilder
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "")
                    .build()
            }

            else -> {
                metadataBuilder
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, media.showName)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, media.duration)
                    .build()
            }
        }
        val mediaSource = when {
            mediaUrl.contains("m3u8") -> {
                createHlsSource()
            }

            else -> {
                createProgressiveSource()
            }
        }
        // The fetch runs asynchronously, so its setMetadata and the one below can finish in either
        // order, and the last call wins.
        if (mediaUrl.contains("m3u8")) {
            refreshMetadata()
        }
        player?.apply {
            prepare(mediaSource)
            playWhenReady = true
        }
        session.setMetadata(metadata)
    }

    /**
     * Stop the player.
     */
    fun stopPlaying() {
        // Stopping moves ExoPlayer to IDLE, which onPlaybackStateChanged reports as STATE_PAUSED.
        // The player stays usable for another startPlaying.
        player?.stop()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    /**
     * Call after a favorite toggle, so the custom action's icon is rebuilt from favoritesHelper
     * with the state unchanged.
     */
    fun updateFavoritesState() {
        updatePlaybackState(currentState)
    }
}
