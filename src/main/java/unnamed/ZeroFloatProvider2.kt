/*
 * A singleton function that returns 0f each time it is invoked.
 */
package unnamed

object ZeroFloatProvider2 : () -> Float {
    override fun invoke(): Float = 0f
}
