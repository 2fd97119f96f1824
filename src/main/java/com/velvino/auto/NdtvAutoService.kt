/*
 * A media browser service for car hosts that serves a browse tree, search results and playback
 * through a MediaSessionCompat. onCreate starts a background config load, hands the list
 * repository to AutoMediaProvider, sets up analytics, creates the session and its callback, builds
 * the player through PlayerHolder and registers for car media-connection broadcasts. Browse and
 * search requests are answered from AutoMediaProvider. Transport controls go through
 * SessionCallback, which requests audio focus, looks the item up in DataStore and hands it to
 * PlayerHolder. The callbacks share currentMedia, lastMediaId and currentMediaList, and the skip
 * actions walk currentMediaList to find neighbours.
 */
package com.velvino.auto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import com.velvino.auto.analytics.AutoAnalytics
import com.velvino.auto.analytics.AutoAnalyticsService
import com.velvino.auto.data.AutoMediaProvider
import com.velvino.auto.data.DataStore
import com.velvino.auto.model.AutoConfig
import com.velvino.auto.model.AutoMedia
import com.velvino.auto.network.ApiResult
import com.velvino.auto.player.PlayerHolder
import com.velvino.auto.repository.ConfigRepository
import com.velvino.auto.repository.ListRepository
import com.velvino.auto.repository.NowShowingRepository
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
open class NdtvAutoService : Hilt_NdtvAutoService(), AudioManager.OnAudioFocusChangeListener {

    /**
     * Reading session before onCreate assigns it throws IllegalStateException. The lazy
     * playerHolder captures it, so session must be set before playerHolder is first touched.
     */
    private var session: MediaSessionCompat by Delegates.notNull()
    /**
     * Starts empty. When onPlay finds the player in any state other than paused, it passes this
     * value to playMedia unchanged.
     */
    private var lastMediaId: String = ""
    /**
     * Assigned only inside playMedia after focus is granted. The resume, skip and favorite paths
     * read it, and a read before the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var currentMedia: AutoMedia
    /**
     * Holds the playlist that contains currentMedia, used by skip next and previous. It keeps its
     * previous contents when a new item's parent has no playlist or its URL is an m3u8 stream.
     */
    private var currentMediaList: List<AutoMedia> = emptyList()
    /**
     * Kept so abandonAudioFocus2 releases the same request object that was granted on API 26 and
     * above.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private val favoritesHelper: FavoritesHelper = FavoritesHelper(this)

    @Inject
    lateinit var nowShowingRepository: Lazy<NowShowingRepository>

    @Inject
    lateinit var listRepository: Lazy<ListRepository>

    @Inject
    lateinit var configRepository: Lazy<ConfigRepository>

    @Inject
    lateinit var analyticsService: Lazy<AutoAnalyticsService>

    private val TAG: String = "NdtvAutoService"

    init {
        Timber.d("Timber debug tree planted")
    }

    /**
     * Audio and its focus related variables
     */
    private val playerHolder by lazy {
        // The first access happens in onCreate's createPlayer call, after session is assigned.
        // Moving that call above the session line would capture an unset session.
        PlayerHolder(this, session, favoritesHelper)
    }

    private val audioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so the two calls stay
     * paired.
     */
    private val connectedReceiver = ConnectedReceiver()

    override fun onCreate() {
        super.onCreate()

        // Load Configurations
        loadConfig()

        // Initialize session and analytics
        AutoMediaProvider.setListRepository(listRepository)
        analyticsService.get().initialize(this)
        AutoAnalytics.initialize(analyticsService.get(), Utils.isAAOS(this))
        // The token must be set for browser clients to bind to this session.
        session = MediaSessionCompat(this, TAG)
        setSessionToken(session.sessionToken)
        session.setCallback(SessionCallback())

        // Initialize the player in PlayerHolder
        playerHolder.createPlayer()
        playerHolder.setNowShowingRepository(nowShowingRepository)

        // Register for car media connection status broadcasts
        registerReceiver()
    }

    private fun loadConfig() {
        // Load config variables from ConfigRepository
        CoroutineScope(Dispatchers.IO).launch {
            // The config call runs off the main thread, so a slow network can't hold onCreate.
            // Until it returns, the browse tree is built from the config saved last time; then
            // DataStore takes the new one on the main thread and the host reloads the root.
            val result = configRepository.get().getConfig()

            when (result) {
                is ApiResult.Error -> {
                    onConfigFailure()
                }
                is ApiResult.Success -> {
                    // The nullable cast sends a Success that carries null data to the same failure
                    // path as an Error.
                    val config = result.data as AutoConfig?
                    if (config != null) {
                        withContext(Dispatchers.Main) {
                            DataStore.setAutoConfig(applicationContext, config)
                            notifyChildrenChanged("root")
                        }
                    } else {
                        onConfigFailure()
                    }
                }
            }
        }
    }

    /**
     * Called on the IO dispatcher for both errors and null data. Its body is empty, so on failure
     * the saved config stays in use.
     */
    fun onConfigFailure() {}

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // The extras tell the host that search is supported, that browsable items show as a grid
        // (hint value 2), and that playable items show as a list (hint value 1).
        val rootExtras = Bundle().apply {
            putBoolean(
                MEDIA_SEARCH_SUPPORTED,
                true
            )
            putBoolean(
                CONTENT_STYLE_SUPPORTED,
                true
            )
            putInt(
                CONTENT_STYLE_BROWSABLE_HINT, CONTENT_STYLE_GRID_ITEM_HINT_VALUE
            )
            putInt(
                CONTENT_STYLE_PLAYABLE_HINT, CONTENT_STYLE_LIST_ITEM_HINT_VALUE
            )
        }
        // Returns a root for every caller, whatever its package or uid. The id "root" must match
        // the case in onLoadChildren and the id passed to notifyChildrenChanged.
        return BrowserRoot("root", rootExtras)
    }

    private fun unregisterReceiver() {
        unregisterReceiver(connectedReceiver)
    }

    private fun registerReceiver() {
        // From Android 13 the export flag can be passed. RECEIVER_EXPORTED lets a broadcast sent
        // by another app, such as the car host, reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                connectedReceiver, IntentFilter(MEDIA_STATUS_ACTION), Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(connectedReceiver, IntentFilter(MEDIA_STATUS_ACTION))
        }
    }

    private fun notifyFavoritesChanged() {
        Timber.d("Notifying favorites changed")
        // This id must match the favorites case in onLoadChildren, or the host would never refresh
        // that list.
        notifyChildrenChanged("media_id_favorites")
    }

    // Get the list of menu items from AutoMediaProvider. Menu will be updated only after results are sent
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Any id other than root and favorites is treated as a category and passed to
        // createChildrenListing.
        when (parentId) {
            "root" -> {
                result.sendResult(AutoMediaProvider.createBrowsableListing(this))
            }
            "media_id_favorites" -> {
                result.sendResult(AutoMediaProvider.createFavoriteListing(this))
            }
            else -> {
                result.sendResult(AutoMediaProvider.createChildrenListing(this, parentId))
            }
        }
    }

    override fun onSearch(
        query: String,
        extras: Bundle?,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        Timber.d("searching for $query")
        // Queries shorter than three characters get an empty result without starting a
        // search.
        if (query.length < 3) {
            result.sendResult(mutableListOf())
            return
        }
        // Detaching lets sendResult be called later from the coroutine. Without it, returning from
        // onSearch would send no result. The sendResult call is switched back to Main.
        result.detach()

        CoroutineScope(Dispatchers.IO).launch {

            val mediaItemList = AutoMediaProvider.awaitSearch(query)
            withContext(Dispatchers.Main) { result.sendResult(mediaItemList) }
        }
    }

    // Unregister the receiver and release the player and session
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that was never registered throws, which is why registerReceiver
        // in onCreate must always run.
        unregisterReceiver()
        playerHolder.releasePlayer()
        session.release()
    }

    /**
     * Handles the media session's transport controls and custom actions.
     */
    inner class SessionCallback : MediaSessionCompat.Callback() {

        /**
         * Plays an item only if focus is granted. For example, with id "a1" and a non-HLS URL
         * whose parent "news" is in the playlist map, currentMediaList becomes that list and the
         * player starts. An empty URL returns after currentMedia is already replaced.
         */
        private fun playMedia(mediaId: String?) {

            Timber.d("MediaSessionCallback play: $mediaId")

            // Request audio focus
            val result = requestAudioFocus2()

            // Start the player handler to play the selected media
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                Timber.d("MediaSessionCallback audio focus granted: $mediaId")

                currentMedia = DataStore.getAutoMedia(mediaId)

                Timber.d("Playing media $currentMedia with id $mediaId")
                if (TextUtils.isEmpty(currentMedia.mediaUrl)) {
                    return
                }

                // URLs containing m3u8 (HLS) skip the playlist lookup, so skip actions keep using
                // the previous list.
                if (!currentMedia.mediaUrl.contains("m3u8")) {
                    if (DataStore.getPlaylistMap().keys.contains(currentMedia.parent)) {
                        currentMediaList = DataStore.getPlaylistMap()[currentMedia.parent] as MutableList<AutoMedia>
                    }
                }

                session.isActive = true
                // This takes the id from the stored item rather than the argument, so lastMediaId
                // follows whatever DataStore returned.
                lastMediaId = currentMedia.mediaId
                playerHolder.startPlaying(currentMedia)
                AutoAnalytics.playPauseEvents(
                    "Play",
                    currentMedia.title,
                    currentMedia.type,
                    currentMedia.mediaId,
                    currentMedia.category
                )
            } else {
                Timber.d("MediaSessionCallback audio focus not granted: $mediaId")
            }
        }

        /**
         * Play-from-search only logs. No playback starts from a voice query.
         */
        override fun onPlayFromSearch(query: String?, extras: Bundle?) {

            Timber.d("MediaSessionCallback onPlayFromSearch: $query")
        }

        override fun onPlayFromMediaId(mediaId: String, extras: Bundle) {

            Timber.d("MediaSessionCallback onPlayFromMediaId: $mediaId")
            lastMediaId = mediaId
            playMedia(lastMediaId)
        }

        override fun onPlay() {

            Timber.d("MediaSessionCallback onPlay")

            // onPlay resumes only from STATE_PAUSED, after requesting focus again, as a permanent
            // loss released it. Any other state restarts lastMediaId through playMedia.
            if (playerHolder.currentState == PlaybackStateCompat.STATE_PAUSED) {
                if (requestAudioFocus2() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return
                playerHolder.continuePlaying()
                AutoAnalytics.playPauseEvents(
                    "Resume",
                    currentMedia.title,
                    currentMedia.type,
                    currentMedia.mediaId,
                    currentMedia.category
                )
            } else {
                playMedia(lastMediaId)
            }

        }

        /**
         * Stop releases focus, deactivates the session and stops the player. stopSelf then ends
         * the service once no client is bound.
         */
        override fun onStop() {

            Timber.d("MediaSessionCallback onStop")
            abandonAudioFocus2()
            session.isActive = false
            playerHolder.stopPlaying()
            stopSelf()
        }

        override fun onPause() {

            Timber.d("MediaSessionCallback onPause")
            // Pausing keeps audio focus. Only stop and a permanent loss give it up.
            playerHolder.pausePlaying()
        }

        override fun onSeekTo(pos: Long) {
            super.onSeekTo(pos)
            playerHolder.seekTo(pos)
        }

        override fun onSkipToNext() {

            Timber.d("MediaSessionCallback onSkipToNext")

            // This finds currentMedia's position by id. For example, with three items and current
            // at index 1, next plays index 2, and at index 2 nothing happens. If the item is
            // absent, the index stays -1, so a non-empty list plays its first item and an empty
            // list does nothing.
            var currentIndex = -1
            for ((index, value) in currentMediaList.withIndex()) {
                if (value.mediaId == currentMedia.mediaId) {
                    currentIndex = index
                    break
                }
            }
            if (currentIndex < currentMediaList.size - 1) {
                playMedia(currentMediaList[currentIndex + 1].mediaId)
                Timber.d("MediaSessionCallback Next: ${currentMediaList[currentIndex + 1].mediaId}")
            }
        }

        override fun onSkipToPrevious() {

            Timber.d("MediaSessionCallback onSkipToPrevious")
            // With the item absent (-1) or at index 0, the check below plays nothing. With current
            // at index 2, it plays index 1.
            var currentIndex = -1
            for ((index, value) in currentMediaList.withIndex()) {
                if (value.mediaId == currentMedia.mediaId) {
                    currentIndex = index
                    break
                }
            }
            if (currentIndex > 0) {
                playMedia(currentMediaList[currentIndex - 1].mediaId)
                Timber.d("MediaSessionCallback Previous: ${currentMediaList[currentIndex - 1].mediaId}")
            }
        }

        /**
         * Only the favorite action is handled. Every other action string is ignored.
         */
        override fun onCustomAction(action: String?, extras: Bundle?) {

            // Handle the custom action
            if (action == CUSTOM_ACTION_FAVORITE) {
                // Toggle the current media in favorites

                if (favoritesHelper.isFavorite(currentMedia)) {
                    favoritesHelper.deleteFavorite(currentMedia)
                    Timber.d("Deleted ${currentMedia.title} from Favorites")
                } else {
                    favoritesHelper.addFavorite(currentMedia)
                    Timber.d("Added ${currentMedia.title} to Favorites")
                }

                // The player state is refreshed so the favorite button shows the new status, and
                // the favorites node is reloaded so its listing matches.
                playerHolder.updateFavoritesState()
                notifyFavoritesChanged()
            }
        }

    }

    inner class ConnectedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("ConnectedReceiver onReceive: ${intent.action}")
            // Any status other than media_connected, including a missing extra, stops playback.
            if (intent.getStringExtra(
                    "media_connection_status"
                ) != "media_connected"
            ) {
                playerHolder.stopPlaying()
            }
        }
    }

    /**
     * Methods to manage audioFocus and requesting audio focus
     */
    @Suppress("DEPRECATION") private fun abandonAudioFocus2() {
        // Before any request on API 26 and above, no request object exists, and nothing is
        // abandoned.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest!!)
            }
        } else {
            audioManager.abandonAudioFocus(this)
        }
    }

    @Suppress("DEPRECATION") private fun requestAudioFocus2(): Int {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // A new request is built on each call and replaces the stored one. With delayed gain
            // off, the result is granted or failed right away and never delayed.
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                setAcceptsDelayedFocusGain(false)
                setOnAudioFocusChangeListener(this@NdtvAutoService)
                build()
            }
            audioManager.requestAudioFocus(audioFocusRequest!!)
        } else {
            // Before API 26, focus is requested with this listener, the music stream and a
            // permanent gain.
            audioManager.requestAudioFocus(
                this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {

        Timber.d("onAudioFocusChange: $focusChange")

        // AUDIOFOCUS_LOSS pauses and releases focus; transient and ducking losses pause.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // A regained focus calls continuePlaying no matter what state the player was in
                // before the loss.
                playerHolder.continuePlaying()
            }
            // A permanent loss also abandons focus. The next resume in onPlay must therefore
            // request it again.
            AudioManager.AUDIOFOCUS_LOSS -> {
                playerHolder.pausePlaying()
                abandonAudioFocus2()
            }
            // A duckable loss pauses rather than lowering volume.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                playerHolder.pausePlaying()
            }
        }
    }

    companion object {
        private const val MEDIA_SEARCH_SUPPORTED = "android.media.browse.SEARCH_SUPPORTED"
        private const val CONTENT_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED"
        private const val CONTENT_STYLE_BROWSABLE_HINT =
            "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
        private const val CONTENT_STYLE_PLAYABLE_HINT =
            "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"
        private const val CONTENT_STYLE_GRID_ITEM_HINT_VALUE = 2
        private const val CONTENT_STYLE_LIST_ITEM_HINT_VALUE = 1
        /**
         * This is the action of the car host's media-status broadcast, which ConnectedReceiver
         * listens for.
         */
        private const val MEDIA_STATUS_ACTION = "com.google.android.gms.car.media.STATUS"
        /**
         * Custom action id compared in onCustomAction. A session action sent with this id toggles
         * favorites.
         */
        private const val CUSTOM_ACTION_FAVORITE = "com.velvino.auto.CUSTOM_ACTION_FAVORITE"
    }
}
