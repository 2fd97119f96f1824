/*
 * Works out once per poster URL whether the image is portrait, caches the answer in a shared map
 * and pushes it into Compose state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import com.velvino.core.ui.compose.DiscoveryImageLoader
import com.velvino.core.video.videoplayerutil.InlineCardVideoViewHolder.Companion.posterPortraitCache

/**
 * Loads the image via Coil's async request API
 * ([ImageLoader.execute]) and derives portrait / landscape from its aspect ratio.
 * Leaves the state unchanged on failure.
 */
suspend fun loadPosterOrientation(
    posterUrl: String?,
    context: Context,
    portraitState: MutableState<Boolean?>,
) {
    if (posterUrl.isNullOrEmpty()) return
    // An already cached URL returns early without writing portraitState, so the state is not
    // refreshed from the cache here.
    if (posterPortraitCache.containsKey(posterUrl)) return

    val imageLoader = DiscoveryImageLoader.get(context)
    val request = ImageRequest.Builder(context)
        .data(posterUrl)
        .size(256)
        .allowHardware(false)
        .build()

    val result = imageLoader.execute(request) as? SuccessResult ?: return
    val image = result.image
    val w = image.width
    val h = image.height
    // Zero-sized images are neither cached nor reported, so a later call retries the load.
    if (w > 0 && h > 0) {
        // Only strictly taller-than-wide counts as portrait: 300x400 gives 1.33 and true, while a
        // square 256x256 gives 1.0 and false.
        val isPortrait = (h.toFloat() / w.toFloat()) > 1f
        posterPortraitCache[posterUrl] = isPortrait
        portraitState.value = isPortrait
    }
}
