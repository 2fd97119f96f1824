/*
 * Wraps one image load as a no-argument function: invoking it logs once through the SDK instance's
 * logger, then passes every stored field to loadImage.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.loadImage
import com.moengage.inapp.internal.model.Border
import java.io.File

/**
 * Logs, then loads [borderFile] into [imageView] through `loadImage`.
 */
class LoadBorderImageAction(
    val sdkInstance: SdkInstance,
    val context: Context,
    val imageView: ImageView,
    val borderFile: File,
    val border: Border,
    val cornerRadius: Float
) : () -> Unit {
    override fun invoke() {
        // Logging comes before loading, so the entry is written even if loadImage throws.
        sdkInstance.logger.log(message = LoadGifMessage)
        loadImage(
            context,
            sdkInstance,
            imageView,
            borderFile,
            border,
            cornerRadius,
            true
        )
    }
}
