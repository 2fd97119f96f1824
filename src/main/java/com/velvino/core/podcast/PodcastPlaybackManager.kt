/*
 * Drives podcast playback for one activity through a lazily created media service connection, and
 * mirrors playback state into the activity's bottom-sheet player. Entry calls such as
 * playFromFeed, startPlayback and adoptPlayback set the feed-driven flag and wire the player's
 * buttons. LiveData observers registered in getServiceConnection then update the episode, the
 * play/pause icons and a seek bar refreshed every 500 ms. A request made before the media
 * controller connects is parked in pendingPodcastItem and played once the connection reports
 * ready. stopPlaybackOnDismiss and dismiss save the listened position, stop playback and clear
 * state, and dismiss also releases the connection so the next call builds a new one.
 */
package com.velvino.core.podcast

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.media3.common.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.DataRepository
import com.velvino.core.mediaplayer.PlayerDataSource
import com.velvino.core.mediaplayer.services.MediaPlayerService
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.MediaPlayerUtils
import com.velvino.core.utils.timestampToMSS

class PodcastPlaybackManager(private val activity: BaseActivity) {
    private val repository: DataRepository by lazy { RepositoryManager.getRepository() }
    private var serviceConnection: MediaPlayerServiceConnection? = null
    /**
     * While false, episode and playback-state updates from the connection are ignored. The UI is
     * only touched after a feed start, an adoption or an explicit setDrivenByFeed(true).
     */
    private var isDrivenByFeed: Boolean = false
    private var currentNavTitle: String? = null
    private var currentPodcastItem: NewsItems? = null
    /**
     * Set only when startPlayback runs before the controller is ready. onConnectionReady consumes
     * and clears it, and both stop paths clear it too.
     */
    private var pendingPodcastItem: NewsItems? = null
    /**
     * Bound to the main looper, so the seek bar updater touches views on the UI thread.
     */
    private val seekHandler = Handler(Looper.getMainLooper())
    /**
     * The single active seek bar updater. Each replacement first removes the previous one's
     * callbacks, so two updaters never run at once.
     */
    private var seekBarRunnable: Runnable? = null

    /**
     * Creates the connection on first use and registers its three observers once, tied to the
     * activity's lifecycle. Later calls return the same instance until dismiss sets it to null.
     */
    fun getServiceConnection(): MediaPlayerServiceConnection {
        if (serviceConnection == null) {
            val connection = MediaPlayerServiceConnection(activity, PlayerDataSource)
            serviceConnection = connection
            connection.serviceConnectionCallback.observe(activity, Observer { connected -> this.onConnectionReady(connection, connected) })
            connection.playbackState.observe(activity, Observer { state -> this.onPlaybackStateChanged(state) })
            connection.currentPlayingEpisode.observe(activity, Observer { featuredContentItem -> this.onPodcastItemChanged(featuredContentItem) })
            activity.observeMediaConnection(connection)
        }
        return serviceConnection!!
    }

    /**
     * Ignores null episodes and any updates outside feed-driven mode. When the episode has a
     * positive duration, it is loaded into the player UI at position 0. A hidden sheet is raised
     * only to collapsed, and an expanded sheet is left as it is.
     */
    private fun onPodcastItemChanged(newsItems: NewsItems?) {
        if (newsItems == null || !isDrivenByFeed) return
        currentPodcastItem = newsItems
        if (hasValidDuration(newsItems)) {
            activity.setPlayerData(newsItems, 0)
            val bottomSheetBehavior = activity.mPodcastBottomSheetBehaviour
            if (bottomSheetBehavior != null) {
                val playerContainer = activity.mPodcastPlayerContainer
                playerContainer?.setVisibility(View.VISIBLE)
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
        }
    }

    private fun onConnectionReady(connection: MediaPlayerServiceConnection, connected: Boolean?) {
        // Plays the episode that was requested before the media controller was connected
        if (connected == true && pendingPodcastItem != null) {
            // If the controller is still null, the pending item is dropped anyway, so it is tried
            // only once.
            val controller = connection.getTransportControls()
            if (controller != null) {
                controller.playFromMediaId(pendingPodcastItem!!.id, null)
            }
            pendingPodcastItem = null
        }
    }

    /**
     * The play icon, loader and seek tracking follow the reported state. Playing restarts the 500
     * ms updater. Any other state stops the updater and saves the current position, marking the
     * episode finished when the player reports STATE_ENDED.
     */
    private fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        if (state == null || !isDrivenByFeed) return
        val isPlaying = state.state == PlaybackStateCompat.STATE_PLAYING
        val isBuffered = state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_NONE
        val playImageId = if (isPlaying) R.drawable.ic_large_pause else R.drawable.ic_large_play
        activity.playPause?.setImageResource(playImageId)
        activity.play_pause_detail?.setImageResource(playImageId)
        activity.showHidePodcastLoader(!isBuffered)
        val runnable = seekBarRunnable
        if (isPlaying) {
            runnable?.let { seekHandler.removeCallbacks(it) }
            seekBarRunnable = object : Runnable {
                override fun run() {
                    val player = MediaPlayerService.exoPlayer
                    val seekBar = activity.mPodcastSeekBar
                    if (player != null && seekBar != null) {
                        val totalDuration = player.duration
                        val currentPosition = player.currentPosition
                        // A non-positive duration, such as while preparing, skips the update, but
                        // the runnable still reschedules itself.
                        if (totalDuration > 0) {
                            seekBar.setMax(totalDuration.toInt())
                            seekBar.setProgress(currentPosition.toInt())
                            activity.currentDur?.text = timestampToMSS(activity, currentPosition)
                        }
                    }
                    // Reposts itself, so it keeps running until removeCallbacks is called from a
                    // state change, setDrivenByFeed(false) or a dismiss path.
                    seekHandler.postDelayed(this, 500)
                }
            }.also { seekHandler.post(it) }
        } else {
            runnable?.let { seekHandler.removeCallbacks(it) }
            val player = MediaPlayerService.exoPlayer
            currentPodcastItem?.let { item ->
                player?.let { p ->
                    MediaPlayerUtils.savePlayedPodcastInfo(
                        activity, item, p.currentPosition,
                        p.playbackState == Player.STATE_ENDED, false
                    )
                }
            }
        }
    }

    /**
     * Queues the whole list with the connection, then picks the episode. If it is already the
     * current one, playback is toggled; otherwise it plays by media id. With no ready controller,
     * the item waits in pendingPodcastItem. The sheet is always expanded at the end.
     */
    fun startPlayback(items: List<NewsItems>, activeItem: NewsItems, navTitle: String?, sectionTitle: String?) {
        val connection = getServiceConnection()
        wireTransportControls()
        // "Podcast" is the category that isPodcastActive and dismiss later compare against.
        connection.playPodcast(ArrayList(items), navTitle, sectionTitle, "Podcast", false)
        if (connection.isMediaControllerInitialized() && connection.getTransportControls() != null) {
            val currentEpisode = connection.currentPlayingEpisode.value
            // Tapping the episode that is already loaded pauses or resumes it instead of
            // restarting it from the media id.
            if (currentEpisode != null && currentEpisode.id == activeItem.id) {
                togglePlayback()
            } else {
                val controller = connection.getTransportControls()
                if (controller != null) {
                    controller.playFromMediaId(activeItem.id, null)
                }
            }
        } else {
            pendingPodcastItem = activeItem
        }
        if (hasValidDuration(activeItem)) {
            activity.setPlayerData(activeItem, 0)
        }
        showPlayer()
    }

    /**
     * Does nothing until transport controls exist. Otherwise it pauses or plays based on the
     * connection's current isPlaying.
     */
    fun togglePlayback() {
        val connection = getServiceConnection()
        if (connection.getTransportControls() != null) {
            if (connection.isPlaying) {
                val controller = connection.getTransportControls()
                if (controller != null) {
                    controller.pause()
                }
            } else {
                val controller = connection.getTransportControls()
                if (controller != null) {
                    controller.play()
                }
            }
        }
    }

    /**
     * True only if a connection exists, its category is "Podcast" and an episode is set, so other
     * audio categories sharing PlayerDataSource do not count.
     */
    fun isPodcastActive(): Boolean {
        return serviceConnection != null && "Podcast" == PlayerDataSource.getGACategory() && serviceConnection!!.currentPlayingEpisode.value != null
    }

    /**
     * The listeners capture this connection, so this must be called again after dismiss releases
     * it. Setting a listener replaces the earlier one, so repeated calls do not stack handlers.
     */
    fun wireTransportControls() {
        val connection = getServiceConnection()
        activity.playPause?.setOnClickListener {
            activity.setInteractionCount()
            togglePlayback()
        }
        activity.play_pause_detail?.setOnClickListener {
            activity.setInteractionCount()
            togglePlayback()
        }
        activity.rewind?.setOnClickListener { connection.getTransportControls()?.rewind() }
        activity.fastFwd?.setOnClickListener { connection.getTransportControls()?.fastForward() }
        activity.mPodcastShow?.setOnClickListener { onShowNameClicked() }
        activity.mPodcastSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Seeking is sent only when the drag ends. It uses the bar's progress, which the
            // updater sets in the player's millisecond position units.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                connection.getTransportControls()?.seekTo(seekBar?.progress?.toLong() ?: 0L)
            }
        })
    }

    /**
     * Rejects an empty list, an episode without a URL, or one without a positive duration before
     * changing any state. Any beeps audio that is showing or playing is stopped and dismissed
     * first, so only one player is active.
     */
    fun playFromFeed(episodes: List<NewsItems>, item: NewsItems, navTitle: String?, sectionTitle: String?) {
        if (episodes.isEmpty() || TextUtils.isEmpty(item.podcastUrl) || !hasValidDuration(item)) return
        activity.setInteractionCount()
        val audioBehavior = activity.mAudioBottomSheetBehaviour
        val isBeepsVisible = audioBehavior != null && audioBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN
        if (activity.isBeepsAudioPlaying() || isBeepsVisible) {
            activity.stopBeepsAudioPlayback()
            activity.dismissBeepsAudioPlayer()
        }
        // Set before startPlayback, so the observers fired by the new episode and playback state
        // update the UI.
        isDrivenByFeed = true
        currentNavTitle = navTitle
        currentPodcastItem = item
        activity.showHidePodcastLoader(false)
        startPlayback(episodes, item, navTitle, sectionTitle)
    }

    private fun onShowNameClicked() {
        activity.collapsePodcastPlayer()
        activity.onPodcastShowNameClick(currentNavTitle)
    }

    /**
     * Turning this off also stops the seek bar updater. Turning it on does not restart the
     * updater; that waits for the next playing state or for adoptPlayback.
     */
    fun setDrivenByFeed(driven: Boolean) {
        isDrivenByFeed = driven
        if (!driven) {
            seekBarRunnable?.let { seekHandler.removeCallbacks(it) }
        }
    }

    fun showPlayer() {
        activity.mPodcastPlayerContainer?.visibility = View.VISIBLE
        activity.mPodcastBottomSheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Takes over an episode the service is already playing. It restores the UI at the player's
     * current position (0 if there is no player) and sets the icons. It restarts the updater when
     * playing and shows the sheet collapsed if it was hidden.
     */
    fun adoptPlayback() {
        if (!isPodcastActive()) return
        val connection = serviceConnection ?: return
        val currentItem = connection.currentPlayingEpisode.value ?: return

        isDrivenByFeed = true
        currentPodcastItem = currentItem
        wireTransportControls()

        val player = MediaPlayerService.exoPlayer
        val currentPosition = player?.currentPosition ?: 0L

        if (hasValidDuration(currentItem)) {
            activity.setPlayerData(currentItem, currentPosition.toInt())
        }

        val playImageId = if (connection.isPlaying) R.drawable.ic_large_pause else R.drawable.ic_large_play
        activity.playPause?.setImageResource(playImageId)
        activity.play_pause_detail?.setImageResource(playImageId)

        if (connection.isPlaying) {
            seekBarRunnable?.let { seekHandler.removeCallbacks(it) }
            seekBarRunnable = object : Runnable {
                override fun run() {
                    val exo = MediaPlayerService.exoPlayer
                    val seekBar = activity.mPodcastSeekBar
                    if (exo != null && seekBar != null) {
                        val total = exo.duration
                        val current = exo.currentPosition
                        if (total > 0) {
                            seekBar.max = total.toInt()
                            seekBar.progress = current.toInt()
                            activity.currentDur?.text = timestampToMSS(activity, current)
                        }
                    }
                    seekHandler.postDelayed(this, 500)
                }
            }.also { seekHandler.post(it) }
        }

        val bottomSheetBehavior = activity.mPodcastBottomSheetBehaviour
        if (bottomSheetBehavior != null) {
            val playerContainer = activity.mPodcastPlayerContainer
            playerContainer?.setVisibility(View.VISIBLE)
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
    }

    /**
     * Stops playback but keeps the connection and its observers, unlike dismiss. The saved
     * position is never marked as finished here.
     */
    fun stopPlaybackOnDismiss() {
        val connection = serviceConnection ?: return
        seekBarRunnable?.let { seekHandler.removeCallbacks(it) }
        val player = MediaPlayerService.exoPlayer
        currentPodcastItem?.let { item ->
            player?.let { p ->
                MediaPlayerUtils.savePlayedPodcastInfo(
                    activity, item, p.currentPosition, false, false
                )
            }
        }
        connection.getTransportControls()?.stop()
        PlayerDataSource.setGACategory(null)
        // Clearing the episode makes isPodcastActive return false.
        connection.currentPlayingEpisode.value = null
        isDrivenByFeed = false
        pendingPodcastItem = null
        currentPodcastItem = null
    }

    /**
     * Full teardown: saves progress, then stops playback only if the category is "Podcast", so
     * other audio on the shared source keeps playing. It then hides the player, removes the
     * observers and releases the connection.
     */
    fun dismiss() {
        isDrivenByFeed = false
        seekBarRunnable?.let { seekHandler.removeCallbacks(it) }

        val player = MediaPlayerService.exoPlayer
        currentPodcastItem?.let { item ->
            player?.let { p ->
                MediaPlayerUtils.savePlayedPodcastInfo(
                    activity, item, p.currentPosition, false, false
                )
            }
        }

        if ("Podcast" == PlayerDataSource.getGACategory()) {
            serviceConnection?.getTransportControls()?.stop()
            PlayerDataSource.setGACategory(null)
        }

        serviceConnection?.currentPlayingEpisode?.value = null
        pendingPodcastItem = null
        currentPodcastItem = null
        currentNavTitle = null

        activity.forceHidePodcastPlayer()

        // Observers are removed before release, so the released connection's LiveData no longer
        // calls this manager. Setting serviceConnection to null makes getServiceConnection build
        // and observe a fresh one next time.
        val conn = serviceConnection ?: return
        conn.playbackState.removeObservers(activity)
        conn.currentPlayingEpisode.removeObservers(activity)
        conn.serviceConnectionCallback.removeObservers(activity)
        conn.release()
        serviceConnection = null
    }

    companion object {
        /**
         * True only for a non-empty media_duration that parses to a positive Long. For example,
         * "120" gives true, while "0", "-5" or "1:20" give false.
         */
        fun hasValidDuration(item: NewsItems?): Boolean {
            if (item == null || TextUtils.isEmpty(item.media_duration)) return false
            return try {
                item.media_duration.toLong() > 0
            } catch (_: NumberFormatException) {
                false
            }
        }
    }
}
