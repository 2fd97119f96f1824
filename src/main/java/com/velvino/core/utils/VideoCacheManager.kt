/*
 * Gives shared access to the application's media cache and its cache data source factory. It can
 * also prefetch the start of a video into that cache. precache builds a byte-range request and
 * writes it to the cache through a CacheWriter on the IO dispatcher. The cached bytes are then
 * available to anything that reads through the same factory.
 */
package com.velvino.core.utils

import android.content.Context
import android.net.Uri

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.SimpleCache

import com.velvino.core.NdtvApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoCacheManager {

    /**
     * Requests are limited to 5 MB. A shorter file is cached in full.
     */
    private const val PRE_CACHE_SIZE = 5L * 1024L * 1024L // 5 MB

    @OptIn(UnstableApi::class)
    fun buildCacheDataSourceFactory(): CacheDataSource.Factory {
        return NdtvApplication.cacheDataSourceFactory
    }

    @OptIn(UnstableApi::class)
    fun getCache(): SimpleCache = NdtvApplication.exoPlayerCache

    /**
     * Pre-cache (prefetch) first PRE_CACHE_SIZE bytes of a given video URL
     */
    @OptIn(UnstableApi::class)
    suspend fun precache(context: Context, url: String) {
        // CacheWriter.cache blocks while downloading, so it runs on the IO dispatcher rather than
        // on the caller's thread.
        withContext(Dispatchers.IO) {
            val dataSpec = DataSpec.Builder()
                .setUri(Uri.parse(url))
                .setLength(PRE_CACHE_SIZE)
                .build()
            // No temporary buffer and no progress listener are passed. An IOException from the
            // download reaches the caller.
            CacheWriter(buildCacheDataSourceFactory().createDataSource(), dataSpec, null, null).cache()
        }
    }
}
