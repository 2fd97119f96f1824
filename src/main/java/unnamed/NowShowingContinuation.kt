/*
 * Holds the suspended state of getNowShowing on an EPG repository. On resume, invokeSuspend stores
 * the outcome and flags label, then re-enters getNowShowing with this object, so the call
 * continues after its last suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.ralnodor.ndtvauto.auto.data.epg.EpgRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NowShowingContinuation(@JvmField val receiver: EpgRepositoryImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  /**
   * guard, owner and channelName hold local values that getNowShowing needs again after resuming.
   */
  @JvmField var guard: Any? = null

  @JvmField var owner: Any? = null
  @JvmField var channelName: String? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the resume flag so the callee continues from its saved state.
    this.label = this.label or Int.MIN_VALUE
    return this.receiver.getNowShowing(null, this)
  }
}
