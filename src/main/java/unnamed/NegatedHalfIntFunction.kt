/*
 * Converts the value to Int, negates it, then halves it with truncation toward zero: 7 gives -3,
 * and 7.9 also gives -3.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object NegatedHalfIntFunction : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return -(value as Number).toInt() / 2
    }
}
