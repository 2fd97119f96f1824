/*
 * Keeps the state of executeRequest_impl across suspensions: the fields hold its factory, request,
 * listener, response and body, and resuming calls it again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.network.okhttp.internal.CallFactoryNetworkClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ExecuteRequestContinuation(
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  internal var factory: Any? = null

  @JvmField
  internal var request: Any? = null

  @JvmField
  internal var listener: Any? = null

  @JvmField
  internal var response: Any? = null

  @JvmField
  internal var body: Any? = null

  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    // Store the raw result value, as the state machine reads it unboxed.
    this.result = `$result`.value
    // Sets the sign bit to mark a resume; the low bits keep the step to continue from.
    this.label = this.label or Int.MIN_VALUE
    return CallFactoryNetworkClient.executeRequest_impl(null, null, null, this)
  }
}
