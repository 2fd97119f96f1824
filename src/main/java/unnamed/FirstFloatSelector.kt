/*
 * A two-float function that always returns its first argument and ignores the second.
 */
package unnamed

object FirstFloatSelector : (Float, Float) -> Float {
    override fun invoke(first: Float, second: Float): Float {
        return first
    }
}
