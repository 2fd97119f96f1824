/*
 * Packs an opcode and three untyped arguments into one Runnable; run casts the arguments to the
 * types its branch needs, so each opcode must come with matching objects. Opcode 15 feeds a
 * rounded bitmap to an app widget, 16 calls updateSnappedState and 25 may start a preroll ad.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import com.amazon.device.ads.DTBAdRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.AppWidgetTarget
import com.velvino.core.ui.compose.updateSnappedState
import com.velvino.core.video.videoplayerutil.DaiVideoPlayer
import kotlin.jvm.internal.Ref

// Runs one of several deferred tasks, chosen by [opcode], on the three stored arguments.
class SwitchRunnable : Runnable {
    val opcode: Int
    val target: Any?
    val payload: Any?
    val extra: Any?

    constructor(target: Any?, payload: Any?, opcode: Int, extra: Any?) : super() {
        this.opcode = opcode
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    /**
     * The scope is not stored; this maps to opcode 16 with the RecyclerView as target, the view as
     * payload and the state as extra.
     */
    constructor(
        scope: DisposableEffectScope?,
        recyclerView: RecyclerView?,
        view: View?,
        mutableState: MutableState<*>?
    ) : this(recyclerView, view, 16, mutableState)

    override fun run() {
        when (this.opcode) {
            15 -> {
                val context = target as Context
                val url = payload as String?
                val appWidgetTarget = extra as AppWidgetTarget?
                var futureTarget: FutureTarget<Bitmap>? = null
                try {
                    // The bitmap is cached on disk in all forms and gets corners of radius 8
                    // pixels.
                    futureTarget = Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).transform(RoundedCorners(8)).load(url).dontAnimate().submit()
                    // get blocks until loading ends, so this branch belongs off the main thread.
                    appWidgetTarget!!.onResourceReady(futureTarget!!.get(), null)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Both targets are cleared whether or not loading succeeded, releasing their
                    // Glide requests.
                    Glide.with(context).clear(futureTarget)
                    Glide.with(context).clear(appWidgetTarget)
                }
            }
            16 -> {
                val recyclerView = target as RecyclerView
                updateSnappedState(payload as View, extra as MutableState<Boolean>, recyclerView)
            }
            25 -> {
                // The flag is read when run executes, not when the task is built; only while it is
                // false does the ad request stop and the preroll start.
                if (!(target as Ref.BooleanRef?)!!.element) {
                    (payload as DTBAdRequest?)!!.stop()
                    (extra as DaiVideoPlayer?)!!.playPrerollAd()
                }
            }
            // An opcode without a branch does nothing. (The library opcodes that shared this
            // class come from their own libraries.)
            else -> {}
        }
    }
}
