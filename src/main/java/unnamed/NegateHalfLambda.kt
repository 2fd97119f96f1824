package unnamed

object NegateHalfLambda : (Any?) -> Int {
    /**
     * Non-numbers throw ClassCastException; 5 gives -2, as division truncates toward zero.
     */
    override fun invoke(p1: Any?): Int = -((p1 as Number).toInt()) / 2
}
