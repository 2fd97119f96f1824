/*
 * Continuation frame for the view model's fetchVoices. On resumption it stores the result, sets
 * the top bit of stateFlags and calls fetchVoices again with itself, so the suspended call can
 * continue.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchVoicesContinuation(
    val SettingsViewModel: SettingsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        return SettingsViewModel.fetchVoices(this)
    }
}
