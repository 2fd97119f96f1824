/*
 * Keeps the state of a suspended RealInterceptorChain.proceed call, holding the current
 * interceptor and request between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.intercept.Interceptor
import coil3.intercept.RealInterceptorChain
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InterceptorChainContinuation(
  val chain: RealInterceptorChain,
  completion: Continuation<kotlin.Any?>?
) : ContinuationImpl(completion) {
  var interceptor: Interceptor? = null

  var savedRequest: Any? = null

  var result: Result<kotlin.Any?>? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
    this.result = result
    // The sign bit on label flags a resumption to proceed(). The chain is passed straight from the
    // constructor rather than restored from saved fields.
    label = label or Int.MIN_VALUE
    // Re-enters the suspended proceed() with this continuation
    val proceed: suspend (RealInterceptorChain) -> kotlin.Any? = RealInterceptorChain::proceed
    @Suppress("UNCHECKED_CAST")
    return (proceed as Function2<RealInterceptorChain, Continuation<kotlin.Any?>, kotlin.Any?>).invoke(chain, this)
  }
}
