/*
 * Lazily builds a log line with the height and width of the bitmap held in a shared reference,
 * prefixed by the builder's tag.
 */
package unnamed

import android.graphics.Bitmap
import com.moengage.richnotification.internal.builder.CarouselBuilder
import kotlin.jvm.internal.Ref

class CarouselDimensionsMessage(
    @JvmField val builder: CarouselBuilder,
    @JvmField val bitmapRef: Ref.ObjectRef<Bitmap>
) : Function0<String> {
    override operator fun invoke(): String {
        // The reference must hold a bitmap when this is invoked, or the !! throws
        // NullPointerException.
        return builder.tag + " buildAutoStartCarousel() : Image Dimensions: " +
                "Height: " + bitmapRef.element!!.getHeight() +
                " Width: " + bitmapRef.element!!.getWidth()
    }
}
