/*
 * Static helpers for Kotlin and Java callers: string building over StringBuilder, Compose path
 * starts, a one-entry map, a debug log call, a canvas restore and a resource closer. The object
 * has no fields, so no state carries from one call to the next. Many string helpers append to a
 * builder the caller passes in and return that builder's whole text, not only the appended part.
 * Others start a new builder and return it unfinished so the caller can keep appending.
 * closeQuietly picks its cleanup step from the argument's runtime type and, for an executor,
 * blocks until it has fully terminated.
 */
package unnamed

import android.database.Cursor
import android.graphics.drawable.Drawable
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.content.res.TypedArray
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import com.bumptech.glide.load.DataSource
import com.moengage.core.internal.data.device.DeviceAddHandler
import com.moengage.inapp.internal.Evaluator
import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Helpers that take a builder change it in place. For example, appendHex(255, builder) on a
 * builder holding "x" leaves "xff" in the builder and also returns "xff".
 */
object CommonHelpers2 {
    /** Appends the evaluator's tag, then [s]. */
    @JvmStatic
    fun appendTag(evaluator: Evaluator, builder: StringBuilder, s: String) {
        builder.append(evaluator.tag).append(s)
    }

    /** Null-checks its arguments. */
    @JvmStatic
    fun requireNonNulls(first: CharSequence, second: CharSequence, third: CharSequence) {}

    /** Returns whether target == s + suffix. */
    @JvmStatic
    fun concatEquals(s: String, suffix: String, target: String): Boolean = target == s + suffix

    /** Returns whether set contains s + suffix. */
    @JvmStatic
    fun concatInSet(s: String, suffix: String, set: HashSet<String>): Boolean = set.contains(s + suffix)

    /** `(v0 - v1) * v2 + v3`. */
    @JvmStatic
    fun lerp(v0: Float, v1: Float, v2: Float, v3: Float): Float = (v0 - v1) * v2 + v3

    /** `(Float.hashCode() + v0) * v1`. */
    @JvmStatic
    fun hashCombine(f: Float, v0: Int, v1: Int): Int = (f.hashCode() + v0) * v1

    /** `LayoutInflater.from(viewGroup.getContext())`. */
    @JvmStatic
    fun inflaterFrom(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    /** Returns a new PathBuilder moved to (x, y). */
    @JvmStatic
    fun moveToPath(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** `PathBuilder().moveTo(x0,y0).lineTo(x1,y1)`. */
    @JvmStatic
    fun linePath(x0: Float, y0: Float, x1: Float, y1: Float): PathBuilder =
        PathBuilder().moveTo(x0, y0).lineTo(x1, y1)

    /** Returns s followed by v0. */
    @JvmStatic
    fun concatIntString(v0: Int, s: String): String = StringBuilder(s).append(v0).toString()
    /** Appends the hex form of v and returns the builder's text. */
    @JvmStatic
    fun appendHex(v: Int, b: StringBuilder): String = b.append(Integer.toHexString(v)).toString()
    /** `builder.append(tag); builder.append(s)` where tag is read from the handler. */
    @JvmStatic
    fun appendTagAndString(handler: DeviceAddHandler, builder: StringBuilder, s: String): String =
        builder.append(handler.tag).append(s).toString()
    /** `StringBuilder(s).append(value).toString()`. */
    @JvmStatic
    fun concatFile(value: File, s: String): String = StringBuilder(s).append(value).toString()
    /** `StringBuilder(s).append(v).toString()`. */
    @JvmStatic
    fun concat(s: String, v: String): String = StringBuilder(s).append(v).toString()
    /** `builder.append(obj); builder.append(s)`. */
    @JvmStatic
    fun appendListAndString(s: String, builder: StringBuilder, obj: List<*>): String =
        builder.append(obj).append(s).toString()
    /** `builder.append(f); builder.append(s)`. */
    @JvmStatic
    fun appendFloatAndString(builder: StringBuilder, s: String, f: Float): String =
        builder.append(f).append(s).toString()
    /** `builder.append(v); builder.append(s)`. */
    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, s: String, v: Int): String =
        builder.append(v).append(s).toString()
    /** `builder.append(s1); builder.append(v); builder.append(s2)`. */
    @JvmStatic
    fun appendLongBetween(builder: StringBuilder, s1: String, v: Long, s2: String): String =
        builder.append(s1).append(v).append(s2).toString()
    /** `builder.append(s1); builder.append(s2)`. */
    @JvmStatic
    fun appendTwo(builder: StringBuilder, s1: String, s2: String): String =
        builder.append(s1).append(s2).toString()

    /** `StringBuilder(s1).append(v).append(s2)`. */
    @JvmStatic
    fun newBuilderIntStrings(v: Int, s1: String, s2: String): StringBuilder =
        StringBuilder(s1).append(v).append(s2)

    /** `StringBuilder().append(s5)` after null-checking the other four. */
    @JvmStatic
    fun requireNonNullsAppend(
        s1: CharSequence, s2: CharSequence, s3: CharSequence, s4: CharSequence,
        s5: CharSequence,
    ): StringBuilder = StringBuilder().append(s5)

    /** `StringBuilder(s1).append(s2).append(s3)`. */
    @JvmStatic
    fun newBuilderThree(s1: String, s2: String, s3: String): StringBuilder =
        StringBuilder(s1).append(s2).append(s3)

    /** `StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)`. */
    @JvmStatic
    fun newBuilderFive(s1: String, s2: String, s3: String, s4: String, s5: String): StringBuilder =
        StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)

    /** Returns a new map holding the single entry key -> value. */
    @JvmStatic
    fun singletonMap(key: String, value: String): HashMap<String, String> {
        // The map is a new mutable HashMap, so the caller may add entries to it. A null-free key
        // and value give a size of exactly one.
        val m = HashMap<String, String>()
        m.put(key, value)
        return m
    }

    /** Appends prefix, first, separator, second. */
    @JvmStatic
    fun appendInterleaved(first: Int, second: Int, prefix: String, separator: String, builder: StringBuilder) {
        // The builder is changed in place and nothing is returned. appendInterleaved(3, 4, "[",
        // ",", b) adds "[3,4" to b.
        builder.append(prefix).append(first).append(separator).append(second)
    }

    /** Invokes function with the sum of the two values. */
    @JvmStatic
    fun invokeWithSum(first: Int, second: Int, function: (Int) -> Any?) {
        // The Int sum wraps on overflow: Int.MAX_VALUE + 1 passes Int.MIN_VALUE. The function's
        // return value is discarded.
        function.invoke(first + second)
    }

    /** Restores the canvas and resets the draw size to v. */
    @JvmStatic
    fun restoreCanvasSize(dummy: Int, ctx: DrawContext, v: Size, unused: Int) {
        // restore pops the most recent canvas save, so a matching save must come before this call.
        // The draw size is reset only after the pop.
        ctx.canvas.restore()
        ctx.size = v
    }

    /** `Log.d(tag, prefix + v)`. */
    @JvmStatic
    fun logDebug(v: Int, prefix: String, tag: String) {
        // The text is the prefix followed by the number: v = 3 and prefix "n=" log "n=3" under
        // tag.
        Log.d(tag, concatIntString(v, prefix))
    }

    /** Closes, shuts down, recycles or releases the resource depending on its type. */
    @JvmStatic
    fun closeQuietly(closeable: Cursor) {
        // Cursor extends Closeable, which is AutoCloseable, so a cursor is closed here.
        if (closeable is AutoCloseable) {
            closeable.close()
        } else if (closeable is ExecutorService) {
            val service: ExecutorService = closeable
            // The shared ForkJoinPool common pool is left running. Only other executors are shut
            // down.
            if (service != ForkJoinPool.commonPool()) {
                // An executor that has already terminated needs no further work.
                var terminationCompleted = service.isTerminated()
                if (!terminationCompleted) {
                    // shutdown stops new tasks from being accepted, but tasks that are already
                    // queued or running still finish.
                    service.shutdown()
                    var interrupted = false
                    // awaitTermination returns false when its one-day wait runs out, so the loop
                    // keeps waiting until termination is confirmed.
                    while (!terminationCompleted) {
                        try {
                            terminationCompleted = service.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (_: InterruptedException) {
                            // The first interrupt escalates to shutdownNow, which tries to stop
                            // running tasks. Later interrupts are ignored, and the loop goes on
                            // waiting.
                            if (!interrupted) {
                                service.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        // The catch block cleared the thread's interrupt status, so it is set
                        // again here for the caller to see.
                        Thread.currentThread().interrupt()
                    }
                }
            }
        } else if (closeable is TypedArray) {
            // After recycle the TypedArray goes back for reuse and must not be read again.
            closeable.recycle()
        } else if (closeable is MediaMetadataRetriever) {
            closeable.release()
        } else if ((closeable as Any) is MediaDrm) {
            ((closeable as Any) as MediaDrm).release()
        } else {
            // Any type not matched above is passed to ErrorReporter.failUnsupportedType.
            ErrorReporter.failUnsupportedType()
        }
    }

    /** Null-checks its arguments. */
    @JvmStatic
    fun requireNonNullsThree(drawable: Drawable, value: Any, source: DataSource) {}
}
