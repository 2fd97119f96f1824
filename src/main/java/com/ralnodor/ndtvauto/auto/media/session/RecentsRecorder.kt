package com.ralnodor.ndtvauto.auto.media.session

import androidx.annotation.MainThread
import androidx.media3.common.Player
import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.usecase.RecordRecentUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Records recently played items and their resume positions: the tick-job lifecycle,
 * the current item, and outgoing-position tracking.
 */
class RecentsRecorder(
    private val recordRecent: RecordRecentUseCase?,
    private val playerProvider: () -> Player?,
    private val persistScope: CoroutineScope,
    private val notifyRecentsChanged: () -> Unit,
) {
    // Plain fields; the mutators are @MainThread so lint flags an off-thread call.
    var recentsItem: AutoMedia? = null
        private set

    /**
     * Playback position of [recentsItem], updated by the ticker below and persisted
     * as the item's resume point.
     */
    var recentsPositionMs: Long = 0L
        private set

    /** Outgoing-item position frozen by [setOutgoingPosition] for [recordOutgoing]. */
    private var pendingOutgoingPositionMs: Long? = null
    private var tickJob: Job? = null
    private var lastTickRecordMs: Long = 0L

    @MainThread
    fun getCurrentItem(): AutoMedia? = recentsItem

    /** Sets the tracked item and resets its positions. */
    @MainThread
    fun setCurrentItem(media: AutoMedia?) {
        recentsItem = media
        recentsPositionMs = 0L
        pendingOutgoingPositionMs = null
    }

    /** Freezes the outgoing position for the next [recordOutgoing]. */
    @MainThread
    fun setOutgoingPosition(positionMs: Long) {
        pendingOutgoingPositionMs = positionMs
    }

    @MainThread
    fun recordCurrent(structural: Boolean) {
        val player = playerProvider() ?: return
        // The player's current item is preferred. The tracked item is used only when the player
        // has none.
        val media = player.currentMediaItem?.let(AutoMediaItem::toAutoMedia)
            ?: recentsItem ?: return
        // The position is read here, before launch, so the coroutine never touches the player.
        val positionMs = player.currentPosition
        val recordRecent = recordRecent ?: return
        persistScope.launch {
            recordRecent(media, positionMs)
            notifyRecentsChanged()
        }
    }

    /**
     * Records the tracked item at its frozen outgoing position (or its last ticked
     * position); no-op before anything has played.
     */
    @MainThread
    fun recordOutgoing() {
        val outgoing = recentsItem ?: return
        // A frozen outgoing position takes priority over the last ticked one.
        val outgoingPositionMs = pendingOutgoingPositionMs ?: recentsPositionMs
        val recordRecent = recordRecent ?: return
        persistScope.launch {
            recordRecent(outgoing, outgoingPositionMs)
            notifyRecentsChanged()
        }
    }

    /** Persists the ticked position, at most once per [TICK_RECORD_INTERVAL_MS]. */
    private fun recordTickPosition() {
        val item = recentsItem ?: return
        val now = System.currentTimeMillis()
        // The ticker fires every 1000 ms, but a write happens at most every 10000 ms. That is
        // about one write per 10 ticks. lastTickRecordMs starts at 0, so the first tick always
        // writes.
        if (now - lastTickRecordMs < TICK_RECORD_INTERVAL_MS) return
        lastTickRecordMs = now
        val positionMs = recentsPositionMs
        val recordRecent = recordRecent ?: return
        persistScope.launch {
            recordRecent(item, positionMs)
            notifyRecentsChanged()
        }
    }

    /** Reopen-position ticker — idempotent. */
    @MainThread
    fun startTicking(scope: CoroutineScope?) {
        // A second call while ticking is ignored, even when it passes a different scope.
        if (tickJob?.isActive == true) return
        // A null scope leaves tickJob null, so nothing ticks.
        tickJob = scope?.launch {
            while (true) {
                delay(TICK_INTERVAL_MS)
                // Without a player, the position keeps its last value but is still persisted.
                playerProvider()?.let { recentsPositionMs = it.currentPosition }
                recordTickPosition()
            }
        }
    }

    @MainThread
    fun stopTicking() {
        tickJob?.cancel()
        // Clearing the job lets startTicking launch a fresh ticker.
        tickJob = null
    }

    private companion object {
        const val TICK_INTERVAL_MS = 1000L
        const val TICK_RECORD_INTERVAL_MS = 10000L
    }
}
