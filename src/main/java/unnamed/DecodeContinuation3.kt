/*
 * Keeps the suspended state of EngineInterceptor.decode: the request, options, registry, fetch
 * result, event listener and the values it needs across suspension points. On resume,
 * invokeSuspend saves the outcome, flags label and calls decode again with null arguments and this
 * continuation, so every argument is read back from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.ComponentRegistry
import coil3.EventListener
import coil3.decode.Decoder
import coil3.fetch.SourceFetchResult
import coil3.intercept.EngineInterceptor
import coil3.request.ImageRequest
import coil3.request.Options
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation holding the suspended state of EngineInterceptor.decode.
internal class DecodeContinuation3(
    private val interceptor: EngineInterceptor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var request: ImageRequest? = null
    var mappedResult: Any? = null
    var options: Options? = null
    var decoder: Decoder? = null
    var fetchResult: SourceFetchResult? = null
    var registry: ComponentRegistry? = null
    var data: Any? = null
    var count: Int = 0
    var eventListener: EventListener? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outcome is kept raw, so a failure is stored here rather than thrown.
        this.result = result.value
        // The sign bit marks a resumption, and the low bits keep the resume point.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters decode, which takes its arguments back from this continuation
        @Suppress("UNCHECKED_CAST")
        val decodeCall = interceptor::decode as
            (SourceFetchResult?, ComponentRegistry?, ImageRequest?, Any?, Options?, EventListener?, Continuation<Any?>) -> Any?
        return decodeCall(null, null, null, null, null, null, this)
    }
}
