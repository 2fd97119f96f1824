package unnamed

import androidx.room.TriggerBasedInvalidationTracker

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the tracker's suspending table check; the sign bit of label marks a resumed call.
class InvalidatedTablesContinuation(
  val tracker: TriggerBasedInvalidationTracker,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var state: Any? = null

  var result: Any? = null

  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit tells checkInvalidatedTables to reuse this continuation rather than wrap it in
    // a new one.
    label = label or Int.MIN_VALUE
    // The null argument stands in on re-entry. Progress is read from this continuation's fields.
    return tracker.checkInvalidatedTables(null, this)
  }
}
