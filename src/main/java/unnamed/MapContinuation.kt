/*
 * Keeps the state of mapValues across suspensions: source, target, key, value and a LinkedHashMap
 * survive each pause, and resuming calls mapValues again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapContinuation(
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  internal var source: Any? = null

  @JvmField
  internal var target: Any? = null

  @JvmField
  internal var key: Any? = null

  @JvmField
  internal var value: Any? = null

  @JvmField
  internal var map: LinkedHashMap<Any?, Any?>? = null

  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    // Store the raw result value, as the state machine reads it unboxed.
    this.result = `$result`.value
    // The sign bit marks this call as a resume, and the step number in the low bits is kept.
    this.label = this.label or Int.MIN_VALUE
    return mapValues(null, null, null, this)
  }
}
