/*
 * Lazily creates one process-wide media3 SimpleCache in a "media" folder under the app cache
 * directory, evicting least recently used data once the size limit is reached.
 */
package com.velvino.core.utils;

import android.content.Context;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

@UnstableApi
public class VideoCache {
    private static SimpleCache sDownloadCache;
    /**
     * 5 × 1024 × 1024 × 6 = 31,457,280 bytes, i.e. 30 MiB.
     */
    private static final long maxCacheSize = 5* 1024 * 1024 * 6;

    public static SimpleCache getInstance(Context context) {
        if (sDownloadCache == null) {
            LeastRecentlyUsedCacheEvictor recentlyUsedCacheEvictor =
                    new LeastRecentlyUsedCacheEvictor(maxCacheSize);
            sDownloadCache = new SimpleCache(new File(context.getCacheDir(), "media"), recentlyUsedCacheEvictor);
        }

        return sDownloadCache;
    }

}
