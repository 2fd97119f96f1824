/*
 * Converts either a loaded image or a layout's coordinates into two values, which it writes into
 * two Compose mutable states. The mode picks how the incoming value is read. Mode 1 casts it to
 * LayoutCoordinates; every other mode casts it to a successful Coil painter state, so a value of
 * another type throws. Modes 0, 2 and 3 change nothing when the image is not a BitmapImage, while
 * modes 4 and 5 convert any image to a bitmap. The secondary state receives a Boolean in mode 0
 * and unknown modes, an Int in mode 1, and a Color in modes 2 to 5.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import coil3.BitmapImage
import coil3.compose.AsyncImagePainter
import coil3.toBitmap
import com.velvino.core.ui.compose.events.DEFAULT_INDEX
import com.velvino.core.utils.darkenColor
import com.velvino.core.utils.edgeAverageColor
import com.velvino.core.utils.getVibrantColor
import com.velvino.core.utils.isLight
import kotlin.math.roundToInt

/**
 * The states are typed Any? so each mode can store its own value type; callers must pair the mode
 * with states of matching types.
 */
class ImageColorCallback(
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>,
    private val mode: Int
) : Function1<Any?, Unit> {
    /**
     * Mode 0: the vibrant colour goes to [primaryState], the top-right luminance check to
     * [secondaryState].
     */
    @Suppress("UNCHECKED_CAST")
    constructor(primaryState: MutableState<Color>, secondaryState: MutableState<Boolean>) :
        this(primaryState as MutableState<Any?>, secondaryState as MutableState<Any?>, 0)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Vibrant color extraction
                val successState = value as AsyncImagePainter.State.Success
                DEFAULT_INDEX
                val bitmap = (successState.result.image as? BitmapImage)?.bitmap
                if (bitmap != null) {
                    val vibrantColor = bitmap.getVibrantColor()
                    primaryState.value = Color(vibrantColor)

                    // Samples an 8x4 grid over the top-right 35% x 12% of the centred 3:4 crop,
                    // blended under 23% white; true when the average luminance exceeds 0.179
                    val imgW = bitmap.width
                    val imgH = bitmap.height
                    // Despite its name, isDar is true when the sampled area is bright. A
                    // zero-sized bitmap gives false without any sampling.
                    val isDar = if (imgW <= 0 || imgH <= 0) false else {
                        val aspectRatio: Float = imgW.toFloat() / imgH.toFloat()
                        val targetSize: Float
                        val cropH: Float
                        var l: Float
                        var t: Float
                        // Wider than 3:4 crops the full height and centres horizontally: 1000x1000
                        // gives cropH 1000, targetSize 750, l 125, t 0. Taller crops the full
                        // width and centres vertically: 600x1200 gives targetSize 600, cropH 800,
                        // l 0, t 200.
                        if (aspectRatio > 0.75f) {
                            val h = imgH.toFloat()
                            cropH = h
                            targetSize = h * 0.75f
                            l = (imgW.toFloat() - targetSize) / 2f
                            t = 0f
                        } else {
                            val w = imgW.toFloat()
                            targetSize = w
                            l = 0f
                            cropH = w / 0.75f
                            t = (imgH.toFloat() - cropH) / 2f
                        }
                        // For the 1000x1000 case, areaW is 262.5, areaH is 120 and x0f is 125 +
                        // 750 - 262.5 = 612.5, so sampling hugs the crop's top-right corner.
                        val areaW = targetSize * 0.35f
                        val areaH = cropH * 0.12f
                        val x0f = l + targetSize - areaW
                        val y0f = t
                        val cols = 8
                        val rows = 4
                        var sum = 0f
                        for (i in 0 until cols) {
                            for (j in 0 until rows) {
                                // Samples sit at cell centres, truncated and clamped into the
                                // bitmap. In the 1000x1000 case, column 0 gives sx = 612.5 + 16.41
                                // → 628 and row 0 gives sy = 15.
                                val sx = ((x0f + (i + 0.5f) * areaW / cols).toInt()).coerceIn(0, (imgW - 1))
                                val sy = ((y0f + (j + 0.5f) * areaH / rows).toInt()).coerceIn(0, (imgH - 1))
                                val bg = Color(bitmap.getPixel(sx, sy))
                                // Blending white on top lightens every sample, so even a pure
                                // black pixel adds some luminance.
                                val over = Color.White.copy(alpha = 0.23f).compositeOver(bg)
                                sum += over.luminance()
                            }
                        }
                        (sum / (cols * rows)) > 0.179f
                    }
                    // The secondary state is written only together with the vibrant colour, inside
                    // the non-null bitmap branch.
                    secondaryState.value = isDar
                }
            }
            1 -> {
                // Layout coordinates
                val layoutCoords = value as LayoutCoordinates
                // Bounds are in window coordinates and rounded to whole pixels, e.g. a left edge
                // at 12.5 is stored as 13.
                val boundsRect = layoutCoords.boundsInWindow()
                primaryState.value = boundsRect.left.roundToInt()
                secondaryState.value = boundsRect.right.roundToInt()
            }
            2 -> {
                // Vibrant color extraction and light check
                val successState = value as AsyncImagePainter.State.Success
                val bitmap = (successState.result.image as? BitmapImage)?.bitmap
                if (bitmap != null) {
                    val vibrantColor = bitmap.getVibrantColor()
                    primaryState.value = Color(vibrantColor)
                    // The secondary state gets a contrasting content colour: black over a light
                    // vibrant colour, white over a dark one.
                    secondaryState.value = vibrantColor.isLight().let { if (it) Color.Black else Color.White }
                }
            }
            3 -> {
                // Edge average color
                val successState = value as AsyncImagePainter.State.Success
                val bitmap = (successState.result.image as? BitmapImage)?.bitmap
                if (bitmap != null) {
                    val colorInt = bitmap.edgeAverageColor()
                    // A null edge average leaves both states untouched.
                    if (colorInt != null) {
                        primaryState.value = Color(colorInt)
                        secondaryState.value = colorInt.isLight().let { if (it) Color.Black else Color.White }
                    }
                }
            }
            4 -> {
                // Bitmap conversion and darkened vibrant color
                val successState = value as AsyncImagePainter.State.Success
                val image = successState.result.image
                // Any image is rendered to a bitmap at its own size, so unlike modes 0, 2 and 3
                // these modes always update both states.
                val bitmap = (image as? BitmapImage)?.bitmap ?: image.toBitmap(image.width, image.height)
                // The light check runs on the darkened colour, so the contrasting colour matches
                // what is displayed.
                val domColor = bitmap.getVibrantColor().darkenColor(0.6f)
                primaryState.value = Color(domColor)
                secondaryState.value = domColor.isLight().let { if (it) Color.Black else Color.White }
            }
            5 -> {
                // Bitmap conversion and darkened vibrant color (duplicate of 4)
                val successState = value as AsyncImagePainter.State.Success
                val image = successState.result.image
                val bitmap = (image as? BitmapImage)?.bitmap ?: image.toBitmap(image.width, image.height)
                val domColor = bitmap.getVibrantColor().darkenColor(0.6f)
                primaryState.value = Color(domColor)
                secondaryState.value = domColor.isLight().let { if (it) Color.Black else Color.White }
            }
            else -> {
                // Vibrant color and light check
                val successState = value as AsyncImagePainter.State.Success
                val bitmap = (successState.result.image as? BitmapImage)?.bitmap
                if (bitmap != null) {
                    val vibrantColor = bitmap.getVibrantColor()
                    primaryState.value = Color(vibrantColor)
                    // Unknown modes store a Boolean, not a Color, in the secondary state.
                    secondaryState.value = vibrantColor.isLight()
                }
            }
        }
    }
}
