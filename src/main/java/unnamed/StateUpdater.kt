/*
 * Acts as a single reusable callback that writes an argument, or a value derived from it, into one
 * MutableState. The constructor's kind picks the conversion: coordinates, sizes, strings,
 * booleans, selections, text field values, image-derived colours and more. Most kinds only write,
 * but kind 8 reads the state to set a semantics error, and kind 16 returns the stored IntOffset.
 * Every other kind returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.toSize
import coil3.BitmapImage
import coil3.compose.AsyncImagePainter
import com.velvino.core.ui.compose.GameState
import com.velvino.core.utils.edgeAverageColor
import com.velvino.core.utils.getVibrantColor
import com.velvino.core.utils.isLight

/**
 * kind is fixed for the instance. An argument of the wrong type for that kind throws
 * ClassCastException at the cast.
 */
class StateUpdater(
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> state.value = argument as LayoutCoordinates
            1 -> state.value = argument as String
            2 -> state.value = argument as String
            3 -> state.value = argument as LayoutCoordinates
            4 -> state?.value = argument as List<*>
            5 -> {
                // Stores the substituted text while a substitution is showing, and the original
                // text otherwise.
                val value = argument as TextAnnotatedStringNode.TextSubstitutionValue
                state.value = if (value.isShowingSubstitution) value.substitution else value.original
            }
            6 -> state.value = argument as IntSize
            // Converts the pixel size to a float Size, so 100x40 becomes 100f by 40f.
            7 -> state.value = (argument as LayoutCoordinates).size.toSize()
            8 -> {
                // This kind reads the state instead of writing it. A blank message such as "   "
                // leaves the node without an error.
                val node = argument as SemanticsPropertyReceiver
                val message = state.value as String
                if (message.isNotBlank()) node.error(message)
            }
            9 -> state.value = argument as Boolean
            10 -> state.value = argument as Boolean
            11 -> state.value = argument as Boolean
            12 -> state.value = argument as Boolean
            // Stores the window bounds as an android.graphics.Rect.
            13 -> state.value = (argument as LayoutCoordinates)
                .boundsInWindow()
                .toAndroidRect()
            14 -> {
                // A colour is stored only when the loaded image is a BitmapImage. Any other image
                // type leaves the state unchanged.
                val painter = argument as AsyncImagePainter.State.Success
                val bitmap =
                    (painter.result.image as? BitmapImage)
                        ?.bitmap
                bitmap?.let { bmp ->
                    Color(bmp.getVibrantColor())
                }?.let {
                    state.value = it
                }
            }

            15 -> {
                val painter = argument as AsyncImagePainter.State.Success
                val bitmap =
                    (painter.result.image as? BitmapImage)
                        ?.bitmap
                bitmap?.let { bmp ->
                    Color(bmp.getVibrantColor())
                }?.let {
                    state.value = it
                }
            }

            16 -> {
                // The density is ignored, and the stored offset is returned as the result.
                argument as Density
                return state.value as IntOffset
            }
            // Rounds each coordinate to the nearest integer, so (10.6, 3.2) becomes (11, 3).
            17 -> state.value = (argument as LayoutCoordinates).positionInWindow().round()
            // Only the height of the size is kept. The width is dropped.
            18 -> state.value = (argument as IntSize).height
            19 -> state.value = (argument as IntSize).height
            20 -> state.value = argument as GameState
            21 -> {
                val painter = argument as AsyncImagePainter.State.Success
                val bitmap =
                    (painter.result.image as? BitmapImage)
                        ?.bitmap
                (bitmap?.let {
                    // Stores black when the edge average colour is light and white otherwise.
                    // Without a bitmap, or when edgeAverageColor returns null, the state keeps its
                    // value.
                    it.edgeAverageColor()?.toInt()?.let { avgColor ->
                        state.value =
                            if (avgColor.isLight)
                                Color.Black
                            else
                                Color.White
                    }
                })
            }
            22 -> state.value =
                (argument as LayoutCoordinates)
                    .boundsInWindow()
                    .toAndroidRect()

            23 -> state.value = argument as LayoutCoordinates
            24 -> state.value = argument as Selection
            25 -> state.value = argument as Boolean
            26 -> {
                state.value = argument as TextFieldValue
            }
            27 -> {
                state.value = argument as TextFieldValue
            }
            28 -> state.value = argument as LayoutCoordinates
            else -> {
                // Any kind not listed above records the position on screen.
                state.value = (argument as LayoutCoordinates).positionOnScreen()
            }
        }
        // Every kind except 16 ends here and returns Unit.
        return Unit
    }
}
