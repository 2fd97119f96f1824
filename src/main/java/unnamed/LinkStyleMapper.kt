/*
 * Turns one annotated-string range into a range whose link annotation carries the given styles,
 * for use as a transform over annotation ranges. Url and Clickable annotations with null styles
 * get a copy that uses the supplied styles. Links that already have styles, and every other
 * annotation, come back unchanged.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles

class LinkStyleMapper(
    private val styles: TextLinkStyles,
    private val tag: Int,
) : Function1<Any, Any> {
    /**
     * The argument must be an AnnotatedString.Range of Annotation, or the cast throws. Both tag
     * branches apply the same mapping, so tag does not change the result.
     */
    override fun invoke(range: Any): Any {
        when (tag) {
            0 -> {
                val range = range as AnnotatedString.Range<AnnotatedString.Annotation>
                val annotation = range.item
                return when {
                    annotation is LinkAnnotation.Url && annotation.styles == null ->
                        range.copy(item = annotation.copy(styles = styles))
                    annotation is LinkAnnotation.Clickable && annotation.styles == null ->
                        range.copy(item = annotation.copy(styles = styles))
                    else -> range
                }
            }
            else -> {
                val range = range as AnnotatedString.Range<AnnotatedString.Annotation>
                val annotation = range.item
                return when {
                    annotation is LinkAnnotation.Url && annotation.styles == null ->
                        range.copy(item = annotation.copy(styles = styles))
                    annotation is LinkAnnotation.Clickable && annotation.styles == null ->
                        range.copy(item = annotation.copy(styles = styles))
                    else -> range
                }
            }
        }
    }
}
