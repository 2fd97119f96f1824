package com.ralnodor.ndtvauto.auto.media.session

import android.net.Uri
import androidx.annotation.MainThread
import androidx.annotation.OptIn
import androidx.annotation.VisibleForTesting
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics
import com.ralnodor.ndtvauto.auto.analytics.PlaybackAnalyticsEvent
import com.ralnodor.ndtvauto.auto.analytics.PlaybackAnalyticsEvent.InteractionKind
import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastDefaults
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioPool
import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.model.NowShowing
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository
import com.ralnodor.ndtvauto.auto.domain.usecase.GetNowShowingUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.RecordRecentUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveMediaUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolvePlaylistUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveSectionPlaylistUseCase
import com.ralnodor.ndtvauto.auto.domain.util.MediaId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The media-player logic of the Media3 session: resolves requested media ids
 * into playable timelines with resume positions, patches loading placeholders
 * and live-programme titles into the player, pages fetched-feed playlists,
 * records recents and reports playback analytics.
 *
 * Framework access is limited to the attached [Player] and [SessionNotifier].
 */
@Singleton
@OptIn(UnstableApi::class)
class PlaybackOrchestrator @Inject constructor(
    private val resolveMedia: ResolveMediaUseCase,
    private val resolvePlaylist: ResolvePlaylistUseCase,
    private val resolveSectionPlaylist: ResolveSectionPlaylistUseCase,
    private val getNowShowing: GetNowShowingUseCase,
    private val voxcastPool: VoxcastAudioPool,
    private val analytics: AutoAnalytics,
    private val albumArtUriMapper: AlbumArtUriMapper,
    private val recents: RecentsRepository? = null,
    private val recordRecent: RecordRecentUseCase? = null,
) {

    /** The slice of the framework `MediaSession` the orchestrator drives. */
    interface SessionNotifier {
        /** Signal that the children of a browse node changed. */
        fun notifyChildrenChanged(parentId: String, itemCount: Int)
    }

    private var player: Player? = null
    private var notifier: SessionNotifier? = null
    /** Session-lifetime coroutine scope (placeholder resolution, EPG refresh,
     * paging); cancelled on detach and re-created on attach. */
    private var sessionScope: CoroutineScope? = null

    /** Channel title and job of the running live-programme metadata refresh. */
    private var epgRefreshChannel: String? = null
    private var epgRefreshJob: Job? = null

    /** Resolutions in flight, keyed by placeholder mediaId (dedupe). */
    private val resolvingPlaceholders = mutableSetOf<String>()

    /**
     * mediaId of the item the user last paused, so the matching user resume
     * reports an [InteractionKind.RESUME].
     */
    private var lastPausedMediaId: String? = null

    /**
     * One-shot latch: the playlist-changed transition that follows the
     * removal in [onPlayerError] must not be reported as a play.
     */
    private var suppressNextPlaylistAnalytics: Boolean = false

    /**
     * Interaction kind of the last transport command, consumed by the
     * transition and discontinuity callbacks that follow it.
     */
    private var pendingIntent: InteractionKind? = null

    /** Paged progressive append of a fetched-feed section playlist: the
     * section, its next page to load and whether the source is exhausted. */
    private var pagingSectionId: String? = null
    private var pagingNextPage: Int = 1
    private var pagingExhausted: Boolean = false
    private var loadingNextPage: Boolean = false
    private var pagingGeneration: Int = 0

    @VisibleForTesting
    internal var nowMs: () -> Long = { System.currentTimeMillis() }

    /** Never cancelled, so recents writes started on detach still complete. */
    private val persistScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The player is passed as a lambda so the recorder always sees the currently attached player,
     * or null after detach.
     */
    private val recentsRecorder = RecentsRecorder(
        recordRecent,
        { player },
        persistScope,
        { notifier?.notifyChildrenChanged("recents", RECENTS_CHANGED_HINT) },
    )

    /** Bind the live player/notifier and open a fresh session scope. */
    @MainThread
    fun attach(player: Player, notifier: SessionNotifier) {
        this.player = player
        this.notifier = notifier
        sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    /** Unbind the player/notifier, flush the current position and cancel all
     * session work. */
    @MainThread
    fun detach() {
        recentsRecorder.stopTicking()
        epgRefreshJob?.cancel()
        epgRefreshJob = null
        epgRefreshChannel = null
        pagingSectionId = null
        // Recording happens before the scope is cancelled and the player is cleared, because the
        // recorder reads the player through the lambda given to it.
        recentsRecorder.recordCurrent(true)
        sessionScope?.cancel()
        sessionScope = null
        player = null
        notifier = null
    }

    /**
     * Resolve a `setMediaItems` request into a playable, possibly-resumed
     * timeline.
     *
     * Only the first requested item counts. Live audio plays alone; other
     * resolved media expand to their parent's playlist, starting at the
     * requested item with its saved position; an unresolved fetched-feed id
     * expands to its section playlist from the start. Anything else yields
     * an empty timeline.
     */
    suspend fun buildPlayback(requested: List<MediaItem>): MediaSession.MediaItemsWithStartPosition {
        val empty = MediaSession.MediaItemsWithStartPosition(emptyList(), 0, 0L)
        val first = requested.firstOrNull() ?: return empty
        val requestedId = first.mediaId
        // Flushes recents for the outgoing item while the player still holds it, before resolution
        // replaces the timeline.
        stopOutgoingPlayback(requestedId)
        val media = resolveMedia.invoke(requestedId)
        var resumable = false
        val playlist: List<AutoMedia>
        val startIndex: Int
        when {
            media != null && media.kind == MediaKind.LIVE_AUDIO -> {
                playlist = listOf(media)
                startIndex = 0
            }
            media != null -> {
                // An empty parent playlist still plays the requested item on its own.
                playlist = resolvePlaylist.invoke(media.parent).ifEmpty { listOf(media) }
                // An item missing from its parent's playlist falls back to the first entry, and
                // the saved position is then looked up for that entry.
                startIndex = playlist.indexOfFirst { it.mediaId == media.mediaId }.coerceAtLeast(0)
                resumable = true
            }
            else -> {
                // An unresolvable id that is not a fetched feed plays nothing.
                if (!MediaId.isFetchedFeed(requestedId)) return empty
                playlist = resolveSectionPlaylist.invoke(requestedId)
                startIndex = 0
            }
        }
        if (playlist.isEmpty()) return empty
        val start = playlist[startIndex]
        // Live audio and section expansions always start at 0. Only resolved on-demand items
        // resume.
        val startPositionMs = if (resumable && start.kind != MediaKind.LIVE_AUDIO) {
            recents?.lastPosition(start.mediaId) ?: 0L
        } else {
            0L
        }
        // Paging follows the section a resolved fetched-feed item came from, or the fetched-feed
        // id itself when it expanded to a section. Live audio and other parents never page.
        val pagingSection = when {
            media != null && media.kind != MediaKind.LIVE_AUDIO && MediaId.isFetchedFeed(media.parent) ->
                media.parent
            MediaId.isFetchedFeed(requestedId) -> requestedId
            else -> null
        }
        // Paging state is also read and written by main-thread player callbacks, while this
        // suspend function may run elsewhere, so the reset is done on Main. The playlist built
        // here counts as page 1, so paging continues from page 2. A null section turns paging off
        // for the new timeline.
        withContext(Dispatchers.Main.immediate) {
            pagingSectionId = pagingSection
            pagingGeneration++
            pagingNextPage = 2
            pagingExhausted = false
            loadingNextPage = false
        }
        return MediaSession.MediaItemsWithStartPosition(playlist.map { toMediaItem(it) }, startIndex, startPositionMs)
    }

    /** Flush recents for the item being replaced by [incomingMediaId]. */
    private suspend fun stopOutgoingPlayback(incomingMediaId: String) {
        withContext(Dispatchers.Main.immediate) {
            // Re-requesting the item already playing keeps its ticker and does not flush a
            // position.
            if (player?.currentMediaItem?.mediaId == incomingMediaId) return@withContext
            recentsRecorder.stopTicking()
            recentsRecorder.recordCurrent(true)
        }
    }

    /** Resolve the stream url of a voxcast item; other media pass through. */
    private suspend fun resolveUrl(media: AutoMedia): AutoMedia? {
        if (!media.requiresUrlResolution) return media
        return when (val outcome = voxcastPool.resolve(media.mediaId)) {
            is Outcome.Success -> media.copy(mediaUrl = outcome.value, requiresUrlResolution = false)
            is Outcome.Failure -> {
                Timber.w("voxcast resolve failed for " + media.mediaId + ": " + outcome.error)
                null
            }
        }
    }

    /** Playable item for [media], or a loading placeholder while its url
     * still needs resolution. */
    private fun toMediaItem(media: AutoMedia): MediaItem {
        val artworkUri = resolveArtworkUri(media)?.let { Uri.parse(it) }
        return if (media.requiresUrlResolution) {
            AutoMediaItem.loadingPlaceholder(media, artworkUri)
        } else {
            AutoMediaItem.toMediaItem(media, artworkUri, null)
        }
    }

    private fun resolveArtworkUri(media: AutoMedia): String? {
        val cover = media.coverUri.ifBlank { media.coverUrl }
        if (cover.isBlank()) return null
        if (cover.startsWith("content://")) return cover
        return albumArtUriMapper.toContentUri(cover).takeIf { it.isNotBlank() }
    }

    /**
     * Resolve one loading-placeholder item and swap the playable item into
     * the player; nothing is patched when resolution fails.
     */
    private fun resolvePlaceholder(placeholder: MediaItem) {
        val id = placeholder.mediaId
        // add returns false while a resolution for this id is already running, so each placeholder
        // is resolved at most once at a time.
        if (!resolvingPlaceholders.add(id)) return
        val scope = sessionScope ?: run {
            // Detached — undo the dedupe latch so a later attach can retry.
            resolvingPlaceholders -= id
            return
        }
        scope.launch {
            try {
                val media = resolveMedia.invoke(id) ?: return@launch
                val resolved = resolveUrl(media) ?: return@launch
                val current = player ?: return@launch
                // The index is looked up only after resolution, because the timeline may have
                // changed while suspended. A negative index means the placeholder is no longer in
                // the player, and nothing is patched.
                val index = (0 until current.mediaItemCount)
                    .indexOfFirst { current.getMediaItemAt(it).mediaId == id }
                if (index < 0) return@launch
                current.replaceMediaItem(
                    index,
                    AutoMediaItem.toMediaItem(resolved, resolveArtworkUri(resolved)?.let { Uri.parse(it) }, null),
                )
            } finally {
                // Clearing in finally, even on failure or cancellation, lets a later transition
                // retry this placeholder.
                resolvingPlaceholders -= id
            }
        }
    }

    /**
     * Start/stop the live-programme metadata refresh. While a live item
     * plays, its programme title is re-fetched [EPG_REFRESH_SKEW_MS] past
     * the current programme's end, clamped to
     * [EPG_REFRESH_MIN_MS]..[EPG_REFRESH_MAX_MS].
     */
    private fun updateEpgRefresh(item: MediaItem?, playing: Boolean) {
        if (!playing || item == null || !AutoMediaItem.isLive(item)) {
            epgRefreshJob?.cancel()
            epgRefreshJob = null
            epgRefreshChannel = null
            return
        }
        val media = AutoMediaItem.toAutoMedia(item)
        // The same channel with a live loop keeps running, so repeated transitions and play/pause
        // changes do not restart the fetch.
        if (epgRefreshJob?.isActive == true && epgRefreshChannel == media.title) return
        epgRefreshJob?.cancel()
        epgRefreshChannel = media.title
        // With no session scope (detached), no refresh is started and the job stays null.
        epgRefreshJob = sessionScope?.launch {
            runEpgRefreshLoop(media)
        }
    }

    private suspend fun runEpgRefreshLoop(media: AutoMedia) {
        while (currentCoroutineContext().isActive) {
            val showing: NowShowing? = getNowShowing.invoke(media.title)
            val current = player
            if (showing != null && current != null) {
                val index = current.currentMediaItemIndex
                if (index >= 0 && index < current.mediaItemCount) {
                    val item = current.getMediaItemAt(index)
                    // Patches only while the same live item is still current and its title
                    // differs, which avoids a replace on every tick.
                    if (item.mediaId == media.mediaId &&
                        item.mediaMetadata.title?.toString() != showing.programName
                    ) {
                        current.replaceMediaItem(
                            index,
                            AutoMediaItem.toMediaItem(
                                media,
                                resolveArtworkUri(media)?.let { Uri.parse(it) },
                                showing.programName,
                            ),
                        )
                    }
                }
            }
            val delayMs = computeRefreshDelayMs(
                startMs = showing?.startMs,
                endMs = showing?.endMs,
                nowMs = nowMs(),
            )
            delay(delayMs)
        }
    }

    /** Transition bookkeeping: outgoing-track flush, recents, EPG refresh,
     * placeholder prefetch, paging and analytics. */
    @MainThread
    fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK) {
            // A seek onto another item counts as a skip.
            val outgoing = recentsRecorder.getCurrentItem()
            val kind = if (pendingIntent == InteractionKind.SKIP_PREVIOUS) {
                InteractionKind.SKIP_PREVIOUS
            } else if (pendingIntent == InteractionKind.SKIP_TO_QUEUE) {
                InteractionKind.SKIP_TO_QUEUE
            } else {
                InteractionKind.SKIP_NEXT
            }
            // Must run before currentItem is overwritten below, so the outgoing item and the
            // position handed over in onPositionDiscontinuity are the ones recorded.
            recentsRecorder.recordOutgoing()
            reportInteraction(kind, outgoing)
        }
        // Cleared on every transition so an intent from an earlier command cannot classify a
        // later, unrelated transition.
        pendingIntent = null
        recentsRecorder.setCurrentItem(mediaItem?.let { AutoMediaItem.toAutoMedia(it) })
        updateEpgRefresh(mediaItem, player?.playWhenReady == true)
        if (mediaItem == null) return

        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            if (suppressNextPlaylistAnalytics) {
                // The transition that follows removing a failed item —
                // not a real play.
                suppressNextPlaylistAnalytics = false
            } else {
                val media = AutoMediaItem.toAutoMedia(mediaItem)
                analytics.screenView(media.title, "Player")
                reportInteraction(InteractionKind.PLAY, media)
            }
        }

        if (AutoMediaItem.isLoadingPlaceholder(mediaItem)) {
            resolvePlaceholder(mediaItem)
        }
        val playerRef = player ?: return
        // Capped at the last index. When the current item is last, the range below is empty.
        val windowEnd = (playerRef.currentMediaItemIndex + VoxcastDefaults.PREFETCH_COUNT)
            .coerceAtMost(playerRef.mediaItemCount - 1)
        for (i in (playerRef.currentMediaItemIndex + 1)..windowEnd) {
            val upcoming = playerRef.getMediaItemAt(i)
            if (AutoMediaItem.isLoadingPlaceholder(upcoming)) resolvePlaceholder(upcoming)
        }
        // Paged progressive-append: top the timeline up as we near its
        // end; an empty page exhausts the source.
        val sectionId = pagingSectionId
        // loadingNextPage keeps overlapping transitions from loading the same page twice. An
        // exhausted source is never asked again until buildPlayback resets it.
        if (sectionId != null && !pagingExhausted && !loadingNextPage) {
            val ref = player
            if (ref != null &&
                ref.mediaItemCount - 1 - ref.currentMediaItemIndex <= VoxcastDefaults.PREFETCH_COUNT
            ) {
                val scope = sessionScope
                if (scope != null) {
                    // The page number is captured before launching. It advances only after a
                    // non-empty page is appended, so a load that throws or finishes after detach
                    // requests the same page again next time.
                    val pageToLoad = pagingNextPage
                    val generation = pagingGeneration
                    loadingNextPage = true
                    scope.launch {
                        try {
                            val page = resolveSectionPlaylist.invoke(sectionId, pageToLoad)
                            if (generation != pagingGeneration) return@launch
                            val current = player
                            if (page.isEmpty()) {
                                pagingExhausted = true
                            } else if (current != null) {
                                current.addMediaItems(page.map { toMediaItem(it) })
                                pagingNextPage = pageToLoad + 1
                            }
                        } finally {
                            if (generation == pagingGeneration) loadingNextPage = false
                        }
                    }
                }
            }
        }
    }

    /** Pause / resume bookkeeping: ticker lifecycle, pause flush, analytics. */
    @MainThread
    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val user = reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
        val mediaId = player?.currentMediaItem?.mediaId
        if (playWhenReady) {
            recentsRecorder.startTicking(sessionScope)
            // Only a user resume of the item the user paused counts as a RESUME.
            if (user && mediaId != null && mediaId == lastPausedMediaId) {
                reportInteraction(InteractionKind.RESUME, media = null)
            }
            // Any resume, user or not, clears the paused id, so a later user resume is not
            // reported as a RESUME.
            lastPausedMediaId = null
        } else {
            recentsRecorder.stopTicking()
            // A pause writes the position immediately instead of waiting for the next tick.
            recentsRecorder.recordCurrent(true)
            if (user) {
                lastPausedMediaId = mediaId
                reportInteraction(InteractionKind.PAUSE, media = null)
            }
        }
        updateEpgRefresh(player?.currentMediaItem, playWhenReady)
    }

    /** Classify a player command's user intent for [pendingIntent]; other
     * commands keep the previous intent. */
    @MainThread
    fun onPlayerCommandIntent(@Player.Command command: Int) {
        // Commands not listed leave the previous intent in place.
        pendingIntent = when (command) {
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
            Player.COMMAND_SEEK_BACK,
            Player.COMMAND_SEEK_FORWARD,
            -> InteractionKind.SEEK
            Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
            Player.COMMAND_SEEK_TO_PREVIOUS,
            -> InteractionKind.SKIP_PREVIOUS
            Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
            Player.COMMAND_SEEK_TO_NEXT,
            -> InteractionKind.SKIP_NEXT
            Player.COMMAND_SEEK_TO_MEDIA_ITEM -> InteractionKind.SKIP_TO_QUEUE
            else -> pendingIntent
        }
    }

    /**
     * Handle a fatal source error in a multi-item timeline: drop the broken
     * item and prepare the remainder, continuing playback if it was playing.
     * The playlist-changed transition this causes is not reported as a play.
     */
    @MainThread
    fun onPlayerError() {
        val playerRef = player ?: return
        if (playerRef.mediaItemCount <= 1) return // single item: nothing to skip to.
        if (playerRef.currentMediaItemIndex >= playerRef.mediaItemCount) return
        // Set before the removal, because the removal itself fires the playlist-changed transition
        // that must be skipped.
        suppressNextPlaylistAnalytics = true
        // Capture play/pause before removing the item.
        val shouldContinue = playerRef.playWhenReady
        playerRef.removeMediaItem(playerRef.currentMediaItemIndex)
        // After a fatal error the player is idle and plays nothing until prepared again.
        playerRef.prepare()
        if (shouldContinue) playerRef.play()
    }

    /**
     * On a seek, hand the outgoing position to the recents recorder and
     * report a pending user seek.
     */
    @MainThread
    fun onPositionDiscontinuity(oldPositionMs: Long, reason: Int) {
        if (reason != Player.DISCONTINUITY_REASON_SEEK) return
        recentsRecorder.setOutgoingPosition(oldPositionMs)
        // Only seeks that follow a user seek command are reported, and the intent is consumed so
        // the report happens once.
        if (pendingIntent == InteractionKind.SEEK) {
            reportInteraction(InteractionKind.SEEK, media = null)
            pendingIntent = null
        }
    }

    /** Record the current item's position in recents now. */
    @MainThread
    fun recordFinalPosition() {
        recentsRecorder.recordCurrent(true)
    }

    /**
     * Resolve client-added items: a resolvable id becomes its own item, an
     * unresolved fetched-feed id expands to its section playlist, anything
     * else is dropped.
     */
    suspend fun resolveAdded(requested: List<MediaItem>): List<MediaItem> {
        val out = mutableListOf<AutoMedia>()
        for (item in requested) {
            val id = item.mediaId
            val media = resolveMedia.invoke(id)
            val playlist = when {
                media != null -> listOf(media)
                MediaId.isFetchedFeed(id) -> resolveSectionPlaylist.invoke(id)
                else -> listOf()
            }
            out += playlist
        }
        return out.map { toMediaItem(it) }
    }

    /** Playable item with artwork for a mediaId, or null when unresolvable. */
    suspend fun resolveItem(mediaId: String): MediaItem? =
        resolveMedia.invoke(mediaId)?.let { media ->
            AutoMediaItem.toMediaItem(media, resolveArtworkUri(media)?.let { Uri.parse(it) }, null)
        }

    /** Report a playback interaction for [media], or the current item when null. */
    private fun reportInteraction(kind: InteractionKind, media: AutoMedia?) {
        // A null media falls back to the current player item. With neither, nothing is reported.
        val target = media
            ?: player?.currentMediaItem?.let { AutoMediaItem.toAutoMedia(it) }
            ?: return
        // Skip and seek interactions are not reported for live audio.
        if (target.kind == MediaKind.LIVE_AUDIO &&
            kind in setOf(
                InteractionKind.SKIP_NEXT,
                InteractionKind.SKIP_PREVIOUS,
                InteractionKind.SEEK,
                InteractionKind.SKIP_TO_QUEUE,
            )
        ) {
            return
        }
        // There is no else branch, so adding a MediaKind requires adding its event here.
        val event = when (target.kind) {
            MediaKind.LIVE_AUDIO ->
                PlaybackAnalyticsEvent.Radio(target.title, target.mediaId, target.category, kind)
            MediaKind.PODCAST ->
                PlaybackAnalyticsEvent.Podcast(target.title, target.mediaId, target.category, kind)
            MediaKind.ON_DEMAND_AUDIO, MediaKind.ON_DEMAND_VIDEO_AS_AUDIO ->
                PlaybackAnalyticsEvent.Video(target.title, target.mediaId, target.category, kind)
        }
        analytics.playback(event)
    }

    companion object {
        @VisibleForTesting
        internal const val EPG_REFRESH_MAX_MS = 1_800_000L

        @VisibleForTesting
        internal const val EPG_REFRESH_MIN_MS = 60_000L

        @VisibleForTesting
        internal const val EPG_REFRESH_SKEW_MS = 10_000L

        private const val RECENTS_CHANGED_HINT = Int.MAX_VALUE

        /**
         * Delay until the next programme refresh: [EPG_REFRESH_SKEW_MS] past
         * the programme's end, clamped to [EPG_REFRESH_MIN_MS]..[EPG_REFRESH_MAX_MS].
         * An already-ended programme is projected forward by whole durations.
         */
        @VisibleForTesting
        internal fun computeRefreshDelayMs(startMs: Long?, endMs: Long?, nowMs: Long): Long {
            // With no end time known, the refresh waits the full maximum.
            if (endMs == null) return EPG_REFRESH_MAX_MS
            var end: Long = endMs
            if (end <= nowMs) {
                if (startMs == null) return EPG_REFRESH_MAX_MS
                // A zero or negative duration would divide by zero or never advance past now, so
                // it falls back to the maximum delay.
                val duration = (end - startMs).takeIf { it > 0L } ?: return EPG_REFRESH_MAX_MS
                // Projects an already-ended programme forward by whole durations until it ends
                // after now. For example, with startMs 0, endMs 1_800_000 and nowMs 2_700_000, the
                // duration is 1_800_000 and 900_000 / 1_800_000 + 1 = 1, so end becomes 3_600_000
                // and the delay is 3_600_000 + 10_000 - 2_700_000 = 910_000. When now equals end,
                // the quotient is 0, so the next end is still in the future.
                end += ((nowMs - end) / duration + 1L) * duration
            }
            // The lower bound keeps a stale or repeated end time from re-fetching in a tight loop.
            // The upper bound keeps a far-off end from leaving the title unrefreshed for longer
            // than 30 minutes.
            return (end + EPG_REFRESH_SKEW_MS - nowMs).coerceIn(EPG_REFRESH_MIN_MS, EPG_REFRESH_MAX_MS)
        }
    }
}
