/*
 * Produces an iterator over values: plain longs for kind 0, unsigned longs otherwise.
 */
package unnamed

class ULongArrayIteratorFactory(val values: LongArray, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> values.iterator()
        else -> values.asULongArray().iterator()
    }
}
