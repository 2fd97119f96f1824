/*
 * Negates the integer part of a number and halves it with truncating Int division, so 7 gives -3
 * and 2.9 gives -1.
 */
package unnamed

object NegateHalfFunction : Function1<Number, Number> {

    override fun invoke(value: Number): Number {
        return -value.toInt() / 2
    }
}
