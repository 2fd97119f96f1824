package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Maps any int to 0.
 */
object ZeroIntLambda : Lambda<Int>(1), (Int) -> Int {
    /**
     * The argument is ignored, and every input, including a negative one, gives 0.
     */
    override fun invoke(value: Int): Int = 0
}
