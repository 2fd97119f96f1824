/*
 * Supplies the constant 0f on every call and holds no state.
 */
package unnamed

object ZeroFloatProvider : () -> Float {
    override fun invoke(): Float {
        return 0.0F
    }
}
