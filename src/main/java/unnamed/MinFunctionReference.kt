/*
 * Returns the smaller of two Ints, for example (3, -1) gives -1.
 */
package unnamed

import kotlin.math.min

object MinFunctionReference : Function2<Int, Int, Int> {

    override fun invoke(a: Int, b: Int): Int {
        return min(a, b)
    }
}
