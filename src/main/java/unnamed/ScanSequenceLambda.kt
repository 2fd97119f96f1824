/*
 * Lazily yields a running fold over source: initialValue first, then each accumulator from
 * transform.
 */
package unnamed

import kotlin.sequences.SequenceScope

class ScanSequenceLambda(
    @JvmField val initialValue: Any?,
    @JvmField val source: Sequence<Object>,
    @JvmField val transform: Function2<Any?, Object, Any?>
) {
    suspend fun SequenceScope<Any?>.run() {
        var acc = initialValue
        // So n items give n+1 values; an empty source yields one.
        yield(acc)
        for (src in source) {
            acc = transform.invoke(acc, src)
            yield(acc)
        }
    }
}
