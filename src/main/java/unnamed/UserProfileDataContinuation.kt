/*
 * Holds the suspended state of DataRepository's createUserProfileData, reached through its access
 * method. On resume, invokeSuspend stores the outcome and flags label, then calls back with this
 * object, so the function continues after its last suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.velvino.core.io.DataRepository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UserProfileDataContinuation(@JvmField val receiver: DataRepository, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  /**
   * userData and userProfile carry intermediate values that the resumed function reads back.
   */
  @JvmField var userData: Any? = null

  @JvmField var userProfile: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the resume flag so the callee continues from its saved state.
    this.label = this.label or Int.MIN_VALUE
    return DataRepository.`_access$createUserProfileData`(this.receiver, null, null, this)
  }
}
