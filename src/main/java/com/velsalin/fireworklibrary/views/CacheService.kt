/*
 * Prefetches the videos that follow the one being played into the shared SimpleCache, as a bound
 * service. onCreate builds an OkHttp-backed CacheDataSource factory over FireworkSDK's cache and
 * copies the now-playing id list from a LiveData observed on the service's own lifecycle. Clients
 * call nowPlaying and nowPlayed through the binder. nowPlayed queues a run on a single-thread
 * executor that caches up to five videos after the given position, fetching missing video metadata
 * first. nowPlaying, stop, onUnbind and onDestroy cancel the current run, and the loop checks for
 * that cancellation before each video.
 */
package com.velsalin.fireworklibrary.views

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.ICacheService
import com.velsalin.fireworklibrary.models.NowPlayingDataModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

class CacheService: Service(), LifecycleOwner {
    lateinit var cache: SimpleCache
    lateinit var nowPlayingDataModel: NowPlayingDataModel
    /**
     * Video ids in play order, replaced as a whole by the LiveData observer; the positions passed
     * to the binder index into this list.
     */
    val list = ArrayList<String>()
    var cachedDataSource: DataSource.Factory? = null
    /**
     * Task of the latest prefetch run, null until the first nowPlayed; a cancelled or completed
     * task reports isDone, which lets nowPlayed replace it.
     */
    private var nowPrefetchingFutureTask : FutureTask<Void>? = null
    private var nowPrefetchingVideo: String? = null
    /**
     * One worker thread, so only one prefetch run executes at a time and further submissions wait
     * in its queue.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private lateinit var lifecycleRegistry: LifecycleRegistry


    private val binder = object : ICacheService.Stub() {
        // Continues prefetching only if the video at this position is already cached, otherwise
        // stops the current run; for example, with 3 ids, position 3 is out of range and only
        // cancels.
        override fun nowPlaying(position: Int) {
            if (position in 0 until list.size) {
                val playingUrl = FireworkSDK.videoMap[list[position]]?.file_url
                // The URL string is checked against the cache keys because a DataSpec built
                // without a custom key is cached under its URI.
                if(playingUrl == null || !cache.keys.contains(playingUrl)) {
                    nowPrefetchingFutureTask?.cancel(true)
                } else {
                    nowPlayed(position)
                }
            } else {
                nowPrefetchingFutureTask?.cancel(true)
            }
        }
        // Prefetching starts after the given position, so nowPlayed(2) makes a run covering
        // positions 3 through 7.
        override fun nowPlayed(position: Int) {
            // A new task is created only when none exists or the last one has finished. A run
            // that ends by itself cancels its own task, so a later call can start again.
            if (nowPrefetchingFutureTask==null || nowPrefetchingFutureTask?.isDone == true) {
                nowPrefetchingFutureTask = FutureTask(
                    prefetchRunnable(
                        position + 1
                    ), null
                )
                executor.submit(nowPrefetchingFutureTask)
            }

        }

        // The run stops at the list end: with pos 3, to is 8, and a 6-id list processes only
        // positions 3, 4 and 5.
        fun prefetchRunnable(pos: Int): Runnable {
            return Runnable {
                var position = pos
                // Captured at start so the loop keeps checking this run's own task even after the
                // field points to a newer one.
                val ownTask = nowPrefetchingFutureTask
                val prefetchCount = 5
                val to = position + prefetchCount
                // A snapshot, so list changes made by the observer on the main thread cannot shift
                // indices during a run.
                val copiesList = ArrayList(list)
                while (ownTask != null && !ownTask.isCancelled && copiesList.size > position && position < to) {
                    var videoId = copiesList[position]
                    var urlString = FireworkSDK.videoMap[videoId]?.file_url
                    if (urlString == null) {
                        // Blocking web call on the executor thread; if the body is null the URL
                        // stays null and this id is skipped.
                        val nextVideo =
                            FireworkSDK.fireworkWebService.getVideo(videoId, FireworkSDK.headers)
                                .execute().body()
                        if (nextVideo != null) {
                            nextVideo.encoded_id = videoId
                            urlString = nextVideo.file_url
                            FireworkSDK.videoMap[videoId] = nextVideo
                        }
                    }
                    if(urlString != null) {
                        if (!cache.keys.contains(urlString)) {
                            try {
                                val dataSpec = DataSpec(Uri.parse(urlString))
                                val cacheKey = urlString
                                nowPrefetchingVideo = cacheKey
                                // cache() blocks until the whole resource is written; any
                                // exception is caught and the loop goes on to the next position.
                                CacheWriter(
                                    cachedDataSource!!.createDataSource() as CacheDataSource, dataSpec, null, null
                                ).cache()
                            } catch (e: Exception) {
                            }
                        }
                    }
                    position++
                }
                copiesList.clear()
                try {
                    ownTask?.cancel(true)
                } catch (e: Exception) {
                }
            }
        }

        override fun stop() {
            nowPrefetchingFutureTask?.cancel(true)
            stopSelf()
        }
    }

    fun userAgent(context: Context): String {
        return Util.getUserAgent(context.applicationContext, "AndroidVideoPlayback")
    }

    /**
     * Moving to STARTED makes the LiveData observer active, since LiveData delivers values only to
     * observers in STARTED or RESUMED; until then the list stays empty.
     */
    override fun onBind(intent: Intent?): IBinder? {
        lifecycleRegistry.markState(Lifecycle.State.STARTED)
        return binder
    }
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.markState(Lifecycle.State.CREATED)
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
        val okHttpClient = OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
        val okHttpDataSourceFactory = OkHttpDataSourceFactory(
            okHttpClient,
            userAgent(this),
            DefaultBandwidthMeter.Builder(this).build()
        )

        // FireworkSDK.cache and nowPlayingDataModel must be set before this service is created, or
        // the !! calls throw. With FLAG_IGNORE_CACHE_ON_ERROR, a cache read error makes reads go
        // to the network instead.
        cachedDataSource =  CacheDataSource.Factory()
            .setCache(FireworkSDK.cache!!)
            .setUpstreamDataSourceFactory(okHttpDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        cache = FireworkSDK.cache!!
        nowPlayingDataModel = FireworkSDK.nowPlayingDataModel!!
        nowPlayingDataModel.nowPlayingVideoListLive.observe(this, Observer<ArrayList<String>> {
            // Null values are ignored, leaving the previous list in place.
            if (it != null) {
                list.clear()
                list.addAll(it)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        nowPrefetchingFutureTask?.cancel(true)
        cachedDataSource = null
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED)
        // shutdownNow also interrupts a run that is still in progress.
        executor.shutdownNow()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
    override fun onUnbind(intent: Intent?): Boolean {
        nowPrefetchingFutureTask?.cancel(true)
        // Returning false means onRebind is not called when clients bind again.
        return false
    }

    inner class NetworkStatusUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {}
    }

}
