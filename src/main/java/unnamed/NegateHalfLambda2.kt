/*
 * Negates a number's int value and halves it with truncation: 5 gives -5 / 2 = -2.
 */
package unnamed

object NegateHalfLambda2 : (Any?) -> Any? {
    override fun invoke(pageIndex: Any?): Any = -(pageIndex as Number).toInt() / 2
}
