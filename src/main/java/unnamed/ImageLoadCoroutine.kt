/*
 * Suspends while passing the request and mode to a call on the image loader, returning its result
 * unchanged.
 */
package unnamed

import coil3.RealImageLoader
import coil3.request.ImageRequest

suspend fun loadImage(imageLoader: RealImageLoader, request: ImageRequest, mode: Int): Any {
    return imageLoader.a(request, mode)
}
