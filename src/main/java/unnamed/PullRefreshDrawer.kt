/*
 * Packs four drawing callbacks into one Function1 whose behaviour is fixed by the mode given at
 * construction: mode 0 draws content and then an image, mode 1 fills character bounding boxes
 * paragraph by paragraph, and modes 2 and 3 pass the captured values and the draw scope on to
 * package functions. The five fields hold differently typed values per mode and invoke casts them,
 * so arguments that do not match the mode fail with ClassCastException on first use.
 */
package unnamed

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class PullRefreshDrawer private constructor(
    private val mode: Int,
    private val packedRange: Long,
    private val data: Any?,
    private val ref: Any?,
    private val extra: Any?
) : Function1<Any?, Any?> {

    // mode 1 constructor: (long packedRange, float[] bbs, Ref.IntRef idx, Ref.FloatRef yShift)
    constructor(packedRange: Long, data: FloatArray, ref: Ref.IntRef, extra: Ref.FloatRef) :
        this(1, packedRange, data, ref, extra)

    // constructor for modes 0, 2 and 3
    constructor(data: Any?, ref: Any?, packedRange: Long, extra: Any?, mode: Int) :
        this(mode, packedRange, data, ref, extra)

    override fun invoke(param: Any?): Any? {
        when (mode) {
            0 -> {
                // mode 0 : draws the content, then the image at the rect's top-left corner
                val offset = data as Rect
                val colorFilter = extra as ColorFilter?
                val scope = param as ContentDrawScope
                // The content is drawn first so that the image lands on top of it.
                scope.drawContent()
                val tx = offset.left
                val ty = offset.top
                // Translating to the rect's corner lets drawImage draw at the origin; for example,
                // left 12 and top 30 put the image's corner at (12, 30).
                scope.drawContext.transform.translate(tx, ty)
                try {
                    // The ObjectRef is read at draw time, so whichever bitmap element holds then
                    // is drawn; width comes from the high 32 bits and height from the low 32 bits.
                    scope.drawImage(
                        (ref as Ref.ObjectRef<ImageBitmap>).element,
                        srcSize = IntSize((packedRange shr 32).toInt(), packedRange.toInt()),
                        colorFilter = colorFilter
                    )
                } finally {
                    // Undoing the translation in finally restores the transform even if drawImage
                    // throws, so later drawing is not shifted.
                    scope.drawContext.transform.translate(-tx, -ty)
                }
                return Unit
            }
            1 -> {
                // mode 1 : fills the bounding boxes of the range's part inside this paragraph
                val bbs = data as FloatArray
                val idxRef = ref as Ref.IntRef
                val yShiftRef = extra as Ref.FloatRef
                val paragraph = param as ParagraphInfo
                val textRange = TextRange((packedRange shr 32).toInt(), packedRange.toInt())
                // The span is the overlap of the range with this paragraph; for example, range
                // 15..30 over paragraph 10..20 gives 15..20.
                val spanStart = if (paragraph.startIndex > textRange.min) paragraph.startIndex else textRange.min
                val spanEnd = if (paragraph.endIndex < textRange.max) paragraph.endIndex else textRange.max
                val localRange = TextRange(paragraph.toLocalIndex(spanStart), paragraph.toLocalIndex(spanEnd))
                // idxRef holds the next free slot in bbs, carried over from the previous
                // paragraph's call.
                val startIdx = idxRef.element
                // fillBoundingBoxes fills four floats per character of the range
                val endExclusive = startIdx + localRange.length * 4
                paragraph.paragraph.fillBoundingBoxes(localRange, bbs, startIdx)
                // Adding the running height to the second and fourth float of each group moves
                // this paragraph's boxes below the earlier paragraphs.
                for (k in startIdx until endExclusive step 4) {
                    bbs[k + 1] += yShiftRef.element
                    bbs[k + 3] += yShiftRef.element
                }
                // Because the index and the shift advance here, paragraphs must come in order and
                // share the same array and refs; five characters move the index by 20.
                idxRef.element = endExclusive
                yShiftRef.element += paragraph.paragraph.height
                return Unit
            }
            else -> {
                // modes 2 and 3 delegate to the pull-refresh and pull-to-refresh indicator drawing
                return if (mode == 2) {
                    androidx.compose.material.pullrefresh.a(
                        data as PullRefreshState, ref as State<*>, packedRange, extra as Path, param as DrawScope
                    )
                } else {
                    androidx.compose.material3.pulltorefresh.a(
                        data as FloatProducer, ref as State<*>, packedRange, extra as Path, param as DrawScope
                    )
                }
            }
        }
    }
}
