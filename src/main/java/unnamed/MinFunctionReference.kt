package unnamed

import kotlin.math.min

object MinFunctionReference : Function2<Int, Int, Int> {

    /**
     * Returns the smaller argument, e.g. invoke(3, -2) gives -2.
     */
    override fun invoke(p1: Int, p2: Int): Int {
        return min(p1, p2)
    }
}
