/*
 * Loads an in-app image into a view with Glide and applies a border transformation built from the
 * border settings and radius. Bitmap sources load as bitmaps, and other sources load as GIFs only
 * when isGif is set; any other source is rejected. Each outcome is logged, and failures are caught
 * and logged at level 1 instead of being thrown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.engine.builder.BorderTransformation
import com.moengage.inapp.internal.model.Border

class ImageLoadRunnable(
    val context: Context,
    val sdkInstance: SdkInstance,
    val imageView: ImageView,
    val source: Any,
    val borderParams: Border,
    val borderRadius: Float,
    val isGif: Boolean,
) : Runnable {

    override fun run() {
        val requestBuilder = try {
            val requestManager = Glide.with(context)
            // The bitmap check comes first, so a Bitmap source is loaded as a bitmap even when
            // isGif is true.
            if (source is Bitmap) {
                sdkInstance.logger.log(onLogMessage = LoadImageBitmapLog)
                requestManager.asBitmap()
            } else if (isGif) {
                sdkInstance.logger.log(onLogMessage = InAppGifLogMessage)
                requestManager.asGif()
            } else {
                // The throw only sends unsupported sources to the catch below, which logs the
                // failure and returns without touching the view.
                throw Exception("loadImage(): src type is not supported")
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable, onLogMessage = LoadImageFailedLogMessage)
            return
        }

        try {
            requestBuilder
                .transform(BorderTransformation(borderParams, borderRadius))
                .load(source)
                .into(imageView)
            // This is logged once into() has been called; Glide may still be loading, so it marks
            // that the request was issued, not that the image is shown.
            sdkInstance.logger.log(onLogMessage = LoadImageCompletedLogMessage)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable, onLogMessage = LoadImageFailedLogMessage)
        }
    }
}
