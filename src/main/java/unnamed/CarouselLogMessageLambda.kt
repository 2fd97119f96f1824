/*
 * Supplies lazily built log lines for the carousel notification builder, choosing the text by kind
 * and prefixing each with the builder's tag.
 */
package unnamed

import com.moengage.richnotification.internal.builder.CarouselBuilder

internal class CarouselLogMessageLambda(private val builder: CarouselBuilder, private val kind: Int) : () -> String {
    override fun invoke(): String {
        val output = when (kind) {
            0 -> "${builder.tag} buildAutoStartCarousel() : Building auto start carousel."
            1 -> "${builder.tag} buildSimpleCarousel() : Does not have minimum text."
            2 -> "${builder.tag} buildSimpleCarousel() : Will attempt to build carousal notification."
            // The builder's template is read only when invoked, so the expanded template appears
            // as it is at logging time.
            3 -> "${builder.tag} buildSimpleCarousel() : Template: ${builder.template.expandedTemplate}"
            // Kinds 4, 6 and 7 give just the method prefix with empty message text, and any kind
            // above 7 or below 0 yields the removal message.
            4 -> "${builder.tag} buildSimpleCarousel() : "
            5 -> "${builder.tag} downloadAndSaveImages() : Downloading images for template."
            6 -> "${builder.tag} run() : "
            7 -> "${builder.tag} downloadAndSaveImages() : "
            else -> "${builder.tag} removeFailedImagesFromPayload() : Will remove failed images from payload."
        }
        return output
    }
}
