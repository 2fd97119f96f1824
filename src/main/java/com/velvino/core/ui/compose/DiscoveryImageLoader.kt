/*
 * Builds one shared Coil ImageLoader on first request and returns that same instance to every
 * later caller. get uses double-checked locking on the volatile field, so the builder runs at most
 * once even when several threads call it first. The loader is built from the application context.
 */
package com.velvino.core.ui.compose

import android.content.Context
import android.os.Build
import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.memory.MemoryCache

object DiscoveryImageLoader {
    @Volatile private var instance: ImageLoader? = null

    fun get(context: Context): ImageLoader {
        return instance ?: synchronized(this) {
            instance ?: context.applicationContext.let(::createImageLoader).also { instance = it }
        }
    }

    private fun createImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                // Android P (API 28) and later decode animated images with AnimatedImageDecoder,
                // and older versions use GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .memoryCache { MemoryCache.Builder().maxSizePercent(context).build() }
            .build()
    }
}
