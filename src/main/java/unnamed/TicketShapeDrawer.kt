/*
 * Strokes the outline of a slanted ticket shape with a faded white gradient. The top edge spans
 * x=20 to w and the bottom edge 0 to w-20. Four corner flags decide where corners are rounded and
 * where side edges are left open. The path is built in three passes: the start at the bottom-left,
 * then the bottom edge and right side, then the top edge and left side. Only the stroke width is
 * density-scaled; the other sizes are raw pixels.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt

class TicketShapeDrawer(
    val leftTopCutout: Boolean,
    val leftBottomCutout: Boolean,
    val rightTopCutout: Boolean,
    val rightBottomCutout: Boolean,
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val w = size.width
            val h = size.height
            val cutoutWidth = 20f
            val cutoutRadius = 16f
            // Length of each slanted side. Dividing by it gives the x and y steps that move
            // cutoutRadius along a slant, so curves meet the slant 16 px from a corner. Example:
            // h=100 gives about 101.98, with steps of about 3.14 and 15.69.
            val diagonalDist = sqrt((h * h) + (cutoutWidth * cutoutWidth))

            val borderStroke = Brush.verticalGradient(
                listOf(
                    Color.White.copy(alpha = 0.5f),
                    Color.White.copy(alpha = 0.2f),
                ),
            )
            val strokeWidth = 1.5f.dp.toPx()
            val path = Path().apply {
                when {
                    // Both left flags: start past the bottom-left corner with no left side.
                    leftTopCutout && leftBottomCutout -> {
                        moveTo(cutoutRadius, h)
                    }

                    leftTopCutout && !leftBottomCutout -> {
                        // Top flag only: start 16 px up the left slant and round the bottom-left
                        // corner.
                        moveTo(cutoutRadius * 20f / diagonalDist, h - (h * cutoutRadius / diagonalDist))
                        quadraticTo(0f, h, cutoutRadius, h)
                    }

                    !leftTopCutout && !leftBottomCutout -> {
                        // Neither flag: stroke the full left slant first, then continue from the
                        // bottom-left.
                        moveTo(cutoutWidth, 0f)
                        lineTo(0f, h)
                        moveTo(0f, h)
                    }

                    else -> moveTo(0f, h)
                }

                when {
                    rightTopCutout && rightBottomCutout -> {
                        // Both right flags: round the bottom-right corner, then jump to the top
                        // edge, leaving the right side open.
                        lineTo(w - cutoutWidth - cutoutRadius, h)
                        quadraticTo(w - cutoutWidth, h, w - cutoutWidth + (cutoutRadius * 20f / diagonalDist), h - (h * cutoutRadius / diagonalDist))
                        moveTo(w - cutoutRadius, 0f)
                    }

                    rightTopCutout && !rightBottomCutout -> {
                        lineTo(w - cutoutWidth - cutoutRadius, h)
                        quadraticTo(w - cutoutWidth, h, w - cutoutWidth + (cutoutRadius * 20f / diagonalDist), h - (h * cutoutRadius / diagonalDist))
                        // Climb the right slant to 16 px from the top-right corner, then round
                        // that corner onto the top edge.
                        lineTo(w - (cutoutRadius * 20f / diagonalDist), (h * cutoutRadius / diagonalDist))
                        quadraticTo(w, 0f, w - cutoutRadius, 0f)
                    }

                    !rightTopCutout && rightBottomCutout -> {
                        // Bottom flag only: the right side is skipped by jumping to the top-right
                        // corner.
                        lineTo(w - cutoutWidth, h)
                        moveTo(w, 0f)
                    }

                    else -> {
                        lineTo(w - cutoutWidth, h)
                        lineTo(w, 0f)
                    }
                }

                when {
                    leftTopCutout and leftBottomCutout -> {
                        // Both left flags: finish by rounding the top-left corner onto the slant,
                        // leaving the left side open.
                        lineTo(cutoutWidth + cutoutRadius, 0f)
                        quadraticTo(cutoutWidth, 0f, cutoutWidth - (cutoutRadius * 20f / diagonalDist), (h * cutoutRadius / diagonalDist))
                    }

                    leftTopCutout and !leftBottomCutout -> {
                        lineTo(cutoutWidth + cutoutRadius, 0f)
                        quadraticTo(cutoutWidth, 0f, cutoutWidth - (cutoutRadius * 20f / diagonalDist), (h * cutoutRadius / diagonalDist))
                        // Descend the left slant and round the bottom-left corner again, ending
                        // where the path began.
                        lineTo(cutoutRadius * 20f / diagonalDist, h - (h * cutoutRadius / diagonalDist))
                        quadraticTo(0f, h, cutoutRadius, h)
                    }
                    !leftTopCutout and leftBottomCutout -> {
                        // Bottom flag only: stop at the top-left corner, so the left side stays
                        // open.
                        lineTo(cutoutWidth, 0f)
                    }

                    else -> {
                        lineTo(cutoutWidth, 0f)
                        lineTo(0f, h)
                    }
                }
            }

            drawPath(
                path = path,
                brush = borderStroke,
                style = Stroke(strokeWidth),
            )
        }
    }
}
