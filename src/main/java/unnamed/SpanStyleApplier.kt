/*
 * Restyles text by mapping its annotations through a PositionListener built for one range and
 * style.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class SpanStyleApplier(
    private val initialText: AnnotatedString
) {
    private var styledText = initialText

    fun applyStyle(range: AnnotatedString.Range<SpanStyle>, style: SpanStyle) {
        val changed = kotlin.jvm.internal.Ref.BooleanRef()
        // Starts from initialText on every call, so an earlier applyStyle result is discarded.
        styledText = initialText.mapAnnotations(
            PositionListener(
                changed,
                range,
                17,
                style
            )
        )
    }

    fun getStyledText() = styledText
}
