/*
 * Builds the debug log text for image banner template building. The text is picked by caseIndex
 * and prefixed with the builder's tag. Each case is one message, and some messages end in ": "
 * with nothing after it.
 */
package unnamed

import com.moengage.richnotification.internal.builder.ImageBannerBuilder
import kotlin.jvm.internal.Lambda

@Suppress("PropertyName", "FunctionName", "ClassName")
class ImageBannerLogMessage(val builder: ImageBannerBuilder, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Indices 0 to 5 pick the fixed messages, and every other value, negative ones included, gives
     * the last one.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> builder.tag + " buildCollapsedImageBanner() : Will try to build image banner template"
        1 -> builder.tag + " buildCollapsedImageBanner() : "
        2 -> builder.tag + " buildExpandedImageBanner() : Will try to build image banner."
        3 -> builder.tag + " buildExpandedImageBanner() : "
        4 -> builder.tag + " buildExpandedImageBannerText() : Will try to build image banner text."
        5 -> builder.tag + " buildExpandedImageBannerText() : Unknown widget. Ignoring"
        else -> builder.tag + " buildExpandedImageBannerText() : "
    }
}
