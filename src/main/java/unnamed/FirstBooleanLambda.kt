package unnamed

/**
 * Returns the first Boolean argument passed to it.
 * Used as a lambda expression that returns the value of the first argument.
 */
object FirstBooleanLambda : (Boolean, Boolean) -> Boolean {
    /**
     * The second argument is ignored, so the result depends only on p1.
     */
    override fun invoke(p1: Boolean, p2: Boolean): Boolean {
        return p1
    }
}
