/*
 * Sets up an ExoPlayer when a disposable effect starts. It attaches a listener bound to the given
 * state holders. It then loads the URL as an HLS source or as a plain media item. Finally it
 * returns a PlayerDisposable holding the player and listener, which Compose disposes when the
 * effect leaves.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.FeaturedVideoPlayerListener
import com.velvino.core.ui.compose.PlayerDisposable

class VideoPlayerDisposableEffect(
    private val exoPlayer: ExoPlayer,
    private val videoUrl: String,
    private val errorState: MutableState<*>,
    private val videoReady: MutableState<*>,
    private val buffering: MutableState<*>,
    private val autoPlay: Boolean,
    private val newsItem: NewsItems,
    private val mediaTitle: String,
    private val context: Context,
    private val progress: MutableState<*>,
    private val duration: MutableState<*>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val playerListener = FeaturedVideoPlayerListener(
            errorState, exoPlayer, videoReady, buffering,
            autoPlay, newsItem, mediaTitle, context,
            progress, duration
        )
        // Attached before media is set, so the listener sees the player's state changes from
        // loading onward.
        exoPlayer.addListener(playerListener)

        // Only the HLS path uses this factory.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaItem = MediaItem.fromUri(videoUrl)
        // The check is a plain substring test: ".m3u8" anywhere in the URL, even in a query
        // string, selects the HLS path.
        if (videoUrl.contains(".m3u8")) {
            val hlsSource = HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)
            exoPlayer.setMediaSource(hlsSource)
        } else {
            // Other URLs let the player pick a source from the media item itself.
            exoPlayer.setMediaItem(mediaItem)
        }

        return PlayerDisposable(exoPlayer, playerListener)
    }
}
