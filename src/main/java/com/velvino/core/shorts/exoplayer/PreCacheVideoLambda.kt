/*
 * Pre-caches the manager's current video. If the start of its URL is not yet in the application's
 * ExoPlayer cache, it runs the manager's downloader with a progress listener. Any failure is
 * logged with its stack trace, unless it is an interruption or a cancellation.
 */
package com.velvino.core.shorts.exoplayer

import android.util.Log

import com.velvino.core.NdtvApplication

import java.util.concurrent.CancellationException

import unnamed.DownloadProgressListener

class PreCacheVideoLambda(private val manager: ExoPlayerManager) {
  suspend operator fun invoke() {
    runCatching {
      val cache = NdtvApplication.getExoPlayerCache()
      // Only the first 10 MB of the video are checked
      if (cache.isCached(manager.mVideoUrl ?: "", 0L, 10485760L)) {
        Log.d(ExoPlayerManager.TAG, "video has been cached, return")
      } else {
        Log.d(ExoPlayerManager.TAG, "start pre-caching for position: ${manager.mVideoUrl}")
        manager.downloader.download(DownloadProgressListener(manager, 0))
      }
    }.onFailure {
      // An interruption or cancellation ends the call quietly, with no failure log and no stack
      // trace.
      if (it is InterruptedException || it is CancellationException) {
        return
      }
      Log.d(ExoPlayerManager.TAG, "Cache fail for position: ${manager.mVideoUrl} with exception: $it}")
      it.printStackTrace()
    }.onSuccess {
      // This is also logged when the video was already cached, because that branch finishes
      // normally.
      Log.d(ExoPlayerManager.TAG, "Cache success for position: ${manager.mVideoUrl}")
    }
  }
}
