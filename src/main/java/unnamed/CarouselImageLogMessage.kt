/*
 * Builds a log line about a carousel image download, prefixed with builder's tag. messageType 0
 * gives the about-to-download text; any other value gives the success text.
 */
package unnamed

import com.moengage.richnotification.internal.builder.CarouselBuilder

class CarouselImageLogMessage(val builder: CarouselBuilder, val imageUrl: String, val messageType: Int): Function0<String> {
    override fun invoke(): String {
        return when (messageType) {
            0 -> "${builder.tag} run() : Will try to download image: $imageUrl"
            else -> "${builder.tag} run() : Successfully downloaded image:$imageUrl"
        }
    }
}
