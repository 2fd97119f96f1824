package unnamed

import android.media.ImageReader

import androidx.compose.ui.graphics.layer.LayerSnapshotV22

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the layer snapshot's suspending bitmap conversion; the sign bit of label marks a resumed call.
class ToBitmapContinuation(
  val layer: LayerSnapshotV22,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  /**
   * The reader is kept across suspension so the resumed call works with the same ImageReader.
   */
  var imageReader: ImageReader? = null

  var result: Any? = null

  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    // The null argument is a re-entry placeholder. The state comes from this continuation.
    return layer.toBitmap(null, this)
  }
}
