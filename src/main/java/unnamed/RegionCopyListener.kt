package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.PixelCopy
import android.view.SurfaceView
import com.velvino.core.utils.ScreenshotSharer

/**
 * ScreenshotSharer.captureRegion's PixelCopy answer: on success the SurfaceView's pixels are drawn
 * into the software capture where the surface sits, then the capture is cropped to the rect. On
 * failure the crop is taken from the software capture alone.
 */
class RegionCopyListener(
    private val surfaceView: SurfaceView,
    private val viewLoc: IntArray,
    private val captured: Bitmap,
    private val sourceSurface: Bitmap,
    private val callback: (Bitmap?) -> Unit,
    private val cropX: Int,
    private val cropY: Int,
    private val rect: Rect
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            drawSurface(surfaceView, viewLoc, captured, sourceSurface)
        }
        callback.invoke(ScreenshotSharer.cropBitmap(captured, cropX, cropY, rect.width(), rect.height()))
    }

    companion object {
        /** Draws the surface's pixels into captured at the surface's place inside the view. */
        fun drawSurface(surfaceView: SurfaceView, viewLoc: IntArray, captured: Bitmap, sourceSurface: Bitmap) {
            val surfaceLoc = IntArray(2)
            surfaceView.getLocationInWindow(surfaceLoc)
            Canvas(captured).drawBitmap(
                sourceSurface,
                (surfaceLoc[0] - viewLoc[0]).toFloat(),
                (surfaceLoc[1] - viewLoc[1]).toFloat(),
                null
            )
        }
    }
}
