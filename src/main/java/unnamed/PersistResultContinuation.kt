/*
 * Suspension frame for Ext10Impl's persistAdSelectionResult. It keeps the latest resume result, a
 * label and one argument slot. When resumed, it calls that function again with this frame as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PersistResultContinuation (
    val companion: AdSelectionManagerImplCommon.Ext10Impl.Companion,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var result: Result<Any?> = Result.success(null)
    public var label: Int = 0
    /**
     * The slot is only stored here; invokeSuspend passes null instead of reading it.
     */
    public var firstArg: Any? = null

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Sets the sign bit of label before this frame is handed back to the call.
        this.label = this.label or Int.MIN_VALUE
        // Resumes the suspend function with this frame passed as its continuation.
        return (companion::persistAdSelectionResult as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
