/*
 * Maps an article id to an audio URL through the injected resolver, holding successes and pending
 * lookups in two maps that are touched only under one mutex. resolve reads the cache, then the
 * pending map, and otherwise starts resolveAndCache in the pool's scope; that coroutine stores a
 * success and drops its pending entry. invalidate bumps a generation stamped on every entry, so
 * older entries read as missing without being deleted.
 */
package com.ralnodor.ndtvauto.auto.data.audio

import androidx.annotation.VisibleForTesting
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioPool
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioResolver
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.Duration
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.CachedAudio
import unnamed.InFlightEntry

/**
 * In-process, single-flight [VoxcastAudioPool]: a TTL cache, a generation counter and a
 * `Mutex`-guarded in-flight map, so a repeat `resolve` within [VoxcastDefaults.URL_TTL_SECONDS]
 * reuses the cached URL and concurrent requests for one article share a single lookup.
 */
@Singleton
class VoxcastAudioPoolImpl @VisibleForTesting constructor(
    private val resolver: VoxcastAudioResolver,
    private val timeSource: TimeSource,
    private val scope: CoroutineScope,
) : VoxcastAudioPool {

    /**
     * Production constructor: a monotonic clock and a supervisor scope, so one failed lookup does
     * not cancel the others.
     */
    @Inject
    constructor(resolver: VoxcastAudioResolver, ioDispatcher: CoroutineDispatcher) :
        this(resolver, TimeSource.Monotonic, CoroutineScope(SupervisorJob() + ioDispatcher))

    private val ttl: Duration = VoxcastDefaults.URL_TTL_SECONDS.toDuration(DurationUnit.SECONDS)
    private val mutex = Mutex()
    private val generation = AtomicLong(0)
    private val cache = mutableMapOf<String, CachedAudio>()
    private val inFlight = mutableMapOf<String, InFlightEntry>()

    override fun invalidate() {
        generation.incrementAndGet()
    }

    override suspend fun prefetch(articleIds: List<String>) {
        val ids = articleIds.take(VoxcastDefaults.PREFETCH_COUNT)
        if (ids.isEmpty()) return
        coroutineScope {
            ids.forEach { id ->
                launch { resolve(id) }
            }
        }
    }

    override suspend fun resolve(articleId: String): Outcome<String> {
        val deferred = mutex.withLock {
            val gen = generation.get()
            val cached = cache[articleId]
            // An entry older than ttl (300 s, so one fetched 301 s ago) or stamped with an earlier
            // generation falls through to a new lookup.
            if (cached != null && cached.fetchedAt.elapsedNow() <= ttl && cached.gen == gen) {
                return Outcome.Success(cached.url)
            }
            val existing = inFlight[articleId]
            // A pending lookup from an older generation is not shared; the new lookup replaces it
            // in the map.
            if (existing != null && existing.generation == gen) {
                return@withLock existing.deferred
            }
            // Runs in the pool's scope rather than the caller's, so a cancelled caller does not
            // cancel the shared lookup for other waiters.
            scope.async { resolveAndCache(articleId, gen) }
                .also { inFlight[articleId] = InFlightEntry(gen, it) }
        }
        return deferred.await()
    }

    private suspend fun resolveAndCache(articleId: String, gen: Long): Outcome<String> {
        val outcome = resolver.resolve(articleId)
        mutex.withLock {
            // Failures are not cached, so the next resolve retries.
            if (outcome is Outcome.Success) {
                cache[articleId] = CachedAudio(outcome.value, timeSource.markNow(), gen)
            }
            val entry = inFlight[articleId]
            // Removes only its own entry; a newer-generation lookup that replaced it stays in the
            // map.
            if (entry?.generation == gen) inFlight.remove(articleId)
        }
        return outcome
    }
}
