/*
 * Negates a Number's Int value, then halves toward zero: 7 gives -3.
 */
package unnamed

object NegateHalfLambda : (Any?) -> Int {
    override fun invoke(value: Any?): Int = -((value as Number).toInt()) / 2
}
