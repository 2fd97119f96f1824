package unnamed

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View

/**
 * ScreenshotSharer.captureViewAsync's PixelCopy answer: on success the SurfaceView's pixels are
 * drawn into the software capture; either way the capture goes to the callback.
 */
class ViewCopyListener(
    private val surfaceView: SurfaceView,
    private val view: View,
    private val captured: Bitmap,
    private val sourceSurface: Bitmap,
    private val callback: (Bitmap?) -> Unit
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            val viewLoc = IntArray(2)
            view.getLocationInWindow(viewLoc)
            RegionCopyListener.drawSurface(surfaceView, viewLoc, captured, sourceSurface)
        }
        callback.invoke(captured)
    }
}
