/*
 * Applies an output transformation to text field contents and maps ranges between the source and
 * the transformed text. transformTextField runs the transformation on a buffer whose
 * OffsetMappingCalculator records each edit. It then carries the selection and composition forward
 * with mapRangeFromSource, while mapRangeFromDest maps ranges back through the same mapping. Both
 * mappers span the two mapped ends and keep the original range's direction.
 */
package unnamed

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator
import androidx.compose.foundation.text.input.internal.SelectionWedgeAffinity
import androidx.compose.foundation.text.input.internal.WedgeAffinity
import androidx.compose.ui.text.TextRange

internal object TextFieldTransformMapper {
    fun transformTextField(
        textFieldCharSequence: TextFieldCharSequence,
        outputTransformation: OutputTransformation,
        selectionWedgeAffinity: SelectionWedgeAffinity?
    ): TransformedText? {

        val mapping = OffsetMappingCalculator()
        val transformedTextFieldState = TextFieldBuffer(
            initialValue = textFieldCharSequence,
            offsetMappingCalculator = mapping
        )

        // The flag is true only while transformOutput runs.
        transformedTextFieldState.canCallAddStyle = true
        outputTransformation.transformOutput(transformedTextFieldState)
        transformedTextFieldState.canCallAddStyle = false
        val changes = transformedTextFieldState.changes
        val outputTransformationAnnotations = transformedTextFieldState.outputTransformationAnnotations

        // With no edits and no annotations the output matches the input, so null is returned
        // instead of a copy.
        if (changes.changeCount == 0 && (outputTransformationAnnotations == null || outputTransformationAnnotations.isEmpty()))
            return null

        // The composition is mapped only when present, using the same wedge affinity as the
        // selection.
        val selection = mapRangeFromSource(textFieldCharSequence.selection, mapping, selectionWedgeAffinity)
        val composition = textFieldCharSequence.composition?.let {
            mapRangeFromSource(it, mapping, selectionWedgeAffinity)
        }

        return TransformedText(
            text = transformedTextFieldState.toTextFieldCharSequence(
                selection = selection,
                composition = composition,
                composingAnnotations = outputTransformationAnnotations
            ),
            offsetMapping = mapping
        )
    }

    fun mapRangeFromDest(
        range: TextRange,
        mapping: OffsetMappingCalculator
    ): TextRange {
        // A collapsed range is mapped once and reused for both ends.
        val startMapped = mapping.mapFromDest(range.start)
        val endMapped = if (range.collapsed) startMapped else
            mapping.mapFromDest(range.end)
        // Example: the start maps to 2..2 and the end to 5..7, giving 2..7, or 7..2 if the input
        // was reversed.
        val min = minOf(startMapped.min, endMapped.min)
        val max = maxOf(startMapped.max, endMapped.max)
        return if (range.reversed) {
            TextRange(start = max, end = min)
        } else {
            TextRange(start = min, end = max)
        }
    }

    fun mapRangeFromSource(
        range: TextRange,
        mapping: OffsetMappingCalculator,
        selectionWedgeAffinity: SelectionWedgeAffinity?
    ): TextRange {
        var startMapped = mapping.mapFromSource(range.start)
        var endMapped = if (range.collapsed) startMapped else mapping.mapFromSource(range.end)

        val startWedge = selectionWedgeAffinity?.startAffinity

        // A collapsed cursor uses the start affinity for both ends, so it settles on one side.
        val endWedge = when (range.collapsed) {
            true -> startWedge
            else -> selectionWedgeAffinity?.endAffinity
        }

        // When an offset maps to a non-empty range, such as 3..6 inside inserted text, the
        // affinity picks an edge: Start gives 3 and End gives 6. A null affinity keeps the whole
        // range.
        if (startWedge != null && !startMapped.collapsed) {
            startMapped = when (startWedge) {
                WedgeAffinity.Start -> TextRange(startMapped.start)
                WedgeAffinity.End -> TextRange(startMapped.end)
            }
        }
        if (endWedge != null && !endMapped.collapsed) {
            endMapped = when (endWedge) {
                WedgeAffinity.Start -> TextRange(endMapped.start)
                WedgeAffinity.End -> TextRange(endMapped.end)
            }
        }

        // Span both mapped ends and keep the direction of the original range.
        val min = minOf(startMapped.min, endMapped.min)
        // Example: startMapped 3..3 and endMapped 4..6 give 3..6, or 6..3 for a reversed range.
        val max = maxOf(startMapped.max, endMapped.max)
        return  when (range.reversed) {
            true -> TextRange(start = max, end = min)
            else -> TextRange(start = min, end = max)
        }
    }
}
