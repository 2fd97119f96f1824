package unnamed

/**
 * Returns the first Boolean argument passed to it.
 * Used as a lambda expression that returns the value of the first argument.
 */
object FirstBooleanLambda : (Boolean, Boolean) -> Boolean {
    /**
     * The second argument is ignored, so the result depends only on first.
     */
    override fun invoke(first: Boolean, second: Boolean): Boolean {
        return first
    }
}
